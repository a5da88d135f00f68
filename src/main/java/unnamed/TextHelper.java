package unnamed;

import android.content.Context;

/** Text helpers of the checklist sync that the shrinker had merged into one class of statics. */
public final class TextHelper {

    private TextHelper() {
    }

    /** {@code prefix + value}, a selection such as {@code "_id=12"}. */
    public static String concat(long value, String prefix) {
        // The value comes first and the prefix second, but the result reads prefix then value:
        // concat(12, "_id=") gives "_id=12".
        return MessageFormatter.formatIdClause(value, prefix);
    }

    /** Appends the string resource {@code resId} and the separator. */
    public static StringBuilder appendString(Context context, int resId, StringBuilder builder, String separator) {
        return MessageFormatter.appendLabel(context, resId, builder, separator);
    }

    /** Appends string resource {@code first}, the separator and string resource {@code second}. */
    public static StringBuilder appendStrings(Context context, int first, StringBuilder builder, String separator, int second) {
        // The second resource id is the last parameter, after the builder and the separator.
        return MessageFormatter.appendMessage(context, first, builder, separator, second);
    }
}
