/*
 * Handles a background task's result, which is an NFC tag string. It normalizes the tag and
 * records the scan time on the shared SambesiMobile object. It then starts one of two activities
 * from the overview activity, passing the normalized tag as the "NfcTag" extra.
 */
package unnamed;

import android.content.Intent;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;
import ch.zenvovan.view.instandhaltung.DiensteUebersicht;

import java.sql.Timestamp;

public final class NfcTagLookupTask extends TaskBase
{

	public final ModulUebersicht overview;

	public NfcTagLookupTask(ModulUebersicht overview)
	{
		this.overview = overview;
	}

	@Override
	public final void onPostExecute(String o)
	{
		String tag = (String) o;
		String sag = Interpolator2.normalize(tag);

		// The Timestamp is built from the current time in milliseconds, so getTime returns that
		// same value.
		Timestamp time = new Timestamp(System.currentTimeMillis());
		overview.sambesiApp.nfcTagScanTime = time.getTime();
		SambesiMobile appl = overview.sambesiApp;

		Intent intent;
		// AufgabenUebersichtNfc opens when isDiensteEnabled is false or a Dienst id is already
		// selected. DiensteUebersicht opens only when Dienste are enabled and none is selected.
		if (!appl.isDiensteEnabled || appl.hasSelectedDienstId())
		{
			intent = new Intent(overview, AufgabenUebersichtNfc.class);
		}
		else
		{
			intent = new Intent(overview, DiensteUebersicht.class);
		}
		intent.putExtra("NfcTag", sag);
		overview.startActivity(intent);
	}

}
