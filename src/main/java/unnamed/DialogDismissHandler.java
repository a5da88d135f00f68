/*
 * One dialog button listener shared by several screens, where kind decides what target is and what
 * a click does. Kinds 0, 2, 3 and any other value finish the matching screen's activity; kind 1
 * cancels an unfinished AsyncTask, interrupting it if running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalDetail;
import ch.zenvovan.view.instandhaltung.PendenzDetail;
import ch.zenvovan.view.pistenrettung.PistenkontrolleDetail;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

public final class DialogDismissHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDismissHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object target = this.target;
        // Each case casts target to its own type, so the object passed at construction must fit
        // the kind or the click throws ClassCastException.
        switch (kind) {
            case 0:
                ((BetriebsbuchPersonalDetail) target).finish();
                return;
            case 1:
                AsyncTask currentAsyncTask = (AsyncTask) target;
                if (currentAsyncTask != null) {
                    // Only kind 1 tolerates a null target, and a task that has already finished is
                    // not cancelled.
                    if (currentAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
                        currentAsyncTask.cancel(true);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                ((PendenzDetail) target).finish();
                return;
            case 3:
                ((PistenkontrolleDetail) target).finish();
                return;
            // Every kind outside 0 to 3 lands here, since kind is never range-checked.
            default:
                ((ProzessbeschreibungUebersicht) target).finish();
        }
    }
}
