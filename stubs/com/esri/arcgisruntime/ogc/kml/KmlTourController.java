// Stand-in for the GIS SDK's ogc.kml.KmlTourController: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.ogc.kml;

public class KmlTourController {
}
