/*
 * Animates the tab indicator as a fade instead of a slide. In the first half of a swipe it stays
 * under the start tab and fades out; in the second half it sits under the end tab and fades in.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class FadeTabIndicatorAnimator extends com.google.android.material.tabs.TabIndicatorInterpolator {
  @Override
  public final void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
    View title = fraction < 0.5F ? startTitle : endTitle;
    RectF indicatorRect = com.google.android.material.tabs.TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, title);
    // Alpha maps fraction 0 to 1, 0.25 to 0.5 and 0.5 to 0, then climbs back so that 0.75 gives
    // 0.5 and 1 gives 1.
    float alpha = fraction < 0.5F ? AnimationUtils.lerp(1F, 0F, 0F, 0.5F, fraction) : AnimationUtils.lerp(0F, 1F, 0.5F, 1F, fraction);
    // Only the horizontal extent comes from the chosen tab; the indicator's existing top and
    // bottom are kept.
    indicator.setBounds((int) indicatorRect.left, indicator.getBounds().top, (int) indicatorRect.right, indicator.getBounds().bottom);
    indicator.setAlpha((int) (alpha * 255F));
  }
}
