// Stand-in for the GIS SDK's data.FeatureSet: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.data;

public class FeatureSet {
}
