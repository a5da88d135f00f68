package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Clicks on a shortened text line, by kind. Kind 0: TaskDetailFragment's component line shows its
 * full text, a second click shortens it again.
 */
public final class FirstLineClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public FirstLineClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                TextView line = (TextView) view;
                // Any limit other than 1, including one set in the layout, collapses the line to
                // one line. One line expands to unlimited. The view must be a TextView.
                line.setMaxLines(line.getMaxLines() == 1 ? Integer.MAX_VALUE : 1);
                return;
            }
            default:
                return;
        }
    }
}
