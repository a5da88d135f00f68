// Stand-in for the GIS SDK's util.ListenableList: a List that reports its changes to listeners.
package com.esri.arcgisruntime.util;

import java.util.List;

public interface ListenableList<E> extends List<E> {

    void addListChangedListener(ListChangedListener<E> listener);

    boolean removeListChangedListener(ListChangedListener<E> listener);
}
