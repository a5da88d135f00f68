package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.SparseIntArray;

import ch.zenvovan.model.GisLayerListItem;

import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Each constructor sets kind, and kind fixes what holder and source hold: 0 database and column
 * array, 1 string and loader, 2 callback and handler, 3 two sparse arrays, 4 lifecycle owner and
 * loader manager. Each method casts to one of these, so it works only on an instance of the
 * matching kind.
 */
public final class GisLayerQuery {

    public static GisLayerQuery instance;
    public final Object holder;
    public final Object source;
    public final int kind;

    public GisLayerQuery(SQLiteDatabase database) {
        this.kind = 0;
        // The order of these columns fixes the indexes that fromCursor reads. Change both
        // together.
        this.holder = new String[]{"id", "bezeichnung", "isselectable", "path", "gislayertyp_id", "visible", "layers", "active", "gruppenname",
                "reihenfolge", "showlegend", "username", "password", "issecure", "copyright_text", "tokenurl", "isBaseLayer", "minScale", "attributKeyName"};
        this.source = database;
    }

    /**
     * The cursor must use the column order from the kind 0 constructor. Integer flags count as
     * true only when they equal 1.
     */
    public static GisLayerListItem fromCursor(Cursor cursor) {
        GisLayerListItem layer = new GisLayerListItem();
        layer.setId(cursor.getInt(0));
        layer.setBezeichnung(cursor.getString(1));
        layer.setIsSelectable(cursor.getInt(2) == 1);
        layer.setPath(cursor.getString(3));
        layer.setGisLayerTypId(cursor.getInt(4));
        layer.setVisible(cursor.getInt(5) == 1);
        layer.setLayers(cursor.getString(6));
        layer.setActive(cursor.getInt(7) == 1);
        layer.setGruppenname(cursor.getString(8));
        layer.setReihenfolge(cursor.getInt(9));
        layer.setShowLegend(cursor.getInt(10) == 1);
        layer.setUsername(cursor.getString(11));
        layer.setPassword(cursor.getString(12));
        layer.setIsSecure(cursor.getInt(13) == 1);
        layer.setCopyrightText(cursor.getString(14));
        layer.setTokenURL(cursor.getString(15));
        layer.setBaseLayer(cursor.getInt(16) == 1);
        // When minScale is NULL, the setter is skipped and the item keeps its own default.
        // getDouble would have returned 0.
        if (!cursor.isNull(17)) {
            layer.setMinScale(cursor.getDouble(17));
        }
        layer.setAttributeKeyName(cursor.getString(18));
        return layer;
    }

    /**
     * When to >= 1, the count never passes to, so the result is from / to: 5 and 2 give 2. When to
     * <= 0, every step wraps and the final check adds one more: 3 and 0 give 4. When from <= 0 and
     * to >= 1, the result is 0.
     */
    public static int countWraps(int from, int to) {
        int wraps = 0, count = 0;
        for (int i = 0; i < from; i++) {
            count = count + 1;
            if (count == to) {
                wraps++;
                count = 0;
            } else if (count > to) {
                wraps++;
                count = 1;
            }
        }
        if (count + 1 > to) {
            wraps++;
        }
        return wraps;
    }

    /**
     * This works only for kind 4, where holder is the LoaderManagerImpl. It prints nothing when
     * there are no loaders. Some fields are printed as fixed values instead of being read.
     */
    public final void dump(String prefix, PrintWriter printWriter) {

        LoaderManagerImpl loaderManagerImpl = (LoaderManagerImpl) this.holder;
        if (loaderManagerImpl.loaders.size > 0) {
            printWriter.print(prefix);
            printWriter.println("Loaders:");
            String innerPrefix = prefix.concat("    ");
            for (int i = 0; i < loaderManagerImpl.loaders.size; ++i) {
                LoaderInfo info = (LoaderInfo) loaderManagerImpl.loaders.values[i];
                printWriter.print(prefix);
                printWriter.print("  #");
                printWriter.print(loaderManagerImpl.loaders.keys[i]);
                printWriter.print(": ");
                printWriter.println(info.toString());
                printWriter.print(innerPrefix);
                printWriter.print("mId=");
                printWriter.print(0);
                printWriter.print(" mArgs=");
                printWriter.println((Object) null);
                printWriter.print(innerPrefix);
                printWriter.print("mLoader=");
                printWriter.println(info.loader);
                TaskRunner tk = info.loader;
                String string = innerPrefix + "  ";
                tk.getClass();
                printWriter.print(string);
                printWriter.print("mId=");
                printWriter.print(0);
                printWriter.print(" mListener=");
                printWriter.println(tk.listener);
                if (tk.started || tk.contentChanged) {
                    printWriter.print(string);
                    printWriter.print("mStarted=");
                    printWriter.print(tk.started);
                    printWriter.print(" mContentChanged=");
                    printWriter.print(tk.contentChanged);
                    printWriter.print(" mProcessingChange=");
                    printWriter.println(false);
                }
                if (tk.abandoned || tk.reset) {
                    printWriter.print(string);
                    printWriter.print("mAbandoned=");
                    printWriter.print(tk.abandoned);
                    printWriter.print(" mReset=");
                    printWriter.println(tk.reset);
                }
                if (tk.task != null) {
                    printWriter.print(string);
                    printWriter.print("mTask=");
                    printWriter.print(tk.task);
                    printWriter.print(" waiting=");
                    tk.task.getClass();
                    printWriter.println(false);
                }
                if (tk.cancellingTask != null) {
                    printWriter.print(string);
                    printWriter.print("mCancellingTask=");
                    printWriter.print(tk.cancellingTask);
                    printWriter.print(" waiting=");
                    tk.cancellingTask.getClass();
                    printWriter.println(false);
                }
                if (info.observer != null) {
                    printWriter.print(innerPrefix);
                    printWriter.print("mCallbacks=");
                    printWriter.println(info.observer);
                    LoaderCallbacks loaderObserver = info.observer;
                    String string2 = innerPrefix + "  ";
                    loaderObserver.getClass();
                    printWriter.print(string2);
                    printWriter.print("mDeliveredData=");
                    printWriter.println(loaderObserver.deliveredData);
                }
                printWriter.print(innerPrefix);
                printWriter.print("mData=");
                TaskRunner quick_access_loader = info.loader;
                Object mLastData = info.e;
                if (mLastData == androidx.lifecycle.b.k) {
                    mLastData = null;
                }
                quick_access_loader.getClass();
                StringBuilder sb = new StringBuilder(64);
                StringUtils.f(mLastData, sb);
                sb.append("}");
                printWriter.println(sb.toString());
                printWriter.print(innerPrefix);
                printWriter.print("mStarted=");
                boolean bl = info.c > 0;
                printWriter.println(bl);
            }
        }

    }

    /**
     * This works only for kind 0. It returns null, not an empty list, when there is no database.
     * Base layers are excluded, and rows come back sorted by reihenfolge.
     */
    public final ArrayList queryLayers() {
        ArrayList<GisLayerListItem> list = new ArrayList<>();
        final SQLiteDatabase db = (SQLiteDatabase) this.source;
        if (db != null) {
            Cursor cursor = db.query("konfigurationgis", (String[]) this.holder, "isBaseLayer = 0", null, null, null, "reihenfolge ASC");
            // On an empty result, moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and the list stays empty.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                list.add(fromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
            return list;
        }
        return null;
    }

    /**
     * This is for kind 3 and clears only the array in source. The one in holder is left as it is.
     */
    public final void clear2() {
        ((SparseIntArray) this.source).clear();
    }

    /**
     * This is for kind 2. A result code of 0 means a typeface was loaded, and any other code goes
     * to the error runnable. Both are posted to the handler, so the callback never runs inline.
     */
    public final void dispatchResult(FontLoadResult result) {
        Handler handler = (Handler) this.holder;
        ContentInfoWrapper callback = (ContentInfoWrapper) this.source;
        if (result.resultCode == 0) {
            handler.post(new TypefaceDeliveryRunnable(callback, result.typeface));
        } else {
            handler.post(new FontErrorRunnable(callback, result.resultCode));
        }
    }

    /**
     * This is for kind 0 and does nothing without a database. The id is not written; it only
     * selects the row. The stored visibility stays unchanged unless updateVisibility is true.
     * Booleans are stored as 1 or 0, which matches the == 1 checks in fromCursor.
     */
    public final void updateLayer(GisLayerListItem gisLayerListItem, boolean updateVisibility) {
        final SQLiteDatabase db = (SQLiteDatabase) this.source;
        if (db != null) {
            ContentValues values = new ContentValues();
            values.put("bezeichnung", gisLayerListItem.getBezeichnung());
            values.put("isselectable", gisLayerListItem.isSelectable());
            values.put("path", gisLayerListItem.getPath());
            values.put("gislayertyp_id", gisLayerListItem.getGisLayerTypId());
            if (updateVisibility) {
                values.put("visible", gisLayerListItem.isVisible());
            }
            values.put("layers", gisLayerListItem.getLayers());
            values.put("active", gisLayerListItem.isActive());
            values.put("gruppenname", gisLayerListItem.getGruppenname());
            values.put("reihenfolge", gisLayerListItem.getReihenfolge());
            values.put("showlegend", gisLayerListItem.isShowLegend());
            values.put("username", gisLayerListItem.getUsername());
            values.put("password", gisLayerListItem.getPassword());
            values.put("issecure", gisLayerListItem.isSecure());
            values.put("copyright_text", gisLayerListItem.getCopyrightText());
            values.put("tokenurl", gisLayerListItem.getTokenURL());
            values.put("isBaseLayer", gisLayerListItem.isBaseLayer());
            values.put("minScale", gisLayerListItem.getMinScale());
            values.put("attributKeyName", gisLayerListItem.getAttributeKeyName());
            // If no row has this id, nothing is updated and no error is raised.
            db.update("konfigurationgis", values, "id=" + gisLayerListItem.getId(), null);
        }
    }

    @Override
    public final String toString() {
        // Only kind 4 has its own text. The other kinds use Object's default.
        switch (this.kind) {
            case 4: {
                StringBuilder sb = new StringBuilder(128);
                sb.append("LoaderManager{");
                sb.append(Integer.toHexString(System.identityHashCode(this)));
                sb.append(" in ");
                StringUtils.f((LifecycleOwner) this.source, sb);
                sb.append("}}");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

	/**
	 * The manager is looked up in the ViewModelStore under the default key plus the class's
	 * canonical name. The same store therefore always returns the same instance.
	 */
	public GisLayerQuery(final LifecycleOwner lifecycleOwner, final ViewModelStore viewModelStore) {
        this.kind = 4;
		this.source = lifecycleOwner;
		final ViewModelProviderImpl viewModelProvider = new ViewModelProviderImpl(viewModelStore, LoaderManagerImpl.factory);
        final String canonicalName = LoaderManagerImpl.class.getCanonicalName();
        if (canonicalName == null) {
            Errors.fail("Local and anonymous classes can not be ViewModels");
            // The throw lets the compiler see that holder is never left unassigned. If fail
            // returned, this would throw NullPointerException.
            throw null;
        }
        this.holder = (LoaderManagerImpl) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), LoaderManagerImpl.class);
	}

    public GisLayerQuery() {
        this.kind = 3;
        this.source = new SparseIntArray();
        this.holder = new SparseIntArray();
    }

    public GisLayerQuery(final ContentInfoWrapper contentInfoWrapper, final Handler handler) {
        this.kind = 2;
        this.source = contentInfoWrapper;
        this.holder = handler;
    }

    public GisLayerQuery(final String s, final BitmapLoader loader, final NoOpHandler handler) {
        this.kind = 1;
        this.holder = s;
        this.source = loader;
    }
}
