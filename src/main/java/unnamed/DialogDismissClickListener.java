package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog's cancel button (kind 0: the attribute dialog): closes the dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog in the same way for every kind.
        dialog.dismiss();
    }
}
