/*
 * Handles a dialog button press in one of two ways, chosen by the mode given at construction; the
 * pressed button index is not consulted. Mode 0 takes a task selection callback and a list of
 * tasks. It clears each task's recorded results, passes the ids of the stored rows found for them
 * to markAsCompleted, updates the app's sync setting from the session and starts a manual sync.
 * Any other mode takes a label provider and an activity, clears the application's exit request and
 * opens the synchronisation screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.Messwert;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;

import java.util.ArrayList;

/**
 * A lambda for handling dialog clicks
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
	
	public final Object target;
	public final Object payload;
	/**
	 * Selects the branch in onClick and fixes how target and payload are cast; a mismatched pair
	 * fails with ClassCastException.
	 */
	public final int mode;
	
	public DialogClickHandler(int mode, Object target, Object payload) {
		this.mode = mode;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Object target = this.target;
		Object payload = this.payload;
		int mode = this.mode;

        switch (mode) {
            case 0: {
                TaskSelectionCallback selectionCallback = (TaskSelectionCallback)target;
                ArrayList tasks = (ArrayList)payload;
                AufgabenUebersichtAnlageKnoten activity = selectionCallback.activity;

                // Reset the input of every task
                ArrayList<Long> tasksWithDetails = new ArrayList<>();

                for(Aufgabe task : (ArrayList<Aufgabe>)tasks) {
                    task.setStatus(2);
                    task.setBemerkungen("");
                    task.setAusgefuehrtAm(0);
                    task.setAusgefuehrtDurch("");
                    task.setAusgefuehrtAmZeitzone("");

                    // Tracking
                    task.setInternerAufwandEffektiv(0.0);
                    task.setExterneKostenEffektiv(0.0);
                    task.setMaterialkostenEffektiv(0.0);

                    task.setInBearbeitung(false);

                    // Measurement values
                    for(Messwert measurement : (ArrayList<Messwert>)task.getMesswerte()) {
                        measurement.setMesswertValue(null);
                        measurement.setMessdatum(0);
                        measurement.setBemerkung("");
                    }

                    // Spare parts
                    for(Ersatzteil sparePart : (ArrayList<Ersatzteil>)task.getErsatzteile()) {
                        sparePart.setEffektiveMenge(null);
                        sparePart.setLagerID(null);
                    }

                    // Remove the documents that are not downloads
                    ArrayList documents = task.getDokumente();
                    // Walks backwards so that removing an entry does not shift the indices still
                    // to be visited. Entries with download flag 0 are removed, and any other value
                    // is kept.
                    for(int i = documents.size() - 1; i >= 0; i--) {
                        if(((Dokument) documents.get(i)).getIsDownload() == 0) {
                            documents.remove(i);
                        }
                    }

					// Look up the stored task id
					long id = AufgabeDao.getInstance((SQLiteDatabase) activity.aufgabeStore.database).findAufgabeId(task.getIdJob(), task.getIdJobausgefuehrt(), task.getIdCheckliste());

                    // The id looked up from job, executed job and checklist is only collected when
                    // positive, so tasks without a stored row are reset in memory but not marked.
                    if (id > 0) {
                        tasksWithDetails.add(id);
                    }
                }

                // Skips the DAO call entirely when no task had a stored row.
                if (tasksWithDetails.size() > 0) {
                    AufgabeDao.getInstance((SQLiteDatabase) activity.aufgabeStore.database).markAsCompleted(tasksWithDetails);
                }

                activity.app.setSyncEnabled(activity.aufgabeStore.getSession().isSyncComplete());

                // Start a manual sync
                activity.setRequestedOrientation(ActionBarCompat.getCurrentOrientation(activity));
                // The screen was pinned to its current orientation just before; then the
                // refreshing flag is set and a manual sync with download type 3 is started.
                activity.isRefreshing = true;
                ManualSyncService.startManualSync(activity, new Intent(activity, ManualSyncService.class).putExtra("DownloadType", 3));
                break;
            }

            // Every mode other than 0 lands here, so an unexpected mode is treated as the
            // synchronisation-screen case.
            default: {
                LabelProvider labelProvider = (LabelProvider)target;
                AppCompatActivity activity = (AppCompatActivity)payload;
                ((SambesiMobile)labelProvider.data).exitRequested = false;
                Intent intent = new Intent(activity, Synchronisation.class);
                activity.startActivity(intent);
                break;
            }
        }
	}

}
