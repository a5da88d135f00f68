package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

/**
 * Cancel of a dialog. Without a target (a dialog's "cancel" button) it only closes the dialog. Kind 1 with
 * ProzessbeschreibungUebersicht: the back key on the progress dialog stops the download of all process
 * documents.
 */
public final class CancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public CancelListener() {
        // Kind -1 matches no case, so cancelling does nothing beyond closing.
        this(null, -1);
    }

    public CancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses for any target or kind.
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 1: {
                ProzessbeschreibungUebersicht overview = (ProzessbeschreibungUebersicht) target;
                if (overview.pendingTask != null) {
                    // cancel(true) may interrupt the running download. The field is cleared so the
                    // stopped task is no longer held.
                    overview.pendingTask.cancel(true);
                    overview.pendingTask = null;
                }
                // Runs even when no task was pending, so the sync state is reset either way.
                ProzessbeschreibungUebersicht.finishSyncState(overview);
                return;
            }
            default:
                return;
        }
    }
}
