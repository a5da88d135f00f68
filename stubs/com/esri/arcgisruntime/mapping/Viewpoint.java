// Stand-in for the GIS SDK's mapping.Viewpoint: a target geometry, with an optional scale, and its JSON form.
package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a target geometry and a scale, with NaN meaning no scale, and converts the pair to and
 * from JSON text.
 */
public class Viewpoint {
    private final Geometry mTargetGeometry;
    private final double mTargetScale;

    public Viewpoint(Geometry targetGeometry) {
        this(targetGeometry, Double.NaN);
    }

    public Viewpoint(Geometry targetGeometry, double targetScale) {
        mTargetGeometry = targetGeometry;
        mTargetScale = targetScale;
    }

    /**
     * Gives null here, while the SDK wraps the given native viewpoint in a new Viewpoint.
     */
    public static Viewpoint createFromInternal(CoreViewpoint coreViewpoint) {
        return null;
    }

    /** A viewpoint from its JSON (see toJson); null if the text is not one. */
    public static Viewpoint fromJson(String json) {
        try {
            JSONObject viewpoint = new JSONObject(json);
            JSONObject target = viewpoint.getJSONObject("targetGeometry");
            JSONObject sr = target.optJSONObject("spatialReference");
            SpatialReference spatialReference = sr == null ? null : SpatialReference.create(sr.getInt("wkid"));
            Geometry geometry = target.has("x") ? new Point(target.getDouble("x"), target.getDouble("y"), spatialReference)
                    : new Envelope(target.getDouble("xmin"), target.getDouble("ymin"), target.getDouble("xmax"), target.getDouble("ymax"),
                            spatialReference);
            return new Viewpoint(geometry, viewpoint.optDouble("scale"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** The viewpoint in the JSON of the ArcGIS REST API: a point or envelope as targetGeometry, and the scale if it has one. */
    public String toJson() {
        try {
            JSONObject target = new JSONObject();
            if (mTargetGeometry instanceof Point) {
                target.put("x", ((Point) mTargetGeometry).getX()).put("y", ((Point) mTargetGeometry).getY());
            } else {
                Envelope extent = mTargetGeometry.getExtent();
                target.put("xmin", extent.getXMin()).put("ymin", extent.getYMin()).put("xmax", extent.getXMax()).put("ymax", extent.getYMax());
            }
            if (mTargetGeometry.getSpatialReference() != null) {
                target.put("spatialReference", new JSONObject().put("wkid", mTargetGeometry.getSpatialReference().getWkid()));
            }
            JSONObject viewpoint = new JSONObject().put("targetGeometry", target);
            if (!Double.isNaN(mTargetScale)) {
                viewpoint.put("scale", mTargetScale);
            }
            return viewpoint.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public CoreViewpoint getInternal() {
        return null;
    }

    public Geometry getTargetGeometry() {
        return mTargetGeometry;
    }

    public double getTargetScale() {
        return mTargetScale;
    }

    public enum Type {
        BOUNDING_GEOMETRY, CENTER_AND_SCALE, UNKNOWN;
    }
}
