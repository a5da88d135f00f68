/*
 * Cancels a background task that is still running in the activity whose dialog the user cancelled.
 * The kind value picks the activity class: 0 means the documents overview, and any other value
 * means the process-description overview. The activity is cast to that class.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

public final class CancelTaskListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final OnlineAwareActivity activity;

    public CancelTaskListener(OnlineAwareActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        int kind = this.kind;
        OnlineAwareActivity activity = this.activity;
        // A kind that does not match the real class of the activity throws ClassCastException at
        // the cast.
        switch(kind) {
            case 0:
                DokumenteUebersicht uebersicht = (DokumenteUebersicht) activity;
                AsyncTask task = uebersicht.permissionTask;
                // At most one task is cancelled, because pendingAction is checked only when
                // permissionTask is null or already finished. cancel(true) also interrupts the
                // worker thread if the task is running.
                if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                    uebersicht.permissionTask.cancel(true);
                } else {
                    task = uebersicht.pendingAction;
                    if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                        uebersicht.pendingAction.cancel(true);
                    }
                }
                break;
            default:
                ProzessbeschreibungUebersicht prozessUebersicht = (ProzessbeschreibungUebersicht) activity;
                AsyncTask prozessTask = prozessUebersicht.pendingTask;
                if (prozessTask != null && prozessTask.getStatus() != AsyncTask.Status.FINISHED) {
                    prozessUebersicht.pendingTask.cancel(true);
                }
        }

    }
}
