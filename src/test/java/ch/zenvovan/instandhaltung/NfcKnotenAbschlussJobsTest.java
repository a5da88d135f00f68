/*
 * Checks three maintenance jobs end to end under Robolectric, against the server data the shared
 * test support exposes: fulfilling the tasks behind a scanned NFC sticker, listing and adding
 * tasks on one Anlageknoten, and completing a checklist both online and offline. Each test logs in
 * to the module grid. It then walks the screens by taking each next started intent and opening it.
 * It runs by hand, through runSync, the sync requests the screens would enqueue, and waits on a
 * screen's dataLoaded flag before reading its list. Results are checked in three places: the rows
 * the list adapters show, the local SQLite tables through count, and deep copies of the server's
 * JSON sets read under the server's lock. The shared requests list, cleared before a step, shows
 * the order of uploads.
 */
package ch.zenvovan.instandhaltung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ch.zenvovan.R;
import ch.zenvovan.core.CoreTestSupport;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Checkliste;
import ch.zenvovan.model.Dienst;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;
import ch.zenvovan.view.instandhaltung.ChecklistenAbschluss;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;
import ch.zenvovan.view.instandhaltung.DiensteUebersicht;
import ch.zenvovan.view.instandhaltung.PendenzDetail;
import ch.zenvovan.view.instandhaltung.PendenzDurchfuehren;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetail;
import ch.zenvovan.view.verwaltung.VerwaltungUebersicht;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.FormatStyle;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AufgabenMultiChoiceListener;
import unnamed.DateFactory;
import unnamed.DetailsFragment;
import unnamed.TaskDetailFragment;
import unnamed.TreeFragment;
import unnamed.TreeNode2;

/**
 * Tasks of a scanned NFC tag, tasks of one Anlageknoten with a new task there, completing
 * a checklist. Seed: Anlage 100 (chair lift), node 101 "Antrieb" carries the tag 04A1B2C3D4E5F6 and has
 * the child 102 "Getriebe" (tag 04B7C8D9E0F112); checklist 10 "Tageskontrolle" holds the jobs 1000 and
 * 1001 on node 101.
 */
@RunWith(RobolectricTestRunner.class)
public class NfcKnotenAbschlussJobsTest extends CoreTestSupport {

    /**
     * The sticker text of node 101. The tests scan it both bare and wrapped as #AK…#, and both
     * forms end up with this same nfcTag on the list.
     */
    private static final String ANTRIEB_TAG = "04A1B2C3D4E5F6";

    /**
     * Counts rows of a local table. Each argument is turned into a string because rawQuery binds
     * only strings, so the argument 1000 binds "1000". A null where counts the whole table;
     * count(*) always yields one row, so moveToFirst always lands on it.
     */
    private int count(String table, String where, Object... args) {
        String[] a = new String[args.length];
        for (int i = 0; i < args.length; i++) a[i] = String.valueOf(args[i]);
        Cursor c = db().rawQuery("SELECT count(*) FROM " + table + (where == null ? "" : " WHERE " + where), a);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    // ---- the way there ----

    /** Login; the module grid it opens, as a controller, so that a scan can be handed to it. */
    private ActivityController<ModulUebersicht> moduleGrid() {
        // Logs in as admin and builds the grid from the intent the login produced. setup carries
        // it through to resumed, so newIntent can later hand it a scan.
        return Robolectric.buildActivity(ModulUebersicht.class, loginClassic(startLogin(), "admin", "admin123")).setup();
    }

    /**
     * The intent the platform hands the foreground activity for a sticker holding one NDEF text
     * record: ACTION_NDEF_DISCOVERED of type text/plain with the tag, its id and the NDEF messages.
     */
    public static Intent tagScan(String text) {
        // The same message object goes into the tag's NDEF bundle and into EXTRA_NDEF_MESSAGES, so
        // the screen finds the text whichever of the two it reads.
        NdefMessage message = new NdefMessage(NdefRecord.createTextRecord("de", text));
        Bundle ndef = new Bundle();
        ndef.putParcelable("ndefmsg", message);
        // Filled so the tag carries a complete NDEF technology bundle beside the message; the
        // values are used as they stand.
        ndef.putInt("ndefmaxlength", 137);
        ndef.putInt("ndefcardstate", 1);
        ndef.putInt("ndeftype", 2);
        // Every scan uses the same id bytes whatever the text. The tests check nfcTag against the
        // text, so the screens take the tag from the record and not from the id.
        byte[] id = {4, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3};
        // A tag offering only the NDEF technology, with the bundle above as that technology's
        // extras.
        Tag tag = Tag.createMockTag(id, new int[] {TagTechnology.NDEF}, new Bundle[] {ndef}, 1L);
        // Tag, id and messages go in under the platform's extra keys, as a dispatched NDEF intent
        // carries them.
        return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).setType("text/plain")
                .putExtra(NfcAdapter.EXTRA_TAG, tag)
                .putExtra(NfcAdapter.EXTRA_ID, id)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[] {message});
    }

    /** Scans the tag on the module grid; the task list of the tag that the scan opened. */
    private AufgabenUebersichtNfc scanOnModuleGrid(ActivityController<ModulUebersicht> modules, String text) {
        // newIntent delivers the scan to the resumed grid, which starts the task list only later,
        // hence the wait. peekNextStartedActivity looks without consuming, so
        // getNextStartedActivity still takes the intent next.
        modules.newIntent(tagScan(text));
        waitFor("the tag to be read", () -> shadowOf(modules.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(modules.get()).getNextStartedActivity();
        assertEquals(AufgabenUebersichtNfc.class.getName(), next.getComponent().getClassName());
        AufgabenUebersichtNfc tasks = open(AufgabenUebersichtNfc.class, next);
        // The list's fetch is run directly here instead of through the enqueued sync. dataLoaded
        // becomes true only once the rows are in, so rows are never read from an empty adapter.
        runSync(tagTasksRequest(tasks));
        waitFor("the tasks of the tag", () -> tasks.dataLoaded);
        return tasks;
    }

    /** DownloadType 26 as AufgabenUebersichtNfc.startManualSync enqueues it. */
    private Intent tagTasksRequest(AufgabenUebersichtNfc tasks) {
        // Carries the tag text as the screen derived it, after trimming, and the currently
        // selected Dienst, so with Dienste on the fetch follows the chosen one.
        return syncRequest(26).putExtra("NfcTag", tasks.nfcTag).putExtra("DienstID", app.getSelectedDienstId());
    }

    /**
     * Drops every row starting with "[", such as the Anlage header and the checklist line, so only
     * task names remain, e.g. just "Getriebeöl wechseln" for the Getriebe tag.
     */
    private static List<String> taskRows(ListView list) {
        List<String> names = new ArrayList<>(rows(list));
        names.removeIf(r -> r.startsWith("["));
        return names;
    }

    /**
     * Reads the adapter's TreeNode2 items directly, because rows gives only text. Items of type 6
     * carry an Aufgabe. Returns the first task with this Bezeichnung, or null when none is listed,
     * so callers that dereference it fail on a missing task.
     */
    private static Aufgabe task(ListView list, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TreeNode2 node = (TreeNode2) adapter.getItem(i);
            if (node.type == 6 && name.equals(((Aufgabe) node.data).getBezeichnung())) return (Aufgabe) node.data;
        }
        return null;
    }

    /** The server's executions of this job, newest last. */
    private List<JsonObject> executionsOnServer(long jobId) {
        List<JsonObject> list = new ArrayList<>();
        // The server's data is shared with the thread serving requests, so it is read under its
        // lock. Each match is deep-copied so later server changes do not alter what the test
        // holds.
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("Ausfuehrungen"))
                if (e.getAsJsonObject().get("Job_ID").getAsLong() == jobId) list.add(e.getAsJsonObject().deepCopy());
        }
        return list;
    }

    /**
     * The first object in a server set whose key equals id, deep-copied under the lock; null if
     * none matches. For example, onServer("Checklisten", "Checklisten_ID", 10) gives checklist 10
     * with its Status and FaelligAm.
     */
    private JsonObject onServer(String set, String key, long id) {
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray(set))
                if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    private static void pressPositive(AlertDialog dialog) {
        assertNotNull("a dialog", dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's handling is queued on the main looper; idling runs it, and whatever the
        // screen does next, before the caller checks the database.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- tasks of a scanned NFC tag ----

    @Test
    public void theTasksOfAScannedTagAreFulfilledTogetherAndUploaded() {
        // The controller is kept so the second scan later in this test reaches the same grid.
        ActivityController<ModulUebersicht> modules = moduleGrid();
        AufgabenUebersichtNfc tasks = scanOnModuleGrid(modules, ANTRIEB_TAG);
        assertEquals(ANTRIEB_TAG, tasks.nfcTag);
        // The test relies on rows giving one entry per adapter position, so indexOf yields the
        // positions setItemChecked takes.
        List<String> rows = rows(tasks.listView);
        assertTrue(rows.toString(), rows.containsAll(List.of("[Sesselbahn Alpweg]", "Sicherheitskreis prüfen", "Bremsweg messen",
                "Getriebeöl wechseln", "Betriebsstunden Antrieb ablesen")));
        // The header shows the node's name for the tag, not the tag text.
        assertEquals("Antrieb Tal", tasks.nfcTagView.getText().toString());

        // select the two tasks of the checklist and fulfil them together
        tasks.listView.setItemChecked(rows.indexOf("Sicherheitskreis prüfen"), true);
        tasks.listView.setItemChecked(rows.indexOf("Bremsweg messen"), true);
        assertNotNull("the selection opens the action mode", tasks.actionMode);
        new AufgabenMultiChoiceListener(tasks).onActionItemClicked(tasks.actionMode, new RoboMenuItem(R.id.aufgaben_fertig_markieren));
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(AufgabenDetail.class.getName(), next.getComponent().getClassName());
        AufgabenDetail detail = open(AufgabenDetail.class, next);
        // The fragment at the status tab holds the OK radio. Setting it once applies to both
        // selected tasks in the one detail screen.
        TaskDetailFragment status = (TaskDetailFragment) detail.getFragmentAt(detail.getTabIndex(1));
        status.okRadio.setChecked(true);
        shadowOf(detail).clickMenuItem(R.id.menu_speichern);
        // the Bremsweg is left without a value: saved anyway on the warning
        pressPositive(ShadowAlertDialog.getLatestAlertDialog());
        // Both jobs are stored locally with a scan time and sync=1; nothing reaches the server
        // before the sync run below.
        assertEquals(2, count("aufgaben", "id_job_sambesi IN (1000, 1001) AND status=3 AND sync=1 AND nfcTag_gescanntAm>0"));

        // After this run each job has exactly one execution on the server, so fulfilling them
        // together sends one per task and no duplicate. AusgefuehrtDurch is the login name.
        runSync(syncRequest(3));
        for (long job : new long[] {1000, 1001}) {
            List<JsonObject> executions = executionsOnServer(job);
            assertEquals("executions of " + job, 1, executions.size());
            assertEquals(3, executions.get(0).get("Status").getAsInt());
            assertEquals("admin", executions.get(0).get("AusgefuehrtDurch").getAsString());
        }
        // the next scan, of the sticker as the app's tag write (NfcTagWriteFragment) writes it, lists them as executed
        tasks = scanOnModuleGrid(modules, "#AK" + ANTRIEB_TAG + "#");
        assertEquals(ANTRIEB_TAG, tasks.nfcTag);
        // The refreshed tasks now carry an execution time, and that is what the list uses to
        // refuse a second report.
        assertTrue(task(tasks.listView, "Sicherheitskreis prüfen").getAusgefuehrtAm() > 0);
        assertTrue(task(tasks.listView, "Bremsweg messen").getAusgefuehrtAm() > 0);
        int executed = rows(tasks.listView).indexOf("Sicherheitskreis prüfen");
        tasks.listView.setItemChecked(executed, true);
        new AufgabenMultiChoiceListener(tasks).onActionItemClicked(tasks.actionMode, new RoboMenuItem(R.id.aufgaben_fertig_markieren));
        // The list refuses the repeat: nothing is started, and the alert text is checked against
        // the already-reported string.
        assertNull("an executed task is not reported again", shadowOf(tasks).getNextStartedActivity());
        assertEquals(tasks.getString(R.string.aufgaben_nfc_bereits_gemeldet),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    // ---- tasks of one Anlageknoten ----

    @Test
    public void theTasksOfANodeAreListedAndANewTaskThereReachesTheServer() {
        // Only the activity is needed here; this test hands the grid no further scan.
        ModulUebersicht modules = moduleGrid().get();
        // chooseAnlage picks Anlage 100 in the administration module and returns the intent of the
        // structure screen, which is opened here.
        VerwaltungUebersicht structure = open(VerwaltungUebersicht.class, chooseAnlage(modules, ESambesiModul.ModulVerwaltung, 100));
        // Loads the node structure, with documents and attributes, that the tree searches by tag
        // on the next lines.
        runSync(syncRequest(30).putExtra("InklAnlageKnotenDokumente", true).putExtra("InklAnlageKnotenAttribute", true));
        TreeFragment tree = (TreeFragment) structure.getSupportFragmentManager().findFragmentByTag("TreeFragment");
        // The Getriebe sticker's tag finds node 102; opening it starts that node's detail.
        tree.open(tree.findByNfcTag("04B7C8D9E0F112"));
        AnlageKnotenDetail node = open(AnlageKnotenDetail.class, shadowOf(structure).getNextStartedActivity());
        // With Dienste off, clicking the tag field on the first tab goes straight to the node's
        // task list. The Dienste test below shows the choice that comes in between otherwise.
        node.getFragmentAt(0).requireView().findViewById(R.id.nfcTagReadWriteInputFields).performClick();
        Intent next = shadowOf(node).getNextStartedActivity();
        assertEquals(AufgabenUebersichtAnlageKnoten.class.getName(), next.getComponent().getClassName());
        AufgabenUebersichtAnlageKnoten tasks = open(AufgabenUebersichtAnlageKnoten.class, next);
        assertEquals(102, tasks.anlageKnotenId);
        // Kept so the same fetch can run again after the upload and show the new task.
        Intent nodeTasks = syncRequest(29).putExtra("AnlageKnotenID", tasks.anlageKnotenId).putExtra("DienstID", app.getSelectedDienstId());
        runSync(nodeTasks);
        waitFor("the tasks of the node", () -> tasks.dataLoaded);
        List<String> rows = rows(tasks.listView);
        assertTrue(rows.toString(), rows.contains("Getriebeöl wechseln"));
        // Tasks of the parent node 101 are not listed for its child 102.
        assertTrue(rows.toString(), !rows.contains("Sicherheitskreis prüfen"));

        // The new-item button opens a Pendenz whose details fragment already holds the list's node
        // id.
        tasks.findViewById(R.id.fabNewItem).performClick();
        Intent create = shadowOf(tasks).getNextStartedActivity();
        assertEquals(PendenzDetail.class.getName(), create.getComponent().getClassName());
        PendenzDetail pendenz = open(PendenzDetail.class, create);
        DetailsFragment details = (DetailsFragment) pendenz.findFragment(0);
        assertEquals(102, details.knotenId);
        details.bezeichnung.setText("Getriebedichtung prüfen");
        details.hilfetext.setText("Ölspuren unter dem Getriebe");
        shadowOf(pendenz).clickMenuItem(R.id.menu_uebernehmen);
        // Übernehmen stores the Pendenz locally, on node 102 and flagged sync_new_pendenz=1,
        // before any upload.
        assertEquals(1, count("aufgaben", "bezeichnung=? AND id_anlageknoten_sambesi=102 AND sync_new_pendenz=1", "Getriebedichtung prüfen"));

        // Upload first, then refetch. The task that comes back keeps node id 102.
        runSync(syncRequest(3));
        runSync(nodeTasks);
        assertTrue(rows(tasks.listView).toString(), rows(tasks.listView).contains("Getriebedichtung prüfen"));
        assertEquals(102, task(tasks.listView, "Getriebedichtung prüfen").getIdAnlageknoten());

        // the other button records work done there, on the same node
        tasks.findViewById(R.id.fabNewListItem).performClick();
        Intent record = shadowOf(tasks).getNextStartedActivity();
        assertEquals(PendenzDurchfuehren.class.getName(), record.getComponent().getClassName());
        PendenzDurchfuehren work = open(PendenzDurchfuehren.class, record);
        // The recording screen is also bound to node 102 through its details fragment.
        assertEquals(102, ((DetailsFragment) work.getFragmentAt(0)).knotenId);
    }

    // ---- completing a checklist ----

    /** The checklist overview of Anlage 100 with the checklists fetched. */
    private ChecklistenUebersicht checklists() {
        // Opens the maintenance module's checklist overview for Anlage 100 and runs the checklist
        // download, waiting until Tageskontrolle has a row.
        ChecklistenUebersicht screen = open(ChecklistenUebersicht.class, chooseAnlage(moduleGrid().get(), ESambesiModul.ModulInstandhaltung, 100));
        runSync(syncRequest(7));
        waitFor("the checklists", () -> row(screen.listView, "Tageskontrolle") >= 0);
        return screen;
    }

    /**
     * Adapter position of the checklist row; rows of type 1 carry a Checkliste. Returns -1 when
     * absent, which the upload test uses to see the checklist gone.
     */
    private static int row(ListView list, String checklist) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TreeNode2 node = (TreeNode2) adapter.getItem(i);
            if (node.type == 1 && checklist.equals(((Checkliste) node.data).getChecklistenBezeichnung())) return i;
        }
        return -1;
    }

    /** Opens the checklist, executes the task OK with a remark and saves it (stored, not uploaded). */
    private void executeTask(ChecklistenUebersicht screen, String checklist, String name, String remark) {
        int r = row(screen.listView, checklist);
        // A null view is enough for the click handler here; position and id are passed as the same
        // index.
        screen.listView.performItemClick(null, r, r);
        AufgabenUebersicht tasks = open(AufgabenUebersicht.class, shadowOf(screen).getNextStartedActivity());
        int t = rows(tasks.listView).indexOf(name);
        tasks.listView.performItemClick(null, t, t);
        AufgabenDetail detail = open(AufgabenDetail.class, shadowOf(tasks).getNextStartedActivity());
        TaskDetailFragment status = (TaskDetailFragment) detail.getFragmentAt(detail.getTabIndex(1));
        status.okRadio.setChecked(true);
        status.remarksInput.setText(remark);
        // Saving stores the execution locally for a later upload. The overview stays open
        // underneath, so the caller can go on from it.
        shadowOf(detail).clickMenuItem(R.id.menu_speichern);
    }

    /** Long press on the checklist, "complete" in its action mode: the completion screen. */
    private ChecklistenAbschluss openCompletion(ChecklistenUebersicht screen, String checklist) {
        int r = row(screen.listView, checklist);
        // The long-click listener is called directly. The action mode it opens is held in
        // drawerHelper, and the eventHandler gets it with the item that leads to the completion
        // screen.
        screen.listView.getOnItemLongClickListener().onItemLongClick(screen.listView, screen.listView, r, r);
        assertNotNull("the long press opens the action mode", screen.drawerHelper);
        screen.eventHandler.onActionItemClicked(screen.drawerHelper, new RoboMenuItem(R.id.context_checkliste_oeffnen));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChecklistenAbschluss.class.getName(), next.getComponent().getClassName());
        return open(ChecklistenAbschluss.class, next);
    }

    /** Position of the first request to this method, -1 if none. */
    private int firstIndex(String method) {
        // requests is shared with the thread that records them, so it is read under its lock.
        // Matching by suffix ignores the host part of each entry.
        synchronized (requests) {
            for (int i = 0; i < requests.size(); i++) if (requests.get(i).endsWith(method)) return i;
        }
        return -1;
    }

    /** Enters the note and presses "complete"; waits until the screen closes. */
    private void complete(ChecklistenAbschluss completion, String note) {
        completion.noteInput.setText(note);
        completion.findViewById(R.id.btn_complete).performClick();
        // Waiting on isFinishing covers the upload attempt and the local changes the click runs
        // before the screen closes.
        waitFor("the completion", completion::isFinishing);
    }

    @Test
    public void aCompletedChecklistIsUploadedWithItsExecutedTask() {
        ChecklistenUebersicht screen = checklists();
        executeTask(screen, "Tageskontrolle", "Sicherheitskreis prüfen", "Not-Halt alle Stationen ok");
        // One row for job 1000 is stored for upload, and job 1001 stays unexecuted.
        assertEquals(1, count("aufgaben", "id_job_sambesi=1000 AND sync=1"));

        // Cleared so the order check sees only the requests the completion sends.
        requests.clear();
        ChecklistenAbschluss completion = openCompletion(screen, "Tageskontrolle");
        // Only checks that the title is filled, not its text.
        assertTrue("the title names the checklist", ((TextView) completion.findViewById(R.id.instandhaltung_main_title_text)).getText().length() > 0);
        complete(completion, "Alles geprüft");
        assertTrue("the task goes before the checklist: " + requests, firstIndex("/json/Aufgabe") >= 0
                && firstIndex("/json/Checkliste") > firstIndex("/json/Aufgabe"));

        // On the server the checklist has Status 1, the completion note and the executor. Job 1000
        // has a single execution carrying the task's remark.
        JsonObject checkliste = onServer("Checklisten", "Checklisten_ID", 10);
        assertEquals(1, checkliste.get("Status").getAsInt());
        assertEquals("Alles geprüft", checkliste.get("Bemerkungen").getAsString());
        assertEquals("admin", checkliste.get("AusgefuehrtDurch").getAsString());
        List<JsonObject> executed = executionsOnServer(1000);
        assertEquals(1, executed.size());
        assertEquals(3, executed.get(0).get("Status").getAsInt());
        assertEquals("Not-Halt alle Stationen ok", executed.get(0).get("Bemerkungen").getAsString());
        // nothing of the checklist is left to upload
        assertEquals(0, count("checklisten", "id_checkliste_sambesi=10"));
        assertEquals(0, count("aufgaben", "id_checkliste_sambesi=10"));

        // the server no longer lists it as open
        runSync(syncRequest(7));
        // Idling lets the list take the refreshed data before the row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, row(screen.listView, "Tageskontrolle"));
    }

    // ---- rules these jobs rest on ----

    /** The list of a tag as a controller, so that a further scan can be handed to it. */
    private ActivityController<AufgabenUebersichtNfc> tagList(ActivityController<ModulUebersicht> modules, String text) {
        // Like scanOnModuleGrid, but keeps the list's controller so a later newIntent reaches the
        // list itself.
        modules.newIntent(tagScan(text));
        waitFor("the tag to be read", () -> shadowOf(modules.get()).peekNextStartedActivity() != null);
        ActivityController<AufgabenUebersichtNfc> list = Robolectric.buildActivity(AufgabenUebersichtNfc.class,
                shadowOf(modules.get()).getNextStartedActivity()).setup();
        runSync(tagTasksRequest(list.get()));
        waitFor("the tasks of the tag", () -> list.get().dataLoaded);
        return list;
    }

    @Test
    public void tagLookupAnUnknownTagListsNothingAndAScanOnTheListShowsTheNewTagsTasks() {
        // The text is padded with spaces; the screen trims it before storing and querying.
        ActivityController<AufgabenUebersichtNfc> list = tagList(moduleGrid(), "  KEIN-KNOTEN-42 ");
        AufgabenUebersichtNfc tasks = list.get();
        assertEquals("the text of the tag, trimmed", "KEIN-KNOTEN-42", tasks.nfcTag);
        // The trimmed tag is sent to the server even though it matches no node.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("AufgabenAktuelleWithNfcTag") && r.contains("nfctag=KEIN-KNOTEN-42")));
        assertEquals(List.of(), rows(tasks.listView));
        // With no rows, the empty text shows. The header falls back to the tag text, since no node
        // name exists for it.
        assertEquals(tasks.getString(R.string.aufgaben_leer), tasks.emptyView.getText().toString());
        assertEquals("KEIN-KNOTEN-42", tasks.nfcTagView.getText().toString());

        // the next sticker scanned while the list is open: the tasks of the Getriebe
        tasks.dataLoaded = false;
        // A scan while the list is in front replaces its tag in place, with no new list started.
        list.newIntent(tagScan("04B7C8D9E0F112"));
        waitFor("the second tag to be read", () -> "04B7C8D9E0F112".equals(tasks.nfcTag));
        runSync(tagTasksRequest(tasks));
        waitFor("the tasks of the second tag", () -> tasks.dataLoaded);
        // Only the Getriebe's own task remains once bracketed rows are dropped, and the header now
        // names the node.
        assertEquals(List.of("Getriebeöl wechseln"), taskRows(tasks.listView));
        assertEquals("Getriebe", tasks.nfcTagView.getText().toString());
    }

    @Test
    public void tagListShowsTheDueDatesAndReportsTasksWithoutChecklistOneAtATime() {
        AufgabenUebersichtNfc tasks = scanOnModuleGrid(moduleGrid(), ANTRIEB_TAG);
        // Dates are formatted in the server's time zone held by the app, so the expected text does
        // not depend on the test machine's zone.
        ZoneId zone = app.serverTimeZone;
        // FaelligAm is multiplied by 1000 because formatDate takes milliseconds, e.g. 1000 becomes
        // 1000000.
        long checklistDue = onServer("Checklisten", "Checklisten_ID", 10).get("FaelligAm").getAsLong();
        String checklistDate = DateFactory.formatDate(FormatStyle.MEDIUM, checklistDue * 1000L, zone);
        List<String> rows = rows(tasks.listView);
        assertTrue(checklistDate + " in " + rows, rows.stream().anyMatch(r -> r.startsWith("[") && r.contains(checklistDate)));

        // a condition-based task shows when it is due
        long taskDue = onServer("Aufgaben", "Job_ID", 1003).get("FaelligAm").getAsLong();
        int row = rows.indexOf("Betriebsstunden Antrieb ablesen");
        // getView builds the row for that position, so the due text is read as the adapter renders
        // it, without laying out the list.
        TextView due = tasks.listView.getAdapter().getView(row, null, tasks.listView).findViewById(R.id.task_faellig_text);
        assertEquals(tasks.getString(R.string.format_faellig_am, DateFactory.formatDate(FormatStyle.MEDIUM, taskDue * 1000L, zone)),
                due.getText().toString());

        // tasks without checklist are reported one at a time
        tasks.listView.setItemChecked(rows.indexOf("Getriebeöl wechseln"), true);
        tasks.listView.setItemChecked(rows.indexOf("Betriebsstunden Antrieb ablesen"), true);
        AufgabenMultiChoiceListener fulfil = new AufgabenMultiChoiceListener(tasks);
        fulfil.onActionItemClicked(tasks.actionMode, new RoboMenuItem(R.id.aufgaben_fertig_markieren));
        assertNull("two tasks without checklist are not reported together", shadowOf(tasks).getNextStartedActivity());
        assertEquals(tasks.getString(R.string.aufgaben_nfc_mehrere_melden), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // With Getriebeöl wechseln checked again and pressed, the detail opens. aufgabenInMemory,
        // through which the list hands tasks over, holds job 1002 alone.
        tasks.listView.setItemChecked(rows.indexOf("Getriebeöl wechseln"), true);
        fulfil.onActionItemClicked(tasks.actionMode, new RoboMenuItem(R.id.aufgaben_fertig_markieren));
        Intent next = shadowOf(tasks).getNextStartedActivity();
        assertEquals(AufgabenDetail.class.getName(), next.getComponent().getClassName());
        assertEquals(1, app.aufgabenInMemory.size());
        assertEquals(1002, ((Aufgabe) app.aufgabenInMemory.get(0)).getIdJob());
    }

    @Test
    public void nodeListKeepsItsSearchWhenTheTasksArrive() {
        // The Anlage is chosen only for the app state it sets; the returned intent is not opened.
        chooseAnlage(moduleGrid().get(), ESambesiModul.ModulVerwaltung, 100);
        // Opened directly with the extras the structure screen would pass for node 101.
        AufgabenUebersichtAnlageKnoten tasks = open(AufgabenUebersichtAnlageKnoten.class, new Intent(app, AufgabenUebersichtAnlageKnoten.class)
                .putExtra("AnlageKnotenId", 101).putExtra("AnlageKnotenName", "1.1 Antrieb").putExtra("NavigatedFromVerwaltung", true));
        // typed while the tasks are still loading
        tasks.searchListener.onQueryTextChange("Brems");
        runSync(syncRequest(29).putExtra("AnlageKnotenID", 101).putExtra("DienstID", app.getSelectedDienstId()));
        waitFor("the tasks of the node", () -> tasks.dataLoaded);
        // Exactly the two Brems tasks: the search typed before loading is applied to the rows that
        // arrive.
        List<String> found = List.of("Bremsweg messen", "Bremsbeläge messen");
        long end = System.currentTimeMillis() + 3000;  // the adapter filters on a worker thread
        while (!taskRows(tasks.listView).equals(found) && System.currentTimeMillis() < end) Thread.yield();
        assertEquals(found, taskRows(tasks.listView));
    }

    /** Dienste on at the server; logs in and returns the module grid. */
    private ActivityController<ModulUebersicht> moduleGridWithDienste() {
        // Set on the server's configuration before login, so the login picks it up; no Dienst is
        // chosen yet.
        synchronized (server) {
            server.data().getAsJsonObject("Konfiguration").addProperty("IsDiensteEnabled", true);
        }
        ActivityController<ModulUebersicht> modules = moduleGrid();
        assertTrue(app.isDiensteEnabled);
        assertTrue(!app.hasSelectedDienstId());
        return modules;
    }

    /** The Dienst choice a screen opened: picks the Dienst; returns the screen the choice opened. */
    private Intent chooseDienst(DiensteUebersicht dienste, String name) {
        // Fetches the Dienste and waits for at least two, so there is a choice to make.
        runSync(syncRequest(2));
        waitFor("the Dienste", () -> dienste.diensteList != null && dienste.diensteList.size() >= 2);
        int row = -1;
        // Keeps the last row whose Bezeichnung matches; row stays -1 if none does.
        for (int i = 0; i < dienste.diensteList.size(); i++)
            if (name.equals(((Dienst) dienste.diensteList.get(i)).getBezeichnung())) row = i;
        dienste.listView.performItemClick(null, row, row);
        return shadowOf(dienste).getNextStartedActivity();
    }

    @Test
    public void withDiensteTheTagAndTheNodeAskForTheDienstFirstAndListItsTasks() {
        ActivityController<ModulUebersicht> modules = moduleGridWithDienste();
        // With Dienste on and none chosen, the scan opens the Dienst choice first, and the choice
        // forwards to the tag's list.
        modules.newIntent(tagScan(ANTRIEB_TAG));
        waitFor("the tag to be read", () -> shadowOf(modules.get()).peekNextStartedActivity() != null);
        DiensteUebersicht dienste = open(DiensteUebersicht.class, shadowOf(modules.get()).getNextStartedActivity());
        Intent next = chooseDienst(dienste, "Spätdienst");
        assertEquals(AufgabenUebersichtNfc.class.getName(), next.getComponent().getClassName());
        AufgabenUebersichtNfc tasks = open(AufgabenUebersichtNfc.class, next);
        // Choosing Spätdienst selects Dienst 2. Its tasks include Getriebeöl wechseln but not
        // Sicherheitskreis prüfen, which belongs to the Frühdienst.
        assertEquals(2, app.getSelectedDienstId());
        runSync(tagTasksRequest(tasks));
        waitFor("the tasks of the tag", () -> tasks.dataLoaded);
        List<String> rows = rows(tasks.listView);
        assertTrue(rows.toString(), rows.contains("Getriebeöl wechseln"));
        assertTrue("Frühdienst only: " + rows, !rows.contains("Sicherheitskreis prüfen"));

        // the tasks of a node, asked for before a Dienst is chosen
        app.selectedDienstId = null;
        VerwaltungUebersicht structure = open(VerwaltungUebersicht.class, chooseAnlage(modules.get(), ESambesiModul.ModulVerwaltung, 100));
        runSync(syncRequest(30).putExtra("InklAnlageKnotenDokumente", true).putExtra("InklAnlageKnotenAttribute", true));
        TreeFragment tree = (TreeFragment) structure.getSupportFragmentManager().findFragmentByTag("TreeFragment");
        tree.open(tree.findByNfcTag("04B7C8D9E0F112"));
        AnlageKnotenDetail node = open(AnlageKnotenDetail.class, shadowOf(structure).getNextStartedActivity());
        node.getFragmentAt(0).requireView().findViewById(R.id.nfcTagReadWriteInputFields).performClick();
        Intent choice = shadowOf(node).getNextStartedActivity();
        assertEquals(DiensteUebersicht.class.getName(), choice.getComponent().getClassName());
        Intent nodeTasks = chooseDienst(open(DiensteUebersicht.class, choice), "Frühdienst");
        assertNotNull("the choice goes on to the tasks of the node", nodeTasks);
        assertEquals(AufgabenUebersichtAnlageKnoten.class.getName(), nodeTasks.getComponent().getClassName());
        // The choice passes on node id 102, so the node flow resumes after the Dienst is picked.
        assertEquals(102, nodeTasks.getIntExtra("AnlageKnotenId", 0));
    }

    @Test
    public void completingWithoutTheServerKeepsTheExecutedTaskAndSendsItBeforeTheChecklist() {
        ChecklistenUebersicht screen = checklists();
        executeTask(screen, "Tageskontrolle", "Sicherheitskreis prüfen", "Not-Halt geprüft");
        // The working URL is kept and restored right after, so only the completion sees the
        // unreachable address.
        String serviceUrl = app.serviceUrl;
        app.serviceUrl = "http://127.0.0.1:9/service/";  // the server cannot be reached
        complete(openCompletion(screen, "Tageskontrolle"), "Ohne Verbindung abgeschlossen");
        app.serviceUrl = serviceUrl;
        // The failure shows as a toast, and the screen still finishes.
        assertNotNull("the failed upload is reported", ShadowToast.getTextOfLatestToast());

        // stored as executed and waiting for the upload: the executed task kept, the open one dropped
        assertEquals(1, count("checklisten", "id_checkliste_sambesi=10 AND sync=1 AND bemerkungen=? AND ausgefuehrt_durch='admin'",
                "Ohne Verbindung abgeschlossen"));
        // The executed job 1000 is kept for upload, the unexecuted job 1001 is deleted, and the
        // server still has the checklist at Status 0 with no execution.
        assertEquals(1, count("aufgaben", "id_job_sambesi=1000 AND sync=1"));
        assertEquals(0, count("aufgaben", "id_job_sambesi=1001"));
        assertEquals(0, onServer("Checklisten", "Checklisten_ID", 10).get("Status").getAsInt());
        assertTrue(executionsOnServer(1000).isEmpty());

        // reachable again: the screen's web-service check finds the server, then the sync runs
        screen.connectivityChecker.check();
        // app.loggedIn turns true once the check reaches the server again.
        waitFor("the server to count as reachable", () -> Boolean.TRUE.equals(app.loggedIn));
        requests.clear();
        // The stored work goes up in the same order as online: first the task, then the checklist.
        runSync(syncRequest(3));
        assertTrue("the task goes before the checklist: " + requests, firstIndex("/json/Aufgabe") >= 0
                && firstIndex("/json/Checkliste") > firstIndex("/json/Aufgabe"));
        assertEquals(3, executionsOnServer(1000).get(0).get("Status").getAsInt());
        assertEquals("Not-Halt geprüft", executionsOnServer(1000).get(0).get("Bemerkungen").getAsString());
        assertEquals(1, onServer("Checklisten", "Checklisten_ID", 10).get("Status").getAsInt());
        // After the upload, the local checklist row is gone.
        assertEquals(0, count("checklisten", "id_checkliste_sambesi=10"));
    }
}
