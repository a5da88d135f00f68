/*
 * Float helpers for angles and 2D vectors, with a vector passed as a long from FloatPair.pack:
 * polar conversion, unit direction, a sign-safe modulo and linear interpolation.
 */
package unnamed;

public abstract class AngleMathKt {
    public static final float PI;
    public static final float TAU;
    public static final long ZERO;

    static {
        float f = (float) Math.PI;
        PI = f;
        TAU = f * 2.0f;
        ZERO = FloatPair.pack(0.0f, 0.0f);
    }

    /**
     * atan2 yields a value in (-PI, PI]; adding TAU and taking % TAU maps it to [0, TAU). For
     * example, (0, -1) gives -PI/2, which becomes 3PI/2.
     */
    public static final float angleOf(float f, float f2) {
        float atan2 = (float) Math.atan2((double) f2, (double) f);
        float f3 = TAU;
        return (atan2 + f3) % f3;
    }

    public static long fromPolar(float f, float f2) {
        return MathUtils.add(MathUtils.scale(FloatPair.pack((float) Math.cos((double) f2), (float) Math.sin((double) f2)), f), ZERO);
    }

    public static final long normalizedDirection(float f, float f2) {
        float sqrt = (float) Math.sqrt((double) ((f2 * f2) + (f * f)));
        if (sqrt > 0.0f) {
            return FloatPair.pack(f / sqrt, f2 / sqrt);
        }
        ArgumentChecks.fail("Required distance greater than zero");
        return 0;
    }

    /**
     * Java % keeps the dividend's sign, so adding f2 and reducing again gives mod(-1, 3) = 2.
     */
    public static final float mod(float f, float f2) {
        return ((f % f2) + f2) % f2;
    }

    public static final float lerp(float f, float f2, float f3) {
        return (f3 * f2) + ((1.0f - f3) * f);
    }
}
