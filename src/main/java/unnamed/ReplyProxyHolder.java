/*
 * Wraps a JavaScript reply proxy boundary object in a final field, so it can be passed around as a
 * plain value.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Holds a {@link JsReplyProxyBoundaryInterface} from the support_lib_boundary. */
public final class ReplyProxyHolder {
    public final JsReplyProxyBoundaryInterface boundaryInterface;

    public ReplyProxyHolder(JsReplyProxyBoundaryInterface boundaryInterface) {
        this.boundaryInterface = boundaryInterface;
    }
}
