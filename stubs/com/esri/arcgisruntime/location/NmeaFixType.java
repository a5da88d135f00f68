// Stand-in for the GIS SDK's location.NmeaFixType: the enum, with the constants its callers name.
package com.esri.arcgisruntime.location;

public enum NmeaFixType {
    DGPS, ESTIMATED, FRTK, INVALID, MANUAL, PPS, RTK, SIMULATION, STANDARD;
}
