package unnamed;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/** Date formats of the app as the shrinker had outlined them. */
public final class DateFormats {

    private DateFormats() {
    }

    /** The short time format of the device's locale, for example "14:05". */
    public static DateTimeFormatter timeFormatter() {
        // The formatter is built on each call, so it follows the locale of that moment.
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
    }
}
