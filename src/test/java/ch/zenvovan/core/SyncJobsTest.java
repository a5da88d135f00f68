package ch.zenvovan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.R;
import ch.zenvovan.model.Ereignismeldung;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.einstellungen.SynchronisationsFehler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DatabaseHelper;
import unnamed.ModuleAdapter;
import unnamed.SyncTimerTask;

/** Sync overview, sync all, automatic sync, sync errors, reload and the sync rules. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest extends CoreTestSupport {

    /** Logs in and returns the module grid the login opened. */
    private ModulUebersicht loginToGrid() {
        return open(ModulUebersicht.class, loginClassic(startLogin(), "techniker", "technik1"));
    }

    /** A local task of Anlage 100 (chosen in Instandhaltung on screen) that was done on the device and waits for the upload. */
    private long executeOneTaskLocally(ModulUebersicht modules) {
        // Downloads the tasks of Anlage 100 with DownloadType 7 and then takes one task with
        // status 2. It marks that task as status 3 with sync=1, the state that later sync-all runs
        // upload. The assertion fails if the download gave no task with status 2.
        chooseAnlage(modules, ESambesiModul.ModulInstandhaltung, 100);
        runSync(syncRequest(7));
        // LIMIT 1 closes exactly one task, which is why the overview's closed-task counter later
        // ends in "1".
        Cursor c = db().rawQuery("SELECT _id, id_job_sambesi FROM aufgaben WHERE status=2 LIMIT 1", null);
        assertTrue("a task was downloaded", c.moveToFirst());
        long id = c.getLong(0);
        c.close();
        ContentValues done = new ContentValues();
        done.put("status", 3);
        done.put("sync", 1);
        done.put("ausgefuehrt_am", System.currentTimeMillis());
        done.put("ausgefuehrt_durch", "techniker");
        // Writes the row directly instead of using the task screens. sync=1 is the flag that the
        // sync-all assertions expect to drop back to 0.
        db().update("aufgaben", done, "_id=" + id, null);
        return id;
    }

    /** Taps the menu item; returns the screen it opened. */
    private static Intent openFromMenu(android.app.Activity screen, int item) {
        shadowOf(screen).clickMenuItem(item);
        // Returns null if the menu item started no activity.
        return shadowOf(screen).getNextStartedActivity();
    }

    private int historyEntries() {
        // Reads under the server's lock, as every access to its data in these tests does. A
        // missing Ausfuehrungen array counts as an empty history.
        synchronized (server) {
            JsonElement history = server.data().get("Ausfuehrungen");
            return history == null ? 0 : history.getAsJsonArray().size();
        }
    }

    @Test
    public void syncAllFromTheOverviewUploadsAndRefreshesTheCounters() {
        ModulUebersicht modules = loginToGrid();
        executeOneTaskLocally(modules);
        // Takes the count first, so the check below only needs the history to grow, whatever the
        // seed already holds.
        int before = historyEntries();
        Synchronisation screen = open(Synchronisation.class, openFromMenu(modules, R.id.action_synchronisation));
        // Only the end of the label is checked because the count follows its text. It is 1 for the
        // task closed above.
        assertTrue(screen.closedTasksText.getText().toString().endsWith("1"));

        screen.syncButton.performClick();
        // Runs the sync-all job (DownloadType 9) after the button click. Afterwards no task may
        // wait with sync=1, the server history must have grown, and both the button and the app's
        // sync flag must be enabled again.
        runSync(syncRequest(9));

        assertEquals(0, count("aufgaben", "sync=1"));
        assertTrue(historyEntries() > before);
        assertTrue(screen.syncButton.isEnabled());
        assertTrue(screen.taskCountText.getText().toString().endsWith("0"));
        assertTrue(app.getSyncEnabled());
    }

    @Test
    public void syncAllUploadsBeforeItDownloads() {
        executeOneTaskLocally(loginToGrid());
        // Clears the list so that the indices below count only the requests of this one sync-all.
        requests.clear();
        runSync(syncRequest(9));

        // The position of the first matching request in the recorded list, or -1 if the path was
        // never asked for.
        int upload = firstIndex("/json/Aufgabe");
        int download = firstIndex("/json/AufgabenAktuelle");
        assertTrue("the task was uploaded", upload >= 0);
        assertTrue("the tasks were downloaded", download >= 0);
        assertTrue("upload " + upload + " before download " + download + ": " + requests, upload < download);
    }

    /**
     * Cuts any query string off each recorded request and matches the path by its end, returning
     * the first hit. For example, "/json/AufgabenAktuelle?x=1" becomes "/json/AufgabenAktuelle",
     * which matches "/json/AufgabenAktuelle" but not "/json/Aufgabe". The scan holds the requests
     * lock so the list cannot change mid-loop.
     */
    private int firstIndex(String path) {
        synchronized (requests) {
            for (int i = 0; i < requests.size(); i++) {
                String r = requests.get(i);
                String p = r.contains("?") ? r.substring(0, r.indexOf('?')) : r;
                if (p.endsWith(path)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Test
    public void anExpiredTokenIsRenewedOnceAndTheRequestRepeated() {
        ModulUebersicht modules = loginToGrid();
        // Keeps the token from login so the renewal can be proven by a changed value.
        String first = app.token;
        server.expireTokens();
        // Clears the requests after the tokens expire, so the counts below cover only the download
        // run here.
        requests.clear();
        final List<Integer> statuses = new ArrayList<>();
        // as the screens register: the service's status broadcast carries category DEFAULT
        android.content.IntentFilter filter = new android.content.IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Collects every status extra, defaulting to 0, that the service broadcasts on the local
        // broadcast manager.
        LocalBroadcastManager.getInstance(app).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                statuses.add(intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0));
            }
        }, filter);

        // the Anlage list, opened by a module's tile, asks for the Anlagen (DownloadType 1) as it resumes
        int tile = ((ModuleAdapter) modules.moduleGrid.getAdapter()).modules.indexOf(ESambesiModul.ModulInstandhaltung);
        // Finds the tile by the module's index in the adapter's list and uses that index as both
        // position and id of the click.
        modules.moduleGrid.performItemClick(null, tile, tile);
        open(AnlagenUebersicht.class, shadowOf(modules).getNextStartedActivity());
        // Runs the Anlagen download with the expired token.
        runSync(syncRequest(1));

        assertNotEquals(first, app.token);
        assertTrue("statuses " + statuses + ", requests " + requests, statuses.contains(1));
        // Expects exactly one token request and two Anlagen requests: the refused first one and
        // the repeat after renewal. The three Anlagen stored then come from the repeat.
        assertEquals(1, requests.stream().filter(r -> r.endsWith("/json/Token")).count());
        assertEquals(2, requests.stream().filter(r -> r.endsWith("/json/Anlagen")).count());
        assertEquals(3, count("anlagen", null));
    }

    @Test
    public void theAutomaticSyncUploadsWhileAScreenIsInFront() {
        executeOneTaskLocally(loginToGrid());
        Intent started = null;
        // Drains every started service and keeps the last one whose component is
        // AutomaticSyncService, so later services cannot hide it.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService())
            if (i.getComponent() != null && AutomaticSyncService.class.getName().equals(i.getComponent().getClassName())) started = i;
        assertNotNull("the login started the automatic sync", started);
        AutomaticSyncService service = Robolectric.buildService(AutomaticSyncService.class, started).create().get();
        // syncPaused is static and shared by every service instance, so the test sets it back to
        // false below. While it is true, a timer run must leave the app's sync flag off.
        AutomaticSyncService.syncPaused = true;
        new SyncTimerTask(service).run();
        assertFalse("paused: nothing started", app.getSyncEnabled());

        AutomaticSyncService.syncPaused = false;
        new SyncTimerTask(service).run();
        // The timer run is followed by the sync-all job (DownloadType 9), after which the task
        // closed above must no longer wait for upload.
        runSync(syncRequest(9));
        assertEquals(0, count("aufgaben", "sync=1"));
        // The service was built by hand, so it is destroyed by hand as well.
        service.onDestroy();
    }

    @Test
    public void theSyncErrorListShowsAndDeletesTheMessages() {
        ModulUebersicht modules = loginToGrid();
        // Stores two messages through the session with the current time, both carrying the same
        // detail text.
        for (String text : new String[]{"Erster Fehler", "Zweiter Fehler"}) {
            Ereignismeldung m = new Ereignismeldung();
            m.setEreignisdatum(String.valueOf(System.currentTimeMillis()));
            m.setMeldung(text);
            m.setMeldungDetails("Server antwortet nicht");
            DatabaseHelper.getInstance(app).getSession().addEreignismeldung(m);
        }
        Synchronisation overview = open(Synchronisation.class, openFromMenu(modules, R.id.action_synchronisation));
        overview.findViewById(R.id.errors).performClick();
        SynchronisationsFehler screen = open(SynchronisationsFehler.class, shadowOf(overview).getNextStartedActivity());
        ListView list = screen.errorList;
        assertEquals(2, list.getAdapter().getCount());

        // Tapping the first row must show a dialog that contains its detail text.
        list.performItemClick(null, 0, 0);
        assertTrue(dialogText().contains("Server antwortet nicht"));

        // Empties the table directly and then calls loadErrors explicitly, so the list must
        // reflect the now empty table.
        db().delete("ereignismeldungen", null, null);
        screen.loadErrors();
        assertEquals(0, screen.errorList.getAdapter().getCount());
    }

    @Test
    public void reloadingAllDataEmptiesTheLocalTablesAndLogsInAgain() {
        ModulUebersicht modules = loginToGrid();
        // Downloads three Anlagen first, so that emptying the table is visible as a drop to zero.
        runSync(syncRequest(1));
        assertEquals(3, count("anlagen", null));
        ch.zenvovan.view.einstellungen.SambesiPreferences settings =
                open(ch.zenvovan.view.einstellungen.SambesiPreferences.class, openFromMenu(modules, R.id.action_settings));
        ch.zenvovan.view.einstellungen.SambesiPreferences.PreferencesFragment fragment =
                (ch.zenvovan.view.einstellungen.SambesiPreferences.PreferencesFragment) settings.getSupportFragmentManager().getFragments().get(0);
        fragment.findPreference("sambesi_daten_neu_laden").performClick();
        // Confirms the reload dialog. Idling the main looper then runs the work the confirmation
        // posted before the checks.
        messageDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(0, count("anlagen", null));
        // The logged-in user row must survive the reload, while the relogin flag is set and the
        // Login screen is the next activity started.
        assertEquals(1, count("user", "name='techniker'"));
        assertTrue(app.reloginRequested);
        assertEquals(ch.zenvovan.view.Login.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
