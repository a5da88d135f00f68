package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import ch.zenvovan.view.dokumente.DokumenteUebersicht;

/**
 * Back key on a download's progress dialog: the download stops. Either the task is given directly
 * (AppResources' single-document download) or, kind 0, the documents overview whose running downloads
 * stop.
 */
public final class ProgressCancelListener implements DialogInterface.OnCancelListener {
    public final AsyncTask task;
    public final Object target;
    public final int kind;

    public ProgressCancelListener(AsyncTask task) {
        this.task = task;
        this.target = null;
        this.kind = -1;
    }

    /**
     * target's type depends on kind; kind 0 needs a DokumenteUebersicht.
     */
    public ProgressCancelListener(Object target, int kind) {
        this.task = null;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (task != null) {
            // true also interrupts the worker thread if the task is already running.
            task.cancel(true);
            return;
        }
        switch (kind) {
            case 0: {
                DokumenteUebersicht overview = (DokumenteUebersicht) target;
                // Either task may be absent, so only those present are cancelled.
                if (overview.permissionTask != null) {
                    overview.permissionTask.cancel(true);
                }
                if (overview.pendingAction != null) {
                    overview.pendingAction.cancel(true);
                }
                // Runs even when no task was running, so the overview always leaves its sync
                // state.
                DokumenteUebersicht.resetSyncState(overview);
                return;
            }
            default:
                return;
        }
    }
}
