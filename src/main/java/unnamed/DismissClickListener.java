package unnamed;

import android.content.DialogInterface;

/**
 * Negative buttons that only close their dialog: 0 the "newer entry on the server" question of
 * BetriebsbuchDetail (FragmentHolder), 1 ModulUebersicht.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog in the same way for every kind.
        dialog.dismiss();
    }
}
