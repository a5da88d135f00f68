/*
 * Implements a future's atomic operations with reflection-based field updaters: two for waiter
 * fields (thread, next) and three for future fields (waiters, listeners, value). Waiter threads
 * and links are written with lazySet, an ordered write that is cheaper than a volatile store. The
 * future's shared fields change only through compareAndSet, which succeeds only while the field
 * still holds the expected reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * {@link AtomicHelper} based on {@link AtomicReferenceFieldUpdater}.
 */
public final class FutureAtomicHelper extends AtomicHelper {

  public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
  public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
  public final AtomicReferenceFieldUpdater<AbstractFutureBase, Waiter> waitersUpdater;
  public final AtomicReferenceFieldUpdater<AbstractFutureBase, ListenerHolder> listenersUpdater;
  public final AtomicReferenceFieldUpdater<AbstractFutureBase, Object> valueUpdater;

  public FutureAtomicHelper(
      AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater,
      AtomicReferenceFieldUpdater<Waiter, Waiter> waiterNextUpdater,
      AtomicReferenceFieldUpdater<AbstractFutureBase, Waiter> waitersUpdater,
      AtomicReferenceFieldUpdater<AbstractFutureBase, ListenerHolder> listenersUpdater,
      AtomicReferenceFieldUpdater<AbstractFutureBase, Object> valueUpdater) {
    super(0);
    this.threadUpdater = threadUpdater;
    this.nextUpdater = waiterNextUpdater;
    this.waitersUpdater = waitersUpdater;
    this.listenersUpdater = listenersUpdater;
    this.valueUpdater = valueUpdater;
  }

  @Override
  public final void setNext(Waiter waiter, Waiter newValue) {
    // lazySet does not make the new link visible to other threads at once; a later volatile write
    // or CAS publishes it.
    nextUpdater.lazySet(waiter, newValue);
  }

  @Override
  public final void setThread(Waiter waiter, Thread newValue) {
    threadUpdater.lazySet(waiter, newValue);
  }

  @Override
  public final boolean casListeners(AbstractFutureBase abstractFuture, ListenerHolder expect) {
    // Always swaps to TOMBSTONE and succeeds only while the listeners field still equals expect,
    // so at most one caller detaches a given list.
    return listenersUpdater.compareAndSet(abstractFuture, expect, ListenerHolder.TOMBSTONE);
  }

  @Override
  public final boolean casValue(AbstractFutureBase abstractFuture, Object expect, Object update) {
    // The comparison is by reference identity, not equals, so expect must be the exact object read
    // earlier.
    return valueUpdater.compareAndSet(abstractFuture, expect, update);
  }

  @Override
  public final boolean casWaiters(AbstractFutureBase abstractFuture, Waiter expect, Waiter update) {
    return waitersUpdater.compareAndSet(abstractFuture, expect, update);
  }
}
