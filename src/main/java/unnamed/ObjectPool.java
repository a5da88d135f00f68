/*
 * Keeps up to 256 released rows for reuse; releases beyond that are dropped.
 */
package unnamed;

public final class ObjectPool {
  public final Object[] items = new Object[256];
  public int size;

  public final void release(LinearRow item) {
    if (this.size < this.items.length) {
      this.items[this.size] = item;
      ++this.size;
    }

  }
}
