/*
 * Tracks one view's translation during a transition, moving it between a saved start translation
 * and fixed end values. The view's on-screen position is kept as a tag on tagView under
 * transition_position; moveToEndTranslation writes it, and the tag is cleared at construction and
 * when the transition ends without being cancelled. Cancellation from either the transition or the
 * animator snaps the view to its end translation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

public final class TranslationTransitionListener extends AnimatorListenerAdapter implements TransitionCallback
{
	public float startTranslationX;
	public float startTranslationY;
	public boolean canceled;
	public final View view;
	public final View tagView;
	public final float endTranslationX;
	public final float endTranslationY;
	public int[] location;
	
	public TranslationTransitionListener(final View view, final View tagView, final float endX, final float endY)
	{
		super();
		this.view = view;
		this.tagView = tagView;
		endTranslationX = endX;
		endTranslationY = endY;
		// A position array already tagged on tagView is taken over and the tag cleared;
		// moveToEndTranslation later reuses this array instead of allocating a new one.
		if (null != (location = (int[]) tagView.getTag(R.id.transition_position)))
		{
			tagView.setTag(R.id.transition_position, null);
		}
	}
	
	@Override
	public final void clearTagIfNotCanceled(final Transition transition)
	{
		if (!canceled)
		{
			tagView.setTag(R.id.transition_position, null);
		}
	}
	
	@Override
	public final void moveToEndTranslation()
	{
		if (location == null)
		{
			location = new int[2];
		}
		view.getLocationOnScreen(location);
		tagView.setTag(R.id.transition_position, location);
		// The start translation is saved before the end values are applied, so
		// restoreStartTranslation can put it back.
		startTranslationX = view.getTranslationX();
		startTranslationY = view.getTranslationY();
		view.setTranslationX(endTranslationX);
		view.setTranslationY(endTranslationY);
	}
	
	@Override
	public final void onTransitionPause(final Transition transition)
	{
	}
	
	@Override
	public final void onTransitionCancel(final Transition transition)
	{
		// After a cancel the view stays at its end translation and the position tag remains,
		// because clearTagIfNotCanceled then skips clearing it.
		canceled = true;
		view.setTranslationX(endTranslationX);
		view.setTranslationY(endTranslationY);
	}
	
	@Override
	public final void restoreStartTranslation()
	{
		view.setTranslationX(startTranslationX);
		view.setTranslationY(startTranslationY);
	}
	
	@Override
	public final void onTransitionEnd(final Transition transition)
	{
		clearTagIfNotCanceled(transition);
	}
	
	@Override
	public final void onAnimationCancel(final Animator animation)
	{
		canceled = true;
		view.setTranslationX(endTranslationX);
		view.setTranslationY(endTranslationY);
	}
	
	@Override
	public final void onAnimationEnd(final Animator animation, final boolean byCancel)
	{
		// When the end comes from a cancel, onAnimationCancel has already placed the view, so only
		// normal ends set the end translation here.
		if (!byCancel)
		{
			view.setTranslationX(endTranslationX);
			view.setTranslationY(endTranslationY);
		}
	}
	
	@Override
	public final void onAnimationEnd(final Animator animation)
	{
		onAnimationEnd(animation, false);
	}
}
