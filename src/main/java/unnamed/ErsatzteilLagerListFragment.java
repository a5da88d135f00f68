/*
 * Lists the stock (Lager) entries of one spare-part definition and merges entries edited on
 * another screen back into that definition. onAttach keeps the hosting ErsatzteileDetail, and
 * onCreate takes the definition from it, or from the intent when it has none. updateList cleans,
 * sorts and rebinds the list and updates the data tab label and the general tab's Einzelteil
 * checkbox. onActivityResult applies a returned entry as an update matched by ID or as a new entry
 * with a negative temporary ID, then calls updateList.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.ErsatzteilLager;
import ch.zenvovan.model.enums.EBenutzerRollenTyp;
import ch.zenvovan.model.enums.EDisplayMode;
import ch.zenvovan.view.ersatzteile.ErsatzteileDetail;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import androidx.appcompat.view.ActionMode;

public class ErsatzteilLagerListFragment extends androidx.fragment.app.Fragment {
    /**
     * Created in onCreate; onActivityCreated asks it for the user role to decide whether the add
     * button is shown.
     */
    public TeilgebietRepository sessionManager;

    public ListView listView;
    public TextView emptyView;
    /**
     * lastViewedPosition and topViewOffset hold the first visible row and its pixel offset,
     * captured in onPause and applied again in onResume.
     */
    public int lastViewedPosition;
    public int topViewOffset;

    public boolean hasChanges;
    public ErsatzteileDetail detailActivity;

    public ErsatzteilDefinition definition;
    public ActionMode spareHelper;
    /**
     * IDs for entries not yet stored. The counter starts at 0 and is decremented before each use,
     * so new entries get -1, -2 and so on.
     */
    public int tempLagerId;

    public final AdapterTask eventHandler = new AdapterTask(6, this);

    public final void updateList() {
        if(definition == null || definition.getErsatzteilLager() == null)
            return;

        ArrayList<ErsatzteilLager> ersatzteilLagerList = definition.getErsatzteilLager();

        // Remove a lone entry that has no Lager ID
        if(!definition.getIsEinzelteil() && ersatzteilLagerList.size() == 1) {
            ErsatzteilLager ersatzteilLager = ersatzteilLagerList.get(0);
            // An ID of null or 0 counts as missing; remove changes the definition's own list, not
            // only what is displayed.
            if(ersatzteilLager.getIdLagerSambesi() == null || ersatzteilLager.getIdLagerSambesi() == 0)
                ersatzteilLagerList.remove(ersatzteilLager);
        }

        // Sorts in place, so the definition's list takes the ErsatzteilLagerComparator order too.
        Collections.sort(ersatzteilLagerList, new ErsatzteilLagerComparator());

        Context ctx = requireActivity().getApplicationContext();
        LagerAdapter2 adapter = new LagerAdapter2(ctx, R.layout.list_item_ersatzteil_lager, ersatzteilLagerList);
        // Groups thousands and keeps at most two decimals: 1234567.891 becomes 1,234,567.89 in an
        // English locale, and 12.0 becomes 12.
        adapter.numberFormat = new DecimalFormat("##,###,##0.##");
        adapter.context = ctx;
        // The adapter gets the same list object the definition holds, not a copy.
        adapter.items = ersatzteilLagerList;
        listView.setAdapter(adapter);

        String emptyString = getString(R.string.noErsatzteilLagerEntries);
        if(definition.getIsEinzelteil())
            emptyString = getString(R.string.einzelteileInLagerVorrat);

        emptyView.setText(emptyString);

        int lagerCount = ersatzteilLagerList.size();

        ErsatzteileDetail detail = this.detailActivity;

        // A negative position means there is no such tab; the label and the checkbox are then left
        // unchanged.
        int pos = detail.getTabPosition(3);
        if (pos >= 0) {
            com.google.android.material.tabs.TabLayout.Tab tab = detail.tabLayout.getTabAt(pos);

            if (tab != null) {
                tab.setText(detail.getString(R.string.dataTab) + " (" + lagerCount + ")");

                GeneralFragment fragment = (GeneralFragment) detail.getFragmentAt(detail.getTabPosition(1));
                if (fragment != null) {
                    // The checkbox is enabled only while adding a new definition that has no
                    // entries. With one entry, or in any other display mode, it is disabled.
                    boolean enabled = lagerCount == 0 && detail.displayMode == EDisplayMode.Add;
                    fragment.einzelteilCheckBox.setEnabled(enabled);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FloatingActionButton fab = requireActivity().findViewById(R.id.fab);
        fab.setOnClickListener(new BackgroundAppearanceHelper4(0, this));

        if(sessionManager.syncService.getUserRole() == EBenutzerRollenTyp.Benutzer)
            fab.hide();
        else
            fab.show();

        emptyView = (TextView) getActivity().findViewById(R.id.user_empty_view);

        listView = getActivity().findViewById(R.id.list);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new ListItemClickListener2(this));

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemLongClickListener(new ListItemLongClickListener(this));

        // Restoring tempLagerId matters: if the counter started again at 0 after recreation, a
        // second new entry would reuse an ID that is already taken.
        if (savedInstanceState != null) {
            lastViewedPosition = savedInstanceState.getInt("LastViewedPosition");
            topViewOffset = savedInstanceState.getInt("TopViewOffset");
            hasChanges = savedInstanceState.getBoolean("HasChanges");
            tempLagerId = savedInstanceState.getInt("TempErsatzteilLagerID");
        }
        else {
            lastViewedPosition = 0;
            topViewOffset = 0;
            hasChanges = false;
            tempLagerId = 0;
        }

        updateList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
        return inflater.inflate(R.layout.fragment_lager_list, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && definition != null) {
                        this.hasChanges = true;
                        ErsatzteilLager result = data.getParcelableExtra("ErsatzteilLager");

                        // Case 1: an Einzelteil entry whose IdErsatzteilSambesi is 0 is new. It
                        // gets the next negative temporary ID in that field and is appended to the
                        // list.
                        if (definition.getIsEinzelteil() && result.getIdErsatzteilSambesi() == 0) {
                            tempLagerId--;

                            result.setIdErsatzteilSambesi(tempLagerId);
                            definition.getErsatzteilLager().add(result);
                        } else if (definition.getIsEinzelteil() || result.getIdErsatzteilSambesi() != 0 || (result.getIdErsatzteilLagerSambesi() != null && result.getIdErsatzteilLagerSambesi() != 0)) {
                            for (ErsatzteilLager ersatzteilLager : definition.getErsatzteilLager()) {
                                // A row matches on equal IdErsatzteilLagerSambesi (non-Einzelteil
                                // only), on equal IdErsatzteilSambesi when the row has no
                                // IdErsatzteilLagerSambesi, or, for Einzelteil, on
                                // IdErsatzteilSambesi alone.
                                if ((!definition.getIsEinzelteil() && ersatzteilLager.getIdErsatzteilLagerSambesi() != null && result.getIdErsatzteilLagerSambesi() != null && ersatzteilLager.getIdErsatzteilLagerSambesi().equals(result.getIdErsatzteilLagerSambesi())) ||
                                        (ersatzteilLager.getIdErsatzteilSambesi() == result.getIdErsatzteilSambesi() && ersatzteilLager.getIdErsatzteilLagerSambesi() == null) ||
                                        (definition.getIsEinzelteil() && ersatzteilLager.getIdErsatzteilSambesi() == result.getIdErsatzteilSambesi())) {
                                    // Fields are copied onto the existing instance rather than
                                    // replacing it, and the row's own ID fields stay as they were.
                                    ErsatzteilLager editedItem = ersatzteilLager;
                                    editedItem.setIdLagerSambesi(result.getIdLagerSambesi());
                                    editedItem.setLagerbezeichnung(result.getLagerbezeichnung());
                                    editedItem.setLagerbestand(result.getLagerbestand());
                                    editedItem.setBeschreibung(result.getBeschreibung());
                                    editedItem.setInventarNr(result.getInventarNr());
                                    editedItem.setLagerdatum(result.getLagerdatum());
                                    editedItem.setLagerort(result.getLagerort());
                                    editedItem.setBemerkung(result.getBemerkung());
                                    editedItem.setSeriennummer(result.getSeriennummer());
                                    editedItem.setVersion(result.getVersion());
                                    editedItem.setStatus(result.getStatus());

                                    break;
                                }
                            }
                        } else {
                            // Case 3: a non-Einzelteil entry with neither ID set is new, and its
                            // temporary ID goes into IdErsatzteilLagerSambesi. Cases 1 and 3 share
                            // the counter: starting from 0, the first new entry of either kind
                            // gets -1.
                            tempLagerId--;

                            result.setIdErsatzteilLagerSambesi(tempLagerId);
                            definition.getErsatzteilLager().add(result);
                        }

                        updateList();
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;

            try {
                // onAttach runs before onCreate, so detailActivity is already set when onCreate
                // picks the definition.
                detailActivity = (ErsatzteileDetail) activity;
            }
            catch (ClassCastException ce) {
                MessageUtil.concat(activity, " must implement OnLagerListUpdatedListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionManager = new TeilgebietRepository(requireActivity().getApplicationContext());

        Intent navigationIntent = getActivity().getIntent();
        // The detail screen's own definition, so that stock edits here are what its save writes.
        definition = detailActivity != null && detailActivity.ersatzteilDefinition != null ? detailActivity.ersatzteilDefinition : navigationIntent.getParcelableExtra("ErsatzteilDefinition");
    }

    @Override
    public void onPause() {
        super.onPause();

        // A row scrolled 12 px above the top gives getTop() -12, and setSelectionFromTop in
        // onResume restores that exact scroll; with no child laid out the offset is 0.
        lastViewedPosition = listView.getFirstVisiblePosition();
        View offsetView = listView.getChildAt(0);
        topViewOffset = offsetView != null ? offsetView.getTop() : 0;
    }

    @Override
    public void onResume() {
        super.onResume();

        listView.setSelectionFromTop(lastViewedPosition, topViewOffset);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read in onActivityCreated.
        outState.putInt("LastViewedPosition", lastViewedPosition);
        outState.putInt("TopViewOffset", topViewOffset);
        outState.putBoolean("HasChanges", hasChanges);
        outState.putInt("TempErsatzteilLagerID", tempLagerId);
    }
}
