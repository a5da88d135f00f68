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
import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.ErsatzteilLager;
import ch.zenvovan.model.Kontakt;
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
import unnamed.ErsatzteilLagerListFragment;
import unnamed.GeneralFragment;
import unnamed.PriceFragment;
import unnamed.SparePartListFragment;
import unnamed.TeilgebietRepository;

/**
 * Pending until the core (#7) is in the build (not compiled before). J30 spare-parts overview with
 * its warehouses, J31 editing a definition with maker and supplier from the contacts, J32 a
 * warehouse's stock and a stock entry, J33 picking parts and single parts for a task, and the rule
 * on stock limits of single parts.
 */
@RunWith(RobolectricTestRunner.class)
public class ErsatzteileJobsTest extends CoreTestSupport {

    private JsonObject definitionOnServer(long id) {
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("ErsatzteilDefinitionen"))
                if (e.getAsJsonObject().get("ErsatzteilDefinition_ID").getAsLong() == id) return e.getAsJsonObject().deepCopy();
        }
        return null;
    }

    private void login() {
        loginClassic(startLogin(), "admin", "admin123");
        runSync(syncRequest(1));
        app.pendingCount = 100;
    }

    private ErsatzteilDefinition definition(int id) {
        return new TeilgebietRepository(app).getKontrollModel().getErsatzteilDefinition(id);
    }

    @Test
    public void overviewListsThePartsAndTheWarehouses() {
        login();
        ErsatzteileUebersicht screen = open(ErsatzteileUebersicht.class, new Intent(app, ErsatzteileUebersicht.class));
        runSync(syncRequest(34).putExtra("ErsatzteilFilter", 0).putExtra("AnlageKnotenID", 0));
        runSync(syncRequest(12));

        SparePartListFragment parts = (SparePartListFragment) ErsatzteileUebersicht.getFragment(screen, screen.getTabIndex(1));
        DatabaseListFragment warehouses = (DatabaseListFragment) ErsatzteileUebersicht.getFragment(screen, screen.getTabIndex(2));
        assertEquals(3, parts.listView.getAdapter().getCount());
        assertEquals(2, count("lager", null));
        assertEquals(2, warehouses.listView.getAdapter().getCount());
    }

    @Test
    public void definitionIsEditedWithSupplierFromTheContactsAndUploaded() {
        login();
        Intent intent = new Intent(app, ErsatzteileDetail.class).putExtra("ErsatzteilDefinition", definition(1));
        ErsatzteileDetail detail = open(ErsatzteileDetail.class, intent);
        GeneralFragment general = (GeneralFragment) detail.getFragmentAt(detail.getTabPosition(1));
        PriceFragment price = (PriceFragment) detail.getFragmentAt(detail.getTabPosition(2));
        general.bezeichnungEdit.setText("Getriebeöl ISO VG 460");
        Kontakt supplier = null;
        for (Object k : new TeilgebietRepository(app).getKontrollModel().getKontakte())
            if (((Kontakt) k).getIdKontaktSambesi() == 3) supplier = (Kontakt) k;
        assertNotNull("contacts from the server", supplier);
        price.onActivityResult(PriceFragment.REQUEST_LIEFERANT, Activity.RESULT_OK, new Intent().putExtra("Kontakt", supplier));
        shadowOf(detail).clickMenuItem(R.id.ersatzteile_detail_save);
        assertEquals(1, count("ersatzteileDefinition", "id_ersatzteildefinition_sambesi=1 AND sync=1 AND lieferantID=3"));

        runSync(syncRequest(36));

        JsonObject onServer = definitionOnServer(1);
        assertEquals("Getriebeöl ISO VG 460", onServer.get("Bezeichnung").getAsString());
        assertEquals(3, onServer.get("Lieferant_ID").getAsInt());
        assertEquals("the server is the master afterwards", 0, count("ersatzteileDefinition", null));
    }

    @Test
    public void warehouseStockIsListedAndAStockEntryEdited() {
        login();
        ErsatzteileLagerUebersicht stock = open(ErsatzteileLagerUebersicht.class,
                new Intent(app, ErsatzteileLagerUebersicht.class).putExtra("LagerID", 1).putExtra("LagerBezeichnung", "Hauptlager Talstation"));
        runSync(syncRequest(39).putExtra("LagerID", 1));
        assertEquals("oil and brake pad BB-001 are in warehouse 1", 2, stock.listView.getAdapter().getCount());

        ErsatzteilDefinition oil = definition(1);
        ErsatzteileDetail detail = open(ErsatzteileDetail.class, new Intent(app, ErsatzteileDetail.class).putExtra("ErsatzteilDefinition", oil));
        ErsatzteilLagerListFragment lager = (ErsatzteilLagerListFragment) detail.getFragmentAt(detail.getTabPosition(3));
        ErsatzteilLager entry = lager.definition.getErsatzteilLager().get(0);
        ErsatzteilLager edited = new ErsatzteilLager();
        edited.setIdErsatzteilSambesi(entry.getIdErsatzteilSambesi());
        edited.setIdErsatzteilLagerSambesi(entry.getIdErsatzteilLagerSambesi());
        edited.setIdLagerSambesi(entry.getIdLagerSambesi());
        edited.setLagerbezeichnung(entry.getLagerbezeichnung());
        edited.setLagerort("Regal B1");
        edited.setLagerbestand(100.0);
        lager.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("ErsatzteilLager", edited));
        shadowOf(detail).clickMenuItem(R.id.ersatzteile_detail_save);
        assertEquals(1, count("ersatzteileLager", "lagerbestand=100.0 AND lagerort='Regal B1'"));

        runSync(syncRequest(39).putExtra("LagerID", 1));

        JsonObject record = definitionOnServer(1).getAsJsonArray("ErsatzteilLager").get(0).getAsJsonObject();
        assertEquals(100.0, record.get("Lagerbestand").getAsDouble(), 0.0);
        assertEquals("Regal B1", record.get("Lagerort").getAsString());
    }

    @Test
    public void aSinglePartHoldsAtMostOneUnitAndNoneOutsideAWarehouse() {
        login();
        runSync(syncRequest(12));
        ErsatzteilDefinition brake = definition(2);
        ErsatzteilLager unit = brake.getErsatzteilLager().get(0);
        ErsatzteileLagerDetail detail = open(ErsatzteileLagerDetail.class, new Intent(app, ErsatzteileLagerDetail.class)
                .putExtra("ErsatzteilDefinition", brake).putExtra("ErsatzteilLager", unit));
        Spinner warehouses = detail.findViewById(R.id.spinner_lager);
        assertFalse("the quantity of a single part is not typed", detail.quantityInput.isEnabled());
        warehouses.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("0", detail.quantityInput.getText().toString());
        warehouses.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1", detail.quantityInput.getText().toString());
    }

    @Test
    public void partsAndSinglePartsArePickedForATask() {
        login();
        ErsatzteileAuswahl pick = open(ErsatzteileAuswahl.class, new Intent(app, ErsatzteileAuswahl.class).putExtra("AnlageKnotenID", 102));
        runSync(syncRequest(34).putExtra("ErsatzteilFilter", 2).putExtra("AnlageKnotenID", 102));
        ListView list = pick.listView;
        assertEquals("only the oil belongs to component 102", 1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(pick);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<Ersatzteil> picked = shadow.getResultIntent().getParcelableArrayListExtra("Ersatzteile");
        assertEquals("Getriebeöl ISO VG 320", picked.get(0).getBezeichnung());

        ErsatzteileEinzelteileAuswahl units = open(ErsatzteileEinzelteileAuswahl.class, new Intent(app, ErsatzteileEinzelteileAuswahl.class)
                .putExtra("ErsatzteilDefinitionID", 2).putExtra("ErsatzteilBezeichnung", "Bremsbelag Set"));
        runSync(syncRequest(38).putExtra("ErsatzteilDefinitionID", 2).putExtra("ErsatzteilEinzelteilFilterVerwendeteAusblenden", true));
        assertEquals(2, units.partsList.getAdapter().getCount());
        assertEquals("Abmelden", shadowOf(units).getOptionsMenu().findItem(R.id.action_filter_select_deselect).getTitle().toString());
        units.partsList.performItemClick(null, 1, 1);
        ArrayList<Ersatzteil> unit = shadowOf(units).getResultIntent().getParcelableArrayListExtra("Ersatzteile");
        assertEquals(1, unit.size());
        assertTrue(unit.get(0).getIsEinzelteil());
        assertEquals(1.0, unit.get(0).getEffektiveMenge(), 0.0);
    }
}
