/*
 * Converts native images to Android BitmapDrawables, and drawables to PNG bytes.
 */
package com.esri.arcgisruntime.internal.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.esri.arcgisruntime.internal.jni.CoreImage;

import java.io.ByteArrayOutputStream;

public class ImageDrawableUtil {

  public static BitmapDrawable toBitmapDrawable(CoreImage image, Resources resources) {
    if (image != null) {
      // The native pixels are read in BGRA order.
      Bitmap bmp = CoreConverters.toBitmap(image, CoreConverters.PixelOrder.BGRA);

      BitmapDrawable drawable;

      if (resources != null) {
        drawable = new BitmapDrawable(resources, bmp);
      }
      else {
        drawable = new BitmapDrawable(bmp);
      }

      // The native image is disposed here, so the caller must not use it after this call.
      image.dispose();

      return drawable;
    }

    return null;
  }

  public static byte[] toPngBytes(BitmapDrawable drawable) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // PNG is lossless, so the quality argument of 100 does not change the output.
    drawable.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
    return stream.toByteArray();
  }
}
