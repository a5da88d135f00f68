/*
 * Touch listener that never consumes an event; returning false lets the view's own touch handling
 * run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener
{
	public NoOpTouchListener()
	{
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent)
	{
		return false;
	}
}
