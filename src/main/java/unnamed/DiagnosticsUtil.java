package unnamed;

/**
 * A log helper of the GIS SDK: the message is followed by the detail.
 */
public final class DiagnosticsUtil {

    private DiagnosticsUtil() {
    }

    public static void warnWithDetail(Object detail, String message) {
        // There is no separator between message and detail, and a null detail is appended as
        // "null".
        ApiLog.warn(message + detail);
    }
}
