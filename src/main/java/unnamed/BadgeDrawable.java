/*
 * A progress drawable that draws a track, optional ticks and an indicator through a ShapeRenderer,
 * and eases the indicator's end position with a spring. The drawable level, from 0 to 10000, is
 * the target. onLevelChange starts the spring from the current endFraction, while
 * jumpToCurrentState and the disabled-animator path set endFraction directly. A repeating
 * one-second animator feeds an update listener and starts only when the state allows animation.
 * setVisible reads the system animator duration scale to decide whether springs run and how stiff
 * they are.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BadgeDrawable extends TransitionGroup {

    public static final LevelProperty SPRING_PROPERTY = new LevelProperty();

    public final ValueAnimator repeatAnimator;
    public final SpringForce springSettings;
    public float progress;
    public final SpringAnimation springAnimation;
    /**
     * This holds the shared indicator geometry: endFraction is the indicator end as a value from 0
     * to 1, and draw sets its phase and color before passing it to drawTicks.
     */
    public final IndicatorState springForce;
    /**
     * setVisible sets this when the system duration scale is 0; level changes then jump straight
     * to the new value instead of animating.
     */
    public boolean animatorsDisabled = false;
    public TimeInterpolator startInterpolator;
    public TimeInterpolator sizeInterpolator;
    public TimeInterpolator endInterpolator;
    public final ShapeRenderer drawingDelegate;
    public ValueAnimator startAnimator;

    public BadgeDrawable(Context context, BadgeState badgeState, ShapeRenderer drawingDelegate) {
        super(context, badgeState);
        this.drawingDelegate = drawingDelegate;
        IndicatorState springForce = new IndicatorState();
        this.springForce = springForce;
        springForce.determinate = true;
        SpringForce springForce2 = new SpringForce();
        this.springSettings = springForce2;
        springForce2.setDampingRatio(1.0f);
        springForce2.setStiffness(50.0f);
        SpringAnimation springAnimation = new SpringAnimation(this, SPRING_PROPERTY);
        this.springAnimation = springAnimation;
        springAnimation.spring = springForce2;
        ValueAnimator repeatAnimator = new ValueAnimator();
        this.repeatAnimator = repeatAnimator;
        repeatAnimator.setDuration(1000L);
        repeatAnimator.setFloatValues(0.0f, 1.0f);
        repeatAnimator.setRepeatCount(-1);
        repeatAnimator.addUpdateListener(new IndicatorUpdateListener(0, this, badgeState));
        // An animationSpeed of 0 leaves the repeating animator stopped; otherwise the repeat count
        // of -1 keeps it running until it is cancelled.
        if (badgeState.isAnimated(true) && badgeState.animationSpeed != 0) {
            repeatAnimator.start();
        }
        // The inherited animationFraction starts at full, and a redraw is requested only if it was
        // not already 1.
        if (this.animationFraction != 1.0f) {
            this.animationFraction = 1.0f;
            invalidateSelf();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        // Nothing is drawn when the bounds are empty, when the drawable is hidden, or when
        // getClipBounds reports an empty clip.
        if (!getBounds().isEmpty() && this.isVisible() && canvas.getClipBounds(this.clipBounds)) {
            canvas.save();
            Rect rectBounds = this.getBounds();
            float growFraction = this.getGrowFraction();
            boolean isRunningShow = this.showAnimator != null && this.showAnimator.isRunning();
            boolean isRunningHide = this.hideAnimator != null && this.hideAnimator.isRunning();
            ShapeRenderer drawingDelegate = this.drawingDelegate;
            drawingDelegate.owner.validate();
            drawingDelegate.drawFrame(canvas, rectBounds, growFraction, isRunningShow, isRunningHide);
            float springValue = this.getPhaseFraction();
            IndicatorState springForce = this.springForce;
            springForce.phaseFraction = springValue;
            Paint.Style style = Paint.Style.FILL;
            Paint paint = this.paint;
            paint.setStyle(style);
            paint.setAntiAlias(true);
            BadgeState owner = this.badgeState;
            springForce.color = owner.indicatorColors[0];
            // With ticks, the track is drawn only from the indicator end to 1; without ticks, the
            // whole track from 0 to 1 is drawn.
            if (owner.tickCount > 0) {
                int actualTicks = owner.tickCount;
                ShapeRenderer indicatorRendererDelegate = this.drawingDelegate;
                // Example for a non-linear renderer: with 10 ticks and endFraction 0.005, the
                // clamp gives 0.005 and 0.005 * 10 / 0.01 = 5 ticks; any endFraction of 0.01 or
                // more keeps all 10.
                if (!(indicatorRendererDelegate instanceof LinearShapeRenderer)) {
                    // scale the ticks down while the indicator is almost empty
                    actualTicks = (int) (ParcelReader.clamp(springForce.endFraction, 0.0f, 0.01f) * actualTicks / 0.01f);
                }
                float endFraction = springForce.endFraction;
                int baseColor = owner.trackColor;
                int alpha = this.totalAlpha;
                this.drawingDelegate.drawArc(canvas, paint, endFraction, 1.0f, baseColor, alpha, actualTicks);
            } else {
                ShapeRenderer indicatorRendererDelegate2 = this.drawingDelegate;
                indicatorRendererDelegate2.drawArc(canvas, paint, 0.0f, 1.0f, owner.trackColor, this.totalAlpha, 0);
            }
            int alpha2 = this.totalAlpha;
            ShapeRenderer indicatorRendererDelegate = this.drawingDelegate;
            indicatorRendererDelegate.drawTicks(canvas, paint, springForce, alpha2);
            // The indicator is drawn last, over the track and ticks, and restore then undoes the
            // save above.
            indicatorRendererDelegate.drawIndicator(owner.indicatorColors[0], this.totalAlpha, canvas, paint);
            canvas.restore();
        }
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.drawingDelegate.getPreferredHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.drawingDelegate.getPreferredWidth();
    }

    @Override
    public final void jumpToCurrentState() {
        this.springAnimation.skipToEnd();
        // Levels run from 0 to 10000, so level 2500 sets endFraction to 0.25 once the spring has
        // been stopped at its end.
        float levelFraction = ((float)this.getLevel()) / 10000.0f;
        this.springForce.endFraction = levelFraction;
        this.invalidateSelf();
    }

    @Override
    public final boolean onLevelChange(int level) {
        IndicatorState springForce;
        float value = 1.0f;
        // The amplitude is 1 only for levels from 1000 to 9000 inclusive: 500 or 9500 give 0, and
        // 5000 gives 1. It is applied only on the non-animated path.
        if (!(((float)level) >= 1000.0f) || ((float)level) > 9000.0f) {
            value = 0.0f;
        }
        float flevel = ((float)level);
        if(this.animatorsDisabled) {
            this.springAnimation.skipToEnd();
            float newProgress = flevel / 10000.0f;
            springForce = this.springForce;
            springForce.endFraction = newProgress;
            this.invalidateSelf();
            springForce.amplitudeFraction = value;
            this.invalidateSelf();
            return true;
        }
        springForce = this.springForce;
        // The spring works in level units, so it starts from endFraction scaled back up by 10000
        // and animates to the new level; for example, 0.4 becomes 4000.
        this.springAnimation.value = springForce.endFraction * 10000.0f;
        this.springAnimation.startValueIsSet = true;
        this.springAnimation.animateToFinalPosition(flevel);
        return true;
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart, boolean animate) {
        boolean transSuper = super.setVisible(visible, restart, animate);
        AnimatorDurationScale animationScaleHelper = this.durationScale;
        ContentResolver resolver = this.context.getContentResolver();
        float durationScale = AnimatorDurationScale.getSystemScale(resolver);
        // A scale of 0 turns animations off system-wide, so springs are bypassed. Otherwise
        // stiffness is 50 divided by the scale, so a scale of 2 gives 25 and a slower spring.
        if (durationScale == 0.0f) {
            this.animatorsDisabled = true;
            return transSuper;
        }
        this.animatorsDisabled = false;
        this.springSettings.setStiffness(50.0f / durationScale);
        return transSuper;
    }
}
