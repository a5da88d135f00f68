/*
 * Abstract list holder whose constructor only hands the item view to its superclass.
 */
package unnamed;

import android.view.View;

public abstract class ListViewHolder extends androidx.recyclerview.widget.o {
    public ListViewHolder(View view) {
        super(view);
    }
}
