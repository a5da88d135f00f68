package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.AnlageKnotenAttribut;

/**
 * "Yes" of the delete question for an Anlageknoten attribute (AnlageKnotenListFragment). An
 * attribute the server never saw goes at once; a synced one is flagged deleted and the deletion
 * is sent (DownloadType 28).
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final AnlageKnotenListFragment fragment;
    public final long attributId;

    public DeleteConfirmListener(AnlageKnotenListFragment fragment, long attributId) {
        this.fragment = fragment;
        this.attributId = attributId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnlageKnotenAttribut attribut = fragment.selected;
        AnlageDao dao = fragment.repository.getAnlageDao();
        // The attribute is deleted locally at once when the selection no longer matches the id the
        // dialog was opened for, or when it has no server id (0 or less).
        if (attribut == null || attribut.getId() != attributId || attribut.getIdAnlageknotenattributSambesi() <= 0) {
            dao.deleteAttribut(attributId);
        } else {
            // The row is kept with both flags set to 1 so the sync can send the deletion.
            attribut.setDeleted(1);
            attribut.setSync(1);
            dao.updateAttribut(attribut);
            // Automatic sync is switched off before the manual sync with DownloadType 28 starts.
            fragment.sambesiApp.setSyncEnabled(false);
            fragment.swipeRefresh.setRefreshing(true);
            ManualSyncService.startManualSync(fragment.requireActivity(),
                    new Intent(fragment.requireActivity(), ManualSyncService.class).putExtra("DownloadType", 28));
        }
        // The selection is cleared in both branches before the list is reloaded.
        fragment.selected = null;
        fragment.refreshList();
    }
}
