/*
 * Casts the received object to ClientSettings and invokes it with a new DeferredResult wrapping
 * owner and a null second argument.
 */
package unnamed;

public final class ResultForwarder implements ClientSettings {

    public final KeyStoreImpl owner;

    public ResultForwarder(KeyStoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke(Object signInCredential) {
        ((ClientSettings) signInCredential).invoke(new DeferredResult(owner, null));
    }
}
