/*
 * After each layout pass, decides from the navigation view's on-screen position which edges get an
 * inset foreground: top at screen y 0, left or right when flush with a screen side, bottom when it
 * ends at the screen bottom under a navigation bar color that is not fully transparent. Each edge
 * is also gated by one of the view's own flags, the side flags swapped in right-to-left layouts.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.google.android.material.navigation.NavigationView;

public final class NavigationInsetsListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NavigationView navigationView;
    public NavigationInsetsListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }
    @Override
    public final void onGlobalLayout() {
        NavigationView navigationView = this.navigationView;
        int[] location = navigationView.k;
        navigationView.getLocationOnScreen(location);
        boolean isTop = location[1] == 0;
        NavigationPresenter presenter = navigationView.i;
        if (presenter.behindStatusBar != isTop) {
            presenter.behindStatusBar = isTop;
            // Padding is recomputed only when the state flips: zero when the header has children
            // or the view is not at the top, otherwise defaultTopPadding.
            int topPadding = (presenter.headerLayout.getChildCount() > 0 || !presenter.behindStatusBar) ? 0 : presenter.defaultTopPadding;
            View view = presenter.contentView;
            view.setPadding(0, topPadding, 0, view.getPaddingBottom());
        }
        navigationView.setDrawTopInsetForeground(isTop && navigationView.n);
        final boolean isRtl = navigationView.getLayoutDirection() == 1;
        // Also true when the view lies fully off-screen to the left, e.g. width 300 at x -300.
        boolean isLeft = location[0] == 0 || navigationView.getWidth() + location[0] == 0;
        boolean shouldDrawLeft = isRtl ? navigationView.q : navigationView.p;
        navigationView.setDrawLeftInsetForeground(isLeft && shouldDrawLeft);
        Context storedContext = navigationView.getContext();
        
        // Unwrap the context chain to find the hosting activity
        Activity activity;
        Context context = storedContext;
        while (true) {
            if (context instanceof ContextWrapper == false) {
                activity = null;
                break;
            } else if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        // Without an Activity in the context chain, the bottom and right foregrounds are left as
        // they were.
        if (activity != null) {
            WindowManager windowManager = (WindowManager) activity.getSystemService("window");

            Rect bounds;
            // From API 30 the window metrics give the bounds; older versions build a rect from the
            // display's real size anchored at 0,0.
            if (Build.VERSION.SDK_INT >= 30) {
                bounds = windowManager.getCurrentWindowMetrics().getBounds();
            } else {
                Display display = windowManager.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                bounds = new Rect();
                bounds.right = point.x;
                bounds.bottom = point.y;
            }
            int bottomDiff = bounds.height() - navigationView.getHeight();
            // E.g. a 2000 px tall screen and an 1800 px view: the bottom edge touches when y is
            // 200.
            boolean isBoundsViolated = (bottomDiff == location[1]);
            boolean isOpaque = Color.alpha(activity.getWindow().getNavigationBarColor() ) != 0;
            navigationView.setDrawBottomInsetForeground(isBoundsViolated && isOpaque && navigationView.o);
            int widthDiff = bounds.width() - navigationView.getWidth();
            // Right counts at x equal to the screen width or to width minus view width, e.g. 780
            // for a 1080 px screen and a 300 px view.
            boolean drawRight = (bounds.width() == location[0] || widthDiff == location[0]) && (isRtl ? navigationView.p : navigationView.q);
            navigationView.setDrawRightInsetForeground(drawRight);
        }
    }
}
