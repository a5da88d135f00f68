/*
 * Immutable snapshot of four connection pool counters, which toString prints as, for example,
 * [leased: 2; pending: 1; available: 3; max: 10].
 */
package unnamed;

import java.io.Serializable;

public final class ConnectionPoolStats implements Serializable {
    public final int available;
    public final int leased;
    public final int max;
    public final int pending;

    /**
     * Arguments come in the order leased, pending, available, max, not in field declaration order.
     */
    public ConnectionPoolStats(int leased, int pending, int available, int max) {
        this.leased = leased;
        this.pending = pending;
        this.available = available;
        this.max = max;
    }

    @Override
    public final String toString() {
        return new StringBuilder("[leased: ").append(this.leased).append("; pending: ").append(this.pending).append("; available: ").append(this.available).append("; max: ").append(this.max).append("]").toString();
    }
}
