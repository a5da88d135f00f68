/*
 * Adapts a platform WindowInsetsAnimation to InsetsAnimationBase. The base gets 0, null and 0L,
 * and each overridden method forwards to the wrapped animation.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationWrapper extends InsetsAnimationBase {
  public final WindowInsetsAnimation animation;
  
  public InsetsAnimationWrapper(WindowInsetsAnimation animation) {
    super(0, null, 0L);
    this.animation = animation;
  }
  
  @Override
  public int getTypeMask() {
    return animation.getTypeMask();
  }
  
  @Override
  public float getInterpolatedFraction() {
    return animation.getInterpolatedFraction();
  }
  
  @Override
  public long getDuration() {
    // getDurationMillis, so the value is in milliseconds.
    return animation.getDurationMillis();
  }
  
  @Override
  public void setFraction(float fraction) {
    animation.setFraction(fraction);
  }
}
