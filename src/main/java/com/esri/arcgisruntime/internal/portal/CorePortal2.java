/*
 * Loadable portal that keeps a list of done listeners besides the base done notification. It calls
 * each listener once with the load error and then drops the list; ChildPortal uses this to wait
 * for it.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.jni.DoneLoadingListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.Logger2;

public final class CorePortal2 extends LoadableItem {

    private final List<DoneLoadingListener> mPortalChildDoneListeners = new ArrayList<>();
    
    @Override
    public void notifyDoneLoading() {
        
        final ArrayList<DoneLoadingListener> listeners;
        // Copied and cleared under the lock, then called outside it, so listeners may add or
        // remove listeners without concurrent modification, and each one fires only once.
        synchronized(mPortalChildDoneListeners) {
            listeners = new ArrayList<>();
            listeners.addAll(mPortalChildDoneListeners);
            mPortalChildDoneListeners.clear();
        }
        for (final DoneLoadingListener listener : listeners) {
            listener.onDoneLoading(getLoadError());
        }
        
        super.notifyDoneLoading();
    }
    
    public void addDoneListener(DoneLoadingListener listener) {
        // A null listener is only logged, never stored.
        if(listener != null) {
            synchronized (mPortalChildDoneListeners) {
                mPortalChildDoneListeners.add(listener);
            }
        } else {
            Logger2.d("listener must not be null");
        }		
    }
    public void removeDoneListener(DoneLoadingListener listener)
    {
        if(listener != null)
        {
            synchronized (mPortalChildDoneListeners)
            {
                mPortalChildDoneListeners.remove(listener);
            }
        } else {
            Logger2.d("listener must not be null");
        }
    }

    
    @Override
    public void doLoad(boolean isForce) {
       
        
        notifyLoadStatusChanged();
        
        requestRequired();

    }

}
