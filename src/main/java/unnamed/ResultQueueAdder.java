/*
 * Turns each incoming DeferredResult into a new one built from a CertificateDeleteTask over that
 * result and the dispatcher, then adds it to the shared queue; ArrayBlockingQueue.add throws
 * IllegalStateException when the queue is full.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

public final class ResultQueueAdder implements ClientSettings {

   public final ArrayBlockingQueue queue;
   public final CertificateSlot dispatcher;

   public ResultQueueAdder(ArrayBlockingQueue queue, CertificateSlot dispatcher) {
      this.queue = queue;
      this.dispatcher = dispatcher;
   }

   @Override
   public final void invoke(Object value) {
      DeferredResult result = (DeferredResult)value;
      DeferredResult transformed = DeferredResult.create(new CertificateDeleteTask(result, this.dispatcher));
      this.queue.add(transformed);
   }
}
