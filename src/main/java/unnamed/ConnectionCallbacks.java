package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import ch.zenvovan.view.instandhaltung.PendenzenUebersicht;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetailHistorieResultat;

import java.util.ArrayList;

/**
 * Serves several roles. The type of target depends on how the object was built:
 * ContentInfo.Builder, Context, View, MenuPopupController or an activity. Each method casts
 * target, so calling a method meant for another role throws ClassCastException.
 */
public class ConnectionCallbacks implements ErrorCallback, MenuHoverCallback, ContentBuilder {

    public final int kind;
    public Object target;

    public ConnectionCallbacks(ClipData clip, int flags) {
        // Only setText reads kind, and it singles out kind 1.
        this.kind = 4;
        this.target = ContentInfoApi.newBuilder(clip, flags);
    }

    public static ConnectionCallbacks forContext(Context context) {
        ConnectionCallbacks builder = new ConnectionCallbacks();
        builder.target = context;
        return builder;
    }

    @Override
    public void cancelPendingActions(PopupPresenter menu, MenuItem item) {
        ((MenuPopupController) this.target).handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoApi.setLinkUri((android.view.ContentInfo.Builder) this.target, uri);
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(new ContentInfoWrapper(((android.view.ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void setFlags(int flags) {
        ContentInfoApi.setFlags((android.view.ContentInfo.Builder) this.target, flags);
    }

    public int getScreenSizeClass() {
        android.content.res.Configuration configuration = ((android.content.Context) this.target).getResources().getConfiguration();
        int widthDp = configuration.screenWidthDp;
        int heightDp = configuration.screenHeightDp;
        // Values are in dp. For example, 700x400 gives 5, 550x400 gives 4, 400x800 gives 3 and
        // 340x600 gives 2.
        if (configuration.smallestScreenWidthDp > 600 || widthDp > 600 || widthDp > 960 && heightDp > 720 || widthDp > 720 && heightDp > 960) {
            return 5;
        } else if (widthDp < 500 && (widthDp <= 640 || heightDp <= 480) && (widthDp <= 480 || heightDp <= 640)) {
            if (widthDp >= 360) {
                return 3;
            }
            return 2;
        } else {
            return 4;
        }
    }

    public int getActionBarHeight() {
        android.content.Context context = (android.content.Context) this.target;
        android.content.res.TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(null, StyleableAttrs.ActionBar, AttrIds.actionBarStyle, 0);
        int layoutDimension = typedArrayObtainStyledAttributes.getLayoutDimension(StyleableAttrs.ActionBar_height, 0);
        android.content.res.Resources resources = context.getResources();
        // Without embedded tabs, the height is capped at the stacked maximum.
        if (!context.getResources().getBoolean(BoolIds.abc_action_bar_embed_tabs)) {
            layoutDimension = Math.min(layoutDimension, resources.getDimensionPixelSize(DimenIds.abc_action_bar_stacked_max_height));
        }
        // The TypedArray is recycled only after its value has been read.
        typedArrayObtainStyledAttributes.recycle();
        return layoutDimension;
    }

    public void hideKeyboard() {
        android.view.View view = (android.view.View) this.target;
        // Does nothing when no view was given.
        if (view == null) {
            return;
        }
        android.content.Context context = view.getContext();
        ((android.view.inputmethod.InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void requestFocusAndShowKeyboard() {
        android.view.View view = (android.view.View) this.target;
        if (view == null) {
            return;
        }
        android.view.View viewFindFocus;
        // An editable view takes focus itself. Otherwise the focused view in the hierarchy is
        // used, falling back to the content root.
        if (view.isInEditMode() || view.onCheckIsTextEditor()) {
            view.requestFocus();
            viewFindFocus = view;
        } else {
            viewFindFocus = view.getRootView().findFocus();
        }
        if (viewFindFocus == null) {
            viewFindFocus = view.getRootView().findViewById(android.R.id.content);
        }
        // Showing the keyboard is posted, and only when that view's window has focus.
        if (viewFindFocus != null && viewFindFocus.hasWindowFocus()) {
            viewFindFocus.post(new ReloadRunnable(12, viewFindFocus));
        }
    }

    @Override
    public void scheduleTimedAction(PopupPresenter menu, ValueSource item) {
        MenuPopupController myPopupBuilder = (MenuPopupController) this.target;
        // Drops every pending hover action before a new one is scheduled.
        myPopupBuilder.handler.removeCallbacksAndMessages(null);
        ArrayList menuActionList = myPopupBuilder.shownMenus;
        int size = menuActionList.size();
        int foundIndex = -1;
        int j = 0;
        while (true) {
            if (j < size) {
                if (menu == ((ShownMenu) menuActionList.get(j)).menu) {
                    foundIndex = j;
                    break;
                }
                j++;
            } else {
                break;
            }
        }
        // A menu not found in shownMenus schedules nothing.
        if (foundIndex == -1) {
            return;
        }
        ShownMenu nextMenuItem = null;
        if (foundIndex + 1 < menuActionList.size()) {
            nextMenuItem = (ShownMenu) menuActionList.get(foundIndex + 1);
        }
        // Posted with menu as the token, so cancelPendingActions can remove it. It runs 200 ms
        // after now on the uptime clock.
        myPopupBuilder.handler.postAtTime(
            new HoverRunnable(this, nextMenuItem, item, menu),
            menu,
            android.os.SystemClock.uptimeMillis() + 200L
        );
    }

    @Override
    public void setText(String s) {
        // kind 1 targets an activity search. Every other kind assumes a PendenzenUebersicht with
        // two filterable pages.
        switch (this.kind) {
            case 1: {
                AnlageKnotenDetailHistorieResultat activity = (AnlageKnotenDetailHistorieResultat) this.target;
                activity.searchQuery = s;
                activity.applySearchQuery(s);
                return;
            }
            default: {
                PendenzenUebersicht view = (PendenzenUebersicht) this.target;
                Integer firstPage = 1;
                int requestCode = PendenzenUebersicht.REQUEST_CODE;
                FirstPageFragment fragment1 = (FirstPageFragment) view.getFragmentAt(view.getPageIndex(firstPage));
                // Pages whose fragment doesn't exist yet are skipped.
                if (fragment1 != null) {
                    fragment1.applyFilter(s, true);
                }
                SecondPageFragment fragment2 = (SecondPageFragment) view.getFragmentAt(view.getPageIndex(2));
                if (fragment2 != null) {
                    fragment2.applyFilter(s, true);
                }
                return;
            }
        }
    }

    @Override
    public void setExtras(Bundle extras) {
        ContentInfoApi.setExtras((android.view.ContentInfo.Builder) this.target, extras);
    }

    public ConnectionCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null; forContext sets it afterwards.
     */
    public ConnectionCallbacks() {
        this.kind = 0;
    }
}
