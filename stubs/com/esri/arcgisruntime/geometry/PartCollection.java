// Stand-in for the GIS SDK's geometry.PartCollection: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.geometry;

import java.util.ArrayList;

public class PartCollection extends ArrayList<Part> {
}
