/*
 * Runs on the Timer's thread each period. It first stores the result of getHeaderIcon as the app's
 * sync-enabled flag, then returns if syncing is paused or that flag is set. Otherwise it starts
 * sync type 9, but only when connected and logged in.
 */
package unnamed;

import android.content.Intent;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;

import java.util.TimerTask;

/**
 * The automatic sync, every five minutes: while a screen of the app is in front (no screen has set
 * the pause flag), the device is online, the server answers and there is local data left to
 * upload, it starts the sync of all data (download type 9), which uploads first. Otherwise it only
 * refreshes the "nothing left to upload" flag.
 */
public final class SyncTimerTask extends TimerTask {
    public final AutomaticSyncService service;

    public SyncTimerTask(AutomaticSyncService service) {
        this.service = service;
    }

    @Override
    public void run() {
        SambesiMobile app = this.service.app;
        app.setSyncEnabled(this.service.fileSyncManager.getHeaderIcon());
        if (AutomaticSyncService.syncPaused || app.getSyncEnabled()) {
            return;
        }
        // Boolean.TRUE.equals treats a null login state as not logged in instead of throwing.
        if (this.service.dataSyncManager.isConnected() && Boolean.TRUE.equals(app.getLoggedIn())) {
            ManualSyncService.startManualSync(this.service, new Intent(this.service, ManualSyncService.class).putExtra("DownloadType", 9));
        }
    }
}
