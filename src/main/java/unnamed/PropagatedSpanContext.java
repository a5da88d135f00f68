/*
 * Span wrapper that only carries a span context; EMPTY wraps the default context, and toString
 * shows the wrapped one.
 */
package unnamed;

public final class PropagatedSpanContext implements TraceSpan {
    public final TraceSpanContext spanContext;

    public static final PropagatedSpanContext EMPTY = new PropagatedSpanContext(SpanContexts.DEFAULT);

    public PropagatedSpanContext(TraceSpanContext spanContext) {
        this.spanContext = spanContext;
    }

    @Override
    public final TraceSpanContext getSpanContext() {
        return spanContext;
    }

    @Override
    public final String toString() {
        return "PropagatedSpan{" + spanContext + "}";
    }
}
