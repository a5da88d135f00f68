/*
 * Routes a list-row tap by kind. Only kind 1 acts: it treats target as a SparePartListFragment and
 * starts a manual sync for the tapped spare part. Any other kind returns without doing anything.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.ErsatzteilDefinitionMinimal;

/**
 * Item taps, chosen by kind: 1 a spare part in SparePartListFragment downloads its full definition
 * (DownloadType 35); SambesiDownloadReceiver then opens ErsatzteileDetail with it.
 */
public final class ListItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * For kind 1 this must be a SparePartListFragment, or the cast throws.
     */
    public final Object target;

    public ListItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1: {
                SparePartListFragment fragment = (SparePartListFragment) target;
                // The cast assumes the list's adapter holds ErsatzteilDefinitionMinimal rows.
                ErsatzteilDefinitionMinimal item = (ErsatzteilDefinitionMinimal) parent.getItemAtPosition(position);
                // Pins the requested orientation to the current one, so the screen does not rotate
                // while the download runs.
                fragment.requireActivity().setRequestedOrientation(ActionBarCompat.getCurrentOrientation(fragment.requireActivity()));
                fragment.swipeRefresh.setRefreshing(true);
                Intent intent = new Intent(fragment.requireActivity(), ManualSyncService.class);
                intent.putExtra("DownloadType", 35);
                // The Sambesi id of the tapped definition tells the sync service which definition
                // to fetch.
                intent.putExtra("ErsatzteilDefinitionID", item.getIdErsatzteildefinitionSambesi());
                ManualSyncService.startManualSync(fragment.requireActivity(), intent);
                return;
            }
            // Unknown kinds ignore the tap.
            default:
                return;
        }
    }
}
