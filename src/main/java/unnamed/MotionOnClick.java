/*
 * A click listener that drives a MotionLayout transition. The constructor reads targetId and
 * clickAction from the XML attributes of an OnClick element. applyTo attaches the listener to the
 * target view, or to the layout itself when targetId is -1, depending on the current state.
 * removeFrom detaches it. onClick uses the clickAction bits to pick a direction and either calls q
 * or sets the progress directly.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionOnClick implements View.OnClickListener {
    public int clickAction;
    public final TransitionData transition;
    public int targetId;

    public MotionOnClick(Context context, TransitionData transitionData, XmlResourceParser xmlPullParser) {
        // -1 means no target view, so the layout itself is used.
        this.targetId = -1;
        // The default 17 sets bits 1 and 16, one flag for each direction, so onClick chooses the
        // direction from the state and progress.
        this.clickAction = 17;
        this.transition = transitionData;
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), Styleables.OnClick);
        int indexCount = attributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = attributes.getIndex(i);
            if (index == Styleables.OnClick_targetId) {
                this.targetId = attributes.getResourceId(index, this.targetId);
            } else if (index == Styleables.OnClick_clickAction) {
                this.clickAction = attributes.getInt(index, this.clickAction);
            }
        }
        // A TypedArray must be recycled after its values are read.
        attributes.recycle();
    }

    public final void applyTo(MotionLayout motionLayout, int currentState, TransitionData transitionData) {
        View view;
        int id = this.targetId;
        if (id == -1) {
            view = motionLayout;
        } else {
            view = motionLayout.findViewById(id);
        }
        if (view == null) {
            Log.e("MotionScene", "OnClick could not find id " + this.targetId);
            return;
        }
        int start = transitionData.constraintSetStart;
        int end = transitionData.constraintSetEnd;
        // A transition without a start state always gets the listener, whatever the current state
        // is.
        if (start == -1) {
            view.setOnClickListener(this);
            return;
        }
        int action = this.clickAction;
        // The listener is attached only in a state where a flagged action can act: bits 1 or 256
        // need the start state, and bits 16 or 4096 need the end state. With 17 at the end state,
        // bit 16 matches.
        if ((((action & 1) != 0) & (currentState == start))
                | (((action & 1) != 0) & (currentState == start))
                | (((action & 256) != 0) & (currentState == start))
                | (((action & 16) != 0) & (currentState == end))
                | (((action & 4096) != 0) & (currentState == end))) {
            view.setOnClickListener(this);
        }
    }

    public final void removeFrom(MotionLayout motionLayout) {
        int id = this.targetId;
        // A -1 target returns early here, so a listener set on the layout itself by applyTo stays
        // in place.
        if (id == -1) {
            return;
        }
        View view = motionLayout.findViewById(id);
        if (view == null) {
            Log.e("MotionScene", " (*)  could not find id " + this.targetId);
        } else {
            view.setOnClickListener(null);
        }
    }

    @Override
    public final void onClick(View view) {
        MotionScene motionScene = this.transition.parent;
        MotionLayout motionLayout = motionScene.layout;
        // Clicks do nothing unless the layout's B field is true.
        if (motionLayout.B) {
            TransitionData transitionData = this.transition;
            // A transition without a start state is rebuilt from the current position: a copy gets
            // the current state as its start and keeps the same end.
            if (transitionData.constraintSetStart == -1) {
                int currentState = motionLayout.getCurrentState();
                // With no current state, D is called with the end state and no copy is made.
                if (currentState == -1) {
                    motionLayout.D(transitionData.constraintSetEnd);
                    return;
                }
                TransitionData copy = new TransitionData(motionScene, transitionData);
                copy.constraintSetStart = currentState;
                copy.constraintSetEnd = this.transition.constraintSetEnd;
                motionLayout.setTransition(copy);
                motionLayout.q(1.0f);
                motionLayout.x0 = null;
                return;
            }
            TransitionData current = motionScene.currentTransition;
            TransitionData target = this.transition;
            int animateToEnd = this.clickAction & 1;
            // Bits 1 and 256 move towards the end state, bits 16 and 4096 towards the start state
            boolean forward = (animateToEnd != 0) | ((this.clickAction & 256) != 0);
            boolean backward = ((this.clickAction & 16) != 0) | ((this.clickAction & 4096) != 0);
            // With both directions flagged, as with the default 17, the layout goes back when it
            // is at the end state or its progress is past 0.5, and forward otherwise. At progress
            // 0.3 and not at the end, it goes forward.
            if (forward && backward) {
                if (current != target) {
                    motionLayout.setTransition(target);
                }
                if ((motionLayout.getCurrentState() != motionLayout.getEndState()) && !(motionLayout.getProgress() > 0.5f)) {
                    backward = false;
                } else {
                    forward = false;
                }
            }
            // A click for a transition other than the current one is ignored if the value in x is
            // neither its start nor its end. For a start-less transition, it is ignored when x
            // already equals the end.
            if (target != current) {
                int end = target.constraintSetEnd;
                int start = target.constraintSetStart;
                int state = motionLayout.x;
                if (start == -1 ? state == end : (state != start) && (state != end)) {
                    return;
                }
            }
            // The bits are checked in the order 1, 16, 256, 4096, and only the first that matches
            // the chosen direction acts. Bits 256 and 4096 set progress directly instead of
            // calling q.
            if (forward && animateToEnd != 0) {
                motionLayout.setTransition(target);
                motionLayout.q(1.0f);
                motionLayout.x0 = null;
                return;
            }
            if (backward && (this.clickAction & 16) != 0) {
                motionLayout.setTransition(target);
                motionLayout.q(0.0f);
                return;
            }
            if (forward && (this.clickAction & 256) != 0) {
                motionLayout.setTransition(target);
                motionLayout.setProgress(1.0f);
            } else if (backward && (this.clickAction & 4096) != 0) {
                motionLayout.setTransition(target);
                motionLayout.setProgress(0.0f);
            }
        }
    }
}
