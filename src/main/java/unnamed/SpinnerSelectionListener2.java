/*
 * Handles spinner selections for five screens, chosen by kind. Kind 0 updates the Teilgebiet
 * filter of PendenzenUebersicht and reloads its task and history pages, and kind 1 stores the
 * Prozessbeschreibung Teilgebiet and resyncs. Kinds 2 and 3 store the selected id on an
 * Unfallprotokoll or Person fragment, and any other kind stores a body-part id on
 * UnfallVerletzungFragment. A null item at the position is ignored, and clearing the selection
 * changes nothing. target must have the type expected for kind, or the cast fails.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.helper.SpinnerListItem;
import ch.zenvovan.model.helper.TeilgebietItem;
import ch.zenvovan.view.instandhaltung.PendenzenUebersicht;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

public final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {

    /**
     * Selects the branch in both callbacks; 0 to 3 are named cases, and every other value takes
     * the UnfallVerletzungFragment branch.
     */
    public final int kind;

    public final Object target;

    public SpinnerSelectionListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (this.kind) {
            case 0:
                PendenzenUebersicht pendenzenUebersicht = (PendenzenUebersicht) target;

                Object selectedObject = parent.getItemAtPosition(position);
                if (selectedObject != null) {
                    TeilgebietItem selectedItem = (TeilgebietItem) selectedObject;

                    // Capture the old Teilgebiet type and id before overwriting them, so the comparison
                    // below can tell whether the context really changed.
                    int oldTeilgebietTyp = pendenzenUebersicht.app.selectedTeilgebietTyp;
                    int newTeilgebietTyp = selectedItem.getTeilgebietTyp();
                    pendenzenUebersicht.app.selectedTeilgebietTyp = newTeilgebietTyp;

                    int oldTeilgebietId = pendenzenUebersicht.app.selectedTeilgebietId;


                    // Only type 2 items carry a specific id and name; any other type resets
                    // both to 0 and "".
                    int newTeilgebietId = 0;
                    String newTeilgebietName = "";
                    if (selectedItem.getTeilgebietTyp() == 2) {
                        newTeilgebietId = selectedItem.getTeilgebietID();
                        newTeilgebietName = selectedItem.getTeilgebietBezeichnung();
                    }

                    pendenzenUebersicht.app.selectedTeilgebietId = newTeilgebietId;
                    pendenzenUebersicht.app.selectedTeilgebietName = newTeilgebietName;

                    // The title is refreshed after the new Teilgebiet type, id and name are
                    // stored, since it reads them from app.
                    pendenzenUebersicht.updateTitle();

                    // Both fragments are looked up through getPageIndex; either lookup may yield
                    // null, and a null fragment is skipped.
                    TaskListFragment taskListFragment = ((TaskListFragment) pendenzenUebersicht.getFragmentAt(pendenzenUebersicht.getPageIndex(1)));

                    PendenzenHistorieFragment pendenzenHistorieFragment = ((PendenzenHistorieFragment) pendenzenUebersicht.getFragmentAt(pendenzenUebersicht.getPageIndex(2)));


                    // The same type and id mean the filter is unchanged, so loaded data is only
                    // redisplayed and only never-loaded fragments fetch. For example, reselecting
                    // the same type 2 area keeps the task list if isDataLoaded is true.
                    if (oldTeilgebietId == newTeilgebietId && oldTeilgebietTyp == newTeilgebietTyp) {
                        if (taskListFragment != null) {
                            // A list that never loaded is synced now even though the filter did
                            // not change.
                            if (!taskListFragment.isDataLoaded) {
                                taskListFragment.startManualSync();
                            } else {
                                taskListFragment.displayTasks(null);
                            }
                        }

                        if (pendenzenHistorieFragment != null) {
                            // When lastLoadedPage is 0, page 1 is loaded; otherwise the existing
                            // entries are shown again through populateList(null).
                            if (pendenzenHistorieFragment.lastLoadedPage == 0) {
                                pendenzenHistorieFragment.loadPage(1, true);
                            } else {
                                pendenzenHistorieFragment.populateList(null);
                            }
                        }
                    } else {
                        // Context was changed
                        if (taskListFragment != null) {
                            // A changed filter always forces a fresh sync and a reload of history
                            // page 1, whatever was loaded before.
                            taskListFragment.startManualSync();
                        }

                        if (pendenzenHistorieFragment != null) {
                            pendenzenHistorieFragment.loadPage(1, true);
                        }
                    }
                }
                break;
            case 1:
                ProzessbeschreibungUebersicht prozessbeschreibungUebersicht = (ProzessbeschreibungUebersicht) target;

                Object selectedObject2 = parent.getItemAtPosition(position);
                if (selectedObject2 != null) {
                    TeilgebietItem selectedItem = (TeilgebietItem) selectedObject2;
                    // The item type goes into prozessTeilgebietTyp, and the id of a type 2 item (otherwise
                    // 0) into prozessTeilgebietId, before the sync reads them.
                    prozessbeschreibungUebersicht.app.prozessTeilgebietTyp = selectedItem.getTeilgebietTyp();

                    int tabId = 0;
                    if (selectedItem.getTeilgebietTyp() == 2) {
                        tabId = selectedItem.getTeilgebietID();
                    }

                    prozessbeschreibungUebersicht.app.prozessTeilgebietId = tabId;

                    // The sync starts even when the same Teilgebiet is selected again, since no
                    // old value is compared here.
                    prozessbeschreibungUebersicht.startManualSync();

                }
                break;



            case 2:
                Object selectedObject4 = parent.getItemAtPosition(position);
                if (selectedObject4 != null) {
                    // Kinds 2, 3 and the default expect SpinnerListItem entries, unlike the
                    // TeilgebietItem entries of kinds 0 and 1.
                    SpinnerListItem selectedItem = (SpinnerListItem) selectedObject4;
                    ((UnfallprotokollFragment) target).selectedUnfallstelle = selectedItem.getId();
                }
                break;

            case 3:
                Object selectedObject5 = parent.getItemAtPosition(position);
                if (selectedObject5 != null) {
                    SpinnerListItem selectedItem = (SpinnerListItem) selectedObject5;
                    ((PersonFragment) target).selectedCountry = selectedItem.getId();
                }
                break;
            default:
                Object selectedObject3 = parent.getItemAtPosition(position);
                if (selectedObject3 != null) {
                    SpinnerListItem selectedItem = (SpinnerListItem) selectedObject3;
                    ((UnfallVerletzungFragment) target).selectedKoerperteil2 = selectedItem.getId();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        switch (this.kind) {
            case 0:
                nothingSelectedPendenzen(parent);
                break;
            case 1:
                nothingSelectedProzessbeschreibung(parent);
                break;
            case 2:
                nothingSelectedUnfallprotokoll(parent);
                break;
            case 3:
                nothingSelectedSelectionForm(parent);
                break;
            default:
                nothingSelectedVerletzung(parent);
                break;
        }
    }

    /**
     * Empty, so losing the selection keeps the last stored filter in app.
     */
    private void nothingSelectedPendenzen(AdapterView<?> parent) {
    }

    private void nothingSelectedProzessbeschreibung(AdapterView<?> parent) {
    }

    private void nothingSelectedUnfallprotokoll(AdapterView<?> parent) {
    }

    private void nothingSelectedSelectionForm(AdapterView<?> parent) {
    }

    private void nothingSelectedVerletzung(AdapterView<?> parent) {
    }
}
