/*
 * Scope handle that puts the previous context back into the thread-local storage when closed.
 */
package unnamed;

import java.util.logging.Level;

public final class ContextScope
        implements ScopeCloseable
{
    public final ContextStorage storage;
    public final NoValue expected;
    public final NoValue previous;

    public ContextScope(ContextStorage contextstorage, NoValue context, NoValue previous)
    {
        this.storage = contextstorage;
        this.expected = context;
        this.previous = previous;
    }

    public final void close()
    {
        // A mismatch is only logged at FINE. The previous context is restored either way, so a
        // close in the wrong order still overwrites whatever is current.
        if (storage.current() != expected)
            ContextStorage.logger.log(Level.FINE, "Context in storage not the expected context, Scope.close was not called correctly");
        ContextStorage.threadContext.set(previous);
    }
}
