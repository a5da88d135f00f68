/*
 * Drives the contextual action mode for multi-selection in the activity's task list.
 * onCreateActionMode stores the mode on the activity and inflates the menu, and
 * onDestroyActionMode clears it again. onItemCheckedStateChanged keeps the subtitle in step with
 * the checked count. onActionItemClicked collects the selected Aufgabe objects, derives flags from
 * them, and either shows a message, opens AufgabenDetail with the tasks handed over through the
 * application object, or asks for confirmation before acting on them.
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
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;

import java.util.ArrayList;

public final class TaskSelectionCallback implements AbsListView.MultiChoiceModeListener {
    public final AufgabenUebersichtAnlageKnoten activity;

    public TaskSelectionCallback(final AufgabenUebersichtAnlageKnoten activity) {
        this.activity = activity;
    }
    
    /**
     * Called when a menu item is clicked.
     */
    @Override
    public final boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        // Distinct selected tasks, in the order of their checked positions.
        final ArrayList selectedAufgaben = new ArrayList();
        final AufgabenUebersichtAnlageKnoten myOwner = this.activity;
        // Without a list or adapter the click is reported as not handled.
        if (myOwner.listView != null && myOwner.listView.getAdapter() != null) {
            final SparseBooleanArray checked = myOwner.listView.getCheckedItemPositions();
            // The array can hold positions whose value is false, so each entry is walked with
            // keyAt and its value is tested below.
            int selectedTasks = checked.size();
            boolean hasNoExecutedDate = false;
            boolean hasExecutedDate = false;
            boolean hasNoChecklist = false;
            boolean hasInLaufOrPlanned = false;
            boolean hasStrategyMethod6 = false;
            int index = 0;
            while (index < selectedTasks) {
                final int key = checked.keyAt(index);
                final boolean selected = checked.get(key);
                final TreeNode2 selectedItem = ((TaskListAdapter) myOwner.listView.getAdapter()).getItem(key);
                // Only non-null nodes of type 6 whose checked value is true count, and their data
                // is cast to Aufgabe.
                if (selectedItem != null && selectedItem.type == 6 && selected) {
                    final Aufgabe aufgabe = (Aufgabe) selectedItem.data;
                    // A date of 0 or less counts as not executed. A mixed selection sets both
                    // flags.
                    if (aufgabe.getAusgefuehrtAm() > 0L) {
                        hasExecutedDate = true;
                    } else {
                        hasNoExecutedDate = true;
                    }

                    // A checklist id of 0 sets hasNoChecklist.
                    if (aufgabe.getIdCheckliste() == 0) {
                        hasNoChecklist = true;
                    }

                    // Status 9 or 11 sets this flag.
                    if (aufgabe.getStatus() == 9 || aufgabe.getStatus() == 11) {
                        hasInLaufOrPlanned = true;
                    }

                    if (aufgabe.getJobStrategieTyp() == 6) {
                        hasStrategyMethod6 = true;
                    }

                    // contains compares with equals, so two nodes holding equal tasks add the task
                    // only once.
                    if (!selectedAufgaben.contains(aufgabe)) {
                        selectedAufgaben.add(aufgabe);
                    }
                }

                ++index;
            }

            // Menu ids other than the two handled below return true without finishing the mode.
            switch (item.getItemId()) {
                case R.id.action_checklist2:
                    //Verzweigung in Checklisten View
                    if (!hasExecutedDate) {
                        if (hasNoChecklist && selectedAufgaben.size() > 1) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(myOwner);
                            builder.setTitle(myOwner.getString(R.string.titel_aufgaben));
                            builder.setMessage(myOwner.getString(R.string.aufgaben_ohne_checkliste_einzeln));
                            builder.setNeutralButton(myOwner.getString(R.string.ok), new DialogClickListener(3));
                            builder.show();
                        } else if (selectedAufgaben.size() > 0) {
                            final Intent intentIt = new Intent(myOwner, AufgabenDetail.class);
                            intentIt.putExtra("IsAufgabeInMemory", true);
                            intentIt.putExtra("NavigatedFromVerwaltung", myOwner.navigatedFromVerwaltung);
                            // The list travels through the application object, not through the
                            // intent, and the activity is started with request code 1.
                            myOwner.app.aufgabenInMemory = selectedAufgaben;
                            myOwner.startActivityForResult(intentIt, 1);
                        }
                    } else {
                        //Fehlermeldung wenn die Aufgabe bereits ausgefuehrt wurde
                        AlertDialog.Builder messageDialogBuilder = new AlertDialog.Builder(myOwner);
                        messageDialogBuilder.setTitle(myOwner.getString(R.string.titel_aufgaben));
                        messageDialogBuilder.setMessage(myOwner.getString(R.string.aufgaben_bereits_ausgefuehrt));
                        messageDialogBuilder.setNeutralButton(myOwner.getString(R.string.ok), new DialogClickListener(3));
                        messageDialogBuilder.show();
                    }
                    // The mode is finished whichever message or screen was shown.
                    mode.finish(); // Action picked, so close the CAB
                    return true;
                case R.id.action_execute2:
                    ListView v = myOwner.listView;
                    if (v != null && v.getAdapter() != null) {
                        // The flags are checked in a fixed priority: status 9 or 11, then not
                        // executed, then strategy 6, then no checklist. Only the first match is
                        // reported, so a selection holding a status 9 task and an unexecuted task
                        // shows just the status message.
                        if (hasInLaufOrPlanned) {
                            AlertDialog.Builder messageDialogBuilder = new AlertDialog.Builder(myOwner);
                            messageDialogBuilder.setTitle(myOwner.getString(R.string.titel_aufgaben));
                            messageDialogBuilder.setMessage(myOwner.getString(R.string.aufgaben_reset_massnahme));
                            messageDialogBuilder.setNeutralButton(myOwner.getString(R.string.ok), new DialogClickListener(3));
                            messageDialogBuilder.show();
                        } else if (hasNoExecutedDate) {
                            AlertDialog.Builder messageDialogBuilder = new AlertDialog.Builder(myOwner);
                            messageDialogBuilder.setTitle(myOwner.getString(R.string.titel_aufgaben));
                            messageDialogBuilder.setMessage(myOwner.getString(R.string.aufgaben_reset_nicht_ausgefuehrt));
                            messageDialogBuilder.setNeutralButton(myOwner.getString(R.string.ok), new DialogClickListener(3));
                            messageDialogBuilder.show();
                        } else if (hasStrategyMethod6) {
                            AlertDialog.Builder messageDialogBuilder = new AlertDialog.Builder(myOwner);
                            messageDialogBuilder.setTitle(myOwner.getString(R.string.titel_aufgaben));
                            messageDialogBuilder.setMessage(myOwner.getString(R.string.aufgaben_reset_zeit_zustand));
                            messageDialogBuilder.setNeutralButton(myOwner.getString(R.string.ok), new DialogClickListener(3));
                            messageDialogBuilder.show();
                        } else if (hasNoChecklist) {
                            //Nachricht wenn eine Aufgabe ohne Checklisten dabei ist
                            AlertDialog.Builder messageDialogBuilder = new AlertDialog.Builder(myOwner);
                            messageDialogBuilder.setTitle(myOwner.getString(R.string.titel_aufgaben));
                            messageDialogBuilder.setMessage(myOwner.getString(R.string.aufgaben_reset_ohne_checkliste));
                            messageDialogBuilder.setNeutralButton(myOwner.getString(R.string.ok), new DialogClickListener(3));
                            messageDialogBuilder.show();
                        } else {
                            // Only when no flag is set does a yes/no question appear, and its yes
                            // handler receives the selected list. With no qualifying task
                            // selected, every flag stays false and the question appears with an
                            // empty list.
                            AlertDialog.Builder messageDialogBuilder = new AlertDialog.Builder(myOwner);
                            messageDialogBuilder.setTitle(myOwner.getString(R.string.titel_aufgaben));
                            messageDialogBuilder.setMessage(myOwner.getString(R.string.aufgaben_reset_frage));
                            messageDialogBuilder.setPositiveButton(myOwner.getString(R.string.ja), new DialogClickHandler(0, this, selectedAufgaben));
                            messageDialogBuilder.setNegativeButton(myOwner.getString(R.string.nein), new DialogClickListener(3));
                            messageDialogBuilder.show();
                        }
                    }
                    mode.finish(); // Action picked, so close the CAB
                    return true;
                default:
                    return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Called when action mode is first created. The menu supplied will be
     * used to generate action buttons for the action mode.
     */
    @Override
    public final boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        // Inflate a menu resource providing context menu items
        final AufgabenUebersichtAnlageKnoten myOwner = this.activity;
        // The activity keeps this mode until onDestroyActionMode sets it back to null.
        myOwner.actionMode = mode;
        MenuInflater inflater = myOwner.getMenuInflater();        
        inflater.inflate(R.menu.context_aufgaben_auswahl, menu);
        mode.setTitle(myOwner.getString(R.string.aufgaben_auswahl_titel));
        return true;
    }

    /**
     * Called when an action mode is about to be exited and destroyed.
     */
    @Override
    public final void onDestroyActionMode(final ActionMode mode) {
        final AufgabenUebersichtAnlageKnoten myOwner = this.activity;
        myOwner.actionMode = null;
    }

    /**
     * Called when an item is checked or unchecked during selection mode.
     */
    @Override
    public final void onItemCheckedStateChanged(final ActionMode mode, final int position, final long id, final boolean checked) {
        final AufgabenUebersichtAnlageKnoten myOwner = this.activity;
        // The count is read from the list, so the position and checked arguments are not needed.
        final int checkedItemCount = myOwner.listView.getCheckedItemCount();

        // A count of 0 clears the subtitle, 1 uses the singular string, and any other count is
        // formatted in, so 3 gives format_ausgewaehlt with 3.
        if (checkedItemCount == 0) {
            mode.setSubtitle(null);
        } else if (checkedItemCount != 1) {
            mode.setSubtitle(myOwner.getString(R.string.format_ausgewaehlt, checkedItemCount));
        } else {
            //Untertitel bei einer ausgewaehlten Auswahl
            mode.setSubtitle(myOwner.getString(R.string.format_eins_ausgewaehlt));
        }

    }

    /**
     * Called to refresh an action mode's action menu whenever it is invalidated.
     */
    @Override
    public final boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        // The menu is never changed after it is created.
        return true;
    }
}
