/*
 * Drives the contextual action bar of the AufgabenUebersichtNfc task list in multi-choice mode.
 * Creating the mode stores it on the activity and inflates the task menu, and destroying it clears
 * that reference. Each check change rewrites the subtitle with the selection count. When an action
 * is tapped, the checked task rows are gathered into a list and summarised by flags. These flags
 * pick an explanatory dialog, a confirmation that hands the list to RenameConfirmListener, or a
 * jump to AufgabenDetail with the tasks placed in the app's in-memory slot.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;

import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;

import java.util.ArrayList;

public final class AufgabenMultiChoiceListener implements AbsListView.MultiChoiceModeListener {

    public final AufgabenUebersichtNfc activity;

    public AufgabenMultiChoiceListener(AufgabenUebersichtNfc activity) {
        this.activity = activity;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode actionMode, int i, long l, boolean checked) {
        // When a checked status of an item changed, update the subtitle with the number of
        // selected entries.
        final int checkedCount = this.activity.listView.getCheckedItemCount();
        // Zero selected clears the subtitle, one uses the singular string, and any larger count is
        // formatted into the plural string, e.g. 3 gives the items-selected text with 3.
        switch (checkedCount) {
            case 0:
                actionMode.setSubtitle(null);
                break;
            case 1:
                actionMode.setSubtitle(this.activity.getString(R.string.action_mode_one_selected));
                break;
            default:
                actionMode.setSubtitle(this.activity.getString(R.string.action_mode_items_selected, checkedCount));
                break;
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        AufgabenUebersichtNfc activity = this.activity;

        // Keep the actionMode reference
        activity.actionMode = actionMode;

        // Inflate the action menu from its XML resource
        MenuInflater inflater = activity.getMenuInflater();
        inflater.inflate(R.menu.menu_aufgabe_uebersicht, menu);

        // Set the action menu's title
        actionMode.setTitle(activity.getString(R.string.action_mode_title));
        // Returning true lets the action mode start; false would abort it.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Drops the activity's reference so it no longer points to a finished mode.
        this.activity.actionMode = null;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returns true, which Android reads as the menu having been updated; the menu itself stays
        // as inflated.
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem item) {
        AufgabenUebersichtNfc activity = this.activity;

        // Collects each distinct checked task; this list is what the confirm listener or the
        // detail screen receives.
        ArrayList<Aufgabe> itemsToFulfill = new ArrayList<>();

        ListView aufgabeListView = activity.listView;

        // Without a list or adapter nothing can be read, so the click is reported as not handled
        // by returning false.
        if (aufgabeListView != null && aufgabeListView.getAdapter() != null) {
            // allExecuted starts true and is cleared by any task without an execution time, so
            // with no checked tasks it stays true, while the other flags start false.
            boolean allExecuted = true;
            boolean anyExecuted = false;

            boolean anyWithoutChecklist = false;

            boolean anyInProgress = false;

            boolean anyJobStrategySix = false;

            // Iterate over all rows to check which item are checked
            SparseBooleanArray checkedItemPositions = aufgabeListView.getCheckedItemPositions();
            // The array can also hold rows that were unchecked again, stored with a false value,
            // hence the value test below.
            final int checkedItemPositionCount = checkedItemPositions.size();

            for (int i = 0; i < checkedItemPositionCount; i++) {
                final int key = checkedItemPositions.keyAt(i);
                final boolean value = checkedItemPositions.get(key);

                TaskListAdapter adapter = ((TaskListAdapter) aufgabeListView.getAdapter());
                // Only nodes of type 6 are used, because the cast to Aufgabe below depends on
                // their data.
                TreeNode2 node = adapter.getItem(key);

                // Skip invalid nodes
                if (node == null || node.type != 6) {
                    continue;
                }

                if (value) {
                    Aufgabe element = (Aufgabe) node.data;

                    // An ausgefuehrtAm above 0 counts as executed; 0 or below clears allExecuted.
                    if (element.getAusgefuehrtAm() > 0) {
                        anyExecuted = true;
                    } else {
                        allExecuted = false;
                    }

                    // An idCheckliste of 0 sets anyWithoutChecklist.
                    if (element.getIdCheckliste() == 0) {
                        anyWithoutChecklist = true;
                    }

                    // Status 9 or 11 sets anyInProgress, which blocks the change action.
                    if (element.getStatus() == 9 || element.getStatus() == 11) {
                        anyInProgress = true;
                    }

                    // A jobStrategieTyp of 6 blocks the change action, but only after the
                    // in-progress and not-executed tests.
                    if (element.getJobStrategieTyp() == 6) {
                        anyJobStrategySix = true;
                    }

                    // contains relies on Aufgabe.equals, so two rows holding an equal task add it
                    // once.
                    if (!itemsToFulfill.contains(element)) {
                        itemsToFulfill.add(element);
                    }
                }
            }

            switch (item.getItemId()) {
                case R.id.aufgaben_aendern:
                    ListView listView = activity.listView;

                    if (listView != null && listView.getAdapter() != null) {
                        // The tests run in a fixed priority: in progress, then not all executed,
                        // then job strategy 6, then missing checklist. A confirmation is offered
                        // only when none of them applies. For example, a selection with one
                        // in-progress task and one unexecuted task shows only the in-progress
                        // message.
                        if (anyInProgress) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                            builder.setTitle(activity.getString(R.string.nfc_alert_title));

                            builder.setMessage(activity.getString(R.string.aufgaben_nfc_in_bearbeitung));

                            builder.setNeutralButton(activity.getString(R.string.allg_ok), new DialogClickListener(3));

                            builder.show();
                        } else if (!allExecuted) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                            builder.setTitle(activity.getString(R.string.nfc_alert_title));

                            builder.setMessage(activity.getString(R.string.aufgaben_nfc_fertig_markieren));

                            builder.setNeutralButton(activity.getString(R.string.allg_ok), new DialogClickListener(3));

                            builder.show();

                        } else if (anyJobStrategySix) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                            builder.setTitle(activity.getString(R.string.nfc_alert_title));

                            builder.setMessage(activity.getString(R.string.aufgaben_nfc_nur_statische_vorhanden));

                            builder.setNeutralButton(activity.getString(R.string.allg_ok), new DialogClickListener(3));

                            builder.show();
                        } else if (anyWithoutChecklist) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(activity.getString(R.string.nfc_alert_title));
                            builder.setMessage(activity.getString(R.string.aufgaben_nfc_ohne_checkliste));

                            builder.setNeutralButton(activity.getString(R.string.allg_ok), new DialogClickListener(3));

                            builder.show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                            builder.setTitle(activity.getString(R.string.nfc_alert_title));
                            builder.setMessage(activity.getString(R.string.aufgaben_nfc_mehrere_fertigmelden));

                            // Only this branch acts: the Yes button hands this listener and the
                            // collected tasks to RenameConfirmListener.
                            builder.setPositiveButton(activity.getString(R.string.allg_ja), new RenameConfirmListener(0, this, itemsToFulfill));

                            builder.setNegativeButton(activity.getString(R.string.allg_verwerfen), new DialogClickListener(3));

                            builder.show();
                        }
                    }
                    // Action is consumed, finish
                    actionMode.finish();
                    break;
                case R.id.aufgaben_fertig_markieren:
                    // Any already executed task blocks marking, whatever else is selected.
                    if (anyExecuted) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        builder.setTitle(activity.getString(R.string.nfc_alert_title));

                        builder.setMessage(activity.getString(R.string.aufgaben_nfc_bereits_gemeldet));

                        builder.setNeutralButton(activity.getString(R.string.allg_ok), new DialogClickListener(3));

                        builder.show();
                    } else if (!anyWithoutChecklist || itemsToFulfill.size() <= 1) {
                        // Open detail page
                        if (itemsToFulfill.size() > 0) {
                            // With an empty selection nothing opens, but the mode still finishes
                            // below.
                            Intent intentDt = new Intent(activity, AufgabenDetail.class);
                            intentDt.putExtra("IsAufgabeInMemory", true);
                            // Tasks go through sambesiApp.aufgabenInMemory rather than the intent,
                            // and IsAufgabeInMemory marks the detail screen to use them.
                            activity.sambesiApp.aufgabenInMemory = itemsToFulfill;
                            // The result comes back to the activity with request code 1.
                            activity.startActivityForResult(intentDt, 1);
                        }
                    } else {
                        // Reached only with two or more tasks when at least one lacks a checklist.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        builder.setTitle(activity.getString(R.string.nfc_alert_title));

                        builder.setMessage(activity.getString(R.string.aufgaben_nfc_mehrere_melden));

                        builder.setNeutralButton(activity.getString(R.string.allg_ok), new DialogClickListener(3));

                        builder.show();
                    }
                    // Finished on every branch of this action, so the selection is dropped even
                    // when only a dialog is shown.
                    actionMode.finish();
                    break;
                // Other menu ids leave the mode open yet still return true.
                default:
                    break;
            }
        } else {
            return false;
        }

        return true;
    }
}
