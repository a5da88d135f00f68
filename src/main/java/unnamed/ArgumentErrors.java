package unnamed;

/**
 * The GIS SDK's throw helpers for an invalid argument.
 */
public final class ArgumentErrors {

    private ArgumentErrors() {
    }

    /**
     * Both helpers always throw; neither ever returns normally.
     */
    public static void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
