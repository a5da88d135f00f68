package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;

public final class GhostViewHolder extends FrameLayout {

  public static final int defaultTag = 0;

  /** Adds the ancestors of the view, outermost first, followed by the view itself. */
  public static void collectAncestors(View view, ArrayList<View> ancestors) {
    ViewParent p = view.getParent();
    if (p instanceof ViewGroup) {
      collectAncestors((View) p, ancestors);
    }
    ancestors.add(view);
  }

  public GhostViewHolder(Context context) {
    super(context);
  }

  /** Reference to the owning view group. */
  public ViewGroup ghostParent;

  /** Whether this holder is attached to its parent overlay. */
  public boolean attached;

  /**
   * Adding a child while detached throws an IllegalStateException.
   */
  @Override
  public final void onViewAdded(View view) {
    if (attached) {
      super.onViewAdded(view);
    } else {
      ExceptionThrower.throwIllegalState("This GhostViewHolder is detached!");
    }
  }

  @Override
  public final void onViewRemoved(View view) {
    ViewGroup ghostParent = this.ghostParent;
    super.onViewRemoved(view);
    // The count is checked after super.onViewRemoved(); when the last child is gone, the holder
    // removes itself from the overlay and clears the parent's tag.
    if ((this.getChildCount() == 1 && this.getChildAt(0) == view) || this.getChildCount() == 0) {
      ghostParent.setTag(TransitionIds.ghost_view_holder, null);
      ghostParent.getOverlay().remove(this);
      this.attached = false;
    }
  }
}
