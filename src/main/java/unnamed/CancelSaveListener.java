package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import ch.zenvovan.view.instandhaltung.AufgabenDetail;

/**
 * "No" to the follow-up Massnahme after a task was saved as "not OK": the screen closes as after
 * any save ("OK & next" first opens the next task).
 */
public final class CancelSaveListener implements DialogInterface.OnClickListener {

    public final AufgabenDetail activity;
    public final boolean closeAfterSave;

    public CancelSaveListener(AufgabenDetail activity, boolean closeAfterSave) {
        this.activity = activity;
        this.closeAfterSave = closeAfterSave;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With closeAfterSave ("OK & next"), the next task is opened before this screen finishes.
        if (closeAfterSave) {
            activity.openNextAufgabe();
        }
        // RESULT_OK tells the caller a save happened, even though the follow-up Massnahme was
        // declined.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
