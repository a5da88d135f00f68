/*
 * The natural ordering: it compares objects through their own compareTo. It is shared as a
 * serializable singleton, and reverse() returns the shared reverse natural ordering.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends Ordering implements Serializable {
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    public NaturalOrdering() {
        super(0);
    }

    @Override // unnamed.Ordering
    public final Ordering reverse() {
        return ReverseNaturalOrdering.reverse;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // The getClass calls throw NullPointerException on a null argument before compareTo runs.
        // A non-Comparable argument already fails at the cast.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Ordering.natural()";
    }
}
