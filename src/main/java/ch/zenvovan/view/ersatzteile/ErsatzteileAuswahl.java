/*
 * Lets the user pick one spare-part definition and hands the chosen parts back to the screen that
 * started it. The filter radio buttons set filter, and every change or pull-down sends a new
 * download request to ManualSyncService. The answer arrives through syncReceiver, which calls
 * showList to fill the list. Tapping a row calls choose: it either builds the result at once or
 * waits for ErsatzteileEinzelteileAuswahl in onActivityResult before returnParts ends the screen.
 */
package ch.zenvovan.view.ersatzteile;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.ErsatzteilDefinitionMinimal;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;

import unnamed.ErsatzteileResultReceiver;
import unnamed.UserStore;

/**
 * Picks a spare part used on a task (opened from the task's spare-parts tab with the extras
 * AnlageKnotenID and Komponente). The definitions come from the server (DownloadType 34) filtered
 * by all parts (0), the parts of the Anlage (1) or of the task's component (2); the result arrives
 * through ErsatzteileResultReceiver mode 0. A bulk part is returned at once; for a single part the
 * serial units are picked in ErsatzteileEinzelteileAuswahl first. The result, extra "Ersatzteile"
 * (a list of Ersatzteil), goes back with RESULT_OK.
 */
public class ErsatzteileAuswahl extends OnlineAwareActivity {

    /**
     * Request code for ErsatzteileEinzelteileAuswahl; onActivityResult accepts results only for
     * this code.
     */
    public static final int REQUEST_EINZELTEILE = 2;

    public SambesiMobile app;
    public Toolbar toolbar;
    public LinearLayout contentLayout;
    public SwipeRefreshLayout swipeRefresh;
    public ListView listView;
    public TextView emptyView;
    public RadioGroup filterGroup;
    public ErsatzteileResultReceiver syncReceiver;
    /**
     * 0 when the caller passed no AnlageKnotenID; the component filter is then disabled.
     */
    public int anlageKnotenId;
    public String komponente;
    /** 0 all parts, 1 parts of the Anlage, 2 parts of the component (Constants ERSATZTEILFILTER_*). */
    public int filter;
    /**
     * Replaced by a new list on every call to showList.
     */
    public ArrayList<ErsatzteilDefinitionMinimal> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ersatzteile_auswahl);
        app = (SambesiMobile) getApplicationContext();
        anlageKnotenId = getIntent().getIntExtra("AnlageKnotenID", 0);
        komponente = getIntent().getStringExtra("Komponente");
        // A saved filter wins after recreation, with 2 if the key is missing. Otherwise the
        // component filter (2) is used when a node id was passed and the Anlage filter (1) when
        // not; for example AnlageKnotenID 0 gives 1.
        filter = savedInstanceState != null ? savedInstanceState.getInt("ErsatzteilFilter", 2)
                : anlageKnotenId > 0 ? 2 : 1;

        toolbar = findViewById(R.id.filter_toolbar);
        contentLayout = findViewById(R.id.layout_content);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(getString(R.string.et_auswahl_titel));
                if (komponente != null) actionBar.setSubtitle(komponente);
            }
        }
        emptyView = findViewById(R.id.leer_text);
        listView = findViewById(R.id.ersatzteile_liste);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener((parent, view, position, id) ->
                choose((ErsatzteilDefinitionMinimal) parent.getItemAtPosition(position)));

        filterGroup = findViewById(R.id.rg_ersatzteil_filter);
        // The button is checked before the listener is set, so restoring it does not trigger a
        // second download.
        filterGroup.check(filter == 0 ? R.id.rb_filter_alle : filter == 1 ? R.id.rb_filter_anlage : R.id.rb_filter_knoten);
        // Without a node id the component filter cannot be chosen.
        findViewById(R.id.rb_filter_knoten).setEnabled(anlageKnotenId > 0);
        filterGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int chosen = checkedId == R.id.rb_filter_alle ? 0 : checkedId == R.id.rb_filter_anlage ? 1 : 2;
            // Re-checking the current filter does nothing; only a real change downloads again.
            if (chosen != filter) {
                filter = chosen;
                startManualSync();
            }
        });

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(this::startManualSync);

        IntentFilter syncFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        syncFilter.addCategory(Intent.CATEGORY_DEFAULT);
        syncReceiver = new ErsatzteileResultReceiver(this, 0);
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, syncFilter);
        // The first download starts right away; the list stays empty until showList runs.
        startManualSync();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt("ErsatzteilFilter", filter);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate; the field is set to null once the receiver is
        // unregistered.
        if (syncReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
            syncReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // syncPaused is static and shared with the other screens: it is set while this screen is
        // in the background and cleared in onResume.
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (app.exitRequested) finish();
        updateOnlineState();
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the picker without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void updateOnlineState() {
        // loggedIn must be Boolean.TRUE; null counts as offline.
        boolean online = UserStore.isNetworkConnected(this) && Boolean.TRUE.equals(app.loggedIn);
        if (toolbar != null)
            toolbar.setBackgroundColor(ContextCompat.getColor(this, online ? R.color.theme_sambesi : R.color.theme_navigation));
    }

    /** Downloads the spare-part definitions for the chosen filter (DownloadType 34). */
    public final void startManualSync() {
        swipeRefresh.post(() -> swipeRefresh.setRefreshing(true));
        Intent intent = new Intent(this, ManualSyncService.class);
        intent.putExtra("DownloadType", 34);
        intent.putExtra("ErsatzteilFilter", filter);
        // The id follows the filter: 2 sends the node id from the intent, 1 sends the selected
        // Anlage id, and 0 sends 0.
        intent.putExtra("AnlageKnotenID", filter == 2 ? anlageKnotenId : filter == 1 ? app.selectedAnlageId : 0);
        ManualSyncService.startManualSync(this, intent);
    }

    /** Shows the downloaded definitions (called by ErsatzteileResultReceiver for DownloadType 34). */
    public static void showList(ErsatzteileAuswahl screen, ArrayList list) {
        // A null list gives an empty list and shows the empty view. Each element is cast, so
        // anything that is not an ErsatzteilDefinitionMinimal throws.
        screen.items = new ArrayList<>();
        if (list != null) for (Object o : list) screen.items.add((ErsatzteilDefinitionMinimal) o);
        screen.listView.setAdapter(new DefinitionAdapter(screen.getApplicationContext(), screen.items));
        // The no-spare-parts text is set only after a result has arrived.
        screen.emptyView.setText(screen.getString(R.string.toast_no_spare_parts));
        screen.swipeRefresh.post(() -> screen.swipeRefresh.setRefreshing(false));
        // Releases any fixed screen orientation once the download has finished.
        screen.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /** A bulk part is returned as it is; a single part first needs its serial units. */
    public final void choose(ErsatzteilDefinitionMinimal definition) {
        // A row without a definition is ignored.
        if (definition == null) return;
        if (definition.getIsEinzelteil()) {
            Intent intent = new Intent(this, ErsatzteileEinzelteileAuswahl.class);
            // The single-part screen receives the definition id together with its name, type and
            // unit.
            intent.putExtra("ErsatzteilDefinitionID", definition.getIdErsatzteildefinitionSambesi());
            intent.putExtra("ErsatzteilBezeichnung", definition.getBezeichnung());
            intent.putExtra("ErsatzteilTyp", definition.getTyp());
            intent.putExtra("ErsatzteilEinheit", definition.getEinheit());
            startActivityForResult(intent, REQUEST_EINZELTEILE);
            return;
        }
        Ersatzteil part = new Ersatzteil();
        Integer stockId = definition.getIdErsatzteilSambesi();
        // A definition without a stock id yields 0 in the returned part.
        part.setIdErsatzteilSambesi(stockId == null ? 0 : stockId);
        part.setBezeichnung(definition.getBezeichnung());
        part.setTyp(definition.getTyp());
        part.setEinheit(definition.getEinheit());
        part.setIsEinzelteil(false);
        ArrayList<Ersatzteil> result = new ArrayList<>();
        result.add(part);
        returnParts(result);
    }

    public final void returnParts(ArrayList<Ersatzteil> parts) {
        Intent data = new Intent();
        data.putExtra("Ersatzteile", parts);
        // The caller reads RESULT_OK with the extra Ersatzteile; finishing hands control back to
        // it.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EINZELTEILE && resultCode == RESULT_OK && data != null) {
            ArrayList<Ersatzteil> parts = data.getParcelableArrayListExtra("Ersatzteile");
            // A cancelled or empty answer leaves the picker open, so another part can be chosen.
            if (parts != null && !parts.isEmpty()) returnParts(parts);
        }
    }

    /** Rows: name, and type, unit and the single-part marker below. */
    static final class DefinitionAdapter extends ArrayAdapter<ErsatzteilDefinitionMinimal> {
        DefinitionAdapter(Context context, ArrayList<ErsatzteilDefinitionMinimal> items) {
            super(context, android.R.layout.simple_list_item_2, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list passes one; otherwise the same two-line layout
            // is inflated.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            ErsatzteilDefinitionMinimal d = getItem(position);
            TextView title = view.findViewById(android.R.id.text1);
            TextView sub = view.findViewById(android.R.id.text2);
            title.setText(d.getBezeichnung());
            // Subtitle parts are joined with " · " only between parts that are present. For
            // example, type null, unit kg and a single part give "kg · " followed by the marker
            // text.
            StringBuilder text = new StringBuilder(d.getTyp() == null ? "" : d.getTyp());
            if (d.getEinheit() != null && !d.getEinheit().isEmpty()) text.append(text.length() > 0 ? " · " : "").append(d.getEinheit());
            if (d.getIsEinzelteil())
                text.append(text.length() > 0 ? " · " : "").append(getContext().getString(R.string.et_einzelteil_marker));
            sub.setText(text);
            return view;
        }
    }
}
