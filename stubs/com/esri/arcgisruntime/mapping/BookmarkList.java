// Stand-in for the GIS SDK's mapping.BookmarkList: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping;

public class BookmarkList {
    public BookmarkList(Object value) {
    }
}
