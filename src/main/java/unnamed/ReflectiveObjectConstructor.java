/*
 * Creates objects by calling a stored static method with the target class and a flags value, but
 * first checks whether the class can be instantiated at all.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveObjectConstructor extends ObjectAllocator {
    public final Method factoryMethod;
    public final int flags;

    public ReflectiveObjectConstructor(Method member, int i) {
        this.factoryMethod = member;
        this.flags = i;
    }

    @Override
    public final Object createInstance(Class objectClass) throws IllegalAccessException, InvocationTargetException {
        // A non-null reason marks the class as not instantiable; it is reported and null is
        // returned without invoking the method.
        String nonInstantiabilityReason = NonInstantiabilityUtils.nonInstantiableName(objectClass);
        if (nonInstantiabilityReason == null) {
            // A null receiver means a static call, with arguments class and boxed flags; failures
            // inside the method surface as InvocationTargetException.
            return this.factoryMethod.invoke(null, objectClass, Integer.valueOf(this.flags));
        }
        ErrorReporter.report("UnsafeAllocator is used for non-instantiable type: ".concat(nonInstantiabilityReason));
        return null;
    }
}
