package unnamed;

import android.content.Context;

/** Message texts of the event sync, as the shrinker had outlined them. */
public final class StringResources {

    private StringResources() {
    }

    /** Appends string resource {@code first}, the separator and string resource {@code second}. */
    public static StringBuilder appendStrings(Context context, int first, StringBuilder builder, String separator, int second) {
        // Only delegates; the builder passed in is what is returned.
        return MessageFormatter.appendMessage(context, first, builder, separator, second);
    }
}
