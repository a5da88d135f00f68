// Stand-in for the GIS SDK's internal.io.c: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io;

import com.esri.arcgisruntime.io.RemoteResource;

public class c implements RemoteResource {
}
