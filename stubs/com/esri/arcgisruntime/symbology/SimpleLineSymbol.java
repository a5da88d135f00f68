// Stand-in for the GIS SDK's symbology.SimpleLineSymbol: a line of a simple style, holding its style, color and width.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbol;

public class SimpleLineSymbol extends LineSymbol {
    private Style mStyle;
    private int mColor;
    private float mWidth;

    public SimpleLineSymbol(Style style, int color, float width) {
        mStyle = style;
        mColor = color;
        mWidth = width;
    }

    /**
     * This stub returns null for any input, while the SDK wraps the given core symbol in a
     * SimpleLineSymbol.
     */
    public static SimpleLineSymbol createFromInternal(CoreSimpleLineSymbol coreSimpleLineSymbol) {
        return null;
    }

    @Override
    public CoreSimpleLineSymbol getInternal() {
        return null;
    }

    public Style getStyle() {
        return mStyle;
    }

    public int getColor() {
        return mColor;
    }

    public float getWidth() {
        return mWidth;
    }

    public enum MarkerPlacement {
        BEGIN, BEGIN_AND_END, END;
    }

    public enum MarkerStyle {
        ARROW, NONE;
    }

    public enum Style {
        DASH, DASH_DOT, DASH_DOT_DOT, DOT, LONG_DASH, LONG_DASH_DOT, NULL, SHORT_DASH, SHORT_DASH_DOT, SHORT_DASH_DOT_DOT, SHORT_DOT, SOLID;
    }
}
