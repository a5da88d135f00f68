package unnamed;

/**
 * A log helper of the GIS SDK: the message goes to the "ArcGISRuntime" logger.
 */
public final class RuntimeLog {

    private RuntimeLog() {
    }

    /**
     * Warning level only; the message is passed on unchanged.
     */
    public static void warn(String message) {
        ApiLog.warn(message);
    }
}
