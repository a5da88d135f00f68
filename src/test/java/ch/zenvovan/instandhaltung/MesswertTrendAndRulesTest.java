/*
 * Tests the rules behind the Instandhaltung screens, partly through the screens and partly by
 * calling adapters, comparators, the DAO and the static row builders directly. The screen tests
 * take the path login, Anlage 100, checklist overview, task list, task detail; tap finds rows by
 * label, and downloads run by type. The other tests build Messwert, Aufgabe and Checkliste objects
 * with small factory helpers. They check the value, icon or text each row shows, or the order a
 * sort gives, so every expected order can be traced from the values set in that test.
 */
package ch.zenvovan.instandhaltung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ch.zenvovan.R;
import ch.zenvovan.core.CoreTestSupport;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Checkliste;
import ch.zenvovan.model.JobProzess;
import ch.zenvovan.model.Messwert;
import ch.zenvovan.model.enums.EAufgabenSortierung;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.helper.AufgabenGruppierungListPreference;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AufgabeComparator;
import unnamed.AufgabeComparator2;
import unnamed.AufgabeDao;
import unnamed.DatabaseHelper;
import unnamed.DueDateComparator;
import unnamed.MesswertAdapter;
import unnamed.MesswertComparator;
import unnamed.MesswertFragment;
import unnamed.SortComparator;
import unnamed.SortComparator2;
import unnamed.TaskDetailFragment;
import unnamed.TaskFilter;
import unnamed.TreeNode2;

/**
 * The trend of a measured value: the deltas of its earlier readings, DownloadType 45 and the
 * rules the Instandhaltung jobs rest on: limit checks of measured values, the checklist filter,
 * what saving a task asks, and the sort orders, groupings and filters of task lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MesswertTrendAndRulesTest extends CoreTestSupport {

    // ---- the path from the start ----

    /** Login, module Instandhaltung, Anlage 100; returns the checklist overview the Anlage choice opens. */
    private ChecklistenUebersicht checklistsOfTheAnlage() {
        // Starts from a fresh login on every call.
        ModulUebersicht modules = open(ModulUebersicht.class, loginClassic(startLogin(), "admin", "admin123"));
        return open(ChecklistenUebersicht.class, chooseAnlage(modules, ESambesiModul.ModulInstandhaltung, 100));
    }

    /** Taps the row whose label (checklist or task name) is this one and opens the screen it starts. */
    private static <T extends android.app.Activity> T tap(android.app.Activity screen, ListView list,
            Function<TreeNode2, String> label, String name, Class<T> next) {
        // Idles the main looper first so rows filled by posted work exist. Every row whose label
        // matches is clicked, and the first started activity must be of the expected class.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(label.apply((TreeNode2) adapter.getItem(i)))) {
                list.performItemClick(null, i, i);
            }
        }
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return open(next, intent);
    }

    /**
     * Only nodes of type 1 carry a Checkliste. For other nodes the label is null, which tap never
     * matches because it calls name.equals.
     */
    private static String checklistName(TreeNode2 node) {
        return node.type == 1 ? ((Checkliste) node.data).getChecklistenBezeichnung() : null;
    }

    /**
     * Only nodes of type 6 carry an Aufgabe; any other node gets a null label and is never tapped.
     */
    private static String taskName(TreeNode2 node) {
        return node.type == 6 ? ((Aufgabe) node.data).getBezeichnung() : null;
    }

    /** The measured-values tab of a task's detail screen. */
    private static MesswertFragment measuredValues(AufgabenDetail detail) {
        // The page must be current and the looper idled before the fragment of tab 2 exists to be
        // fetched.
        detail.viewPager.setCurrentItem(detail.getTabIndex(2));
        shadowOf(Looper.getMainLooper()).idle();
        return (MesswertFragment) detail.getFragmentAt(detail.getTabIndex(2));
    }

    private static String lastValueText(MesswertFragment values, int row) {
        // Builds a new row view from the adapter, so the text reflects the Messwert's current
        // state.
        View view = values.listView.getAdapter().getView(row, null, values.listView);
        return ((TextView) view.findViewById(R.id.messwert_letzter)).getText().toString();
    }

    @Test
    public void theTrendOfAMeasuredValueShowsTheDeltaOfItsEarlierReadings() {
        ChecklistenUebersicht checklists = checklistsOfTheAnlage();
        shadowOf(checklists).clickMenuItem(R.id.checklisten_filter_prev_next);
        runSync(syncRequest(7));
        AufgabenUebersicht tasks = tap(checklists, checklists.listView, MesswertTrendAndRulesTest::checklistName,
                "Wochenkontrolle", AufgabenUebersicht.class);
        AufgabenDetail detail = tap(tasks, tasks.listView, MesswertTrendAndRulesTest::taskName,
                "Bremsbeläge messen", AufgabenDetail.class);

        MesswertFragment values = measuredValues(detail);
        // Opening the tab alone starts the trend fetch; until it arrives, the row shows just the
        // last reading.
        assertTrue("the trend is being fetched", values.swipeRefresh.isRefreshing());
        assertEquals("Letzter Messwert: 11.5", lastValueText(values, 0));

        // the fragment enqueued DownloadType 45 with the task's job id; the service runs it
        runSync(syncRequest(45).putExtra("JobID", values.aufgabe.getIdJob()));

        // The deltas request carries the job id of the opened task, 1007.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.endsWith("/json/MesswertDeltas?jobID=1007")));
        // readings 12.0 mm and then 11.5 mm: the lining wore by 0.5 mm
        assertEquals("Letzter Messwert: 11.5 / Δ -0.5", lastValueText(values, 0));
        // Once the trend arrives the refresh indicator stops. The value field stays empty because
        // the earlier reading is only shown as text.
        assertFalse(values.swipeRefresh.isRefreshing());
        assertTrue("the trend is shown, not entered", ((EditText) values.listView.getAdapter()
                .getView(0, null, values.listView).findViewById(R.id.edit_messwert)).getText().toString().isEmpty());
    }

    // ---- limit checks of measured values ----

    private static Messwert messwert(Double min, Double warnMin, Double warnMax, Double max, Double soll) {
        // Limits are passed in the order minimum, lower warning, upper warning, maximum, set
        // value. A null leaves that limit unset, which lets the cases below test partial limits.
        Messwert m = new Messwert();
        m.setBezeichnung("Wert");
        m.setGrenzwertMin(min);
        m.setGrenzwertWarnungMin(warnMin);
        m.setGrenzwertWarnungMax(warnMax);
        m.setGrenzwertMax(max);
        m.setSollwert(soll);
        return m;
    }

    /** The rating the status icon shows: ok, warnung, grenzwert, unbekannt, or the resource it was left at. */
    private String rating(ImageView icon) {
        // An ImageView keeps no resource id, so the shown bitmap is compared pixel by pixel with
        // each candidate drawable, decoded anew. An icon that matches none gives other.
        Bitmap shown = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        String[] names = {"ok", "warnung", "grenzwert", "unbekannt"};
        int[] ids = {R.drawable.ic_messwert_ok, R.drawable.ic_messwert_ueber_warnwert,
                R.drawable.ic_messwert_ueber_grenzwert, R.drawable.ic_unbekannt};
        for (int i = 0; i < ids.length; i++) {
            if (shown.sameAs(BitmapFactory.decodeResource(app.getResources(), ids[i]))) {
                return names[i];
            }
        }
        return "other";
    }

    @Test
    public void measuredValuesAreRatedAgainstTheirLimitsWhileTyped() {
        // Rows need a themed context to inflate. Each row is built once and kept, so the cases
        // drive the text watchers that getView attached.
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);
        Messwert bremsweg = messwert(1.5, 2.0, 3.5, 4.0, 2.8);
        Messwert oel = messwert(55.0, null, null, 62.0, 60.0);
        Messwert stunden = messwert(null, null, 15000.0, 16000.0, null);
        Messwert frei = messwert(null, null, null, null, null);
        List<Messwert> items = new ArrayList<>(Arrays.asList(bremsweg, oel, stunden, frei));
        MesswertAdapter adapter = new MesswertAdapter(context, items, true, true, false);
        ListView parent = new ListView(context);
        View[] rows = new View[items.size()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = adapter.getView(i, null, parent);
        }
        // row, input, value taken, limit exceeded, rating
        Object[][] cases = {
                {0, "2,8", 2.8, false, "ok"},           // comma as decimal separator, between the warnings
                {0, "3.5", 3.5, true, "warnung"},       // exactly at the upper warning limit
                {0, "4", 4.0, true, "grenzwert"},       // exactly at the maximum
                {0, "1.8", 1.8, true, "warnung"},       // between minimum and lower warning
                {0, "1.5", 1.5, true, "grenzwert"},     // exactly at the minimum
                {1, "60", 60.0, false, "ok"},           // only minimum and maximum
                {1, "62", 62.0, true, "grenzwert"},
                {1, "55", 55.0, true, "grenzwert"},
                {2, "12000", 12000.0, false, "ok"},     // only upper limits
                {3, "7", 7.0, false, "unbekannt"},      // no limits at all
        };
        // Each case types into its row's input and checks the parsed value, the exceedance flag
        // and the status icon. Row 0 has limits 1.5, 2.0, 3.5 and 4.0: 2.8 lies strictly inside,
        // and every boundary counts as exceeded, with 3.5 and 1.8 rated warning and 4 and 1.5
        // rated limit.
        for (Object[] c : cases) {
            View row = rows[(int) c[0]];
            Messwert m = items.get((int) c[0]);
            ((EditText) row.findViewById(R.id.edit_messwert)).setText((String) c[1]);
            String what = "input " + c[1] + " on row " + c[0];
            assertEquals(what, (Double) c[2], m.getMesswertValue(), 0.0);
            assertEquals(what, c[3], m.isGrenzwertUeberschreitung());
            assertEquals(what, c[4], rating(row.findViewById(R.id.messwert_status)));
        }

        // 4.2 exceeds the maximum 4.0. Appending a letter is undone, so the text and value stay
        // 4.2. A lone minus is kept as text without changing the value, and emptying the field
        // clears both value and flag.
        EditText input = rows[0].findViewById(R.id.edit_messwert);
        input.setText("4.2");
        assertTrue(bremsweg.isGrenzwertUeberschreitung());
        input.setText("4.2x");
        assertEquals("a non-numeric input falls back to the last number", "4.2", input.getText().toString());
        assertEquals(4.2, bremsweg.getMesswertValue(), 0.0);
        assertTrue(bremsweg.isGrenzwertUeberschreitung());
        input.setText("-");
        assertEquals("a lone sign is a number being typed", "-", input.getText().toString());
        assertEquals(4.2, bremsweg.getMesswertValue(), 0.0);
        input.setText("");
        assertNull("an emptied input clears the value", bremsweg.getMesswertValue());
        assertFalse("and its exceedance", bremsweg.isGrenzwertUeberschreitung());
    }

    // ---- which checklists are shown ----

    @Test
    public void theChecklistFilterAsksForTheChosenChecklistsAndOnlyDueTasksCountAsDue() {
        // Each stored filter value maps to the boolean that loadSettings derives:
        // aktuelleInklPrevAndNext turns previous-and-next on, aktuelle turns it off.
        String[][] settings = {{"aktuelleInklPrevAndNext", "true"}, {"aktuelle", "false"}};
        for (String[] s : settings) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("checklisten_filter", s[0]).commit();
            app.loadSettings(app);
            assertEquals(s[0], Boolean.parseBoolean(s[1]), app.showPrevAndNextChecklists);
        }

        ChecklistenUebersicht checklists = checklistsOfTheAnlage();
        shadowOf(checklists).clickMenuItem(R.id.checklisten_filter_prev_next);
        runSync(syncRequest(7));
        // the next week's checklist: its one task is open and due only in seven days
        assertEquals("1 offen, 0 erledigt, 0 fällig", counters(checklists.listView, "Wochenkontrolle"));

        // The menu choice stores aktuelle in the preference. requests is cleared, so the checks
        // below see only the next download, which must use the current-only endpoint for Anlage
        // 100.
        shadowOf(checklists).clickMenuItem(R.id.checklisten_filter_aktuelle);
        assertEquals("aktuelle", PreferenceManager.getDefaultSharedPreferences(app).getString("checklisten_filter", null));
        requests.clear();
        runSync(syncRequest(7));
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/json/ChecklistenAktuelle?anlageid=100")));
        assertFalse(requests.toString(), requests.stream().anyMatch(r -> r.contains("InklPrevAndNext")));
    }

    /** The task counters the checklist row of this name shows. */
    private static String counters(ListView list, String name) {
        // Returns the counter text of the first checklist row with this name, or null when none
        // matches. The looper is idled first so posted list updates apply.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(checklistName((TreeNode2) list.getAdapter().getItem(i)))) {
                View row = list.getAdapter().getView(i, null, list);
                return ((TextView) row.findViewById(R.id.checkliste_aufgaben)).getText().toString();
            }
        }
        return null;
    }

    // ---- what saving a task asks (not OK asking for a Massnahme: PendenzenJobsTest) ----

    @Test
    public void okBeyondALimitAsksForARemarkAndNotExecutedAsksNothing() {
        ChecklistenUebersicht checklists = checklistsOfTheAnlage();
        runSync(syncRequest(7));
        AufgabenUebersicht tasks = tap(checklists, checklists.listView, MesswertTrendAndRulesTest::checklistName,
                "Tageskontrolle", AufgabenUebersicht.class);

        AufgabenDetail other = tap(tasks, tasks.listView, MesswertTrendAndRulesTest::taskName,
                "Bremsweg messen", AufgabenDetail.class);
        // The first row of tab 2 is built with a new ListView as parent. 4.2 is typed in, beyond
        // Bremsweg's limit, then the task is marked OK and saved.
        EditText value = measuredValues(other).listView.getAdapter().getView(0, null, new ListView(other)).findViewById(R.id.edit_messwert);
        value.setText("4.2");
        TaskDetailFragment otherTask = (TaskDetailFragment) other.getFragmentAt(other.getTabIndex(1));
        otherTask.okRadio.setChecked(true);
        shadowOf(other).clickMenuItem(R.id.menu_speichern);
        assertEquals("OK beyond a limit without a remark asks first",
                app.getString(R.string.messwert_grenzwert_ohne_bemerkung), dialogText());
        // The negative button cancels and keeps the screen open for a remark. Saving again as not
        // executed shows no new dialog, so messageDialog still returns the same one, and the
        // screen finishes without starting another.
        AlertDialog limit = messageDialog();
        limit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(other.isFinishing());
        otherTask.notDoneRadio.setChecked(true);
        shadowOf(other).clickMenuItem(R.id.menu_speichern);
        assertSame("not executed asks nothing", limit, messageDialog());
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    // ---- sort orders ----

    private static Aufgabe aufgabe(String name, int reihenfolge, String knoten, String job) {
        // Shorthand for a task with an empty Anlage name.
        return aufgabe(name, reihenfolge, knoten, job, "");
    }

    /** A task as the server sends it (the Anlage name has no setter). */
    private static Aufgabe aufgabe(String name, int reihenfolge, String knoten, String job, String anlage) {
        // The JSON sets only AnlageName; the setters fill in the rest. Anlage id 100 matches the
        // id the DAO queries below ask for.
        Aufgabe a = new Gson().fromJson("{\"AnlageName\":\"" + anlage + "\"}", Aufgabe.class);
        a.setBezeichnung(name);
        a.setReihenfolge(reihenfolge);
        a.setSortKnotenNummer(knoten);
        a.setSortJobNumber(job);
        a.setIdAnlage(100);
        return a;
    }

    private static List<String> order(List<Aufgabe> list) {
        List<String> names = new ArrayList<>();
        for (Aufgabe a : list) names.add(a.getBezeichnung());
        return names;
    }

    private static List<String> sorted(java.util.Comparator<Object> comparator, Aufgabe... aufgaben) {
        // The arguments are reversed before sorting, so a comparator that leaves the order
        // unchanged cannot pass. List.sort is stable, so elements that compare equal keep the
        // reversed order.
        List<Aufgabe> list = new ArrayList<>(Arrays.asList(aufgaben));
        java.util.Collections.reverse(list);
        list.sort(comparator);
        return order(list);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tasksAreSortedInTheChosenOrder() {
        // every choice of the grouping setting has its order; anything else is the Reihenfolge
        AufgabenGruppierungListPreference setting = new AufgabenGruppierungListPreference(app);
        List<EAufgabenSortierung> chosen = new ArrayList<>();
        // Maps each entry value of the grouping preference through sortOrderOf, in order.
        // faelligkeit is not among them but still maps, and null falls back to NachReihenfolge.
        for (CharSequence value : setting.getEntryValues()) chosen.add(AufgabenUebersicht.sortOrderOf(value.toString()));
        assertEquals(List.of(EAufgabenSortierung.NachReihenfolge, EAufgabenSortierung.NachAnlagenstruktur,
                EAufgabenSortierung.NachOrt, EAufgabenSortierung.NachJobProzess), chosen);
        assertEquals(EAufgabenSortierung.NachFaelligkeit, AufgabenUebersicht.sortOrderOf("faelligkeit"));
        assertEquals(EAufgabenSortierung.NachReihenfolge, AufgabenUebersicht.sortOrderOf(null));

        // the database returns the tasks of a checklist in that order
        Gson gson = new Gson();
        // The three tasks differ in due date, node number, job number and process, so each order
        // gives a different sequence.
        Aufgabe tor = aufgabe("Tor", 2, "0002", "0001");
        tor.setFaelligAm(3000);
        tor.getJobProzesse().add(gson.fromJson("{\"ID\":2,\"Bezeichnung\":\"schmieren\"}", JobProzess.class));
        Aufgabe achse = aufgabe("Achse", 3, "0001", "0002");
        achse.setFaelligAm(0);
        achse.getJobProzesse().add(gson.fromJson("{\"ID\":1,\"Bezeichnung\":\"Prüfen\"}", JobProzess.class));
        Aufgabe bolzen = aufgabe("Bolzen", 1, "0001", "0001");
        bolzen.setFaelligAm(2000);
        bolzen.getJobProzesse().add(gson.fromJson("{\"ID\":2,\"Bezeichnung\":\"schmieren\"}", JobProzess.class));
        // The tasks are stored through the DAO under checklist 77 with status 2, and each query
        // returns them in the order the database sorts by.
        AufgabeDao dao = AufgabeDao.getInstance((SQLiteDatabase) DatabaseHelper.getInstance(app).database);
        for (Aufgabe a : List.of(tor, achse, bolzen)) {
            a.setIdCheckliste(77);
            a.setStatus(2);
            dao.insertAufgabe(a, true);
        }
        // By due date: Bolzen 2000, then Tor 3000; Achse with 0 counts as having no date and goes
        // last.
        assertEquals("no due date last", List.of("Bolzen", "Tor", "Achse"),
                order(dao.queryAufgaben(100, 77, 0, EAufgabenSortierung.NachFaelligkeit, "admin")));
        // By node then job number: Bolzen 0001/0001, Achse 0001/0002, Tor 0002/0001.
        assertEquals(List.of("Bolzen", "Achse", "Tor"), order(dao.queryAufgaben(100, 77, 0, EAufgabenSortierung.NachAnlagenstruktur, "admin")));
        // Prüfen comes before schmieren, and Bolzen precedes Tor within schmieren.
        assertEquals("processes ignoring case", List.of("Achse", "Bolzen", "Tor"),
                order(dao.queryAufgaben(100, 77, 0, EAufgabenSortierung.NachJobProzess, "admin")));

        // the comparators of the other task lists
        Aufgabe a1 = aufgabe("A1", 2, "0001", "0002", "Sesselbahn");
        Aufgabe a2 = aufgabe("A2", 1, "0002", "0001", "Sesselbahn");
        Aufgabe b = aufgabe("B", 1, "0001", "0001", "Bügellift");
        b.setIdAnlage(200);
        // Bügellift sorts before Sesselbahn, then A2 with Reihenfolge 1 comes before A1 with 2.
        assertEquals("Anlage name, then Reihenfolge", List.of("B", "A2", "A1"), sorted(new AufgabeComparator(), a1, a2, b));
        // B's Anlage 200 comes after 100, and A1 with node 0001 before A2 with 0002.
        assertEquals("Anlage id, then node number", List.of("A1", "A2", "B"), sorted(new AufgabeComparator2(), a1, a2, b));

        // Two checklist tasks with type sort number 1 and one with 2, plus three tasks without a
        // checklist id: dated 5000, undated and dated 4000.
        Aufgabe k1 = aufgabe("Tageskontrolle 2", 2, "0001", "0001");
        k1.setIdCheckliste(10);
        k1.setChecklistenTypSortNr(1);
        Aufgabe k2 = aufgabe("Tageskontrolle 1", 1, "0002", "0001");
        k2.setIdCheckliste(10);
        k2.setChecklistenTypSortNr(1);
        Aufgabe w = aufgabe("Wochenkontrolle", 1, "0001", "0001");
        w.setIdCheckliste(11);
        w.setChecklistenTypSortNr(2);
        Aufgabe spaet = aufgabe("Pendenz spät", 1, "0001", "0001");
        spaet.setFaelligAm(5000);
        Aufgabe offen = aufgabe("Pendenz ohne Termin", 1, "0001", "0001");
        Aufgabe frueh = aufgabe("Pendenz früh", 1, "0001", "0001");
        frueh.setFaelligAm(4000);
        // The checklist tasks come first by type sort number, with Tageskontrolle 1 before 2. The
        // others follow by due date, 4000 then 5000, with the undated one last; DueDateComparator
        // alone gives the same tail.
        assertEquals("checklists by type, Pendenzen after them by due date",
                List.of("Tageskontrolle 1", "Tageskontrolle 2", "Wochenkontrolle", "Pendenz früh", "Pendenz spät", "Pendenz ohne Termin"),
                sorted(new SortComparator(0), k1, k2, w, spaet, offen, frueh));
        assertEquals(List.of("Pendenz früh", "Pendenz spät", "Pendenz ohne Termin"), sorted(new DueDateComparator(), spaet, offen, frueh));

        Aufgabe ohneOrt = aufgabe("ohne Ort", 1, "0001", "0001");
        Aufgabe berg = aufgabe("Berg", 1, "0001", "0001");
        berg.setOrt("bergstation");
        Aufgabe tal = aufgabe("Tal", 1, "0001", "0001");
        tal.setOrt("Talstation");
        // bergstation before Talstation holds only when case is ignored, since lowercase b sorts
        // after uppercase T in plain string order. The task without a place comes last.
        assertEquals("place ignoring case, none last", List.of("Berg", "Tal", "ohne Ort"), sorted(new SortComparator2(1), ohneOrt, tal, berg));

        Messwert m1 = messwert(null, null, null, null, null);
        m1.setReihenfolge(2);
        m1.setBezeichnung("Abrieb");
        Messwert m2 = messwert(null, null, null, null, null);
        m2.setReihenfolge(1);
        m2.setBezeichnung("Zug");
        Messwert m3 = messwert(null, null, null, null, null);
        m3.setReihenfolge(1);
        m3.setBezeichnung("Druck");
        List<Messwert> messwerte = new ArrayList<>(Arrays.asList(m1, m2, m3));
        // Druck and Zug share Reihenfolge 1 and are ordered Druck first; Abrieb with 2 comes last.
        messwerte.sort(new MesswertComparator());
        assertEquals(List.of(m3, m2, m1), messwerte);
    }

    // ---- groupings and what is shown ----

    private static List<String> rows(List<TreeNode2> rows) {
        // Renders nodes as text: tasks and checklists by name, followed by their parent's
        // subtitle. Group rows appear in brackets with their parent's subtitle, and zu is appended
        // when they are collapsed.
        List<String> out = new ArrayList<>();
        for (TreeNode2 n : rows) {
            if (n.data instanceof Aufgabe) {
                out.add(((Aufgabe) n.data).getBezeichnung() + (n.parent == null ? "" : " in " + n.parent.subtitle));
            } else if (n.data instanceof Checkliste) {
                out.add(((Checkliste) n.data).getChecklistenBezeichnung() + (n.parent == null ? "" : " in " + n.parent.subtitle));
            } else {
                out.add("[" + n.subtitle + (n.parent == null ? "" : " in " + n.parent.subtitle) + "]" + (n.expanded ? "" : " zu"));
            }
        }
        return out;
    }

    @Test
    public void tasksAndChecklistsAreGroupedByTheChosenGrouping() {
        // Bremse prüfen has levels 1 and 3 but no level 2, and the Bergstation task has no current
        // process; the expected rows depend on both.
        Aufgabe antrieb = aufgabe("Antrieb prüfen", 1, "0001", "0001");
        antrieb.setLevel1Bezeichnung("Talstation");
        antrieb.setLevel2Bezeichnung("Antrieb");
        antrieb.setOrt("Talstation");
        antrieb.setCurrentJobProzess("Prüfen");
        Aufgabe bremse = aufgabe("Bremse prüfen", 2, "0002", "0001");
        bremse.setLevel1Bezeichnung("Talstation");
        bremse.setLevel3Bezeichnung("Bremse");
        bremse.setCurrentJobProzess("Prüfen");
        Aufgabe bergAntrieb = aufgabe("Umlenkung schmieren", 3, "0003", "0001");
        bergAntrieb.setLevel1Bezeichnung("Bergstation");
        bergAntrieb.setLevel2Bezeichnung("Antrieb");
        bergAntrieb.setOrt("Bergstation");
        List<Aufgabe> tasks = List.of(antrieb, bremse, bergAntrieb);
        HashMap<String, Boolean> states = new HashMap<>();

        // The Antrieb group appears twice, once under each station, and the Bremse group hangs
        // directly under Talstation.
        assertEquals("equal names under different parents stay apart, empty levels are skipped",
                List.of("[Talstation]", "[Antrieb in Talstation]", "Antrieb prüfen in Antrieb", "[Bremse in Talstation]",
                        "Bremse prüfen in Bremse", "[Bergstation]", "[Antrieb in Bergstation]", "Umlenkung schmieren in Antrieb"),
                rows(AufgabenUebersicht.buildRows(tasks, EAufgabenSortierung.NachAnlagenstruktur, states, true)));
        // The state map is keyed by strings such as 1-Prüfen/, and false closes that group. The
        // empty-process group holding the Bergstation task is collapsed as well.
        states.put("1-Prüfen/", false);
        assertEquals("a closed group stays closed, the others follow the default",
                List.of("[Prüfen] zu", "Antrieb prüfen in Prüfen", "Bremse prüfen in Prüfen", "[] zu", "Umlenkung schmieren in "),
                rows(AufgabenUebersicht.buildRows(tasks, EAufgabenSortierung.NachJobProzess, states, false)));

        // the search keeps the groups above a match; the open-tasks filter hides what is executed
        List<TreeNode2> grouped = AufgabenUebersicht.buildRows(tasks, EAufgabenSortierung.NachAnlagenstruktur, states, true);
        // The term matches after trimming and ignoring case, and each match keeps its ancestor
        // groups. An empty term returns an equal list.
        assertEquals(List.of("[Talstation]", "[Bremse in Talstation]", "Bremse prüfen in Bremse"), rows(TaskFilter.filter(grouped, " BREMSE ")));
        assertEquals(grouped, TaskFilter.filter(grouped, ""));
        // The NFC tag is searched too, matched here by a lower-case prefix.
        bergAntrieb.setNfcTag("04A1B2");
        assertEquals(List.of("[Bergstation]", "[Antrieb in Bergstation]", "Umlenkung schmieren in Antrieb"),
                rows(TaskFilter.filter(grouped, "04a1")));
        // Antrieb prüfen has status 2 and no execution date. Bremse prüfen has an execution date,
        // and the Bergstation task has status 3. So with false only Antrieb remains, and with true
        // all three do.
        antrieb.setStatus(2);
        bremse.setStatus(2);
        bremse.setAusgefuehrtAm(1000);
        bergAntrieb.setStatus(3);
        assertEquals(List.of("Antrieb prüfen"), order(AufgabenUebersicht.onlyShown(tasks, false)));
        assertEquals(3, AufgabenUebersicht.onlyShown(tasks, true).size());

        // checklists: one group per season, in the order given; a checklist without a season has none
        Checkliste tages = checkliste(10, "Tageskontrolle", "Winter");
        Checkliste wochen = checkliste(11, "Wochenkontrolle", "Winter");
        Checkliste jahres = checkliste(12, "Jahreskontrolle", "");
        HashMap<String, Boolean> closed = new HashMap<>();
        // The closed-state key for the Winter season is 0-Winter. Jahreskontrolle has an empty
        // season and gets no group, and a list holding only it has no group row at all.
        closed.put("0-Winter", false);
        assertEquals(List.of("[Winter] zu", "Tageskontrolle in Winter", "Wochenkontrolle in Winter", "Jahreskontrolle"),
                rows(ChecklistenUebersicht.buildRows(new ArrayList<>(List.of(tages, wochen, jahres)), closed)));
        assertEquals(List.of("Jahreskontrolle"), rows(ChecklistenUebersicht.buildRows(new ArrayList<>(List.of(jahres)), closed)));
        Checkliste sommer = checkliste(13, "Sommerkontrolle", "Sommer");
        // Sommerkontrolle sits between the two Winter checklists in the input, yet the Winter
        // group collects both before the Sommer group starts.
        assertEquals("a season's checklists stay together below it",
                List.of("[Winter]", "Tageskontrolle in Winter", "Wochenkontrolle in Winter", "[Sommer]", "Sommerkontrolle in Sommer"),
                rows(ChecklistenUebersicht.buildRows(new ArrayList<>(List.of(tages, sommer, wochen)), new HashMap<>())));
    }

    private static Checkliste checkliste(int id, String name, String saison) {
        // Sets only the id, name and season the grouping cases need.
        Checkliste c = new Checkliste();
        c.setIdChecklisteSambesi(id);
        c.setChecklistenBezeichnung(name);
        c.setSaisonBezeichnung(saison);
        return c;
    }
}
