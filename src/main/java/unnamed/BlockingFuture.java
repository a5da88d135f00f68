/*
 * Holds one outcome that several threads share. Exactly one of complete, fail or cancel wins:
 * under the lock it sets done, stores its value and wakes every thread blocked in get through the
 * shared condition, and any later call returns false. The get methods wait on that condition under
 * the same lock, then reportResult turns the stored state into a value or an exception. The fields
 * are volatile, so isDone and isCancelled read them without taking the lock.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public abstract class BlockingFuture implements Future, CancellableTask {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Created from lock in the constructor, so every await and signalAll must run while lock is
     * held.
     */
    public final Condition condition;
    public volatile boolean done;
    public volatile boolean cancelled;
    public volatile Object result;
    public volatile Exception failure;

    public BlockingFuture() {
        this.condition = this.lock.newCondition();
    }

    /**
     * Stores the CompletedResult object itself as the result that get returns.
     */
    public final boolean complete(final CompletedResult result) {
        this.lock.lock();

        try {
            if (this.done) {
                return false;
            }

            this.done = true;
            this.result = result;
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
        return true;
    }

    public final boolean fail(final Exception exception) {
        this.lock.lock();

        try {
            if (this.done) {
                return false;
            }

            this.done = true;
            this.failure = exception;
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
        return true;

    }

    /**
     * Checks failure first, then cancelled, then result, and is only called once done is true.
     */
    public final Object reportResult() throws ExecutionException {
        if (this.failure != null) {
            throw new ExecutionException(this.failure);
        } else if (this.cancelled) {
            throw new CancellationException();
        } else {
            return this.result;
        }
    }

    @Override
    public final boolean cancel(final boolean mayInterruptIfRunning) {
        this.lock.lock();

        try {
            if (this.done) {
                return false;
            }

            this.done = true;
            this.cancelled = true;
            this.condition.signalAll();
        } finally {
            this.lock.unlock();
        }
        return true;

    }

    @Override
    public final boolean cancel() {
        return this.cancel(true);
    }

    @Override
    public final boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public final boolean isDone() {
        return this.done;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        this.lock.lock();

        try {
            // Loops rather than waiting once, because await can return without a signal having
            // been sent.
            while (!this.done) {
                this.condition.await();
            }

            return this.reportResult();
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public Object get(final long timeout, final TimeUnit timeUnit) throws InterruptedException, ExecutionException, FutureTimeoutException {
        Objects.requireNonNull(timeUnit, "Time unit");
        final long timeoutMillis = timeUnit.toMillis(timeout);
        // The start time is read only for a positive timeout, since a zero or negative timeout
        // never waits.
        final long current = timeoutMillis <= 0L ? 0L : System.currentTimeMillis();
        this.lock.lock();

        try {
            if (!this.done) {
                // A result that is already done is still returned below. Otherwise a non-positive
                // timeout throws at once: -5 ms gives create(-5, 0) and 0 ms gives create(0, 0).
                if (timeoutMillis <= 0L) {
                    throw FutureTimeoutException.create(timeoutMillis, timeoutMillis + Math.abs(timeoutMillis));
                }

                long waitTime = timeoutMillis;

                do {
                    this.condition.await(waitTime, TimeUnit.MILLISECONDS);
                    if (this.done) {
                        return this.reportResult();
                    }

                    // Remaining time is measured from the start. With a 100 ms timeout and a
                    // wake-up at 130 ms, waitTime is -30, the loop ends, and the exception gets
                    // (100, 130).
                    waitTime = timeoutMillis - (System.currentTimeMillis() - current);
                } while (waitTime > 0L);

                throw FutureTimeoutException.create(timeoutMillis, timeoutMillis + Math.abs(waitTime));
            }

            return this.reportResult();
        } finally {
            this.lock.unlock();
        }
    }
}
