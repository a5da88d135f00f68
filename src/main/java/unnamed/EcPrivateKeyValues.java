/*
 * Holds an EC private key as its curve plus raw bytes, takes the bit length from the curve, and
 * can wipe the bytes.
 */
package unnamed;

import java.util.Arrays;

public final class EcPrivateKeyValues extends PrivateKeyValues {
    public final EcCurve curve;
    public final byte[] keyBytes;

    public EcPrivateKeyValues(EcCurve curve, byte[] bytes) {
        super(curve.bitLength);
        this.curve = curve;
        // The copy keeps the caller's array and this object's bytes apart, so destroy zeroes only
        // the copy.
        this.keyBytes = Arrays.copyOf(bytes, bytes.length);
    }

    @Override
    public final void destroy() {
        Arrays.fill(this.keyBytes, (byte) 0);
        this.destroyed = true;
    }

    @Override
    public final String toString() {
        return "PrivateKeyValues.Ec{curve=" + this.curve.name() + ", bitLength=" + this.bitLength + ", destroyed=" + this.destroyed + "}";
    }
}
