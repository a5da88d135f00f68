/*
 * Robolectric tests that drive the piste rescue screens against the test server and local database
 * reached through the inherited helpers. Each test logs in as admin and opens the hub for Anlage
 * 300. It then moves from screen to screen by opening the activity the previous one started.
 * Numbered sync requests go through runSync, and each outcome is checked twice: in local tables
 * through count, and in the server's JSON data. The app fields isDetailedAccidentEntry and
 * selectedAnlageId are shared state that the screens read, so a test must set the entry mode
 * before it creates an accident screen.
 */
package ch.zenvovan.pistenrettung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import ch.zenvovan.R;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.core.CoreTestSupport;
import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.model.enums.EPistenstatusSortierung;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.model.helper.SpinnerListItem;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.pistenrettung.PistenRettungUebersicht;
import ch.zenvovan.view.pistenrettung.PistenkontrolleDetail;
import ch.zenvovan.view.pistenrettung.PistenkontrolleUebersicht;
import ch.zenvovan.view.pistenrettung.UnfallDetail;
import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AbtransportFragment;
import unnamed.DatabaseHelper;
import unnamed.DocumentDraft;
import unnamed.PersonFragment;
import unnamed.PistenStatusFragment;
import unnamed.PistenStatusHost;
import unnamed.ResultCallback;
import unnamed.UnfallVerletzungFragment;
import unnamed.UnfallprotokollEditFragment;
import unnamed.UnfallprotokollFragment;

/**
 * Piste rescue hub, accident list and its filters, recording and uploading an
 * accident protocol, piste status with a photo, and the rules they rest on: the accident
 * filters and the fields the detailed entry adds. Anlage 300 of the seed is the piste rescue Anlage
 * (type 23) with the pistes 301 and 302.
 */
@RunWith(RobolectricTestRunner.class)
public class PistenrettungJobsTest extends CoreTestSupport {

    /** Logs in as admin, taps the piste rescue tile and the piste rescue Anlage 300; returns the screen that opens. */
    private PistenRettungUebersicht loginAndChoosePistenrettung() {
        // Permissions are granted on the shadow application before login, so permission checks
        // along the way report them as already granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA);
        // loginClassic signs in with the admin account and returns the intent it leads to, which
        // is opened as the module overview.
        ModulUebersicht modules = open(ModulUebersicht.class, loginClassic(startLogin(), "admin", "admin123"));
        // Checking the started component before opening it makes a wrong routing fail here with
        // the class name, rather than later as a cast or missing view.
        Intent hub = chooseAnlage(modules, ESambesiModul.ModulPistenRettungsdienst, 300);
        assertEquals(PistenRettungUebersicht.class.getName(), hub.getComponent().getClassName());
        return open(PistenRettungUebersicht.class, hub);
    }

    /** The hub's accident list (third row). */
    private UnfallUebersicht accidentList(PistenRettungUebersicht hub) {
        // performItemClick accepts a null view; position and id are both 2.
        hub.listView.performItemClick(null, 2, 2);
        // next takes the activity the hub started and opens it as the given class, so the click
        // above must come first.
        return next(hub, UnfallUebersicht.class);
    }

    /** The accident list's add button opens an empty protocol. */
    private UnfallDetail newAccident(UnfallUebersicht list) {
        // The add button must start UnfallDetail; otherwise next has nothing of that class to
        // open.
        list.findViewById(R.id.fabNew).performClick();
        return next(list, UnfallDetail.class);
    }

    /** The request UnfallUebersicht.startManualSync sends, with its filter. */
    private Intent unfallListRequest(UnfallUebersicht screen) {
        // The request copies the screen's current filter fields, so it has to be rebuilt after the
        // filter dialog changes them. The dates go in as epoch milliseconds, followed by the seven
        // Hergang flags and the four state flags. The Anlage is whichever one is selected on the
        // app at that moment.
        return syncRequest(42).putExtra("AnlageID", app.selectedAnlageId)
                .putExtra("FilterdatumVon", screen.filterDateFrom.toInstant().toEpochMilli())
                .putExtra("FilterdatumBis", screen.filterDateTo.toInstant().toEpochMilli())
                .putExtra("HergangTypSelbstunfallNachSprung", screen.selbstunfallNachSprung)
                .putExtra("HergangTypSelbstunfallOhneSprung", screen.selbstunfallOhneSprung)
                .putExtra("HergangTypKollisionMitPerson", screen.kollisionMitPerson)
                .putExtra("HergangTypKollisionMitObjekt", screen.kollisionMitObjekt)
                .putExtra("HergangTypAbsturz", screen.absturz)
                .putExtra("HergangTypAnderer", screen.anderer)
                .putExtra("HergangTypUnbekannt", screen.unbekannt)
                .putExtra("UnfallStatusErsterfassung", screen.statusErsterfassung)
                .putExtra("UnfallStatusInBearbeitung", screen.statusInBearbeitung)
                .putExtra("UnfallStatusBereitZurUebermittlung", screen.statusBereitZurUebermittlung)
                .putExtra("UnfallStatusUebermittlungAbgeschlossen", screen.statusUebermittlungAbgeschlossen);
    }

    /**
     * Returns the first object in the server array named set whose key holds a non-null value
     * equal, as a string, to value. Returns null when none matches. The set has to exist as a JSON
     * array.
     */
    private JsonObject serverEntry(String set, String key, String value) {
        // The lock is the same monitor the tests hold when they change server data, so a scan
        // never overlaps an edit.
        synchronized (server) {
            JsonElement all = server.data().get(set);
            for (JsonElement e : all.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                // Comparing getAsString lets a numeric ID such as 301 match the string "301". JSON
                // nulls are skipped before getAsString would be called on them.
                if (o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString()))
                    return o;
            }
        }
        return null;
    }

    /** Taps the check box with the given text among the group's children. */
    private static void tick(ViewGroup group, String label) {
        // Only the first box with the exact label is clicked. A missing label ends in the
        // AssertionError below rather than a silent pass.
        for (int i = 0; i < group.getChildCount(); i++)
            if (group.getChildAt(i) instanceof CheckBox && label.equals(((CheckBox) group.getChildAt(i)).getText().toString())) {
                group.getChildAt(i).performClick();
                return;
            }
        throw new AssertionError("no box " + label);
    }

    @Test
    public void theHubOffersTheSubmodulesAndOpensThem() {
        PistenRettungUebersicht hub = loginAndChoosePistenrettung();
        ListView list = hub.listView;
        // The hub lists three submodules; only the first row's text is checked.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Pistenkontrolle", list.getAdapter().getItem(0));
        list.performItemClick(null, 0, 0);
        // Only the started component is compared; the activity itself is never opened.
        assertEquals(PistenkontrolleUebersicht.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        list.performItemClick(null, 2, 2);
        assertEquals(UnfallUebersicht.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAccidentListIsDownloadedAndFiltered() {
        UnfallUebersicht list = accidentList(loginAndChoosePistenrettung());
        // protokolle is filled by the sync run, so its size reflects the download for the default
        // filter.
        runSync(unfallListRequest(list));
        assertEquals(1, list.protokolle.size());
        assertEquals("Muster", list.protokolle.get(0).getName());

        // The seed's accident is a self-accident without a jump (Hergang type 2): without that type
        // the list is empty.
        shadowOf(list).clickMenuItem(R.id.menuFilter);
        // The filter dialog opened by the menu is the latest dialog shown.
        android.app.Dialog filter = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The click unticks this box. The empty list after the next sync shows it was ticked
        // before.
        filter.findViewById(R.id.CheckBoxSelbstunfallOhneSprung).performClick();
        filter.findViewById(R.id.Apply).performClick();
        // The request is rebuilt after Apply so that it carries the changed flag.
        runSync(unfallListRequest(list));
        assertEquals(0, list.protokolle.size());
    }

    /** The menu "Export" of an accident shares its report: the seed's accident type 2 under "Unfalltyp", not under "Unfallstelle". */
    @Test
    public void theExportedReportNamesTheAccidentType() {
        UnfallUebersicht list = accidentList(loginAndChoosePistenrettung());
        runSync(unfallListRequest(list));
        list.listView.performItemClick(null, 1, 1);  // row 0 is the day's header
        UnfallDetail detail = next(list, UnfallDetail.class);
        shadowOf(detail).clickMenuItem(R.id.exportData);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // The share chooser wraps the real send intent under EXTRA_INTENT, and the report text
        // sits in that intent's EXTRA_TEXT.
        String report = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The newline on each side requires the accident type to fill a whole line of the report.
        assertTrue(report, report.contains("\nUnfalltyp: Selbstunfall ohne Sprung\n"));
        assertFalse(report, report.contains("Unfallstelle: Selbstunfall ohne Sprung"));
    }

    @Test
    public void anAccidentProtocolIsRecordedAndUploaded() {
        UnfallUebersicht list = accidentList(loginAndChoosePistenrettung());
        // The flag must be set before newAccident, because the detailed fields, such as
        // abtransportLayout used below, are set up when the screen is built.
        app.isDetailedAccidentEntry = true;
        UnfallDetail detail = newAccident(list);
        // The pages are, in order: place, person, injury, course, transport.
        UnfallprotokollEditFragment place = (UnfallprotokollEditFragment) detail.getPageFragment(0);
        PersonFragment person = (PersonFragment) detail.getPageFragment(1);
        UnfallVerletzungFragment injury = (UnfallVerletzungFragment) detail.getPageFragment(2);
        UnfallprotokollFragment course = (UnfallprotokollFragment) detail.getPageFragment(3);
        AbtransportFragment transport = (AbtransportFragment) detail.getPageFragment(4);
        // the place by its sticker: the node attribute job wrote "#AKNr. 301#" for the piste that had no tag, and its tag "Nr. 301" is on the server
        synchronized (server) {
            serverEntry("AnlageKnoten", "AnlageKnoten_ID", "301").addProperty("NfcTag", "Nr. 301");
        }
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);  // the tag is read at once
        // tagScan builds an NFC intent that carries the sticker text and hands it to the screen as
        // a new intent.
        detail.onNewIntent(ch.zenvovan.instandhaltung.NfcKnotenAbschlussJobsTest.tagScan("#AKNr. 301#"));
        // Idling the main looper runs whatever the tag handling posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tag lookup request with the tag value resolves the node; after it the place page
        // holds 301.
        runSync(syncRequest(48).putExtra("NfcTag", "Nr. 301"));
        assertEquals(301, place.selectedAnlageKnoten);
        person.nameInput.setText("Beispiel");
        person.firstNameInput.setText("Berta");
        person.selectedGender = 2;
        // The spinner is moved to the position of the item named "Schweiz"; the upload later has
        // to carry Unfallprotokoll.LandCH.
        for (int i = 0; i < person.nationalityItems.size(); i++) if ("Schweiz".equals(((SpinnerListItem) person.nationalityItems.get(i)).getName())) person.countrySpinner.setSelection(i);
        injury.selectedVerletzungsgrad = 1;
        course.selectedSportart = 2;
        // The values 1 set here come back from the server as IstKnotenpunkt and IstMietmaterial
        // true.
        course.selectedKnotenpunkt = 1;
        course.selectedMietmaterial = 1;
        tick(course.abtransportLayout, "Helikopter");
        transport.selectedUnfallTyp = 3;
        transport.patrouilleurNameText.setText("Retter");
        tick(transport.schutzartikelLayout, "Rücken");
        // Saving writes the protocol locally, marked sync=1, under Anlage 300, with no upload yet.
        shadowOf(detail).clickMenuItem(R.id.saveMenu);

        assertEquals(1, count("unfallprotokoll", "name='Beispiel' AND sync=1 AND rootAnlageID=300"));
        // The filter runs from the epoch to one day (86400000 ms) ahead, and all eleven flags are
        // set, so neither date nor type nor state excludes the new protocol.
        Intent upload = syncRequest(42).putExtra("AnlageID", 300).putExtra("FilterdatumVon", 0L)
                .putExtra("FilterdatumBis", System.currentTimeMillis() + 86400000L);
        for (String flag : new String[]{"HergangTypSelbstunfallNachSprung", "HergangTypSelbstunfallOhneSprung",
                "HergangTypKollisionMitPerson", "HergangTypKollisionMitObjekt", "HergangTypAbsturz", "HergangTypAnderer",
                "HergangTypUnbekannt", "UnfallStatusErsterfassung", "UnfallStatusInBearbeitung",
                "UnfallStatusBereitZurUebermittlung", "UnfallStatusUebermittlungAbgeschlossen"})
            upload.putExtra(flag, true);
        runSync(upload);
        JsonObject uploaded = serverEntry("Unfallprotokolle", "Name", "Beispiel");
        assertNotNull("the protocol reached the server", uploaded);
        assertEquals(3, uploaded.get("UnfallTyp_ID").getAsInt());
        assertEquals(301, uploaded.get("AnlageKnoten_ID").getAsInt());
        assertEquals(Unfallprotokoll.LandCH, uploaded.get("Land_ID").getAsInt());
        assertTrue(uploaded.get("IstKnotenpunkt").getAsBoolean());
        assertTrue(uploaded.get("IstMietmaterial").getAsBoolean());
        // A single-element JSON array prints as "[n]", so each list must hold exactly the one
        // ticked value.
        assertEquals("[" + Unfallprotokoll.AbtransportTypHelikopter + "]", uploaded.get("AbtransportTypen").toString());
        assertEquals("[" + Unfallprotokoll.SchutzartikelRuecken + "]", uploaded.get("Schutzartikel").toString());
        // After the upload, no local row named Beispiel is still marked sync=1.
        assertEquals(0, count("unfallprotokoll", "name='Beispiel' AND sync=1"));
    }

    @Test
    public void aPisteGetsANewStatusWithAPhoto() throws Exception {
        PistenRettungUebersicht hub = loginAndChoosePistenrettung();
        hub.listView.performItemClick(null, 0, 0);
        PistenkontrolleUebersicht overview = next(hub, PistenkontrolleUebersicht.class);
        // After this sync the overview's adapter shows the pistes of Anlage 300, two of them.
        runSync(syncRequest(44).putExtra("AnlageID", 300));
        PistenStatusHost pistes = (PistenStatusHost) overview.listView.getAdapter();
        assertEquals(2, pistes.getCount());
        PistenStatus first = (PistenStatus) pistes.getItem(0);
        // getView with no recycled view builds a fresh row for piste 0, whose button opens the
        // detail screen.
        View row = pistes.getView(0, null, overview.listView);
        row.findViewById(0x7f08022a).performClick();
        Intent detailIntent = shadowOf(overview).getNextStartedActivity();
        assertEquals(PistenkontrolleDetail.class.getName(), detailIntent.getComponent().getClassName());

        PistenkontrolleDetail detail = open(PistenkontrolleDetail.class, detailIntent);
        PistenStatusFragment status = (PistenStatusFragment) detail.getPageFragment(0);
        // The closed button sets the sort order to Geschlossen, and the saved row then has
        // pistenStatusTypID 2.
        status.closedButton.performClick();
        assertEquals(EPistenstatusSortierung.Geschlossen, status.sortOrder);
        status.searchField.setText("Sturmschaden");
        // A small file in the app's files directory stands in for the photo that is attached.
        File photo = new File(app.getFilesDir(), "piste.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // The file's name and path reach the detail screen as a DocumentDraft through a
        // ResultCallback bound to that screen, before saving.
        new ResultCallback(3, detail).accept(new DocumentDraft("piste.jpg", photo.getAbsolutePath()));
        shadowOf(detail).clickMenuItem(R.id.saveMenu);

        // getIdAnlageknoten ties the saved status to the piste of row 0.
        assertEquals(1, count("pistenstatus", "bemerkung='Sturmschaden' AND sync=1 AND pistenStatusTypID=2 AND id_anlageknoten_sambesi="
                + first.getIdAnlageknoten()));
        runSync(syncRequest(44).putExtra("AnlageID", 300));
        JsonObject uploaded = serverEntry("Pistenstatus", "Bemerkung", "Sturmschaden");
        assertNotNull("the state reached the server", uploaded);
        assertEquals(2, uploaded.get("Pistenstatus_ID").getAsInt());
        // Once uploaded, the status no longer waits locally with sync=1.
        assertEquals(0, count("pistenstatus", "bemerkung='Sturmschaden' AND sync=1"));
    }

    /** Rule: a refresh keeps a state still waiting for upload (saved after the sync run's upload step, before its refresh). */
    @Test
    public void aRefreshKeepsAStateNotYetUploaded() {
        PistenRettungUebersicht hub = loginAndChoosePistenrettung();
        hub.listView.performItemClick(null, 0, 0);
        PistenkontrolleUebersicht overview = next(hub, PistenkontrolleUebersicht.class);
        // The service from the first sync is kept so that its process model can be called later.
        ManualSyncService sync = runSync(syncRequest(44).putExtra("AnlageID", 300));
        PistenStatusHost pistes = (PistenStatusHost) overview.listView.getAdapter();
        pistes.getView(0, null, overview.listView).findViewById(0x7f08022a).performClick();
        PistenkontrolleDetail detail = open(PistenkontrolleDetail.class, shadowOf(overview).getNextStartedActivity());
        PistenStatusFragment status = (PistenStatusFragment) detail.getPageFragment(0);
        status.closedButton.performClick();
        status.searchField.setText("Lawinengefahr");
        shadowOf(detail).clickMenuItem(R.id.saveMenu);
        assertEquals(1, count("pistenstatus", "bemerkung='Lawinengefahr' AND sync=1"));

        // Calling the refresh directly reproduces a refresh that runs after the save but without
        // an upload step first. The pending row has to survive it.
        assertTrue(sync.serviceProvider.getProzessModel().refreshPistenStatus(300));
        assertEquals(1, count("pistenstatus", "bemerkung='Lawinengefahr' AND sync=1"));
    }

    /** Rule: the accident filters of the local list (Hergang types 1-7, unknown type, states). */
    @Test
    public void theAccidentFiltersSelectByTypeStateAndDate() {
        loginAndChoosePistenrettung();
        long now = System.currentTimeMillis();
        // There are eight protocols, F0 to F7. Each one is a second older than the last, so all
        // fall within the last minute. Their states cycle 1, 2, 3, 4, 1, 2, 3, 4, and F7 has no
        // type.
        Integer[] types = {1, 2, 3, 4, 5, 6, 7, null};
        for (int i = 0; i < types.length; i++) {
            Unfallprotokoll p = new Unfallprotokoll();
            p.setRootAnlageID(300);
            p.setUnfalldatum(now - 1000L * i);
            p.setUnfallTypID(types[i]);
            p.setUnfallStatusTypID(i % 4 + 1);
            p.setName("F" + i);
            p.setAbtransportTypen(new ArrayList<Integer>());
            p.setSchutzartikel(new ArrayList<Integer>());
            DatabaseHelper.getInstance(app).getUnfallprotokollStore().saveUnfallprotokoll(p);
        }
        unnamed.UnfallprotokollStore store = DatabaseHelper.getInstance(app).getUnfallprotokollStore();
        // Only self-accidents after a jump (type 1), every state.
        ArrayList<Unfallprotokoll> jumps = store.queryUnfallprotokolle(300, now - 60000, now, true, false, false, false, false, false, false,
                true, true, true, true);
        assertEquals(1, jumps.size());
        assertEquals("F0", jumps.get(0).getName());
        // "Unknown" takes type 5 and the protocols without a type.
        ArrayList<Unfallprotokoll> unknown = store.queryUnfallprotokolle(300, now - 60000, now, false, false, false, false, false, false, true,
                true, true, true, true);
        assertEquals(2, unknown.size());
        // Every type, only the state "in Bearbeitung" (2).
        ArrayList<Unfallprotokoll> inWork = store.queryUnfallprotokolle(300, now - 60000, now, true, true, true, true, true, true, true,
                false, true, false, false);
        assertEquals(2, inWork.size());
        // A range before the accidents finds none.
        assertTrue(store.queryUnfallprotokolle(300, now - 120000, now - 60001, true, true, true, true, true, true, true,
                true, true, true, true).isEmpty());
    }

    /**
     * Switches pages without animation, then idles the main looper so the page's views are in
     * their final state before being read.
     */
    private static void showPage(UnfallDetail detail, int page) {
        detail.viewPager.setCurrentItem(page, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Rule: the detailed entry adds nationality, e-mail and the course fields; without it they are hidden. */
    @Test
    public void theDetailedEntryAddsItsFields() {
        UnfallUebersicht list = accidentList(loginAndChoosePistenrettung());
        // The flag is cleared before the screen is created, for the same reason as in the
        // recording test.
        app.isDetailedAccidentEntry = false;
        UnfallDetail simple = newAccident(list);
        PersonFragment person = (PersonFragment) simple.getPageFragment(1);
        UnfallprotokollFragment course = (UnfallprotokollFragment) simple.getPageFragment(3);
        showPage(simple, 1);
        assertEquals(View.GONE, person.nationalitySpinner.getVisibility());
        assertEquals(View.GONE, person.emailInput.getVisibility());
        showPage(simple, 3);
        assertEquals(View.GONE, course.unfallstelleSpinner.getVisibility());
        assertEquals(View.GONE, course.abtransportLayout.getVisibility());
        // The name and cost fields appear in both modes.
        assertEquals(View.VISIBLE, person.nameInput.getVisibility());
        assertEquals(View.VISIBLE, course.costEditText.getVisibility());

        app.isDetailedAccidentEntry = true;
        UnfallDetail detailed = newAccident(list);
        person = (PersonFragment) detailed.getPageFragment(1);
        course = (UnfallprotokollFragment) detailed.getPageFragment(3);
        showPage(detailed, 1);
        assertEquals(View.VISIBLE, person.nationalitySpinner.getVisibility());
        assertEquals(View.VISIBLE, person.emailInput.getVisibility());
        showPage(detailed, 3);
        assertEquals(View.VISIBLE, course.unfallstelleSpinner.getVisibility());
        assertEquals(View.VISIBLE, course.abtransportLayout.getVisibility());
        // This passes unless both screens are finishing.
        assertFalse(simple.isFinishing() && detailed.isFinishing());
    }
}
