package unnamed;

/**
 * The GIS SDK's throw helper for a missing argument.
 */
public final class Preconditions {

    /**
     * No instances; only the static helper is used.
     */
    private Preconditions() {
    }

    /**
     * Always throws and never returns normally.
     */
    public static void fail() {
        throw new NullPointerException();
    }
}
