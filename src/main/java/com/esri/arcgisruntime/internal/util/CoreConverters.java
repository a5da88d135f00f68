/*
 * Converts between native core values and Android or public API types: a native image buffer
 * becomes an ARGB_8888 Bitmap, orientation and rerouting strategy enums are mapped case by case,
 * and a Java class is mapped to its native element type. All methods are static and keep no state,
 * so call order does not matter.
 */
package com.esri.arcgisruntime.internal.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreImage;
import com.esri.arcgisruntime.internal.jni.CoreOrientation;
import com.esri.arcgisruntime.internal.jni.CoreReroutingStrategy;
import com.esri.arcgisruntime.internal.location.indoors.WifiReading;
import com.esri.arcgisruntime.mapping.view.DeviceOrientation;
import com.esri.arcgisruntime.navigation.RouteTracker;

import unnamed.ApiLog;
import unnamed.Logger;

public final class CoreConverters {
  public enum PixelOrder {
    RGBA,
    BGRA
  }

  /**
   * Returns null for a null image or a buffer whose length is not four bytes per pixel; otherwise
   * packs each pixel into one int colour, in row order.
   */
  public static Bitmap toBitmap(CoreImage coreImage, PixelOrder pixelOrder) {
    if (coreImage == null) {
      return null;
    }
    int width = coreImage.getWidth();
    int height = coreImage.getHeight();
    // Note: each pixel is represented as 4 components - either RGBA, or BGRA, depending on the pixelOrder.
    byte[] buffer = coreImage.getBuffer();

    int numPixels = width*height;
    // For a 2 by 3 image, numPixels is 6 and the buffer must hold exactly 24 bytes; any other
    // length is logged and yields null.
    if (numPixels*4 != buffer.length) {
      Logger.log("The size of buffer does not match the image's width and height.");
      return null;
    }
    int[] pixels = new int[numPixels];
    int offset = 0;
    switch (pixelOrder) {
      case RGBA: {
        // The update clause runs i++ before offset = i*4, so offset always points at the pixel
        // about to be read: 0, 4, 8 and so on.
        for (int i = 0; i < numPixels; i++, offset = i*4) {
          // Masking with 0xFF turns the signed Java byte into 0 to 255, so a stored byte of -1
          // becomes 255 rather than a negative channel.
          pixels[i] = Color.argb(buffer[offset + 3] & 0xFF, // alpha
              buffer[offset] & 0xFF,   // red
              buffer[offset + 1] & 0xFF,   // green
              buffer[offset + 2] & 0xFF);  // blue
        }
        break;
      }
      case BGRA: {
        // Same loop as RGBA, but red is read from byte 2 and blue from byte 0.
        for (int i = 0; i < numPixels; i++, offset = i*4) {
          pixels[i] = Color.argb(buffer[offset + 3] & 0xFF, // alpha
              buffer[offset + 2] & 0xFF, // red
              buffer[offset + 1] & 0xFF, // green
              buffer[offset] & 0xFF);   // blue
        }
        break;
      }
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
  }

  public static CoreOrientation toCoreOrientation(DeviceOrientation orientation) {
    switch (orientation) {
      case PORTRAIT: return CoreOrientation.PORTRAIT;
      case LANDSCAPE_LEFT: return CoreOrientation.LANDSCAPELEFT;
      case REVERSE_PORTRAIT: return CoreOrientation.REVERSEPORTRAIT;
      case LANDSCAPE_RIGHT: return CoreOrientation.LANDSCAPERIGHT;
      default:
        ConversionExceptions.throwUnsupportedToInternal(CoreOrientation.class, orientation);
        return null;
    }
  }

  /**
   * Maps the three native strategies to their public counterparts; toCoreReroutingStrategy below
   * is its exact reverse, so a new strategy needs a case in both.
   */
  public static RouteTracker.ReroutingStrategy toReroutingStrategy(CoreReroutingStrategy coreReroutingStrategy) {
    switch (coreReroutingStrategy) {
      case TONEXTWAYPOINT: return RouteTracker.ReroutingStrategy.TO_NEXT_WAYPOINT;
      case TONEXTSTOP: return RouteTracker.ReroutingStrategy.TO_NEXT_STOP;
      case RESEQUENCESTOPSONLY: return RouteTracker.ReroutingStrategy.RESEQUENCE_STOPS_ONLY;
      default:
        ConversionExceptions.throwUnsupportedToInternal(CoreReroutingStrategy.class, coreReroutingStrategy);
        return null;
    }
  }

  public static CoreReroutingStrategy toCoreReroutingStrategy(RouteTracker.ReroutingStrategy reroutingStrategy) {
    switch (reroutingStrategy) {
      case TO_NEXT_WAYPOINT: return CoreReroutingStrategy.TONEXTWAYPOINT;
      case TO_NEXT_STOP: return CoreReroutingStrategy.TONEXTSTOP;
      case RESEQUENCE_STOPS_ONLY: return CoreReroutingStrategy.RESEQUENCESTOPSONLY;
      default:
        ConversionExceptions.throwUnsupportedToInternal(CoreReroutingStrategy.class, reroutingStrategy);
        return null;
    }
  }

  /**
   * Only WifiReading has a mapping, to WIFIREADING; any other class is logged and null is
   * returned.
   */
  public static <T> CoreElementType toCoreElementType(Class<T> clazz) {
    ArgumentChecks.checkNotNull(clazz, "clazz");
    CoreElementType type = CoreElementType.NONE;
    if (clazz.equals(WifiReading.class)) {
      return CoreElementType.WIFIREADING;
    }
    ApiLog.log("Not implemented " + clazz.getName());
    return null;
  }
}
