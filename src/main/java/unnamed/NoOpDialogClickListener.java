package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.view.ersatzteile.ErsatzteileDetail;

/**
 * Dialog click listener that leaves the dialog and the pressed button untouched.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // only reads a static field of ErsatzteileDetail; the click needs no further action
        int defaultFlag = ErsatzteileDetail.initialTabIndex;
    }
}
