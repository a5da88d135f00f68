/*
 * A one-argument function that receives a Throwable, calls the owner's handleFailure without
 * passing the throwable on, and returns the unit value.
 */
package unnamed;

public final class OnFailureCallback extends FunctionImpl implements ObjectInvoker {
    public final FailureTarget owner;

    public OnFailureCallback(FailureTarget failureTarget) {
        super(1);
        this.owner = failureTarget;
    }

    @Override // unnamed.ObjectInvoker
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        this.owner.handleFailure();
        return UnitValue.INSTANCE;
    }
}
