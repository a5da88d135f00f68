/*
 * Abstract base for per-axis helpers of a RecyclerView layout. It declares the decorated start,
 * end and measurement getters, the padding, mode and total-space getters, and offsetChildren for
 * subclasses to implement; a static factory picks the subclass from an orientation int.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutOrientationHelper {
    /**
     * Start value of mLastTotalSpace when built from a layout manager; the host constructor starts
     * it at 0 instead.
     */
    private static final int INVALID_SIZE = Integer.MIN_VALUE;
    public int mLastTotalSpace;
    /**
     * Typed as Object so both constructors can reuse the field; code reading it, or mTmpRect, must
     * cast to what its constructor stored.
     */
    public final Object mLayoutManager;
    public final Object mTmpRect;

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getTransformedEndWithDecoration(View view);

    public abstract int getTransformedStartWithDecoration(View view);

    public abstract void offsetChildren(int amount);

    public LayoutOrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.mLastTotalSpace = INVALID_SIZE;
        this.mTmpRect = new Rect();
        this.mLayoutManager = layoutManager;
    }

    // Second use of the same fields: they hold the host and its state object instead
    public LayoutOrientationHelper(LayoutHost host) {
        this.mLastTotalSpace = 0;
        this.mTmpRect = new HostState();
        this.mLayoutManager = host;
    }

    /**
     * Orientation 0 and 1 each map to one concrete subclass bound to the layout manager; any other
     * value goes to ArgumentChecks.fail, and null is returned if that call comes back.
     */
    public static LayoutOrientationHelper createOrientationHelper(RecyclerView.LayoutManager layoutManager, int orientation) {
        switch (orientation) {
            case 0:
                return new androidx.recyclerview.widget.e(layoutManager);
            case 1:
                return new androidx.recyclerview.widget.f(layoutManager);
            default:
                ArgumentChecks.fail("invalid orientation");
                return null;
        }
    }
}
