/*
 * Base for a scheduled task that resumes a continuation with a stored state. Subclasses supply the
 * delegate continuation, the state and a cancel hook. run resumes the delegate's completion with
 * either a success or a failure inside the delegate's thread context. Any throwable escaping that
 * process is wrapped in a CoroutineFatalException and passed to MathUtils.handleException with the
 * delegate's context.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;

public abstract class ResumableTask extends SchedulerTask {
    /**
     * Modes 1 and 2 make run look up the context's Job and resume with its cancellation if the job
     * is no longer active; other values skip this check.
     */
    public int resumeMode;

    public ResumableTask(int resumeMode) {
        super(0L, TaskContexts.nonBlocking);
        this.resumeMode = resumeMode;
    }

    /**
     * A state counts as failed only if it is a FailureHolder, in which case its exception is
     * returned; otherwise the result is null.
     */
    public Throwable extractThrowable(Object state) {
        FailureHolder holder = (state instanceof FailureHolder) ? (FailureHolder) state : null;
        return holder != null ? holder.exception : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    /**
     * Does nothing when both are null. When both are set, the second is added as suppressed to the
     * first, which becomes the cause.
     */
    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        if (exception == null && finallyException == null) {
            return;
        }
        if (exception != null && finallyException != null) {
            ParcelReader.addSuppressed(exception, finallyException);
        }
        Throwable cause = (exception != null) ? exception : finallyException;
        CoroutineFatalException e = new CoroutineFatalException(
                "Fatal exception in coroutines machinery for " + this +
                        ". Please read KDoc to 'handleFatalException' method and report this incident to " +
                        "maintainers", Objects.requireNonNull(cause));
        MathUtils.handleException(getDelegate().getContext(), e);
    }

    public abstract Continuation getDelegate();

    public abstract Object getState();

    public abstract void cancelWith(Object state, CancellationException cause);

    @Override
    public final void run() {
        Object outcome = Unit.INSTANCE;
        TaskContext taskContext = this.taskContext;
        try {
            Continuation continuation = getDelegate();
            continuation.getClass();
            // The cast throws if the delegate is not a ContinuationState; the outer catch then
            // reports the failure as fatal.
            ContinuationState continuationState = (ContinuationState) continuation;
            ContinuationBase continuationBase = continuationState.completion;
            Object stateValue = continuationState.value;
            CoroutineContext context = continuationBase.getContext();
            Object updateThreadContext = ParcelReader.updateThreadContext(context, stateValue);
            // updateUndispatchedCompletion runs only when the thread context was actually changed,
            // that is, when the marker is not the undefined one.
            if (updateThreadContext != ParcelReader.undefinedMarker) {
                CoroutineSupport.updateUndispatchedCompletion(continuationBase, context);
            }
            try {
                CoroutineContext resumeContext = continuationBase.getContext();
                Object state = getState();
                Throwable extractThrowable = extractThrowable(state);
                Job job = null;
                // The job is checked only for a successful state, so a failure is always delivered
                // as it is.
                if (extractThrowable == null) {
                    int mode = this.resumeMode;
                    if ((mode == 1) || (mode == 2)) {
                        job = (Job) resumeContext.get(NoOpHandler.key);
                    }
                }
                if ((job == null) || (job.isActive())) {
                    if (extractThrowable != null) {
                        continuationBase.resumeWith(new FailedResult(extractThrowable));
                    } else {
                        continuationBase.resumeWith(getSuccessfulResult(state));
                    }
                } else {
                    // For an inactive job, the state goes to cancelWith and the completion
                    // receives the job's CancellationException instead of the result.
                    CancellationException cancellationException = job.getCancellationException();
                    cancelWith(state, cancellationException);
                    continuationBase.resumeWith(new FailedResult(cancellationException));
                }
            } finally {
                // This is in finally, so the thread context is restored even if resumeWith throws.
                ParcelReader.restoreThreadContext(context, updateThreadContext);
            }
        } catch (Throwable failure) {
            try {
                // getClass throws only if taskContext is null; that exception is then reported
                // together with the original failure.
                taskContext.getClass();
            } catch (Throwable contextFailure) {
                outcome = new FailedResult(contextFailure);
            }
            handleFatalException(failure, ResultHelper.exceptionOf(outcome));
            return;
        }
        try {
            taskContext.getClass();
        } catch (Throwable contextFailure) {
            outcome = new FailedResult(contextFailure);
        }
        // On the normal path there is no primary exception, so this returns at once unless the
        // taskContext check failed.
        handleFatalException(null, ResultHelper.exceptionOf(outcome));
    }
}
