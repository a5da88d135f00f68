package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog. Kind 0: the cockpit's "stay" answer.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every kind does the same thing: the dialog passed in is closed.
        dialog.dismiss();
    }
}
