/*
 * Creates objects by invoking a stored factory method on a stored object, passing the requested
 * class as the only argument. When TypeNames describes the class as non-instantiable, it logs that
 * description and returns null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInstanceCreator extends InstanceCreator {
	public final Object factory;
	public final Method factoryMethod;

	public ReflectiveInstanceCreator(Method method, Object factory) {
		this.factoryMethod = method;
		this.factory = factory;
	}

	@Override
	public final Object newInstance(Class type) throws IllegalAccessException, InvocationTargetException {
		String describeNonInstantiable = TypeNames.describeNonInstantiable(type);
		if (describeNonInstantiable == null) {
			Object factory = this.factory;
			Object[] args = {type};
			return this.factoryMethod.invoke(factory, args);
		}
		Logger2.log("UnsafeAllocator is used for non-instantiable type: ".concat(describeNonInstantiable));
		return null;
	}
}
