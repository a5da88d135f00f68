// Stand-in for the GIS SDK's mapping.view.Graphic: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.symbology.Symbol;
import java.util.HashMap;

/**
 * The constructors drop their arguments, and the setters other than setGeometry store nothing,
 * unlike the SDK.
 */
public class Graphic extends GeoElement {
    private Geometry geometry;

    public Graphic() {
    }

    public Graphic(Point point, Object value) {
    }

    public Graphic(Point point, HashMap hashMap, Symbol symbol) {
    }

    public static Object createFromInternal(Object value) {
        return null;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public Object getInternal() {
        return null;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setSelected(boolean flag) {
    }

    public void setSymbol(Symbol symbol) {
    }

    public void setZIndex(int value) {
    }
}
