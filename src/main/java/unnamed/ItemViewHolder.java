/*
 * View holder that only passes its row view to BaseViewHolder, without adding fields or binding
 * logic.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder extends BaseViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
