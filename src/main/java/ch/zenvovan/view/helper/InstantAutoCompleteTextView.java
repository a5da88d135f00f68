package ch.zenvovan.view.helper;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * An auto-complete text field that offers its suggestions at once: when it gets the focus or is
 * tapped, the whole list is shown, even before anything is typed.
 */
public class InstantAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public InstantAutoCompleteTextView(Context context) {
        super(context);
    }

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean enoughToFilter() {
        // Always true, so filtering and the drop-down also run with nothing typed; an empty field
        // lists every suggestion.
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) showSuggestions();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap on a field that already has the focus brings no focus change, so the list is
        // reopened here when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP && isFocused()) showSuggestions();
        return super.onTouchEvent(event);
    }

    private void showSuggestions() {
        // Without an adapter there is nothing to list, and the drop-down is only shown while the
        // window is visible.
        if (getAdapter() != null && getWindowVisibility() == VISIBLE) {
            // Filters with the current text, which may be empty, so the list is up to date before
            // it opens.
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
