/*
 * Draws and controls a fast-scroll bar on a RecyclerView. The constructor keeps the thumb and
 * track drawables, sizes the bars from their intrinsic widths, attaches the animator listeners and
 * hooks itself and a scroll listener into the view. c paints the vertical and horizontal bars from
 * cached geometry fields, only while animationState is non-zero and the view size matches the
 * cached one. setState toggles the thumb's pressed look and reschedules hideRunnable, while
 * startShowAnimation fades the bar in.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class FastScrollerDecoration extends androidx.recyclerview.widget.h
{

    public FastScrollerDecoration(RecyclerView recyclerview, StateListDrawable stateListDrawable, Drawable verticalTrack, StateListDrawable horizontalThumb, Drawable horizontalTrack, int i, int j, int k)
    {
        viewWidth = 0;
        viewHeight = 0;
        verticalVisible = false;
        horizontalVisible = false;
        state = 0;
        pendingState = 0;
        scrollOffsetBuffer = new int[2];
        thumbOffsetBuffer = new int[2];
        showHideAnimator = ValueAnimator.ofFloat(new float[] {
            0.0F, 1.0F
        });
        animationState = 0;
        hideRunnable = new DispatchRunnable(1, this);
        ScrollbarScrollListener scrollbarscrolllistener = new ScrollbarScrollListener(this);
        verticalThumb = stateListDrawable;
        this.verticalTrack = verticalTrack;
        this.horizontalThumb = horizontalThumb;
        this.horizontalTrack = horizontalTrack;
        // Each thickness is the larger of i and the drawable's intrinsic width, e.g. i = 8 with an
        // intrinsic width of 12 gives 12; the next three lines follow the same rule.
        scrollbarMinimumRange = Math.max(i, stateListDrawable.getIntrinsicWidth());
        scrollbarMinimumRange2 = Math.max(i, verticalTrack.getIntrinsicWidth());
        horizontalThumbMinWidth = Math.max(i, horizontalThumb.getIntrinsicWidth());
        horizontalThumbMinHeight = Math.max(i, horizontalTrack.getIntrinsicWidth());
        verticalThumbMinHeight = j;
        verticalThumbMinWidth = k;
        stateListDrawable.setAlpha(255);
        verticalTrack.setAlpha(255);
        showHideAnimator.addListener(new ExpandCollapseAnimatorListener(this));
        showHideAnimator.addUpdateListener(new ExpandOrFadeUpdateListener(1, this));
        if(recyclerView != recyclerview)
        {
            if(recyclerView != null)
            {
                
                {
                    RecyclerView recyclerview1 = recyclerView;
                    ArrayList arraylist = recyclerView.o;
                    androidx.recyclerview.widget.k m1 = recyclerview1.m;
                    if(m1 != null)
                        m1.c("Cannot remove item decoration during a scroll  or layout");
                    arraylist.remove(this);
                    if(arraylist.isEmpty())
                        recyclerview1.setWillNotDraw(recyclerview1.getOverScrollMode() == 2);
                    recyclerview1.O();
                    recyclerview1.requestLayout();
                    recyclerView.p.remove(this);
                    if(recyclerView.q == this)
                        recyclerView.q = null;
                    ArrayList arraylist1 = recyclerView.i0;
                    if(arraylist1 != null)
                        arraylist1.remove(scrollbarscrolllistener);
                    recyclerView.removeCallbacks(hideRunnable);
                }
            }
            recyclerView = recyclerview;
            recyclerview.g(this);
            recyclerView.p.add(this);
            recyclerView.h(scrollbarscrolllistener);
        }
    }

    // Converts a drag distance into a scroll offset, or 0 if the result would leave the scroll range.
    public static int computeScrollDelta(float f, float f1, int ai[], int i, int j, int k)
    {
        int l = ai[1] - ai[0];
        // With a zero span no ratio of drag to span can be formed, so the drag is dropped.
        if(l == 0)
            return 0;
        int i1 = i - k;
        // With ai = {0, 100}, f = 10, f1 = 30, i = 1000 and k = 200, i1 is 800 and j1 is 20 / 100
        // * 800 = 160; from j = 300 the target 460 lies in [0, 800) so 160 is returned, while from
        // j = 700 the target 860 is out of range and 0 is returned.
        int j1 = (int)((f1 - f) / (float)l * (float)i1);
        int k1 = j + j1;
        if(k1 >= i1 || k1 < 0)
            return 0;
        else
            return j1;
    }

    @Override
    public final void c(Canvas canvas, RecyclerView recyclerview)
    {
        // A size change only refreshes the cached size and resets through setState(0); this call
        // draws nothing.
        if(viewWidth != recyclerView.getWidth() || viewHeight != recyclerView.getHeight())
        {
            viewWidth = recyclerView.getWidth();
            viewHeight = recyclerView.getHeight();
            setState(0);
            return;
        }
        if(animationState != 0)
        {
            if(verticalVisible)
            {
                int i = viewWidth - scrollbarMinimumRange;
                // The thumb top comes from centring verticalThumbHeight on verticalThumbCenterY,
                // e.g. centre 400 and height 120 give 340.
                int j = verticalThumbCenterY - verticalThumbHeight / 2;
                verticalThumb.setBounds(0, 0, scrollbarMinimumRange, verticalThumbHeight);
                verticalTrack.setBounds(0, 0, scrollbarMinimumRange2, viewHeight);
                WeakHashMap weakhashmap = ViewTagStore.tags;
                // Layout direction 1 puts the bar on the left: the thumb is mirrored by
                // translating by scrollbarMinimumRange and scaling x by -1, and every translate
                // and scale is undone so later drawing sees the canvas unchanged.
                if(recyclerView.getLayoutDirection() == 1)
                {
                    verticalTrack.draw(canvas);
                    canvas.translate(scrollbarMinimumRange, j);
                    canvas.scale(-1F, 1.0F);
                    verticalThumb.draw(canvas);
                    canvas.scale(-1F, 1.0F);
                    canvas.translate(-scrollbarMinimumRange, -j);
                } else
                {
                    canvas.translate(i, 0.0F);
                    verticalTrack.draw(canvas);
                    canvas.translate(0.0F, j);
                    verticalThumb.draw(canvas);
                    canvas.translate(-i, -j);
                }
            }
            if(horizontalVisible)
            {
                int k = viewHeight - horizontalThumbMinWidth;
                // The thumb, horizontalThumbCenterX wide, is centred on horizontalThumbRight, so a
                // width of 100 and a centre of 300 give a left edge of 250.
                int l = horizontalThumbRight - horizontalThumbCenterX / 2;
                horizontalThumb.setBounds(0, 0, horizontalThumbCenterX, horizontalThumbMinWidth);
                horizontalTrack.setBounds(0, 0, viewWidth, horizontalThumbMinHeight);
                canvas.translate(0.0F, k);
                horizontalTrack.draw(canvas);
                canvas.translate(l, 0.0F);
                horizontalThumb.draw(canvas);
                canvas.translate(-l, -k);
            }
        }
    }

    /**
     * True for points in the bottom strip where c draws the horizontal thumb, within half of
     * horizontalThumbCenterX either side of horizontalThumbRight.
     */
    public final boolean isPointOnVerticalThumb(float f, float f1)
    {
        if(f1 >= (float)(viewHeight - horizontalThumbMinWidth))
        {
            int i = horizontalThumbCenterX;
            int j = horizontalThumbRight;
            int k = j - i / 2;
            if(f >= (float)k && f <= (float)(j + i / 2))
                return true;
        }
        return false;
    }

    /**
     * True for points on the side strip where c draws the vertical thumb, left in layout direction
     * 1 and right otherwise, and within verticalThumbHeight centred on verticalThumbCenterY.
     */
    public final boolean isPointOnHorizontalThumb(float f, float f1)
    {
        WeakHashMap weakhashmap = ViewTagStore.tags;
        if(recyclerView.getLayoutDirection() == 1)
        {
            if(!(f <= (float)scrollbarMinimumRange))
                return false;
        } else
        {
            if(!(f >= (float)(viewWidth - scrollbarMinimumRange)))
                return false;
        }
        int i = verticalThumbCenterY;
        int j = verticalThumbHeight / 2;
        return f1 >= (float)(i - j) && f1 <= (float)(i + j);
    }

    /**
     * Entering 2 sets the pressed look and cancels the pending hide; any non-zero state restarts
     * the show animation, while 0 only invalidates. Leaving 2 restores the normal look and hides
     * after 1200 ms, otherwise 1 hides after 1500 ms; removing callbacks before posting keeps a
     * single pending hide.
     */
    public final void setState(int i)
    {
        RecyclerView recyclerview = recyclerView;
        DispatchRunnable hiderunnable = hideRunnable;
        StateListDrawable statelistdrawable = verticalThumb;
        if(i == 2 && state != 2)
        {
            int ai[] = STATE_PRESSED_SET;
            statelistdrawable.setState(ai);
            recyclerview.removeCallbacks(hiderunnable);
        }
        if(i == 0)
        {
            recyclerview.invalidate();
        } else
        {
            startShowAnimation();
        }
        if(state == 2 && i != 2)
        {
            int ai1[] = STATE_NONE_SET;
            statelistdrawable.setState(ai1);
            recyclerview.removeCallbacks(hiderunnable);
            recyclerview.postDelayed(hiderunnable, 1200L);
        } else
        if(i == 1)
        {
            recyclerview.removeCallbacks(hiderunnable);
            recyclerview.postDelayed(hiderunnable, 1500L);
        }
        state = i;
    }

    public final void startShowAnimation()
    {
        int i = animationState;
        ValueAnimator valueanimator = showHideAnimator;
        // Only animationState 0 or 3 starts a fade-in, with 3 cancelling the running animation
        // first; other values leave the animator as it is.
        if(i != 0)
            if(i == 3)
                valueanimator.cancel();
            else
                return;
        animationState = 1;
        float af[] = new float[2];
        // Starting from the current animated value lets a cancelled fade continue toward 1 instead
        // of jumping.
        af[0] = ((Float)valueanimator.getAnimatedValue()).floatValue();
        af[1] = 1.0F;
        valueanimator.setFloatValues(af);
        valueanimator.setDuration(500L);
        valueanimator.setStartDelay(0L);
        valueanimator.start();
    }

    /**
     * Applied to verticalThumb while state is 2; the empty set below restores its normal look.
     */
    public static final int STATE_PRESSED_SET[] = {
        0x10100a7
    };
    public static final int STATE_NONE_SET[] = new int[0];
    public final StateListDrawable verticalThumb;
    public final Drawable verticalTrack;
    public final StateListDrawable horizontalThumb;
    public final Drawable horizontalTrack;
    /**
     * Vertical thumb width, and the width of the strip isPointOnHorizontalThumb tests.
     */
    public final int scrollbarMinimumRange;
    public final int scrollbarMinimumRange2;
    /**
     * Horizontal thumb height, and the height of the strip isPointOnVerticalThumb tests.
     */
    public final int horizontalThumbMinWidth;
    public final int horizontalThumbMinHeight;
    public final int verticalThumbMinHeight;
    public final int verticalThumbMinWidth;
    public int viewWidth;
    public int viewHeight;
    public boolean verticalVisible;
    public int verticalThumbCenterY;
    public int verticalThumbHeight;
    public boolean horizontalVisible;
    public int horizontalThumbCenterX;
    public int horizontalThumbRight;
    public float horizontalThumbWidth;
    public int state;
    public int pendingState;
    public final int scrollOffsetBuffer[];
    public final int thumbOffsetBuffer[];
    public final ValueAnimator showHideAnimator;
    /**
     * 0 makes c skip drawing; startShowAnimation sets 1, and cancels a running animation when it
     * finds 3.
     */
    public int animationState;
    public final DispatchRunnable hideRunnable;
    public RecyclerView recyclerView;
    public float touchSlop;
}
