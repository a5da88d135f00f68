/*
 * Supplies the native layer with Java callbacks that turn numbers and dates into display strings.
 * Both listeners are built as fields and registered on one CorePlatformHelpersProvider in the
 * constructor, and getPlatformHelpersProvider hands that provider out to be set on the core layer.
 * Each callback writes its string into the given CoreElementReference and then disposes the native
 * wrappers it received or made.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreConvertDateCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreConvertNumberCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDateTimeType;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.CorePlatformHelpersProvider;

/**
 * Holds platform-specific classes/methods for core layer usage.
 */
public final class PlatformHelpers {
  private final CoreConvertNumberCallbackListener mCoreConvertNumberCallbackListener = new CoreConvertNumberCallbackListener() {

    @Override
    public void onConvertNumber(double value, int significantDigits, boolean halfUp, boolean useGrouping,
        CoreElementReference coreElementReference) {
      CoreElement coreElement = null;
      try {
        // NumberFormatUtil.formatNumber returns NaN or infinity as plain text, rounds half-up to a
        // fixed count of fraction digits when halfUp is set, and otherwise keeps significantDigits
        // significant digits.
        coreElement = CoreElement.fromString(NumberFormatUtil.formatNumber(value, significantDigits, halfUp, useGrouping));
        coreElementReference.setValue(coreElement);
      } finally {
        if (coreElement != null) {
          coreElement.dispose();
        }
        if (coreElementReference != null) {
          coreElementReference.dispose();
        }
      }
    }
  };

  private final CoreConvertDateCallbackListener mCoreConvertDateCallbackListener = new CoreConvertDateCallbackListener() {

    @Override
    public void onConvertDate(CoreDateTime objectDateTime, CoreDateTimeType coreDateTimeType,
        CoreElementReference coreElementReference) {

      // With a missing date or reference there is nothing to format into, so whichever wrapper did
      // arrive is disposed and no value is set.
      if (objectDateTime == null || coreElementReference == null) {
        if (objectDateTime != null) {
          objectDateTime.dispose();
        }
        if (coreElementReference != null) {
          coreElementReference.dispose();
        }
        return;
      }

      CoreElement coreElement = null;
      try {
        coreElement = CoreElement.fromString(DateConverter.formatDate(objectDateTime.getValue(), coreDateTimeType));
        coreElementReference.setValue(coreElement);
      } finally {
        objectDateTime.dispose();
        coreElementReference.dispose();

        if (coreElement != null) {
          coreElement.dispose();
        }
      }
    }
  };

  private final CorePlatformHelpersProvider mCorePlatformHelpersProvider;

  /**
   * Field initializers run before this body, so both listeners already exist when they are
   * registered.
   */
  public PlatformHelpers() {
    mCorePlatformHelpersProvider = new CorePlatformHelpersProvider();
    mCorePlatformHelpersProvider.setConvertNumberCallbackListener(mCoreConvertNumberCallbackListener);
    mCorePlatformHelpersProvider.setConvertDateCallbackListener(mCoreConvertDateCallbackListener);
  }

  /**
   * Accesses the PlatformHelpersProvider in order to set it on the core layer instance.
   *
   * @return Core Platform Helpers Provider
   */
  public CorePlatformHelpersProvider getPlatformHelpersProvider() {
    return mCorePlatformHelpersProvider;
  }
}
