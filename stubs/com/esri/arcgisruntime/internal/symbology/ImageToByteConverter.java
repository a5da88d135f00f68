// Stand-in for the GIS SDK's internal.symbology.ImageToByteConverter: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.symbology;

public class ImageToByteConverter {
    public byte[] toRawBytes() {
        return null;
    }
}
