/*
 * Passes text to EditorInfo as initial surrounding text, starting at offset zero.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class InputConnectionHelper {
	public static void setSurroundingText(EditorInfo info, CharSequence text) {
		info.setInitialSurroundingSubText(text, 0);
	}
}
