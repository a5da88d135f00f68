// Stand-in for the GIS SDK's portal.PortalItemContentParameters: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.portal;

import java.io.File;

public class PortalItemContentParameters {
    public File getFile() {
        return null;
    }

    public String getFileName() {
        return null;
    }

    public String getJsonText() {
        return null;
    }

    public Type getType() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public enum Type {
        FILE, URL, JSON, SERVICE_URL;
    }
}
