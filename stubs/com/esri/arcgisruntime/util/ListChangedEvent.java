// Stand-in for the GIS SDK's util.ListChangedEvent: which elements were added to or removed from a list,
// and at which index.
package com.esri.arcgisruntime.util;

import java.util.EventObject;
import java.util.List;

public class ListChangedEvent<E> extends EventObject {

    private final int mIndex;
    private final List<E> mItems;
    private final Action mAction;

    public ListChangedEvent(ListenableList<E> source, int index, List<E> items, Action action) {
        super(source);
        mIndex = index;
        mItems = items;
        mAction = action;
    }

    public int getIndex() {
        return mIndex;
    }

    public List<E> getItems() {
        return mItems;
    }

    public Action getAction() {
        return mAction;
    }

    public enum Action {
        ADDED, REMOVED
    }
}
