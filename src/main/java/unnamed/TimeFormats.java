package unnamed;

import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/** Time formats of the operating log's forms. */
public final class TimeFormats {
    private TimeFormats() {
    }

    /** The short localized time, e.g. "14:05". */
    public static DateTimeFormatter timeFormatter() {
        // Built on each call, so a change of the default locale is picked up.
        return DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT);
    }
}
