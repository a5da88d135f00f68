/*
 * Wraps a long as a ranked key ordered first by the group sortGroup reports, which keeps
 * non-negative and negative values apart, and then by magnitude within a group; equality and
 * hashing use the exact value.
 */
package unnamed;

import java.util.Arrays;

public final class AbsoluteLongKey extends RankedKey {
    public final long value;

    public AbsoluteLongKey(final long value) {
        this.value = value;
    }

    @Override
    public final int sortGroup() {
        return groupOf(value >= 0L ? (byte) 0 : (byte) 32);
    }

    @Override
    public final int compareTo(final Object that) {
        final RankedKey key = (RankedKey) that;
        if (sortGroup() != key.sortGroup()) {
            return this.sortGroup() - key.sortGroup();
        }

        // The cast throws ClassCastException if a key of another class reports the same group.
        final var k2 = (AbsoluteLongKey) key;

        // Within one group only magnitudes are compared, so among negatives -3 ranks before -7
        // because 3 < 7.
        final var abs1 = Math.abs(this.value);
        final var abs2 = Math.abs(k2.value);

        if (abs1 < abs2) return -1;
        if (abs1 > abs2) return 1;
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (AbsoluteLongKey.class != o.getClass()) return false;

        final var that = (AbsoluteLongKey) o;

        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        // Equal values take the same branch in sortGroup, so hashing the group together with the
        // value stays consistent with equals.
        return Arrays.hashCode(new Object[]{this.sortGroup(), value});
    }

    @Override
    public final String toString() {
        return Long.toString(this.value);
    }
}
