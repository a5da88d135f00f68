// Stand-in for the GIS SDK's util.ListChangedListener: told when elements are added to or removed from a list.
package com.esri.arcgisruntime.util;

public interface ListChangedListener<E> {

    void listChanged(ListChangedEvent<E> event);
}
