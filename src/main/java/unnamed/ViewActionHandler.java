/*
 * Dispatches contextual action-mode, search and helper callbacks for several screens, picking
 * behaviour from kind and casting the shared target to the matching type. In the action-mode
 * methods kind 1 drives DokumentFragment's document list, kind 3 ChecklistenUebersicht's checklist
 * list, and other kinds a DocumentSelectionState. Those methods expect the mode's tag to hold the
 * selected row position as text: create inflates the menu, prepare shows or hides items, item
 * clicks act on the chosen entry and finish the mode, and destroy unchecks the row. Search
 * forwarding casts the target to AufgabenUebersicht, getFloat reads a nested map, and kind 0
 * instances serve as named constants.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Checkliste;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.enums.EDisplayMode;
import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;
import ch.zenvovan.view.instandhaltung.ChecklistenAbschluss;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;

/**
 * An instance works only with the methods matching the target it was built with; a kind 0 constant
 * holds a String, so toString is the only method that fits it.
 */
public final class ViewActionHandler implements ActionMode.Callback, SearchView.OnQueryTextListener {

    /**
     * Kind 0 with its own name as target, so its toString yields FLAT; HALF_OPENED works the same
     * way.
     */
    public static final ViewActionHandler FLAT = new ViewActionHandler(0, "FLAT");

    public static final ViewActionHandler HALF_OPENED = new ViewActionHandler(0, "HALF_OPENED");

    public final int kind;
    public final Object target;

    /**
     * Kind 6 with an empty map, the target shape getFloat expects.
     */
    public ViewActionHandler() {
        this.kind = 6;
        this.target = new HashMap<>();
    }

    public ViewActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                DokumentFragment dokumentFragment = (DokumentFragment) obj;
                // Inflates whatever menu resource the fragment keeps in menuRes, so each fragment
                // chooses its own context menu.
                dokumentFragment.requireActivity().getMenuInflater().inflate(dokumentFragment.menuRes, menu);
                return true;
            case 3:
                ((ChecklistenUebersicht) obj).getMenuInflater().inflate(R.menu.context_checkliste, menu);
                return true;
            default:
                ((DocumentSelectionState) obj).requireActivity().getMenuInflater().inflate(R.menu.dokumente_ctx_menu, menu);
                return true;
        }
    }

    /**
     * Looks up the view, then the name, in the nested map and returns the first element of the
     * stored array; e.g. a view mapped to {"x" -> [0.5f, 2f]} gives 0.5f for "x". A missing view
     * or name, a null value or an empty array yields NaN.
     */
    public float getFloat(View view, String str) {
        HashMap hashMap = (HashMap) this.target;
        if (hashMap.containsKey(view)) {
            HashMap hashMap2 = (HashMap) hashMap.get(view);
            if (hashMap2 != null && hashMap2.containsKey(str)) {
                float[] fArr = (float[]) hashMap2.get(str);
                if (fArr != null && fArr.length > 0) {
                    return fArr[0];
                }
            }
        }
        return Float.NaN;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        int i = this.kind;
        Object obj = this.target;
        boolean handled = false;
        switch (i) {
            case 1:
                DokumentFragment dokumentFragment = (DokumentFragment) obj;
                // The tag carries the clicked row as text, e.g. "2" picks dokumente index 2; with
                // no tag or an empty list nothing is handled and false is returned.
                Object tag = mode.getTag();
                if (tag != null) {
                    int parseInt = Integer.parseInt(tag.toString());
                    if (dokumentFragment.dokumente.size() > 0) {
                        // selectedDokument changes before the item id is checked, so it is set
                        // even for an item not handled below.
                        dokumentFragment.selectedDokument = (Dokument) dokumentFragment.dokumente.get(parseInt);
                        switch (menuItem.getItemId()) {
                            case R.id.context_dokument_entfernen:
                                // In memory the document is only dropped from the task's list;
                                // otherwise it is deleted through DokumentDao, and its owning
                                // task, if still found by id, is passed to updateInBearbeitung.
                                if (dokumentFragment.inMemory) {
                                    Aufgabe aufgabe = dokumentFragment.aufgabe;
                                    if (aufgabe != null && aufgabe.getDokumente() != null) {
                                        dokumentFragment.aufgabe.getDokumente().remove(dokumentFragment.selectedDokument);
                                    }
                                } else {
                                    DokumentDao.getInstance((SQLiteDatabase) dokumentFragment.dbHelper.database).deleteDokument(dokumentFragment.selectedDokument);
                                    Aufgabe owningAufgabe = AufgabeDao.getInstance((SQLiteDatabase) dokumentFragment.dbHelper.database).getAufgabe(dokumentFragment.selectedDokument.getIdAufgabe());
                                    if (owningAufgabe != null) {
                                        AufgabeDao.getInstance((SQLiteDatabase) dokumentFragment.dbHelper.database).updateInBearbeitung(owningAufgabe);
                                    }
                                }
                                // Both removal paths refresh the list and close the mode.
                                dokumentFragment.refreshList();
                                mode.finish();
                                handled = true;
                                break;
                            case R.id.context_dokument_herunterladen:
                                DocumentCallback documentCallback = new DocumentCallback(2, dokumentFragment);
                                // The running download is kept in openJob, and DocumentCallback
                                // kind 2, bound to this fragment, is handed to it.
                                dokumentFragment.openJob = AppResources.downloadDocument(dokumentFragment.requireActivity(), dokumentFragment.selectedDokument, dokumentFragment.app, dokumentFragment.dbHelper, documentCallback);
                                mode.finish();
                                handled = true;
                                break;
                            case R.id.context_dokument_oeffnen:
                                AppResources.viewDocumentFromFragment(dokumentFragment, dokumentFragment.selectedDokument);
                                mode.finish();
                                handled = true;
                                break;
                            case R.id.context_dokument_umbenennen:
                                if (dokumentFragment.selectedDokument != null) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(dokumentFragment.getActivity());
                                    builder.setTitle(dokumentFragment.getString(R.string.dokument_umbenennen));
                                    EditText editText = new EditText(dokumentFragment.getActivity());
                                    // Prefills the field with the current name and selects it all
                                    // so typing replaces it.
                                    editText.setText(dokumentFragment.selectedDokument.getBezeichnung(), TextView.BufferType.SPANNABLE);
                                    editText.selectAll();
                                    builder.setView(editText);
                                    // DialogClickHandler2 kind 0 gets the fragment and the field
                                    // to act on when OK is pressed; cancel uses
                                    // DialogClickListener kind 3.
                                    builder.setPositiveButton(dokumentFragment.getString(R.string.ok), new DialogClickHandler2(0, dokumentFragment, editText));
                                    builder.setNegativeButton(dokumentFragment.getString(R.string.abbrechen), new DialogClickListener(3));
                                    builder.show();
                                }
                                // The mode closes even when no document is selected and no dialog
                                // appears.
                                mode.finish();
                                handled = true;
                                break;
                        }
                        if (handled) {
                            return true;
                        }
                    }
                }
                // Unknown item ids leave handled false and also end here.
                return false;
            case 3:
                ChecklistenUebersicht checklistenUebersicht = (ChecklistenUebersicht) obj;
                if (menuItem.getItemId() == R.id.context_checkliste_oeffnen) {
                    ListView listView = checklistenUebersicht.listView;
                    if (!(listView == null || listView.getAdapter() == null)) {
                        int position = Integer.parseInt(mode.getTag().toString());
                        ChecklisteAdapter checklisteAdapter = (ChecklisteAdapter) checklistenUebersicht.listView.getAdapter();
                        TreeNode2 item = checklisteAdapter.getItem(position);
                        // Only items with a type above 0 open a checklist; a null item or a type
                        // of 0 or less is skipped, yet the mode still closes and true is returned.
                        if ((item == null || item.type <= 0) ? false : true) {
                            Checkliste checkliste = (Checkliste) item.data;
                            // The checklist's title (app.checklistTitle) and server id (app.checklistServerId)
                            // tell the completion screen what it shows and which checklist to complete.
                            checklistenUebersicht.app.checklistTitle = new TeilgebietRepository(checklistenUebersicht.app).appConfig.describeChecklist(checkliste);
                            checklistenUebersicht.app.checklistServerId = checkliste.getIdChecklisteSambesi();
                            checklistenUebersicht.startActivity(new Intent(checklistenUebersicht, ChecklistenAbschluss.class));
                        }
                    }
                    mode.finish();
                    return true;
                }
                // Any other item id for kind 3 falls through to return false.
                break;
            default:
                DocumentSelectionState documentSelectionState = (DocumentSelectionState) obj;
                int selectedPosition = Integer.parseInt(mode.getTag().toString());
                // Selects the document at the row given by the tag before the item id is checked.
                documentSelectionState.selectedDokument = (Dokument) documentSelectionState.dokumente.get(selectedPosition);
                switch (menuItem.getItemId()) {
                    case R.id.context_dokument_entfernen:
                        // Removal here only drops the document from the in-memory list, with no
                        // database call, and this kind handles no download item.
                        ArrayList arrayList = documentSelectionState.dokumente;
                        if (arrayList != null) {
                            arrayList.remove(documentSelectionState.selectedDokument);
                        }
                        documentSelectionState.refreshList();
                        mode.finish();
                        handled = true;
                        break;
                    case R.id.context_dokument_oeffnen:
                        AppResources.viewDocumentFromFragment(documentSelectionState, documentSelectionState.selectedDokument);
                        mode.finish();
                        handled = true;
                        break;
                    case R.id.context_dokument_umbenennen:
                        if (documentSelectionState.selectedDokument != null) {
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(documentSelectionState.getActivity());
                            builder2.setTitle(documentSelectionState.getString(R.string.dokument_umbenennen));
                            EditText editText2 = new EditText(documentSelectionState.getActivity());
                            editText2.setText(documentSelectionState.selectedDokument.getBezeichnung(), TextView.BufferType.SPANNABLE);
                            editText2.selectAll();
                            builder2.setView(editText2);
                            // Same rename dialog as kind 1, but OK goes to DialogClickHandler2
                            // kind 2 with this state and the field.
                            builder2.setPositiveButton(documentSelectionState.getString(R.string.ok), new DialogClickHandler2(2, documentSelectionState, editText2));
                            builder2.setNegativeButton(documentSelectionState.getString(R.string.abbrechen), new DialogClickListener(3));
                            builder2.show();
                        }
                        mode.finish();
                        handled = true;
                        break;
                }
                if (handled) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                DokumentFragment dokumentFragment = (DokumentFragment) obj;
                // Rename and remove are shown only in EDisplayMode.Add and hidden in any other
                // display mode; an item absent from the menu is left alone.
                MenuItem findItem = menu.findItem(R.id.context_dokument_umbenennen);
                MenuItem findItem2 = menu.findItem(R.id.context_dokument_entfernen);
                if (findItem != null) {
                    if (dokumentFragment.displayMode == EDisplayMode.Add) {
                        findItem.setVisible(true);
                    } else {
                        findItem.setVisible(false);
                    }
                }
                if (findItem2 != null) {
                    if (dokumentFragment.displayMode == EDisplayMode.Add) {
                        findItem2.setVisible(true);
                    } else {
                        findItem2.setVisible(false);
                    }
                }
                // True reports that the menu was updated; kind 3 returns false because it changes
                // nothing.
                return true;
            case 3:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                DokumentFragment dokumentFragment = (DokumentFragment) obj;
                // Unchecks the row named by the tag only when tag, list and adapter all exist,
                // then clears actionMode so the fragment no longer refers to the finished mode.
                if (!(mode.getTag() == null || dokumentFragment.listView == null || dokumentFragment.listView.getAdapter() == null)) {
                    int parseInt = Integer.parseInt(mode.getTag().toString());
                    dokumentFragment.listView.setItemChecked(parseInt, false);
                }
                dokumentFragment.actionMode = null;
                return;
            case 3:
                ChecklistenUebersicht checklistenUebersicht = (ChecklistenUebersicht) obj;
                if (!(mode.getTag() == null || checklistenUebersicht.listView == null || checklistenUebersicht.listView.getAdapter() == null)) {
                    int position = Integer.parseInt(mode.getTag().toString());
                    checklistenUebersicht.listView.setItemChecked(position, false);
                }
                // For checklists, drawerHelper is the field cleared.
                checklistenUebersicht.drawerHelper = null;
                return;
            default:
                DocumentSelectionState documentSelectionState = (DocumentSelectionState) obj;
                if (!(mode.getTag() == null || documentSelectionState.listView == null || documentSelectionState.listView.getAdapter() == null)) {
                    int selectedPosition = Integer.parseInt(mode.getTag().toString());
                    documentSelectionState.listView.setItemChecked(selectedPosition, false);
                }
                documentSelectionState.actionMode = null;
                return;
        }
    }

    public void onQueryTextChanged(String query) {
        AufgabenUebersicht aufgabenUebersicht = (AufgabenUebersicht) this.target;
        // The query is stored before filtering so searchText matches what the list shows.
        aufgabenUebersicht.searchText = query;
        aufgabenUebersicht.filter(query);
    }

    /** The search field's text goes to onQueryTextChanged on every change. */
    @Override
    public boolean onQueryTextChange(String query) {
        onQueryTextChanged(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // False lets the SearchView perform its default submit action; filtering already ran on
        // each change.
        return false;
    }

    @Override
    public String toString() {
        // Kind 0 returns its name, e.g. HALF_OPENED.toString() gives "HALF_OPENED"; other kinds
        // fall back to Object's default.
        switch (this.kind) {
            case 0:
                return (String) this.target;
            default:
                return super.toString();
        }
    }
}
