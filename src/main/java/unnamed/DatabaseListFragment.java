/*
 * Shows the stored warehouse records in a single-choice list, narrowed by filterText, and keeps
 * the scroll position across pause, resume and saved state. onCreate must run first so that
 * database is set before onActivityCreated uses it. onActivityCreated wires the views, restores
 * the position, fills the list through showLager and then starts a manual sync. onPause captures
 * the scroll point, onResume reapplies it and onSaveInstanceState persists it under the keys read
 * back at creation.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class DatabaseListFragment extends androidx.fragment.app.Fragment {
    /**
     * Passed to the adapter's filter on every showLager call. The empty default applies no
     * narrowing text.
     */
    public String filterText = "";
    public DatabaseHelper database;
    public ListView listView;
    public TextView _emptyView;
    /**
     * Pixel top edge of the first visible row. It is used with lastPosition so that a partly
     * scrolled row comes back at the same offset.
     */
    public int topOffset;
    public int lastPosition;

    public DatabaseListFragment() {
        super();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_spare_part_list, container, false);
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are found through the activity rather than getView(). That lookup includes this
        // fragment's layout once it is attached.
        _emptyView = (TextView) requireActivity().findViewById(R.id.empty);
        listView = (ListView) getActivity().findViewById(R.id.spare_parts);
        listView.setTextFilterEnabled(true);
        listView.setEmptyView(_emptyView);
        listView.setOnItemClickListener(new DatabaseItemClickListener(1, this));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Without saved state both values are zero, so a fresh fragment starts at the top of the
        // list.
        if (savedInstanceState != null) {
            lastPosition = savedInstanceState.getInt("LastViewedPosition");
            topOffset = savedInstanceState.getInt("TopViewOffset");
        } else {
            lastPosition = 0;
            topOffset = 0;
        }

        showLager();
        // The warehouses come from the server (DownloadType 12); SyncReceiver shows them again.
        android.content.Intent intent = new android.content.Intent(requireActivity(), ch.zenvovan.control.syncservices.ManualSyncService.class);
        intent.putExtra("DownloadType", 12);
        ch.zenvovan.control.syncservices.ManualSyncService.startManualSync(requireActivity(), intent);
    }

    /** Shows the stored warehouses (table lager) with the current search text applied. */
    public final void showLager() {
        // Loads every warehouse from the shared database on the calling thread. Each call builds a
        // new adapter that replaces the previous one, so the whole list is reloaded.
        ArrayList spareParts = ErsatzteilDao.getInstance((SQLiteDatabase) database.database).findLager();
        LagerAdapter adapter = new LagerAdapter(requireActivity().getApplicationContext(), spareParts);
        listView.setAdapter(adapter);
        _emptyView.setText(getString(R.string.no_spare_parts_found));
        String filter = filterText;
        // Filtering in an Android Filter runs asynchronously, so the visible rows change after
        // this method returns.
        if (!(listView == null) && !(listView.getAdapter() == null)) {
            ((LagerAdapter) listView.getAdapter()).getFilter().filter(filter);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, because showLager dereferences database.
        database = DatabaseHelper.getInstance(getActivity());
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Records the first visible row and its top edge. When the list has no child view, the
        // offset is stored as 0.
        lastPosition = listView.getFirstVisiblePosition();
        View firstChild = listView.getChildAt(0);
        topOffset = firstChild != null ? firstChild.getTop() : 0;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores the point captured in onPause, or the point read from saved state on first
        // resume.
        listView.setSelectionFromTop(lastPosition, topOffset);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Writes the values last captured by onPause under the same keys that onActivityCreated
        // reads.
        outState.putInt("LastViewedPosition", lastPosition);
        outState.putInt("TopViewOffset", topOffset);
    }
}
