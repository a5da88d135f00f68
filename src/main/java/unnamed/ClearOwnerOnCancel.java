/*
 * Cancellation callback for a lock request. It clears the lock's owner atomically through the
 * static field updater and then calls release, so release runs with no owner recorded.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ClearOwnerOnCancel extends FunctionImpl implements ObjectInvoker {
    public final OwnerLock owner;

    public ClearOwnerOnCancel(OwnerLock owner, LockRequest block) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable)obj;
        AtomicReferenceFieldUpdater ownerUpdater = OwnerLock.OWNER;
        ownerUpdater.set(this.owner, null);
        this.owner.release();
        return UnitValue.INSTANCE;
    }
}
