/*
 * Runs one piece of UI work on a target chosen by kind. Kinds 0, 2, 5 and 7 stop a screen's
 * swipe-refresh spinner, 1 shows a no-network toast, 3 starts a location data source, 4 scales a
 * view back to full size, 6 refreshes a document fragment, 8 syncs a drawer toggle, and any other
 * kind destroys a WebView. Each target is cast to the type its kind expects, so a mismatched pair
 * throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import ch.zenvovan.view.Login;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;
import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;

import com.esri.arcgisruntime.location.LocationDataSource;

public final class UiRunnable implements Runnable
{
	public final int kind;
	public final Object target;
	
	public UiRunnable(final int kind, final Object target)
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
				((AnlageKnotenDetailHistorieResultat) target).swipeRefresh.setRefreshing(false);
				break;
			case 1:
				final android.app.Activity activity = ((FragmentHolder) target).activity;
				// Duration 0 is Toast.LENGTH_SHORT.
				Toast.makeText(activity, activity.getString(R.string.keine_netzwerkverbindung), 0).show();
				break;
			case 2:
				((AufgabenUebersicht) target).swipeRefresh.setRefreshing(false);
				break;
			case 3:
				((LocationDataSource) target).onStart();
				break;
			case 4:
				final View view = (View) target;
				// read only so that the Login class is initialised
				final int initialValue = Login.initialValue;
				// The view returns to scale 1.0 on both axes over 100 ms, from whatever scale it
				// had.
				view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
				break;
			case 5:
				((PendenzenHistorieFragment) target).swipeRefresh.setRefreshing(false);
				break;
			case 6:
				((DokumentListFragment4) target).refreshDisplay();
				break;
			case 7:
				((ProzessbeschreibungUebersicht) target).swipeRefresh.setRefreshing(false);
				break;
			case 8:
				// Syncs the drawer toggle's arrow with the drawer's open state (the shrinker had
				// inlined ActionBarDrawerToggle.syncState here).
				((SlidemenuFragmentDrawer) target).drawerToggle.syncState();
				break;
			// Every kind outside 0 to 8 lands here, so its target must be a WebView.
			default:
				((WebView) target).destroy();
		}
		return;
	}
}
