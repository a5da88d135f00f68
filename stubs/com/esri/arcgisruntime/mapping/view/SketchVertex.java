// Stand-in for the GIS SDK's mapping.view.SketchVertex: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

public class SketchVertex {
    public static SketchVertex createMidVertex(int value, int value2) {
        return null;
    }

    public static SketchVertex createVertex(int value, int value2) {
        return null;
    }

    public int getInsertionIndex() {
        return 0;
    }

    public int getPartIndex() {
        return 0;
    }

    public int getPointIndex() {
        return 0;
    }
}
