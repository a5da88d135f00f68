package unnamed;

import android.widget.EditText;
import androidx.appcompat.app.ActionBar;

/**
 * String helpers that the shrinker had merged into one class of statics: text of input fields,
 * URL and selection building for the app, path joining and quote stripping for the GIS SDK
 * fragment.
 */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /** The field's text, "" when it has none. */
    public static String getText(EditText field) {
        return MessageFormatter.textOf(field);
    }

    /** The field's text, "" when it has none. */
    public static String textOf(EditText field) {
        return MessageFormatter.textOf(field);
    }

    /** The field's text, "" when it has none. */
    public static String readText(EditText field) {
        return MessageFormatter.textOf(field);
    }

    /** The two parts one after the other. */
    public static String concat(String first, String second) {
        // Plain string concatenation: a null part becomes "null", e.g. concat(null, "x") gives
        // "nullx".
        return first + second;
    }

    /** The two parts one after the other. */
    public static String concatPrefix(String prefix, String text) {
        return concat(prefix, text);
    }

    /** {@code prefix + value}. */
    public static String concat(int value, String prefix) {
        // This overload takes the number first and is picked over concat(String, String) by the
        // argument types.
        return MessageFormatter.formatIdClause(value, prefix);
    }

    /** {@code prefix + value}. */
    public static String concatWithId(int value, String prefix) {
        return MessageFormatter.formatIdClause(value, prefix);
    }

    /** {@code prefix + value}, a selection such as {@code "root_anlage_sambesi = 4"}. */
    public static String appendValue(int value, String prefix) {
        return MessageFormatter.formatIdClause(value, prefix);
    }

    /** Appends {@code path} to {@code url}. */
    public static String appendPath(String url, String path) {
        return concat(url, path);
    }

    /** A builder holding the five parts one after the other, for more to be appended. */
    public static StringBuilder builderOf(String a, int b, String c, int d, String e) {
        // The numbers are appended in decimal: builderOf("a", 1, "b", 2, "c") holds "a1b2c".
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** The text without its first {@code head} and last {@code tail} characters (quotes). */
    public static String trimEnds(int head, String text, int tail) {
        // trimEnds(1, "\"abc\"", 1) gives "abc". It throws StringIndexOutOfBoundsException if head
        // + tail exceeds the length.
        return text.substring(head, text.length() - tail);
    }

    /** Same as {@link #trimEnds}. */
    public static String stripEnds(int head, String text, int tail) {
        return trimEnds(head, text, tail);
    }

    /** Shows {@code user + server} as the action bar's subtitle. */
    public static void applyTitle(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        // Only delegates; the builder's earlier content depends on the caller.
        MessageFormatter.setTitleWithSubtitle(builder, user, server, actionBar);
    }
}
