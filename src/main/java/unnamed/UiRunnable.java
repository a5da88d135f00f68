package unnamed;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import ch.zenvovan.view.Login;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;
import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;

import com.esri.arcgisruntime.location.LocationDataSource;

/**
 * Runs one UI action picked by kind; any kind outside 0 to 8 destroys a WebView.
 */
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
				final androidx.fragment.app.k fragment = ((FragmentHolder) target).fragment;
				// Length 0 is Toast.LENGTH_SHORT.
				Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(2131755926), 0).show();
				break;
			case 2:
				((AufgabenUebersicht) ((OwnerHolder) target).owner).swipeRefresh.setRefreshing(false);
				break;
			case 3:
				((LocationDataSource) target).onStart();
				break;
			case 4:
				final View view = (View) target;
				// read only so that the Login class is initialised
				final int initialValue = Login.initialValue;
				view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
				break;
			case 5:
				((PendenzenHistorieFragment) target).swipeRefresh.setRefreshing(false);
				break;
			case 6:
				((Refreshable) target).refresh();
				break;
			case 7:
				((ProzessbeschreibungUebersicht) target).swipeRefresh.setRefreshing(false);
				break;
			case 8:
				final DrawerToggleCompat toggle = ((SlidemenuFragmentDrawer) target).drawerToggle;
				final DrawerLayout drawerLayout = toggle.drawerLayout;
				// 8388611 is Gravity.START, so this checks the start drawer.
				final View drawer = drawerLayout.f(8388611);
				final boolean open = drawer != null && DrawerLayout.m(drawer);
				if (open)
				{
					toggle.setPosition(1.0f);
				}
				else
				{
					toggle.setPosition(0.0f);
				}
				final DrawerArrowIcon arrow = toggle.drawerArrow;
				final View startDrawer = drawerLayout.f(8388611);
				final int descriptionRes = (startDrawer != null && DrawerLayout.m(startDrawer)) ? toggle.closeDrawerRes : toggle.openDrawerRes;
				final ActionBarDelegate actionBar = toggle.actionBar;
				// The warning is logged once per toggle.
				if (!toggle.warned && !actionBar.isNavigationVisible())
				{
					Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
					toggle.warned = true;
				}
				actionBar.setNavigationIcon(arrow, descriptionRes);
				break;
			default:
				((WebView) target).destroy();
		}
		return;
	}
}
