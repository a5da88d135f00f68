// Stand-in for the GIS SDK's internal.util.ListChangedListenerWrapper: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.util.ListChangedEvent;
import com.esri.arcgisruntime.util.ListChangedListener;

public class ListChangedListenerWrapper<T> {
    public ListChangedListener<T> listener;

    protected ListChangedListenerWrapper() {
    }

    public ListChangedListenerWrapper(ListChangedListener listChangedListener) {
    }

    public void dispatchEvent(ListChangedEvent<T> listChangedEvent) {
    }

    public void fireEvent(ListChangedEvent listChangedEvent) {
    }

    public Object getListener() {
        return null;
    }
}
