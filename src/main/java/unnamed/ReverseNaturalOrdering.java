/*
 * Orders Comparable values from largest to smallest by swapping the operands of compareTo; reverse
 * returns the shared natural ordering instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class ReverseNaturalOrdering extends Ordering
        implements Serializable {

    public static final ReverseNaturalOrdering INSTANCE = new ReverseNaturalOrdering();

    @Override
    public final Ordering reverse() {
        return NaturalOrdering.INSTANCE;
    }

    /**
     * Returns {@code right.compareTo(left)}.
     */
    @Override
    public final int compare(Object leftObject, Object rightObject) {
        Comparable left = (Comparable) leftObject;
        Comparable right = (Comparable) rightObject;
        // A null left throws NullPointerException before the identity shortcut, so compare(null,
        // null) fails instead of returning 0.
        Objects.requireNonNull(left);
        if (left == right) {
            return 0;
        }
        // For example, compare(2, 5) returns a positive number, which places 5 before 2.
        return right.compareTo(left);
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }

    public ReverseNaturalOrdering() {
        super(0);
    }
}
