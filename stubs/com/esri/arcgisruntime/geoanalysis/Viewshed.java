// Stand-in for the GIS SDK's geoanalysis.Viewshed: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geoanalysis;

public class Viewshed {
}
