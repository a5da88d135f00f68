package unnamed;

/**
 * The GIS SDK's throw helper for a switch value with no case.
 */
public final class SwitchErrors {

    private SwitchErrors() {
    }

    public static void unexpected(Object value, String message) {
        // The message comes before the value: unexpected(7, "kind: ") throws "kind: 7". Nothing is
        // ever returned.
        throw new IllegalStateException(message + value);
    }
}
