/*
 * Turns a java.util.concurrent Executor into a coroutine dispatcher that can also resume
 * coroutines after a delay. Tasks go straight to the executor. Delays use the executor's own
 * scheduling when it is a ScheduledExecutorService, and Delays.DEFAULT otherwise. A rejected task
 * cancels the coroutine context with a CancellationException that wraps the rejection. Equality
 * and hashing follow the identity of the wrapped executor.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher2 extends DispatcherBase implements Delay {
    public final Executor executor;

    public ExecutorDispatcher2(Executor executor) {
        this.executor = executor;
        Method method = ReflectionCache.setRemoveOnCancelPolicy;
        // Turns on remove-on-cancel for a ScheduledThreadPoolExecutor through a cached reflective
        // method. That method may be null, and any Throwable is swallowed so the constructor does
        // not fail here.
        try {
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = null;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor) executor;
            }
            if (scheduledThreadPoolExecutor != null) {
                Method method2 = ReflectionCache.setRemoveOnCancelPolicy;
                if (method2 != null) {
                    method2.invoke(scheduledThreadPoolExecutor, Boolean.TRUE);
                }
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, Continuation3 continuation3) {
        Executor executor = this.executor;
        ScheduledFuture scheduledFuture = null;
        // Only a ScheduledExecutorService can run the delay itself.
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService) executor : null;
        if (scheduledExecutorService != null) {
            ResumeTask resumeTask = new ResumeTask(this, continuation3);
            CoroutineContext coroutineContext = continuation3.context;
            try {
                // On rejection the context is cancelled and scheduledFuture stays null, so the
                // fallback below runs.
                scheduledFuture = scheduledExecutorService.schedule(resumeTask, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                Interpolator2.cancelWithException(coroutineContext, cancellationException);
            }
        }
        if (scheduledFuture != null) {
            // A handle wrapping the scheduled future is registered with the continuation's
            // onCancel.
            continuation3.onCancel(new FutureHandle(0, scheduledFuture));
        } else {
            // Reached when the executor cannot schedule tasks or rejected this one.
            Delays.DEFAULT.scheduleResumeAfterDelay(j, continuation3);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        // Only an ExecutorService can be shut down; a plain Executor is left alone.
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            Interpolator2.cancelWithException(coroutineContext, cancellationException);
            // After the context is cancelled, the runnable is still handed to
            // Defaults.defaultPolicy.
            Defaults.defaultPolicy.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares executors by reference, matching identityHashCode in hashCode, so two
        // dispatchers over the same executor are equal.
        return (obj instanceof ExecutorDispatcher2) && ((ExecutorDispatcher2) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }
}
