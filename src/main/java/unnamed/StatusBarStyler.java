/*
 * Styles a window's system bars: content is drawn behind the bars, each bar is coloured from its
 * BarStyle, and bar appearance is then set through a helper chosen by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class StatusBarStyler extends PermissionCompat
{
	@Override
	public void apply(
	    final BarStyle statusBarStyle,
	    final BarStyle navigationBarStyle,
	    final Window window,
	    final View view,
	    final boolean statusBarForcedTransparent,
	    final boolean navigationBarForcedTransparent)
	{
		MathUtils.setDecorFitsWindow(window, false);
		// A forced-transparent flag picks the style's darkColor, otherwise its lightColor; the
		// navigation bar follows its own flag the same way.
		window.setStatusBarColor(statusBarForcedTransparent ? statusBarStyle.darkColor : statusBarStyle.lightColor);
		window.setNavigationBarColor(navigationBarForcedTransparent ? navigationBarStyle.darkColor : navigationBarStyle.lightColor);
		final ViewHandle viewHandle = new ViewHandle(view);
		final int sdk = Build.VERSION.SDK_INT;
		final SystemBarsHelper controller;
		// API 30 and up use the window's insets controller, 26 to 29 the Api26 helper, and older
		// SDKs the legacy helper; only the API 30 helper gets the window assigned after
		// construction.
		if (sdk >= 30)
		{
			final SystemBarsHelperApi30 api30 = new SystemBarsHelperApi30(window.getInsetsController(), viewHandle);
			controller = api30;
			api30.window = window;
		}
		else if (sdk >= 26)
		{
			controller = new SystemBarsHelperApi26(window, viewHandle);
		}
		else
		{
			controller = new SystemBarsHelperLegacy(window, viewHandle);
		}
		controller.setLightStatusBar(!statusBarForcedTransparent);
		controller.setSystemBarsHidden(!navigationBarForcedTransparent);
	}
}
