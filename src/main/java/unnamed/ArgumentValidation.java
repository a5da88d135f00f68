package unnamed;

/**
 * A throw helper of the GIS SDK for an invalid argument.
 */
public final class ArgumentValidation {

    private ArgumentValidation() {
    }

    /**
     * Always throws IllegalArgumentException; a call never returns normally.
     */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
