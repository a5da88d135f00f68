/*
 * Snaps a RecyclerView so the child nearest the middle of the layout ends up centred. Once
 * attached, it is the view's fling listener and, through a scroll listener, a hook that calls
 * snapToTargetExistingView; that method picks the snap view with findSnapView, measures its offset
 * with calculateDistanceToFinalSnap and scrolls by it. Orientation helpers are cached per layout
 * manager and shared by these steps.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CenterSnapHelper extends FlingListener {
    public RecyclerView recyclerView;
    /**
     * Rebuilt by getHorizontalHelper whenever the layout manager changes; getVerticalHelper does
     * the same for verticalHelper.
     */
    public androidx.recyclerview.widget.e horizontalHelper;
    public androidx.recyclerview.widget.f verticalHelper;

    public final SnapScrollListener scrollListener = new SnapScrollListener(this);

    /**
     * Child centre minus container centre, each taken as a start plus half a size. Example: child
     * values 100 and 80 give 140, container values 0 and 400 give 200, so the result is -60 and
     * the snap scroll moves by -60.
     */
    public static int distanceToCenter(View targetView, LayoutOrientationHelper helper) {
        return (helper.getDecoratedMeasurementInOther(targetView) + (helper.getDecoratedEnd(targetView) / 2)) - (helper.getModeOrSize() + (helper.getMode() / 2));
    }

    public static View findCenterView(androidx.recyclerview.widget.k layoutManager, LayoutOrientationHelper helper) {
        int childCount = layoutManager.v();
        // An empty layout has no snap target, so callers get null and skip the snap.
        if (childCount == 0) {
            return null;
        }
        View closestChild = null;
        int center = helper.getModeOrSize() + (helper.getMode() / 2);
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.u(i);
            int childCenter = helper.getDecoratedMeasurementInOther(child) +
                    (helper.getDecoratedEnd(child) / 2);
            int diff = Math.abs(childCenter - center);

            // Strict comparison keeps the earliest child on ties, so two children equally far from
            // the centre resolve to the lower index.
            if (diff < absClosest) {
                absClosest = diff;
                closestChild = child;
            }
        }
        return closestChild;
    }

    public final void attachToRecyclerView(RecyclerView recyclerView) {
        RecyclerView recyclerView2 = this.recyclerView;
        // Re-attaching the same view does nothing; a different one first detaches the old view by
        // dropping the scroll listener and clearing its fling listener.
        if (recyclerView2 != recyclerView) {
            if (recyclerView2 != null) {
                ArrayList arrayList = recyclerView2.i0;
                if (arrayList != null) {
                    arrayList.remove(this.scrollListener);
                }
                this.recyclerView.setOnFlingListener(null);
            }
            this.recyclerView = recyclerView;
            if (recyclerView != null) {
                // Another fling listener already on the view leads to the illegal-state error, and
                // by then the field already points at the new view.
                if (recyclerView.getOnFlingListener() == null) {
                    this.recyclerView.h(this.scrollListener);
                    this.recyclerView.setOnFlingListener(this);
                    new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
                    // Snaps once right away so the first layout is centred without waiting for a
                    // scroll.
                    snapToTargetExistingView();
                    return;
                }
                ExceptionThrower.throwIllegalState("An instance of OnFlingListener already set.");
            }
        }
    }

    public final int[] calculateDistanceToFinalSnap(androidx.recyclerview.widget.k layoutManager, View targetView) {
        int[] outParams = new int[2];
        // Axis 0 is measured with the horizontal helper only when d() is true, axis 1 with the
        // vertical helper only when e() is true; other axes stay 0, so no scroll happens along
        // them.
        if (layoutManager.d()) {
            outParams[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager));
        } else {
            outParams[0] = 0;
        }

        if (layoutManager.e()) {
            outParams[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager));
        } else {
            outParams[1] = 0;
        }

        return outParams;
    }

    public View findSnapView(androidx.recyclerview.widget.k layoutManager) {
        // e() is checked before d(), so when both are true the vertical helper decides the snap
        // view.
        if (layoutManager.e()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        }
        if (layoutManager.d()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    public final LayoutOrientationHelper getHorizontalHelper(androidx.recyclerview.widget.k layoutManager) {
        if (this.horizontalHelper == null || this.horizontalHelper.layoutManager != layoutManager) {
            this.horizontalHelper = new androidx.recyclerview.widget.e(layoutManager);
        }
        return this.horizontalHelper;
    }

    public final LayoutOrientationHelper getVerticalHelper(androidx.recyclerview.widget.k layoutManager) {
        if (this.verticalHelper == null || this.verticalHelper.layoutManager != layoutManager) {
            this.verticalHelper = new androidx.recyclerview.widget.f(layoutManager);
        }
        return this.verticalHelper;
    }

    public final void snapToTargetExistingView() {
        androidx.recyclerview.widget.k layoutManager;
        int[] snapDistance;
        RecyclerView recyclerView = this.recyclerView;
        // Without an attached view or a layout manager there is nothing to snap.
        if (recyclerView == null || (layoutManager = recyclerView.getLayoutManager()) == null) {
            return;
        }

        View snapView = findSnapView(layoutManager);

        if (snapView == null) {
            return;
        }

        snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // Skips the scroll when the chosen view already sits exactly at the centre.
        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
            recyclerView.c0(snapDistance[0], snapDistance[1], false);
        }
    }
}
