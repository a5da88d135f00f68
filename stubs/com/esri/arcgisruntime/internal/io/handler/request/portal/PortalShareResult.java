// Stand-in for the GIS SDK's internal.io.handler.request.portal.PortalShareResult: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.io.handler.request.portal;

public class PortalShareResult {
}
