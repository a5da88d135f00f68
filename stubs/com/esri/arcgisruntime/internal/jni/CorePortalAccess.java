// Stand-in for the GIS SDK's internal.jni.CorePortalAccess: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CorePortalAccess {
    ORGANIZATION, PRIVATE, PUBLIC, SHARED, UNKNOWN;
}
