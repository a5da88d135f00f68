package unnamed;

/**
 * A throw helper of the GIS SDK for an invalid argument.
 */
public final class Diagnostics {

    private Diagnostics() {
    }

    public static void reportError(String message) {
        // Always throws; this never returns normally.
        throw new IllegalArgumentException(message);
    }
}
