// Stand-in for the GIS SDK's geometry.Unit: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

public class Unit {
}
