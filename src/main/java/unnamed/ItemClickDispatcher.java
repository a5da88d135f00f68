/*
 * Handles list item clicks for several screens, with the behaviour chosen by an integer kind fixed
 * at construction together with the target. Kinds 0 and 2 open the clicked document through
 * AppResources.openDocument, uncheck the row and finish any open action mode. Kind 1 toggles a
 * task tree row and, when the row is a task, opens the task detail with the task handed over in
 * memory. Any other kind toggles an event list row and then either starts a sync for an event list
 * or remembers a group's expanded state. Each kind needs a target of its matching type, or the
 * cast throws.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Ereignisliste;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;

import java.util.ArrayList;
import java.util.List;
import androidx.appcompat.view.ActionMode;
import org.threeten.bp.format.DateTimeFormatter;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;

    public final Object target;

    public ItemClickDispatcher(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DocumentListFragment documentListFragment = (DocumentListFragment) target;

                // position indexes the fragment's documents list directly, so that list must be in
                // the adapter's row order.
                Dokument dokument = (Dokument) documentListFragment.documents.get(position);
                documentListFragment.selectedDokument = dokument;

                SambesiMobile sambesiMobile = documentListFragment.app;
                DatabaseHelper databaseHelper = documentListFragment.dbHelper;

                // Callback kind 1 bound to this fragment is passed to openDocument along with the
                // document.
                DocumentCallback documentCallback = new DocumentCallback(1, documentListFragment);

                DateTimeFormatter logger = AppResources.TIMESTAMP_FORMAT;

                // The value returned by openDocument is kept on the fragment in activityHolder.
                documentListFragment.activityHolder = AppResources.openDocument(documentListFragment.requireActivity(), dokument, sambesiMobile, databaseHelper, documentCallback);
                // Unchecks the row so the click does not leave it shown as selected.
                documentListFragment.listView.setItemChecked(position, false);
                ActionMode cancelable = documentListFragment.actionMode;

                // An open action mode is finished and the field set to null, so the field no
                // longer refers to a finished mode.
                if (cancelable != null) {
                    cancelable.finish();

                    documentListFragment.actionMode = null;

                    return;
                }
                return;
            case 1:
                AufgabenUebersichtNfc aufgabenUebersichtNfc = (AufgabenUebersichtNfc) target;

                ListView listView = aufgabenUebersichtNfc.listView;
                // Clicks that arrive before the list or its adapter exists are ignored.
                if (listView != null && listView.getAdapter() != null) {

                    TaskListAdapter taskListAdapter = (TaskListAdapter) aufgabenUebersichtNfc.listView.getAdapter();

                    taskListAdapter.toggleAt(position);

                    TaskListAdapter taskListAdapter2 = (TaskListAdapter) aufgabenUebersichtNfc.listView.getAdapter();

                    taskListAdapter2.getClass();

                    // After the toggle, AdapterTask kind 2 on the same adapter is executed through
                    // an AsyncTaskRunner.
                    AdapterTask adapterTask = new AdapterTask(2, taskListAdapter2);

                    new AsyncTaskRunner(0, adapterTask).execute(new Void[0]);

                    TreeNode2 item = ((TaskListAdapter) aufgabenUebersichtNfc.listView.getAdapter()).getItem(position);

                    // Only rows of type 6 carry an Aufgabe in data and open the detail; other rows
                    // are only toggled.
                    if (item != null && item.type == 6) {
                        Intent intent = new Intent(aufgabenUebersichtNfc, AufgabenDetail.class);
                        // The task itself travels through sambesiApp.aufgabenInMemory, not through
                        // the intent; this extra marks that.
                        intent.putExtra("IsAufgabeInMemory", true);

                        ArrayList arrayList = new ArrayList();

                        Aufgabe aufgabe = (Aufgabe) item.data;
                        // Looks up the stored task with the same job, execution and checklist ids.
                        AufgabeDao aufgabeDao = AufgabeDao.getInstance((SQLiteDatabase) aufgabenUebersichtNfc.databaseHelper.database);
                        Aufgabe aufgabeByJob = aufgabeDao.getAufgabeByJob(aufgabe.getIdJob(), aufgabe.getIdJobausgefuehrt(), aufgabe.getIdCheckliste());
                        // When the stored copy has a lastModified above 0, its status, remarks,
                        // execution data, costs, measurements, spare parts and documents overwrite
                        // the listed task, so the detail starts from the stored values. Otherwise
                        // the task opens as listed.
                        if (aufgabeByJob != null && aufgabeByJob.getLastModified() > 0) {
                            aufgabe.setLastModified(aufgabeByJob.getLastModified());
                            aufgabe.setStatus(aufgabeByJob.getStatus());
                            aufgabe.setBemerkungen(aufgabeByJob.getBemerkungen());
                            aufgabe.setAusgefuehrtAm(aufgabeByJob.getAusgefuehrtAm());
                            aufgabe.setAusgefuehrtDurch(aufgabeByJob.getAusgefuehrtDurch());
                            aufgabe.setLetzteAusfuehrung(aufgabeByJob.getLetzteAusfuehrung());
                            aufgabe.setInternerAufwandEffektiv(aufgabeByJob.getInternerAufwandEffektiv());
                            aufgabe.setMaterialkostenEffektiv(aufgabeByJob.getMaterialkostenEffektiv());
                            aufgabe.setExterneKostenEffektiv(aufgabeByJob.getExterneKostenEffektiv());
                            aufgabe.setMesswerte(aufgabeByJob.getMesswerte());
                            aufgabe.setErsatzteile(aufgabeByJob.getErsatzteile());
                            aufgabe.setDokumente(aufgabeByJob.getDokumente());
                        }
                        arrayList.add(aufgabe);
                        // A new one-element list replaces whatever aufgabenInMemory held before.
                        aufgabenUebersichtNfc.sambesiApp.aufgabenInMemory = arrayList;
                        // Request code 1 identifies this launch when its result comes back.
                        aufgabenUebersichtNfc.startActivityForResult(intent, 1);
                        return;
                    }
                    return;
                }
                return;

            case 2:
                DocumentSelectionFragment documentSelectionFragment = (DocumentSelectionFragment) target;

                Dokument dokument2 = (Dokument) documentSelectionFragment.dokumentList.get(position);
                documentSelectionFragment.selectedDokument = dokument2;
                SambesiMobile sambesiMobile2 = documentSelectionFragment.app;
                DatabaseHelper databaseHelper2 = documentSelectionFragment.dbHelper;

                // Same flow as kind 0, but ActionRunnable kind 9 is the callback and the result is
                // kept in pendingRequest.
                ActionRunnable actionRunnable = new ActionRunnable(9, documentSelectionFragment);
                DateTimeFormatter logger2 = AppResources.TIMESTAMP_FORMAT;

                documentSelectionFragment.pendingRequest = AppResources.openDocument(documentSelectionFragment.requireActivity(), dokument2, sambesiMobile2, databaseHelper2, actionRunnable);
                documentSelectionFragment.listView.setItemChecked(position, false);
                // In this fragment the action mode is held in the tabHolder field.
                ActionMode cancelable2 = documentSelectionFragment.tabHolder;
                if (cancelable2 != null) {
                    cancelable2.finish();
                    documentSelectionFragment.tabHolder = null;

                    return;
                }
                return;
            default:
                EreignislisteUebersicht ereignislisteUebersicht = (EreignislisteUebersicht) target;

                ListView listView2 = ereignislisteUebersicht.listView;
                if (listView2 != null && listView2.getAdapter() != null) {

                    // filteredItems holds the rows currently shown, so position indexes it.
                    List list = ((EventListAdapter) ereignislisteUebersicht.listView.getAdapter()).filteredItems;
                    if (list != null) {
                        ((TreeNode2) list.get(position)).toggleExpanded();
                    }

                    EventListAdapter eventListAdapter = (EventListAdapter) ereignislisteUebersicht.listView.getAdapter();

                    eventListAdapter.getClass();

                    // TaskRunner2 kind 1 on the adapter is executed after the toggle.
                    new TaskRunner2(1, eventListAdapter).execute(new Void[0]);
                    TreeNode2 node = (TreeNode2) ((EventListAdapter) ereignislisteUebersicht.listView.getAdapter()).filteredItems.get(position);
                    if (node != null) {
                        int nodeType = node.type;

                        // Type 1 rows are event lists: the local id is stored on the app, and a
                        // sync of that list is started using its server id.
                        if (nodeType == 1) {
                            Ereignisliste ereignisliste = (Ereignisliste) node.data;

                            ereignislisteUebersicht.app.editedEreignislisteId = ereignisliste.getId();
                            ereignislisteUebersicht.startManualSync(ereignisliste.getIdEreignislisteSambesi(), true);
                            return;
                        } else if (nodeType == 0) {
                            // Type 0 rows are groups; their expanded state is stored under the row
                            // title, so two groups with the same title share one entry.
                            ereignislisteUebersicht.expanderStates.put(node.title, node.expanded);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
