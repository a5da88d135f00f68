/*
 * Represents a wildcard with exactly one upper bound and at most one lower bound, where a lower
 * bound forces the upper bound to be Object. The constructor checks these shapes, throws
 * NullPointerException for a null bound, passes each bound to TypeUtils.checkNotPrimitive and
 * stores canonicalized bounds. toString, hashCode and the bound getters are all derived from the
 * two fields.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    /**
     * The first array holds upper bounds and the second lower ones: ({Number}, {}) gives "?
     * extends Number", and ({Object}, {Integer}) gives "? super Integer" with upper bound Object.
     */
    public WildcardTypeImpl(Type[] types, Type[] types2) {
        if (types2.length > 1) {
            ErrorThrower.fail();
            throw null;
        }
        if (types.length != 1) {
            ErrorThrower.fail();
            throw null;
        }
        if (types2.length == 1) {
            types2[0].getClass();
            TypeUtils.checkNotPrimitive(types2[0]);
            if (types[0] != Object.class) {
                ErrorThrower.fail();
                throw null;
            }
            this.lowerBound = TypeUtils.canonicalize(types2[0]);
            this.upperBound = Object.class;
            return;
        }
        types[0].getClass();
        TypeUtils.checkNotPrimitive(types[0]);
        this.lowerBound = null;
        this.upperBound = TypeUtils.canonicalize(types[0]);
    }

    @Override
    public final boolean equals(Object object) {
        return (object instanceof WildcardType) && PermissionCompat.typesEqual(this, (WildcardType) object);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if (type != null) {
            return new Type[]{type};
        }
        return TypeUtils.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // With no lower bound the right side is 1; for example, an upper hash of 10 and no lower
        // bound gives 41 ^ 1 = 40.
        return (this.upperBound.hashCode() + 31) ^ (type != null ? type.hashCode() + 31 : 1);
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + TypeUtils.typeToString(type);
        }
        Type type2 = this.upperBound;
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + TypeUtils.typeToString(type2);
    }
}
