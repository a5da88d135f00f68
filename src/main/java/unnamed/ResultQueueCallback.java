/*
 * Receives a deferred result, wraps it together with the source and key in a forwarding task, and
 * adds the new deferred result to a shared blocking queue.
 */
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;

public final class ResultQueueCallback implements ClientSettings {
    public final ResultSource source;
    public final ArrayBlockingQueue queue;
    public final byte[] key;

    public ResultQueueCallback(ResultSource source, ArrayBlockingQueue queue, byte[] key) {
        this.source = source;
        this.queue = queue;
        this.key = key;
    }

    @Override
    public final void invoke(Object result) {
        DeferredResult task = (DeferredResult) result;
        // Wrap the received result and hand it to the waiting queue
        final DeferredResult lastCallTask = DeferredResult.create(new ResultForwardingTask(source, task, key));
        // add, unlike put, throws IllegalStateException when the bounded queue is full instead of
        // blocking.
        queue.add(lastCallTask);
    }
}
