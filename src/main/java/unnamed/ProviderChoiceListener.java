package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Dialog buttons of the logout question, one case per kind.
 */
public final class ProviderChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ProviderChoiceListener(int kind, LabelProvider target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only kind 3 exists. Any other kind throws on the first click instead of ignoring it.
        switch (this.kind) {
            case 3:
                // Logout question of the screens: stay.
                dialog.dismiss();
                return;
            default:
                throw new IllegalStateException("ProviderChoiceListener: no dialog button for kind " + this.kind);
        }
    }
}
