/*
 * Hands its helper unchanged to LayoutOrientationHelper and exposes one shared IdentityTransformer
 * as a constant.
 */
package unnamed;

public final class DefaultSourceWrapper extends LayoutOrientationHelper {
    public static final IdentityTransformer DEFAULT_INSTANCE = new IdentityTransformer();

    public DefaultSourceWrapper(LayoutManagerHelper helper) {
        super(helper);
    }
}
