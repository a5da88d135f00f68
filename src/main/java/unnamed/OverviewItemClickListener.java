/*
 * Handles list and grid clicks for three screens, chosen by mode. Mode 0 expands or collapses
 * history entries and, for an entry linked to an executed job, starts a manual sync download; mode
 * 1 opens the detail screen of a tapped structure node; any other mode maps a tapped module tile
 * to the screen it opens. The activity is cast to the screen class the mode expects, so a
 * mismatched pair throws ClassCastException on click. Each branch reads the clicked element from
 * the screen's list or grid adapter and does nothing when that view or adapter is null.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.AnlageKnoten;
import ch.zenvovan.model.AnlageKnotenHistorie;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;
import ch.zenvovan.view.cockpit.CockpitUebersicht;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileUebersicht;
import ch.zenvovan.view.gis.GisUebersicht;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;
import ch.zenvovan.view.instandhaltung.DiensteUebersicht;
import ch.zenvovan.view.instandhaltung.PendenzenUebersicht;
import ch.zenvovan.view.pistenrettung.PistenRettungUebersicht;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetail;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;
import ch.zenvovan.view.verwaltung.AnlagenStrukturListe;
import ch.zenvovan.view.verwaltung.VerwaltungUebersicht;

import java.util.List;

public final class OverviewItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Picks the branch in onItemClick: 0, 1, or any other value for the module grid; final, so it
     * cannot change after construction.
     */
    public final int mode;
    /**
     * Screen the listener acts on; onItemClick casts it to AnlageKnotenDetailHistorieResultat,
     * AnlagenStrukturListe or ModulUebersicht according to mode.
     */
    public final OnlineAwareActivity activity;

    public OverviewItemClickListener(final OnlineAwareActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        switch (mode) {
            case 0: {
                final AnlageKnotenDetailHistorieResultat detail = (AnlageKnotenDetailHistorieResultat) activity;
                if (detail.listView != null && detail.listView.getAdapter() != null) {
                    // Position indexes the adapter's items list directly; a null list skips the
                    // toggle, but the reload and the item handling below still run.
                    List<TreeNode2> list = ((EreignislisteAdapter) detail.listView.getAdapter()).items;
                    // toggle the clicked node
                    if (list != null) {
                        list.get(position).toggleExpanded();
                    }

                    final EreignislisteAdapter adapter = (EreignislisteAdapter) detail.listView.getAdapter();
                    // A BackgroundLoadTask with mode 0 is started on the same adapter right after
                    // the toggle and before the clicked item is read.
                    new BackgroundLoadTask(0, adapter).execute(new Void[0]);
                    // The item type decides the action: 1 is a history entry that may link to an
                    // executed job, 0 is a group whose expanded flag is recorded; other types do
                    // nothing.
                    final TreeNode2 item = ((EreignislisteAdapter) detail.listView.getAdapter()).getItem(position);
                    if (item != null) {
                        if (item.type == 1) {
                            final int linkID = ((AnlageKnotenHistorie) item.data).getIdJobausgefuehrtSambesi();

                            // A link id of zero or below means no linked job, so no download
                            // starts. For id 57 the service gets DownloadType 25 and
                            // JobAusgefuehrtID 57.
                            if (linkID > 0) {
                                // Before the sync starts, the orientation is set to the value
                                // ActionBarCompat.getLockedOrientation returns for this activity,
                                // and a SwipeRefreshRunnable with mode 1 is posted to the refresh
                                // view's queue, so it runs on a later UI pass rather than inside
                                // this click.
                                detail.setRequestedOrientation(ActionBarCompat.getLockedOrientation(detail));
                                detail.swipeRefresh.post(new SwipeRefreshRunnable(1, detail));

                                final Intent serviceIntent = new Intent(detail, ManualSyncService.class);
                                serviceIntent.putExtra("DownloadType", 25);
                                serviceIntent.putExtra("JobAusgefuehrtID", linkID);
                                ManualSyncService.startManualSync(detail, serviceIntent);
                            }
                        } else if (item.type == 0) {
                            // Records the expanded flag as read after the toggle above, keyed by
                            // the group title, in the detail screen's expanderStates.
                            detail.expanderStates.put(item.title, item.expanded);
                        }
                    }
                }
                break;
            }
            case 1: {
                final AnlagenStrukturListe list = (AnlagenStrukturListe) activity;
                if (list.listView != null && list.listView.getAdapter() != null) {
                    // The adapter's items entry is cast to AnlageKnoten; a null entry opens
                    // nothing.
                    final AnlageKnoten node = (AnlageKnoten) ((KnotenListAdapter) list.listView.getAdapter()).items.get(position);

                    if (node != null) {
                        final Intent detailIntent = new Intent(list, AnlageKnotenDetail.class);
                        // The detail screen receives the node id and a display name that
                        // getDisplayName builds using the app's showAksCode setting.
                        detailIntent.putExtra("AnlageKnotenId", node.getIdAnlageknotenSambesi());
                        detailIntent.putExtra("AnlageKnotenName", node.getDisplayName(list.app.showAksCode));

                        list.startActivity(detailIntent);
                    }
                }
                break;
            }
            default: {
                final ModulUebersicht modulUebersicht = (ModulUebersicht) activity;
                if (modulUebersicht.moduleGrid != null && modulUebersicht.moduleGrid.getAdapter() != null) {
                    // Position indexes the grid adapter's modules list directly to get the tapped
                    // ESambesiModul.
                    final ESambesiModul module = (ESambesiModul) ((ModuleAdapter) modulUebersicht.moduleGrid.getAdapter()).modules.get(position);
                    if (module != null) {
                        // DiensteUebersicht is the starting target and is only replaced where a
                        // case assigns another class; in ordinals 2 and 16 it stays when Dienste
                        // are enabled and no Dienst is selected. displayFilter stays 0 unless a
                        // case sets it.
                        Class<?> targetClass = DiensteUebersicht.class;
                        int moduleCode;
                        int displayFilter = 0;

                        // cases are ESambesiModul ordinals
                        switch (module.ordinal()) {
                            // With no Anlage selected (id 0 or below) this opens
                            // AnlagenUebersicht. With one selected, an online-only Anlage opens
                            // VerwaltungUebersicht with filter 1, otherwise ChecklistenUebersicht;
                            // either needs Dienste disabled or a Dienst chosen. Example: id 7,
                            // Dienste disabled, online-only gives VerwaltungUebersicht, filter 1,
                            // module code 3.
                            case 2:
                                if (modulUebersicht.sambesiApp.selectedAnlageId > 0) {
                                    if (!modulUebersicht.sambesiApp.isDiensteEnabled || modulUebersicht.sambesiApp.hasSelectedDienstId()) {
                                        if (modulUebersicht.sambesiApp.isOnlineOnlyAnlage) {
                                            targetClass = VerwaltungUebersicht.class;
                                            displayFilter = 1;
                                        } else {
                                            targetClass = ChecklistenUebersicht.class;
                                        }
                                    }
                                } else {
                                    targetClass = AnlagenUebersicht.class;
                                }
                                moduleCode = 3;
                                break;
                            // Ordinal 16 does not check for a selected Anlage; only the Dienst
                            // rule decides between PendenzenUebersicht and DiensteUebersicht.
                            case 16:
                                if (!modulUebersicht.sambesiApp.isDiensteEnabled || modulUebersicht.sambesiApp.hasSelectedDienstId()) {
                                    targetClass = PendenzenUebersicht.class;
                                }
                                moduleCode = 17;
                                break;
                            // Ordinals 6, 8 and 1 open their screen unconditionally; 7, 4, 9, 5
                            // and 3 need a selected Anlage and otherwise open AnlagenUebersicht.
                            case 6:
                                moduleCode = 12;
                                targetClass = CockpitUebersicht.class;
                                break;
                            case 7:
                                moduleCode = 4;
                                if (modulUebersicht.sambesiApp.selectedAnlageId > 0) {
                                    targetClass = DokumenteUebersicht.class;
                                } else {
                                    targetClass = AnlagenUebersicht.class;
                                }
                                break;
                            case 8:
                                moduleCode = 18;
                                targetClass = ErsatzteileUebersicht.class;
                                break;
                            case 4:
                                moduleCode = 5;
                                if (modulUebersicht.sambesiApp.selectedAnlageId > 0) {
                                    targetClass = BetriebsbuchUebersicht.class;
                                } else {
                                    targetClass = AnlagenUebersicht.class;
                                }
                                break;
                            case 9:
                                moduleCode = 11;
                                if (modulUebersicht.sambesiApp.selectedAnlageId > 0) {
                                    targetClass = EreignislisteUebersicht.class;
                                } else {
                                    targetClass = AnlagenUebersicht.class;
                                }
                                break;
                            case 5:
                                moduleCode = 7;
                                if (modulUebersicht.sambesiApp.selectedAnlageId > 0) {
                                    targetClass = GisUebersicht.class;
                                } else {
                                    targetClass = AnlagenUebersicht.class;
                                }
                                break;
                            // Besides ordinal 2, this is the only case that sets a filter: with
                            // Anlage 7 selected it opens VerwaltungUebersicht with
                            // VerwaltungAnsichtTyp 2 and module code 14.
                            case 3:
                                moduleCode = 14;
                                if (modulUebersicht.sambesiApp.selectedAnlageId > 0) {
                                    displayFilter = 2;
                                    targetClass = VerwaltungUebersicht.class;
                                } else {
                                    targetClass = AnlagenUebersicht.class;
                                }
                                break;
                            case 1:
                                moduleCode = 15;
                                targetClass = ProzessbeschreibungUebersicht.class;
                                break;
                            case 10:
                                // The && short-circuits, so findAnlage runs only for a selected
                                // Anlage; an Anlage whose type id is not 23, or no selection,
                                // leads to AnlagenUebersicht.
                                moduleCode = 19;
                                // getItem is called with selectedAnlageId as its argument.
                                // PistenRettungUebersicht opens only when that item has code 23.
                                if (modulUebersicht.sambesiApp.selectedAnlageId > 0 &&
                                        modulUebersicht.settingsStore.getAnlageDao()
                                                .findAnlage(modulUebersicht.sambesiApp.selectedAnlageId).getAnlagenTypId() == 23) {
                                    targetClass = PistenRettungUebersicht.class;
                                } else {
                                    targetClass = AnlagenUebersicht.class;
                                }
                                break;
                            // Ordinals not listed get module code -1 and open AnlagenUebersicht.
                            default:
                                moduleCode = -1;
                                targetClass = AnlagenUebersicht.class;
                                break;
                        }
                        // The module code is stored on the shared app object before the activity
                        // starts, in every case including the default.
                        modulUebersicht.sambesiApp.currentModule = moduleCode;

                        final Intent intent = new Intent(modulUebersicht, targetClass);
                        // The extra is attached only for VerwaltungUebersicht with a non-zero
                        // filter, which the cases above set to 1 or 2.
                        if (targetClass == VerwaltungUebersicht.class && displayFilter != 0) {
                            intent.putExtra("VerwaltungAnsichtTyp", displayFilter);
                        }
                        modulUebersicht.startActivity(intent);
                    }
                }
                break;
            }
        }
    }
}
