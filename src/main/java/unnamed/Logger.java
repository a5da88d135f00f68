package unnamed;

/**
 * A log helper of the GIS SDK: the message goes to the "ArcGISRuntime" logger.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        // Goes out as a warning, the same as LogUtil.log.
        ApiLog.warn(message);
    }
}
