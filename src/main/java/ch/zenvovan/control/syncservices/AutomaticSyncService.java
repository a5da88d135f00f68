/*
 * Runs periodic synchronization as an unbound background service; onBind returns null, so clients
 * can only start it. onCreate builds the data and file sync helpers from the application and
 * schedules a SyncTimerTask on a Timer. The first run comes 300000 ms after creation, and later
 * runs repeat every syncIntervalMillis. onDestroy cancels the timer so no further runs are
 * scheduled.
 */
package ch.zenvovan.control.syncservices;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ch.zenvovan.control.SambesiMobile;

import java.util.Timer;

import unnamed.SyncTimerTask;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

public class AutomaticSyncService extends Service {
  public static boolean syncPaused;
  
  public SambesiMobile app;
  
  public UserStore dataSyncManager;
  
  public TeilgebietRepository fileSyncManager;
  
  public final Timer syncTimer = new Timer();
  
  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }
  
  @Override
  public final void onCreate() {
    super.onCreate();
    // The cast requires the manifest to name SambesiMobile as the application class; otherwise it
    // throws ClassCastException.
    this.app = (SambesiMobile)this.getApplicationContext();
    this.dataSyncManager = new UserStore(this.getApplication());
    this.fileSyncManager = new TeilgebietRepository(this.getApplication());
    // The task receives this service, and the helpers are created on the lines before, so they
    // exist before the first run.
    SyncTimerTask syncTimerTask = new SyncTimerTask(this);
    this.syncTimer.scheduleAtFixedRate(syncTimerTask, 300000L, this.app.syncIntervalMillis);
  }
  
  @Override
  public final void onDestroy() {
    super.onDestroy();
    Timer timer = this.syncTimer;
    if (timer != null)
      timer.cancel(); 
  }
}
