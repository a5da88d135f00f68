package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Limits a decimal entry (a leading "-" allowed) to at most integerDigits digits before and
 * fractionDigits digits after the separator ("." or ","); an edit that would break the shape is refused.
 */
public final class DecimalDigitsInputFilter implements InputFilter {
    public final Pattern pattern;

    public DecimalDigitsInputFilter(int integerDigits, int fractionDigits) {
        // For example, 3 and 2 give "-?[0-9]{0,3}([.,][0-9]{0,2})?". With that, "-123,45" passes,
        // "1234" and "1.234" are refused, and empty, "-" and "." also pass.
        pattern = Pattern.compile("-?[0-9]{0," + integerDigits + "}([.,][0-9]{0," + fractionDigits + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole text is checked as it would read after the edit.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // null keeps the edit as typed, and "" replaces the inserted text with nothing.
        return pattern.matcher(result).matches() ? null : "";
    }
}
