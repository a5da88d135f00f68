/*
 * Robolectric tests that drive the operating-book screens from login to sync. Each test logs in,
 * picks an Anlage, sets app.selectedBetriebsbuchDay, opens the day overview and acts on the detail
 * screens. It then runs numbered sync requests against the in-process test server and checks both
 * sides: the local SQLite tables and the server's JSON data sets. Helpers turn a day offset or a
 * clock time into the forms each side stores, millisecond day keys locally and Unix seconds on the
 * server, so the two can be compared. The last test records request paths to check that changed
 * trips go up first, then the deletion, then the download.
 */
package ch.zenvovan.betriebsbuch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import ch.zenvovan.R;
import ch.zenvovan.core.CoreTestSupport;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.model.BetriebsbuchFahrt;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchDetail;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalDetail;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogDetail;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import unnamed.BetriebsbuchDao;
import unnamed.DatabaseHelper;
import unnamed.DialogActionListener;
import unnamed.MesswertFragment;
import unnamed.OperatingBookFragment;
import unnamed.SelectionHolder;

/**
 * Day overview, a day's
 * entry with measured values and its report, the trip log, the staff on duty, and the rule
 * that a day's data is uploaded before it is downloaded, with the deletions last.
 */
@RunWith(RobolectricTestRunner.class)
public class BetriebsbuchJobsTest extends CoreTestSupport {

    /**
     * Looked up anew on each call through the DatabaseHelper singleton of the application under
     * test, so every test reads the same DAO the screens write through.
     */
    private BetriebsbuchDao dao() {
        return DatabaseHelper.getInstance(app).getBetriebsbuchDao();
    }

    /**
     * Falls back to the device's default zone while app.serverTimeZone is null, so day() and
     * today() still work in that case.
     */
    private ZoneId zone() {
        return app.serverTimeZone != null ? app.serverTimeZone : ZoneId.systemDefault();
    }

    /** Start of today + offset days in the server's zone, the app's day key. */
    private long day(int offset) {
        // Example: offset -1 takes today's date in that zone, steps back one day and returns that
        // midnight as epoch milliseconds. The count queries compare eintragsdatum with exactly
        // this value.
        return LocalDate.now(zone()).plusDays(offset).atStartOfDay(zone()).toInstant().toEpochMilli();
    }

    /**
     * Returns the server's objects of one named data set that pass the filter, or an empty list
     * when the set does not exist.
     */
    private List<JsonObject> onServer(String set, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        // Holds the server's monitor for the whole iteration, so the read does not overlap with
        // other code that synchronizes on the same object.
        synchronized (server) {
            JsonElement all = server.data().get(set);
            if (all != null) for (JsonElement e : all.getAsJsonArray()) if (filter.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /**
     * Gives 0 for a missing key or a JSON null, so a filter such as num(b, "AnlageKnoten_ID") ==
     * 300 simply fails on an incomplete object instead of throwing.
     */
    private static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    /**
     * Gives an empty string for a missing key or a JSON null, so "Neuschnee 20
     * cm".equals(text(...)) is false rather than a NullPointerException.
     */
    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** Logs in as admin (all modules), taps the Betriebsbuch tile and the Anlage; returns the intent of the day overview it opens. */
    private Intent loginAndChoose(int anlage) {
        // Classic form login with the admin account; the resulting intent opens the module
        // overview, where the Anlage is then chosen.
        ModulUebersicht modules = open(ModulUebersicht.class, loginClassic(startLogin(), "admin", "admin123"));
        Intent overview = chooseAnlage(modules, ESambesiModul.ModulBetriebsbuch, anlage);
        // Fails early if choosing the Anlage led to any screen other than the day overview.
        assertEquals(BetriebsbuchUebersicht.class.getName(), overview.getComponent().getClassName());
        return overview;
    }

    /** Long-presses the row on screen (the list's own long-click handling takes it from there). */
    private static void longPress(ListView list, int position) {
        // Idles the main looper first so the list has laid out its rows. getChildAt indexes
        // visible children only, hence the subtraction; a row scrolled off screen gives null.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(position - list.getFirstVisiblePosition()).performLongClick();
    }

    /** Taps the time button and sets the time in the picker it opens. */
    private static void pickTime(android.widget.Button button, int hour, int minute) {
        button.performClick();
        // Expects the button click to have shown a TimePickerDialog as the latest dialog; any
        // other dialog fails the cast.
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // Only the positive button hands the picked time to the screen; updateTime alone changes
        // nothing but the picker itself.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The given time of today in the app's zone, in Unix seconds as the server has it. */
    private long today(int hour, int minute) {
        // Example: today(7, 45) is 07:45 of today's date in the app's zone, as epoch seconds. It
        // is compared with Betriebsaufnahme on the server.
        return LocalDate.now(zone()).atTime(hour, minute).atZone(zone()).toEpochSecond();
    }

    private void refreshSyncFlag() {
        // Copies the session's sync-complete state into the app flag. The tests call it after a
        // local change and before the next runSync, so the flag matches the session at that
        // moment.
        app.setSyncEnabled(DatabaseHelper.getInstance(app).getSession().isSyncComplete());
    }

    @Test
    public void dayOverviewShowsTheEntryOfTheDayFromTheServer() {
        Intent start = loginAndChoose(100);
        app.selectedBetriebsbuchDay = day(-1);
        BetriebsbuchUebersicht screen = open(BetriebsbuchUebersicht.class, start);
        assertTrue("nothing stored yet: a new entry can be made", screen.addButton.isEnabled());

        // Sync job 4 with a window from 30 days ago up to today's midnight, which covers the
        // chosen day day(-1).
        runSync(syncRequest(4).putExtra("FilterdatumVon", day(-30)).putExtra("FilterdatumBis", day(0)));

        // The downloaded entry is stored with sync=0. Elsewhere in these tests sync=1 marks a row
        // still waiting for upload.
        assertEquals(1, count("betriebsbuch", "id_anlage_sambesi=100 AND id_betriebsbuch_sambesi=1 AND eintragsdatum=" + day(-1) + " AND sync=0"));
        // The overview is already open and reflects the download: the stored entry can be opened,
        // and a second entry for the same day cannot be added.
        assertTrue(screen.detailButton.isEnabled());
        assertFalse(screen.addButton.isEnabled());
        assertTrue(screen.dayInfo.getText().toString().contains("vorhanden"));
    }

    @Test
    public void backAfterChangingOnlyTheStartTimeAsksFirst() {
        Intent start = loginAndChoose(100);
        app.selectedBetriebsbuchDay = day(-1);
        BetriebsbuchUebersicht overview = open(BetriebsbuchUebersicht.class, start);
        runSync(syncRequest(4).putExtra("FilterdatumVon", day(-30)).putExtra("FilterdatumBis", day(0)));
        overview.detailButton.performClick();
        BetriebsbuchDetail detail = next(overview, BetriebsbuchDetail.class);
        // tabIndexFor maps the logical tab number to the pager position the fragment sits at.
        OperatingBookFragment book = (OperatingBookFragment) detail.getFragment(detail.tabIndexFor(1));
        assertFalse("an entry with operation, its times in use", book.openEndedCheckBox.isChecked());
        // Only the start time is changed; nothing else on the form is touched before going back.
        pickTime(book.startButton, 12, 0);

        detail.onBackPressed();

        assertTrue("the changed start time is not dropped without asking", messageDialog() != null && messageDialog().isShowing());
        assertEquals(detail.getString(R.string.bt_discard_data_message), dialogText());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void newDayEntryWithMeasuredValuesIsStoredReportedAndUploaded() {
        Intent start = loginAndChoose(300);
        app.selectedBetriebsbuchDay = day(0);
        BetriebsbuchUebersicht overview = open(BetriebsbuchUebersicht.class, start);
        // Add is enabled because no entry exists yet for Anlage 300 on today's date.
        overview.addButton.performClick();
        BetriebsbuchDetail detail = next(overview, BetriebsbuchDetail.class);
        OperatingBookFragment book = (OperatingBookFragment) detail.getFragment(detail.tabIndexFor(1));
        MesswertFragment values = (MesswertFragment) detail.getFragment(detail.tabIndexFor(3));
        pickTime(book.startButton, 7, 45);
        pickTime(book.endButton, 16, 30);
        book.rateEdit.setText("-3.5");
        book.commentEdit.setText("Neuschnee 20 cm");
        // Sets the first measured value of the list, which the upload check below finds among the
        // entry's BetriebsbuchMesswerte.
        values.messwertList.get(0).setMesswertValue(90.0);
        // The sync menu item stores the entry locally, marked sync=1; the upload itself happens in
        // the runSync below.
        shadowOf(detail).clickMenuItem(R.id.hp_sync);

        assertEquals(1, count("betriebsbuch", "id_anlage_sambesi=300 AND eintragsdatum=" + day(0) + " AND sync=1 AND bemerkungen='Neuschnee 20 cm'"));
        Betriebsbuch stored = dao().findBetriebsbuch(300, day(0));
        Anlage anlage = DatabaseHelper.getInstance(app).getAnlageDao().findAnlage(300);
        assertTrue(stored.buildReport(app, anlage).contains("Neuschnee 20 cm"));

        refreshSyncFlag();
        // Sync job 21 with a window starting at today's midnight uploads the pending entry.
        runSync(syncRequest(21).putExtra("FilterdatumVon", day(0)));

        List<JsonObject> uploaded = onServer("Betriebsbuch", b -> num(b, "AnlageKnoten_ID") == 300 && "Neuschnee 20 cm".equals(text(b, "Bemerkungen")));
        assertEquals(1, uploaded.size());
        // Both times arrive as Unix seconds of today in the app's zone, as set through the two
        // pickers.
        assertEquals(today(7, 45), num(uploaded.get(0), "Betriebsaufnahme"));
        assertEquals(today(16, 30), num(uploaded.get(0), "Betriebsende"));
        assertEquals(-3.5, uploaded.get(0).get("TemperaturVormittag").getAsDouble(), 0.0);
        // The |= accumulates over every measured value sent with the entry. It becomes true if any
        // one has Messwert_ID 31, value 90.0 and a Messdatum no earlier than today's midnight.
        boolean valueSent = false;
        for (JsonElement mw : uploaded.get(0).getAsJsonArray("BetriebsbuchMesswerte"))
            valueSent |= num(mw.getAsJsonObject(), "Messwert_ID") == 31 && mw.getAsJsonObject().get("Value").getAsDouble() == 90.0
                    && num(mw.getAsJsonObject(), "Messdatum") >= today(0, 0);
        assertTrue("the measured value went with the entry, measured today", valueSent);
        // After the upload no entry of Anlage 300 is left pending.
        assertEquals(0, count("betriebsbuch", "id_anlage_sambesi=300 AND sync=1"));

        // no operation that day: the times go, the server has it, and the entry opens again with it
        book.openEndedCheckBox.setChecked(true);
        // Checking the box hides the start-time button.
        assertEquals(android.view.View.GONE, book.startButton.getVisibility());
        shadowOf(detail).clickMenuItem(R.id.hp_sync);
        refreshSyncFlag();
        runSync(syncRequest(21).putExtra("FilterdatumVon", day(0)));
        // Finds the entry by Eintragsdatum equal to today's midnight in Unix seconds, then reads
        // KeinBetrieb from the first match.
        assertTrue(onServer("Betriebsbuch", b -> num(b, "AnlageKnoten_ID") == 300 && num(b, "Eintragsdatum") == today(0, 0)).get(0).get("KeinBetrieb").getAsBoolean());
        overview.detailButton.performClick();
        // The entry is reopened from the overview, and its box must come back checked from the
        // stored data.
        book = (OperatingBookFragment) next(overview, BetriebsbuchDetail.class).getFragment(detail.tabIndexFor(1));
        assertTrue(book.openEndedCheckBox.isChecked());
    }

    @Test
    public void tripLogAddsEditsAndDeletesTrips() {
        Intent start = loginAndChoose(100);
        app.selectedBetriebsbuchDay = day(-1);
        BetriebsbuchUebersicht overview = open(BetriebsbuchUebersicht.class, start);
        overview.tripsButton.performClick();
        FahrtenlogUebersicht list = next(overview, FahrtenlogUebersicht.class);
        // Sync job 5 fills the trips and also the material and client tables that the trip form
        // offers.
        runSync(syncRequest(5));
        assertEquals(2, count("betriebsbuch_fahrt", "id_anlage_sambesi=100 AND deleted=0"));
        assertEquals("the trip form's material list", 2, count("material", null));
        assertEquals("the trip form's client list", 2, count("auftraggeber", null));

        // add
        list.findViewById(R.id.fahrten_uebersicht_button).performClick();
        FahrtenlogDetail form = next(list, FahrtenlogDetail.class);
        assertEquals("its item that opens the logout dialog says so", "Abmelden", form.optionsMenu.findItem(R.id.menu_item_save).getTitle().toString());
        // a time after the server's day change (Tageswechsel), so the trip belongs to the chosen day at any hour the test runs
        ((SelectionHolder) form.getFragment(0)).updateTimeLabel(12, 0);
        ((SelectionHolder) form.getFragment(0)).personCountInput.setText("4");
        // The OK menu item saves the trip locally with sync=1; its upload follows with the next
        // sync.
        shadowOf(form).clickMenuItem(R.id.menu_item_ok);
        assertTrue(count("betriebsbuch_fahrt", "sync=1 AND deleted=0 AND anzahl_personen=4") >= 1);
        refreshSyncFlag();
        runSync(syncRequest(5));
        assertFalse(onServer("BetriebsbuchFahrten", f -> num(f, "AnzahlPersonen") == 4).isEmpty());

        // edit
        Cursor c = db().rawQuery("SELECT _id, id_betriebsbuchfahrt_sambesi FROM betriebsbuch_fahrt WHERE anzahl_personen=4 AND is_bergfahrt=1", null);
        assertTrue(c.moveToFirst());
        long id = c.getLong(0);
        long serverId = c.getLong(1);
        c.close();
        int row = -1;
        // Finds the list position of that _id. If the trip is not in list.entries, row stays -1
        // and the click below fails.
        for (int i = 0; i < list.entries.size(); i++) if (((BetriebsbuchFahrt) list.entries.get(i)).getId() == id) row = i;
        list.listView.performItemClick(null, row, row);
        form = next(list, FahrtenlogDetail.class);
        ((SelectionHolder) form.getFragment(0)).personCountInput.setText("6");
        shadowOf(form).clickMenuItem(R.id.menu_item_ok);
        refreshSyncFlag();
        runSync(syncRequest(5));
        // The server's copy under the same server ID now carries the edited person count.
        assertEquals(6, num(onServer("BetriebsbuchFahrten", f -> num(f, "BetriebsbuchFahrt_ID") == serverId).get(0), "AnzahlPersonen"));

        // delete
        longPress(list.listView, row);
        list.listener.getMenu().performIdentifierAction(R.id.context_fahrt_loeschen, 0);
        messageDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The row is only flagged (deleted=1, sync=1) until the server confirms the deletion.
        assertEquals("flagged until the server has it deleted", 1, count("betriebsbuch_fahrt", "_id=" + id + " AND deleted=1 AND sync=1"));
        // Sync job 6 sends the deletion; afterwards the server has no such trip and the local row
        // is gone.
        runSync(syncRequest(6));
        assertTrue(onServer("BetriebsbuchFahrten", f -> num(f, "BetriebsbuchFahrt_ID") == serverId).isEmpty());
        assertEquals(0, count("betriebsbuch_fahrt", "_id=" + id));
    }

    @Test
    public void staffOnDutyIsAddedAndDeleted() {
        Intent start = loginAndChoose(100);
        app.selectedBetriebsbuchDay = day(-1);
        BetriebsbuchUebersicht overview = open(BetriebsbuchUebersicht.class, start);
        overview.staffButton.performClick();
        BetriebsbuchPersonalUebersicht list = next(overview, BetriebsbuchPersonalUebersicht.class);
        // Sync job 19 downloads the staff of the chosen day; two people are seeded for Anlage 100.
        runSync(syncRequest(19));
        assertEquals(2, count("betriebsbuchPersonal", "id_anlage_sambesi=100 AND eintragsdatum=" + day(-1)));

        list.findViewById(R.id.fab_add).performClick();
        BetriebsbuchPersonalDetail detail = next(list, BetriebsbuchPersonalDetail.class);
        detail.userNameInput.setText("Carla Neu");
        detail.functionInput.setText("Kassiererin");
        // Saving stores the person locally with sync=1; the following run of job 19 uploads it.
        shadowOf(detail).clickMenuItem(R.id.action_save);
        assertEquals(1, count("betriebsbuchPersonal", "personname='Carla Neu' AND sync=1"));
        refreshSyncFlag();
        runSync(syncRequest(19));
        List<JsonObject> uploaded = onServer("BetriebsbuchPersonal", p -> "Carla Neu".equals(text(p, "PersonName")));
        assertEquals(1, uploaded.size());

        Cursor c = db().rawQuery("SELECT _id FROM betriebsbuchPersonal WHERE personname='Carla Neu'", null);
        assertTrue(c.moveToFirst());
        long id = c.getLong(0);
        c.close();
        int row = -1;
        for (int i = 0; i < list.entries.size(); i++) if (list.entries.get(i).getId() == id) row = i;
        // Locates the saved person's list row by _id; the context menu and confirmation then
        // delete it.
        longPress(list.listView, row);
        list.adapterHolder.getMenu().performIdentifierAction(R.id.context_personal_loeschen, 0);
        messageDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sync job 20 sends the staff deletion; afterwards the person is gone from the server and
        // from the local table.
        runSync(syncRequest(20));
        assertTrue(onServer("BetriebsbuchPersonal", p -> "Carla Neu".equals(text(p, "PersonName"))).isEmpty());
        assertEquals(0, count("betriebsbuchPersonal", "_id=" + id));
    }

    @Test
    public void dayDataIsUploadedBeforeTheDownloadAndDeletionsComeLast() {
        // Only login and Anlage choice are needed; the trips are then changed directly through the
        // DAO, not through the screens.
        loginAndChoose(100);
        app.selectedBetriebsbuchDay = day(-1);
        runSync(syncRequest(5));
        // Relies on the download having stored at least two trips for that day; the first is
        // edited and the second deleted.
        List<BetriebsbuchFahrt> trips = dao().findFahrtenForDay(100, day(-1));
        BetriebsbuchFahrt changed = trips.get(0);
        BetriebsbuchFahrt removed = trips.get(1);
        changed.setAnzahlPersonen(3);
        // sync=1 marks the edited trip for upload.
        changed.setSync(1);
        dao().updateFahrt(changed);
        // Deleting with a real server ID leaves a deletion for the next sync to send.
        DialogActionListener.deleteFahrt(dao(), removed.getId(), removed.getIdBetriebsbuchfahrtSambesi());
        // A trip the server never had is removed at once and never sent.
        BetriebsbuchFahrt local = new BetriebsbuchFahrt();
        local.setIdAnlageSambesi(100);
        local.setZeitstempel(day(-1) + 3_600_000L);
        local.setSync(1);
        dao().saveFahrt(local);
        // A trip that has never been uploaded has a server ID of 0 or less, which is how the
        // just-saved local trip is found.
        long localId = dao().findFahrtenForDay(100, day(-1)).stream().filter(f -> f.getIdBetriebsbuchfahrtSambesi() <= 0)
                .findFirst().get().getId();
        DialogActionListener.deleteFahrt(dao(), localId, 0);
        assertNull(dao().findFahrt(localId));
        refreshSyncFlag();
        // Clears recorded requests so the indexes below count only the next sync's calls.
        requests.clear();

        runSync(syncRequest(5));

        // Each index keeps the first matching request. The upload uses endsWith so it matches
        // neither "/json/DeleteBetriebsbuchFahrt" nor "/json/BetriebsbuchFahrten", both of which
        // contains("/json/BetriebsbuchFahrt") would also match.
        int upload = -1, delete = -1, download = -1;
        for (int i = 0; i < requests.size(); i++) {
            String r = requests.get(i);
            if (upload < 0 && r.endsWith("/json/BetriebsbuchFahrt")) upload = i;
            if (delete < 0 && r.contains("/json/DeleteBetriebsbuchFahrt")) delete = i;
            if (download < 0 && r.contains("/json/BetriebsbuchFahrten")) download = i;
        }
        assertTrue("changed trip uploaded " + requests, upload >= 0);
        assertTrue("deletion after the upload " + requests, delete > upload);
        assertTrue("download after the deletion " + requests, download > delete);
        // Exactly one delete request, for the server-known trip; the local-only trip produced
        // none.
        assertEquals(1, requests.stream().filter(r -> r.contains("/json/DeleteBetriebsbuchFahrt")).count());
        assertEquals(3, num(onServer("BetriebsbuchFahrten", f -> num(f, "BetriebsbuchFahrt_ID") == changed.getIdBetriebsbuchfahrtSambesi()).get(0), "AnzahlPersonen"));
        assertTrue(onServer("BetriebsbuchFahrten", f -> num(f, "BetriebsbuchFahrt_ID") == removed.getIdBetriebsbuchfahrtSambesi()).isEmpty());
        assertEquals(0, count("betriebsbuch_fahrt", "sync=1"));
        // The edited trip survives the download that follows its upload.
        assertNotNull(dao().findFahrt(changed.getId()));
    }
}
