package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.widget.EditText;
import androidx.appcompat.app.ActionBar;
import org.threeten.bp.ZonedDateTime;

/**
 * String, text-field and title helpers that the shrinker had merged into one class of statics.
 * The app's callers build report texts, SQL selections and the action bar subtitle with them,
 * the GIS SDK fragment builds messages.
 *
 * Naming of the number helpers: the number comes first and the text that goes in front of it
 * second, so {@code concat(7L, "_id=")} gives {@code "_id=7"}.
 */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    // ---------------------------------------------------------------- builders

    /** A new builder holding {@code text}. */
    public static StringBuilder newBuilder(String text) {
        // String.valueOf lets a null text start the builder as "null" instead of throwing.
        return new StringBuilder(String.valueOf(text));
    }

    /** A new builder holding {@code text}. */
    public static StringBuilder builderOf(String text) {
        // Gives the same result as newBuilder, including for null.
        return newBuilder(text);
    }

    /** Binds {@code value} at {@code index} of the statement and returns a new, empty builder. */
    public static StringBuilder bindAndStartBuilder(SQLiteStatement statement, int index, String value) {
        // The value is bound before the builder is made. The index is 1-based, as in SQLite.
        // bindString throws IllegalArgumentException on a null value.
        statement.bindString(index, value);
        return new StringBuilder();
    }

    /** Appends the string resource {@code resId} and the separator to {@code builder}. */
    public static StringBuilder appendLabel(Context context, int resId, StringBuilder builder, String separator) {
        // Returns the same builder, so calls can be chained. An unknown resource id throws
        // Resources.NotFoundException.
        return builder.append(context.getString(resId)).append(separator);
    }

    /** Appends string resource {@code first}, the separator and string resource {@code second}. */
    public static StringBuilder appendMessage(Context context, int first, StringBuilder builder, String separator, int second) {
        // With "Error" as first, ": " as separator and "Timeout" as second, the builder gains
        // "Error: Timeout".
        return builder.append(context.getString(first)).append(separator).append(context.getString(second));
    }

    /** Same as {@link #appendMessage}. */
    public static StringBuilder appendFormatted(Context context, int first, StringBuilder builder, String separator, int second) {
        return appendMessage(context, first, builder, separator, second);
    }

    /** Same as {@link #appendMessage}. */
    public static StringBuilder appendResourceStrings(Context context, int first, StringBuilder builder, String separator, int second) {
        return appendMessage(context, first, builder, separator, second);
    }

    /** Appends value and suffix and returns the whole text. */
    public static String appendString(StringBuilder builder, String value, String suffix) {
        // Appends to the builder in place and returns all of its text. A builder holding "a=",
        // value "5" and suffix ";" gives "a=5;". A null value appends "null".
        return builder.append(value).append(suffix).toString();
    }

    /** Appends value and suffix and returns the whole text. */
    public static String appendText(StringBuilder builder, String value, String suffix) {
        return appendString(builder, value, suffix);
    }

    /** Appends value and suffix and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        return appendString(builder, value, suffix);
    }

    /** Appends the number and suffix and returns the whole text. */
    public static String appendInt(StringBuilder builder, int value, String suffix) {
        // The number goes in as decimal text: a builder holding "n=", value 12 and suffix "" gives
        // "n=12".
        return builder.append(value).append(suffix).toString();
    }

    /** Appends the number and suffix and returns the whole text. */
    public static String appendIntAndBuild(StringBuilder builder, int value, String suffix) {
        return appendInt(builder, value, suffix);
    }

    /** Appends both parts to the builder and returns the whole text. */
    public static String format(StringBuilder builder, String first, String second) {
        // Unlike the other format overloads, this one changes the builder it is given.
        return appendString(builder, first, second);
    }

    /** The three parts one after the other. */
    public static String format(String first, String middle, String last) {
        return concat(first, middle, last);
    }

    /** The three parts one after the other. */
    public static String format(String first, int value, String last) {
        return concat(first, value, last);
    }

    /** The three parts one after the other. */
    public static String concat(String first, String middle, String last) {
        // Null parts appear as "null".
        return first + middle + last;
    }

    /** The three parts one after the other. */
    public static String concat(String first, int value, String last) {
        // concat("page ", 3, "/9") gives "page 3/9".
        return first + value + last;
    }

    // ---------------------------------------------------------------- "prefix + number"

    /** {@code prefix + value}. */
    public static String concat(long value, String prefix) {
        return formatIdClause(value, prefix);
    }

    /** {@code prefix + value}. */
    public static String concatLong(long value, String prefix) {
        return formatIdClause(value, prefix);
    }

    /** {@code prefix + value}; a null id gives {@code prefix + "null"}. */
    public static String concatWithId(Long value, String prefix) {
        // The only prefix helper that takes a boxed Long; it never unboxes, so null does not
        // throw.
        return prefix + value;
    }

    /** {@code prefix + value}. */
    public static String concatInt(int value, String prefix) {
        // The int widens to long with no change in value: -1 with "id=" gives "id=-1".
        return formatIdClause(value, prefix);
    }

    /** {@code prefix + value}. */
    public static String formatId(int value, String prefix) {
        return formatIdClause(value, prefix);
    }

    /** {@code prefix + value}, a selection such as {@code "id=5"}. */
    public static String formatIdClause(long value, String prefix) {
        // The prefix is copied as given, column and operator included; the number is added as
        // decimal text.
        return prefix + value;
    }

    /** {@code prefix + value}, a selection such as {@code "_id=5"}. */
    public static String buildWhere(long value, String prefix) {
        return formatIdClause(value, prefix);
    }

    // ---------------------------------------------------------------- text fields

    /** The field's text, "" when it has none. */
    static String textOf(EditText field) {
        CharSequence text = field.getText();
        // A null text is read as "", so the comparisons below never throw on the field side.
        return text == null ? "" : text.toString();
    }

    /** Whether the field's text equals {@code text}. */
    public static boolean sameText(EditText field, String text) {
        // Exact match: case and spaces count, so " a" does not equal "a". A null text gives false.
        return textOf(field).equals(text);
    }

    /** Whether the field's text equals {@code text}. */
    public static boolean isSameText(EditText field, String text) {
        return sameText(field, text);
    }

    /** Whether the field's text equals {@code text}, i.e. is unchanged. */
    public static boolean isUnchanged(EditText field, String text) {
        return sameText(field, text);
    }

    /** Whether the field's text equals {@code text}. */
    public static boolean matches(EditText field, String text) {
        return sameText(field, text);
    }

    /** Whether the field's text equals {@code text}. */
    public static boolean matchesText(EditText field, String text) {
        return sameText(field, text);
    }

    /** Whether the field's text equals {@code text}. */
    public static boolean textEquals(EditText field, String text) {
        return sameText(field, text);
    }

    /** Whether the field holds exactly {@code text}; called with "" to test for an empty field. */
    public static boolean hasText(EditText field, String text) {
        // A field holding only spaces is not empty by this test.
        return sameText(field, text);
    }

    /** Whether the field holds exactly {@code text}; called with "" to test for an empty field. */
    public static boolean isEmptyText(EditText field, String text) {
        return sameText(field, text);
    }

    // ---------------------------------------------------------------- saved state

    /** Stores the date as epoch milliseconds under {@code key}; read back with getLong. */
    public static void putDate(ZonedDateTime date, Bundle bundle, String key) {
        // Only the instant is kept and the zone is lost. 10:00 at UTC+2 and 08:00 UTC store the
        // same value, so reading it back needs a zone.
        bundle.putLong(key, date.toInstant().toEpochMilli());
    }

    /** Same as {@link #putDate}. */
    public static void writeDate(ZonedDateTime date, Bundle bundle, String key) {
        putDate(date, bundle, key);
    }

    // ---------------------------------------------------------------- action bar subtitle

    /**
     * Shows {@code user + server} (the caller passes the server part with its " / " separator, or
     * "") as the action bar's subtitle, built in {@code builder}.
     */
    public static void setTitleWithSubtitle(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        // The builder is appended to, not cleared. user goes through append(Object): "user1" with
        // server " / host" gives "user1 / host", and a null user gives "null".
        actionBar.setSubtitle(builder.append(user).append(server).toString());
    }

    /** See {@link #setTitleWithSubtitle}. */
    public static void appendTitle(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        setTitleWithSubtitle(builder, user, server, actionBar);
    }

    /** See {@link #setTitleWithSubtitle}. */
    public static void appendAndSetTitle(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        setTitleWithSubtitle(builder, user, server, actionBar);
    }

    /** See {@link #setTitleWithSubtitle}. */
    public static void appendTitlePart(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        setTitleWithSubtitle(builder, user, server, actionBar);
    }

    /** See {@link #setTitleWithSubtitle}. */
    public static void appendToActionBar(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        setTitleWithSubtitle(builder, user, server, actionBar);
    }

    /** See {@link #setTitleWithSubtitle}. */
    public static void applyTitle(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        setTitleWithSubtitle(builder, user, server, actionBar);
    }

    /** See {@link #setTitleWithSubtitle}. */
    public static void buildTitle(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        setTitleWithSubtitle(builder, user, server, actionBar);
    }

    /** See {@link #setTitleWithSubtitle}. */
    public static void formatTitle(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        setTitleWithSubtitle(builder, user, server, actionBar);
    }

    /** See {@link #setTitleWithSubtitle}. */
    public static void setActionBarTitle(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        setTitleWithSubtitle(builder, user, server, actionBar);
    }

    /** See {@link #setTitleWithSubtitle}. */
    public static void setTitleParts(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        setTitleWithSubtitle(builder, user, server, actionBar);
    }

    /** See {@link #setTitleWithSubtitle}. */
    public static void showInActionBar(StringBuilder builder, Object user, String server, ActionBar actionBar) {
        setTitleWithSubtitle(builder, user, server, actionBar);
    }

    // ---------------------------------------------------------------- application context hand-over

    /*
     * The shrinker inlined the set-up of the application's helper objects into the model and
     * adapter classes and left these calls behind, each handing the application context around
     * two to four times. Nothing is kept; they check that a context was handed over.
     */

    private static void requireContexts(Context... contexts) {
        // Throws at the first null; a call with no nulls has no other effect.
        for (Context context : contexts) {
            if (context == null) {
                throw new NullPointerException("context");
            }
        }
    }

    public static void bindContext(Context a, Context b, Context c) {
        requireContexts(a, b, c);
    }

    public static void unbindContext(Context a, Context b, Context c) {
        requireContexts(a, b, c);
    }

    public static void releaseContext(Context a, Context b, Context c) {
        requireContexts(a, b, c);
    }

    public static void prepareContext(Context a, Context b, Context c) {
        requireContexts(a, b, c);
    }

    public static void finishContext(Context a, Context b, Context c) {
        requireContexts(a, b, c);
    }

    public static void updateContext(Context a, Context b, Context c) {
        requireContexts(a, b, c);
    }

    public static void initialize(Context a, Context b, Context c) {
        requireContexts(a, b, c);
    }

    public static void refresh(Context a, Context b, Context c) {
        requireContexts(a, b, c);
    }

    public static void refreshContext(Context a, Context b, Context c, Context d) {
        requireContexts(a, b, c, d);
    }

    public static void validateContext(Context a, Context b, Context c, Context d) {
        requireContexts(a, b, c, d);
    }

    public static void syncContexts(Context a, Context b, Context c, Context d) {
        requireContexts(a, b, c, d);
    }

    public static void bindContexts(Context a, Context b, Context c, Context d) {
        requireContexts(a, b, c, d);
    }

    public static void update(Context a, Context b, Context c, Context d) {
        requireContexts(a, b, c, d);
    }
}
