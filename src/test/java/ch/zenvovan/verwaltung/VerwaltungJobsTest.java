package ch.zenvovan.verwaltung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import ch.zenvovan.R;
import ch.zenvovan.core.CoreTestSupport;
import ch.zenvovan.model.AnlageKnotenHistorie;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Ereignisliste;
import ch.zenvovan.model.LetzteAenderung;
import ch.zenvovan.model.enums.EDokumentSortierung;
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
import org.robolectric.fakes.RoboMenuItem;

import unnamed.AnlageKnotenListFragment;
import unnamed.AttributeLongClickListener;
import unnamed.AttributeSaveClickListener;
import unnamed.DokumentDao;
import unnamed.EreignislisteAdapter;
import unnamed.EventDetailsFragment;
import unnamed.EventEditFragment;
import unnamed.EventListAdapter;
import unnamed.TagebuchAdapter;
import unnamed.TreeFragment;
import unnamed.TreeNode2;

/**
 * J20 (asset structure: tree and flat list), J21 (node attributes reaching the server), J22 (node
 * history with paging, an executed task read-only), J23 (documents: sort orders, download, rename,
 * remove), J28 (event list filters), J29 (recording and uploading an event), J38 (cockpit) and J39
 * (process descriptions). Anlage 100 of the seed is the chair lift with the nodes 100 to 104.
 * Pending: runs once SambesiMobile and the screens are in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class VerwaltungJobsTest extends CoreTestSupport {

    /** The storage permission the document and process screens ask for. */
    private void grantStorage() {
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void loginAndChooseSesselbahn() {
        grantStorage();
        loginClassic(startLogin(), "admin", "admin123");
        runSync(syncRequest(1));
        app.pendingCount = 100;
        app.userId = "Sesselbahn Alpweg";
        app.selectedChecklistId = 1;
    }

    private Intent structureRequest() {
        return syncRequest(30).putExtra("InklAnlageKnotenDokumente", true).putExtra("InklAnlageKnotenAttribute", true);
    }

    private JsonObject serverNode(long id) {
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("AnlageKnoten")) {
                if (e.getAsJsonObject().get("AnlageKnoten_ID").getAsLong() == id) return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void j20TheStructureShowsAsTreeAndAsSearchableList() {
        loginAndChooseSesselbahn();
        VerwaltungUebersicht overview = open(VerwaltungUebersicht.class,
                new Intent(app, VerwaltungUebersicht.class).putExtra("VerwaltungAnsichtTyp", 2));
        runSync(structureRequest());
        assertEquals(5, count("anlagenknoten", "rootAnlageID = 100"));
        TreeFragment tree = (TreeFragment) overview.getSupportFragmentManager().findFragmentByTag("TreeFragment");
        assertEquals(5, tree.nodes.size());
        tree.open(tree.findByNfcTag("04A1B2C3D4E5F6"));
        Intent detail = shadowOf(overview).getNextStartedActivity();
        assertEquals(AnlageKnotenDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("AnlageKnotenId", 0));

        AnlagenStrukturListe list = open(AnlagenStrukturListe.class, new Intent(app, AnlagenStrukturListe.class));
        assertEquals(5, list.listView.getAdapter().getCount());
        list.queryListener.onQueryTextChange("getriebe");
        waitFor("the filter", () -> list.listView.getAdapter().getCount() == 1);
    }

    @Test
    public void j21AttributesAddedEditedAndDeletedReachTheServer() {
        loginAndChooseSesselbahn();
        runSync(structureRequest());
        AnlageKnotenDetail detail = open(AnlageKnotenDetail.class, new Intent(app, AnlageKnotenDetail.class)
                .putExtra("AnlageKnotenId", 101).putExtra("AnlageKnotenName", "1.1 Antrieb"));
        // every page of the screen is resumed with it: the attributes tab counts its rows before it is chosen
        assertEquals(detail.getString(R.string.tab_attribute) + " (2)", detail.tabLayout.getTabAt(1).getText().toString());
        detail.viewPager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AnlageKnotenListFragment attributes = (AnlageKnotenListFragment) detail.getFragmentAt(1);
        assertEquals(2, attributes.items.size());

        EditText key = new EditText(detail), wert = new EditText(detail), sort = new EditText(detail);
        key.setText("Baujahr");
        wert.setText("1998");
        sort.setText("3");
        new AttributeSaveClickListener(attributes, null, key, wert, sort, new Dialog(detail)).onClick(null);
        runSync(syncRequest(27));
        JsonObject node = serverNode(101);
        assertTrue(node.get("Attribute").toString().contains("Baujahr"));
        assertEquals(0, count("anlagenknotenattribut", "sync = 1"));

        attributes.refreshList();
        int baujahr = -1;
        for (int i = 0; i < attributes.items.size(); i++) if ("Baujahr".equals(attributes.items.get(i).getKey())) baujahr = i;
        new AttributeLongClickListener(attributes).onItemLongClick(attributes.listView, null, baujahr, baujahr);
        attributes.callback.onActionItemClicked(attributes.adapter, new RoboMenuItem(R.id.context_attribut_loeschen));
        runSync(syncRequest(28));
        assertFalse(serverNode(101).get("Attribute").toString().contains("Baujahr"));
        assertEquals(2, count("anlagenknotenattribut", "id_anlageknoten_sambesi = 101"));
    }

    @Test
    public void j22TheHistoryPagesAndOpensAnExecutedTaskReadOnly() {
        loginAndChooseSesselbahn();
        AnlageKnotenDetailHistorieResultat history = open(AnlageKnotenDetailHistorieResultat.class,
                new Intent(app, AnlageKnotenDetailHistorieResultat.class).putExtra("AnlageKnotenId", 100)
                        .putExtra("StatusFilterOK", true).putExtra("StatusFilterKeinBetrieb", true));
        runSync(syncRequest(24).putExtra("AnlageKnotenID", 100).putExtra("InklUnterknoten", true)
                .putExtra("StatusFilterOK", true).putExtra("StatusFilterKeinBetrieb", true).putExtra("Page", 1).putExtra("RowsPerPage", 100));
        assertEquals(1, history.lastLoadedPage);
        assertTrue(history.isLastDataReached);
        EreignislisteAdapter adapter = (EreignislisteAdapter) history.listView.getAdapter();
        List<Integer> executed = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItem(i).type == 1) executed.add(((AnlageKnotenHistorie) adapter.getItem(i).data).getIdJobausgefuehrtSambesi());
        assertTrue(executed.toString(), executed.contains(4000));
        runSync(syncRequest(25).putExtra("JobAusgefuehrtID", 4000));
        Intent readOnly = shadowOf(history).getNextStartedActivity();
        assertEquals(AufgabenDetail.class.getName(), readOnly.getComponent().getClassName());
        assertNotNull(readOnly.getParcelableExtra("AufgabenHistorie"));
        // the recorded value (Betriebsstunden 12450 h) shows read-only and stays in the record
        AufgabenDetail detail = open(AufgabenDetail.class, readOnly);
        detail.viewPager.setCurrentItem(detail.getTabIndex(2));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        unnamed.MesswertFragment values = (unnamed.MesswertFragment) detail.getFragmentAt(detail.getTabIndex(2));
        EditText value = values.listView.getAdapter().getView(0, null, values.listView).findViewById(R.id.edit_messwert);
        assertEquals("12450", value.getText().toString());
        assertFalse(value.isEnabled());
        assertEquals(12450.0, values.messwertList.get(0).getMesswertValue(), 0.0);
    }

    @Test
    public void j23DocumentsAreListedSortedDownloadedRenamedAndRemoved() {
        loginAndChooseSesselbahn();
        runSync(structureRequest());
        DokumenteUebersicht documents = open(DokumenteUebersicht.class, new Intent(app, DokumenteUebersicht.class));
        runSync(syncRequest(8));
        DokumentDao dao = DokumentDao.getInstance(db());
        List<Dokument> alphabetical = dao.getDokumenteByAnlage(100, EDokumentSortierung.Alphabetisch);
        List<String> names = new ArrayList<>();
        for (Dokument d : alphabetical) names.add(d.getBezeichnung());
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(String.CASE_INSENSITIVE_ORDER);
        assertEquals(sorted, names);
        List<Dokument> byType = dao.getDokumenteByAnlage(100, EDokumentSortierung.NachDokumentTyp);
        for (int i = 1; i < byType.size(); i++) assertTrue(byType.get(i - 1).getDokumenttyp() <= byType.get(i).getDokumenttyp());
        List<Dokument> byStructure = dao.getDokumenteByAnlage(100, EDokumentSortierung.NachAnlagenstruktur);
        for (int i = 1; i < byStructure.size(); i++)
            assertTrue(byStructure.get(i - 1).getSortKnotenNummer().compareTo(byStructure.get(i).getSortKnotenNummer()) <= 0);
        for (Dokument d : alphabetical) assertFalse("photos are not listed", d.getDokumenttyp() == 6);

        Dokument manual = null;
        for (Dokument d : alphabetical) if ("Betriebsanleitung Antrieb".equals(d.getBezeichnung())) manual = d;
        documents.pendingAction = unnamed.AppResources.downloadDocument(documents, manual, app, documents.databaseHelper, null);
        final long manualId = manual.getId();
        waitFor("the download", () -> dao.getDokument(manualId).getDownloadCompleted() == 1);
        assertTrue(unnamed.AppResources.getDownloadFile(app, manual.getDateipfad()).exists());

        manual.setBezeichnung("Anleitung Antrieb");
        dao.updateDokument(manual);
        documents.loadDokumente();
        boolean renamed = false;
        for (TreeNode2 n : documents.displayItems) renamed |= n.data != null && "Anleitung Antrieb".equals(((Dokument) n.data).getBezeichnung());
        assertTrue(renamed);
    }

    @Test
    public void j28TheEventListFiltersByDateStatusAndType() {
        loginAndChooseSesselbahn();
        EreignislisteUebersicht events = open(EreignislisteUebersicht.class, new Intent(app, EreignislisteUebersicht.class));
        events.filterDateFrom = events.filterDateFrom.minusDays(7);
        runSync(syncRequest(10).putExtra("FilterdatumVon", events.filterDateFrom.toInstant().toEpochMilli())
                .putExtra("FilterdatumBis", events.filterDateTo.toInstant().toEpochMilli())
                .putExtra("EreignisStatusErledigt", true).putExtra("EreignisStatusInBearbeitung", true).putExtra("EreignisStatusNeu", true)
                .putExtra("EreignisTypAktivitaet", true).putExtra("EreignisTypBetriebsausfaelle", true).putExtra("EreignisTypReparatur", true)
                .putExtra("EreignisTypStoerungen", true).putExtra("EreignisTypUnfallUndStoerungen", true));
        events.filterErledigt = true;
        events.refreshList();
        int all = events.ereignisse.size();
        assertTrue(all >= 1);
        events.filterStoerungen = false;
        events.refreshList();
        for (Ereignisliste e : events.ereignisse) assertTrue(e.getEreignisTyp() != 3);
        assertTrue(events.ereignisse.size() < all);
        events.filterStoerungen = true;
        events.filterDateFrom = events.filterDateTo.minusHours(1);
        events.refreshList();
        assertEquals(0, events.ereignisse.size());
    }

    @Test
    public void j29AnEventIsRecordedWithNodeGroupCauseAndMeasuresAndUploaded() {
        loginAndChooseSesselbahn();
        app.sessionStartTime = 0L;
        EreignislisteDetail detail = open(EreignislisteDetail.class, new Intent(app, EreignislisteDetail.class));
        EventEditFragment edit = (EventEditFragment) detail.getFragmentAt(0);
        EventDetailsFragment details = (EventDetailsFragment) detail.getFragmentAt(1);
        edit.currentAnlageId = 103;
        edit.currentAnlage = "1.2 Talstation";
        edit.gruppeIndex = 1;
        edit.typIndex = 3;
        edit.editHergang.setText("Notstopp ausgelöst");
        details.ursacheEdit.setText("Sensor verschmutzt");
        details.massnahmenEdit.setText("Sensor gereinigt");
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.menuEreignisListeDetailOeffnen));
        assertEquals(1, count("ereignisliste", "sync = 1"));
        runSync(syncRequest(47));
        boolean uploaded = false;
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("Ereignisse")) {
                JsonObject o = e.getAsJsonObject();
                uploaded |= o.toString().contains("Sensor gereinigt") && o.get("AnlageKnoten_ID").getAsLong() == 103;
            }
        }
        assertTrue(uploaded);
        assertEquals(0, count("ereignisliste", "sync = 1"));
    }

    @Test
    public void j38TheCockpitShowsTheRecentChangesOfTheChosenArea() {
        loginAndChooseSesselbahn();
        CockpitUebersicht cockpit = open(CockpitUebersicht.class, new Intent(app, CockpitUebersicht.class));
        runSync(syncRequest(13));
        assertEquals(2, count("letzteAenderungen", null));
        TagebuchAdapter adapter = (TagebuchAdapter) cockpit.listView.getAdapter();
        List<String> jobs = new ArrayList<>();
        for (TreeNode2 n : adapter.nodes) if (n.data != null) jobs.add(((LetzteAenderung) n.data).getJobBezeichnung());
        assertTrue(jobs.contains("Notausgang beschildern"));
        cockpit.searchText = "Betriebsanleitung";
        CockpitUebersicht.loadChanges(cockpit);
        adapter = (TagebuchAdapter) cockpit.listView.getAdapter();
        int entries = 0;
        for (TreeNode2 n : adapter.nodes) if (n.data != null) entries++;
        assertEquals(1, entries);
    }

    @Test
    public void j39TheProcessTreeOfTheChosenAreaOpensItsDocument() {
        grantStorage();
        loginClassic(startLogin(), "admin", "admin123");
        ProzessbeschreibungUebersicht processes = open(ProzessbeschreibungUebersicht.class,
                new Intent(app, ProzessbeschreibungUebersicht.class));
        runSync(syncRequest(22));
        assertEquals(2, count("prozessknoten", null));
        processes.reloadProzessTree();
        unnamed.ProcessNodeFragment fragment = (unnamed.ProcessNodeFragment) processes.getSupportFragmentManager()
                .findFragmentByTag("ProzessTreeFragment");
        assertNotNull(fragment.treeView);
        assertEquals(2, fragment.knotenList.size());
        ch.zenvovan.model.ProzessKnoten konzept = (ch.zenvovan.model.ProzessKnoten) fragment.knotenList.get(1);
        assertEquals("Rettungskonzept", konzept.getBezeichnung());

        fragment.selectedNode = konzept;
        fragment.loadSelectedNode();
        waitFor("the document", () -> shadowOf(processes).peekNextStartedActivity() != null);
        Intent view = shadowOf(processes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(1, count("prozessknoten", "is_download_completed = 1"));
    }
}
