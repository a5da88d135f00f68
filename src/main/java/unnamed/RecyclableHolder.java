/*
 * Holds a count and a head and tail RecordInfo. Instances come from a shared pool of size 20.
 */
package unnamed;

public final class RecyclableHolder {
    public static final SimpleObjectPool POOL = new SimpleObjectPool(20);
    public int count;
    public RecordInfo head;
    public RecordInfo tail;

    public static RecyclableHolder obtain() {
        RecyclableHolder recyclableHolder = (RecyclableHolder) POOL.acquire();
        // If the pool is empty, a fresh holder is made. A pooled one comes back with whatever
        // fields it held.
        return recyclableHolder == null ? new RecyclableHolder() : recyclableHolder;
    }
}
