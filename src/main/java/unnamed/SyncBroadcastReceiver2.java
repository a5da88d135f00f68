package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import ch.zenvovan.model.GisVerknuepfterAnlageknoten;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetail;

import com.google.gson.Gson;

/**
 * Sync results for the map, by kind. Kind 0 (MapFragment): DownloadType 46 brings the Anlageknoten
 * linked to the identified feature (JSON) and opens the object dialog with it (without one when the
 * server knows none); 41 brings the chosen node for its detail screen; 47 reports the upload of an
 * event recorded from the dialog. Each result stops the busy spinner and releases the orientation.
 */
public final class SyncBroadcastReceiver2 extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public SyncBroadcastReceiver2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
        int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
        // Read before the status check so that every branch below sees the same message.
        String error = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
        if (status == 4)
            return;
        switch (kind) {
            case 0: {
                MapFragment fragment = (MapFragment) target;
                // A detached fragment has no activity, and requireActivity below would throw, so
                // the broadcast is ignored.
                if (fragment.getActivity() == null || (downloadType != 46 && downloadType != 41 && downloadType != 47))
                    return;
                // The refresh layout may not exist yet.
                if (fragment.refreshLayout != null)
                    fragment.refreshLayout.setRefreshing(false);
                fragment.requireActivity().setRequestedOrientation(-1);
                if (downloadType == 46) {
                    String json = intent.getStringExtra("ch.zenvovan.sambesi.JSONRESULT");
                    // A missing or empty result gives null, and the dialog then opens without a
                    // linked node.
                    GisVerknuepfterAnlageknoten node = json == null || json.isEmpty() ? null
                            : new Gson().fromJson(json, GisVerknuepfterAnlageknoten.class);
                    fragment.showObjectDialog(node);
                } else if (downloadType == 41 && status == 1 && fragment.selectedNode != null) {
                    fragment.applyNodeSettings(fragment.selectedNode);
                    Intent detail = new Intent(fragment.getActivity(), AnlageKnotenDetail.class);
                    detail.putExtra("AnlageKnotenId", fragment.selectedNode.getAnlageknotenId());
                    detail.putExtra("AnlageKnotenName", fragment.selectedNode.getAnlageknotenname());
                    fragment.startActivity(detail);
                }
                fragment.sambesiApp.setSyncEnabled(fragment.appSession.getSession().isSyncComplete());
                // Every status other than 1 with a message shows a toast, for all three download
                // types.
                if (status != 1 && error != null && !error.isEmpty())
                    Toast.makeText(fragment.getActivity(), error, Toast.LENGTH_LONG).show();
                return;
            }
            default:
                return;
        }
    }
}
