/*
 * Callable that clears one certificate slot. It resolves the deferred key store, logs the slot at
 * level 4, writes null under the slot's object id, and returns true.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Deletes a certificate.
 */
public final class CertificateDeleteTask implements Callable {

    public final DeferredResult keyStore;
    public final CertificateSlot slot;

    public CertificateDeleteTask(DeferredResult keyStore, CertificateSlot slot) {
        this.keyStore = keyStore;
        this.slot = slot;
    }

    @Override
    public Object call() {
        // The key store is fetched when call runs, not when the task is built.
        KeyStoreImpl keyStore = (KeyStoreImpl) this.keyStore.getValue();
        LogUtils.log(4, KeyStoreImpl.logger, "Deleting certificate in slot {}", this.slot);
        keyStore.putObject(this.slot.objectId, null);
        return true;
    }
}
