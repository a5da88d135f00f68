package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Pool of reusable Segments split into per-thread stripes to cut contention. The head segment's
 * byteCount holds the bytes pooled in its stripe.
 */
public abstract class SegmentPool {
    public static final int STRIPE_COUNT;
    public static final AtomicReference[] stripes;
    // Placed in a stripe while that stripe is being changed.
    public static final Segment EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false);

    public static final Segment obtain() {
        AtomicReference[] atomicReferenceArray = stripes;
        // The mask works only because the stripe count is a power of two. With 4 stripes, thread
        // id 13 maps to stripe 1.
        int stripeIndex = (int) (Thread.currentThread().getId() & ((long) (atomicReferenceArray.length - 1)));
        AtomicReference stripe = atomicReferenceArray[stripeIndex];
        // Swapping in the sentinel takes the stripe exclusively. Every path below must put a real
        // value back.
        Segment next = (Segment) stripe.getAndSet(EMPTY_SEGMENT);
        if (next == EMPTY_SEGMENT) {
            // We lost the race for the first element in the stripe. Allocate a new Segment.
            return new Segment();
        } else if (next == null) {
            // We won the race for the head Segment but the stripe was empty.
            stripe.set(null);
            return new Segment();
        } else {
            // We found a Segment. Replace the head with its successor.
            stripe.set(next.next);
            next.next = null;
            // Reused segments come back with no data counted.
            next.byteCount = 0;
            return next;
        }
    }

    /**
     * Only detached segments can be returned. One still linked through next or prev fails the
     * check at the end.
     */
    public static final void recycle(Segment segment) {
        if (segment.next == null && segment.prev == null) {
            // Shared segments are dropped, not pooled.
            if (!segment.shared) {
                int stripeIndex = (int) (Thread.currentThread().getId() & STRIPE_COUNT - 1L);
                AtomicReference stripe = stripes[stripeIndex];
                Segment next = (Segment) stripe.getAndSet(EMPTY_SEGMENT);
                if (next != EMPTY_SEGMENT) {
                    int byteCount = next != null ? next.byteCount : 0;
                    // Each pooled segment adds 8192, so a stripe holds at most 8 segments (65536
                    // bytes).
                    if (byteCount >= 65536) {
                        // Stripe too large. Don't recycle.
                        stripe.set(next);
                        return;
                    }
                    segment.next = next;
                    segment.pos = 0;
                    segment.byteCount = byteCount + 8192;
                    stripe.set(segment);
                    return;
                }
            }
            return;
        }
        ArgumentChecks.checkArgument("Failed requirement.");
    }

    static {
        // Rounds down to a power of two. For example, 4 processors give 7 and then 4 stripes, and
        // 1 processor gives 1 stripe with mask 0.
        int stripeCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
        STRIPE_COUNT = stripeCount;

        AtomicReference[] stripeArray = new AtomicReference[stripeCount];
        for (int i = 0; i < stripeCount; i++) {
            // Replace all the nulls in the array.
            stripeArray[i] = new AtomicReference();
        }
        stripes = stripeArray;
    }
}
