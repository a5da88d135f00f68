// Stand-in for the GIS SDK's internal.jni.CoreImage: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

public class CoreImage {
    public CoreImage(Object value) {
    }

    public void a() {
    }

    public static CoreImage a(long value) {
        return null;
    }

    public void dispose() {
    }

    public long e() {
        return 0;
    }

    /**
     * Null here, unlike the real class, which returns the image bytes.
     */
    public byte[] getBuffer() {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }

    public CoreByteArray toByteArray() {
        return null;
    }
}
