package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.LocaleList;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchDetail;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;
import ch.zenvovan.view.einstellungen.PasswortAendern;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht;
import ch.zenvovan.view.gis.GisUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;
import ch.zenvovan.view.pistenrettung.PistenkontrolleUebersicht;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;

import com.esri.arcgisruntime.mapping.GeoModel;
import com.google.android.material.search.SearchView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.yubico.yubikit.android.ui.OtpActivity;

import java.lang.ref.WeakReference;
import java.nio.MappedByteBuffer;

/**
 * Runs one of several unrelated jobs on target, chosen by type. Target must be an instance of the
 * class that case casts it to, or run throws ClassCastException.
 */
public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Object target;

    public CallbackRunnable(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            // On API 33 and later, this copies the stored locales into the platform locale service
            // once. It then enables the holder component so the copy is not repeated.
            case 0: {
                Context context = (Context) obj;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Any state other than enabled (1), including the default state, means the
                    // copy has not run yet.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListWrapper appLocales;
                        resolve:
                        {
                            if (sdkInt >= 33) {
                                // Ask the locale service of the first delegate that still has a context
                                IndexBasedIterator iterator = new ArraySetIterator(AppCompatDelegate.sActivityDelegates);
                                // Cleared references and delegates without a context are skipped.
                                // When the set runs out, no locale service is found and the result
                                // falls back to EMPTY.
                                while (true) {
                                    Object localeManager;
                                    if (iterator.hasNext()) {
                                        AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((AppCompatDelegateImpl) delegate).mContext;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService("locale");
                                    } else {
                                        localeManager = null;
                                    }
                                    // The first locale service found decides. Its application
                                    // locales are taken even when that list is empty.
                                    if (localeManager != null) {
                                        LocaleList locales = LocaleListHelper.getApplicationLocales(localeManager);
                                        appLocales = new LocaleListWrapper(new PlatformLocaleList(locales));
                                        break resolve;
                                    }
                                    break;
                                }
                                appLocales = LocaleListWrapper.EMPTY;
                            } else {
                                appLocales = AppCompatDelegate.sRequestedAppLocales;
                                if (appLocales == null) {
                                    appLocales = LocaleListWrapper.EMPTY;
                                }
                            }
                        }
                        // Stored locales are pushed only when the app has no locales of its own,
                        // so an existing choice is never overwritten.
                        if (appLocales.impl.localeList.isEmpty()) {
                            String storedLocales = StringUtils.readStoredLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleListHelper.setSystemLocales(systemService, LocaleTagConverter.toLocaleList(storedLocales));
                            }
                        }
                        // Enabled with DONT_KILL_APP (flag 1), which marks the copy as done. This
                        // happens even when nothing was copied.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every path, including below API 33, so the check counts as done either
                // way.
                AppCompatDelegate.sIsFrameworkSyncChecked = true;
                return;
            }
            // Cases 1 to 7 and 10 to 16 either toast a string resource on the activity reached
            // through target or switch a refresh spinner on or off.
            case 1:
                AufgabenDetail context2 = (AufgabenDetail) ((DownloadReceiver) obj).activity;
                Toast.makeText(context2, context2.getString(2131755926), 0).show();
                return;
            case 2:
                ((AufgabenUebersichtAnlageKnoten) ((SyncBroadcastReceiver) obj).target).swipeRefresh.setRefreshing(false);
                return;
            case 3:
                AufgabenUebersichtNfc context3 = (AufgabenUebersichtNfc) ((BroadcastHandler) obj).target;
                Toast.makeText(context3, context3.getString(2131755926), 0).show();
                return;
            case 4:
                ((BetriebsbuchDetail) obj).swipeRefresh.setRefreshing(true);
                return;
            case 5:
                ((BetriebsbuchUebersicht) obj).swipeRefresh.setRefreshing(false);
                return;
            case 6:
                EreignislisteUebersicht context4 = (EreignislisteUebersicht) ((SyncStatusReceiver) obj).activity;
                Toast.makeText(context4, context4.getString(2131755926), 0).show();
                return;
            case 7:
                ((ErsatzteileLagerUebersicht) obj).swipeRefresh.setRefreshing(true);
                return;
            case 8: {
                // Load the emoji font and report the result to the registered callback
                FontLoadTask task = (FontLoadTask) obj;
                // Returns before fetching when no callback is registered. The callback is read
                // under task.lock, the same lock used for every other callback read here.
                synchronized (task.lock) {
                    if (task.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo font = task.fetchFont();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (task.lock) {
                        }
                    }
                    // Any result code other than 0 fails the load, and the exception is caught
                    // below and passed to onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        int traceState = TraceHelper.state;
                        // Each beginSection here gets exactly one endSection on both the success
                        // path and the throw path, so the trace sections stay balanced.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context fontContext = task.context;
                        FontInfo[] fonts = {font};
                        Typeface typeface = TypefaceCompatHolder.impl.createFromFontInfo(fontContext, fonts, 0);
                        MappedByteBuffer buffer = BufferUtils.mapFile(task.context, font.uri);
                        // Both the typeface and the mapped buffer are needed, so either one being
                        // null fails the load.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, BufferUtils.readMetadata(buffer));
                        } catch (Throwable t) {
                            int innerState = TraceHelper.state;
                            Trace.endSection();
                            throw t;
                        }
                        Trace.endSection();
                    } catch (Throwable t) {
                        int failState = TraceHelper.state;
                        Trace.endSection();
                        throw t;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock because it may have been cleared
                    // since the first check. onLoaded runs only if it is still set.
                    synchronized (task.lock) {
                        StringUtils callback = task.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    // cleanUp runs after the callback on both the success path and the failure
                    // path.
                    task.cleanUp();
                } catch (Throwable t) {
                    synchronized (task.lock) {
                        StringUtils callback = task.callback;
                        if (callback != null) {
                            callback.onFailed(t);
                        }
                    }
                    task.cleanUp();
                }
                return;
            }
            case 9:
                GeoModel.a((GeoModel) obj);
                return;
            case 10:
                GisUebersicht context5 = (GisUebersicht) ((SyncBroadcastReceiver) obj).target;
                Toast.makeText(context5, context5.getString(2131755926), 0).show();
                return;
            case 11:
                MapFragment mapFragment = (MapFragment) obj;
                Toast.makeText(mapFragment.getActivity(), mapFragment.getString(2131755773), 0).show();
                return;
            case 12:
                OtpActivity activity = (OtpActivity) obj;
                int otpState = OtpActivity.m;
                activity.g.setText(YubiKeyStrings.yubikit_otp_touch);
                return;
            case 13:
                ((PasswortAendern) ((SyncStatusReceiver) obj).activity).swipeRefresh.setRefreshing(false);
                return;
            case 14:
                ((PendenzenHistorieFragment) obj).swipeRefresh.setRefreshing(true);
                return;
            case 15:
                ((PistenkontrolleUebersicht) obj).swipeRefresh.setRefreshing(true);
                return;
            case 16:
                ProzessbeschreibungUebersicht context6 = (ProzessbeschreibungUebersicht) ((SyncStatusReceiver) obj).activity;
                Toast.makeText(context6, context6.getString(2131755926), 0).show();
                return;
            case 17:
                // Focuses the view and sends TYPE_VIEW_FOCUSED (8) only if the focus request
                // succeeds. The keyboard is then requested either way.
                SearchView searchView = (SearchView) obj;
                View view = searchView.k;
                if (view.requestFocus()) {
                    view.sendAccessibilityEvent(8);
                }
                // When searchView.A is set and the view has a controller, the keyboard is shown
                // through that controller. Otherwise it is shown through InputMethodManager with
                // SHOW_IMPLICIT (1).
                if (searchView.A) {
                    TagOwner tagOwner = ViewTagStore.getController(view);
                    if (tagOwner != null) {
                        tagOwner.impl.showKeyboard();
                        return;
                    }
                }
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            case 18:
                SideSheetHolder sideSheetHolder = (SideSheetHolder) obj;
                // Cleared first so that settle can post this runnable again.
                sideSheetHolder.settling = false;
                SideSheetBehavior sideSheetBehavior = sideSheetHolder.behavior;
                DragHelper viewDragHelper = sideSheetBehavior.i;
                // Settles again while the drag helper reports more motion. Once it stops, x is
                // called on the sheet only when sideSheetBehavior.h is 2.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    sideSheetHolder.settle(sideSheetHolder.sheet);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.x(sideSheetHolder.sheet);
                        return;
                    }
                    return;
                }
            // Any other type: target must be a Toolbar.
            default:
                ((Toolbar) obj).n();
                return;
        }
    }
}
