// Stand-in for the GIS SDK's data.Feature: a feature of a feature table, holding its attributes and geometry.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.jni.CoreFeature;
import com.esri.arcgisruntime.mapping.GeoElement;
import java.util.Map;

public class Feature extends GeoElement {
    /** The id the source gave the feature (GeoJSON "id"), so that a table holds each feature once. */
    final Object mFeatureId;
    private final Map<String, Object> mAttributes;
    private final Geometry mGeometry;

    Feature(Object featureId, Map<String, Object> attributes, Geometry geometry) {
        mFeatureId = featureId;
        mAttributes = attributes;
        mGeometry = geometry;
    }

    public static Feature createFromInternal(CoreFeature coreFeature) {
        return null;
    }

    public CoreFeature getInternal() {
        return null;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return mAttributes;
    }

    public Geometry getGeometry() {
        return mGeometry;
    }
}
