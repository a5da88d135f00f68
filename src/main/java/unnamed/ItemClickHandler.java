/*
 * Dispatches a list-row tap by mode, casting target to the screen or fragment that mode expects.
 * Modes 0 and 2 toggle a row in a TaskListAdapter and run an AdapterTask in the background. For a
 * node of type 6 they then put its Aufgabe alone into the app's aufgabenInMemory and open
 * AufgabenDetail for a result; mode 0 first copies saved state from the database onto that
 * Aufgabe. Modes 1 and 4 open the tapped document. Any other mode toggles a node in the
 * UnfallUebersicht tree and may open it.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.pistenrettung.UnfallDetail;
import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

import java.util.ArrayList;
import java.util.List;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int mode;
    public final Object target;

    public ItemClickHandler(int mode, Object target) {
        this.mode = mode; this.target = target;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int pos, long id) {
        int i = mode;
        Object obj = target;
        label0:
        switch (i) {
            case 0:
                AufgabenUebersichtAnlageKnoten knoten
                    = ((AufgabenUebersichtAnlageKnoten) (obj));
                ListView knotenList = knoten.listView;
                // The row at pos is toggled and the adapter task started before the item is read.
                // All of this is skipped while the list or its adapter is still null.
                if (knotenList == null ||
                    knotenList.getAdapter() == null)
                        break;

                (((TaskListAdapter) (knoten.listView.getAdapter())))
                    .toggleAt(pos);

                (new AsyncTaskRunner(0, new AdapterTask(2,
                    (TaskListAdapter) (knoten.listView.getAdapter())
                ))).execute(new Void[0]);

                final TreeNode2 clickedNode = (TreeNode2)(((TaskListAdapter)
                    (knoten.listView.getAdapter())).getItem(pos));
                // Only rows whose node type is 6 are treated as an Aufgabe and open the detail
                // screen; any other row is only toggled.
                if (clickedNode == null || clickedNode.type != 6)
                    break;

                final Intent detailIntent = new Intent(knoten, AufgabenDetail.class);
                detailIntent.putExtra("IsAufgabeInMemory",  true);
                // The Aufgabe itself is not put into the Intent; it is handed over through
                // app.aufgabenInMemory, which is set before the activity starts.
                detailIntent.putExtra("NavigatedFromVerwaltung", knoten.navigatedFromVerwaltung);

                // The lookup matches on getIdJob, getIdJobausgefuehrt and getIdCheckliste, not on
                // the Aufgabe's own id.
                final ArrayList aufgabenList = new ArrayList(); final Aufgabe aufgabe  = ((Aufgabe) clickedNode.data);
                // Take over the stored state of the task if it is already in the database
                final Aufgabe storedAufgabe = AufgabeDao.getInstance((SQLiteDatabase) knoten.aufgabeStore.database)
                    .getAufgabeByJob(aufgabe.getIdJob(), aufgabe.getIdJobausgefuehrt(), aufgabe.getIdCheckliste());
                // A stored row counts only when its id is positive. In that case twelve fields,
                // from the id through Ersatzteile, overwrite the values on the tapped copy.
                if (storedAufgabe != null && storedAufgabe.getId() > 0L)
                {
                    aufgabe.setId( storedAufgabe.getId());
                    aufgabe.setStatus(storedAufgabe.getStatus());
                    aufgabe.setBemerkungen(storedAufgabe.getBemerkungen());
                    aufgabe.setAusgefuehrtAm(storedAufgabe.getAusgefuehrtAm());
                    aufgabe.setAusgefuehrtDurch(storedAufgabe.getAusgefuehrtDurch());
                    aufgabe.setMesswerte(storedAufgabe.getMesswerte());
                    aufgabe.setAusgefuehrtAmZeitzone(storedAufgabe.getAusgefuehrtAmZeitzone());
                    aufgabe.setNfcTagGescanntAm(storedAufgabe.getNfcTagGescanntAm());
                    aufgabe.setInBearbeitung(storedAufgabe.getInBearbeitung());
                    aufgabe.setSync(storedAufgabe.getSync());
                    aufgabe.setDokumente(storedAufgabe.getDokumente());
                    aufgabe.setErsatzteile(storedAufgabe.getErsatzteile());
                }

                // The new list holds exactly this one Aufgabe and replaces whatever
                // aufgabenInMemory held before.
                aufgabenList.add(aufgabe);
                knoten.app.aufgabenInMemory = aufgabenList;
                // Request code 1 marks the result that comes back from AufgabenDetail.
                knoten.startActivityForResult(detailIntent, 1);
                break;

            case 1:
                DocumentListFragment picker = (DocumentListFragment)(obj);
                // pos indexes documents directly, so the list view rows must stay in the same
                // order as that list.
                picker.selectedDokument = ((Dokument) (picker.documents.get(pos)));
                // The value openDocument returns is kept in activityHolder, and DelayedRefresh(5,
                // picker) is handed over as its callback.
                picker.activityHolder = AppResources.openDocument(picker.requireActivity(), picker.selectedDokument,
                    picker.app, picker.dbHelper, new DelayedRefresh(5, picker));

                // The tapped row is unchecked at once so it does not stay selected. Any open
                // action mode is finished and cleared.
                picker.listView.setItemChecked(pos, false);
                if (picker.actionMode != null)
                {
                    picker.actionMode.finish();
                    picker.actionMode = null;
                }
                break;

            case 2:
                // Same steps as mode 0, except that no saved state is merged from the database and
                // no NavigatedFromVerwaltung extra is sent.
                TaskListFragment fragment = ((TaskListFragment) (obj));
                if (fragment.listView == null || fragment.listView.getAdapter() == null)
                    break;

                (((TaskListAdapter) (fragment.listView.
                    getAdapter()))).toggleAt(pos);

                (new AsyncTaskRunner(0, new AdapterTask(2,
                    (TaskListAdapter) (fragment.listView.getAdapter())
                ))).execute(new Void[0]);

                final TreeNode2 selectedNode = ((TreeNode2) ((TaskListAdapter) (fragment.listView.
                    getAdapter())).getItem(pos));
                if (selectedNode == null || selectedNode.type != 6)
                    break;

                final Intent intent = new Intent(fragment.getActivity(), AufgabenDetail.class);
                intent.putExtra("IsAufgabeInMemory",  true);

                final ArrayList list = new ArrayList();
                list.add(((Aufgabe) selectedNode.data));

                fragment.app.aufgabenInMemory = list;
                fragment.startActivityForResult(intent, 1);
                break;

            case 4: {
                // DokumentListFragment (documents of an Ereignis): opens the tapped document,
                // downloading it first if needed; the list is reloaded when the download is done.
                DokumentListFragment dokFragment = (DokumentListFragment) obj;
                dokFragment.selectedDokument = (Dokument) dokFragment.dokumentList.get(pos);
                dokFragment.pendingRequest = AppResources.openDocument(dokFragment.requireActivity(), dokFragment.selectedDokument,
                    dokFragment.app, dokFragment.dbHelper, dokFragment::loadDokumentList);
                dokFragment.listView.setItemChecked(pos, false);
                if (dokFragment.tabHolder != null) {
                    dokFragment.tabHolder.finish();
                    dokFragment.tabHolder = null;
                }
                break;
            }

            // Every mode not listed, including 3, lands here and expects an UnfallUebersicht
            // target.
            default:
                UnfallUebersicht uebersicht = ((UnfallUebersicht) (obj));
                if (uebersicht.listView == null ||
                    uebersicht.listView.getAdapter() == null)
                        break;

                List nodes = (((TreeNodeAdapter) uebersicht.listView.
                    getAdapter())).visibleItems;
                if (nodes != null)
                    ((TreeNode2) nodes.get(pos)).toggleExpanded();

                TreeNodeAdapter unfallAdapter = (TreeNodeAdapter) (uebersicht.listView.getAdapter());
                // The node is read before visibleItems is rebuilt, because after flattenVisible
                // the same pos may point at a different row.
                TreeNode2 node = (TreeNode2) unfallAdapter.visibleItems.get(pos);
                unfallAdapter.visibleItems = unfallAdapter.flattenVisible();
                unfallAdapter.notifyDataSetChanged();
                if (node == null)
                    break;
                // For type 0 the new expanded state is saved under node.title. Type 1 opens
                // UnfallDetail, and other types stop after the redraw.
                if (node.type == 0) {
                    uebersicht.expanderStates.put(node.title, node.expanded);
                    break;
                }
                if (node.type != 1)
                    break;

                Unfallprotokoll unfallprotokoll = (Unfallprotokoll)(node.data);

                Intent unfallIntent = new Intent(uebersicht, UnfallDetail.class);
                unfallIntent.putExtra("UnfallprotokollID",  unfallprotokoll.getId());
                uebersicht.startActivity(unfallIntent);

                break label0;
        }

        return;
    }
}
