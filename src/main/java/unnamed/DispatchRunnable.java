/*
 * When run, type 0 casts the target to an ActivityHolder2 and shows the payload string as a toast
 * on its fragment's activity; any other type does nothing.
 */
package unnamed;

import android.widget.Toast;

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
        ActivityHolder2 action = (ActivityHolder2)this.target;
        String message = (String)this.payload;
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(((androidx.fragment.app.Fragment)action.fragment).getActivity(), message, 1).show();
        return;
    }
  }
}
