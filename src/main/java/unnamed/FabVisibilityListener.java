/*
 * Follows one show or hide animation of a floating action button. On start, it marks the button's
 * state as animating and records the animator. On end, it clears that state, and only when the
 * animation was not cancelled does it set the final button state and notify the optional callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.VisibilityAwareImageButton;

/**
 * Tracks the hide animation of a floating action button and updates its state.
 */
public final class FabVisibilityListener extends AnimatorListenerAdapter {
      /**
       * Reset on each start, so a cancel from an earlier run does not suppress this run's end
       * handling.
       */
      public boolean cancelled;
      public final FabViewImpl behavior;
      public final boolean inMode;
      public final UserStore callback;

      public FabVisibilityListener(FabViewImpl behavior, boolean in, UserStore callback) {
        super();
        this.behavior = behavior;
        this.inMode = in;
        this.callback = callback;
      }

      @Override
      public final void onAnimationStart(Animator animation) {
          FabViewImpl impl = this.behavior;
        impl.view.a(0, this.inMode);
        // 1 marks an animation in progress; onAnimationEnd sets it back to 0.
        impl.animState = 1;
        impl.currentAnimator = animation;
        this.cancelled = false;
      }

      @Override
      public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
      }

      @Override
      public final void onAnimationEnd(Animator animation) {
          FabViewImpl impl = this.behavior;
          // The state is cleared even after a cancel, so the button never stays marked as
          // animating.
          impl.animState = 0;
          impl.currentAnimator = null;
        if (!this.cancelled) {
          VisibilityAwareImageButton button = impl.view;
          // The values 8 and 4 equal View.GONE and View.INVISIBLE; inMode chooses between them.
          button.a(this.inMode ? 8 : 4, this.inMode);
          UserStore listener = this.callback;
          if (listener != null) {
            ((StringUtils)listener.primary).onFabVisibilityChanged((FloatingActionButton)listener.secondary);
          }
        }

      }
    }
