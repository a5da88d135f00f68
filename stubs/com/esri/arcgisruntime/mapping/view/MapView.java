// Stand-in for the GIS SDK's mapping.view.MapView: the view showing an ArcGISMap, holding its map, scale and location display.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.util.AttributeSet;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.mapping.ArcGISMap;

public class MapView extends GeoView {
    private ArcGISMap mMap;
    private double mMapScale;
    private LocationDisplay mLocationDisplay;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcGISMap getMap() {
        return mMap;
    }

    public void setMap(ArcGISMap map) {
        mMap = map;
    }

    public double getMapScale() {
        return mMapScale;
    }

    public void zoomToScale(double scale, int focusX, int focusY) {
        mMapScale = scale;
    }

    public Polygon getVisibleArea() {
        return null;
    }

    public LocationDisplay getLocationDisplay() {
        if (mLocationDisplay == null) {
            mLocationDisplay = new LocationDisplay();
        }
        return mLocationDisplay;
    }
}
