/*
 * Holds a motion layout's start state, end state, progress and velocity so they can be applied
 * together in one call. As the constructor shows, NaN and -1 mark values that have not been set.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class PendingMotionUpdate {
    public float progress;
    public final MotionLayout layout;
    public float velocity;
    public int startState;
    public int endState;

    public PendingMotionUpdate(MotionLayout motionLayout) {
        this.layout = motionLayout;
        this.progress = Float.NaN;
        this.velocity = Float.NaN;
        this.startState = -1;
        this.endState = -1;
    }

    public final void apply() {
        // State changes are applied before progress. Each of the three state paths ends by putting
        // the layout into SETUP.
        boolean hasStates = this.startState != -1 || this.endState != -1;
        MotionLayout motionLayout = this.layout;
        int startState;
        if (hasStates) {
            startState = this.startState;
            if (startState == -1) {
                motionLayout.D(this.endState);
            } else {
                int endState = this.endState;
                if (endState == -1) {
                    motionLayout.setState(startState, -1, -1);
                } else {
                    motionLayout.setTransition(startState, endState);
                }
            }
            motionLayout.setState(MotionLayoutState.SETUP);
        }

        boolean noVelocity = Float.isNaN(this.velocity);
        float progress;
        float velocity;
        // Without a velocity, only progress is applied and nothing is reset, so a second apply()
        // repeats the same states and progress. With a velocity, all four fields return to unset
        // afterwards.
        if (noVelocity) {
            progress = this.progress;
            if (!Float.isNaN(progress)) {
                motionLayout.setProgress(progress);
            }
        } else {
            progress = this.progress;
            velocity = this.velocity;
            motionLayout.setProgress(progress, velocity);
            this.progress = Float.NaN;
            this.velocity = Float.NaN;
            this.startState = -1;
            this.endState = -1;
        }
    }
}
