/*
 * Shared do-nothing handle: dispose has no effect, childCancelled reports false for any cause, it
 * has no parent, and it prints as its class name.
 */
package unnamed;

public final class NonDisposableHandle implements DisposableHandle, CancellableHandlerInterface {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();
    @Override
    public final void dispose() {
    }
    
    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }
    
    @Override
    public final Continuation2 getParent() {
        return null;
    }
    
    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
