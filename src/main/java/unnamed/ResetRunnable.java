/*
 * Deferred reset work chosen by kind: kind 0 clears a TintableView's tint list and re-applies its
 * drawable state; any other kind clears the data of a SearchView's listener, but only when that
 * listener is a DefaultSearchListener.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;

public final class ResetRunnable implements Runnable
{
	public final int kind;
	public final ViewGroup target;
	
	public ResetRunnable(final ViewGroup target, final int kind)
	{
		super();
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void run()
	{
		switch (kind)
		{
			case 0:
				final TintableView tintable = (TintableView) target;
				tintable.tintList = null;
				tintable.drawableStateChanged();
				break;
			default:
				final SearchViewListener listener = ((SearchView) target).P;
				if (listener instanceof DefaultSearchListener)
				{
					listener.changeData(null);
				}
		}
		return;
	}
}
