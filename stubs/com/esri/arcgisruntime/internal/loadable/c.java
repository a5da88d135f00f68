// Stand-in for the GIS SDK's internal.loadable.c: the loadable helper a wrapper forwards its Loadable methods to.
package com.esri.arcgisruntime.internal.loadable;

import android.os.Handler;
import android.os.Looper;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.r8;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedEvent;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the load status, the load error and the listeners of a loadable. With a {@link Loader}
 * (layers and feature tables of this stand-in) loadAsync runs it on a background thread: it ends
 * LOADED, or FAILED_TO_LOAD with the error it threw; the done-loading listeners then run on the
 * main thread. Without one (the fragment's wrappers of the native core) nothing loads.
 */
public class c implements Loadable {
    /** What loading does: fetches the resource; throws when it cannot be had. */
    public interface Loader {
        void load() throws Exception;
    }

    private final Loadable mLoadable;
    private final Object mCoreLoadable;
    private final r8 mRequestRequiredListener;
    private final Loader mLoader;
    private Runnable mDoneLoadingListenerInternal;
    private final List<Runnable> mDoneLoadingListeners = new ArrayList<>();
    private final List<LoadStatusChangedListener> mLoadStatusChangedListeners = new CopyOnWriteArrayList<>();
    private volatile LoadStatus mLoadStatus = LoadStatus.NOT_LOADED;
    private volatile ArcGISRuntimeException mLoadError;

    public c(Loadable loadable, Object coreLoadable, r8 requestRequiredListener) {
        this(loadable, coreLoadable, requestRequiredListener, null);
    }

    public c(Loadable loadable, Loader loader) {
        this(loadable, null, null, loader);
    }

    private c(Loadable loadable, Object coreLoadable, r8 requestRequiredListener, Loader loader) {
        mLoadable = loadable;
        mCoreLoadable = coreLoadable;
        mRequestRequiredListener = requestRequiredListener;
        mLoader = loader;
    }

    public void a(Runnable doneLoadingListenerInternal) {
        mDoneLoadingListenerInternal = doneLoadingListenerInternal;
    }

    /** Runs the listener on the main thread once loading has ended (at once if it has). */
    @Override
    public void addDoneLoadingListener(Runnable runnable) {
        synchronized (mDoneLoadingListeners) {
            if (!isDone()) {
                mDoneLoadingListeners.add(runnable);
                return;
            }
        }
        onMain(runnable);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        mLoadStatusChangedListeners.add(loadStatusChangedListener);
    }

    /**
     * Does nothing in this stub, so a load already started runs to its end; the SDK's cancelLoad
     * stops a load in progress.
     */
    @Override
    public void cancelLoad() {
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadError;
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadStatus;
    }

    /** Starts loading in the background unless it is loading or loaded (a failed load is tried again). */
    @Override
    public void loadAsync() {
        synchronized (mDoneLoadingListeners) {
            // A failed load starts over here, unlike the SDK, whose loadAsync leaves a failed
            // loadable as it is and only retryLoadAsync tries again.
            if (mLoader == null || mLoadStatus == LoadStatus.LOADING || mLoadStatus == LoadStatus.LOADED) {
                return;
            }
            setLoadStatus(LoadStatus.LOADING);
        }
        Thread thread = new Thread(this::load, "loadable");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Loads on the calling thread (a layer loading its feature table), unless loaded already;
     * throws the load error if loading failed.
     */
    public void loadNow() {
        synchronized (mDoneLoadingListeners) {
            if (mLoadStatus != LoadStatus.LOADED && mLoadStatus != LoadStatus.LOADING) {
                setLoadStatus(LoadStatus.LOADING);
            }
        }
        if (mLoadStatus == LoadStatus.LOADING) {
            load();
        }
        if (mLoadStatus == LoadStatus.FAILED_TO_LOAD) {
            throw mLoadError;
        }
    }

    private synchronized void load() {
        if (mLoadStatus != LoadStatus.LOADING) {
            return;
        }
        LoadStatus status;
        try {
            if (mLoader != null) {
                mLoader.load();
            }
            mLoadError = null;
            status = LoadStatus.LOADED;
        } catch (ArcGISRuntimeException e) {
            mLoadError = e;
            status = LoadStatus.FAILED_TO_LOAD;
        } catch (Exception e) {
            mLoadError = new ArcGISRuntimeException(0, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, e.getMessage(), null, e);
            status = LoadStatus.FAILED_TO_LOAD;
        }
        List<Runnable> listeners;
        synchronized (mDoneLoadingListeners) {
            setLoadStatus(status);
            listeners = new ArrayList<>(mDoneLoadingListeners);
            mDoneLoadingListeners.clear();
        }
        if (status == LoadStatus.LOADED && mDoneLoadingListenerInternal != null) {
            mDoneLoadingListenerInternal.run();
        }
        for (Runnable listener : listeners) {
            onMain(listener);
        }
    }

    private boolean isDone() {
        return mLoadStatus == LoadStatus.LOADED || mLoadStatus == LoadStatus.FAILED_TO_LOAD;
    }

    private void setLoadStatus(LoadStatus loadStatus) {
        mLoadStatus = loadStatus;
        for (LoadStatusChangedListener listener : mLoadStatusChangedListeners) {
            listener.loadStatusChanged(new LoadStatusChangedEvent(mLoadable, loadStatus));
        }
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable runnable) {
        synchronized (mDoneLoadingListeners) {
            return mDoneLoadingListeners.remove(runnable);
        }
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener) {
        return mLoadStatusChangedListeners.remove(loadStatusChangedListener);
    }

    @Override
    public void retryLoadAsync() {
        loadAsync();
    }

    /** Runs r now when on the main thread, else posts it there (the SDK calls its listeners on the UI thread). */
    public static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    /**
     * The body of a GET of url. An answer of 400 or above fails with an error of the server
     * domain and no cause; a connection failure with the I/O exception as its cause.
     */
    public static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            try {
                int code = connection.getResponseCode();
                if (code >= 400) {
                    throw new ArcGISRuntimeException(code, ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER,
                            "HTTP " + code + ": " + url, null, null);
                }
                try (InputStream in = connection.getInputStream()) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new ArcGISRuntimeException(0, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, url, null, e);
        }
    }
}
