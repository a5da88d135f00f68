/*
 * Click listener that passes every click to the handler given at construction by calling its
 * dispatch method, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements android.view.View.OnClickListener
{
	public final ActionModeHandle handler;

	public ClickForwarder(ActionModeHandle handler)
	{
		this.handler = handler;
	}

	@Override
	public final void onClick(View v)
	{
		handler.dispatch();
	}
}
