// Stand-in for the GIS SDK's symbology.TextSymbol: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.symbology;

import com.esri.arcgisruntime.internal.jni.CoreTextSymbol;

public class TextSymbol extends Symbol {
    /**
     * The arguments are dropped here, so getColor and getSize give null, while the SDK's symbol
     * keeps and returns them.
     */
    public TextSymbol(Object value, String text, Object value2, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment) {
    }

    public static TextSymbol createFromInternal(CoreTextSymbol coreTextSymbol) {
        return null;
    }

    public Object getColor() {
        return null;
    }

    public Object getSize() {
        return null;
    }

    @Override
    public CoreTextSymbol getInternal() {
        return (CoreTextSymbol) super.getInternal();
    }

    public enum FontDecoration {
        LINE_THROUGH, NONE, UNDERLINE;
    }

    public enum FontStyle {
        ITALIC, NORMAL, OBLIQUE;
    }

    public enum FontWeight {
        BOLD, NORMAL;
    }

    public enum HorizontalAlignment {
        CENTER, LEFT, RIGHT;
    }

    public enum VerticalAlignment {
        BOTTOM, MIDDLE, TOP;
    }
}
