// Stand-in for the GIS SDK's internal.mapping.view.t: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.mapping.view;

import com.esri.arcgisruntime.mapping.view.NavigationChangedListener;

public class t extends s {
    public t(NavigationChangedListener navigationChangedListener) {
    }
}
