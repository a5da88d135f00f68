// Stand-in for the GIS SDK's symbology.SimpleFillSymbol: a fill of a simple style, holding its style, color and outline.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbol;

public class SimpleFillSymbol extends FillSymbol {
    private Style mStyle;
    private int mColor;
    private SimpleLineSymbol mOutline;

    /**
     * Accepts a null style; the SDK throws IllegalArgumentException.
     */
    public SimpleFillSymbol(Style style, int color, SimpleLineSymbol outline) {
        mStyle = style;
        mColor = color;
        mOutline = outline;
    }

    public static Symbol createFromInternal(CoreSimpleFillSymbol coreSimpleFillSymbol) {
        return null;
    }

    public Style getStyle() {
        return mStyle;
    }

    public int getColor() {
        return mColor;
    }

    public SimpleLineSymbol getOutline() {
        return mOutline;
    }

    public enum Style {
        BACKWARD_DIAGONAL, CROSS, DIAGONAL_CROSS, FORWARD_DIAGONAL, HORIZONTAL, NULL, SOLID, VERTICAL;
    }
}
