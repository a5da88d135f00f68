/*
 * Forwards launch and unregister calls to whichever launcher currently sits in a shared
 * AtomicReference, so the real launcher can be set or removed later.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicCallbackDelegate extends ResultLauncher {
    public final AtomicReference callbackRef;

    public AtomicCallbackDelegate(AtomicReference atomicReference) {
        this.callbackRef = atomicReference;
    }

    @Override
    public final void launch(Object input) {
        ResultLauncher launcher = (ResultLauncher) this.callbackRef.get();
        if (launcher != null) {
            launcher.launch(input);
            return;
        }
        // Reached while the reference is empty, before a launcher is stored or after unregister
        // cleared it.
        ExceptionThrower.throwIllegalState("Operation cannot be started before fragment is in created state");
    }

    @Override
    public final void unregister() {
        // getAndSet(null) empties the slot atomically, so a repeated or concurrent unregister
        // finds null and unregisters the launcher once.
        ResultLauncher launcher = (ResultLauncher) this.callbackRef.getAndSet(null);
        if (launcher != null) {
            launcher.unregister();
        }
    }
}
