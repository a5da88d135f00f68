/*
 * Maps the two point symbolization styles to the integer codes used on the native side, and maps
 * codes back to constants through a linear search.
 */
package com.esri.arcgisruntime.internal.jni;

import unnamed.ApiLog;
import unnamed.MessageFormatter;

public enum CoreENCPointSymbolizationType {

  PAPERCHART(1),
  SIMPLIFIED(2);

  private final int mValue;
  
  CoreENCPointSymbolizationType(int value) {
    mValue = value;
  }

  public int getValue() {
    return mValue;
  }
  
  public static CoreENCPointSymbolizationType fromValue(int value) {

    for (CoreENCPointSymbolizationType e : CoreENCPointSymbolizationType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }

    // An unknown code such as 3 matches no constant, so it is logged and null is returned instead
    // of an exception being thrown; callers must handle null.
    ApiLog.log(MessageFormatter.concat("Value ", value, " not found in CoreENCPointSymbolizationType.values()"));

    return null;
  }
}
