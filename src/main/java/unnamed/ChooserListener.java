/*
 * Handles clicks, long clicks, list item clicks and popup dismissal for one ActivityChooserView,
 * all through the chooser reference passed in. The click handlers decide what to do by comparing
 * the clicked view with the chooser's f and d views. onDismiss walks from the chooser's popup down
 * to its menu.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserListener
        implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener
{
    public final ActivityChooserView chooser;

    public ChooserListener(ActivityChooserView activitychooserview)
    {
        this.chooser = activitychooserview;
    }

    public final void onClick(View v)
    {
        ActivityChooserView activitychooserview = this.chooser;
        ChooserDataModel activitychoosermodel = activitychooserview.a;
        // Views are matched by reference, so only those exact instances are recognised, and any
        // other view ends in IllegalArgumentException.
        if (v == activitychooserview.f)
        {
            activitychooserview.a();
            activitychoosermodel.getClass();
            throw null;
        }
        if (v == activitychooserview.d)
        {
            activitychoosermodel.getClass();
            throw new IllegalStateException("No data model. Did you call #setDataModel?");
        } else
        {
            throw new IllegalArgumentException();
        }
    }

    public final void onDismiss()
    {
        ActivityChooserView activitychooserview = this.chooser;
        // Any OnDismissListener stored in j is notified before the menu is closed.
        PopupWindow.OnDismissListener ondismisslistener = activitychooserview.j;
        if (ondismisslistener != null)
            ondismisslistener.onDismiss();
        // Each link in the chain (popup, presenter, menu) may be null, and the chain stops at the
        // first null. So a dismissal without a popup or menu only notifies j.
        ChooserPopup chooserpopup = activitychooserview.g;
        if (chooserpopup != null)
        {
            BaseMenuPresenter basemenuhelper = chooserpopup.presenter;
            if (basemenuhelper != null)
            {
                MenuModel menumodel = basemenuhelper.menu;
                if (menumodel != null)
                    menumodel.close(false);
            }
        }
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The adapter must be a ChooserDataModel, and any other adapter fails this cast with
        // ClassCastException.
        ChooserDataModel activitychoosermodel = (ChooserDataModel)adapterview.getAdapter();
        activitychoosermodel.getClass();
        ActivityChooserView activitychooserview = this.chooser;
        activitychooserview.a();
        activitychooserview.a.getClass();
        throw null;
    }

    public final boolean onLongClick(View view)
    {
        ActivityChooserView activitychooserview = this.chooser;
        if (view == activitychooserview.f)
        {
            activitychooserview.a.getClass();
            throw null;
        } else
        {
            throw new IllegalArgumentException();
        }
    }
}
