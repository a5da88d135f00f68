package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import ch.zenvovan.model.Messwert;

/**
 * Shared click listener; type selects the behavior: the adapter is a MesswertAdapter. (The
 * original type 0, a warehouse picker for a task's spare part over an adapter no screen creates
 * any more, was dropped.)
 */
public final class ListItemClickListener3 implements View.OnClickListener {
    public final int type;
    public final ArrayAdapter adapter;
    public final Object target;

    public ListItemClickListener3(ArrayAdapter arrayAdapter, Object obj, int i) {
        this.type = i;
        this.adapter = arrayAdapter;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        ArrayAdapter arrayAdapter = this.adapter;
        switch (i) {
            default:
                ((MesswertAdapter) arrayAdapter).onMesswertClicked((Messwert) ((MesswertViewHolder) obj).view.getTag());
                return;
        }
    }
}
