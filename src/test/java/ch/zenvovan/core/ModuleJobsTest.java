package ch.zenvovan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import ch.zenvovan.R;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;
import ch.zenvovan.view.instandhaltung.DiensteUebersicht;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AnlageListAdapter;
import unnamed.ModuleAdapter;
import unnamed.TreeNode2;

/** J3 (module grid, Anlage choice) and J4 (Dienst choice). */
@RunWith(RobolectricTestRunner.class)
public class ModuleJobsTest extends CoreTestSupport {

    @Test
    public void aModuleAndAnAnlageAreChosenAndTheModuleOpens() {
        Intent grid = loginClassic(startLogin(), "admin", "admin123");
        ModulUebersicht modules = open(ModulUebersicht.class, grid);
        ModuleAdapter tiles = (ModuleAdapter) modules.moduleGrid.getAdapter();
        int instandhaltung = tiles.modules.indexOf(ESambesiModul.ModulInstandhaltung);
        modules.moduleGrid.performItemClick(null, instandhaltung, instandhaltung);
        Intent anlagenIntent = shadowOf(modules).getNextStartedActivity();
        assertEquals(AnlagenUebersicht.class.getName(), anlagenIntent.getComponent().getClassName());

        AnlagenUebersicht anlagen = open(AnlagenUebersicht.class, anlagenIntent);
        runSync(syncRequest(1));
        ListView list = anlagen.listView;
        AnlageListAdapter adapter = (AnlageListAdapter) list.getAdapter();
        int row = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            TreeNode2 node = adapter.getItem(i);
            if (node.data != null && ((Anlage) node.data).getIdAnlageSambesi() == 100) {
                row = i;
            }
        }
        assertTrue("Anlage 100 is listed", row >= 0);
        list.performItemClick(null, row, row);

        assertEquals(100, app.pendingCount);
        assertEquals("Sesselbahn Alpweg", app.userId);
        assertEquals(3, app.currentModule);
        assertEquals(ChecklistenUebersicht.class.getName(), shadowOf(anlagen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDienstIsChosenForTheTaskLists() {
        loginClassic(startLogin(), "techniker", "technik1");
        DiensteUebersicht dienste = open(DiensteUebersicht.class,
                new Intent(app, DiensteUebersicht.class).putExtra("IsDienstWahl", true));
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
        assertEquals(Integer.valueOf(1), app.loginId);
        assertTrue(app.hasLoginId());
    }
}
