/*
 * Animates one ViewMotion in real time by moving a progress value between 0 and 1 on each update()
 * call, by elapsed milliseconds times speed. Each step passes the progress, eased by the
 * interpolator if one is set, to motion.interpolate. While work remains, it asks the controller's
 * MotionLayout to redraw. The constructor adds the animator to the controller's animators list,
 * and on finishing it adds itself to the controller's removeList. reverse() makes later updates
 * count down from the current progress.
 */
package unnamed;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;

public final class MotionAnimator {
    /**
     * Progress, clamped to the range 0 to 1.
     */
    public float position;
    public final ViewActionHandler cache = new ViewActionHandler();
    public boolean reversing = false;
    public final Rect rect = new Rect();
    public boolean holdAtEnd;
    public final LocalBroadcastHelper controller;
    public final ViewMotion motion;
    /**
     * A value of -1 makes reverse() keep the forward speed.
     */
    public final int reverseDuration;
    /**
     * nanoTime of the last update. reverse() resets it, so the time before reversing is not
     * counted.
     */
    public long lastTime;
    public final Interpolator interpolator;
    public final int timeTagId;
    public final int clearTagId;
    /**
     * Progress per millisecond. For example, with a duration of 300, a 16 ms frame advances about
     * 0.053.
     */
    public float speed;

    public MotionAnimator(LocalBroadcastHelper controller, ViewMotion motion, int duration, int reverseDuration, int mode, Interpolator interpolator, int timeTagId, int clearTagId) {
        this.holdAtEnd = false;
        this.controller = controller;
        this.motion = motion;
        this.reverseDuration = reverseDuration;
        this.lastTime = System.nanoTime();
        // The list is created on first use and shared by every animator of this controller.
        if ((ArrayList)controller.animators == null) {
            controller.animators = new ArrayList<>();
        }

        ((ArrayList)controller.animators).add(this);
        this.interpolator = interpolator;
        this.timeTagId = timeTagId;
        this.clearTagId = clearTagId;
        // In mode 3, the animator stays registered after reaching the end going forward.
        if (mode == 3) {
            this.holdAtEnd = true;
        }

        float speed;
        if (duration == 0) {
            // A duration of 0 makes the first update jump straight to the end.
            speed = Float.MAX_VALUE;
        } else {
            speed = 1.0F / (float)duration;
        }

        this.speed = speed;
        // Applies the starting progress at once; the elapsed time since construction is close to
        // zero.
        this.update();
    }

    public final void update() {
        if (this.reversing) {
            long now = System.nanoTime();
            long elapsed = now - this.lastTime;
            this.lastTime = now;
            // Multiplying nanoseconds by 1e-6 gives milliseconds, the unit speed is measured in.
            this.position -= (float)((double)elapsed * 1.0E-6D) * this.speed;
            if (this.position < 0.0F) {
                this.position = 0.0F;
            }

            float current = this.position;
            float progress;
            if (this.interpolator != null) {
                progress = this.interpolator.getInterpolation(current);
            } else {
                progress = current;
            }

            // The returned flag keeps the redraws going even after progress has stopped at its
            // bound.
            boolean running = this.motion.interpolate(progress, now, this.cache, this.motion.view);
            // Reaching 0 always removes the animator, whatever holdAtEnd says.
            if (this.position <= 0.0F) {
                // A tag id of -1 means that tag is not set.
                if (this.timeTagId != -1) {
                    this.motion.view.setTag(this.timeTagId, Long.valueOf(System.nanoTime()));
                }

                if (this.clearTagId != -1) {
                    this.motion.view.setTag(this.clearTagId, (Object)null);
                }

                ((ArrayList)this.controller.removeList).add(this);
            }

            // Requests a redraw while progress remains or interpolate reports that it is still
            // running.
            if (this.position > 0.0F || running) {
                ((MotionLayout)this.controller.layout).invalidate();
            }

        } else {
            long now = System.nanoTime();
            long elapsed = now - this.lastTime;
            this.lastTime = now;
            float current = this.position;
            this.position = (float)((double)elapsed * 1.0E-6D) * this.speed + current;
            if (this.position >= 1.0F) {
                this.position = 1.0F;
            }

            current = this.position;
            float progress;
            if (this.interpolator != null) {
                progress = this.interpolator.getInterpolation(current);
            } else {
                progress = current;
            }

            boolean running = this.motion.interpolate(progress, now, this.cache, this.motion.view);
            if (this.position >= 1.0F) {
                if (this.timeTagId != -1) {
                    this.motion.view.setTag(this.timeTagId, Long.valueOf(System.nanoTime()));
                }

                if (this.clearTagId != -1) {
                    this.motion.view.setTag(this.clearTagId, (Object)null);
                }

                if (!this.holdAtEnd) {
                    ((ArrayList)this.controller.removeList).add(this);
                }
            }

            if (this.position < 1.0F || running) {
                ((MotionLayout)this.controller.layout).invalidate();
            }

        }
    }

    public final void reverse() {
        this.reversing = true;
        int reverseDuration = this.reverseDuration;
        // Position is left as it is, so a reverse halfway through plays back from the current
        // point.
        if (reverseDuration != -1) {
            float speed;
            if (reverseDuration == 0) {
                speed = Float.MAX_VALUE;
            } else {
                speed = 1.0F / (float) reverseDuration;
            }

            this.speed = speed;
        }

        ((MotionLayout)this.controller.layout).invalidate();
        this.lastTime = System.nanoTime();
    }
}
