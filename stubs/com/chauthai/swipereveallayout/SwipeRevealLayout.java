// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), which is not served here: a row whose front view slides aside to reveal the view behind it.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds two children: the first is the view behind (revealed at the left edge), the last is the
 * front view. Opening slides the front view to the right by the width of the view behind;
 * closing slides it back. A horizontal drag moves it by hand unless drag is locked.
 */
public class SwipeRevealLayout extends ViewGroup {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    /** Told every time the state changes. */
    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    private static final long ANIMATION_MS = 200;

    private int state = STATE_CLOSE;
    private boolean dragLocked;
    private DragStateChangeListener dragStateChangeListener;
    private final int touchSlop;
    private float downX;
    private float downOffset;
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are not read here, so XML settings such as the drag edge or mode have no
     * effect in this stub, unlike the library, which reads them in its constructor.
     */
    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void open(boolean animation) {
        moveTo(revealWidth(), animation ? STATE_OPENING : STATE_OPEN, STATE_OPEN, animation);
    }

    public void close(boolean animation) {
        moveTo(0, animation ? STATE_CLOSING : STATE_CLOSE, STATE_CLOSE, animation);
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public boolean isClosed() {
        return state == STATE_CLOSE;
    }

    public void setLockDrag(boolean lock) {
        dragLocked = lock;
    }

    public boolean isDragLocked() {
        return dragLocked;
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    private View frontView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View behindView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int revealWidth() {
        View behind = behindView();
        return behind == null ? 0 : behind.getMeasuredWidth();
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (dragStateChangeListener != null) {
                dragStateChangeListener.onDragStateChanged(newState);
            }
        }
    }

    private void moveTo(float offset, int movingState, final int endState, boolean animation) {
        View front = frontView();
        if (front == null) {
            setState(endState);
            return;
        }
        front.animate().cancel();
        if (!animation || getWidth() == 0) {
            front.setTranslationX(offset);
            setState(endState);
            return;
        }
        setState(movingState);
        front.animate().translationX(offset).setDuration(ANIMATION_MS).withEndAction(() -> setState(endState)).start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View front = frontView();
        View behind = behindView();
        int width = 0;
        int height = 0;
        if (front != null) {
            measureChild(front, widthMeasureSpec, heightMeasureSpec);
            width = front.getMeasuredWidth();
            height = front.getMeasuredHeight();
        }
        if (behind != null) {
            // The view behind is as tall as the row, whatever height it asks for.
            int behindHeight = height > 0 ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) : heightMeasureSpec;
            measureChild(behind, widthMeasureSpec, behindHeight);
            width = Math.max(width, behind.getMeasuredWidth());
            height = Math.max(height, behind.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        View front = frontView();
        if (front != null && (state == STATE_OPEN || state == STATE_CLOSE)) {
            front.setTranslationX(state == STATE_OPEN ? revealWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (dragLocked || frontView() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View front = frontView();
        if (dragLocked || front == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    float offset = Math.max(0, Math.min(revealWidth(), downOffset + event.getX() - downX));
                    front.setTranslationX(offset);
                    setState(STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Released past half way: it opens, otherwise it falls back closed.
                    if (front.getTranslationX() > revealWidth() / 2f) {
                        open(true);
                    } else {
                        close(true);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startGesture(MotionEvent event) {
        View front = frontView();
        downX = event.getX();
        downOffset = front == null ? 0 : front.getTranslationX();
        dragging = false;
    }
}
