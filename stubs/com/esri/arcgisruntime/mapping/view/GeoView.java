// Stand-in for the GIS SDK's mapping.view.GeoView: the base view of maps and scenes, holding its navigation and draw-status listeners.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.CancellableTask;
import com.esri.arcgisruntime.mapping.Viewpoint;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the listeners that setViewpointAsync notifies; done runs a task on the calling thread and
 * returns it already finished.
 */
public abstract class GeoView extends FrameLayout {
    private final List<DrawStatusChangedListener> mDrawStatusChangedListeners = new CopyOnWriteArrayList<>();
    private final List<NavigationChangedListener> mNavigationChangedListeners = new CopyOnWriteArrayList<>();

    public GeoView(Context context) {
        super(context);
    }

    public GeoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDrawStatusChangedListener(DrawStatusChangedListener listener) {
        mDrawStatusChangedListeners.add(listener);
    }

    public boolean removeDrawStatusChangedListener(DrawStatusChangedListener listener) {
        return mDrawStatusChangedListeners.remove(listener);
    }

    public void addNavigationChangedListener(NavigationChangedListener listener) {
        mNavigationChangedListeners.add(listener);
    }

    public boolean removeNavigationChangedListener(NavigationChangedListener listener) {
        return mNavigationChangedListeners.remove(listener);
    }

    /** Navigation to the viewpoint ends at once: the navigation listeners hear that it stopped, the draw-status listeners that the view is drawn. */
    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
        for (NavigationChangedListener listener : mNavigationChangedListeners) {
            listener.navigationChanged(new NavigationChangedEvent(this, false));
        }
        for (DrawStatusChangedListener listener : mDrawStatusChangedListeners) {
            listener.drawStatusChanged(new DrawStatusChangedEvent(this, DrawStatus.COMPLETED));
        }
        return done(() -> Boolean.TRUE);
    }

    /**
     * pause, resume and dispose do nothing here, while the SDK's view stops, restarts and releases
     * its drawing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void dispose() {
    }

    static <T> ListenableFuture<T> done(Callable<T> result) {
        CancellableTask<T> task = new CancellableTask<>(result);
        task.run();
        return task;
    }
}
