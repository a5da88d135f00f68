package unnamed;

/**
 * The GIS SDK's log helpers for a value with no conversion: the message is followed by the value.
 */
public final class ActionLog {

    private ActionLog() {
    }

    public static void log(Object value, String message) {
        // The value follows the message with no separator, so the message must end with its own. A
        // null value appears as "null".
        ApiLog.warn(message + value);
    }

    public static void reportUnsupportedType(Object type, String message) {
        // This always throws; callers never continue past it.
        throw new UnsupportedOperationException(message + type);
    }
}
