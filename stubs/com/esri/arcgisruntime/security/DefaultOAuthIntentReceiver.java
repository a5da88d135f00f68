// Stand-in for the GIS SDK's security.DefaultOAuthIntentReceiver: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.security;

public class DefaultOAuthIntentReceiver {
}
