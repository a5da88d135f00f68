// Stand-in for the GIS SDK's portal.PortalItemRelationship: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.portal;

public class PortalItemRelationship {
}
