/*
 * Wraps a byte array and serves bytes that subclasses compute on demand. The result is cached
 * behind a weak reference, so it is rebuilt only after the garbage collector has cleared it.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class CachedByteArray extends ByteArrayWrapper {
    /**
     * The shared empty reference always yields null, so the first getBytes call on a new instance
     * computes the bytes.
     */
    public static final WeakReference EMPTY_REF = new WeakReference(null);
    public WeakReference cachedBytes = EMPTY_REF;

    public CachedByteArray(byte[] bArr) {
        super(bArr);
    }

    public abstract byte[] computeBytes();

    @Override // unnamed.ByteArrayWrapper
    public final byte[] getBytes() {
        byte[] bArr;
        // Locking on the instance means concurrent callers compute the bytes once and share one
        // array. If computeBytes returns null, the next call computes again.
        synchronized (this) {
            WeakReference weakReference = this.cachedBytes;
            bArr = (byte[]) weakReference.get();
            if (bArr == null) {
                bArr = computeBytes();
                this.cachedBytes = new WeakReference(bArr);
            }
        }
        // The local variable holds the array strongly, so it cannot be collected before the caller
        // receives it.
        return bArr;
    }
}
