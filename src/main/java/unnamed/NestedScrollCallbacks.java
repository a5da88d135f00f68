package unnamed;

import android.view.View;

/**
 * Nested scroll callbacks. Unlike the platform ordering, onStopNestedScroll takes type before
 * target, so implementers must match this parameter order.
 */
public interface NestedScrollCallbacks {

    /**
     * React to a new nested scroll operation.
     *
     * @param target            The view that is attempting to scroll
     * @param directTargetChild The child view that either is or contains the target View
     * @param nestedScrollAxes  The axes of nested scrolling that this start involves.
     * @param type              The nested scroll type of this event.
     * @return True to listen to additional nestedScroll() events.
     */
    boolean onStartNestedScroll(View target, View directTargetChild, int nestedScrollAxes, int type);

    /**
     * Respond to a nested scroll operation getting the go-ahead to begin.
     *
     * @param target            The view that is attempting to scroll
     * @param directTargetChild The child view that either is or contains the target View
     * @param axes              The axes of nested scrolling that this start involves.
     * @param type              The nested scroll type of this event.
     */
    void onNestedScrollAccepted(View target, View directTargetChild, int axes, int type);

    /**
     * Respond to a nested scroll operation having ended.
     *
     * @param type          The nested scroll type of this event.
     * @param target        The view that is attempting to scroll
     */
    void onStopNestedScroll(int type, View target);

    /**
     * React to a nested scroll in progress.
     *
     * @param target        The view that is scrolling
     * @param dxConsumed    Horizontal scroll distance in pixels already consumed by the target
     * @param dyConsumed    Vertical scroll distance in pixels already consumed by the target
     * @param dxUnconsumed  Horizontal scroll distance in pixels not consumed by the target
     * @param dyUnconsumed  Vertical scroll distance in pixels not consumed by the target
     * @param type          The nested scroll type of this event.
     */
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    /**
     * React to a nested scroll in progress before the target view consumes a portion of the scroll distance.
     *
     * @param target        The view that is scrolling
     * @param dx            Horizontal scroll distance in pixels that the user has requested
     * @param dy            Vertical scroll distance in pixels that the user has requested
     * @param consumed      Output parameter. consumed[0] should be set to the part of dx
     *                      that was consumed; consumed[1] should be set to the part of dy
     *                      that was consumed.
     * @param type          The nested scroll type of this event.
     */
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);
}
