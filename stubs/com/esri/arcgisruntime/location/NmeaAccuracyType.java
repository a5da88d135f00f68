// Stand-in for the GIS SDK's location.NmeaAccuracyType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.location;

public enum NmeaAccuracyType {
    GGA, GSA, GST;
}
