/*
 * Mutable settings holder for building an alert dialog: the themed context and its inflater,
 * title, message or custom views, icon, button texts and click listeners, and list items or an
 * adapter with their checked state. Callers fill the public fields directly after construction.
 * Only the context and inflater are fixed; checkedItem alone gets a non-default start value.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertDialogParams {
    public final ContextThemeWrapper context;
    public final LayoutInflater layoutInflater;

    public View view;
    public Drawable icon;
    public int checkedItem;

    public boolean checked;
    public boolean[] checkedItems;
    public boolean recycleOnMeasure;

    public CharSequence positiveButtonText = null;
    public CharSequence negativeButtonText = null;
    public r01 neutralButtonText = null;
    public DialogInterface.OnClickListener positiveButtonListener = null;
    public DialogInterface.OnClickListener negativeButtonListener = null;
    public DialogInterface.OnClickListener neutralButtonListener = null;
    public View customTitleView;
    public CharSequence title;
    public CharSequence message;

    // For list items
    public CharSequence[] items;
    public ListAdapter adapter;
    public o31 onPrepareListView;

    public AlertDialogParams(ContextThemeWrapper context) {
        // Starts at -1 rather than 0, so by default the value does not point at the first list
        // entry.
        this.checkedItem = -1;
        this.context = context;
        // The inflater comes from the theme wrapper, so views inflated through it use that
        // wrapper's theme.
        this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
