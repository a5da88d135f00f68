package unnamed;

import android.view.View;
import android.widget.Toast;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.portal.Portal;

// Runs one of several deferred actions, chosen by type.
public final class DispatchRunnable implements Runnable {
  public final int type;
  public final Object target;
  public final Object payload;

  public DispatchRunnable(int type, Object target, Object payload) {
    this.type = type;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (this.type) {
      case 0:
        FragmentAction action = (FragmentAction)this.target;
        String message = (String)this.payload;
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(((HostFragment)action.fragment).getActivity(), message, 1).show();
        return;
      case 1:
        Portal.j((Portal)this.target, (CoreRequest)this.payload);
        return;
      default:
        ViewTagConfig config = (ViewTagConfig)this.target;
        View[] views;
        // The payload must be a View[] for any type other than 0 and 1.
        int count = (views = (View[])this.payload).length;
        // A key of -1 skips that pass. The timestamp pass runs before the clear pass, so if both
        // keys are equal the tag ends up null.
        if (config.timeTagKey != -1) {
          for(int index = 0; index < count; ++index) {
            views[index].setTag(config.timeTagKey, System.nanoTime());
          }
        }
        if (config.clearTagKey != -1) {
          for(count = 0; count < views.length; ++count) {
            views[count].setTag(config.clearTagKey, (Object)null);
          }
        }
        return;
    }
  }
}
