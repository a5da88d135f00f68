/*
 * A dialog button listener whose kind 0 only reads AnlagenUebersicht.INITIAL_MODULE into a local;
 * other kinds, and the dialog and button arguments, are ignored.
 */
package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.view.AnlagenUebersicht;

public final class DismissListener implements DialogInterface.OnClickListener
{
	public final int kind;
	
	public DismissListener(final int kind)
	{
		super();
		this.kind = kind;
	}
	
	private final void noop(final DialogInterface dialog, final int which)
	{
	}
	
	@Override
	public final void onClick(final DialogInterface paramDialog, final int paramInt)
	{
		switch (kind)
		{
			case 0:
				int mCurrentModuleIdToCreateTabsFor = AnlagenUebersicht.INITIAL_MODULE;
				break;
			default:
		}
	}
}
