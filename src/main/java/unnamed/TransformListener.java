/*
 * Animator listener that keeps a view's transform consistent through a transform animation. On
 * pause it tags the view with the path's current matrix and puts back the stored property values.
 * On resume it resets those properties to identity. On end it either keeps the end matrix as a tag
 * or clears the tags; then, in every case, it clears the animation matrix and reapplies the stored
 * values. A cancel only sets a flag, which makes the end handler leave the tags alone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Matrix;
import android.view.View;

import androidx.transition.ChangeTransform;

import java.util.WeakHashMap;

public final class TransformListener extends AnimatorListenerAdapter {
    public final View view;
    public final TransformValues transforms;
    public final AnimatedPath path;
    public final Matrix endMatrix;
    /**
     * Both this and keepEndMatrix must be true for onAnimationEnd to store endMatrix; if either is
     * false, the tags are cleared instead.
     */
    public final boolean applyEndTransform;
    public final boolean keepEndMatrix;
    /**
     * Set only by onAnimationCancel, read only in onAnimationEnd, and never reset.
     */
    public boolean canceled;
    /**
     * Scratch matrix reused for every tag value; the view tag holds this same object, so a later
     * pause or end overwrites what an earlier call stored.
     */
    public final Matrix tempMatrix;

    public TransformListener(View view, TransformValues transforms, AnimatedPath path, Matrix endMatrix, boolean applyEndTransform, boolean keepEndMatrix) {
        this.tempMatrix = new Matrix();
        this.applyEndTransform = applyEndTransform;
        this.keepEndMatrix = keepEndMatrix;
        this.view = view;
        this.transforms = transforms;
        this.path = path;
        this.endMatrix = endMatrix;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animator) {
        // Only the flag is set here; the end callback that follows does the cleanup.
        this.canceled = true;
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        View view = this.view;
        TransformValues transforms = this.transforms;
        // After a cancel both branches are skipped, so existing tags stay as they were and only
        // the shared restore below runs.
        if(!this.canceled) {
            if(this.applyEndTransform && this.keepEndMatrix) {
                Matrix matrix = this.tempMatrix;
                // Copies endMatrix instead of tagging it directly, so the tag keeps the end
                // transform even if endMatrix changes later.
                matrix.set(this.endMatrix);
                view.setTag(TransitionIds.transition_transform, matrix);
                float translationX = transforms.translationX;
                float translationY = transforms.translationY;
                float translationZ = transforms.translationZ;
                float scaleX = transforms.scaleX;
                float scaleY = transforms.scaleY;
                float rotationX = transforms.rotationX;
                float rotationY = transforms.rotationY;
                float rotation = transforms.rotation;
                String[] properties = ChangeTransform.G;
                // Applies the stored values in this branch; the same values are applied again
                // below for every ending.
                view.setTranslationX(translationX);
                view.setTranslationY(translationY);
                WeakHashMap animatorMap = ViewPropertyRegistry.animatorMap;
                ViewPropertyHelper.setTranslationZ(view, translationZ);
                view.setScaleX(scaleX);
                view.setScaleY(scaleY);
                view.setRotationX(rotationX);
                view.setRotationY(rotationY);
                view.setRotation(rotation);
            }
            else {
                // Without both flags, both the transform tag and the parent matrix tag are
                // removed.
                view.setTag(TransitionIds.transition_transform, null);
                view.setTag(TransitionIds.parent_matrix, null);
            }
        }
        // Passes null as the animation matrix, then reapplies the stored translation, scale and
        // rotation whether or not the animation was cancelled.
        TransitionHelper.INSTANCE.setAnimationMatrix(view, null);
        float translationX = transforms.translationX;
        float translationY = transforms.translationY;
        float translationZ = transforms.translationZ;
        float scaleX = transforms.scaleX;
        float scaleY = transforms.scaleY;
        float rotationX = transforms.rotationX;
        float rotationY = transforms.rotationY;
        float rotation = transforms.rotation;
        String[] properties = ChangeTransform.G;
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        WeakHashMap animatorMap = ViewPropertyRegistry.animatorMap;
        ViewPropertyHelper.setTranslationZ(view, translationZ);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        view.setRotationX(rotationX);
        view.setRotationY(rotationY);
        view.setRotation(rotation);
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationPause(Animator animator) {
        // Copies the path's matrix into tempMatrix and tags the view with it, then sets the view's
        // plain properties to the stored values while paused.
        Matrix pathMatrix = this.path.matrix;
        Matrix matrix = this.tempMatrix;
        matrix.set(pathMatrix);
        View view = this.view;
        view.setTag(TransitionIds.transition_transform, matrix);
        TransformValues transforms = this.transforms;
        float translationX = transforms.translationX;
        float translationY = transforms.translationY;
        float translationZ = transforms.translationZ;
        float scaleX = transforms.scaleX;
        float scaleY = transforms.scaleY;
        float rotationX = transforms.rotationX;
        float rotationY = transforms.rotationY;
        float rotation = transforms.rotation;
        String[] properties = ChangeTransform.G;
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
        WeakHashMap animatorMap = ViewPropertyRegistry.animatorMap;
        ViewPropertyHelper.setTranslationZ(view, translationZ);
        view.setScaleX(scaleX);
        view.setScaleY(scaleY);
        view.setRotationX(rotationX);
        view.setRotationY(rotationY);
        view.setRotation(rotation);
    }

    @Override  // android.animation.AnimatorListenerAdapter
    public final void onAnimationResume(Animator animator) {
        String[] properties = ChangeTransform.G;
        View view = this.view;
        // Resume sets translation and rotation to zero and scale to one, undoing the values that
        // pause applied.
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        WeakHashMap animatorMap = ViewPropertyRegistry.animatorMap;
        ViewPropertyHelper.setTranslationZ(view, 0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setRotationX(0.0f);
        view.setRotationY(0.0f);
        view.setRotation(0.0f);
    }
}
