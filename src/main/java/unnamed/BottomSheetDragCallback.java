/*
 * Feeds a bottom sheet's drag events into the BottomSheetBehavior given at construction, reading
 * its fields and calling its methods. tryCaptureView decides whether a touch may grab the sheet,
 * the clamp methods limit where it may move, onViewPositionChanged passes each new top to A, and
 * onViewReleased turns release velocity and position into a state number handed to L(child, state,
 * true).
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends ParcelReader {
    public final BottomSheetBehavior behavior;

    public BottomSheetDragCallback(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        this.behavior.A(top);
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Only drag state 1 is acted on, and J(1) is called only while the behavior's K flag is
        // set.
        if (state == 1) {
            BottomSheetBehavior behavior = this.behavior;
            if (behavior.K) {
                behavior.J(1);
            }
        }

    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        // State 6 is kept whenever no branch below picks another value.
        int state = 6;
        BottomSheetBehavior behavior = this.behavior;
        // Upward flings (negative yvel) go to the last two branches: with b set they give 3,
        // otherwise 3 only when top is at or above E.
        if (!(yvel < 0.0F)) {
            if (behavior.I && behavior.K(releasedChild, yvel)) {
                // A mostly vertical fling faster than d gives 5 at once; otherwise top is compared
                // with the midpoint of D() and V, giving 5 past it and 3 or 6 before it.
                if (!(Math.abs(xvel) < Math.abs(yvel)) || !(yvel > behavior.d)) {
                    int top = releasedChild.getTop();
                    int offset = behavior.V;
                    if (top <= (behavior.D() + offset) / 2) {
                        if (behavior.b || Math.abs(releasedChild.getTop() - behavior.D()) < Math.abs(releasedChild.getTop() - behavior.E)) {
                            state = 3;
                        }
                    } else {
                        state = 5;
                    }
                } else {
                    state = 5;
                }
            } else if (yvel != 0.0F && !(Math.abs(xvel) > Math.abs(yvel))) {
                int top;
                if (behavior.b || Math.abs((top = releasedChild.getTop()) - behavior.E) >= Math.abs(top - behavior.G)) {
                    state = 4;
                }
            } else {
                // No fling, or a mostly horizontal one, so position alone decides. Example with b
                // false, E = 400, G = 800, top = 700: top is not under E and |700 - 400| = 300 >=
                // |700 - 800| = 100, so state 4.
                int top = releasedChild.getTop();
                if (behavior.b) {
                    if (Math.abs(top - behavior.D) < Math.abs(top - behavior.G)) {
                        state = 3;
                    } else {
                        state = 4;
                    }
                } else {
                    int halfOffset = behavior.E;
                    if (top < halfOffset) {
                        // Compares top's distance from 0 with its distance from G.
                        if (top < Math.abs(top - behavior.G)) {
                            state = 3;
                        }
                    } else if (Math.abs(top - halfOffset) >= Math.abs(top - behavior.G)) {
                        state = 4;
                    }
                }
            }
        } else if (!behavior.b) {
            int top = releasedChild.getTop();
            SystemClock.uptimeMillis();
            if (top <= behavior.E) {
                state = 3;
            }
        } else {
            state = 3;
        }

        behavior.L(releasedChild, state, true);
    }

    @Override
    public final int getDragRange() {
        int sheetConstant = BottomSheetBehavior.j0;
        BottomSheetBehavior behavior = this.behavior;
        if (behavior.I) {
            return behavior.V;
        }
        return behavior.G;
    }

    @Override
    public final int clampViewPositionVertical(int top, View child) {
        return ParcelReader.clamp(top, this.behavior.D(), getDragRange());
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View child) {
        // Returns the current left, so any horizontal move asked for is dropped.
        return child.getLeft();
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {
        BottomSheetBehavior behavior = this.behavior;
        int state = behavior.N;
        if (state != 1 && !behavior.f0) {
            // When N is 3 and the pointer is d0, a child referenced by Z that can still scroll up
            // keeps the gesture; otherwise the touch is captured only if W refers to this child.
            if (state == 3 && behavior.d0 == pointerId) {
                Reference reference = behavior.Z;
                View scrollingChild;
                if (reference != null) {
                    scrollingChild = (View) reference.get();
                } else {
                    scrollingChild = null;
                }
                if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                    return false;
                }
            }
            SystemClock.uptimeMillis();
            Reference reference = behavior.W;
            if (reference != null && reference.get() == child) {
                return true;
            }
        }

        return false;
    }
}
