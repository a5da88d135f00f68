/*
 * Picks an insets animation implementation by platform level: at API 30 and above it wraps a
 * platform insets animation, below that a base implementation keeps the same type mask,
 * interpolator and duration.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationControllerCompat {

    public InsetsAnimationImpl delegate;

    public AnimationControllerCompat(int types, Interpolator interpolator, long duration) {
        if (Build.VERSION.SDK_INT >= 30) {
            delegate = new InsetsAnimationImplApi30(PlatformApis.newInsetsAnimation(types, interpolator, duration));
        } else {
            delegate = new InsetsAnimationImplBase(types, interpolator, duration);
        }
    }

}
