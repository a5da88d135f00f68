/*
 * Cancellation callback for a fragment view animation. It stops the view's animation, ends the
 * container's transition for that view, and calls e() on the fragment. When v.H(2) returns true,
 * it also converts the operation to a string.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class FragmentAnimationCanceller implements CancellationSignal2 {
  public final View view;
  public final ViewGroup container;
  public final androidx.fragment.app.e fragment;
  public final androidx.fragment.app.f0 operation;

  public FragmentAnimationCanceller(
      View view, ViewGroup container, androidx.fragment.app.e fragment,
      androidx.fragment.app.f0 operation) {
    this.view = view;
    this.container = container;
    this.fragment = fragment;
    this.operation = operation;
  }

  @Override
  public final void onCancel() {
    view.clearAnimation();
    // endViewTransition lets the container finally detach the view if the view was kept only for
    // the transition.
    container.endViewTransition(view);
    fragment.e();
    if (androidx.fragment.app.v.H(2)) {
      // The resulting string is discarded.
      Objects.toString(operation);
    }
  }
}
