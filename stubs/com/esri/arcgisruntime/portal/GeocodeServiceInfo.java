// Stand-in for the GIS SDK's portal.GeocodeServiceInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.portal;

public class GeocodeServiceInfo {
}
