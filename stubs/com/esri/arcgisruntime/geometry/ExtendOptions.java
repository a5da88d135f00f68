// Stand-in for the GIS SDK's geometry.ExtendOptions: the enum, with the constants its callers name.
package com.esri.arcgisruntime.geometry;

public enum ExtendOptions {
    DEFAULT, DO_NOT_EXTEND_FROM_END_POINT, DO_NOT_EXTEND_FROM_START_POINT, KEEP_END_ATTRIBUTES, NO_END_ATTRIBUTES, RELOCATE_ENDS;
}
