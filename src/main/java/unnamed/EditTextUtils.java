package unnamed;

import android.widget.EditText;

/** The text of an input field, as the shrinker had outlined it. */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** The field's text, "" when it has none. */
    public static String getText(EditText field) {
        return MessageFormatter.textOf(field);
    }
}
