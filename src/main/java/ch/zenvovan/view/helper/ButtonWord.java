package ch.zenvovan.view.helper;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The word (android:text) a button whose art is missing shows in place of the image: read from the
 * layout, measured with the button's padding and drawn in its middle (WordImageButton,
 * WordFloatingActionButton); a stacked word stands one part a line, so a round button stays small.
 */
final class ButtonWord {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String[] lines;

    ButtonWord(View button, AttributeSet attrs, boolean stacked) {
        TypedArray a = button.getContext().obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        CharSequence text = a.getText(0);
        // Missing text gives an empty word, and the width is then only the padding.
        String word = text == null ? "" : text.toString();
        // A stacked word is split on single spaces, so two spaces in a row give an empty line.
        lines = stacked ? word.split(" ") : new String[] {word};
        a.recycle();
        // 14 sp are converted to pixels with scaledDensity, so the word follows the user's
        // font-size setting.
        paint.setTextSize(14 * button.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The width the button needs to show the whole word. */
    int width(View button) {
        float widest = 0;
        for (String line : lines) {
            widest = Math.max(widest, paint.measureText(line));
        }
        // Rounding up keeps a fractional text width from being cut off.
        return (int) Math.ceil(widest) + button.getPaddingLeft() + button.getPaddingRight();
    }

    void draw(View button, Canvas canvas) {
        float step = paint.getFontSpacing();
        // This is the baseline of the first line and centres the whole block; ascent is negative.
        // Example with one line: height 100, ascent -13, descent 3 gives (100 + 13 - 3) / 2 = 55,
        // so the text's centre falls at 50.
        float y = (button.getHeight() - paint.ascent() - paint.descent() - step * (lines.length - 1)) / 2f;
        for (String line : lines) {
            // With centre alignment, x is the middle of the text.
            canvas.drawText(line, button.getWidth() / 2f, y, paint);
            y += step;
        }
    }
}
