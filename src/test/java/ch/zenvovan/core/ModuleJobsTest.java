/*
 * Walks through the module grid, the Anlage list with its search, and the Dienst choice that comes
 * before the checklists. Screens are opened from the intents each tap starts, and the data behind
 * them is loaded by handing sync requests of type 1, 2 or 7 straight to the service. With Dienste
 * enabled on the server, a first tap on an Anlage asks for the Dienst; the next tap opens the
 * checklists, whose task download must carry that Dienst.
 */
package ch.zenvovan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import ch.zenvovan.R;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.Checkliste;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;
import ch.zenvovan.view.instandhaltung.DiensteUebersicht;
import ch.zenvovan.model.helper.NavigationItem;
import ch.zenvovan.view.einstellungen.PasswortAendern;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import androidx.appcompat.widget.SearchView;

import com.google.gson.JsonArray;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnlageListAdapter;
import unnamed.ModuleAdapter;
import unnamed.TreeNode2;

/** Module grid, Anlage choice and search and Dienst choice, the checklists for it. */
@RunWith(RobolectricTestRunner.class)
public class ModuleJobsTest extends CoreTestSupport {

    @Test
    public void aModuleAndAnAnlageAreChosenAndTheModuleOpens() {
        Intent grid = loginClassic(startLogin(), "admin", "admin123");
        ModulUebersicht modules = open(ModulUebersicht.class, grid);
        ModuleAdapter tiles = (ModuleAdapter) modules.moduleGrid.getAdapter();
        // The tile's index in the adapter's module list is used as both the click position and the
        // id.
        int instandhaltung = tiles.modules.indexOf(ESambesiModul.ModulInstandhaltung);
        modules.moduleGrid.performItemClick(null, instandhaltung, instandhaltung);
        Intent anlagenIntent = shadowOf(modules).getNextStartedActivity();
        assertEquals(AnlagenUebersicht.class.getName(), anlagenIntent.getComponent().getClassName());

        AnlagenUebersicht anlagen = open(AnlagenUebersicht.class, anlagenIntent);
        // A type 1 sync fills the Anlagen before the rows are searched.
        runSync(syncRequest(1));
        ListView list = anlagen.listView;
        AnlageListAdapter adapter = (AnlageListAdapter) list.getAdapter();
        int row = -1;
        // The loop does not break, so row ends up as the last matching position, or -1 if Anlage
        // 100 is missing.
        for (int i = 0; i < adapter.getCount(); i++) {
            TreeNode2 node = adapter.getItem(i);
            if (node.data != null && ((Anlage) node.data).getIdAnlageSambesi() == 100) {
                row = i;
            }
        }
        assertTrue("Anlage 100 is listed", row >= 0);
        assertEquals("admin / 127.0.0.1", String.valueOf(anlagen.getSupportActionBar().getSubtitle()));
        // the search keeps the Anlagen whose number or name holds the text
        SearchView search = (SearchView) anlagen.optionsMenu.findItem(R.id.action_search).getActionView();
        search.setQuery("bodenhang", false);
        // The filter applies asynchronously, so waitFor polls until exactly one row is left:
        // "bodenhang" keeps Anlage 200 by its name, and "SB-01" keeps Anlage 100 by its number.
        waitFor("the search by name", () -> adapter.getCount() == 1 && ((Anlage) adapter.getItem(0).data).getIdAnlageSambesi() == 200);
        search.setQuery("SB-01", false);
        waitFor("the search by number", () -> adapter.getCount() == 1 && ((Anlage) adapter.getItem(0).data).getIdAnlageSambesi() == 100);
        // After the number search, row 0 is Anlage 100.
        list.performItemClick(null, 0, 0);

        assertEquals(100, app.selectedAnlageId);
        assertEquals("Sesselbahn Alpweg", app.selectedAnlageName);
        // Choosing Instandhaltung stored 3 as the current module, and the Anlage opens its
        // checklists.
        assertEquals(3, app.currentModule);
        assertEquals(ChecklistenUebersicht.class.getName(), shadowOf(anlagen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDienstIsChosenForTheTaskLists() {
        // The server data is changed under its lock before the login, so the first downloads
        // already see Dienste enabled.
        synchronized (server) {
            server.data().getAsJsonObject("Konfiguration").addProperty("IsDiensteEnabled", true);
            server.data().getAsJsonArray("Aufgaben").get(1).getAsJsonObject().add("Dienste", new JsonArray());  // task 1001 of no Dienst
        }
        // techniker has no module grid: the login opens the Anlage list, the Anlage asks for the Dienst first
        AnlagenUebersicht anlagen = open(AnlagenUebersicht.class, loginClassic(startLogin(), "techniker", "technik1"));
        runSync(syncRequest(1));
        // With Dienste enabled and none chosen yet, the tap on the Anlage opens the Dienst list.
        tapAnlage(anlagen, 100);
        DiensteUebersicht dienste = next(anlagen, DiensteUebersicht.class);
        // The Dienste are loaded by a type 2 sync.
        runSync(syncRequest(2));
        waitFor("the Dienste", () -> dienste.diensteList != null && dienste.diensteList.size() >= 2);
        int frueh = -1;
        for (int i = 0; i < dienste.diensteList.size(); i++) {
            if ("Frühdienst".equals(((ch.zenvovan.model.Dienst) dienste.diensteList.get(i)).getBezeichnung())) {
                frueh = i;
            }
        }
        assertTrue(frueh >= 0);
        dienste.listView.performItemClick(null, frueh, frueh);
        // Frühdienst is stored under id 1.
        assertEquals(Integer.valueOf(1), app.selectedDienstId);
        assertTrue(app.hasSelectedDienstId());

        // the checklists and the tasks of the Anlage come for the chosen Dienst
        tapAnlage(anlagen, 100);
        ChecklistenUebersicht checklists = next(anlagen, ChecklistenUebersicht.class);
        runSync(syncRequest(7));
        waitFor("the checklists", () -> checklists.listView.getAdapter().getCount() > 0);
        // The logged request must carry anlageid=100 and dienstID=1 followed by more parameters;
        // on failure, the assertion message lists every logged request.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("/json/AufgabenAktuelle?anlageid=100&dienstID=1&")));
        // Only task 1000 is stored locally; task 1001, stripped of its Dienste above, does not
        // come for Dienst 1.
        assertEquals(1, count("aufgaben", "id_job_sambesi=1000"));
        // the checklist row counts the open tasks that its list shows for the Dienst
        Checkliste tageskontrolle = (Checkliste) ((TreeNode2) checklists.listView.getAdapter().getItem(1)).data;
        checklists.listView.performItemClick(null, 1, 1);
        AufgabenUebersicht tasks = next(checklists, AufgabenUebersicht.class);
        assertEquals(List.of("Sicherheitskreis prüfen"), rows(tasks.listView));
        assertEquals(1, tageskontrolle.getAufgabenOffen());
        // the drawer of the checklists names the Dienst and leads on, here to the password change
        SlidemenuFragmentDrawer drawer = checklists.drawerFragment;
        drawer.updateNavigationItems();  // as opening the drawer does
        assertTrue(drawer.navigationItems.stream().anyMatch(e -> ((NavigationItem) e).getItemKey() == 1
                && "Frühdienst".equals(((NavigationItem) e).getItemBottomText())));
        // Key 1 is the entry that names the Dienst; key 16 leads to the password change.
        tapDrawerEntry(drawer, 16);
        next(checklists, PasswortAendern.class);
    }

    /**
     * Stops at the first matching row and fails if the Anlage is not listed, unlike the loop in
     * chooseAnlage.
     */
    private static void tapAnlage(AnlagenUebersicht anlagen, int id) {
        AnlageListAdapter adapter = (AnlageListAdapter) anlagen.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TreeNode2 node = adapter.getItem(i);
            if (node.data != null && ((Anlage) node.data).getIdAnlageSambesi() == id) {
                anlagen.listView.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("Anlage " + id + " is not listed");
    }
}
