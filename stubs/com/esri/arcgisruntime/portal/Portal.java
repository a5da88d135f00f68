// Stand-in for the GIS SDK's portal.Portal: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.internal.jni.CorePortal;
import com.esri.arcgisruntime.io.RemoteResource;

public class Portal implements RemoteResource {
    public static Portal createFromInternal(CorePortal corePortal) {
        return null;
    }

    public CorePortal getInternal() {
        return null;
    }

    public PortalInfo getPortalInfo() {
        return null;
    }

    public PortalUser getUser() {
        return null;
    }

    public boolean isPKCESupported() {
        return false;
    }

    public static class Mode {
    }
}
