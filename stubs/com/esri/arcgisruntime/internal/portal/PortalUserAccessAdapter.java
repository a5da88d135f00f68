// Stand-in for the GIS SDK's internal.portal.PortalUserAccessAdapter: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.portal;

public class PortalUserAccessAdapter {
    public PortalUserAccessAdapter() {
    }
}
