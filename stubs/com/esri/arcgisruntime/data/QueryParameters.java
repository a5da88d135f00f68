// Stand-in for the GIS SDK's data.QueryParameters: what a feature query asks for (geometry, spatial relationship, limit).
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreQueryParameters;

/**
 * Holds a query's geometry, spatial relationship and feature limit in plain fields;
 * createFromInternal and getInternal give null in this stub, unlike the SDK, which wraps core
 * objects.
 */
public class QueryParameters {
    private Geometry mGeometry;
    private SpatialRelationship mSpatialRelationship = SpatialRelationship.INTERSECTS;
    private int mMaxFeatures;

    public QueryParameters() {
    }

    public static QueryParameters createFromInternal(CoreQueryParameters coreQueryParameters) {
        return null;
    }

    public CoreQueryParameters getInternal() {
        return null;
    }

    public Geometry getGeometry() {
        return mGeometry;
    }

    public void setGeometry(Geometry geometry) {
        mGeometry = geometry;
    }

    public SpatialRelationship getSpatialRelationship() {
        return mSpatialRelationship;
    }

    public void setSpatialRelationship(SpatialRelationship spatialRelationship) {
        mSpatialRelationship = spatialRelationship;
    }

    public int getMaxFeatures() {
        return mMaxFeatures;
    }

    public void setMaxFeatures(int maxFeatures) {
        mMaxFeatures = maxFeatures;
    }

    public static class OrderBy {
        public static OrderBy createFromInternal(Object coreOrderBy) {
            return null;
        }

        public Object getInternal() {
            return null;
        }
    }

    public enum SortOrder {
        ASCENDING, DESCENDING;
    }

    public enum SpatialRelationship {
        CONTAINS, CROSSES, DISJOINT, ENVELOPE_INTERSECTS, EQUALS, INDEX_INTERSECTS, INTERSECTS, OVERLAPS, RELATE, TOUCHES, UNKNOWN, WITHIN;
    }
}
