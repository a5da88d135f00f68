package unnamed;

import java.util.Locale;

/**
 * A text helper of the GIS SDK's HTTP client set-up: registry keys are lower case.
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static String normalizeKey(String key) {
        // Locale.ROOT gives the same key on every device language. A null key throws.
        return key.toLowerCase(Locale.ROOT);
    }
}
