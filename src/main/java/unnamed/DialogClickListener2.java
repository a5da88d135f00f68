/*
 * One dialog click listener that serves four screens. The kind value chosen at construction picks
 * the action, and the target is cast to that screen's type, so a kind that does not match its
 * target throws ClassCastException. Kind 0 finishes the cockpit screen, 1 and 3 cancel an
 * unfinished background task, and 2 continues login with the service version. Any other kind does
 * nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;

import ch.zenvovan.view.Login;
import ch.zenvovan.view.cockpit.CockpitUebersicht;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = kind;
        Object obj = target;
        switch (i2) {
            case 0:
                ((CockpitUebersicht) obj).finish();
                return;
            case 1:
                DokumenteUebersicht dokumenteUebersicht = (DokumenteUebersicht) obj;
                AsyncTask permissionTask = dokumenteUebersicht.permissionTask;
                // Only one task is cancelled per click. An unfinished permission task takes
                // priority, and pendingAction is cancelled only when the permission task is absent
                // or finished.
                if (permissionTask == null || permissionTask.getStatus() == AsyncTask.Status.FINISHED) {
                    AsyncTask asyncTask = dokumenteUebersicht.pendingAction;
                    if (asyncTask != null && asyncTask.getStatus() != AsyncTask.Status.FINISHED) {
                        // cancel(true) also interrupts the task's thread if it is running.
                        dokumenteUebersicht.pendingAction.cancel(true);
                        return;
                    }
                    return;
                }
                dokumenteUebersicht.permissionTask.cancel(true);
                return;
            case 2:
                Login login = (Login) obj;
                // The service version comes from the token result already stored on the login
                // screen.
                String text = login.tokenResult.getServiceVersion();
                StringUtils.handleLogin(login, login.appState, text);
                return;
            case 3:
                ProzessbeschreibungUebersicht prozessbeschreibungUebersicht = (ProzessbeschreibungUebersicht) obj;
                AsyncTask asyncTask2 = prozessbeschreibungUebersicht.pendingTask;
                if (asyncTask2 != null && asyncTask2.getStatus() != AsyncTask.Status.FINISHED) {
                    prozessbeschreibungUebersicht.pendingTask.cancel(true);
                    return;
                }
                return;
        }
    }

    public DialogClickListener2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
