/*
 * A coroutine context that forwards fold, plus, get and minusKey unchanged to a wrapped context
 * while also carrying a Throwable in cause. None of the four methods reads cause, so lookups and
 * combinations behave exactly as they would on the delegate alone.
 */
package unnamed;

public final class DelegatingCoroutineContext implements CoroutineContext {
    public final Throwable cause;
    public final CoroutineContext delegate;

    public DelegatingCoroutineContext(CoroutineContext coroutineContext, Throwable th) {
        this.cause = th;
        this.delegate = coroutineContext;
    }

    @Override
    public final Object fold(Object obj, Operation function2) {
        return this.delegate.fold(obj, function2);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        // The result is built by the delegate and is not wrapped again, so this wrapper's cause is
        // not attached to it.
        return this.delegate.plus(coroutineContext);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return this.delegate.minusKey(key);
    }
}
