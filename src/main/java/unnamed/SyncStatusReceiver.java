/*
 * Receives sync status broadcasts for one of three screens, chosen by kind: 0 is the event list
 * overview, 1 the password change screen, and anything else the process description overview. Each
 * branch reads the status and download type extras and ignores broadcasts whose download type is
 * not its own: 10 or 18 for kind 0, 23 for kind 1, and 22 otherwise. Each branch acts only on
 * statuses 0, 1, 2 and 5; kind 1 also ignores status 0. Every path that acts ends by calling
 * setRequestedOrientation(-1), which returns orientation to unspecified.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import ch.zenvovan.view.einstellungen.PasswortAendern;
import ch.zenvovan.view.ereignisliste.EreignislisteDetail;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

public final class SyncStatusReceiver extends BroadcastReceiver {
    /**
     * Chooses the screen branch; activity must be of the type that branch casts it to.
     */
    public final int kind;
    public final OnlineAwareActivity activity;

    public SyncStatusReceiver(OnlineAwareActivity onlineAwareActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = onlineAwareActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int kind = this.kind;
        OnlineAwareActivity onlineAwareActivity = this.activity;
        switch (kind) {
            case 0:

                EreignislisteUebersicht ereignislisteUebersicht = (EreignislisteUebersicht) onlineAwareActivity;
                // A missing extra reads as 0, which matches no handled download type, so such
                // broadcasts are dropped.
                int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
                String errorMessage = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                // Download type 10 refreshes the list in place; type 18 opens the detail screen
                // instead.
                if (downloadType == 10) {
                    // Statuses 0, 1 and 5 go to the common completion below, status 2 runs the
                    // same steps plus a message, and any other status does nothing.
                    if (status != 0 && status != 1) {
                        if (status == 2) {
                            int defaultFlag = EreignislisteUebersicht.DEFAULT_FLAG;
                            ereignislisteUebersicht.refreshList();
                            ereignislisteUebersicht.updateOnlineState();
                            // Runs ActionRunnable kind 10 through the refresh view's message queue
                            // rather than directly.
                            ereignislisteUebersicht.swipeRefresh.post(new ActionRunnable(10, ereignislisteUebersicht));
                            ereignislisteUebersicht.setRequestedOrientation(-1);
                            // A non-empty error text is shown through ToastRunnable2; otherwise
                            // DelayedTask kind 7 runs on the UI thread.
                            if (errorMessage != null && errorMessage.length() > 0) {
                                ereignislisteUebersicht.runOnUiThread(new ToastRunnable2(0, this, errorMessage));
                                return;
                            }
                            ereignislisteUebersicht.runOnUiThread(new DelayedTask(7, this));
                            return;
                        } else if (status != 5) {
                            return;
                        }
                    }
                    int defaultFlag = EreignislisteUebersicht.DEFAULT_FLAG;
                    ereignislisteUebersicht.refreshList();
                    ereignislisteUebersicht.updateOnlineState();
                    ereignislisteUebersicht.swipeRefresh.post(new ActionRunnable(10, ereignislisteUebersicht));
                    ereignislisteUebersicht.setRequestedOrientation(-1);
                    return;
                } else if (downloadType != 18) {
                    return;
                } else {
                    if (status != 0 && status != 1) {
                        if (status == 2) {
                            int defaultFlag = EreignislisteUebersicht.DEFAULT_FLAG;
                            ereignislisteUebersicht.updateOnlineState();
                            ereignislisteUebersicht.swipeRefresh.post(new DelayedTask(6, ereignislisteUebersicht));
                            ereignislisteUebersicht.setRequestedOrientation(-1);
                            // For type 18 the detail screen is started on both paths; only status
                            // 2 also runs CallbackRunnable kind 6.
                            Intent intent2 = new Intent(ereignislisteUebersicht, EreignislisteDetail.class);
                            ereignislisteUebersicht.startActivity(intent2);
                            ereignislisteUebersicht.runOnUiThread(new CallbackRunnable(6, this));
                            return;
                        } else if (status != 5) {
                            return;
                        }
                    }
                    int defaultFlag = EreignislisteUebersicht.DEFAULT_FLAG;
                    ereignislisteUebersicht.updateOnlineState();
                    ereignislisteUebersicht.swipeRefresh.post(new DelayedTask(6, ereignislisteUebersicht));
                    ereignislisteUebersicht.setRequestedOrientation(-1);
                    Intent intent3 = new Intent(ereignislisteUebersicht, EreignislisteDetail.class);
                    ereignislisteUebersicht.startActivity(intent3);
                    return;
                }
            case 1:

                PasswortAendern passwortAendern = (PasswortAendern) onlineAwareActivity;
                int passwordStatus = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                int passwordDownloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
                String passwordError = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                // Only download type 23 is handled; status 1 goes straight to the success steps
                // below.
                if (passwordDownloadType == 23) {
                    if (passwordStatus != 1) {
                        if (passwordStatus == 2) {
                            // Status 2 shows the error text in the status view and as a long toast
                            // (1 is LENGTH_LONG), re-enables saving and leaves the screen open.
                            passwortAendern.statusText.setText(passwordError);
                            Toast.makeText(passwortAendern, passwordError, 1).show();
                            passwortAendern.swipeRefresh.post(new ReloadRunnable(9, passwortAendern));
                            passwortAendern.saveButton.setEnabled(true);
                            passwortAendern.setRequestedOrientation(-1);
                            return;
                        } else if (passwordStatus != 5) {
                            return;
                        } else {
                            // Status 5 shows the offline message and then continues into the
                            // success steps below.
                            passwortAendern.statusText.setText(R.string.passwort_offline);
                            Toast.makeText(passwortAendern, passwortAendern.getString(R.string.passwort_offline), 1).show();
                            passwortAendern.swipeRefresh.post(new CallbackRunnable(13, this));
                            passwortAendern.setRequestedOrientation(-1);
                        }
                    }
                    Toast.makeText(passwortAendern, passwortAendern.getString(R.string.passwort_geaendert), 1).show();
                    UserStore userStore = passwortAendern.syncManager.getUserStore();
                    String savedOldPassword = passwortAendern.savedOldPassword;
                    String savedStatusText = passwortAendern.savedStatusText;
                    // The row is written only when the store has a database: savedStatusText goes
                    // into the passwort column of the user row whose name equals savedOldPassword.
                    SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) userStore.primary;
                    if (sQLiteDatabase != null) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("passwort", savedStatusText);
                        sQLiteDatabase.update("user", contentValues, "name = ?", new String[]{String.valueOf(savedOldPassword)});
                    }
                    // The app's passwordHash gets the same value whether or not the row was
                    // written.
                    passwortAendern.app.passwordHash = passwortAendern.savedStatusText;
                    passwortAendern.swipeRefresh.post(new ReloadRunnable(9, passwortAendern));
                    passwortAendern.saveButton.setEnabled(true);
                    passwortAendern.setRequestedOrientation(-1);
                    passwortAendern.finish();
                    return;
                } else {
                    return;
                }
            default:

                ProzessbeschreibungUebersicht prozessbeschreibungUebersicht = (ProzessbeschreibungUebersicht) onlineAwareActivity;
                int prozessStatus = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                // Only download type 22 is handled here.
                if (intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0) != 22) {
                    return;
                } else {
                    if (prozessStatus != 0 && prozessStatus != 1) {
                        if (prozessStatus == 2) {
                            int initialState = ProzessbeschreibungUebersicht.INITIAL_STATE;
                            prozessbeschreibungUebersicht.reloadProzessTree();
                            prozessbeschreibungUebersicht.updateOnlineState();
                            // 8 is View.GONE, which hides the status text and frees its space.
                            prozessbeschreibungUebersicht.statusText.setVisibility(8);
                            prozessbeschreibungUebersicht.swipeRefresh.post(new UiRunnable(7, prozessbeschreibungUebersicht));
                            prozessbeschreibungUebersicht.setRequestedOrientation(-1);
                            // Status 2 also runs CallbackRunnable kind 16 on the UI thread.
                            prozessbeschreibungUebersicht.runOnUiThread(new CallbackRunnable(16, this));
                            return;
                        } else if (prozessStatus != 5) {
                            return;
                        }
                    }
                    int initialState = ProzessbeschreibungUebersicht.INITIAL_STATE;
                    prozessbeschreibungUebersicht.reloadProzessTree();
                    prozessbeschreibungUebersicht.updateOnlineState();
                    prozessbeschreibungUebersicht.statusText.setVisibility(8);
                    prozessbeschreibungUebersicht.swipeRefresh.post(new UiRunnable(7, prozessbeschreibungUebersicht));
                    prozessbeschreibungUebersicht.setRequestedOrientation(-1);
                    return;
                }
        }
    }
}
