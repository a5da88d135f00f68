// Stand-in for the GIS SDK's data.FeatureTable: the base of feature tables; it loads from its source and holds the features read from GeoJSON.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.c;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class FeatureTable implements Loadable {
    private final CoreFeatureTable mCoreFeatureTable;
    private final c mLoadable = new c(this, this::load);
    private final List<Feature> mFeatures = new CopyOnWriteArrayList<>();

    protected FeatureTable() {
        this(null);
    }

    protected FeatureTable(CoreFeatureTable coreFeatureTable) {
        mCoreFeatureTable = coreFeatureTable;
    }

    public CoreFeatureTable getInternal() {
        return mCoreFeatureTable;
    }

    public void onRequestRequired(CoreRequest coreRequest) {
    }

    /** The features the table holds (filled when it loads or is populated). */
    public List<Feature> getFeatures() {
        return mFeatures;
    }

    public long getTotalFeatureCount() {
        return mFeatures.size();
    }

    /**
     * Keeps the features of a GeoJSON FeatureCollection whose extent meets the area (all without
     * one), at most max (0: no limit); clearCache drops the held ones first, else features with an
     * id already held are not added twice. Coordinates are taken as they are (no projection).
     */
    protected synchronized void addFeatures(String geoJson, Geometry area, int max, boolean clearCache) throws JSONException {
        JSONArray items = new JSONObject(geoJson).getJSONArray("features");
        List<Feature> hits = new ArrayList<>();
        for (int i = 0; i < items.length() && (max <= 0 || hits.size() < max); i++) {
            JSONObject item = items.getJSONObject(i);
            Geometry geometry = readGeometry(item.optJSONObject("geometry"));
            // Only bounding extents are compared, so a feature whose extent meets the area is kept
            // even where its shape misses it; an SDK intersects query compares the geometries.
            if (area == null || geometry != null && overlap(area.getExtent(), geometry.getExtent())) {
                Map<String, Object> attributes = new LinkedHashMap<>();
                JSONObject properties = item.optJSONObject("properties");
                if (properties != null) {
                    for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        attributes.put(key, properties.isNull(key) ? null : properties.get(key));
                    }
                }
                hits.add(new Feature(item.isNull("id") ? null : String.valueOf(item.get("id")), attributes, geometry));
            }
        }
        if (clearCache) {
            mFeatures.clear();
        }
        for (Feature feature : hits) {
            boolean held = false;
            for (Feature other : mFeatures) {
                held |= feature.mFeatureId != null && feature.mFeatureId.equals(other.mFeatureId);
            }
            if (!held) {
                mFeatures.add(feature);
            }
        }
    }

    private static boolean overlap(Envelope a, Envelope b) {
        return a.getXMin() <= b.getXMax() && b.getXMin() <= a.getXMax() && a.getYMin() <= b.getYMax() && b.getYMin() <= a.getYMax();
    }

    /** A GeoJSON Point, LineString or Polygon (its outer ring), in WGS 84; null for none or another type. */
    private static Geometry readGeometry(JSONObject geometry) throws JSONException {
        if (geometry == null) {
            return null;
        }
        JSONArray coordinates = geometry.getJSONArray("coordinates");
        switch (geometry.getString("type")) {
            case "Point":
                return new Point(coordinates.getDouble(0), coordinates.getDouble(1), SpatialReferences.getWgs84());
            case "LineString":
                return new Polyline(points(coordinates));
            case "Polygon":
                return new Polygon(points(coordinates.getJSONArray(0)));
            default:
                return null;
        }
    }

    private static PointCollection points(JSONArray coordinates) throws JSONException {
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < coordinates.length(); i++) {
            JSONArray xy = coordinates.getJSONArray(i);
            points.add(new Point(xy.getDouble(0), xy.getDouble(1), SpatialReferences.getWgs84()));
        }
        return new PointCollection(points);
    }

    @Override
    public LoadStatus getLoadStatus() {
        return mLoadable.getLoadStatus();
    }

    @Override
    public ArcGISRuntimeException getLoadError() {
        return mLoadable.getLoadError();
    }

    @Override
    public void loadAsync() {
        mLoadable.loadAsync();
    }

    /** Loads on the calling thread unless loaded (what the table's layer does when it loads); throws the load error. */
    public void loadNow() {
        mLoadable.loadNow();
    }

    /** What loading does: fetches the table's source; throws when that fails. */
    protected void load() throws Exception {
    }

    @Override
    public void retryLoadAsync() {
        mLoadable.retryLoadAsync();
    }

    @Override
    public void cancelLoad() {
        mLoadable.cancelLoad();
    }

    @Override
    public void addDoneLoadingListener(Runnable listener) {
        mLoadable.addDoneLoadingListener(listener);
    }

    @Override
    public boolean removeDoneLoadingListener(Runnable listener) {
        return mLoadable.removeDoneLoadingListener(listener);
    }

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
        mLoadable.addLoadStatusChangedListener(listener);
    }

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
        return mLoadable.removeLoadStatusChangedListener(listener);
    }

    public static void h(FeatureTable target, CoreRequest coreRequest) {
    }
}
