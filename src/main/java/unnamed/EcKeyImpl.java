package unnamed;

import java.security.interfaces.ECKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.concurrent.ArrayBlockingQueue;

/** Private key wrapper that also exposes its EC parameters. */
public final class EcKeyImpl extends PrivateKeyWrapper implements ECKey {

  public final ECParameterSpec ecPublicKeySpec;

  public EcKeyImpl(
      CertificateSlot slot, CertificateChain certChain, ECParameterSpec ecPublicKeySpec, char[] password) {
    super(slot, certChain, password);
    this.ecPublicKeySpec = ecPublicKeySpec;
  }

  /** Hands a callback to the platform and blocks until it delivers the result bytes. */
  public final byte[] awaitEncodedPoint(ClientSettings platform, ECPoint baseKey)
      throws InterruptedException {
    // take() blocks the calling thread with no timeout until something is queued, and interruption
    // propagates as InterruptedException. The queued element must be a DeferredResult.
    ArrayBlockingQueue queue = new ArrayBlockingQueue<>(1);
    platform.invoke(new EcPointKeyCallback(this, queue, baseKey));
    return (byte[]) ((DeferredResult) queue.take()).get();
  }

  @Override
  public final ECParameterSpec getParams() {
    return ecPublicKeySpec;
  }

}
