/*
 * An int progression from first to last by a non-zero step. The constructor moves last onto the
 * nearest value reachable from first, so last is always an actual element when the progression is
 * not empty. Equality and hashing use only first and last, and all empty progressions are equal.
 */
package unnamed;

import java.util.Iterator;

public final class IntProgression implements Iterable, IndexedSource {

    /**
     * Here 1 > 0 with a positive step, so EMPTY reports isEmpty() as true.
     */
    public static final IntProgression EMPTY = new IntProgression(1, 0, 1);

    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        // Step Integer.MIN_VALUE is rejected because its negation would overflow in the
        // negative-step alignment.
        if (step == 0) {
            ArgumentChecks.fail("Step must be non-zero.");
            throw null;
        }
        if (step == Integer.MIN_VALUE) {
            ArgumentChecks.fail("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
            throw null;
        }
        this.first = first;
        // align the last element to the step
        if (step > 0) {
            // Last is lowered by the difference of the two remainders. For (0, 10, 3): lastMod is
            // 1, firstMod is 0 and diff is 1, so last becomes 9 and the elements are 0, 3, 6, 9.
            if (first < last) {
                int lastMod = last % step;
                // Java's % keeps the dividend's sign, so a negative remainder is shifted into the
                // range 0 to step-1.
                if (lastMod < 0) {
                    lastMod += step;
                }
                int firstMod = first % step;
                if (firstMod < 0) {
                    firstMod += step;
                }
                int diff = (lastMod - firstMod) % step;
                if (diff < 0) {
                    diff += step;
                }
                last -= diff;
            }
        } else {
            if (step >= 0) {
                ArgumentChecks.fail("Step is zero.");
                throw null;
            }
            // For a negative step, last is raised instead. For (10, 0, -3): firstMod is 1, lastMod
            // is 0 and diff is 1, so last becomes 1 and the elements are 10, 7, 4, 1.
            if (first > last) {
                int negStep = -step;
                int firstMod = first % negStep;
                if (firstMod < 0) {
                    firstMod += negStep;
                }
                int lastMod = last % negStep;
                if (lastMod < 0) {
                    lastMod += negStep;
                }
                int diff = (firstMod - lastMod) % negStep;
                if (diff < 0) {
                    diff += negStep;
                }
                last += diff;
            }
        }
        this.last = last;
        this.step = step;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntProgression) {
            // Empty progressions are equal whatever their bounds. Otherwise only first and last
            // are compared.
            if (isEmpty() && ((IntProgression) obj).isEmpty()) {
                return true;
            }
            IntProgression intProgression = (IntProgression) obj;
            if (this.first == intProgression.first && this.last == intProgression.last) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // All empty progressions hash to -1, which matches equals. For 0..9 the hash is 0*31 + 9 =
        // 9.
        if (isEmpty()) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    public final boolean isEmpty() {
        // Empty when the range runs against the direction of the step.
        if (this.step > 0 ? this.first > this.last : this.first < this.last) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
