// Stand-in for the GIS SDK's loadable.LoadStatus: the enum, with the constants its callers name.
package com.esri.arcgisruntime.loadable;

public enum LoadStatus {
    FAILED_TO_LOAD, LOADED, LOADING, NOT_LOADED;
}
