/*
 * Resumes a SuspendingCall: invokeSuspend stores the result passed in, sets the sign bit of label,
 * and calls owner.invoke again with itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendingCall owner;
    public Object result;
    public int label;

    public SuspendContinuation(final SuspendingCall owner, final ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
