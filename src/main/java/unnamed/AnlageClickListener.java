/*
 * Handles taps in the Anlagen tree list. A node with no data is a group header: its expanded state
 * flips, the activity remembers it by title and the visible rows are rebuilt. A node holding an
 * Anlage copies that Anlage's id, name, type and flags into the application object, records the
 * module key, and starts the screen chosen by targetOf, with extras added for the administration
 * and Dienst-choice screens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;
import ch.zenvovan.view.cockpit.CockpitUebersicht;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileUebersicht;
import ch.zenvovan.view.gis.GisUebersicht;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;
import ch.zenvovan.view.instandhaltung.DiensteUebersicht;
import ch.zenvovan.view.instandhaltung.PendenzenUebersicht;
import ch.zenvovan.view.pistenrettung.PistenRettungUebersicht;
import ch.zenvovan.view.verwaltung.VerwaltungUebersicht;

/**
 * A tap in the Anlagen list. A group header opens or closes its group. An Anlage becomes the
 * selected Anlage of the app (id, name, type and its flags, as the map does for a linked node) and
 * the screen of the module the user came for opens, with the same rules as the drawer: with
 * Dienste enabled and no Dienst chosen, Instandhaltung and Pendenzen ask for the Dienst first.
 */
public final class AnlageClickListener implements AdapterView.OnItemClickListener {
    public final AnlagenUebersicht activity;

    public AnlageClickListener(AnlagenUebersicht activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AnlageListAdapter adapter = (AnlageListAdapter) parent.getAdapter();
        TreeNode2 node = adapter.getItem(position);
        if (node.data == null) {
            node.toggleExpanded();
            // Stored by the group title so the state survives later list rebuilds; groups that
            // share a title also share this state.
            this.activity.expanderStates.put(node.title, node.expanded);
            // The visible rows must be rebuilt before notifyDataSetChanged, or the list would
            // redraw the old rows.
            adapter.visibleItems = adapter.buildVisibleItems();
            adapter.notifyDataSetChanged();
            return;
        }
        Anlage anlage = (Anlage) node.data;
        SambesiMobile app = this.activity.app;
        // These application fields are all set before startActivity, so they are already in place
        // when the next screen starts.
        app.selectedAnlageId = anlage.getIdAnlageSambesi();
        app.selectedAnlageName = anlage.getName();
        app.selectedAnlagenTypId = anlage.getAnlagenTypId();
        app.isTripLogActive = anlage.getFahrtenLogAktiv();
        app.isPersonalVisible = anlage.getPersonalVisible();
        app.showAksCode = anlage.getShowAnlagenbaumByAKS();
        app.isOnlineOnlyAnlage = anlage.getTabletNurOnlineUndUeberKomponentenauswahl();
        int module = this.activity.moduleKey;
        app.currentModule = module;
        Intent intent = new Intent(this.activity, targetOf(module, app));
        // Matched on the component class name. Example: module 3 falls to the default branch of
        // targetOf, and with Dienste off and an online-only Anlage it yields VerwaltungUebersicht
        // plus VerwaltungAnsichtTyp 1; module 14 reaches the same screen without the extra.
        if (intent.getComponent() != null && VerwaltungUebersicht.class.getName().equals(intent.getComponent().getClassName()) && module == 3) {
            intent.putExtra("VerwaltungAnsichtTyp", 1);
        }
        // DiensteUebersicht is chosen only when Dienste are enabled and none is selected, and
        // IsDienstWahl opens it in that selection mode.
        if (intent.getComponent() != null && DiensteUebersicht.class.getName().equals(intent.getComponent().getClassName())) {
            intent.putExtra("IsDienstWahl", true);
        }
        this.activity.startActivity(intent);
    }

    /** The screen of a module (drawer key) for the selected Anlage. */
    static Class<?> targetOf(int module, SambesiMobile app) {
        // Module keys with no case of their own fall to default. Example: key 19 with Anlage type
        // 23 gives PistenRettungUebersicht, and any other type gives AnlagenUebersicht.
        switch (module) {
            case 4:
                return DokumenteUebersicht.class;
            case 5:
                return BetriebsbuchUebersicht.class;
            case 7:
                return GisUebersicht.class;
            case 11:
                return EreignislisteUebersicht.class;
            case 12:
                return CockpitUebersicht.class;
            case 14:
                return VerwaltungUebersicht.class;
            case 17:
                // Pendenzen opens only once a Dienst is chosen, or when Dienste are off.
                return app.isDiensteEnabled && !app.hasSelectedDienstId() ? DiensteUebersicht.class : PendenzenUebersicht.class;
            case 18:
                return ErsatzteileUebersicht.class;
            case 19:
                return app.selectedAnlagenTypId == 23 ? PistenRettungUebersicht.class : AnlagenUebersicht.class;
            default:
                // The same Dienst check runs before any other default choice; after it, an
                // online-only Anlage goes to administration and every other Anlage to the
                // checklists.
                if (app.isDiensteEnabled && !app.hasSelectedDienstId()) {
                    return DiensteUebersicht.class;
                }
                return app.isOnlineOnlyAnlage ? VerwaltungUebersicht.class : ChecklistenUebersicht.class;
        }
    }
}
