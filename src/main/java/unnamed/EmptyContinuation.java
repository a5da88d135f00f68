package unnamed;

/**
 * Continuation singleton that ignores its result.
 */
public final class EmptyContinuation implements EmptyContinuation2 {

    /**
     * There is one shared instance; the class keeps no state.
     */
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public final ExecutionContext getContext() {
        return EmptyExecutionContext.instance;
    }

    @Override
    public final void resumeWith(Object o) {
        // do nothing
    }

}
