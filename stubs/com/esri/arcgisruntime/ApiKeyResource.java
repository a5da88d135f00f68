// Stand-in for the GIS SDK's ApiKeyResource: the interface, with the methods its callers use.
package com.esri.arcgisruntime;

public interface ApiKeyResource {
    String getApiKey();

    void setApiKey(String text);
}
