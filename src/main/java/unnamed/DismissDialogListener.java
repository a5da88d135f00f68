package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button that only closes its dialog ("no", "cancel", "OK" of a notice); kind names the dialog.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog in the same way for every kind.
        dialog.dismiss();
    }
}
