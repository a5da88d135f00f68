// Stand-in for the GIS SDK's symbology.SimpleMarkerSymbol: a marker of a simple shape, holding its style, color and size.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbol;

public class SimpleMarkerSymbol extends MarkerSymbol {
    private Style mStyle;
    private int mColor;
    private float mSize;

    /**
     * Accepts a null style; the SDK throws IllegalArgumentException.
     */
    public SimpleMarkerSymbol(Style style, int color, float size) {
        mStyle = style;
        mColor = color;
        mSize = size;
    }

    public static Symbol createFromInternal(CoreSimpleMarkerSymbol coreSimpleMarkerSymbol) {
        return null;
    }

    public Style getStyle() {
        return mStyle;
    }

    public int getColor() {
        return mColor;
    }

    public float getSize() {
        return mSize;
    }

    public enum Style {
        CIRCLE, CROSS, DIAMOND, SQUARE, TRIANGLE, X;
    }
}
