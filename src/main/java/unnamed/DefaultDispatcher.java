/*
 * Singleton dispatcher that sends every task to the shared default scheduler as non-blocking work,
 * and can return a view of itself with limited parallelism.
 */
package unnamed;

public final class DefaultDispatcher extends Dispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        SchedulerHolder.DEFAULT.scheduler.dispatchTask(runnable, SchedulerConfig.NonBlockingContext);
    }

    public final Dispatcher limitedParallelism(int i) {
        Requirements.checkNonNegative(i);
        // A limit at or above the scheduler's maximum parallelism changes nothing, so the same
        // instance is returned.
        if (i >= SchedulerConfig.MAX_PARALLELISM) {
            return this;
        }
        Requirements.checkNonNegative(i);
        return new LimitedDispatcher(this, i);
    }
}
