/*
 * Payload transformer that hands back every payload unchanged, as the same object.
 */
package unnamed;

public final class IdentityTransformer2 implements PayloadTransformer {
    @Override
    public final ContentPayload transform(ContentPayload payload) {
        return payload;
    }
}
