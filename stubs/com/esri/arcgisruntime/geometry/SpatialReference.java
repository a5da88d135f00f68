// Stand-in for the GIS SDK's geometry.SpatialReference: a spatial reference identified by its WKID.
package com.esri.arcgisruntime.geometry;

import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;

public class SpatialReference {
    private final int mWkid;

    private SpatialReference(int wkid) {
        mWkid = wkid;
    }

    public static SpatialReference create(int wkid) {
        return new SpatialReference(wkid);
    }

    public static SpatialReference createFromInternal(CoreSpatialReference coreSpatialReference) {
        return null;
    }

    public CoreSpatialReference getInternal() {
        return null;
    }

    public int getWkid() {
        return mWkid;
    }

    /** Geographic (degrees): the EPSG range of geographic systems, e.g. 4326 WGS 84. */
    public boolean isGeographic() {
        // The SDK checks the coordinate system, not a WKID range.
        return mWkid >= 4000 && mWkid < 5000;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SpatialReference && ((SpatialReference) other).mWkid == mWkid;
    }

    @Override
    public int hashCode() {
        return mWkid;
    }
}
