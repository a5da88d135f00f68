package ch.zenvovan.view.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button whose art is missing: it shows its word (android:text) in place of the image and
 * stays an ImageButton for the code that looks it up as one (Login's options button).
 */
public class WordImageButton extends AppCompatImageButton {

    private final ButtonWord word;

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        word = new ButtonWord(this, attrs, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Widened to fit the word, but resolveSize still keeps it within the parent's width spec;
        // the measured height is kept.
        setMeasuredDimension(resolveSize(Math.max(word.width(this), getMeasuredWidth()), widthMeasureSpec), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super so the word lies over the image.
        word.draw(this, canvas);
    }
}
