package ch.zenvovan.ersatzteile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import ch.zenvovan.R;
import ch.zenvovan.core.CoreTestSupport;
import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.Kontakt;
import ch.zenvovan.model.Lager;
import ch.zenvovan.model.ErsatzteilDefinitionMinimal;
import ch.zenvovan.model.ErsatzteilMinimal;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetail;
import ch.zenvovan.view.verwaltung.VerwaltungUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileAuswahl;
import ch.zenvovan.view.ersatzteile.ErsatzteileDetail;
import ch.zenvovan.view.ersatzteile.ErsatzteileEinzelteileAuswahl;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerDetail;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileUebersicht;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.DatabaseListFragment;
import unnamed.ErsatzteilFragment;
import unnamed.ErsatzteilLagerListFragment;
import unnamed.GeneralFragment;
import unnamed.PriceFragment;
import unnamed.SparePartListFragment;
import unnamed.TreeFragment;

/**
 * Spare-parts overview with
 * its warehouses, editing a definition with maker and supplier from the contacts, a
 * warehouse's stock and a stock entry, picking parts and single parts for a task, and the rule
 * on stock limits of single parts.
 */
@RunWith(RobolectricTestRunner.class)
public class ErsatzteileJobsTest extends CoreTestSupport {

    /**
     * Searches the server's ErsatzteilDefinitionen linearly by ErsatzteilDefinition_ID and returns
     * a deep copy taken under the lock, so later server changes cannot alter the result. Returns
     * null if no definition has that id.
     */
    private JsonObject definitionOnServer(long id) {
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("ErsatzteilDefinitionen"))
                if (e.getAsJsonObject().get("ErsatzteilDefinition_ID").getAsLong() == id) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    /** Logs in as admin, taps the spare-parts tile and Anlage 100; returns the overview that opens. */
    private ErsatzteileUebersicht login() {
        ModulUebersicht modules = open(ModulUebersicht.class, loginClassic(startLogin(), "admin", "admin123"));
        Intent overview = chooseAnlage(modules, ESambesiModul.ModulErsatzteile, 100);
        // Guards that the spare-parts tile with Anlage 100 leads to the overview and no other
        // screen.
        assertEquals(ErsatzteileUebersicht.class.getName(), overview.getComponent().getClassName());
        return open(ErsatzteileUebersicht.class, overview);
    }

    /** Taps the part in the overview's parts tab; its download (DownloadType 35) opens the detail. */
    private ErsatzteileDetail openDefinition(ErsatzteileUebersicht overview, int id) {
        // Downloads the list of all parts (filter 0, node 0) first, so that the parts tab has rows
        // to search.
        runSync(syncRequest(34).putExtra("ErsatzteilFilter", 0).putExtra("AnlageKnotenID", 0));
        ListView parts = ((SparePartListFragment) ErsatzteileUebersicht.getFragment(overview, overview.getTabIndex(1))).listView;
        // Every row with the wanted definition id is tapped. If no row matches, nothing is tapped
        // and no detail is started.
        for (int i = 0; i < parts.getAdapter().getCount(); i++)
            if (((ErsatzteilDefinitionMinimal) parts.getAdapter().getItem(i)).getIdErsatzteildefinitionSambesi() == id)
                parts.performItemClick(null, i, i);
        // Runs the detail download (DownloadType 35) for the tapped id, after which next picks up
        // the detail screen the tap started.
        runSync(syncRequest(35).putExtra("ErsatzteilDefinitionID", id));
        return next(overview, ErsatzteileDetail.class);
    }

    @Test
    public void overviewListsThePartsAndTheWarehouses() {
        ErsatzteileUebersicht screen = login();
        // Runs the parts list (DownloadType 34) and the warehouses (DownloadType 12) before the
        // tabs are read.
        runSync(syncRequest(34).putExtra("ErsatzteilFilter", 0).putExtra("AnlageKnotenID", 0));
        runSync(syncRequest(12));

        SparePartListFragment parts = (SparePartListFragment) ErsatzteileUebersicht.getFragment(screen, screen.getTabIndex(1));
        DatabaseListFragment warehouses = (DatabaseListFragment) ErsatzteileUebersicht.getFragment(screen, screen.getTabIndex(2));
        assertEquals(3, parts.listView.getAdapter().getCount());
        assertEquals(2, count("lager", null));
        // The warehouse tab must show exactly the two rows of the local lager table.
        assertEquals(2, warehouses.listView.getAdapter().getCount());
    }

    @Test
    public void definitionIsEditedWithSupplierFromTheContactsAndUploaded() {
        ErsatzteileDetail detail = openDefinition(login(), 1);
        // Looks up the tabs by their positions through getTabPosition instead of fixed indices.
        GeneralFragment general = (GeneralFragment) detail.getFragmentAt(detail.getTabPosition(1));
        PriceFragment price = (PriceFragment) detail.getFragmentAt(detail.getTabPosition(2));
        general.bezeichnungEdit.setText("Getriebeöl ISO VG 460");
        // The supplier button opens the contacts screen, whose list is filled by DownloadType 37.
        price.lieferantButton.performClick();
        ch.zenvovan.view.ersatzteile.KontakteUebersicht contacts = next(detail, ch.zenvovan.view.ersatzteile.KontakteUebersicht.class);
        runSync(syncRequest(37));
        Kontakt supplier = null;
        // Taps the contact with server id 3 and keeps it, so that the assertion can tell whether
        // the contacts arrived at all.
        for (int i = 0; i < contacts.listView.getAdapter().getCount(); i++)
            if (((Kontakt) contacts.listView.getAdapter().getItem(i)).getIdKontaktSambesi() == 3) {
                supplier = (Kontakt) contacts.listView.getAdapter().getItem(i);
                contacts.listView.performItemClick(null, i, i);
            }
        assertNotNull("contacts from the server", supplier);
        // the contacts screen's answer, handed to the fragment that asked (Robolectric's receiveResult did not reach it here)
        price.onActivityResult(PriceFragment.REQUEST_LIEFERANT, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        shadowOf(detail).clickMenuItem(R.id.ersatzteile_detail_save);
        // The save must leave one local row for definition 1 that is marked sync=1 and carries
        // supplier 3.
        assertEquals(1, count("ersatzteileDefinition", "id_ersatzteildefinition_sambesi=1 AND sync=1 AND lieferantID=3"));

        // After the upload job (DownloadType 36), the server holds the new name and supplier, and
        // the local definition table is empty.
        runSync(syncRequest(36));

        JsonObject onServer = definitionOnServer(1);
        assertEquals("Getriebeöl ISO VG 460", onServer.get("Bezeichnung").getAsString());
        assertEquals(3, onServer.get("Lieferant_ID").getAsInt());
        assertEquals("the server is the master afterwards", 0, count("ersatzteileDefinition", null));
    }

    @Test
    public void warehouseStockIsListedAndAStockEntryEdited() {
        ErsatzteileUebersicht overview = login();
        runSync(syncRequest(12));
        ListView warehouses = ((DatabaseListFragment) ErsatzteileUebersicht.getFragment(overview, overview.getTabIndex(2))).listView;
        for (int i = 0; i < warehouses.getAdapter().getCount(); i++)
            if (((Lager) warehouses.getAdapter().getItem(i)).getIdLagerSambesi() == 1) warehouses.performItemClick(null, i, i);
        ErsatzteileLagerUebersicht stock = next(overview, ErsatzteileLagerUebersicht.class);
        runSync(syncRequest(39).putExtra("LagerID", 1));
        assertEquals("oil and brake pad BB-001 are in warehouse 1", 2, stock.listView.getAdapter().getCount());

        for (int i = 0; i < stock.listView.getAdapter().getCount(); i++)
            if (((ErsatzteilMinimal) stock.listView.getAdapter().getItem(i)).getIdErsatzteildefinitionSambesi() == 1) stock.listView.performItemClick(null, i, i);
        runSync(syncRequest(40).putExtra("ErsatzteilDefinitionID", 1));
        ErsatzteileDetail detail = next(stock, ErsatzteileDetail.class);
        ErsatzteilLagerListFragment lager = (ErsatzteilLagerListFragment) detail.getFragmentAt(detail.getTabPosition(3));
        // Opens the first warehouse entry of the definition for editing.
        lager.listView.performItemClick(null, 0, 0);
        ErsatzteileLagerDetail entry = next(detail, ErsatzteileLagerDetail.class);
        entry.serialInput.setText("Regal B1");
        entry.quantityInput.setText("100");
        entry.dateButton.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.threeten.bp.LocalDate stocked = org.threeten.bp.LocalDate.now().minusDays(2);
        // DatePickerDialog months start at 0, so the month value is lowered by one: a stock date
        // in March, month value 3, is set as 2.
        picker.updateDate(stocked.getYear(), stocked.getMonthValue() - 1, stocked.getDayOfMonth());
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the date chosen with the positive button reaches the entry
        // before it is saved.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(entry).clickMenuItem(R.id.action_save);
        // the entry screen's answer, handed to the fragment that asked for it
        lager.onActivityResult(1, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        shadowOf(detail).clickMenuItem(R.id.ersatzteile_detail_save);
        assertEquals(1, count("ersatzteileLager", "lagerbestand=100.0 AND lagerort='Regal B1'"));
        assertEquals("its downloaded data sheet is not stored as a new document", 0, count("dokumente", null));

        // Runs the warehouse-1 job again. Afterwards the first stock record of definition 1 on the
        // server must carry the edited values.
        runSync(syncRequest(39).putExtra("LagerID", 1));

        JsonObject record = definitionOnServer(1).getAsJsonArray("ErsatzteilLager").get(0).getAsJsonObject();
        assertEquals(100.0, record.get("Lagerbestand").getAsDouble(), 0.0);
        assertEquals("Regal B1", record.get("Lagerort").getAsString());
        // The server stores Lagerdatum as epoch seconds. The date is read in app.serverTimeZone,
        // so it compares as the same calendar day that was picked.
        assertEquals(stocked, org.threeten.bp.Instant.ofEpochSecond(record.get("Lagerdatum").getAsLong()).atZone(app.serverTimeZone).toLocalDate());
    }

    @Test
    public void aSinglePartHoldsAtMostOneUnitAndNoneOutsideAWarehouse() {
        ErsatzteileUebersicht overview = login();
        runSync(syncRequest(12));
        // Opens definition 2, the brake pad, which is handled as single parts.
        ErsatzteileDetail brake = openDefinition(overview, 2);
        ErsatzteilLagerListFragment units = (ErsatzteilLagerListFragment) brake.getFragmentAt(brake.getTabPosition(3));
        units.listView.performItemClick(null, 0, 0);
        ErsatzteileLagerDetail detail = next(brake, ErsatzteileLagerDetail.class);
        Spinner warehouses = detail.findViewById(R.id.spinner_lager);
        assertFalse("the quantity of a single part is not typed", detail.quantityInput.isEnabled());
        // Selects spinner position 0, which must set the quantity to 0, while position 1 sets it
        // to 1. Idling after each selection lets the selection listener run before the text is
        // read.
        warehouses.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0", detail.quantityInput.getText().toString());
        warehouses.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1", detail.quantityInput.getText().toString());
    }

    /**
     * The way to the parts of a task: the structure of Anlage 100, the gearbox (node 102, by its NFC tag), its tasks,
     * the task "Getriebeöl wechseln" with its spare-parts tab.
     */
    private AufgabenDetail theGearboxTask() {
        ModulUebersicht modules = open(ModulUebersicht.class, loginClassic(startLogin(), "admin", "admin123"));
        VerwaltungUebersicht structure = open(VerwaltungUebersicht.class, chooseAnlage(modules, ch.zenvovan.model.enums.ESambesiModul.ModulVerwaltung, 100));
        // Downloads the structure of the chosen Anlage with its node documents and attributes, so
        // the tree can find the node by its tag.
        runSync(syncRequest(30).putExtra("InklAnlageKnotenDokumente", true).putExtra("InklAnlageKnotenAttribute", true));
        TreeFragment tree = (TreeFragment) structure.getSupportFragmentManager().findFragmentByTag("TreeFragment");
        tree.open(tree.findByNfcTag("04B7C8D9E0F112"));
        AnlageKnotenDetail node = next(structure, AnlageKnotenDetail.class);
        // A control in the first fragment of the node detail opens the node's task list.
        node.getFragmentAt(0).requireView().findViewById(R.id.nfcTagReadWriteInputFields).performClick();
        AufgabenUebersichtAnlageKnoten tasks = next(node, AufgabenUebersichtAnlageKnoten.class);
        // Runs the task download (DownloadType 29) for this node and the selected Dienst, then
        // waits until the screen reports its data as loaded.
        runSync(syncRequest(29).putExtra("AnlageKnotenID", tasks.anlageKnotenId).putExtra("DienstID", app.getSelectedDienstId()));
        waitFor("the tasks of the node", () -> tasks.dataLoaded);
        java.util.List<String> rows = rows(tasks.listView);
        // Finds the row by its title. If the title is missing, indexOf gives -1 and the tap hits
        // no task.
        int row = rows.indexOf("Getriebeöl wechseln");
        tasks.listView.performItemClick(null, row, row);
        AufgabenDetail task = next(tasks, AufgabenDetail.class);
        // Switches to tab 3 and idles, so the spare-parts fragment exists before pick reads it.
        task.viewPager.setCurrentItem(task.getTabIndex(3));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return task;
    }

    /** The add button of the task's spare-parts tab opens the part selection. */
    private static ErsatzteileAuswahl pick(AufgabenDetail task) {
        // Reads the spare-parts fragment at tab 3, whose add button starts the selection that next
        // returns.
        ErsatzteilFragment parts = (ErsatzteilFragment) task.getFragmentAt(task.getTabIndex(3));
        parts.requireView().findViewById(R.id.ersatzteil_hinzufuegen).performClick();
        return next(task, ErsatzteileAuswahl.class);
    }

    @Test
    public void partsAndSinglePartsArePickedForATask() {
        synchronized (server) {  // the gearbox job (third in the seed) plans no oil here: the oil it uses is picked
            server.data().getAsJsonArray("Aufgaben").get(2).getAsJsonObject().getAsJsonArray("Ersatzteile").remove(0);
        }
        AufgabenDetail task = theGearboxTask();
        ErsatzteileAuswahl pick = pick(task);
        // Runs the list of parts for node 102 (filter 2). Only the oil belongs there.
        runSync(syncRequest(34).putExtra("ErsatzteilFilter", 2).putExtra("AnlageKnotenID", 102));
        ListView list = pick.listView;
        assertEquals("only the oil belongs to component 102", 1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // A tap in the selection finishes it with RESULT_OK and the picked parts as the parcelable
        // list "Ersatzteile".
        ShadowActivity shadow = shadowOf(pick);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<Ersatzteil> picked = shadow.getResultIntent().getParcelableArrayListExtra("Ersatzteile");
        assertEquals("Getriebeöl ISO VG 320", picked.get(0).getBezeichnung());

        // the brake pads are a single part of no node: a second selection over all parts, where choosing them asks for the unit
        ErsatzteileAuswahl all = pick(task);
        // Switches the filter to all parts and downloads them with filter 0 and node 0, so that
        // the brake pads, which belong to no node, are listed.
        all.findViewById(R.id.rb_filter_alle).performClick();
        runSync(syncRequest(34).putExtra("ErsatzteilFilter", 0).putExtra("AnlageKnotenID", 0));
        for (int i = 0; i < all.listView.getAdapter().getCount(); i++)
            if (((ErsatzteilDefinitionMinimal) all.listView.getAdapter().getItem(i)).getIdErsatzteildefinitionSambesi() == 2)
                all.listView.performItemClick(null, i, i);
        ErsatzteileEinzelteileAuswahl units = next(all, ErsatzteileEinzelteileAuswahl.class);
        // Runs the download of definition 2's units, hiding used ones, which must list two units.
        runSync(syncRequest(38).putExtra("ErsatzteilDefinitionID", 2).putExtra("ErsatzteilEinzelteilFilterVerwendeteAusblenden", true));
        assertEquals(2, units.partsList.getAdapter().getCount());
        assertEquals("Abmelden", shadowOf(units).getOptionsMenu().findItem(R.id.action_filter_select_deselect).getTitle().toString());
        // The lower-case query "bb-002" must find the unit with serial "BB-002". The filtering
        // takes effect later, so the test waits until one row is left.
        units.queryListener.onQueryTextChange("bb-002");
        waitFor("the search", () -> units.partsList.getAdapter().getCount() == 1);
        android.view.View row = units.partsList.getAdapter().getView(0, null, units.partsList);
        assertEquals("Seriennummer: BB-002", ((android.widget.TextView) row.findViewById(R.id.tv_seriennummer)).getText().toString());
        assertEquals("a blank description hides its line", android.view.View.GONE, row.findViewById(R.id.tv_beschreibung).getVisibility());
        units.partsList.performItemClick(null, 0, 0);
        // A chosen unit comes back as a list of one single part with serial BB-002 and effective
        // quantity 1.0.
        ArrayList<Ersatzteil> unit = shadowOf(units).getResultIntent().getParcelableArrayListExtra("Ersatzteile");
        assertEquals(1, unit.size());
        assertEquals("BB-002", unit.get(0).getSeriennummer());
        assertTrue(unit.get(0).getIsEinzelteil());
        assertEquals(1.0, unit.get(0).getEffektiveMenge(), 0.0);

        // the oil picked with no amount, then picked again: it keeps its one row, and the 4 l typed there are stored, sent and taken from the stock
        ErsatzteilFragment parts = (ErsatzteilFragment) task.getFragmentAt(task.getTabIndex(3));
        // Hands the first oil result to the fragment, picks the oil again and hands that result
        // over too. The list must still hold one row.
        parts.onActivityResult(1, Activity.RESULT_OK, shadow.getResultIntent());
        ErsatzteileAuswahl again = pick(task);
        runSync(syncRequest(34).putExtra("ErsatzteilFilter", 2).putExtra("AnlageKnotenID", 102));
        again.listView.performItemClick(null, 0, 0);
        parts.onActivityResult(1, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        assertEquals(1, parts.listView.getAdapter().getCount());
        ((android.widget.EditText) parts.listView.getAdapter().getView(0, null, parts.listView).findViewById(R.id.ersatzteil_aufgabe_menge)).setText("4");
        ((unnamed.TaskDetailFragment) task.getFragmentAt(task.getTabIndex(1))).okRadio.setChecked(true);
        // Sets the task to ok and saves it. The dialog that follows is confirmed with the positive
        // button, and idling runs what the confirmation posted.
        shadowOf(task).clickMenuItem(R.id.menu_speichern);
        messageDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();  // saved without the oil level
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Checks that part row 7001 is stored locally with effective quantity 4.
        assertEquals(1, count("ersatzteile", "id_ersatzteil_sambesi=7001 AND effektiveMenge=4"));
        // After the upload (DownloadType 3), the server's execution of job 1002 must carry 4.0 for
        // its first part. The first stock record of definition 1 must be down to 116 once the 4
        // used are taken off.
        runSync(syncRequest(3));
        JsonObject done = null;
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("Ausfuehrungen"))
                if (e.getAsJsonObject().get("Job_ID").getAsLong() == 1002) done = e.getAsJsonObject().deepCopy();
        }
        assertNotNull("the server holds the execution", done);
        assertEquals(4.0, done.getAsJsonArray("Ersatzteile").get(0).getAsJsonObject().get("EffektiveMenge").getAsDouble(), 0.0);
        assertEquals(116.0, definitionOnServer(1).getAsJsonArray("ErsatzteilLager").get(0).getAsJsonObject().get("Lagerbestand").getAsDouble(), 0.0);
    }
}
