/*
 * State-machine continuation that runs a suspending block once, with the receiver and itself as
 * arguments, then returns the result it is resumed with.
 */
package unnamed;

public final class SuspendBlockContinuation extends ContinuationBase {

    public final Operation block;
    public final Continuation receiver;
    public int state;

    public SuspendBlockContinuation(Continuation completion, CoroutineContext context, Operation block, Continuation receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // State 0 starts the block; if the block suspends, the later resume arrives in state 1
        // carrying the block's result, and a call in any later state throws.
        switch (state) {
            case 0:
                state = 1;
                ResultUtils.throwOnFailure(result);
                return block.invoke(receiver, this);
            case 1:
                state = 2;
                ResultUtils.throwOnFailure(result);       // throws if result is a failure
                return result;
        }
        ExceptionThrower.throwIllegalState("This coroutine had already completed");
        return null;
    }
}
