/*
 * Dialog button handler that, for kind 0, finishes the target activity so it closes without
 * saving. Other kinds ignore the click.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Discard changes" confirmations, chosen by kind: 0 the screen (UnfallDetail, BetriebsbuchDetail)
 * closes without saving.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ExitConfirmListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For kind 0 the target must be an Activity; which button was pressed is not checked.
        switch (kind) {
            case 0:
                ((Activity) target).finish();
                return;
            default:
                return;
        }
    }
}
