/*
 * Activity callbacks that feed one shared ForegroundTracker. Pauses and stops decrement the
 * tracker's resumed and started counts. The last pause posts a delayed runnable, and the last stop
 * sends ON_STOP once a pause has been dispatched. Before each activity is created, a
 * ResumeStartCallbacks is registered on it to count its starts and resumes.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public final class ProcessLifecycleCallbacks extends ActivityLifecycleAdapter {
    final ForegroundTracker tracker;

    public ProcessLifecycleCallbacks(ForegroundTracker tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // getClass() throws NullPointerException for a null activity.
        activity.getClass();
        // Below API 29 the report fragment found by tag receives the tracker's initialization
        // listener; the lookup expects that fragment to exist already, and a missing one throws at
        // getClass().
        if(Build.VERSION.SDK_INT < 29) {
            int reportFlag = LifecycleReportFragment.reportFlag;
            Fragment fragment = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragment.getClass();
            ((LifecycleReportFragment)fragment).processListener = this.tracker.initializationListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        activity.getClass();
        ForegroundTracker foregroundTracker = this.tracker;
        // The count is decremented first, so the runnable is posted only for the pause that takes
        // the count from one to zero; it runs 700 ms later on the tracker's handler.
        if(--foregroundTracker.resumedCount == 0) {
            Handler handler = foregroundTracker.handler;
            handler.getClass();
            handler.postDelayed(foregroundTracker.delayedPauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        activity.getClass();
        // Registering before creation lets this activity's post-started and post-resumed callbacks
        // reach the same tracker.
        ActivityCallbackRegistrar.register(activity, new ResumeStartCallbacks(this.tracker));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        ForegroundTracker foregroundTracker = this.tracker;
        int startedCount = foregroundTracker.startedCount - 1;
        foregroundTracker.startedCount = startedCount;
        // ON_STOP needs both no started activities and a pause already dispatched; setting
        // stopDispatched lets ResumeStartCallbacks send ON_START when a later start follows.
        if(startedCount == 0 && foregroundTracker.pauseDispatched) {
            foregroundTracker.registry.handleLifecycleEvent(ObserverEvent.ON_STOP);
            foregroundTracker.stopDispatched = true;
        }
    }
}
