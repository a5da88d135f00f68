// Stand-in for the GIS SDK's internal.jni.CoreRequestAttachment: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

import java.io.ByteArrayOutputStream;

public class CoreRequestAttachment {
    public String getContentType() {
        return null;
    }

    public ByteArrayOutputStream getData() {
        return null;
    }

    public String getFileName() {
        return null;
    }

    public String getName() {
        return null;
    }
}
