package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Small string helpers of the app that the shrinker had merged into one class of statics, and
 * the two steps of the login screen's "new version" offer.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Whether the text is null or "". */
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** Whether the text is null or "". */
    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    /** Whether the text is null, "" or only white space. */
    public static boolean isBlank(CharSequence text) {
        // String.trim removes only characters up to U+0020, so a non-breaking space counts as
        // content.
        return text == null || text.toString().trim().isEmpty();
    }

    /** Compares two texts; null sorts first. */
    public static int compareStrings(String first, String second) {
        // Covers both texts being null, so the checks below never see two nulls.
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        // Case-sensitive, by UTF-16 code unit: "B" sorts before "a".
        return first.compareTo(second);
    }

    /** Compares two texts; null sorts first. */
    public static int compareValues(String first, String second) {
        return compareStrings(first, second);
    }

    /** Compares two texts; null sorts first. */
    public static int compare(String first, String second) {
        return compareStrings(first, second);
    }

    /** {@code prefix + value}, a selection such as {@code "id_anlage_sambesi=3"}. */
    public static String concat(int value, String prefix) {
        // Joins prefix and number, e.g. concat(3, "id_anlage_sambesi=") gives
        // "id_anlage_sambesi=3".
        return MessageFormatter.formatIdClause(value, prefix);
    }

    /** The field's text, "" when it has none. */
    public static String getTextOf(EditText field) {
        return MessageFormatter.textOf(field);
    }

    /**
     * The login screen's answer to "VersionNotCompatible": opens the download address of the new
     * version, if one is known.
     */
    public static void handleLogin(Activity login, Context app, String downloadUrl) {
        // Both entry points open the same address; the app context is not used.
        openDownload(login, downloadUrl);
    }

    /**
     * Called by the login screen once the permission for the update download was granted: opens
     * the download address of the new version.
     */
    public static void handleGrantedPermission(Activity login, Context app, String downloadUrl) {
        openDownload(login, downloadUrl);
    }

    private static void openDownload(Activity activity, String downloadUrl) {
        // With no address there is nothing to open, and nothing is shown.
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }
        try {
            // Uri.parse does not check the address, so a malformed one still reaches
            // startActivity.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        } catch (ActivityNotFoundException e) {
            // no browser: nothing to offer
        }
    }
}
