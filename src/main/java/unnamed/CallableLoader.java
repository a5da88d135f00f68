/*
 * Defers a load: when called, it takes the SlotLoader from the DeferredResult and loads the stored
 * CertificateSlot request, returning the result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableLoader implements Callable {
    public final DeferredResult provider;

    public final CertificateSlot request;


    public CallableLoader(DeferredResult provider, CertificateSlot request) {
        this.provider = provider;
        this.request = request;
    }

    @Override
    public Object call() {
        return ((SlotLoader) this.provider.get()).load(this.request);
    }
}
