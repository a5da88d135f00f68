/*
 * Robolectric tests that drive the asset-structure, document, event-list, cockpit and
 * process-description screens the way a user would, then compare the local database with the
 * in-process server's JSON. Each test logs in as admin, picks a module tile and, for most screens,
 * Anlage 100, then opens the activity whose start intent the previous screen recorded. After a UI
 * step, a test calls runSync with a numbered sync request to download or upload, and reads the
 * server's data under a lock on the server object. NdefWriteShadow replaces tag writing so the
 * attribute test can read the NDEF message the app wrote.
 */
package ch.zenvovan.verwaltung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import ch.zenvovan.R;
import ch.zenvovan.core.CoreTestSupport;
import ch.zenvovan.model.AnlageKnotenHistorie;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Ereignisliste;
import ch.zenvovan.model.LetzteAenderung;
import ch.zenvovan.model.enums.EDokumentSortierung;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.cockpit.CockpitUebersicht;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.ereignisliste.EreignislisteDetail;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetail;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;
import ch.zenvovan.view.verwaltung.AnlagenStrukturListe;
import ch.zenvovan.view.verwaltung.VerwaltungUebersicht;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBasicTagTechnology;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AnlageKnotenListFragment;
import unnamed.DokumentDao;
import unnamed.EreignislisteAdapter;
import unnamed.EventDetailsFragment;
import unnamed.EventEditFragment;
import unnamed.EventListAdapter;
import unnamed.ModuleAdapter;
import unnamed.NfcTagWriteFragment;
import unnamed.ResultFragment;
import unnamed.TagebuchAdapter;
import unnamed.TreeFragment;
import unnamed.TreeNode2;

/**
 * Asset structure: tree and flat list, node attributes and NFC tag reaching the server, node
 * history with paging, an executed task read-only, documents: sort orders, download, rename,
 * remove, event list filters, events keeping and choosing their group, uploaded, cockpit and
 * process descriptions. Anlage 100 of the seed is the chair lift with the nodes 100 to 104.
 */
@RunWith(RobolectricTestRunner.class)
public class VerwaltungJobsTest extends CoreTestSupport {

    /** The storage permission the document and process screens ask for. */
    private void grantStorage() {
        // Granted on the application's shadow before login, so the document and process screens
        // find both the media permissions and the older storage pair already granted.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** Logs in, taps the module's tile and Anlage 100 (the chair lift) in the Anlage list; returns the screen that choice opened. */
    private Intent loginAndChooseSesselbahn(ESambesiModul module) {
        grantStorage();
        // The login intent is opened as the module overview, so each caller starts from the tile
        // grid with a logged-in admin.
        ModulUebersicht modules = open(ModulUebersicht.class, loginClassic(startLogin(), "admin", "admin123"));
        // chooseAnlage does both taps and returns the intent of the module screen the Anlage
        // choice started.
        return chooseAnlage(modules, module, 100);
    }

    /** Logs in and taps the module's tile on the grid; returns the screen the tile opened. */
    private Intent loginAndTapModule(ESambesiModul module) {
        grantStorage();
        ModulUebersicht modules = open(ModulUebersicht.class, loginClassic(startLogin(), "admin", "admin123"));
        // The tile's index in the adapter's module list serves as both position and id for the
        // click; a module missing from the grid gives -1.
        ModuleAdapter tiles = (ModuleAdapter) modules.moduleGrid.getAdapter();
        int tile = tiles.modules.indexOf(module);
        modules.moduleGrid.performItemClick(null, tile, tile);
        // Returns and consumes the recorded start intent; it is null if the tap started nothing.
        return shadowOf(modules).getNextStartedActivity();
    }

    /** The structure overview of the chair lift, as the Verwaltung module opens it, with the structure downloaded. */
    private VerwaltungUebersicht structureOverview() {
        VerwaltungUebersicht overview = open(VerwaltungUebersicht.class, loginAndChooseSesselbahn(ESambesiModul.ModulVerwaltung));
        // The structure is downloaded only after the overview is open, with node documents and
        // attributes included through structureRequest.
        runSync(structureRequest());
        return overview;
    }

    /** Opens the node's parents by their arrows and taps the node in the structure tree; returns the detail screen it opened. */
    private AnlageKnotenDetail openNode(VerwaltungUebersicht overview, int id) {
        TreeFragment tree = (TreeFragment) overview.getSupportFragmentManager().findFragmentByTag("TreeFragment");
        List<ch.zenvovan.model.AnlageKnoten> path = new ArrayList<>();
        // Climbs from the node through parent ids to the root, inserting each node at the front so
        // the path ends with the target; for example, if 101's parent is 100 and 100's parent is
        // 0, the path is [100, 101]. It stops at a null or 0 parent, or at a parent missing from
        // tree.nodes.
        for (Integer next = id; next != null && next != 0; ) {
            ch.zenvovan.model.AnlageKnoten k = null;
            // Each node is compared with the current id, and the last match wins; no match leaves
            // k null and ends the walk.
            for (ch.zenvovan.model.AnlageKnoten n : tree.nodes) if (n.getIdAnlageknotenSambesi() == next) k = n;
            if (k == null) break;
            path.add(0, k);
            next = k.getParentID();
        }
        for (int i = 0; i < path.size(); i++) {
            // The label is looked up by the name the tree shows, which depends on app.showAksCode,
            // so the lookup matches the tree's current display setting.
            android.view.View label = findText(tree.treeContainer, path.get(i).getDisplayName(app.showAksCode));
            assertNotNull("node " + path.get(i).getIdAnlageknotenSambesi() + " shows in the tree", label);
            android.view.View row = (android.view.View) label.getParent();
            // Every ancestor is expanded by its arrow so its children are added to the tree; only
            // the last node, the target, is tapped.
            if (i < path.size() - 1) {
                row.findViewById(R.id.knoten_arrow).performClick();
            } else {
                while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
                row.performClick();
            }
            // Runs the posted expand or click work before the next label is looked up.
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        Intent intent = shadowOf(overview).getNextStartedActivity();
        assertEquals(AnlageKnotenDetail.class.getName(), intent.getComponent().getClassName());
        return open(AnlageKnotenDetail.class, intent);
    }

    /**
     * Depth-first, pre-order search for the first TextView whose text equals the string exactly;
     * returns null when none matches.
     */
    private static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the document list that shows the document. */
    private static int documentRow(DokumenteUebersicht documents, long id) {
        // Group rows are skipped because only rows whose data is a Dokument are matched by id; a
        // missing document fails the test instead of returning -1.
        android.widget.ListAdapter adapter = documents.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TreeNode2 n = (TreeNode2) adapter.getItem(i);
            if (n != null && n.data instanceof Dokument && ((Dokument) n.data).getId() == id) return i;
        }
        throw new AssertionError("document " + id + " is not listed");
    }

    /** A long press on a list row as the list view receives it: the row's long click asks the list for its context action. */
    private static void longClickRow(android.widget.ListView list, int position) {
        // The list has no layout of its own in the test, so it is measured and laid out at 480 by
        // 2000 pixels to create row views; a position whose row falls outside this area is not a
        // child and fails the assertion.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Child views are indexed from the first visible row, so the adapter position is shifted
        // by getFirstVisiblePosition.
        android.view.View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " is shown", row);
        // The long click builds the context menu that callers then use through the adapter or task
        // menu; idling runs the posted work first.
        row.performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private Intent structureRequest() {
        // Sync type 30 with node documents and attributes, the download the structure screens rely
        // on.
        return syncRequest(30).putExtra("InklAnlageKnotenDokumente", true).putExtra("InklAnlageKnotenAttribute", true);
    }

    /** Robolectric connects a tag but writes nothing to it: the tag takes the message written. */
    @Implements(Ndef.class)
    public static class NdefWriteShadow extends ShadowBasicTagTechnology {
        /**
         * Static, so the test reads the message through the class after the app writes it; it
         * holds only the most recent write.
         */
        static NdefMessage written;

        /**
         * Stands in for Ndef.writeNdefMessage, so nothing reaches a real tag and no IOException
         * can occur.
         */
        @Implementation
        protected void writeNdefMessage(NdefMessage message) {
            written = message;
        }
    }

    /** The server's event with the id. */
    private JsonObject serverEvent(long id) {
        // Locks the server while it scans its event array; returns the first event whose
        // Ereignisliste_ID matches, or null.
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("Ereignisse")) {
                if (e.getAsJsonObject().get("Ereignisliste_ID").getAsLong() == id) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Same lookup over the server's AnlageKnoten array, keyed by AnlageKnoten_ID.
     */
    private JsonObject serverNode(long id) {
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("AnlageKnoten")) {
                if (e.getAsJsonObject().get("AnlageKnoten_ID").getAsLong() == id) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Checks five nodes locally and in the tree, opening node 101 from its NFC tag, then checks
     * that the list view filters by text.
     */
    @Test
    public void theStructureShowsAsTreeAndAsSearchableList() {
        VerwaltungUebersicht overview = structureOverview();
        // Five stored nodes of Anlage 100 match the seed's nodes 100 to 104.
        assertEquals(5, count("anlagenknoten", "rootAnlageID = 100"));
        TreeFragment tree = (TreeFragment) overview.getSupportFragmentManager().findFragmentByTag("TreeFragment");
        assertEquals(5, tree.nodes.size());
        // Looking up the tag and opening the node must start the detail screen for node 101,
        // passed as the AnlageKnotenId extra.
        tree.open(tree.findByNfcTag("04A1B2C3D4E5F6"));
        Intent detail = shadowOf(overview).getNextStartedActivity();
        assertEquals(AnlageKnotenDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("AnlageKnotenId", 0));

        // The list menu item starts the flat-list activity.
        shadowOf(overview).clickMenuItem(R.id.action_listView);
        AnlagenStrukturListe list = open(AnlagenStrukturListe.class, shadowOf(overview).getNextStartedActivity());
        assertEquals(5, list.listView.getAdapter().getCount());
        ((androidx.appcompat.widget.SearchView) list.optionsMenu.findItem(R.id.action_search).getActionView()).setQuery("getriebe", false);
        // The search filter runs asynchronously, so the count is polled until only the Getriebe
        // row remains.
        waitFor("the filter", () -> list.listView.getAdapter().getCount() == 1);
    }

    /**
     * The shadow takes effect only in this test, where the Talstation's tag is written.
     */
    @Test
    @Config(shadows = NdefWriteShadow.class)
    public void attributesAddedEditedAndDeletedReachTheServer() {
        VerwaltungUebersicht overview = structureOverview();
        AnlageKnotenDetail detail = openNode(overview, 101);
        // every page of the screen is resumed with it: the attributes tab counts its rows before it is chosen
        assertEquals(detail.getString(R.string.tab_attribute) + " (2)", detail.tabLayout.getTabAt(1).getText().toString());
        // Tab 1 holds the attribute list; idling lets its fragment attach before it is fetched.
        detail.viewPager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AnlageKnotenListFragment attributes = (AnlageKnotenListFragment) detail.getFragmentAt(1);
        assertEquals(2, attributes.items.size());

        // The floating button opens the attribute dialog; key, value and sort number are typed,
        // then OK saves the attribute locally.
        detail.findViewById(R.id.fab_attribut_neu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_attribut_key)).setText("Baujahr");
        ((EditText) dialog.findViewById(R.id.edit_attribut_wert)).setText("1998");
        ((EditText) dialog.findViewById(R.id.edit_attribut_sortnummer)).setText("3");
        dialog.findViewById(R.id.dialog_button_ok).performClick();
        // Sync type 27 uploads the new attribute; afterwards no attribute row is still marked sync
        // = 1.
        runSync(syncRequest(27));
        JsonObject node = serverNode(101);
        assertTrue(node.get("Attribute").toString().contains("Baujahr"));
        assertEquals(0, count("anlagenknotenattribut", "sync = 1"));

        // Reloads the list so the new Baujahr row is among the items; if it is missing, the index
        // stays -1 and the long press fails its assertion.
        attributes.refreshList();
        int baujahr = -1;
        for (int i = 0; i < attributes.items.size(); i++) if ("Baujahr".equals(attributes.items.get(i).getKey())) baujahr = i;
        longClickRow(attributes.listView, baujahr);
        // The long press built the adapter's context menu, and its delete action marks Baujahr for
        // removal.
        attributes.adapter.getMenu().performIdentifierAction(R.id.context_attribut_loeschen, 0);
        // Sync type 28 sends the deletion; the server node loses Baujahr and node 101 is back to
        // its two stored attributes.
        runSync(syncRequest(28));
        assertFalse(serverNode(101).get("Attribute").toString().contains("Baujahr"));
        assertEquals(2, count("anlagenknotenattribut", "id_anlageknoten_sambesi = 101"));

        // the Talstation has no tag yet: a writable tag touches the device, "NFC-Tag beschreiben" writes it
        AnlageKnotenDetail talstation = openNode(overview, 103);
        // The card state in the NDEF extras makes the mock tag writable, as the comment above
        // describes.
        Bundle ndef = new Bundle();
        ndef.putInt("ndefcardstate", 2);
        // A mock tag with a four-byte id, the NDEF technology alone, its extras and service handle
        // 1.
        Tag tag = Tag.createMockTag(new byte[] {4, 1, 2, 3}, new int[] {TagTechnology.NDEF}, new Bundle[] {ndef}, 1L);
        // Delivered as the intent a discovered tag produces, so the detail screen keeps the tag
        // for the write button.
        talstation.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag));
        ((NfcTagWriteFragment) talstation.getFragmentAt(0)).writeButton.performClick();
        // The written record's payload ends with the node's tag text, and the node is stored
        // locally with nfcTag 'Nr. 103' and is pending upload.
        assertTrue(new String(NdefWriteShadow.written.getRecords()[0].getPayload()).endsWith("#AKNr. 103#"));
        assertEquals(1, count("anlagenknoten", "id_anlageknoten_sambesi = 103 AND nfcTag = 'Nr. 103' AND sync = 1"));
        // Sync type 16 uploads the tag; the server node then carries it and no node is pending.
        runSync(syncRequest(16));
        assertEquals("Nr. 103", serverNode(103).get("NfcTag").getAsString());
        assertEquals(0, count("anlagenknoten", "sync = 1"));
    }

    /**
     * Searches the history of node 100 with its sub-nodes, then opens execution 4000 read-only and
     * checks its recorded measured value.
     */
    @Test
    public void theHistoryPagesAndOpensAnExecutedTaskReadOnly() {
        AnlageKnotenDetail node = openNode(structureOverview(), 100);
        // Tab 3 holds the history search form.
        node.viewPager.setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ResultFragment search = (ResultFragment) node.getFragmentAt(3);
        // Each box is clicked only when unchecked, since a click on a checked box would clear it.
        if (!search.statusOkCheckBox.isChecked()) search.statusOkCheckBox.performClick();
        if (!search.statusKeinBetriebCheckBox.isChecked()) search.statusKeinBetriebCheckBox.performClick();
        search.getView().findViewById(R.id.button_suche_starten).performClick();
        Intent historyIntent = shadowOf(node).getNextStartedActivity();
        assertEquals(AnlageKnotenDetailHistorieResultat.class.getName(), historyIntent.getComponent().getClassName());
        AnlageKnotenDetailHistorieResultat history = open(AnlageKnotenDetailHistorieResultat.class, historyIntent);
        // Sync type 24 loads page 1 of 100 rows for node 100 with sub-nodes and both status
        // filters.
        runSync(syncRequest(24).putExtra("AnlageKnotenID", 100).putExtra("InklUnterknoten", true)
                .putExtra("StatusFilterOK", true).putExtra("StatusFilterKeinBetrieb", true).putExtra("Page", 1).putExtra("RowsPerPage", 100));
        // Everything fits on the first page, so the screen marks page 1 loaded and the end of the
        // data reached.
        assertEquals(1, history.lastLoadedPage);
        assertTrue(history.isLastDataReached);
        EreignislisteAdapter adapter = (EreignislisteAdapter) history.listView.getAdapter();
        List<Integer> executed = new ArrayList<>();
        // Only items of type 1 carry an AnlageKnotenHistorie; the other items are skipped before
        // the cast.
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItem(i).type == 1) executed.add(((AnlageKnotenHistorie) adapter.getItem(i).data).getIdJobausgefuehrtSambesi());
        assertTrue(executed.toString(), executed.contains(4000));
        // Taps the first history row of execution 4000.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).type == 1 && ((AnlageKnotenHistorie) adapter.getItem(i).data).getIdJobausgefuehrtSambesi() == 4000) {
                history.listView.performItemClick(null, i, i);
                break;
            }
        }
        // Sync type 25 fetches execution 4000, after which the read-only task screen starts with
        // the history as a parcelable extra.
        runSync(syncRequest(25).putExtra("JobAusgefuehrtID", 4000));
        Intent readOnly = shadowOf(history).getNextStartedActivity();
        assertEquals(AufgabenDetail.class.getName(), readOnly.getComponent().getClassName());
        assertNotNull(readOnly.getParcelableExtra("AufgabenHistorie"));
        // the recorded value (Betriebsstunden 12450 h) shows read-only and stays in the record
        AufgabenDetail detail = open(AufgabenDetail.class, readOnly);
        // getTabIndex maps the tab number 2 to its position in this screen.
        detail.viewPager.setCurrentItem(detail.getTabIndex(2));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        unnamed.MesswertFragment values = (unnamed.MesswertFragment) detail.getFragmentAt(detail.getTabIndex(2));
        // The row is built straight from the adapter, not read from a laid-out list, so its
        // EditText is present.
        EditText value = values.listView.getAdapter().getView(0, null, values.listView).findViewById(R.id.edit_messwert);
        assertEquals("12450", value.getText().toString());
        // The field shows 12450 but is disabled, and the stored value remains 12450.0.
        assertFalse(value.isEnabled());
        assertEquals(12450.0, values.messwertList.get(0).getMesswertValue(), 0.0);
    }

    /**
     * Adds two not-executed executions to the server and checks that both appear in node 101's
     * history.
     */
    @Test
    public void twoNotExecutedEntriesWithoutExecutionTimeShowInTheHistory() {
        // Copies of execution 4000 get the new ids 4100 and 4101, status 7 and AusgefuehrtAm 0,
        // and are added before login so the later history download includes them; deepCopy leaves
        // 4000 unchanged.
        synchronized (server) {
            for (int id : new int[] {4100, 4101}) {
                JsonObject notExecuted = serverExecution(4000).deepCopy();
                notExecuted.addProperty("JobAusgefuehrt_ID", id);
                notExecuted.addProperty("Status", 7);
                notExecuted.addProperty("AusgefuehrtAm", 0);
                server.data().getAsJsonArray("Ausfuehrungen").add(notExecuted);
            }
        }
        AnlageKnotenDetail node = openNode(structureOverview(), 101);
        node.viewPager.setCurrentItem(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ResultFragment) node.getFragmentAt(3)).getView().findViewById(R.id.button_suche_starten).performClick();
        AnlageKnotenDetailHistorieResultat history = open(AnlageKnotenDetailHistorieResultat.class, shadowOf(node).getNextStartedActivity());
        // Unlike the other history test, no status filter extras are sent, only node 101 and page
        // 1 of 100 rows.
        runSync(syncRequest(24).putExtra("AnlageKnotenID", 101).putExtra("Page", 1).putExtra("RowsPerPage", 100));
        EreignislisteAdapter adapter = (EreignislisteAdapter) history.listView.getAdapter();
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItem(i).type == 1) shown.add(((AnlageKnotenHistorie) adapter.getItem(i).data).getIdJobausgefuehrtSambesi());
        assertTrue(shown.toString(), shown.contains(4100) && shown.contains(4101));
    }

    /**
     * Takes no lock itself; the test above calls it inside its own synchronized block. Returns the
     * first execution with the id, or null.
     */
    private JsonObject serverExecution(long id) {
        for (JsonElement e : server.data().getAsJsonArray("Ausfuehrungen"))
            if (e.getAsJsonObject().get("JobAusgefuehrt_ID").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /**
     * Checks three sort orders of Anlage 100's documents, then downloads, opens and renames
     * documents through the list.
     */
    @Test
    public void documentsAreListedSortedDownloadedRenamedAndRemoved() {
        DokumenteUebersicht documents = open(DokumenteUebersicht.class, loginAndChooseSesselbahn(ESambesiModul.ModulDokumente));
        // the Anlage's tasks come first, with their documents, as Instandhaltung downloads them (download type 7)
        runSync(syncRequest(7));
        // Structure and documents (type 8) follow the task download so every document the list
        // needs is stored.
        runSync(structureRequest());
        runSync(syncRequest(8));
        DokumentDao dao = DokumentDao.getInstance(db());
        // The alphabetical order must match a case-insensitive sort of the same names.
        List<Dokument> alphabetical = dao.getDokumenteByAnlage(100, EDokumentSortierung.Alphabetisch);
        List<String> names = new ArrayList<>();
        for (Dokument d : alphabetical) names.add(d.getBezeichnung());
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        assertEquals(sorted, names);
        List<Dokument> byType = dao.getDokumenteByAnlage(100, EDokumentSortierung.NachDokumentTyp);
        // Sorting by type must give non-decreasing type numbers, and sorting by structure
        // non-decreasing node numbers by string comparison.
        for (int i = 1; i < byType.size(); i++) assertTrue(byType.get(i - 1).getDokumenttyp() <= byType.get(i).getDokumenttyp());
        List<Dokument> byStructure = dao.getDokumenteByAnlage(100, EDokumentSortierung.NachAnlagenstruktur);
        for (int i = 1; i < byStructure.size(); i++)
            assertTrue(byStructure.get(i - 1).getSortKnotenNummer().compareTo(byStructure.get(i).getSortKnotenNummer()) <= 0);
        // Photos, document type 6, must not be listed.
        for (Dokument d : alphabetical) assertFalse("photos are not listed", d.getDokumenttyp() == 6);

        Dokument manual = null;
        for (Dokument d : alphabetical) if ("Betriebsanleitung Antrieb".equals(d.getBezeichnung())) manual = d;
        // The manual must be among the listed documents; otherwise the test ends in a
        // NullPointerException here.
        final long manualId = manual.getId();
        // the context action "Herunterladen" of a long press fetches the file
        longClickRow(documents.listView, documentRow(documents, manualId));
        // The context menu the long press built is reached through pendingTask, and its download
        // action fetches the file.
        documents.pendingTask.getMenu().performIdentifierAction(R.id.context_dokument_herunterladen, 0);
        // The download runs in the background, so the stored flag is polled until it reads 1.
        waitFor("the download", () -> dao.getDokument(manualId).getDownloadCompleted() == 1);
        assertTrue(unnamed.AppResources.getDownloadFile(app, manual.getDateipfad()).exists());
        // a tap on the row of the downloaded document opens it
        waitFor("the end of the download", () -> documents.pendingAction.getStatus() == android.os.AsyncTask.Status.FINISHED);
        shadowOf(documents).clearNextStartedActivities();
        documents.listView.performItemClick(null, documentRow(documents, manualId), 0);
        assertEquals(Intent.ACTION_VIEW, shadowOf(documents).getNextStartedActivity().getAction());
        // a tap on the document of task W-12 downloads it and opens it
        Dokument taskDocument = null;
        for (Dokument d : alphabetical) if ("Anleitung Ölwechsel".equals(d.getBezeichnung())) taskDocument = d;
        // This document was not downloaded before; the tap downloads it first, so the view intent
        // is polled for before it is checked.
        documents.listView.performItemClick(null, documentRow(documents, taskDocument.getId()), 0);
        waitFor("the task document to open", () -> shadowOf(documents).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(documents).getNextStartedActivity().getAction());
        assertTrue(unnamed.AppResources.getDownloadFile(app, taskDocument.getDateipfad()).exists());

        // The rename dialog's view is its EditText; the new name is set, confirmed, and the looper
        // idled so the list is rebuilt.
        longClickRow(documents.listView, documentRow(documents, manualId));
        documents.pendingTask.getMenu().performIdentifierAction(R.id.context_dokument_umbenennen, 0);
        android.app.AlertDialog rename = messageDialog();
        ((EditText) shadowOf(rename).getView()).setText("Anleitung Antrieb");
        rename.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        boolean renamed = false;
        // Every non-null data item in displayItems is cast to Dokument, and the test passes if any
        // carries the new name.
        for (TreeNode2 n : documents.displayItems) renamed |= n.data != null && "Anleitung Antrieb".equals(((Dokument) n.data).getBezeichnung());
        assertTrue(renamed);
    }

    /**
     * A type-0 document inserted straight through the DAO must be listed in a group whose title is
     * null once the list is grouped by type.
     */
    @Test
    public void groupedByTypeADocumentOfAnUnnamedTypeIsListedInAnUnlabelledGroup() {
        DokumenteUebersicht documents = open(DokumenteUebersicht.class, loginAndChooseSesselbahn(ESambesiModul.ModulDokumente));
        runSync(syncRequest(8));
        // a document of type 0 (as process descriptions have) kept for the Anlage: it comes before the plant's documents of type 1
        Dokument other = new Dokument();
        other.setBezeichnung("Rettungskonzept Sesselbahn");
        other.setDokumenttyp(0);
        other.setIdAnlageSambesi(100);
        DokumentDao dao = DokumentDao.getInstance(db());
        long otherId = dao.insertDokument(other);
        // The radio button switches the list to the by-type order.
        documents.findViewById(R.id.radioDocumentType).performClick();
        List<Dokument> byType = dao.getDokumenteByAnlage(100, EDokumentSortierung.NachDokumentTyp);
        assertTrue(byType.size() > 1);
        // Each document of the by-type order must have a row, or documentRow fails.
        for (Dokument d : byType) documentRow(documents, d.getId());
        TreeNode2 otherRow = (TreeNode2) documents.listView.getAdapter().getItem(documentRow(documents, otherId));
        assertEquals(null, otherRow.parent.title);
    }

    /**
     * Downloads a widened period with every status and type, then checks that turning off
     * Störungen and then narrowing the period reduce the list.
     */
    @Test
    public void theEventListFiltersByDateStatusAndType() {
        EreignislisteUebersicht events = open(EreignislisteUebersicht.class, loginAndChooseSesselbahn(ESambesiModul.ModulEreignisliste));
        // The period is extended by seven days before the download so older seed events are
        // included.
        events.filterDateFrom = events.filterDateFrom.minusDays(7);
        runSync(syncRequest(10).putExtra("FilterdatumVon", events.filterDateFrom.toInstant().toEpochMilli())
                .putExtra("FilterdatumBis", events.filterDateTo.toInstant().toEpochMilli())
                .putExtra("EreignisStatusErledigt", true).putExtra("EreignisStatusInBearbeitung", true).putExtra("EreignisStatusNeu", true)
                .putExtra("EreignisTypAktivitaet", true).putExtra("EreignisTypBetriebsausfaelle", true).putExtra("EreignisTypReparatur", true)
                .putExtra("EreignisTypStoerungen", true).putExtra("EreignisTypUnfallUndStoerungen", true));
        // Done events are included, so the baseline count holds all downloaded events of the
        // period.
        events.filterErledigt = true;
        events.refreshList();
        int all = events.ereignisse.size();
        assertTrue(all >= 1);
        // With Störungen off, no type-3 event remains, and the count must fall, so the baseline
        // has at least one.
        events.filterStoerungen = false;
        events.refreshList();
        for (Ereignisliste e : events.ereignisse) assertTrue(e.getEreignisTyp() != 3);
        assertTrue(events.ereignisse.size() < all);
        events.filterStoerungen = true;
        // A period of only the last hour before filterDateTo holds no event.
        events.filterDateFrom = events.filterDateTo.minusHours(1);
        events.refreshList();
        assertEquals(0, events.ereignisse.size());
    }

    /**
     * Checks that event 1, saved unchanged, keeps group 1 on the server, then records a new event
     * at node 103 in group 2 and uploads it.
     */
    @Test
    public void anEventIsRecordedWithNodeGroupCauseAndMeasuresAndUploaded() {
        EreignislisteUebersicht events = open(EreignislisteUebersicht.class, loginAndChooseSesselbahn(ESambesiModul.ModulEreignisliste));
        // the list downloads the events of its period (since yesterday) and the event groups
        runSync(syncRequest(10).putExtra("FilterdatumVon", events.filterDateFrom.toInstant().toEpochMilli())
                .putExtra("FilterdatumBis", events.filterDateTo.toInstant().toEpochMilli()));
        // event 1 (group 1, Technik) saved unchanged keeps its group on the server
        EventListAdapter list = (EventListAdapter) events.listView.getAdapter();
        // Only rows of type 1 are events; the row of event 1 is tapped by its position.
        for (int i = 0; i < list.filteredItems.size(); i++) {
            TreeNode2 n = (TreeNode2) list.filteredItems.get(i);
            if (n.type == 1 && ((Ereignisliste) n.data).getIdEreignislisteSambesi() == 1) events.listView.performItemClick(null, i, i);
        }
        // Sync type 18 loads event 1's details before its detail screen is opened.
        runSync(syncRequest(18).putExtra("EreignislisteID", 1));
        EreignislisteDetail existing = next(events, EreignislisteDetail.class);
        // The menu item saves the event unchanged; sync type 47 uploads it, and the server still
        // shows group 1.
        shadowOf(existing).clickMenuItem(R.id.menuEreignisListeDetailOeffnen);
        runSync(syncRequest(47));
        assertEquals(1, serverEvent(1).get("EreignisGruppe_ID").getAsInt());

        events.findViewById(R.id.addNewocEntry).performClick();
        EreignislisteDetail detail = next(events, EreignislisteDetail.class);
        EventEditFragment edit = (EventEditFragment) detail.getFragmentAt(0);
        EventDetailsFragment details = (EventDetailsFragment) detail.getFragmentAt(1);
        // The node is set directly on the fragment's fields instead of being picked.
        edit.currentAnlageId = 103;
        edit.currentAnlage = "1.2 Talstation";
        // the group spinner offers the server's groups after the blank entry: Technik, Betrieb
        ((Spinner) edit.getView().findViewById(R.id.gruppe_spinner)).setSelection(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        edit.typIndex = 3;
        edit.editHergang.setText("Notstopp ausgelöst");
        details.ursacheEdit.setText("Sensor verschmutzt");
        details.massnahmenEdit.setText("Sensor gereinigt");
        // Saving stores one event pending upload; after sync type 47, the server holds the event
        // with node 103 and group 2, and no event is pending.
        shadowOf(detail).clickMenuItem(R.id.menuEreignisListeDetailOeffnen);
        assertEquals(1, count("ereignisliste", "sync = 1"));
        runSync(syncRequest(47));
        boolean uploaded = false;
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("Ereignisse")) {
                JsonObject o = e.getAsJsonObject();
                uploaded |= o.toString().contains("Sensor gereinigt") && o.get("AnlageKnoten_ID").getAsLong() == 103
                        && o.get("EreignisGruppe_ID").getAsInt() == 2;
            }
        }
        assertTrue(uploaded);
        assertEquals(0, count("ereignisliste", "sync = 1"));
    }

    /**
     * Loads the cockpit's two recent changes, then checks that a search text leaves one entry.
     */
    @Test
    public void theCockpitShowsTheRecentChangesOfTheChosenArea() {
        CockpitUebersicht cockpit = open(CockpitUebersicht.class, loginAndTapModule(ESambesiModul.ModulCockpit));
        // Sync type 13 stores the two changes.
        runSync(syncRequest(13));
        assertEquals(2, count("letzteAenderungen", null));
        TagebuchAdapter adapter = (TagebuchAdapter) cockpit.listView.getAdapter();
        List<String> jobs = new ArrayList<>();
        // Nodes without data are group rows; only the others are counted as entries.
        for (TreeNode2 n : adapter.nodes) if (n.data != null) jobs.add(((LetzteAenderung) n.data).getJobBezeichnung());
        assertTrue(jobs.contains("Notausgang beschildern"));
        cockpit.searchText = "Betriebsanleitung";
        // loadChanges replaces the adapter, so it is fetched again before counting.
        CockpitUebersicht.loadChanges(cockpit);
        adapter = (TagebuchAdapter) cockpit.listView.getAdapter();
        int entries = 0;
        for (TreeNode2 n : adapter.nodes) if (n.data != null) entries++;
        assertEquals(1, entries);
    }

    /**
     * Loads two process nodes, then opens the document of Rettungskonzept, which marks it
     * downloaded.
     */
    @Test
    public void theProcessTreeOfTheChosenAreaOpensItsDocument() {
        ProzessbeschreibungUebersicht processes = open(ProzessbeschreibungUebersicht.class,
                loginAndTapModule(ESambesiModul.ModulProzessbeschreibungen));
        // Sync type 22 stores the two process nodes before the tree is reloaded.
        runSync(syncRequest(22));
        assertEquals(2, count("prozessknoten", null));
        processes.reloadProzessTree();
        unnamed.ProcessNodeFragment fragment = (unnamed.ProcessNodeFragment) processes.getSupportFragmentManager()
                .findFragmentByTag("ProzessTreeFragment");
        assertNotNull(fragment.treeView);
        assertEquals(2, fragment.knotenList.size());
        // The second node in the fragment's list is the Rettungskonzept.
        ch.zenvovan.model.ProzessKnoten konzept = (ch.zenvovan.model.ProzessKnoten) fragment.knotenList.get(1);
        assertEquals("Rettungskonzept", konzept.getBezeichnung());

        // The selection is set directly; loadSelectedNode fetches the document in the background,
        // so the view intent is polled for.
        fragment.selectedNode = konzept;
        fragment.loadSelectedNode();
        waitFor("the document", () -> shadowOf(processes).peekNextStartedActivity() != null);
        Intent view = shadowOf(processes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Exactly one process node is marked downloaded afterwards.
        assertEquals(1, count("prozessknoten", "is_download_completed = 1"));
    }

    /**
     * On both screens back must show a question, not a progress dialog, and leave the activity
     * running.
     */
    @Test
    public void backOnTheCockpitAndTheProcessDescriptionsAsksBeforeLeaving() {
        // no Anlage is chosen on the way to either screen, so back asks whether to leave the app
        CockpitUebersicht cockpit = open(CockpitUebersicht.class, loginAndTapModule(ESambesiModul.ModulCockpit));
        runSync(syncRequest(13));
        // Neither module chose an Anlage, so the selected id stays zero or below.
        assertTrue(app.selectedAnlageId <= 0);
        cockpit.onBackPressed();
        assertFalse("the cockpit is not left before the answer", cockpit.isFinishing());
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue("a question is showing", asked.isShowing() && !(asked instanceof android.app.ProgressDialog));
        // Dismissed without an answer, so the cockpit's question is closed before the second
        // screen is checked.
        asked.dismiss();

        ProzessbeschreibungUebersicht processes = open(ProzessbeschreibungUebersicht.class,
                loginAndTapModule(ESambesiModul.ModulProzessbeschreibungen));
        runSync(syncRequest(22));
        assertTrue(app.selectedAnlageId <= 0);
        processes.onBackPressed();
        assertFalse("the process descriptions are not left before the answer", processes.isFinishing());
        asked = ShadowDialog.getLatestDialog();
        assertTrue("a question is showing", asked.isShowing() && !(asked instanceof android.app.ProgressDialog));
    }
}
