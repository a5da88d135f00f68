/*
 * Robolectric tests for the Pendenzen screens: the open list and the history, creating a Pendenz,
 * executing work on the spot, a follow-up Massnahme, the filters, the search and an upload the
 * server rejects. Each test starts from openPendenzen, which logs in, chooses Anlage 100 and
 * switches the area spinner to the current Anlage. pendenzenRequest and historyRequest rebuild the
 * sync intents from the page's current filter state, and runSync executes them against the test
 * server. Server data is seeded or read only while holding the server's lock, and copies are
 * returned. openRows and historyRows read the adapters' tree nodes to get the names a page shows.
 */
package ch.zenvovan.instandhaltung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;

import ch.zenvovan.R;
import ch.zenvovan.core.CoreTestSupport;
import ch.zenvovan.model.AnlageKnoten;
import ch.zenvovan.model.AnlageKnotenHistorie;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.model.helper.TeilgebietItem;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.PendenzDetail;
import ch.zenvovan.view.instandhaltung.PendenzDurchfuehren;
import ch.zenvovan.view.instandhaltung.PendenzenUebersicht;
import ch.zenvovan.view.verwaltung.PendenzKomponentenwahl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

import unnamed.DateFactory;
import unnamed.DetailsFragment;
import unnamed.DokumentListFragment3;
import unnamed.ErsatzteilFragment;
import unnamed.ModuleAdapter;
import unnamed.PendenzenHistorieFragment;
import unnamed.TaskDetailFragment;
import unnamed.TaskListFragment;
import unnamed.TreeFragment;
import unnamed.TreeNode2;

/**
 * Pendenzen list and history, creating a Pendenz, executing a Pendenz on the spot; then
 * the rules these jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PendenzenJobsTest extends CoreTestSupport {

    /**
     * Counts rows matching the where clause. The args bind its ? placeholders in order, so names
     * with umlauts or quotes need no escaping, and table may also be a join expression, as in the
     * document check.
     */
    private int count(String table, String where, String... args) {
        Cursor c = db().rawQuery("SELECT count(*) FROM " + table + " WHERE " + where, args);
        // count(*) always returns exactly one row, so moveToFirst needs no check.
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /** Login as admin, Anlage 100 chosen (through module Instandhaltung), then module Pendenzen. */
    private PendenzenUebersicht openPendenzen() {
        ModulUebersicht modules = open(ModulUebersicht.class, loginClassic(startLogin(), "admin", "admin123"));
        // The Anlage is picked through the Instandhaltung module; the Pendenzen module is then
        // opened from the same module grid.
        chooseAnlage(modules, ESambesiModul.ModulInstandhaltung, 100);
        assertEquals(100, app.selectedAnlageId);
        // Position of the Pendenzen tile in the adapter's module list. indexOf gives -1 if the
        // module is missing, and the click then starts nothing.
        int pendenzen = ((ModuleAdapter) modules.moduleGrid.getAdapter()).modules.indexOf(ESambesiModul.ModulPendenzen);
        modules.moduleGrid.performItemClick(null, pendenzen, pendenzen);
        Intent next = shadowOf(modules).getNextStartedActivity();
        assertEquals(PendenzenUebersicht.class.getName(), next.getComponent().getClassName());
        PendenzenUebersicht screen = open(PendenzenUebersicht.class, next);
        // The area is set to the current Anlage, so the new-Pendenz button is offered and only
        // this Anlage's Pendenzen are requested.
        chooseArea(screen, TeilgebietItem.TeilgebietTypAktuelleAnlage);
        return screen;
    }

    private static TaskListFragment openPage(PendenzenUebersicht screen) {
        // getPageIndex maps the logical page number to the pager position the fragment sits at.
        return (TaskListFragment) screen.getFragmentAt(screen.getPageIndex(1));
    }

    private static PendenzenHistorieFragment historyPage(PendenzenUebersicht screen) {
        return (PendenzenHistorieFragment) screen.getFragmentAt(screen.getPageIndex(2));
    }

    /** The request TaskListFragment.startManualSync enqueues, with the page's filter. */
    private Intent pendenzenRequest(TaskListFragment page) {
        // The filter flags are read from the page at call time, so calling it after filterOpenPage
        // sends the new filter.
        return syncRequest(32).putExtra("TeilgebietTyp", app.selectedTeilgebietTyp).putExtra("TeilgebietID", app.selectedTeilgebietId)
                .putExtra("AnlageID", app.selectedAnlageId).putExtra("DienstID", app.getSelectedDienstId())
                .putExtra("InklNichtFaelligeZustandsorientierte", page.includeNonDueState)
                .putExtra("InklNichtFaelligeZeitZustandsorientierte", page.includeNonDueTime)
                .putExtra("InklEreignisorientierte", page.includeEventBased);
    }

    /** The request PendenzenHistorieFragment.loadPage(1, true) enqueues with the page's filter. */
    private Intent historyRequest(PendenzenHistorieFragment page) {
        // Both bounds are 0 when the "all" period filter is set; otherwise filterFrom and filterTo
        // are converted in the device's default zone.
        long von = page.isZeitraumFilterAlle ? 0L : DateFactory.toEpochMillis(page.filterFrom, ZoneId.systemDefault());
        long bis = page.isZeitraumFilterAlle ? 0L : DateFactory.toEpochMillis(page.filterTo, ZoneId.systemDefault());
        // The page starts its own load of page 1 here; the bounds were read before this call, and
        // the intent built below is what the test then runs.
        page.loadPage(1, true);
        // Sync job 33 asks for the first page with at most 100 executions.
        return syncRequest(33).putExtra("TeilgebietTyp", app.selectedTeilgebietTyp).putExtra("TeilgebietID", app.selectedTeilgebietId)
                .putExtra("AnlageID", app.selectedAnlageId).putExtra("DienstID", app.getSelectedDienstId())
                .putExtra("FilterdatumVon", von).putExtra("FilterdatumBis", bis)
                .putExtra("Page", 1).putExtra("RowsPerPage", 100).putExtra("InklEreignisorientierte", page.inklEreignisorientierte);
    }

    /** The Pendenzen the open page shows. */
    private static List<String> openRows(TaskListFragment page) {
        // Idles the main looper so adapter updates posted by the sync are applied before reading.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = page.listView.getAdapter();
        // A page without an adapter yields an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TreeNode2 node = (TreeNode2) adapter.getItem(i);
            // Only nodes of type 6 carry an Aufgabe; nodes of any other type are skipped.
            if (node.type == 6) {
                rows.add(((Aufgabe) node.data).getBezeichnung());
            }
        }
        return rows;
    }

    /** The executions the history page shows. */
    private static List<String> historyRows(PendenzenHistorieFragment page) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = page.listView.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TreeNode2 node = (TreeNode2) adapter.getItem(i);
            // Nodes of type 1 carry an AnlageKnotenHistorie; the group nodes above them are
            // skipped.
            if (node.type == 1) {
                rows.add(((AnlageKnotenHistorie) node.data).getJobbezeichnung());
            }
        }
        return rows;
    }

    @Test
    public void openPendenzenOfTheAnlageAndTheirHistoryAreListed() {
        PendenzenUebersicht screen = openPendenzen();
        TaskListFragment open = openPage(screen);
        runSync(pendenzenRequest(open));
        // The page marks itself loaded once the sync result has reached it.
        assertTrue(open.isDataLoaded);
        assertTrue(openRows(open).toString(), openRows(open).containsAll(List.of("Getriebeöl wechseln", "Abdeckung Kabelkanal ersetzen")));
        // The Pendenz of another Anlage must not appear while the area is the current Anlage.
        assertFalse("a Pendenz of another Anlage", openRows(open).contains("Bügel 12 ersetzen"));

        PendenzenHistorieFragment history = historyPage(screen);
        runSync(historyRequest(history));
        // The exact list checks both the content and the order of the history.
        assertEquals(List.of("Notausgang beschildern", "Betriebsstunden Antrieb ablesen"), historyRows(history));
    }

    /** The server's job with this name, null if none. */
    private JsonObject jobOnServer(String name) {
        // Returns a deep copy of the first job with this name, so the caller reads it after the
        // lock is released.
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("Aufgaben"))
                if (name.equals(e.getAsJsonObject().get("Bezeichnung").getAsString())) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    /** Takes a photo from the screen's camera menu item, as the camera app hands it back. */
    private void takePhoto(Activity screen) {
        // Chooses the camera menu item and the state supplier by screen class. Any activity that
        // is not a PendenzDetail is cast to PendenzDurchfuehren.
        takePhoto(screen, screen instanceof PendenzDetail ? R.id.menu_kamera : R.id.durchfuehren_foto,
                () -> screen instanceof PendenzDetail ? ((PendenzDetail) screen).instanceState : ((PendenzDurchfuehren) screen).scanState);
    }

    /** A finger on the middle of the view, the screen laid out at 1080x1920: the view on top at that place gets it. */
    private static void touch(Activity screen, View view) {
        View root = screen.getWindow().getDecorView();
        // Measures and lays out the decor view at a fixed 1080x1920 size, so every view has a
        // position before the touch.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The event goes through the root rather than to the view itself, so a view covering
            // that point receives it. Example: a 100x100 view at (900, 1700) is touched at (950,
            // 1750).
            root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aNewPendenzWithComponentAndPhotoIsSavedUploadedAndListed() throws Exception {
        PendenzenUebersicht screen = openPendenzen();
        TaskListFragment open = openPage(screen);
        runSync(pendenzenRequest(open));
        // The primary button is shown while the area is the current Anlage.
        assertTrue("new Pendenz at the current Anlage", open.primaryFab.isOrWillBeShown());
        // A real touch rather than performClick, so the assertion below fails if another view
        // covers the button.
        touch(screen, open.primaryFab);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PendenzDetail.class.getName(), next.getComponent().getClassName());
        // Built with a controller that is kept, so a new intent can be delivered to the same
        // activity later.
        ActivityController<PendenzDetail> controller = Robolectric.buildActivity(PendenzDetail.class, next).setup();
        PendenzDetail detail = controller.get();
        DetailsFragment details = (DetailsFragment) detail.findFragment(0);
        details.bezeichnung.setText("Geländer Bergstation befestigen");
        details.hilfetext.setText("Zwei Schrauben fehlen.");

        // the component from the tree: Talstation
        details.komponenteText.getRootView().findViewById(R.id.pendenz_komponente).performClick();
        // The component screen is started for a result, which is handed back by hand below.
        Intent choose = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(PendenzKomponentenwahl.class.getName(), choose.getComponent().getClassName());
        PendenzKomponentenwahl wahl = open(PendenzKomponentenwahl.class, choose);
        // Sync job 15 fills the component tree of the choice screen.
        runSync(syncRequest(15));
        TreeFragment tree = (TreeFragment) wahl.getSupportFragmentManager().findFragmentByTag("TreeFragment");
        AnlageKnoten talstation = null;
        // Picks the tree node with server ID 103; if none exists, talstation stays null.
        for (AnlageKnoten k : tree.nodes) if (k.getIdAnlageknotenSambesi() == 103) talstation = k;
        tree.open(talstation);
        // Delivers the choice screen's result code and intent to the detail, as the framework
        // would on return.
        shadowOf(detail).receiveResult(choose, shadowOf(wahl).getResultCode(), shadowOf(wahl).getResultIntent());
        assertEquals(103, details.knotenId);

        // a scanned sticker changes it: Getriebe
        controller.newIntent(NfcKnotenAbschlussJobsTest.tagScan("04B7C8D9E0F112"));
        // The tag is resolved after the intent is delivered, so the test waits for knotenId to
        // become 102 instead of asserting at once.
        waitFor("the tag's component", () -> details.knotenId == 102);

        takePhoto(detail);
        // The photo is listed as one document on the documents tab.
        assertEquals(1, ((DokumentListFragment3) detail.findFragment(1)).dokumente.size());

        shadowOf(detail).clickMenuItem(R.id.menu_uebernehmen);
        assertTrue(detail.isFinishing());
        // The saved Pendenz carries the tag's component 102, not the tree's 103, and is flagged
        // sync_new_pendenz=1.
        assertEquals(1, count("aufgaben", "bezeichnung=? AND sync_new_pendenz=1 AND sync=0 AND status=2 AND jobstrategietyp=4"
                + " AND id_anlage_sambesi=100 AND id_anlageknoten_sambesi=102", "Geländer Bergstation befestigen"));
        // The photo is stored as one document pending upload, assigned to a task.
        assertEquals(1, count("dokumente d JOIN dokumente_zuweisung z ON z.id_dokument=d._id", "d.sync=1 AND z.id_aufgabe>0"));

        // Sync job 3 uploads the new Pendenz with its document.
        runSync(syncRequest(3));
        JsonObject job = jobOnServer("Geländer Bergstation befestigen");
        assertTrue("the server holds the new Pendenz", job != null);
        assertEquals(102, job.get("AnlageKnoten_ID").getAsLong());
        assertEquals("Zwei Schrauben fehlen.", job.get("Hilfetext").getAsString());
        assertEquals(1, documentsOnServer(2, job.get("Job_ID").getAsLong()).size());
        // After the upload no task is still flagged as a new Pendenz.
        assertEquals(0, count("aufgaben", "sync_new_pendenz=1"));

        runSync(pendenzenRequest(open));
        assertTrue(openRows(open).toString(), openRows(open).contains("Geländer Bergstation befestigen"));
    }

    /** The server's executions of the job with this name. */
    private List<JsonObject> executionsOnServer(String name) {
        // Collects deep copies of the server's executions with this name; entries without
        // Bezeichnung are skipped.
        List<JsonObject> found = new ArrayList<>();
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("Ausfuehrungen")) {
                JsonObject x = e.getAsJsonObject();
                if (x.has("Bezeichnung") && name.equals(x.get("Bezeichnung").getAsString())) found.add(x.deepCopy());
            }
        }
        return found;
    }

    @Test
    public void workDoneOnTheSpotIsRecordedUploadedAndShownInTheHistory() {
        PendenzenUebersicht screen = openPendenzen();
        runSync(pendenzenRequest(openPage(screen)));
        // The secondary button opens the screen for recording work done on the spot.
        openPage(screen).secondaryFab.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PendenzDurchfuehren.class.getName(), next.getComponent().getClassName());
        PendenzDurchfuehren execute = open(PendenzDurchfuehren.class, next);
        DetailsFragment details = (DetailsFragment) execute.getFragmentAt(0);
        details.bezeichnung.setText("Kabelkanal provisorisch abgedeckt");
        execute.statusGroup.check(R.id.durchfuehren_nicht_ok);
        execute.bemerkungen.setText("Abdeckung bestellt");
        takePhoto(execute);
        shadowOf(execute).clickMenuItem(R.id.durchfuehren_speichern);
        assertTrue(execute.isFinishing());
        // The execution is stored as a task flagged both for sync and as a new Pendenz, with a
        // positive execution time.
        assertEquals(1, count("aufgaben", "bezeichnung=? AND sync=1 AND sync_new_pendenz=1 AND status=6 AND ausgefuehrt_am>0"
                + " AND id_anlage_sambesi=100", "Kabelkanal provisorisch abgedeckt"));

        runSync(syncRequest(3));
        List<JsonObject> done = executionsOnServer("Kabelkanal provisorisch abgedeckt");
        assertEquals(1, done.size());
        assertEquals(6, done.get(0).get("Status").getAsInt());
        assertEquals("Abdeckung bestellt", done.get(0).get("Bemerkungen").getAsString());
        // AusgefuehrtAm is in Unix seconds, so the current time is divided by 1000; any value
        // within 600 seconds counts as now.
        assertTrue("executed now", Math.abs(done.get(0).get("AusgefuehrtAm").getAsLong() - System.currentTimeMillis() / 1000) < 600);
        // Neither flag is left on any task after the upload.
        assertEquals(0, count("aufgaben", "sync=1 OR sync_new_pendenz=1"));
        // The photo hangs on the server execution's JobAusgefuehrt_ID.
        assertEquals(1, documentsOnServer(3, done.get(0).get("JobAusgefuehrt_ID").getAsLong()).size());

        runSync(historyRequest(historyPage(screen)));
        assertEquals("the newest first", "Kabelkanal provisorisch abgedeckt", historyRows(historyPage(screen)).get(0));
    }

    // ---------------------------------------------------------------- rules

    /** Chooses the spinner entry of this Teilgebiet type (1 all Anlagen, 2 a Teilgebiet, 3 the current Anlage). */
    private static void chooseArea(PendenzenUebersicht screen, int typ) {
        // Checks every spinner entry; if several have this type, the last one is selected. Idling
        // afterwards lets the selection listener run.
        for (int i = 0; i < screen.teilgebietSpinner.getCount(); i++) {
            if (((TeilgebietItem) screen.teilgebietSpinner.getItemAtPosition(i)).getTeilgebietTyp() == typ) {
                screen.teilgebietSpinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the open page's filter dialog, sets its three boxes and presses OK. */
    private static void filterOpenPage(PendenzenUebersicht screen, boolean nonDueState, boolean eventBased) {
        // The pager is set to page 0 first so the menu's filter applies to the open page.
        screen.viewPager.setCurrentItem(0);
        assertTrue("the filter of the screen's menu", screen.optionsMenu.performIdentifierAction(R.id.menu_filter, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.checkbox_nicht_faellige_zustandsorientierte)).setChecked(nonDueState);
        ((CheckBox) dialog.findViewById(R.id.checkbox_nicht_faellige_zeit_zustandsorientierte)).setChecked(false);
        ((CheckBox) dialog.findViewById(R.id.checkbox_ereignisorientierte)).setChecked(eventBased);
        dialog.findViewById(R.id.dialog_button_ok).performClick();
    }

    @Test
    public void theOpenPageListsDuePendenzenAndNonDueOrEventBasedOnesOnlyWhenItsFilterAsks() {
        // Two days from now in Unix seconds, 2 x 86400 added to the current second.
        long inTwoDays = System.currentTimeMillis() / 1000 + 2 * 86400;
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("Aufgaben"))  // the state-oriented reading is not due yet
                if (e.getAsJsonObject().get("Job_ID").getAsInt() == 1003) e.getAsJsonObject().addProperty("FaelligAm", inTwoDays);
        }
        PendenzenUebersicht screen = openPendenzen();
        // All Anlagen, so the Pendenz of the other Anlage is listed too.
        chooseArea(screen, TeilgebietItem.TeilgebietTypAlleAnlagen);
        TaskListFragment open = openPage(screen);
        runSync(pendenzenRequest(open));
        // With the default filter only due Pendenzen appear: neither the not-yet-due reading nor
        // the event-based one.
        List<String> due = openRows(open);
        assertTrue(due.toString(), due.containsAll(List.of("Getriebeöl wechseln", "Abdeckung Kabelkanal ersetzen", "Bügel 12 ersetzen")));
        assertFalse(due.contains("Betriebsstunden Antrieb ablesen"));
        assertFalse(due.contains("Kontrolle nach Sturm"));

        // Non-due state-oriented on, event-based off: the reading appears, the event-based one
        // does not.
        filterOpenPage(screen, true, false);
        runSync(pendenzenRequest(open));
        assertTrue(openRows(open).contains("Betriebsstunden Antrieb ablesen"));
        assertFalse(openRows(open).contains("Kontrolle nach Sturm"));

        // And the reverse: event-based on, non-due off.
        filterOpenPage(screen, false, true);
        runSync(pendenzenRequest(open));
        assertTrue(openRows(open).contains("Kontrolle nach Sturm"));
        assertFalse(openRows(open).contains("Betriebsstunden Antrieb ablesen"));
    }

    @Test
    public void theHistoryDateFilterKeepsOnlyExecutionsInTheChosenPeriod() {
        PendenzenUebersicht screen = openPendenzen();
        PendenzenHistorieFragment history = historyPage(screen);
        runSync(historyRequest(history));
        assertEquals(List.of("Notausgang beschildern", "Betriebsstunden Antrieb ablesen"), historyRows(history));

        // Sets the pager to the history before opening the filter.
        screen.viewPager.setCurrentItem(1);
        assertTrue("the filter of the screen's menu", screen.optionsMenu.performIdentifierAction(R.id.menu_filter, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the radio the user reads as "Zeitraum"
        RadioButton first = dialog.findViewById(R.id.FilterTeilAlle);
        // Takes whichever of the two radios is labelled "Zeitraum", checking the first one's text
        // rather than relying on its id.
        RadioButton period = "Zeitraum".contentEquals(first.getText()) ? first : dialog.findViewById(R.id.FilterTeilnutzen);
        period.setChecked(true);
        // The date rows are shown only once the period radio is checked.
        assertTrue("the period's dates are shown", dialog.findViewById(R.id.FilterVonRow).isShown());
        // from three days ago
        dialog.findViewById(R.id.BtnFilterAdd).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate from = LocalDate.now().minusDays(3);
        // Months in DatePickerDialog are zero-based, hence the minus one.
        picker.updateDate(from.getYear(), from.getMonthValue() - 1, from.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's OK applies the period to the history page.
        dialog.findViewById(R.id.DummyPendOK).performClick();

        assertFalse(history.isZeitraumFilterAlle);
        runSync(historyRequest(history));
        // Only the execution within the last three days is left.
        assertEquals(List.of("Notausgang beschildern"), historyRows(history));
    }

    @Test
    public void theHistoryGroupsAnExecutionOverSixMonthsOld() {
        // Six months and two days back, safely past the six-month boundary.
        LocalDateTime executed = LocalDateTime.now().minusMonths(6).minusDays(2);
        synchronized (server) {  // a copy of the seed's first execution, done 6 months and 2 days ago
            JsonArray done = server.data().getAsJsonArray("Ausfuehrungen");
            // Copy of the seed's first execution with a new ID and name, so it shows up as a
            // separate row.
            JsonObject old = done.get(0).getAsJsonObject().deepCopy();
            old.addProperty("JobAusgefuehrt_ID", 4100);
            old.addProperty("Bezeichnung", "Seil vermessen");
            // Stored as Unix seconds of the device's default zone.
            old.addProperty("AusgefuehrtAm", executed.atZone(ZoneId.systemDefault()).toEpochSecond());
            done.add(old);
        }
        PendenzenUebersicht screen = openPendenzen();
        PendenzenHistorieFragment history = historyPage(screen);
        runSync(historyRequest(history));
        assertTrue(historyRows(history).toString(), historyRows(history).contains("Seil vermessen"));

        String group = null;
        ListAdapter rows = history.listView.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            TreeNode2 node = (TreeNode2) rows.getItem(i);
            // The row's parent node title is the group label the history places it under.
            if (node.type == 1 && "Seil vermessen".equals(((AnlageKnotenHistorie) node.data).getJobbezeichnung())) group = node.parent.title;
        }
        // from early July to December the execution falls in this year; earlier in the year, in the year before
        assertEquals(executed.getYear() == LocalDate.now().getYear()
                ? screen.getString(R.string.zeitraum_mehr_als_6_monate) : String.valueOf(executed.getYear()), group);
    }

    @Test
    public void aPendenzWithoutNameOrDueBeforeItsStartIsNotSaved() {
        PendenzenUebersicht screen = openPendenzen();
        runSync(pendenzenRequest(openPage(screen)));
        openPage(screen).primaryFab.performClick();
        PendenzDetail detail = open(PendenzDetail.class, shadowOf(screen).getNextStartedActivity());
        DetailsFragment details = (DetailsFragment) detail.findFragment(0);

        // Saving without a name shows a message and keeps the screen open.
        shadowOf(detail).clickMenuItem(R.id.menu_uebernehmen);
        assertFalse(detail.isFinishing());
        assertTrue(dialogText(), dialogText().contains(detail.getString(R.string.pendenz_bezeichnung_fehlt)));

        details.bezeichnung.setText("Seil prüfen");
        // A due date one day before the start date is set directly on the fragment.
        details.dueDate = new DetailsFragment.DateValue(details.startDate.day.minusDays(1));
        shadowOf(detail).clickMenuItem(R.id.menu_uebernehmen);
        assertFalse(detail.isFinishing());
        assertTrue(dialogText(), dialogText().contains(detail.getString(R.string.pendenz_faellig_vor_beginn)));
        // Neither attempt stored a new Pendenz.
        assertEquals(0, count("aufgaben", "sync_new_pendenz=1"));
    }

    @Test
    public void aPendenzReportedNotOkAsksForAFollowUpMassnahmeThatIsSentAfterItsOrigin() {
        synchronized (server) {  // the Pendenz plans the oil that job 1002 plans (the seed lists jobs 1000-1004 first)
            JsonArray jobs = server.data().getAsJsonArray("Aufgaben");
            // Appends a copy of the first spare part of the third seeded job to the fifth job's
            // parts.
            jobs.get(4).getAsJsonObject().getAsJsonArray("Ersatzteile").add(jobs.get(2).getAsJsonObject().getAsJsonArray("Ersatzteile").get(0).deepCopy());
        }
        PendenzenUebersicht screen = openPendenzen();
        runSync(syncRequest(7));  // the tasks of the Anlage, as the checklists fetch them: the Pendenz is stored too
        TaskListFragment open = openPage(screen);
        runSync(pendenzenRequest(open));
        ListAdapter rows = open.listView.getAdapter();
        // Clicks the row of "Abdeckung Kabelkanal ersetzen", which opens the task execution
        // screen.
        for (int i = 0; i < rows.getCount(); i++) {
            TreeNode2 node = (TreeNode2) rows.getItem(i);
            if (node.type == 6 && "Abdeckung Kabelkanal ersetzen".equals(((Aufgabe) node.data).getBezeichnung())) {
                open.listView.performItemClick(null, i, i);
            }
        }
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AufgabenDetail.class.getName(), next.getComponent().getClassName());
        AufgabenDetail execute = open(AufgabenDetail.class, next);
        // Switches to the parts tab and idles so its fragment is created before it is looked up.
        execute.viewPager.setCurrentItem(execute.getTabIndex(3));
        shadowOf(Looper.getMainLooper()).idle();
        ErsatzteilFragment parts = (ErsatzteilFragment) execute.getFragmentAt(execute.getTabIndex(3));
        ((EditText) parts.listView.getAdapter().getView(0, null, parts.listView).findViewById(R.id.ersatzteil_aufgabe_menge)).setText("3");
        TaskDetailFragment task = (TaskDetailFragment) execute.getFragmentAt(execute.getTabIndex(1));
        task.notOkRadio.setChecked(true);
        task.remarksInput.setText("Abdeckung gebrochen");
        shadowOf(execute).clickMenuItem(R.id.menu_speichern);
        // Saving a Not OK result shows a question; the positive answer starts the Massnahme
        // screen.
        AlertDialog ask = messageDialog();
        assertTrue("asks for a Massnahme", ask != null);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent followUp = shadowOf(execute).getNextStartedActivity();
        assertEquals(PendenzDetail.class.getName(), followUp.getComponent().getClassName());

        PendenzDetail massnahme = open(PendenzDetail.class, followUp);
        DetailsFragment details = (DetailsFragment) massnahme.findFragment(0);
        // The Massnahme comes prefilled with the origin's component 103.
        assertEquals(103, details.knotenId);
        details.bezeichnung.setText("Abdeckung Kabelkanal neu bestellen");
        shadowOf(massnahme).clickMenuItem(R.id.menu_uebernehmen);
        // The Massnahme is stored with strategy type 5 and points to job 1004 as its origin.
        assertEquals(1, count("aufgaben", "bezeichnung=? AND jobstrategietyp=5 AND sync_new_pendenz=1 AND folgeaufgabeVonSambesiID=1004",
                "Abdeckung Kabelkanal neu bestellen"));
        // The origin job is stored with status 11.
        assertEquals(1, count("aufgaben", "id_job_sambesi=1004 AND status=11"));

        // One run of sync job 3 sends both the Massnahme and the origin's execution.
        runSync(syncRequest(3));
        JsonObject job = jobOnServer("Abdeckung Kabelkanal neu bestellen");
        assertTrue("the server holds the Massnahme", job != null);
        assertEquals(5, job.get("JobStrategieTyp_ID").getAsInt());
        assertEquals(1004, job.get("FolgeaufgabeVon_ID").getAsInt());
        List<JsonObject> done = executionsOnServer("Abdeckung Kabelkanal ersetzen");
        assertEquals(1, done.size());
        // The execution reports the entered quantity, 3.0, as the first part's effective amount.
        assertEquals(3.0, done.get(0).getAsJsonArray("Ersatzteile").get(0).getAsJsonObject().get("EffektiveMenge").getAsDouble(), 0.0);
    }

    @Test
    public void aTeilgebietListsOnlyItsPendenzenAndOffersNoNewPendenzForIt() {
        PendenzenUebersicht screen = openPendenzen();
        TaskListFragment open = openPage(screen);
        runSync(pendenzenRequest(open));
        // The button is offered while the area is the current Anlage.
        assertTrue("new Pendenz at the current Anlage", open.primaryFab.isOrWillBeShown());
        for (int i = 0; i < screen.teilgebietSpinner.getCount(); i++) {
            TeilgebietItem item = (TeilgebietItem) screen.teilgebietSpinner.getItemAtPosition(i);
            if ("Skigebiet Süd".equals(item.getTeilgebietBezeichnung())) {
                screen.teilgebietSpinner.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen Teilgebiet's name becomes the action bar subtitle.
        assertEquals("Skigebiet Süd", screen.getSupportActionBar().getSubtitle().toString());
        runSync(pendenzenRequest(open));
        // Only the Pendenz of that Teilgebiet is listed.
        assertEquals(List.of("Bügel 12 ersetzen"), openRows(open));
        // Both buttons are hidden or on their way out while a Teilgebiet is chosen.
        assertTrue("no new Pendenz for a whole Teilgebiet", open.primaryFab.isOrWillBeHidden() && open.secondaryFab.isOrWillBeHidden());
    }

    @Test
    public void theSearchFiltersBothPages() {
        PendenzenUebersicht screen = openPendenzen();
        TaskListFragment open = openPage(screen);
        PendenzenHistorieFragment history = historyPage(screen);
        runSync(pendenzenRequest(open));
        runSync(historyRequest(history));
        // The search field is the action view of the menu's search item; setQuery with false only
        // types the text and does not submit it.
        SearchView search = (SearchView) screen.optionsMenu.findItem(R.id.pendenzen_suchen).getActionView();
        search.setQuery("Betriebsstunden", false);
        // Each page's filtered result is polled through waitFor instead of being asserted at once.
        waitFor("the filtered history", () -> historyRows(history).equals(List.of("Betriebsstunden Antrieb ablesen")));
        waitFor("the filtered open page", () -> !openRows(open).contains("Getriebeöl wechseln"));
    }

    @Test
    public void aNewPendenzTheServerAnswersWithTextStaysNewAndTheNextIsStillUploaded() {
        PendenzenUebersicht screen = openPendenzen();
        runSync(pendenzenRequest(openPage(screen)));
        // Two Pendenzen are created one after another through the same button and save.
        for (String name : new String[] {"Seil prüfen", "Rolle schmieren"}) {
            openPage(screen).primaryFab.performClick();
            PendenzDetail detail = open(PendenzDetail.class, shadowOf(screen).getNextStartedActivity());
            ((DetailsFragment) detail.findFragment(0)).bezeichnung.setText(name);
            shadowOf(detail).clickMenuItem(R.id.menu_uebernehmen);
        }
        // Only the next post of a Pendenz gets a text answer, so only the first upload fails.
        server.answerNextPost("Pendenz", "Fehler");
        runSync(syncRequest(3));
        // The failed Pendenz stays flagged as new, ready for a later sync.
        assertEquals(1, count("aufgaben", "bezeichnung=? AND sync_new_pendenz=1", "Seil prüfen"));
        // The failure does not stop the upload of the following Pendenz in the same run.
        assertTrue("the second Pendenz reached the server", jobOnServer("Rolle schmieren") != null);
    }
}
