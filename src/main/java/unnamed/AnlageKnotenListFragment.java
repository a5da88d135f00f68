/*
 * Lists the attributes stored for one node, whose id is read from the hosting activity's intent.
 * onCreate resolves the app object, the repositories and that id. onActivityCreated looks up views
 * in the activity's layout, registers a local broadcast receiver and wires the add button and the
 * list's click and long-click handlers. onResume reloads through refreshList, which also writes
 * the attribute count into the host's second tab. showEditDialog edits an existing attribute or
 * creates one when passed null, and onDestroy unregisters the receiver.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.AnlageKnotenAttribut;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetail;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Collections;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.view.ActionMode;

public class AnlageKnotenListFragment extends androidx.fragment.app.Fragment
{

    public SwipeRefreshLayout       swipeRefresh;
    public DatabaseHelper repository;
    public TextView                 emptyView;
    public ListView                 listView;
    public TeilgebietRepository                  cache;
    public SambesiMobile            sambesiApp;
    public ArrayList<AnlageKnotenAttribut> items;
    public ActionMode adapter;
    public ActivityWrapper broadcastReceiver;
    public int                      anlageKnotenId;
    public AnlageKnotenDetail detailListener;
    public AnlageKnotenAttribut selected = null;
    public final FragmentCallback callback = new FragmentCallback(1, this);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_anlage_knoten_liste, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        // Ensure any saved instance state is passed up to our parent

        super.onActivityCreated(savedInstanceState);



        // Views are looked up in the activity, not in the view inflated by onCreateView, so these
        // ids must be reachable from the activity once this fragment's view is attached.
        swipeRefresh = requireActivity().findViewById(R.id.swipe_container);
        // Pull-to-refresh starts disabled; the colour scheme only shows if something enables the
        // gesture later.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

			final IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");

        // With the default category added, intents that carry that category still match this
        // filter.
        filter.addCategory(Intent.CATEGORY_DEFAULT);

			this.broadcastReceiver = new ActivityWrapper(0,this);

        // Registered against the activity's local broadcast manager; onDestroy unregisters it and
        // clears the field so this happens only once.
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.broadcastReceiver, filter);

        FloatingActionButton newButton = (FloatingActionButton) this.getActivity().findViewById(R.id.fab_attribut_neu);

        newButton.setOnClickListener(new AttributeFabClickListener(0, this));

        this.emptyView = this.getActivity().findViewById(R.id.tv_leer_attribute);
        this.listView = this.getActivity().findViewById(R.id.list_attribute);
        this.listView.setOnItemClickListener(new AttributeItemClickListener(0, this));
        this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        this.listView.setOnItemLongClickListener(new AttributeLongClickListener(this));

    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // This makes sure that the container activity has implemented
        // the callback interface.
        if (context instanceof AppCompatActivity)
        {
            AppCompatActivity activity = (AppCompatActivity) context;

            try
            {
                // refreshList reads tabLayout and getString through this field, so the host
                // activity must implement AnlageKnotenDetail; if the cast fails, the field stays
                // null.
                this.detailListener = (AnlageKnotenDetail) activity;
            }
            catch (ClassCastException e)
            {
                MessageUtil.concat(activity, " must implement OnAnlageKnotenEigenschaftenListUpdatedListener");
            }

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.sambesiApp = (SambesiMobile) this.requireActivity().getApplicationContext();
        this.cache = new TeilgebietRepository(this.getActivity().getApplicationContext());
        this.repository = DatabaseHelper.getInstance(this.getActivity());
        // The id defaults to 0 when the extra is missing, and refreshList then does nothing.
        this.anlageKnotenId = this.getActivity().getIntent().getIntExtra("AnlageKnotenId", 0);
    }

    @Override
    public final void onDestroy()
    {
        if (this.broadcastReceiver != null)
        {
            LocalBroadcastManager.getInstance(this.requireActivity()).unregisterReceiver(this.broadcastReceiver);
            this.broadcastReceiver = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // Reloading on every resume shows changes made while the screen was hidden, for example in
        // the edit dialog.
        this.refreshList();
    }

    public final void refreshList()
    {
        // For ids of 0 or below, the list, the empty view and the tab title keep whatever they
        // showed before.
        if (this.anlageKnotenId > 0)
        {


            this.items = this.repository.getAnlageDao().getAttributesForKnoten(this.anlageKnotenId);
            // Sorted in place before the adapter is built, so rows appear in comparator order.
            Collections.sort(this.items, new AttributeComparator());
            FragmentActivity activity = this.getActivity();
            AttributeListAdapter listAdapter = new AttributeListAdapter(activity, R.layout.row_attribut, this.items);
            // AttributeListAdapter counts and draws from its own items and activity fields, not
            // from the list given to its constructor, so both must be set before setAdapter.
            listAdapter.activity = activity;
            listAdapter.items = this.items;
            this.listView.setAdapter(listAdapter);

            if (this.items.size() > 0)
            {
                this.emptyView.setVisibility(View.GONE);
            }
            else
            {
                this.emptyView.setVisibility(View.VISIBLE);
            }

            int count = this.items == null ? 0 : this.items.size();

            // The tab at index 1 gets the attribute label plus the count, for example three
            // attributes give "<label> (3)". getTabAt returns null when there is no such tab, and
            // the label is then skipped.
            com.google.android.material.tabs.TabLayout.Tab tab = detailListener.tabLayout.getTabAt(1);
            if (tab != null)
            {
                tab.setText(detailListener.getString(R.string.tab_attribute) + " ("+ count +")");
            }

        }
    }

    /**
     * A null item opens the dialog as "new" with empty fields; otherwise key, value and optional
     * sort number are prefilled from the item.
     */
    public final void showEditDialog(AnlageKnotenAttribut item)
    {

        final Dialog dialog = new Dialog(this.requireActivity());
        dialog.setContentView(R.layout.dialog_attribut_bearbeiten);

        final TextInputEditText keyEditText = dialog.findViewById(R.id.edit_attribut_key);
        final TextInputEditText wertEditText = dialog.findViewById(R.id.edit_attribut_wert);
        final TextInputEditText sortNummerEditText = dialog.findViewById(R.id.edit_attribut_sortnummer);
        InputFilter numberFilter = new DecimalRangeInputFilter("0", "9999");
        // Only the sort number field gets this filter; key and value accept any text.
        InputFilter[] filters = new InputFilter[]{numberFilter};

        sortNummerEditText.setFilters(filters);

        if (item != null)
        {
            dialog.setTitle(this.getString(R.string.attribut_bearbeiten_titel));
            keyEditText.append(item.getKey());
            wertEditText.append(item.getWert());
            // The sort number is optional, and its field stays empty when the item has none.
            if (item.getSortNr() != null)
                sortNummerEditText.append(item.getSortNr().toString());
        }
        else
        {
            dialog.setTitle(this.getString(R.string.attribut_neu_titel));
        }

        Button okButton = dialog.findViewById(R.id.dialog_button_ok);
        // The listener keeps the item (null for a new one), the three fields and the dialog, so it
        // reads the entered values only when OK is pressed.
        okButton.setOnClickListener(new AttributeSaveClickListener(this, item, keyEditText, wertEditText, sortNummerEditText, dialog));
        Button cancelButton = dialog.findViewById(R.id.dialog_button_abbrechen);
        cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 0));

        dialog.show();

    }

}
