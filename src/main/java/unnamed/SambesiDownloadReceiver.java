/*
 * Reacts to download-status broadcasts by reading three extras, an integer status, an integer
 * download type and an optional message string, and then updating the screen held in target. Each
 * branch handles only its own download types and the statuses 0, 1, 2 and 5 listed in its
 * switches, and any other combination changes nothing in its switch. Handled results reload or
 * show the received data, release the orientation lock and post numbered runnables to the UI
 * thread that react to the outcome. For status 2 the choice of runnable usually depends on whether
 * a message arrived.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.view.View;

import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.ersatzteile.ErsatzteileDetail;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;

import java.util.ArrayList;
import java.util.Set;

/**
 * One receiver class serves several screens. eventType chooses how target is cast and which
 * broadcast is handled: 0 ChecklistenUebersicht, 1 SparePartListFragment, 2
 * PendenzenHistorieFragment, 3 Synchronisation. Any other value is ignored: the USB permission
 * kind is yubikit's own and stays out of the build (README).
 */
public final class SambesiDownloadReceiver extends BroadcastReceiver {

    public final int eventType;
    /**
     * Held as Object and cast inside each branch, so a target of the wrong type for eventType
     * throws ClassCastException on the first broadcast.
     */
    public final Object target;

    public SambesiDownloadReceiver(int eventType, Object target) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (eventType) {
            case 0:
                // Missing extras read as 0; download type 0 matches no handled type, so such a
                // broadcast only overwrites currentTitle.
                int state = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                int dlType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
                ChecklistenUebersicht overview = (ChecklistenUebersicht) target;
                // The message is stored before the type check, so broadcasts of any download type
                // replace it, possibly with null.
                overview.currentTitle = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                if (dlType == 7) {
                    // Statuses 3, 4 and anything above 5 match no case and are ignored.
                    switch (state) {
                        case 2:
                            // Posting to swipeRefresh queues the callback to run after onReceive
                            // returns, while the checklists and the online state are refreshed
                            // immediately.
                            overview.swipeRefresh.post(new DocumentCallback(7, overview));
                            overview.loadChecklists();
                            overview.updateOnlineState();
                            overview.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            // A non-empty message selects DelayedRefresh code 3 and is then
                            // cleared so the next broadcast starts empty; a null or empty one
                            // selects ActionRunnable code 6.
                            if (overview.currentTitle != null && overview.currentTitle.length() > 0) {
                                overview.runOnUiThread(new DelayedRefresh(3, this));
                                overview.currentTitle = null;
                            } else overview.runOnUiThread(new ActionRunnable(6, this));
                            break;
                        case 0:
                        case 1:
                        case 5:
                            overview.swipeRefresh.post(new DocumentCallback(7, overview));
                            overview.loadChecklists();
                            overview.updateOnlineState();
                            overview.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            break;
                    }
                }
                break;
            case 1:
                SparePartListFragment spl = (SparePartListFragment) target;
                state = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                dlType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
                // Unlike case 0, the message stays in a local and is not stored on the fragment.
                String message = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                // Type 34 carries a result list and type 35 a single spare-part definition; other
                // types are ignored.
                if (dlType == 34) {
                    // This is null when the extra is absent, and it is passed to showItems
                    // unchanged.
                    ArrayList ergebnis = intent.getParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST");
                    switch (state) {
                        case 0:
                        case 1:
                        case 5:
                            // Statuses 0, 1 and 5 set dataLoaded; status 2 shows the items as well
                            // but leaves dataLoaded unchanged and reports the outcome through a
                            // runnable.
                            spl.showItems(ergebnis);
                            spl.enableRotation();
                            spl.dataLoaded = true;
                            break;
                        case 2:
                            spl.showItems(ergebnis);
                            spl.enableRotation();
                            // A non-empty message goes into MessageAction code 0; otherwise
                            // DelayedRefresh code 7 runs.
                            if (message != null && message.length() > 0)
                                spl.requireActivity().runOnUiThread(new MessageAction(0, this, message));
                            else
                                spl.requireActivity().runOnUiThread(new DelayedRefresh(7, this));
                            break;
                    }
                } else if (dlType == 35) {
                    ErsatzteilDefinition ersatzteil = intent.getParcelableExtra("ch.zenvovan.sambesi.PARCELABLEOBJECTLIST");
                    switch (state) {
                        // Only status 1 opens the detail screen, passing the received definition
                        // under the key ErsatzteilDefinition with request code 1; statuses 0, 2
                        // and 5 release rotation and post ActionRunnable code 11.
                        case 1:
                            spl.enableRotation();
                            Intent intent1 = new Intent(spl.getActivity(), ErsatzteileDetail.class);
                            intent1.putExtra("ErsatzteilDefinition", ersatzteil);
                            spl.startActivityForResult(intent1, 1);
                            break;
                        case 0:
                        case 2:
                        case 5:
                            spl.enableRotation();
                            spl.requireActivity().runOnUiThread(new ActionRunnable(11, this));
                            break;
                    }
                }
                break;
            case 2:
                PendenzenHistorieFragment pendenzenHistorie = (PendenzenHistorieFragment) target;
                state = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                dlType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
                if (dlType == 33) {
                    ArrayList ergebnis = intent.getParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST");
                    // An empty non-null list sets lastDataReached before the status is checked, so
                    // it is set even for statuses the switch ignores; a null list leaves the flag
                    // unchanged.
                    if (ergebnis != null && ergebnis.size() == 0) {
                        pendenzenHistorie.lastDataReached = true;
                    }
                    switch (state) {
                        case 0:
                        case 1:
                        case 5:
                            // Every handled status fills the list, unlocks orientation and clears
                            // serviceRequested; only status 2 adds DelayedRefresh code 9.
                            pendenzenHistorie.populateList(ergebnis);
                            pendenzenHistorie.unlockOrientation();
                            // allow new requests
                            pendenzenHistorie.serviceRequested = false;
                            break;
                        case 2:
                            pendenzenHistorie.populateList(ergebnis);
                            pendenzenHistorie.unlockOrientation();
                            // allow new requests
                            pendenzenHistorie.serviceRequested = false;
                            pendenzenHistorie.requireActivity().runOnUiThread(new DelayedRefresh(9, this));
                            break;
                    }
                } else if (dlType == 25) {
                    Aufgabe aufgabe = intent.getParcelableExtra("ch.zenvovan.sambesi.PARCELABLEOBJECTLIST");
                    switch (state) {
                        case 1:
                            pendenzenHistorie.unlockOrientation();
                            // The detail screen opens only while searchPending is set, and the
                            // flag is cleared first, so a repeated broadcast does not open it a
                            // second time.
                            if (pendenzenHistorie.searchPending) {
                                pendenzenHistorie.searchPending = false;
                                Intent intent2 = new Intent(pendenzenHistorie.getActivity(), AufgabenDetail.class);
                                intent2.putExtra("IsAufgabeInMemory", true);
                                // The task is not put in the intent; it is placed in
                                // app.aufgabenInMemory as a one-element list, next to the
                                // IsAufgabeInMemory flag set to true.
                                ArrayList<Aufgabe> list = new ArrayList<>();
                                list.add(aufgabe);
                                pendenzenHistorie.app.aufgabenInMemory = list;
                                pendenzenHistorie.startActivityForResult(intent2, 1);
                            }
                            break;
                        case 0:
                        case 2:
                        case 5:
                            // The other handled statuses post ActionRunnable code 15 and leave
                            // searchPending as it is.
                            pendenzenHistorie.unlockOrientation();
                            pendenzenHistorie.requireActivity().runOnUiThread(new ActionRunnable(15, this));
                            break;
                    }
                }
                break;
            case 3:
                state = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                dlType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
                Synchronisation syncFragment = (Synchronisation) target;
                // As in case 0, the message is stored before the type check, so any broadcast
                // overwrites lastSyncName.
                syncFragment.lastSyncName = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                // Only type 9 is handled: statuses 0 and 1 hide extraText, while 2 and 5 show it,
                // filled with the message or, when the message is empty, with the not-completed
                // string resource.
                if (dlType == 9) {
                    switch (state) {
                        case 0:
                        case 1:
                            syncFragment.refreshStatistics();
                            // The refresh layout is updated through a posted ActionRunnable2 code
                            // 15, so that runs after this call; the sync button is re-enabled on
                            // every handled status.
                            syncFragment.refreshLayout.post(new ActionRunnable2(15, syncFragment));
                            syncFragment.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            syncFragment.syncButton.setEnabled(true);
                            syncFragment.extraText.setVisibility(View.INVISIBLE);
                            break;
                        case 2:
                        case 5:
                            syncFragment.refreshStatistics();
                            syncFragment.refreshLayout.post(new ActionRunnable2(15, syncFragment));
                            syncFragment.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            syncFragment.syncButton.setEnabled(true);
                            if (syncFragment.lastSyncName != null && syncFragment.lastSyncName.length() > 0) {
                                // The name is cleared only after it has been copied into
                                // extraText, because clearing it first would leave setText with
                                // null.
                                syncFragment.runOnUiThread(new DelayedRefresh(12, this));
                                // show the message in the extra text view
                                syncFragment.extraText.setText(syncFragment.lastSyncName);
                                // reset the string for next use
                                syncFragment.lastSyncName = null;
                            } else {
                                syncFragment.runOnUiThread(new ActionRunnable(17, this));
                                syncFragment.extraText.setText(syncFragment.getString(R.string.syn_synchronisation_nicht_abgeschlossen));
                            }
                            syncFragment.extraText.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
        }
    }

}
