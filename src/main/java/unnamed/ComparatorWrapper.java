/*
 * Ordering that hands comparison, equality, hash code and text to one wrapped Comparator. Two
 * wrappers are equal exactly when their comparators are equal, which keeps hashCode consistent
 * with equals.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorWrapper extends BaseOrdering implements Serializable {
    public final Comparator comparator;

    public ComparatorWrapper(Comparator comparator) {
        super(0);
        // getClass() acts as a null check here: a null comparator throws NullPointerException
        // before the field is set.
        comparator.getClass();
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object left, Object right) {
        return this.comparator.compare(left, right);
    }

    @Override
    public final boolean equals(Object other) {
        if(other == this) {
            return true;
        }
        return other instanceof ComparatorWrapper ? this.comparator.equals(((ComparatorWrapper)other).comparator) : false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
