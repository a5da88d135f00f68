/*
 * Builds a converter for array types. The component type is taken from a generic array type or an
 * array class, the registry supplies that element's converter, and both are wrapped in a null-safe
 * ArrayConverter; non-array types yield null.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Set;

public final class ArrayAdapterFactory implements ConverterFactory {
    @Override
    public FieldConverter create(
        Type type,
        Set annotations,
        ConverterRegistry registry) {
        Type elementType;
        if (type instanceof GenericArrayType) {
            elementType = ((GenericArrayType) type).getGenericComponentType();
        } else if (type instanceof Class<?> && ((Class<?>)type).isArray()) {
            elementType = ((Class<?>)type).getComponentType();
        } else {
            return null;
        }
        // Annotated array types are declined, so only plain arrays get this converter.
        if (!annotations.isEmpty()) {
            return null;
        }
        Class<?> elementClass = PermissionCompat.getRawType(elementType);
        FieldConverter elementConverter = registry.getConverter(elementType, ConverterUtil.EMPTY_ANNOTATIONS, null);
        return new ArrayConverter(elementClass, elementConverter).nullSafe();
    }
}
