/*
 * Keeps process-wide state shared by all delegates: an autoStoreLocales flag that is read once
 * from service metadata and then cached, and a list of weak references to active delegates guarded
 * by its own lock. readAutoStoreLocales fills the cached Boolean on first use, and
 * removeActivityDelegate prunes the list. Subclasses supply the lifecycle, window and content
 * hooks declared abstract here.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppLocalesMetadataHolderService;

import java.lang.ref.WeakReference;

public abstract class AppCompatDelegate {
    public static final int nightMode;
    public static final LocaleStore defaultLocaleStore;
    public static LocaleList2 sRequestedAppLocales;
    public static LocaleList2 sStoredAppLocales;
    /**
     * Null means the metadata has not been read yet; readAutoStoreLocales sets a non-null value on
     * its first call.
     */
    public static Boolean sAutoStoreLocales;
    public static boolean sAutoStoreChecked;
    /**
     * Entries are WeakReferences to delegates, so a delegate can be collected while it is still
     * listed; removeActivityDelegate walks this list under sActiveDelegatesLock.
     */
    public static final DelegateList sActiveDelegates;
    public static final Object sActiveDelegatesLock;
    public static final Object sStorageLock;

    static {
        defaultLocaleStore = new LocaleStore(new LocaleStoreFactory());
        nightMode = -100;
        sRequestedAppLocales = null;
        sStoredAppLocales = null;
        sAutoStoreLocales = null;
        sAutoStoreChecked = false;
        sActiveDelegates = new DelegateList(0);
        sActiveDelegatesLock = new Object();
        sStorageLock = new Object();
    }

    public static boolean readAutoStoreLocales(Context context) {
        if (sAutoStoreLocales == null) {
            try {
                int serviceFlag = AppLocalesMetadataHolderService.a;
                // 128 is PackageManager.GET_META_DATA, without which ServiceInfo.metaData would
                // not be filled in.
                int flags = MetadataFlags.get() | 128;
                ComponentName componentName = new ComponentName(context, AppLocalesMetadataHolderService.class);
                BaseBundle bundle = context.getPackageManager().getServiceInfo(componentName, flags).metaData;
                if (bundle != null) {
                    // A missing key yields false.
                    sAutoStoreLocales = bundle.getBoolean("autoStoreLocales");
                } else {
                    sAutoStoreLocales = Boolean.FALSE;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // An undeclared service counts as false and that value is cached, so the lookup is
                // not retried.
                sAutoStoreLocales = Boolean.FALSE;
            }
        }
        return sAutoStoreLocales;
    }

    /**
     * Removes the entry for the given owner and also every entry whose delegate was already
     * collected, so one call clears stale references too.
     */
    public static void removeActivityDelegate(ActivityDelegateOwner activityDelegateOwner) {
        synchronized (sActiveDelegatesLock) {
            DelegateList delegateList = sActiveDelegates;
            delegateList.getClass();
            IndexedIterator bufferSlice = new BufferSlice(delegateList);
            while (bufferSlice.hasNext()) {
                WeakReference weakDelegate = (WeakReference) bufferSlice.next();
                AppCompatDelegate delegate = (AppCompatDelegate) weakDelegate.get();
                if (delegate == activityDelegateOwner || delegate == null) {
                    bufferSlice.remove();
                }
            }
        }
    }

    public abstract void onStart();

    public abstract void onStop();
    public abstract void invalidateOptionsMenu();
    public abstract void onDestroy();
    public abstract boolean requestFeature(int id);
    public abstract void setLocalNightMode(int mode);
    public abstract void setContentView(View v);
    public abstract void addContentView(View v, ViewGroup.LayoutParams lp);
    public abstract void setTitle(CharSequence title);
    public abstract Cancelable startSupportActionMode(ActionModeCallback callback);
}
