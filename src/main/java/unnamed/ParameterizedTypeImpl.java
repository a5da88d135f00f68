/*
 * Represents a generic type such as Map<String, Integer> as a java.lang.reflect.ParameterizedType
 * built from an owner, a raw type and type arguments. The constructor checks the owner against the
 * raw class's enclosing class, then normalizes every part through TypeSupport. equals, hashCode
 * and toString all work from those normalized parts. The argument array is cloned on the way in
 * and on the way out, so callers cannot change the stored arguments.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
        super();
        // For a Class raw type, a given owner must resolve to its enclosing class, and a null
        // owner is accepted only for a class that has no enclosing class.
        if (rawType instanceof Class) {
            Class enclosingClass = ((Class) rawType).getEnclosingClass();
            if (ownerType != null) {
                if (enclosingClass == null || PermissionCompat.rawClassOf(ownerType) != enclosingClass) {
                    ActionLog.raise("unexpected owner type for ", rawType, ": ", ownerType);
                    throw null;
                }
            }
            else if (enclosingClass != null) {
                ObjectTypeErrors.raise(rawType, ": null", "unexpected owner type for ");
                throw null;
            }
        }

        this.ownerType = ownerType != null ? TypeSupport.normalize(ownerType) : null;
        this.rawType = TypeSupport.normalize(rawType);
        this.typeArguments = (Type[]) typeArguments.clone();
        int i = 0;
        while (i < this.typeArguments.length) {
            // rejects null type arguments
            this.typeArguments[i].getClass();
            TypeSupport.validate(this.typeArguments[i]);
            this.typeArguments[i] = TypeSupport.normalize(this.typeArguments[i]);
            ++i;
        }
    }

    @Override  // java.lang.Object
    public final boolean equals(Object other) {
        // Equal only to another ParameterizedType that typesEqual accepts, so it can compare with
        // other implementations of the interface.
        boolean equal = !(other instanceof ParameterizedType) || !PermissionCompat.typesEqual(this, (ParameterizedType) other) ? false : true;
        return equal;
    }

    @Override  // java.lang.reflect.ParameterizedType
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override  // java.lang.reflect.ParameterizedType
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override  // java.lang.reflect.ParameterizedType
    public final Type getRawType() {
        return this.rawType;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Combines the argument, raw-type and, when present, owner hashes by XOR.
        int hash = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type owner = this.ownerType;
        if (owner != null) {
            hash ^= owner.hashCode();
        }

        return hash;
    }

    @Override  // java.lang.Object
    public final String toString() {
        int i = 1;
        Type[] arguments = this.typeArguments;
        // Reserves about 30 characters per type; for example, two arguments give a capacity of 90.
        StringBuilder builder = new StringBuilder((arguments.length + 1) * 30);

        builder.append(TypeSupport.describe(this.rawType));
        // A type with no arguments prints as its raw name alone, without angle brackets.
        if (arguments.length == 0) {
            return builder.toString();
        }

        builder.append("<");
        builder.append(TypeSupport.describe(arguments[0]));
        while (i < arguments.length) {
            builder.append(", ");
            builder.append(TypeSupport.describe(arguments[i]));
            ++i;
        }

        return builder.append(">").toString();
    }
}
