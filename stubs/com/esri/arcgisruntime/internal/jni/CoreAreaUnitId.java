// Stand-in for the GIS SDK's internal.jni.CoreAreaUnitId: the native core's enum, with the constants the fragment names.
package com.esri.arcgisruntime.internal.jni;

public enum CoreAreaUnitId {
    ACRES, HECTARES, OTHER, SQUARECENTIMETERS, SQUAREDECIMETERS, SQUAREFEET, SQUAREKILOMETERS, SQUAREMETERS, SQUAREMILES, SQUAREMILLIMETERS, SQUAREYARDS;
}
