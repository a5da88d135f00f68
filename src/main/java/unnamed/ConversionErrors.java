package unnamed;

/**
 * The GIS SDK's throw helpers for a conversion between a core value and its API counterpart that
 * has no case. The message is the prefix, the value and the suffix, in that order
 * ("Conversion from CoreX " + value + " to X not supported."). The six names are one helper.
 */
public final class ConversionErrors {

    private ConversionErrors() {
    }

    /**
     * This always throws. The arguments arrive as value, suffix, prefix, but the message reads
     * prefix, value, suffix: prefix "Conversion from CoreX ", value 5 and suffix " to X not
     * supported." give "Conversion from CoreX 5 to X not supported."
     */
    public static void reportUnsupported(Object value, String suffix, String prefix) {
        throw new UnsupportedOperationException(prefix + value + suffix);
    }

    public static void reportUnsupportedConversion(Object value, String suffix, String prefix) {
        reportUnsupported(value, suffix, prefix);
    }

    public static void reportConversionError(Object value, String suffix, String prefix) {
        reportUnsupported(value, suffix, prefix);
    }

    public static void unsupported(Object value, String suffix, String prefix) {
        reportUnsupported(value, suffix, prefix);
    }

    public static void unsupportedConversion(Object value, String suffix, String prefix) {
        reportUnsupported(value, suffix, prefix);
    }

    /** Logs the unsupported conversion and returns, so the caller goes on to return null. */
    public static void logUnsupported(Object value, String suffix, String prefix) {
        ApiLog.warn(prefix + value + suffix);
    }

    /** Rethrows a checked exception caught where none can be declared. */
    public static void handle(Exception e) {
        // The caught exception stays attached as the cause, so its stack trace is kept.
        throw new RuntimeException(e);
    }
}
