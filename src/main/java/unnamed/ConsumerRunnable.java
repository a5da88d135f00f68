/*
 * Runnable that binds one value to a ValueConsumer so that consumer.accept(value) can run later,
 * for example on an executor.
 */
package unnamed;

public final class ConsumerRunnable implements Runnable {

  public final ValueConsumer consumer;

  public final Object value;

  public ConsumerRunnable(ValueConsumer consumer, Object value) {
    this.consumer = consumer;
    this.value = value;
  }

  @Override
  public final void run() {
    this.consumer.accept(this.value);
  }
}
