package unnamed;

import android.content.DialogInterface;

/**
 * Dialog buttons that only close their dialog: without kind the notices of ErsatzteileDetail, 3
 * the rename dialog of DocumentListFragment.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelClickListener() {
        this(0);
    }

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind is never read; every kind only dismisses.
        dialog.dismiss();
    }
}
