package unnamed;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import org.threeten.bp.ZonedDateTime;

/**
 * Statics that the shrinker had merged into one class: saving dates in a Bundle, message and
 * subtitle texts (the same helpers as in {@link MessageFormatter}).
 */
public final class BundleWriter {

    /**
     * Only statics; every method forwards to MessageFormatter, so a format changed there changes
     * here too.
     */
    private BundleWriter() {
    }

    /** Stores the date as epoch milliseconds under {@code key}; read back with getLong. */
    public static void putDate(ZonedDateTime date, Bundle bundle, String key) {
        // The key then holds a long, so it must be read with getLong, not as a Serializable.
        MessageFormatter.putDate(date, bundle, key);
    }

    /** Appends string resource {@code first}, the separator and string resource {@code second}. */
    public static StringBuilder appendStrings(Context context, int first, StringBuilder builder, String separator, int second) {
        return MessageFormatter.appendMessage(context, first, builder, separator, second);
    }

    /** Shows {@code user + server} as the action bar's subtitle. */
    public static void setTitleWithSubtitle(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        MessageFormatter.setTitleWithSubtitle(builder, user, server, actionBar);
    }

    /** {@code prefix + value}. */
    public static String concat(long value, String prefix) {
        // The arguments come in the reverse order of the prefix-first result.
        return MessageFormatter.formatIdClause(value, prefix);
    }
}
