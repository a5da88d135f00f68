/*
 * Drives the Instandhaltung screens end to end under Robolectric against the test server of
 * CoreTestSupport: log in, choose the module and Anlage 100, download checklists, open a
 * checklist's tasks and execute them. Helper methods chain these steps, so each test starts from a
 * fresh login. Syncs run only when a test calls runSync. Results are read back from the list
 * adapters, from the local database through count, and from the server's JSON data. The last test
 * adds a spare part on the server before opening the task, then checks both the local rows written
 * on save and the execution the upload leaves on the server.
 */
package ch.zenvovan.instandhaltung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import ch.zenvovan.R;
import ch.zenvovan.core.CoreTestSupport;
import ch.zenvovan.model.Checkliste;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import android.view.View;
import android.widget.EditText;

import ch.zenvovan.model.Messwert;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import unnamed.ErsatzteilFragment;
import unnamed.MesswertFragment;
import unnamed.TaskDetailFragment;
import unnamed.TreeNode2;

/** Checklists of the Anlage, tasks of a checklist, executing a task with a measured value, a spare part and a photo. */
@RunWith(RobolectricTestRunner.class)
public class InstandhaltungJobsTest extends CoreTestSupport {

    /** Login, module Instandhaltung, Anlage 100; returns the screen the Anlage choice opened. */
    private Intent chooseAnlage(String user, String password) {
        // Chains the inherited login, module choice and Anlage choice. Asserting selectedAnlageId
        // makes a failed choice show up here, not later as an empty list.
        Intent next = chooseAnlage(open(ModulUebersicht.class, loginClassic(startLogin(), user, password)), ESambesiModul.ModulInstandhaltung, 100);
        assertEquals(100, app.selectedAnlageId);
        return next;
    }

    /**
     * Collects the names of checklist rows only. Nodes of type 1 are the ones cast to Checkliste;
     * every other node type is skipped, so group rows never appear in the result.
     */
    private static List<String> checklistNames(ListView list) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TreeNode2 node = (TreeNode2) adapter.getItem(i);
            if (node.type == 1) {
                names.add(((Checkliste) node.data).getChecklistenBezeichnung());
            }
        }
        return names;
    }

    @Test
    public void checklistsOfTheAnlageAreListedCurrentOrWithPreviousAndNext() {
        ChecklistenUebersicht screen = open(ChecklistenUebersicht.class, chooseAnlage("admin", "admin123"));
        // The list has no rows until the type 7 download has run. waitFor polls because the sync
        // fills the adapter asynchronously.
        runSync(syncRequest(7));
        waitFor("the checklists", () -> screen.listView.getAdapter().getCount() > 0);
        assertEquals(List.of("Tageskontrolle"), checklistNames(screen.listView));
        // the row shows today's due date (the downloaded date is already in milliseconds)
        View row = screen.listView.getAdapter().getView(1, null, screen.listView);
        // Formats the current time with the same formatter, style and server time zone the row
        // uses. The texts match only if the downloaded due date was read as milliseconds and falls
        // on today.
        String today = unnamed.DateFactory.formatDate(org.threeten.bp.format.FormatStyle.MEDIUM, System.currentTimeMillis(), app.serverTimeZone);
        assertEquals(app.getString(R.string.checkliste_faellig, today), ((android.widget.TextView) row.findViewById(R.id.checkliste_faellig)).getText().toString());

        // Switching the filter to previous-and-next only changes what the next type 7 download
        // fetches, so the list grows after the second sync. The database then holds both
        // checklists of Anlage 100.
        shadowOf(screen).clickMenuItem(R.id.checklisten_filter_prev_next);
        runSync(syncRequest(7));
        waitFor("the next checklist", () -> checklistNames(screen.listView).size() == 2);
        assertEquals(List.of("Tageskontrolle", "Wochenkontrolle"), checklistNames(screen.listView));
        assertEquals(2, count("checklisten", "id_anlage_sambesi=100"));
    }

    /** Opens the checklist overview, fetches the checklists and taps the one with this name. */
    private AufgabenUebersicht openChecklist(String name) {
        // Every call starts from a fresh login and Anlage choice and downloads the checklists
        // before tapping.
        ChecklistenUebersicht screen = open(ChecklistenUebersicht.class, chooseAnlage("admin", "admin123"));
        runSync(syncRequest(7));
        waitFor("the checklists", () -> checklistNames(screen.listView).contains(name));
        ListAdapter adapter = screen.listView.getAdapter();
        // Every row whose checklist name matches is clicked, with the index passed as both
        // position and id. The first started activity must then be the task overview.
        for (int i = 0; i < adapter.getCount(); i++) {
            TreeNode2 node = (TreeNode2) adapter.getItem(i);
            if (node.type == 1 && name.equals(((Checkliste) node.data).getChecklistenBezeichnung())) {
                screen.listView.performItemClick(null, i, i);
            }
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AufgabenUebersicht.class.getName(), next.getComponent().getClassName());
        return open(AufgabenUebersicht.class, next);
    }

    @Test
    public void tasksOfAChecklistAreSortedAndFiltered() {
        AufgabenUebersicht tasks = openChecklist("Tageskontrolle");
        // The default order puts Sicherheitskreis prüfen before Bremsweg messen.
        assertEquals(List.of("Sicherheitskreis prüfen", "Bremsweg messen"), rows(tasks.listView));

        // Sorting by place adds group rows. The empty-place group, which holds Bremsweg messen,
        // comes before the Talstation group.
        shadowOf(tasks).clickMenuItem(R.id.aufgaben_sort_ort);
        assertEquals(List.of("[]", "Bremsweg messen", "[Talstation]", "Sicherheitskreis prüfen"), rows(tasks.listView));

        // The filter keeps a matching task together with its group row, so the empty-place header
        // stays.
        tasks.filter("Brems");
        assertEquals(List.of("[]", "Bremsweg messen"), rows(tasks.listView));
    }

    @Test
    public void severalExecutedTasksOpenedTogetherCanBeLeftWithBack() {
        AufgabenUebersicht tasks = openChecklist("Tageskontrolle");
        // execute both tasks together (new tasks close on back without a check), then open both again to edit them
        tasks.listView.setItemChecked(0, true);
        tasks.listView.setItemChecked(1, true);
        tasks.multiChoice.onActionItemClicked(tasks.actionMode, new RoboMenuItem(R.id.action_checklist2));
        AufgabenDetail done = next(tasks, AufgabenDetail.class);
        ((TaskDetailFragment) done.getFragmentAt(done.getTabIndex(1))).okRadio.setChecked(true);
        // Saving with OK raises a confirmation dialog. The positive button confirms it, and idling
        // the main looper runs the posted work. Afterwards both jobs must be executed and marked
        // for upload.
        shadowOf(done).clickMenuItem(R.id.menu_speichern);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();  // Bremsweg left without a value
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, count("aufgaben", "id_job_sambesi IN (1000, 1001) AND status=3 AND sync=1"));

        // The same two rows are opened again; with multipleAufgaben set, back must finish the
        // screen directly.
        tasks.listView.setItemChecked(0, true);
        tasks.listView.setItemChecked(1, true);
        tasks.multiChoice.onActionItemClicked(tasks.actionMode, new RoboMenuItem(R.id.action_checklist2));
        AufgabenDetail detail = next(tasks, AufgabenDetail.class);
        assertTrue(detail.multipleAufgaben);
        detail.onBackPressed();
        assertTrue("back closes the screen of several tasks", detail.isFinishing());
    }

    /** The server's record of the execution of this job, null if none. */
    private JsonObject executionOnServer(long jobId) {
        // Reads the fake server's data under its monitor, as syncs touch that data. The match is
        // deep-copied, so the caller reads it after the lock is released. The first execution with
        // the job id wins.
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("Ausfuehrungen"))
                if (e.getAsJsonObject().get("Job_ID").getAsLong() == jobId) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    @Test
    public void aTaskIsExecutedWithAMeasuredValueBeyondItsLimitAndUploaded() {
        // Copies the first spare part of the third seeded job into the second job's list, which
        // gives the task under test a spare-part row to fill in.
        synchronized (server) {  // the task plans the oil that job 1002 plans (the seed lists jobs 1000, 1001, 1002 first)
            JsonArray jobs = server.data().getAsJsonArray("Aufgaben");
            JsonArray parts = jobs.get(1).getAsJsonObject().getAsJsonArray("Ersatzteile");
            parts.add(jobs.get(2).getAsJsonObject().getAsJsonArray("Ersatzteile").get(0).deepCopy());
        }
        AufgabenUebersicht tasks = openChecklist("Tageskontrolle");
        // The row is looked up by name rather than by a fixed index.
        int row = rows(tasks.listView).indexOf("Bremsweg messen");
        tasks.listView.performItemClick(null, row, row);
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(AufgabenDetail.class.getName(), next.getComponent().getClassName());
        AufgabenDetail detail = open(AufgabenDetail.class, next);

        detail.viewPager.setCurrentItem(detail.getTabIndex(2));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        MesswertFragment values = (MesswertFragment) detail.getFragmentAt(detail.getTabIndex(2));
        View valueRow = values.listView.getAdapter().getView(0, null, values.listView);
        EditText input = valueRow.findViewById(R.id.edit_messwert);
        // The comma input is parsed as 4.5 and stored on the Messwert kept in the input's tag,
        // which the next lines read back.
        input.setText("4,5");
        Messwert bremsweg = (Messwert) input.getTag();
        assertEquals(4.5, bremsweg.getMesswertValue(), 0.0);
        assertTrue("4.5 m is beyond the limit 4.0 m", bremsweg.isGrenzwertUeberschreitung());

        // the amount of oil used, typed on the spare-parts tab, and a photo
        detail.viewPager.setCurrentItem(detail.getTabIndex(3));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ErsatzteilFragment parts = (ErsatzteilFragment) detail.getFragmentAt(detail.getTabIndex(3));
        ((EditText) parts.listView.getAdapter().getView(0, null, parts.listView).findViewById(R.id.ersatzteil_aufgabe_menge)).setText("2,8");
        takePhoto(detail, R.id.menu_kamera, () -> detail.pendingState);

        TaskDetailFragment task = (TaskDetailFragment) detail.getFragmentAt(detail.getTabIndex(1));
        task.okRadio.setChecked(true);
        task.remarksInput.setText("Bremse nachgestellt");
        // Saving writes everything locally before any upload: the measured value with its
        // exceedance flag, the task as executed and pending sync, the spare part's effective
        // amount, and a document of type 3.
        shadowOf(detail).clickMenuItem(R.id.menu_speichern);
        assertEquals(1, count("messwerte", "id_messwert_sambesi=1 AND messwert_value=4.5 AND grenzwertueberschreitung=1"));
        assertEquals(1, count("aufgaben", "id_job_sambesi=1001 AND sync=1 AND ausgefuehrt_am>0"));
        assertEquals(1, count("ersatzteile", "effektiveMenge=2.8"));
        assertEquals(1, count("dokumente", "dokumenttyp=3 AND sync=1"));

        // A type 3 sync uploads the execution. The server's copy is then compared field by field,
        // and its JobAusgefuehrt_ID is the key under which the photo must appear.
        runSync(syncRequest(3));

        JsonObject onServer = executionOnServer(1001);
        assertTrue("the server lists the execution in the history", onServer != null);
        assertEquals("Bremse nachgestellt", onServer.get("Bemerkungen").getAsString());
        assertEquals(4.5, onServer.getAsJsonArray("Messwerte").get(0).getAsJsonObject().get("Value").getAsDouble(), 0.0);
        assertEquals(2.8, onServer.getAsJsonArray("Ersatzteile").get(0).getAsJsonObject().get("EffektiveMenge").getAsDouble(), 0.0);
        assertEquals(1, documentsOnServer(3, onServer.get("JobAusgefuehrt_ID").getAsLong()).size());
    }
}
