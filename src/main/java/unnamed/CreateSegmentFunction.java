/*
 * Wraps segment creation as a two-argument function object, shared through INSTANCE.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentFunction extends FunctionReference implements Operation {

    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2, SegmentFactory.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2)
    {
        // Accepts any Number as the first argument. The second must be a ChannelSegment whose
        // channel is non-null, or requireNonNull throws NullPointerException; the new segment gets
        // both, plus 0 as its last argument.
        long l = ((Number) p1).longValue();
        ChannelSegment seg = (ChannelSegment) p2;
        ChannelSegment nullSegment = SegmentFactory.nullSegment;
        return new ChannelSegment(l, seg, Objects.requireNonNull(seg.channel), 0);
    }

}
