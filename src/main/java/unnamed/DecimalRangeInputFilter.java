package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter of a numeric field: an edit is accepted only if the resulting text is empty, a lone sign or
 * decimal point in progress, or a number between min and max (inclusive).
 */
public final class DecimalRangeInputFilter implements InputFilter {
    public final double min;
    public final double max;

    public DecimalRangeInputFilter(String min, String max) {
        // A bound that is not a number throws NumberFormatException here.
        this.min = Double.parseDouble(min);
        this.max = Double.parseDouble(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Partial entries pass so that a number can be typed. "-" and "-." pass only when min
        // allows negatives.
        if (result.isEmpty() || (min < 0 && (result.equals("-") || result.equals("-.")))) {
            return null;
        }
        if (result.equals(".")) {
            return null;
        }
        try {
            // Both bounds are inclusive. With min 0 and max 100, "100" passes and "100.5" is
            // refused.
            double value = Double.parseDouble(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number: rejected
        }
        return "";
    }
}
