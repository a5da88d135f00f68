package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The GIS SDK's log helpers: messages go to the "ArcGISRuntime" logger and the caller carries on.
 */
public final class ApiLog {

    /**
     * All four methods share this java.util.logging logger, so levels and handlers set on it apply
     * to each.
     */
    private static final Logger LOGGER = Logger.getLogger("ArcGISRuntime");

    private ApiLog() {
    }

    public static void log(String message) {
        LOGGER.info(message);
    }

    public static void warn(String message) {
        LOGGER.warning(message);
    }

    public static void logError(String message) {
        LOGGER.severe(message);
    }

    /** Logs that a feature is not implemented; the caller returns without doing it. */
    public static void unsupported(String message) {
        LOGGER.log(Level.WARNING, message);
    }
}
