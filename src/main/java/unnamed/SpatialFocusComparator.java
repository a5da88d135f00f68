/*
 * Orders r0 items by their rectangles, with reverse flipping only the horizontal comparisons. Each
 * compare passes one of two scratch Rects to each item's f() and then compares the edges of those
 * Rects. Because an instance reuses these Rects across calls, it must not serve two sorts at the
 * same time.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class SpatialFocusComparator implements Comparator
{
    public final Rect firstBounds;
    public final Rect secondBounds;
    public final boolean reverse;
    public final NoOpHandler layout;

    public SpatialFocusComparator(boolean reverse, NoOpHandler layout)
    {
        firstBounds = new Rect();
        secondBounds = new Rect();
        this.reverse = reverse;
        this.layout = layout;
    }

    // Orders by top, then leading edge (mirrored when reverse is set), then bottom, then trailing edge.
    @Override
    public int compare(Object first, Object second)
    {
        // Throws NullPointerException right here if layout is null.
        this.layout.getClass();

        r0 firstNode = (r0) first;
        Rect tempscreenRect1 = this.firstBounds;

        firstNode.f(tempscreenRect1);

        r0 secondNode = (r0) second;
        Rect tempscreenRect2 = this.secondBounds;

        secondNode.f(tempscreenRect2);

        if (tempscreenRect1.top < tempscreenRect2.top)
            return -1;
        if (tempscreenRect1.top > tempscreenRect2.top)
            return 1;

        // Example: equal tops with left 10 against left 20 returns -1 normally and 1 with reverse,
        // so with reverse the first item sorts after the second.
        if (tempscreenRect1.left < tempscreenRect2.left)
        {
            if (reverse) {
                return 1;
            } else {
                return -1;
            }
        }
        if (tempscreenRect1.left > tempscreenRect2.left)
        {
            if (reverse) {
                return -1;
            } else {
                return 1;
            }
        }
        if (tempscreenRect1.bottom < tempscreenRect2.bottom)
            return -1;
        if (tempscreenRect1.bottom > tempscreenRect2.bottom)
            return 1;
        if (tempscreenRect1.right < tempscreenRect2.right)
        {
            if (reverse) {
                return 1;
            } else {
                return -1;
            }
        }
        if (tempscreenRect1.right > tempscreenRect2.right)
            if (reverse) {
                return -1;
            } else {
                return 1;
            }
        // Zero results only when top, left, bottom and right all match.
        return 0;
    }
}
