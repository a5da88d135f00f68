package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

public final class ArgumentChecks implements ObjectConstructor, AnimatorUpdater {

  /**
   * Always throws and never returns, whatever the message.
   */
  public static void checkArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  // The GIS SDK's other names for the same throw.
  public static void throwIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void report(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void throwNullParameter(String message) {
    throw new NullPointerException(message);
  }

  @Override
  public void applyTranslationX(ValueAnimator valueAnimator, View view) {
    // The animated value must be a Float. Any other type throws ClassCastException at this cast.
    view.setTranslationX((Float) valueAnimator.getAnimatedValue());
  }

  @Override
  public Object construct() {
    return ConstructorConstructor.k();
  }
}
