/*
 * When invoked with a DeferredResult, wraps it together with a certificate slot and a key-store
 * protection parameter in a PrivateKeyEntryCallable, turns that into a new DeferredResult and puts
 * it in the queue shared with whoever created this callback. ArrayBlockingQueue.add throws
 * IllegalStateException if the queue is full.
 */
package unnamed;

import java.security.KeyStore;
import java.util.concurrent.ArrayBlockingQueue;

public final class KeyStoreCallback implements ClientSettings {
   public final CertificateSlot handler;
   public final KeyStore.ProtectionParameter protection;
   public final ArrayBlockingQueue queue;

   public KeyStoreCallback(ArrayBlockingQueue queue, CertificateSlot handler, KeyStore.ProtectionParameter protection) {
      this.queue = queue;
      this.handler = handler;
      this.protection = protection;
   }

   @Override
   public final void invoke(Object value) {
      DeferredResult result = (DeferredResult)value;
      CertificateSlot slot = this.handler;
      KeyStore.ProtectionParameter parameter = this.protection;
      result = DeferredResult.of(new PrivateKeyEntryCallable(result, slot, parameter));
      this.queue.add(result);
   }
}
