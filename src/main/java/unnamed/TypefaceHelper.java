/*
 * Wraps the API 28 Typeface.create overload that takes a base typeface, a weight and an italic
 * flag.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.RequiresApi;

@RequiresApi(28)
public abstract
class TypefaceHelper {

	public static Typeface createTypeface(Typeface base, int weight, boolean italic) {
		return Typeface.create(base, weight, italic);
	}
}
