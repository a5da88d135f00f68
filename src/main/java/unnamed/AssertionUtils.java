package unnamed;

/**
 * A throw helper of the GIS SDK for an invalid argument.
 */
public final class AssertionUtils {

    private AssertionUtils() {
    }

    /**
     * Always throws IllegalArgumentException; a call never returns normally.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
