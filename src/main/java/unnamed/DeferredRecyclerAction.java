/*
 * Runnable that defers one action on a list position. The constructor that was used sets the type
 * code, and run casts the stored target back and passes it the position.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DeferredRecyclerAction implements Runnable {
    public final int position;
    public final Object target;
    public final int type;

    public DeferredRecyclerAction(final int position, final RecyclerAdapterHost target) {
        this.type = 0;
        this.position = position;
        this.target = target;
    }

    public DeferredRecyclerAction(final RecyclerHost target, final int position) {
        this.type = 1;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        // Type 1, and any value other than 0, takes the default branch, which hands the position
        // to RecyclerHost.handlePosition.
        switch (type) {
            default:
                ((RecyclerHost)target).handlePosition(position);
                break;
            case 0:
                ((RecyclerView)target).d0(position);
                break;
        }
    }
}
