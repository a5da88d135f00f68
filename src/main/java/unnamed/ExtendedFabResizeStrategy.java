/*
 * Drives the animated switch of an ExtendedFloatingActionButton between its extended and collapsed
 * size. The extended flag picks the motion spec, the label fade direction and the final state,
 * while FabSizeSpec gives the target width, height and start and end padding. createAnimator fills
 * the builder's width, height, padding and label-opacity values with the current and target sizes.
 * onAnimationStart resizes the layout params and clears the shared AnimatorHolder; onAnimationEnd
 * cancels any animator already stored there and stores the new one. isNoOp lets the caller skip
 * the change when nothing would visibly move.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ExtendedFabResizeStrategy extends BehaviorCallback {

   public final ExtendedFloatingActionButton fab;
   public final boolean extended;
   public final FabSizeSpec spec;

   public ExtendedFabResizeStrategy(ExtendedFloatingActionButton button, AnimatorHolder animatorHolder, FabSizeSpec spec, boolean extended) {
      super(button, animatorHolder);
      this.fab = button;
      this.spec = spec;
      this.extended = extended;
   }

   @Override
   public final AnimatorSet createAnimator() {
      // A builder set on this instance wins; otherwise the one loaded from getMotionSpecId is
      // created on first use and cached in defaultBuilder, so later animations reuse it.
      AnimatorBuilder builder = this.builder;
      if (builder == null) {
         if (defaultBuilder == null) {
            defaultBuilder = AnimatorBuilder.createBuilder(this.context, this.getMotionSpecId());
         }

         builder = defaultBuilder;
      }

      View button = this.fab;
      FabSizeSpec size = this.spec;
      // Each property is optional in the motion spec. Only the first values holder of a present
      // property is changed, with the button's current measured value as start and the spec's
      // value as end. For example, with a current width of 56 and a spec width of 140, the width
      // runs from 56 to 140.
      if (builder.hasProperty("width")) {
         PropertyValuesHolder[] widthValues = builder.getPropertyValues("width");
         widthValues[0].setFloatValues(new float[]{(float)button.getWidth(), (float)size.getWidth()});
         builder.setPropertyValues("width", widthValues);
      }

      if (builder.hasProperty("height")) {
         PropertyValuesHolder[] heightValues = builder.getPropertyValues("height");
         heightValues[0].setFloatValues(new float[]{(float)button.getHeight(), (float)size.getHeight()});
         builder.setPropertyValues("height", heightValues);
      }

      if (builder.hasProperty("paddingStart")) {
         PropertyValuesHolder[] startValues = builder.getPropertyValues("paddingStart");
         startValues[0].setFloatValues(new float[]{(float)button.getPaddingStart(), (float)size.getStartPadding()});
         builder.setPropertyValues("paddingStart", startValues);
      }

      if (builder.hasProperty("paddingEnd")) {
         PropertyValuesHolder[] endValues = builder.getPropertyValues("paddingEnd");
         endValues[0].setFloatValues(new float[]{(float)button.getPaddingEnd(), (float)size.getEndPadding()});
         builder.setPropertyValues("paddingEnd", endValues);
      }

      // Expanding fades the label from 0 to 1, and collapsing fades it from 1 to 0.
      if (builder.hasProperty("labelOpacity")) {
         PropertyValuesHolder[] opacityValues = builder.getPropertyValues("labelOpacity");
         float startOpacity;
         if (this.extended) {
            startOpacity = 0.0F;
         } else {
            startOpacity = 1.0F;
         }

         float endOpacity;
         if (this.extended) {
            endOpacity = 1.0F;
         } else {
            endOpacity = 0.0F;
         }

         opacityValues[0].setFloatValues(new float[]{startOpacity, endOpacity});
         builder.setPropertyValues("labelOpacity", opacityValues);
      }

      return this.buildAnimatorSet(builder);
   }

   @Override
   public final int getMotionSpecId() {
      int specId;
      if (this.extended) {
         specId = AnimatorResources.mtrl_extended_fab_change_size_expand_motion_spec;
      } else {
         specId = AnimatorResources.mtrl_extended_fab_change_size_collapse_motion_spec;
      }

      return specId;
   }

   @Override
   public final boolean isNoOp() {
      ExtendedFloatingActionButton button = this.fab;
      // Nothing is animated when U already equals the requested state (onAnimationCancel and
      // onAnimationEnd both set U to extended), when the button has no icon, or when its text is
      // empty.
      return this.extended == button.U || button.getIcon() == null || TextUtils.isEmpty(button.getText());
   }

   @Override
   public final void onAnimationCancel() {
      ExtendedFloatingActionButton button = this.fab;
      boolean extended = this.extended;
      button.U = extended;
      // Without layout params, the state flag is updated but size, padding and layout are left as
      // they are.
      ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
      if (layoutParams == null) {
         return;
      } else {
         // On collapse the layout width and height in use just before the change are kept in b0
         // and c0, before they are overwritten with the spec size below.
         if (!extended) {
            button.b0 = layoutParams.width;
            button.c0 = layoutParams.height;
         }

         FabSizeSpec size = this.spec;
         layoutParams.width = size.getLayoutParams().width;
         layoutParams.height = size.getLayoutParams().height;
         if (extended) {
            button.l(button.a0);
         } else if (button.getText() != null && button.getText() != "") {
            button.l(ColorStateList.valueOf(0));
         }

         // Only start and end padding come from the spec; top and bottom padding are kept as they
         // are.
         button.setPaddingRelative(size.getStartPadding(), button.getPaddingTop(), size.getEndPadding(), button.getPaddingBottom());
         button.requestLayout();
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      AnimatorHolder animatorHolder = this.holder;
      // The holder keeps at most one animator, so a previous animator still stored there is
      // cancelled before this one replaces it.
      Animator previous = (Animator)animatorHolder.animator;
      if (previous != null) {
         previous.cancel();
      }

      animatorHolder.animator = animator;
      boolean extended = this.extended;
      ExtendedFloatingActionButton button = this.fab;
      button.U = extended;
      button.V = true;
      button.setHorizontallyScrolling(true);
   }

   @Override
   public final void onAnimationStart() {
      // The holder is cleared at the start and is filled again only in onAnimationEnd.
      this.holder.animator = null;
      ExtendedFloatingActionButton button = this.fab;
      button.V = false;
      button.setHorizontallyScrolling(false);
      ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
      if (layoutParams == null) {
         return;
      } else {
         FabSizeSpec size = this.spec;
         // The layout params jump to the spec's target size at the start, while the animated width
         // and height values run from the old size to the new one.
         layoutParams.width = size.getLayoutParams().width;
         layoutParams.height = size.getLayoutParams().height;
      }
   }
}
