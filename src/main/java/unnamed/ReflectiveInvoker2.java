package unnamed;

import java.lang.reflect.Method;

// Invokes the method on the receiver with the class as its only argument.
public final class ReflectiveInvoker2 extends ParcelReader {
    public final Method method;
    public final Object receiver;
    public final Class argType;

    public ReflectiveInvoker2(Method method, Object receiver, Class argType) {
        this.method = method;
        this.receiver = receiver;
        this.argType = argType;
    }

    /**
     * The class goes in an explicit one-element array as the single argument.
     */
    @Override
    public final Object invoke() {
        try {
            Object[] args = new Object[]{this.argType};
            return this.method.invoke(this.receiver, args);
        } catch (Throwable t) {
            // Whatever the reflective call throws, InvocationTargetException included, leaves
            // unwrapped and unchanged.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final String toString() {
        // Shows only the argument class name, not the method.
        return this.argType.getName();
    }

    // Rethrows the throwable unchanged, also when it is a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
