package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

/**
 * Dialog buttons of the logout question, one case per kind.
 */
public final class CredentialDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * kind selects the case in onClick, and target must match it: an Activity for kind 0, the
     * drawer fragment for kind 2.
     */
    public final int kind;
    public final Object target;

    public CredentialDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kinds 0 and 2 are handled, and kind 1 or any other kind throws.
        switch (this.kind) {
            case 0:
                // AnlagenUebersicht: back to the login although data is not uploaded yet.
                LabelProvider.performLogout((Activity) this.target);
                return;
            // requireActivity throws if the drawer fragment is no longer attached.
            case 2:
                // Drawer: log out although data is not uploaded yet.
                LabelProvider.performLogout(((SlidemenuFragmentDrawer) this.target).requireActivity());
                return;
            default:
                throw new IllegalStateException("CredentialDialogClickListener: no dialog button for kind " + this.kind);
        }
    }
}
