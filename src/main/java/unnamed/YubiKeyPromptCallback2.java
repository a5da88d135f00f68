/*
 * On invoke, increments the activity's d field and builds a DelayedRunnable. It runs the runnable
 * at once if the holder's executor has terminated and otherwise stores it as the holder's pending
 * task, then posts a ReloadRunnable to the UI thread.
 */
package unnamed;

import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

public final class YubiKeyPromptCallback2 implements ClientSettings {
  public YubiKeyPromptCallback2(YubiKeyPromptActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void invoke(Object obj) {
    ExecutorHolder use = (ExecutorHolder) obj;
    YubiKeyPromptActivity activity=this.activity;
      activity.d+=1;
      DelayedRunnable runnable=new DelayedRunnable(9,activity) ;
      if (use.executor.isTerminated())
      {
          runnable.run();
      }
      else
      {
          use.pendingTask=runnable;
      }


    activity.runOnUiThread(new ReloadRunnable(13,activity));
    activity.getIntent().getExtras();
    throw null;
}

  public final YubiKeyPromptActivity activity;
}
