// Stand-in for the GIS SDK's internal.portal.PortalUserRoleAdapter: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.portal;

public class PortalUserRoleAdapter {
    public PortalUserRoleAdapter() {
    }
}
