// Stand-in for the GIS SDK's mapping.view.MapView: the view showing an ArcGISMap, holding its map, centre, scale and location display; identify finds the features at a screen point. Nothing is drawn.
package com.esri.arcgisruntime.mapping.view;

import android.content.Context;
import android.util.AttributeSet;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.Viewpoint;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The scale is the SDK's: map distance to screen distance at 96 dpi; in a geographic spatial
 * reference a degree counts as 111,320 m. Until the view is laid out it counts as screen-sized.
 */
public class MapView extends GeoView {
    private static final double METRES_PER_DEGREE = 111320;
    private static final double METRES_PER_PIXEL_AT_SCALE_1 = 0.0254 / 96;
    private ArcGISMap mMap;
    private Point mCenter;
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

    /** Centres the view on a point (at its scale, if it has one) or fits an extent into it. */
    @Override
    public ListenableFuture<Boolean> setViewpointAsync(Viewpoint viewpoint) {
        Geometry target = viewpoint.getTargetGeometry();
        if (target instanceof Point) {
            mCenter = (Point) target;
            if (!Double.isNaN(viewpoint.getTargetScale())) {
                mMapScale = viewpoint.getTargetScale();
            }
        } else {
            Envelope extent = target.getExtent();
            mCenter = new Point((extent.getXMin() + extent.getXMax()) / 2, (extent.getYMin() + extent.getYMax()) / 2,
                    extent.getSpatialReference());
            double unitsPerPixel = Math.max(extent.getWidth() / width(), (extent.getYMax() - extent.getYMin()) / height());
            mMapScale = unitsPerPixel / METRES_PER_PIXEL_AT_SCALE_1 * (isGeographic() ? METRES_PER_DEGREE : 1);
        }
        return super.setViewpointAsync(viewpoint);
    }

    /** The centre and scale; for BOUNDING_GEOMETRY the visible extent. Null before any viewpoint was set. */
    public Viewpoint getCurrentViewpoint(Viewpoint.Type type) {
        if (mCenter == null) {
            return null;
        }
        return type == Viewpoint.Type.BOUNDING_GEOMETRY ? new Viewpoint(getVisibleArea().getExtent()) : new Viewpoint(mCenter, mMapScale);
    }

    public Polygon getVisibleArea() {
        if (mCenter == null) {
            return null;
        }
        Point topLeft = screenToLocation(new android.graphics.Point(0, 0));
        Point bottomRight = screenToLocation(new android.graphics.Point(width(), height()));
        return new Polygon(new PointCollection(Arrays.asList(topLeft, new Point(bottomRight.getX(), topLeft.getY(), mCenter.getSpatialReference()),
                bottomRight, new Point(topLeft.getX(), bottomRight.getY(), mCenter.getSpatialReference()))));
    }

    /**
     * Ignores rotation, unlike the SDK, whose view maps screen points through its rotation.
     */
    public Point screenToLocation(android.graphics.Point screenPoint) {
        double u = unitsPerPixel();
        return new Point(mCenter.getX() + (screenPoint.x - width() / 2.0) * u, mCenter.getY() - (screenPoint.y - height() / 2.0) * u,
                mCenter.getSpatialReference());
    }

    public android.graphics.Point locationToScreen(Point mapPoint) {
        double u = unitsPerPixel();
        return new android.graphics.Point((int) Math.round(width() / 2.0 + (mapPoint.getX() - mCenter.getX()) / u),
                (int) Math.round(height() / 2.0 - (mapPoint.getY() - mCenter.getY()) / u));
    }

    /**
     * For each visible feature layer of the map that draws at the current scale, its features
     * within the tolerance (dp) of the screen point, nearest first, at most maximumResults; a
     * result for each layer that has any (none while the view shows no map or has no viewpoint).
     */
    public ListenableFuture<List<IdentifyLayerResult>> identifyLayersAsync(android.graphics.Point screenPoint, double tolerance,
            boolean returnPopupsOnly, int maximumResults) {
        List<IdentifyLayerResult> results = new ArrayList<>();
        if (mMap == null || mCenter == null) {
            return done(() -> results);
        }
        Point location = screenToLocation(screenPoint);
        double reach = tolerance * getResources().getDisplayMetrics().density * unitsPerPixel();
        for (Layer layer : mMap.getOperationalLayers()) {
            if (!(layer instanceof FeatureLayer) || !layer.isVisible() || !layer.isVisibleAtScale(mMapScale)
                    || ((FeatureLayer) layer).getFeatureTable() == null) {
                continue;
            }
            List<Feature> hits = new ArrayList<>();
            for (Feature feature : ((FeatureLayer) layer).getFeatureTable().getFeatures()) {
                // Hits are by geometry distance only; the SDK's identify tests the drawn symbols,
                // so a large marker is hit further from its point.
                if (GeometryEngine.distanceBetween(feature.getGeometry(), location) <= reach) {
                    hits.add(feature);
                }
            }
            hits.sort(Comparator.comparingDouble(feature -> GeometryEngine.distanceBetween(feature.getGeometry(), location)));
            if (!hits.isEmpty()) {
                results.add(new IdentifyLayerResult(layer, new ArrayList<GeoElement>(hits.subList(0, Math.min(maximumResults, hits.size())))));
            }
        }
        return done(() -> results);
    }

    public LocationDisplay getLocationDisplay() {
        if (mLocationDisplay == null) {
            mLocationDisplay = new LocationDisplay();
        }
        return mLocationDisplay;
    }

    private boolean isGeographic() {
        return mCenter.getSpatialReference() != null && mCenter.getSpatialReference().isGeographic();
    }

    /** Map units per pixel at the current scale. */
    private double unitsPerPixel() {
        return mMapScale * METRES_PER_PIXEL_AT_SCALE_1 / (isGeographic() ? METRES_PER_DEGREE : 1);
    }

    private int width() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }
}
