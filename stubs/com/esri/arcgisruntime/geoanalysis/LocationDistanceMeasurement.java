// Stand-in for the GIS SDK's geoanalysis.LocationDistanceMeasurement: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geoanalysis;

public class LocationDistanceMeasurement {
}
