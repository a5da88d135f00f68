// Stand-in for the GIS SDK's location.NmeaGnssSystem: the enum, with the constants its callers name.
package com.esri.arcgisruntime.location;

public enum NmeaGnssSystem {
    BDS, GALILEO, GLONASS, GPS, NAVIC, QZSS, UNKNOWN;
}
