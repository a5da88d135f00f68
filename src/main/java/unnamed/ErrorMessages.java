package unnamed;

import android.util.Log;

/** Reports a host activity that lacks a callback interface a fragment expects. */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    /** Logs {@code host + text} as a warning and returns that message. */
    public static String reportMissingInterface(Object host, String text) {
        // String concatenation: a null host gives "null" followed by text, not an exception.
        String message = host + text;
        Log.w("ErrorMessages", message);
        return message;
    }
}
