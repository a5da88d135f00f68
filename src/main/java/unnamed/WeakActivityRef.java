package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** A screen held weakly, so that work that outlives it (a completion running in the background) does not keep it. */
public final class WeakActivityRef {
    /**
     * get() returns null once the screen has been collected, so check it before use.
     */
    public WeakReference<? extends Activity> activityReference;
}
