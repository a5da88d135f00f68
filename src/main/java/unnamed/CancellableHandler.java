/*
 * A node that holds one child continuation. Invoking it with a Throwable tells the child that its
 * parent job was cancelled, and onChildCancelled hands a child's cause to the parent job's
 * cancelFromChild.
 */
package unnamed;

public final class CancellableHandler extends AbstractNode implements CancellableHandlerInterface {
    public final Continuation2 child;

    public CancellableHandler(Continuation2 child) {
        this.child = child;
    }

    @Override
    public final boolean onChildCancelled(Throwable cause) {
        return this.getParentJob().cancelFromChild(cause);
    }

    @Override
    public final void completeExceptionally(Throwable cause) {
        // The cause is not passed on; the child receives the parent job itself.
        this.child.parentCancelled(this.getParentJob());
    }

    @Override
    public final Object invoke(Object cause) {
        // invoke expects a Throwable; any other argument fails this cast with ClassCastException.
        this.completeExceptionally(((Throwable)cause));
        return UnitValue.INSTANCE;
    }
}
