/*
 * Static wrapper that passes a line height, together with its unit, directly to the TextView.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewLineHeightHelper
{
	public static void setLineHeight(TextView textView, int unit, float lineHeight)
	{
		textView.setLineHeight(unit, lineHeight);
	}
}
