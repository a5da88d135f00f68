/*
 * Writes a DatePickerDialog's chosen date into the owner's from-date button via DateFactory and
 * keeps the returned value as dateFromDisplay.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener
{
	public final UnfallUebersicht owner;
	
	public DatePickedListener(final UnfallUebersicht owner)
	{
		super();
		this.owner = owner;
	}
	
	@Override
	public final void onDateSet(final DatePicker view, final int year, final int month, final int dayOfMonth)
	{
		// DatePicker months run from 0, so month + 1 gives 1 for January.
		owner.dateFromDisplay = DateFactory.setDateButton(owner.dateFromButton, year, month + 1, dayOfMonth, owner.dateFromDisplay);
	}
}
