// Stand-in for the GIS SDK's mapping.view.SpaceEffect: the enum, with the constants its callers name.
package com.esri.arcgisruntime.mapping.view;

public enum SpaceEffect {
    STARS, TRANSPARENT;
}
