/*
 * A click listener that calls collapseActionView on the object reached through the toolbar's M
 * field and that object's b field, and does nothing if either is null.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class CollapseClickListener implements android.view.View.OnClickListener {

    public final Toolbar toolbar;

    public CollapseClickListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.widget.j presenter = this.toolbar.M;
        ValueSource item = presenter == null ? null : presenter.b;
        if (item != null) {
            item.collapseActionView();
        }
    }

}
