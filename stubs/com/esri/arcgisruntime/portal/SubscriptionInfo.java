// Stand-in for the GIS SDK's portal.SubscriptionInfo: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.portal;

public class SubscriptionInfo {
    public enum State {
        UNKNOWN;
    }
}
