/*
 * Resolves view lookups for a dialog fragment. When the fragment's R() check passes, the lookup
 * goes through its Q(); otherwise it searches the Dialog held in the dialog fragment's l field.
 * hasView mirrors this by combining R() with the dialog fragment's p flag.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogFragmentViewFinder extends ParcelReader {
    public final androidx.fragment.app.g dialogFragment;
    public final androidx.fragment.app.i fragment;

    public DialogFragmentViewFinder(androidx.fragment.app.g dialogFragment, androidx.fragment.app.i fragment) {
        this.dialogFragment = dialogFragment;
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(int viewId) {
        if (fragment.R()) {
            return fragment.Q(viewId);
        }
        Dialog dialog = dialogFragment.l;
        // Returns null when the dialog fragment holds no dialog.
        return dialog != null ? dialog.findViewById(viewId) : null;
    }

    @Override
    public final boolean hasView() {
        return fragment.R() || dialogFragment.p;
    }
}
