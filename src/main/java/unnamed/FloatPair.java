/*
 * Packs two floats into one long, x in the high 32 bits and y in the low 32, and wraps that long
 * in a value type whose equality and hash follow the raw bits.
 */
package unnamed;

/**
 * Two floats packed into a single long.
 *
 */
public final class FloatPair {

    public static long pack(final float x, final float y) {
        return ((long) Float.floatToRawIntBits(x) << 32)
                | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public static String formatFloats(final long f) {
        return "(" + Float.intBitsToFloat((int) (f >> 32)) + ", "
                + Float.intBitsToFloat((int) (f & 0x0FFFFFFFFL)) + ")";
    }

    public final long packed;

    public FloatPair(final long packed) {
        this.packed = packed;
    }

    @Override
    public final boolean equals(final Object object) {
        return object instanceof FloatPair && ((FloatPair) object).packed == this.packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packed);
    }

    @Override
    public final String toString() {
        return formatFloats(packed);
    }
}
