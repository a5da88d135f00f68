/*
 * Takes an asynchronous result and wraps it in a KeyAgreementTask together with the owning key and
 * the peer ECPoint. The task, wrapped again by ValueResult.of, is queued for whoever reads the
 * blocking queue.
 */
package unnamed;

import java.security.spec.ECPoint;
import java.util.concurrent.ArrayBlockingQueue;

public final class EcPointKeyCallback implements InvokeCallback {
    public final EcKeyImpl owner;
    public final ArrayBlockingQueue queue;
    public final ECPoint point;

    public EcPointKeyCallback(EcKeyImpl ecKeyImpl, ArrayBlockingQueue arrayBlockingQueue, ECPoint ecPoint) {
        this.owner = ecKeyImpl;
        this.queue = arrayBlockingQueue;
        this.point = ecPoint;
    }

    @Override
    public final void invoke(Object obj) {
        // obj must be a ValueResult; ArrayBlockingQueue.add throws IllegalStateException when the
        // queue is full.
        this.queue.add(ValueResult.of(new KeyAgreementTask(this.owner, (ValueResult) obj, this.point)));
    }
}
