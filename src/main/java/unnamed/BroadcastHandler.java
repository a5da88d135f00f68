/*
 * Receives sync result broadcasts and applies them to one screen chosen by kind, with target
 * holding that screen's fragment or activity. Every kind first reads the status, download type and
 * error message extras, and a status of 4 ends handling before any kind is looked at. Each case
 * then keeps only its own download type, so several screens can each register a receiver without
 * reacting to each other's downloads. Kinds with no case are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import ch.zenvovan.model.helper.AnlageknotenWithNfcTag;
import ch.zenvovan.view.verwaltung.VerwaltungUebersicht;

/**
 * Sync broadcast receiver, by kind. Kind 2: the event form takes the Anlageknoten found for a scanned NFC
 * tag (DownloadType 48). Kind 6: the asset structure overview shows the downloaded structure (30).
 */
public final class BroadcastHandler extends BroadcastReceiver {
    /**
     * Selects the case in onReceive and fixes the type that target is cast to, so a target of
     * another type fails with a ClassCastException on the first matching broadcast.
     */
    public final int kind;
    public final Object target;

    public BroadcastHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras read as 0 for status and download type, so a broadcast without them falls
        // through to the type checks and is dropped.
        int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
        int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
        String error = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
        if (status == 4) {
            return;
        }
        switch (kind) {
            case 2: {
                EventEditFragment fragment = (EventEditFragment) target;
                // A detached fragment has no activity, so neither the field update nor the toast
                // could run; such broadcasts are skipped.
                if (downloadType != 48 || fragment.getActivity() == null) {
                    return;
                }
                Parcelable result = intent.getParcelableExtra("ch.zenvovan.sambesi.PARCELABLEOBJECTLIST");
                // Both a status of 1 and a result of the expected type are needed; a success that
                // carries anything else still shows the unknown-tag toast.
                if (status == 1 && result instanceof AnlageknotenWithNfcTag) {
                    AnlageknotenWithNfcTag knoten = (AnlageknotenWithNfcTag) result;
                    fragment.currentAnlageId = knoten.getIdAnlageknotenSambesi();
                    fragment.currentAnlage = knoten.getDisplayName(fragment.globalSettings.showAksCode);
                    fragment.editAnlage.setText(fragment.currentAnlage);
                } else {
                    Toast.makeText(fragment.getActivity(), fragment.getString(ch.zenvovan.R.string.nfc_tag_unbekannt),
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 6: {
                VerwaltungUebersicht overview = (VerwaltungUebersicht) target;
                if (downloadType != 30) {
                    return;
                }
                // This block runs for every status except 4, so a failed download still stops the
                // refresh spinner and redraws the tree.
                overview.dataLoaded = true;
                overview.refreshLayout.setRefreshing(false);
                // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which hands the orientation back to the
                // system.
                overview.setRequestedOrientation(-1);
                overview.app.setSyncEnabled(overview.repository.getSession().isSyncComplete());
                overview.updateOnlineState();
                overview.reloadTree();
                // Only status 2 with a non-empty message shows the error; a null or empty message
                // stays silent.
                if (status == 2 && error != null && error.length() > 0) {
                    Toast.makeText(overview, error, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 5: {
                // UnfallprotokollEditFragment: the node found for a scanned NFC tag (DownloadType 48)
                // becomes the place of the accident; like a node chosen from the list it leaves the
                // coordinates and their accuracy as they are.
                UnfallprotokollEditFragment fragment = (UnfallprotokollEditFragment) target;
                if (downloadType != 48 || fragment.getActivity() == null) {
                    return;
                }
                Parcelable result = intent.getParcelableExtra("ch.zenvovan.sambesi.PARCELABLEOBJECTLIST");
                // Same rule as kind 2: anything but status 1 with a node result shows the
                // unknown-tag toast.
                if (status == 1 && result instanceof AnlageknotenWithNfcTag) {
                    AnlageknotenWithNfcTag knoten = (AnlageknotenWithNfcTag) result;
                    fragment.selectedAnlageKnoten = knoten.getIdAnlageknotenSambesi();
                    fragment.selectedAnlageKnotenName = knoten.getDisplayName(fragment.app.showAksCode);
                    fragment.anlageKnotenButton.setText(fragment.selectedAnlageKnotenName);
                } else {
                    Toast.makeText(fragment.getActivity(), fragment.getString(ch.zenvovan.R.string.nfc_tag_unbekannt),
                            Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                // PendenzDetail: after an upload (DownloadType 3) the sync icon shows the new state.
                if (downloadType == 3) {
                    ((ch.zenvovan.view.instandhaltung.PendenzDetail) target).updateOnlineState();
                }
                return;
            }
            default:
                return;
        }
    }
}
