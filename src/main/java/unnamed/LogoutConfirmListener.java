/*
 * Handles the confirm button of the logout question. Kind 5 takes the drawer fragment as target
 * and passes its activity to LabelProvider.performLogout; any other kind throws
 * IllegalStateException when the button is pressed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

/**
 * Dialog buttons of the logout question, one case per kind.
 */
public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public LogoutConfirmListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 5:
                // Drawer: log out.
                LabelProvider.performLogout(((SlidemenuFragmentDrawer) this.target).requireActivity());
                return;
            default:
                throw new IllegalStateException("LogoutConfirmListener: no dialog button for kind " + this.kind);
        }
    }
}
