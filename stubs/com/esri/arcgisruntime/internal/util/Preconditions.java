// Stand-in for the GIS SDK's internal.util.Preconditions: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.io.RemoteResource;

public class Preconditions {
    public static void checkNotNull(RemoteResource remoteResource, String text) {
    }
}
