/*
 * Shows the spare parts (Ersatzteil) list and fills it by starting a ManualSyncService download. A
 * local broadcast receiver is registered for the sync's results. onCreate must run first, because
 * it sets the application object and repository that onActivityCreated uses. Across configuration
 * changes, the scroll position and the loaded flag go into the saved Bundle. The list itself is
 * parked in the application's ersatzteilItems field. startManualSync locks the screen orientation
 * for the run, and enableRotation unlocks it again.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.enums.EBenutzerRollenTyp;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class SparePartListFragment extends Fragment {
    public SambesiMobile app;
    public TeilgebietRepository accountManager;
    public ListView listView;
    public TextView emptyView;
    public SwipeRefreshLayout swipeRefresh;
    public SambesiDownloadReceiver syncReceiver;
    /**
     * Saved and restored with the instance state, and read at setup to choose between starting a
     * sync and showing the kept list.
     */
    public boolean dataLoaded = false;
    /**
     * Stays empty here, yet showItems applies it to every new adapter's filter.
     */
    public String filterText = "";
    public ArrayList<Ersatzteil> items = new ArrayList<>();
    /**
     * Together with topOffset, this restores the exact scroll spot: the first visible row and that
     * row's top pixel offset.
     */
    public int lastPosition;
    public int topOffset;

    public SparePartListFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spare_part_select, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FloatingActionButton fab = requireActivity().findViewById(R.id.mainfab);
        // The main action button is shared with the activity, so this fragment sets its click
        // listener and visibility on each setup.
        fab.setOnClickListener(new ClickListener2(1, this));
        // Users with the plain Benutzer role do not see the button; every other role does.
        if (this.accountManager.syncService.getUserRole() == EBenutzerRollenTyp.Benutzer) {
            fab.hide();
        } else {
            fab.show();
        }
        emptyView = requireActivity().findViewById(R.id.txvBlanko3);
        listView = getActivity().findViewById(R.id.lvDokumente);
        listView.setTextFilterEnabled(true);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new ListItemClickDispatcher(1, this));

        // On restore, the list is taken from the application object, because onSaveInstanceState
        // parks it there instead of in the Bundle.
        if (savedInstanceState != null) {
            lastPosition = savedInstanceState.getInt("LastViewedPosition");
            topOffset = savedInstanceState.getInt("TopViewOffset");
            dataLoaded = savedInstanceState.getBoolean("IsDataFromServiceLoaded", false);
            items = app.ersatzteilItems;
        } else {
            lastPosition = 0;
            topOffset = 0;
            items = new ArrayList<>();
            // A fresh start clears any list left from an earlier instance, so it cannot be
            // restored by mistake later.
            this.app.ersatzteilItems = null;
        }

        swipeRefresh = getActivity().findViewById(R.id.swipeContainer);
        // Pull to refresh is turned off, yet its listener and colors are still set.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefresh.setOnRefreshListener(new RefreshListener3(1, this));

        listView.setOnScrollListener(new ScrollListener2(1, this));

        IntentFilter intentFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        syncReceiver = new SambesiDownloadReceiver(1, this);
        // Registered here and unregistered in onDestroy, which keeps the two calls paired for the
        // fragment's life.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(syncReceiver, intentFilter);

        // The sync runs only if no earlier download was saved as loaded; otherwise the restored
        // list is shown at once.
        if (!dataLoaded) {
            startManualSync();
        } else {
            showItems(null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK starts a new download, so the list shows the result of
        // that screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            startManualSync();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SambesiMobile) requireActivity().getApplicationContext();
        accountManager = new TeilgebietRepository(getActivity().getApplicationContext());
    }

    @Override
    public final void onDestroy() {
        // The null check and reset keep a second onDestroy from unregistering twice.
        if (this.syncReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(this.syncReceiver);
            this.syncReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saves the first visible row and its top offset. For example, row 12 scrolled up by 30
        // pixels gives 12 and -30, and setSelectionFromTop(12, -30) later shows the same
        // half-hidden row. With no child views, the offset is 0.
        lastPosition = this.listView.getFirstVisiblePosition();
        View v = this.listView.getChildAt(0);
        topOffset = v == null ? 0 : v.getTop();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.listView.setSelectionFromTop(lastPosition, topOffset);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putInt("LastViewedPosition", lastPosition);
        outState.putInt("TopViewOffset", topOffset);
        outState.putBoolean("IsDataFromServiceLoaded", dataLoaded);

        // The list is not written into the Bundle; it stays in the application object and is read
        // back in onActivityCreated.
        app.ersatzteilItems = items;
    }

    public final void enableRotation() {
        // Posts a DocumentCallback onto the swipe view, then lets the screen rotate freely again,
        // undoing the lock set in startManualSync.
        swipeRefresh.post(new DocumentCallback(11, this));
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public final void showItems(ArrayList<Ersatzteil> ersatzteile) {
        // A null argument keeps the current list. If that is null too, an empty list is used, so
        // the adapter always gets a list.
        if (ersatzteile != null) {
            this.items = ersatzteile;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // Each call builds a new adapter, so the saved filter text and scroll position must be
        // applied again below.
        ErsatzteilListAdapter ersatzteilListAdapter = new ErsatzteilListAdapter(this.requireActivity().getApplicationContext(), items, false);
        this.listView.setAdapter(ersatzteilListAdapter);
        this.emptyView.setText(getString(R.string.txvNoDocuments3));
        CharSequence currentFilter = this.filterText;
        if (this.listView != null && this.listView.getAdapter() != null) {
            ((ErsatzteilListAdapter)this.listView.getAdapter()).getFilter().filter(currentFilter);
        }
        // Scrolls back to the saved row after the adapter is replaced.
        this.listView.setSelectionFromTop(lastPosition, topOffset);
    }

    public final void startManualSync() {
        // Keep the current orientation while the sync is running.
        this.requireActivity().setRequestedOrientation(ActionBarCompat.getCurrentOrientation(this.getActivity()));
        // Posts a DelayedTask onto the swipe view, so it runs on the UI thread after the current
        // layout pass.
        swipeRefresh.post(new DelayedTask(9, this));

        Intent serviceIntent = new Intent(this.getActivity(), ManualSyncService.class);
        // Download type 34, with the Ersatzteil filter and plant node (AnlageKnotenID) both set to
        // 0, tells the service what to fetch.
        serviceIntent.putExtra("DownloadType", 34);
        serviceIntent.putExtra("ErsatzteilFilter", 0);
        serviceIntent.putExtra("AnlageKnotenID", 0);
        ManualSyncService.startManualSync(this.getActivity(), serviceIntent);
    }
}
