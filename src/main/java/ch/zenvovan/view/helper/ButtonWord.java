package ch.zenvovan.view.helper;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The word (android:text) a button whose art is missing shows in place of the image: read from the
 * layout, measured with the button's padding and drawn in its middle (WordImageButton,
 * WordFloatingActionButton).
 */
final class ButtonWord {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CharSequence word;

    ButtonWord(View button, AttributeSet attrs) {
        TypedArray a = button.getContext().obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        CharSequence text = a.getText(0);
        word = text == null ? "" : text;
        a.recycle();
        paint.setTextSize(14 * button.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The width the button needs to show the whole word. */
    int width(View button) {
        return (int) Math.ceil(paint.measureText(word, 0, word.length())) + button.getPaddingLeft() + button.getPaddingRight();
    }

    void draw(View button, Canvas canvas) {
        canvas.drawText(word, 0, word.length(), button.getWidth() / 2f, (button.getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
