package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {

    /**
     * The element type of this generic array.
     */
    public final Type componentType;

    /**
     * Construct a new GenericArrayType instance.
     *
     * @param componentType type of the new generic array's elements
     */
    public GenericArrayTypeImpl(final Type componentType) {
        // The component type is stored in canonical form, so equal types compare and hash alike.
        this.componentType = TypeUtils.canonicalize(componentType);
    }

    /**
     * Gets the hash code of this instance.
     *
     * @return the hash code
     */
    @Override
    public int hashCode() {
        // Consistent with equals, because both work from the canonical component type.
        return this.componentType.hashCode();
    }

    /**
     * Compare the specified object with this instance for equality. Returns {@code true} if the specified {@code other}
     * parameter is equal to this instance.
     *
     * @param other the object to compare this instance with
     * @return {@code true} if the specified object is equal to this instance; {@code false} otherwise
     */
    @Override
    public boolean equals(final Object other) {
        // Equality is by structure, so any GenericArrayType with an equal component matches, not
        // just this class.
        return other instanceof GenericArrayType && PermissionCompat.typesEqual(this, (GenericArrayType) other);
    }

    /**
     * Returns a string representation of this instance.
     *
     * @return a string representation of this instance
     */
    @Override
    public String toString() {
        // Example: a component type of List<String> prints as "List<String>[]", assuming
        // typeToString renders it that way.
        return TypeUtils.typeToString(this.componentType) + "[]";
    }

    /**
     * Returns the component type of this array type.
     *
     * @return the component type of this array type
     */
    @Override
    public Type getGenericComponentType() {
        // Returns the canonical form, which may be a different object from the one passed in.
        return this.componentType;
    }
}
