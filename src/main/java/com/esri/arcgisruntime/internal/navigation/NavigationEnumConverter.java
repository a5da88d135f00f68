package com.esri.arcgisruntime.internal.navigation;

import com.esri.arcgisruntime.internal.jni.CoreDestinationStatus;
import com.esri.arcgisruntime.internal.jni.CoreVoiceGuidanceType;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.navigation.DestinationStatus;
import com.esri.arcgisruntime.navigation.VoiceGuidance;

import unnamed.ConversionErrors;

/** Provides conversions from core navigation enums to model enums. */
public final class NavigationEnumConverter {

  /**
   * Converts a {@link CoreDestinationStatus} into a {@link DestinationStatus}.
   *
   * @param coreDestinationStatus the {@link CoreDestinationStatus} to convert
   * @return the equivalent {@link DestinationStatus}
   */
  public static DestinationStatus convertDestinationStatus(CoreDestinationStatus coreDestinationStatus) {
    // A null argument is rejected here, so the switch below never sees null and never throws a
    // NullPointerException for it.
    ArgumentChecks.checkNotNull(coreDestinationStatus, "coreDestinationStatus");
    switch (coreDestinationStatus) {
      case NOTREACHED:
        return DestinationStatus.NOT_REACHED;
      case APPROACHING:
        return DestinationStatus.APPROACHING;
      case REACHED:
        return DestinationStatus.REACHED;
      default:
        // Any core value without a mapping is reported, and null is returned if reporting does not
        // throw, so callers must allow for a null result.
        ConversionErrors.reportUnsupportedConversion(coreDestinationStatus, " to DestinationStatus is not supported.",
            "Conversion from CoreDestinationStatus");
        return null;
    }
  }

  /**
   * Converts a {@link CoreVoiceGuidanceType} into a {@link VoiceGuidance.Type}.
   *
   * @param coreVoiceGuidanceType the {@link CoreVoiceGuidanceType} to convert
   * @return the equivalent {@link VoiceGuidance.Type}
   */
  public static VoiceGuidance.Type convertVoiceGuidanceType(CoreVoiceGuidanceType coreVoiceGuidanceType) {
    // A null argument is rejected here, before the switch would throw a NullPointerException for
    // it.
    ArgumentChecks.checkNotNull(coreVoiceGuidanceType, "coreVoiceGuidanceType");
    switch (coreVoiceGuidanceType) {
      case APPROACHINGMANEUVER:
        return VoiceGuidance.Type.APPROACHING_MANEUVER;
      case ATMANEUVER:
        return VoiceGuidance.Type.AT_MANEUVER;
      case APPROACHINGDESTINATION:
        return VoiceGuidance.Type.APPROACHING_DESTINATION;
      default:
        // Unmapped core guidance types are reported, and null is returned if reporting does not
        // throw.
        ConversionErrors.reportUnsupportedConversion(coreVoiceGuidanceType, " to VoiceGuidance.Type is not supported.",
            "Conversion from CoreVoiceGuidanceType");
        return null;
    }
  }
}
