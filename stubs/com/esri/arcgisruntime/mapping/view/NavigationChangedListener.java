// Stand-in for the GIS SDK's mapping.view.NavigationChangedListener: told when a view starts or stops navigating.
package com.esri.arcgisruntime.mapping.view;

public interface NavigationChangedListener {
    void navigationChanged(NavigationChangedEvent event);
}
