/*
 * Bundles several unrelated callbacks in one class, chosen by kind and acting on an untyped
 * target. As an action mode callback, kind 6 drives the context menu of an
 * ErsatzteilLagerListFragment, and every other kind drives that of a DokumentListFragment3.
 * Creating the mode inflates the menu, an item click reads the selected row index from the action
 * mode's tag, and destroying the mode unchecks that row and clears the fragment's helper field. As
 * a Runnable, kind 2 rebuilds a TaskListAdapter's visible rows, and with kind 0 toString returns
 * the target string, as the two marker constants do.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.ErsatzteilLager;

import androidx.appcompat.view.ActionMode;

public class AdapterTask implements ActionMode.Callback, Runnable {
    /**
     * Cast to a different type in each callback according to kind, so a kind paired with the wrong
     * target fails with ClassCastException at the first callback that uses it.
     */
    public final Object target;
    /**
     * Only 0, 2 and 6 are tested anywhere; in the action mode callbacks any value other than 6,
     * including 0 and 2, is handled as the DokumentListFragment3 case.
     */
    public final int kind;
    /**
     * Both markers use kind 0, so toString yields "FOLD" and "HINGE" respectively; their other
     * callbacks take the default branches.
     */
    public static final AdapterTask FOLD_MARKER;
    public static final AdapterTask HINGE_MARKER;

    @Override
    public boolean onCreateActionMode(final ActionMode actionModeHandle, final Menu menu) {
        // The menu resource is picked by kind, and returning true in both branches lets the action
        // mode start.
        switch (this.kind) {
            case 6: {
                ((ErsatzteilLagerListFragment) this.target).requireActivity().getMenuInflater().inflate(R.menu.context_menu_ersatzteil_lager_list, menu);
                return true;
            }
            default: {
                ((DokumentListFragment3) this.target).requireActivity().getMenuInflater().inflate(R.menu.context_menu_dokument_list, menu);
                return true;
            }
        }
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode actionModeHandle, final Menu menu) {
        boolean prepared = false;
        // Per the ActionMode.Callback contract, true reports that the menu was updated; kind 6
        // reports no change, while other kinds report one although neither branch touches the
        // menu.
        switch (this.kind) {
            case 6: {
                prepared = false;
                break;
            }
            default: {
                prepared = true;
                break;
            }
        }
        return prepared;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode actionModeHandle, final MenuItem menuItem) {
        boolean handled = false;
        switch (this.kind) {
            case 6: {
                // The tag must hold the row index as decimal text; a null tag throws
                // NullPointerException and non-numeric text throws NumberFormatException.
                final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                final ErsatzteilLagerListFragment ersatzteilLagerListFragment = (ErsatzteilLagerListFragment) this.target;
                // The entry is looked up before the item id is checked, so this lookup runs for
                // every clicked item.
                final ErsatzteilLager ersatzteilLager = (ErsatzteilLager) ersatzteilLagerListFragment.definition.getErsatzteilLager().get(position);
                if (menuItem.getItemId() == R.id.context_action_ersatzteil_lager_remove) {
                    String title = ersatzteilLagerListFragment.getString(R.string.ersatzteil_lager_remove_dialog_title);
                    String message = ersatzteilLagerListFragment.getString(R.string.ersatzteil_lager_remove_dialog_message);
                    // For a single-part definition the dialog switches to the _single title and
                    // message; otherwise the general texts chosen above stay.
                    if (ersatzteilLagerListFragment.definition != null && ersatzteilLagerListFragment.definition.getIsEinzelteil()) {
                        title = ersatzteilLagerListFragment.getString(R.string.ersatzteil_lager_remove_dialog_title_single);
                        message = ersatzteilLagerListFragment.getString(R.string.ersatzteil_lager_remove_dialog_message_single);
                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(ersatzteilLagerListFragment.getActivity());
                    builder.setTitle(title);
                    builder.setMessage(message);
                    // The selected entry goes to a PositiveClickListener of kind 1; nothing is
                    // removed from the list within this method.
                    builder.setPositiveButton(ersatzteilLagerListFragment.getString(R.string.ja), new PositiveClickListener(ersatzteilLagerListFragment, ersatzteilLager, 1));
                    builder.setNegativeButton(ersatzteilLagerListFragment.getString(R.string.nein), new DialogClickListener(3));
                    builder.show();
                    // The action mode ends while the dialog stays open, so onDestroyActionMode
                    // unchecks the row and clears spareHelper right away.
                    actionModeHandle.finish();
                    handled = true;
                    break;
                }
                // Any item other than remove falls through here, leaving handled false.
                break;
            }
            default: {
                final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                final DokumentListFragment3 dokumentListFragment3 = (DokumentListFragment3) this.target;
                // Kept on the fragment rather than in a local, so the value outlives this call,
                // and the rename listener below receives the fragment.
                dokumentListFragment3.pendingDokument = (Dokument) dokumentListFragment3.dokumente.get(position);
                switch (menuItem.getItemId()) {
                    case R.id.context_action_dokument_list_remove: {
                        if (dokumentListFragment3.dokumente != null) {
                            // List.remove(Object) drops the first element equal to
                            // pendingDokument; the null check covers the list only.
                            dokumentListFragment3.dokumente.remove(dokumentListFragment3.pendingDokument);
                        }
                        dokumentListFragment3.refreshList();
                        actionModeHandle.finish();
                        return true;
                    }
                    case R.id.context_action_dokument_list_view: {
                        AppResources.viewDocumentFromFragment(dokumentListFragment3, dokumentListFragment3.pendingDokument);
                        actionModeHandle.finish();
                        return true;
                    }
                    case R.id.context_action_dokument_list_rename: {
                        if (dokumentListFragment3.pendingDokument != null) {
                            final AlertDialog.Builder renameBuilder = new AlertDialog.Builder(dokumentListFragment3.getActivity());
                            renameBuilder.setTitle(dokumentListFragment3.getString(R.string.dokument_list_rename_dialog_title));
                            final EditText view = new EditText(dokumentListFragment3.getActivity());
                            // Setting the current name as SPANNABLE text and then selecting all of
                            // it makes the first keystroke replace the whole name.
                            view.setText(dokumentListFragment3.pendingDokument.getBezeichnung(), TextView.BufferType.SPANNABLE);
                            view.selectAll();
                            renameBuilder.setView(view);
                            renameBuilder.setPositiveButton(dokumentListFragment3.getString(R.string.ok), new DialogClickListener5(dokumentListFragment3, view, 0));
                            renameBuilder.setNegativeButton(dokumentListFragment3.getString(R.string.abbrechen), new DialogClickListener(3));
                            renameBuilder.show();
                        }
                        // Finished even when pendingDokument is null and no dialog was shown.
                        actionModeHandle.finish();
                        return true;
                    }
                }
                // Unrecognised item ids end here and the method returns false.
                break;
            }
        }
        return handled;
    }

    @Override
    public void onDestroyActionMode(final ActionMode actionModeHandle) {
        switch (this.kind) {
            case 6: {
                final ErsatzteilLagerListFragment ersatzteilLagerListFragment = (ErsatzteilLagerListFragment) this.target;
                // Unchecking is skipped when the tag is missing or the list view or its adapter is
                // not yet set, so a tag-less mode cannot hit the parse below.
                if (actionModeHandle.getTag() != null && ersatzteilLagerListFragment.listView != null && ersatzteilLagerListFragment.listView.getAdapter() != null) {
                    final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                    ersatzteilLagerListFragment.listView.setItemChecked(position, false);
                }
                // Cleared in every case, even when the row could not be unchecked.
                ersatzteilLagerListFragment.spareHelper = null;
                return;
            }
            default: {
                final DokumentListFragment3 dokumentListFragment3 = (DokumentListFragment3) this.target;
                if (actionModeHandle.getTag() != null && dokumentListFragment3.listView_document != null && dokumentListFragment3.listView_document.getAdapter() != null) {
                    final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                    dokumentListFragment3.listView_document.setItemChecked(position, false);
                }
                // Same as the kind 6 branch, but for the document list view and the fragment's
                // helper field.
                dokumentListFragment3.helper = null;
                return;
            }
        }
    }

    /**
     * Kind 2 rebuilds the visible rows of a TaskListAdapter after a row was expanded or collapsed;
     * the caller runs it off the UI thread and calls notifyDataSetChanged on the UI thread
     * afterwards. Other kinds do nothing here.
     */
    @Override
    public void run() {
        switch (this.kind) {
            case 2: {
                final TaskListAdapter adapter = (TaskListAdapter) this.target;
                // The result of buildVisibleList replaces displayItems in one assignment; the
                // existing list is not changed in place.
                adapter.displayItems = adapter.buildVisibleList();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                // Kind 0 requires a String target; any other target type throws ClassCastException
                // here.
                return (String) this.target;
            }
            default: {
                return super.toString();
            }
        }
    }

    static {
        FOLD_MARKER = new AdapterTask(0, "FOLD");
        HINGE_MARKER = new AdapterTask(0, "HINGE");
    }

    public AdapterTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
