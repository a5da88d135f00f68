/*
 * A runnable whose job depends on which constructor built it. Mode 0 unregisters activity
 * lifecycle callbacks from the application. Mode 1 starts move animations for a batch of pending
 * item moves. The payload and owner fields hold different types in each mode and are cast in run
 * to match.
 */
package unnamed;

import android.app.Application;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class DeferredTask implements Runnable {

    public final int mode;
    public final Object payload;
    public final Object owner;

    public DeferredTask(Application application, LifecycleTracker activityCallbacks) {
        mode = 0;
        this.payload = application;
        this.owner = activityCallbacks;
    }

    public DeferredTask(ListItemAnimator adapter, ArrayList arrayList) {
        mode = 1;
        this.owner = adapter;
        this.payload = arrayList;
    }

    @Override
    public final void run() {
        int selector = this.mode;
        Object ctx = this.payload;
        Object target = this.owner;
        switch (selector) {
            case 0:
                ((Application) ctx).unregisterActivityLifecycleCallbacks((LifecycleTracker) target);
                return;
            default:
                ListItemAnimator adapter = (ListItemAnimator) target;
                ArrayList moves = (ArrayList) ctx;
                int count = moves.size();
                for (int i = 0; i < count; i++) {
                    MoveInfo info = (MoveInfo) moves.get(i);
                    androidx.recyclerview.widget.o viewHolder = info.holder;
                    int fromX = info.fromX;
                    int fromY = info.fromY;
                    int toX = info.toX;
                    int toY = info.toY;
                    adapter.getClass();
                    View view = viewHolder.a;
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    // On an axis with a nonzero delta, the view's translation is animated to 0; an
                    // axis with a delta of 0 is left as it is.
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f);
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f);
                    }
                    ViewPropertyAnimator animator = view.animate();
                    // The holder is added to moveAnimations before the animation starts, and
                    // MoveAnimationListener receives the deltas, the view and the animator.
                    adapter.moveAnimations.add(viewHolder);
                    animator.setDuration(adapter.moveDuration).setListener(new MoveAnimationListener(
                        adapter, viewHolder, deltaX, view, deltaY, animator
                    )).start();
                }
                // Once all of its animations have started, the batch is emptied and removed from
                // the adapter's movesList.
                moves.clear();
                adapter.movesList.remove(moves);
                return;
        }
    }
}
