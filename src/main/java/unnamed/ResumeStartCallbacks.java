/*
 * Per-activity callbacks that report post-resume and post-start events to the shared
 * ForegroundTracker used by ProcessLifecycleCallbacks.
 */
package unnamed;

import android.app.Activity;

public final class ResumeStartCallbacks extends ActivityLifecycleAdapter {
    final ForegroundTracker tracker;

    public ResumeStartCallbacks(ForegroundTracker tracker) {
        super();
        this.tracker = tracker;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        activity.getClass();
        this.tracker.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        activity.getClass();
        ForegroundTracker foregroundTracker = this.tracker;
        // For example, with startedCount 0 and stopDispatched true, the next start makes the count
        // 1, sends ON_START and clears stopDispatched, so further starts do not send it again.
        int startedCount = foregroundTracker.startedCount + 1;
        foregroundTracker.startedCount = startedCount;
        if(startedCount == 1 && foregroundTracker.stopDispatched) {
            foregroundTracker.registry.handleLifecycleEvent(ObserverEvent.ON_START);
            foregroundTracker.stopDispatched = false;
        }
    }
}
