// Stand-in for the GIS SDK's mapping.view.TimeExtentChangedListener: the interface, with the methods its callers use.
package com.esri.arcgisruntime.mapping.view;

public interface TimeExtentChangedListener {
}
