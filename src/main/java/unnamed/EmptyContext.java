/*
 * Coroutine context with no elements: get finds nothing, fold returns the initial value unchanged,
 * minusKey returns itself and plus returns the other context, so adding it to any context leaves
 * that context as is.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    /**
     * The class has no state, so one shared instance serves all uses.
     */
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override // java.lang.Object
    public final int hashCode() {
        return 0;
    }

    @Override // unnamed.CoroutineContext
    public final Object fold(Object obj, Operation operation) {
        return obj;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return coroutineContext;
    }

    @Override // unnamed.CoroutineContext
    public final ContextElement get(ContextKey contextKey) {
        return null;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return this;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
