package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Convenience wrapper for ActivityLifecycleCallbacks to avoid having to supply no-op method stubs
 * for members that are not of interest.
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

    /**
     * Every callback is empty, so subclasses override only the ones they need.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

}
