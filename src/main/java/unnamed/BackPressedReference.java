/*
 * A bound zero-argument function reference: invoking it casts the bound receiver to
 * androidx.activity.a, calls its e method and returns Unit.
 */
package unnamed;

public final class BackPressedReference extends FunctionReference implements Function0 {
    @Override
    public final Object invoke() {
        ((androidx.activity.a) this.receiver).e();
        return Unit.INSTANCE;
    }

    public BackPressedReference(int arity, Object boundReceiver, Class owner, String name, String signature, int flags) {
        super(arity, boundReceiver, owner, name, signature, flags);
    }
}
