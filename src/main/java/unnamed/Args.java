package unnamed;

/**
 * Argument checks of the GIS SDK's HTTP client set-up.
 */
public final class Args {

    private Args() {
    }

    /**
     * Null, empty and whitespace-only text all count as blank.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static IllegalArgumentException blankError(String name) {
        return new IllegalArgumentException(name + " may not be blank");
    }
}
