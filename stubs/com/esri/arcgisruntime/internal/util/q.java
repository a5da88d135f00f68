// Stand-in for the GIS SDK's internal.util.q: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.internal.util;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import com.esri.arcgisruntime.internal.jni.CoreImage;

public class q {
    public static Object a(BitmapDrawable bitmapDrawable) {
        return null;
    }

    public static BitmapDrawable a(CoreImage coreImage, Resources resources) {
        return null;
    }
}
