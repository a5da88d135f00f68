package ch.zenvovan.view.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating button whose art is missing: it shows its word (android:text) one part a line, grows
 * round to hold it, and stays a FloatingActionButton for the code that casts it to one.
 */
public class WordFloatingActionButton extends FloatingActionButton {

    private final ButtonWord word;

    public WordFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        word = new ButtonWord(this, attrs, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both sides get the larger of the word's width and the normal width, so the button stays
        // square, and thus round, while the word fits. The height spec is not consulted.
        int size = Math.max(word.width(this), getMeasuredWidth());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super so the word lies on top of the button's background.
        word.draw(this, canvas);
    }
}
