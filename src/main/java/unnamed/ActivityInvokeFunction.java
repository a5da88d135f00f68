/*
 * Wraps a call to e() on the receiver, cast to androidx.activity.a, as a no-argument function that
 * returns Unit.INSTANCE.
 */
package unnamed;

public final class ActivityInvokeFunction extends FunctionReference implements Function0 {
    public ActivityInvokeFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        ((androidx.activity.a) this.receiver).e();
        return Unit.INSTANCE;
    }
}
