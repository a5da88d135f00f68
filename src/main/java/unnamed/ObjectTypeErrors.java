package unnamed;

/**
 * The GIS SDK's report for a native object type that a wrapper factory has no case for. It logs
 * the type; the factory then returns null.
 */
public final class ObjectTypeErrors {

    private ObjectTypeErrors() {
    }

    /**
     * All the entry points below end here, so every one logs the same line.
     */
    public static void report(Object objectType) {
        ApiLog.logError("Unknown object type: " + objectType);
    }

    /**
     * This and the following methods only delegate to report and return nothing.
     */
    public static void handleUnknownType(Object objectType) {
        report(objectType);
    }

    public static void reportUnknownObjectType(Object objectType) {
        report(objectType);
    }

    public static void reportUnknownType(Object objectType) {
        report(objectType);
    }

    public static void reportUnsupportedType(Object objectType) {
        report(objectType);
    }

    public static void unhandled(Object objectType) {
        report(objectType);
    }
}
