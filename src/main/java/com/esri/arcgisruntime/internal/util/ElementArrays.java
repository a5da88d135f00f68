package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreArrayBuilder;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.location.indoors.WifiReading;

/**
 * Static methods for converting between Java and native {@literal Element} arrays.
 */
public final class ElementArrays {
  /**
   * Generic method for converting from a Java {@literal Iterable} of {@literal Element} objects to a native {@literal
   * Array}.
   * @param iterable Java {@literal Iterable} of {@literal Element} objects
   * @param clazz class type of the elements in the iterable
   * @return new {@literal Array} object with elements from {@literal iterable}
   */
  public static <T> CoreArray toCoreArray(Iterable<T> iterable, Class<T> clazz) {
    // A null element class fails here; a null iterable is allowed and yields an empty native
    // array.
    ArgumentChecks.checkNotNull(clazz, "elementType");
    final CoreElementType elementType = CoreConverters.toCoreElementType(clazz);
    CoreArrayBuilder builder = CoreArray.createBuilder(elementType);
    if (iterable != null) {
      for (T element : iterable) {
        // The builder takes its own reference, so each temporary element is disposed right after
        // being added.
        CoreElement coreElement = JniValueConverter.toCoreElementOfType(element, elementType);
        builder.add(coreElement);
        coreElement.dispose();
      }
    }
    CoreArray coreArray = builder.toArray();
    // The builder is released once the array is built; the caller owns the returned array.
    builder.dispose();
    return coreArray;
  }

  /**
   * Every type currently falls through to null, including WIFIREADING.
   */
  public static <E> E fromCoreElement(CoreElement obj) {
    switch (obj.getType()) {
      case WIFIREADING:
    }

    return null;
  }

  /**
   * A null reading maps to a null element instead of throwing.
   */
  public static com.esri.arcgisruntime.internal.jni.CoreElement toCoreElement(WifiReading element) {
    if (element != null) {
      return CoreElement.fromWifiReading(element.getInternal());
    }
    return null;
  }

  public static <E> CoreElement toCoreElement(E value, CoreElementType type) {
    // Only WIFIREADING is converted; any other type yields null.
    if (type == CoreElementType.WIFIREADING) {
      return toCoreElement((WifiReading) value);
    }
    return null;
  }

  public static <E> CoreElement nullElement(E value) {
    return null;
  }
}
