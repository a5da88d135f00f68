// Stand-in for the GIS SDK's internal.io.RestInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io;

public class RestInfo extends ServerRestInfo {
}
