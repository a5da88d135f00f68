/*
 * Static pass-throughs to the TextView auto-size and font-variation methods. setFontVariation
 * returns whether the view accepted the settings.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewCompatHelper {
    public static int getAutoSizeStepGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    public static void setAutoSizeUniformConfig(TextView textView, int i, int i2, int i3, int i4) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(i, i2, i3, i4);
    }

    public static void setAutoSizePresetSizes(TextView textView, int[] iArr, int i) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(iArr, i);
    }

    public static boolean setFontVariation(TextView textView, String str) {
        return textView.setFontVariationSettings(str);
    }
}
