package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

/**
 * Utility tiers associate a solvable traversable portion of the network with a domain and provide traversability
 * among different portions of the network.
 */
public final class UtilityTier {

  /**
   * Instances come from a wrapper cache keyed by the core tier. Repeated lookups of the same core
   * object therefore return the same UtilityTier, and its cached fields are shared by every
   * caller.
   */
  private static final WrapperCache.Factory<CoreUtilityTier, UtilityTier> WRAPPER_CALLBACK = new WrapperCache.Factory<CoreUtilityTier, UtilityTier>() {
    @Override
    public UtilityTier create(CoreUtilityTier coreUtilityTier) {
      return new UtilityTier(coreUtilityTier);
    }
  };

  private static final WrapperCache<CoreUtilityTier, UtilityTier> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  //required members
  private final CoreUtilityTier mCoreUtilityTier;

  private UtilityTraceConfiguration mUtilityTraceConfiguration;

  /**
   * Factory constructor.
   *
   * @param coreUtilityTier core object version
   * @return an instance of object
   */
  public static UtilityTier createFromInternal(CoreUtilityTier coreUtilityTier) {
    if (coreUtilityTier != null) {

      // The cache creates the wrapper through WRAPPER_CALLBACK only when none exists for this core
      // object.
      return WRAPPER_CACHE.get(coreUtilityTier);
    }
    return null;
  }

  /**
   * A default trace configuration for the tier.
   */
  public UtilityTraceConfiguration getDefaultTraceConfiguration() {
    // Not cached; every call builds a new wrapper from the core.
    return UtilityTraceConfiguration
        .createFromInternal(mCoreUtilityTier.getDefaultTraceConfiguration());
  }

  public CoreUtilityTier getInternal() {
    return mCoreUtilityTier;
  }

  /**
   * The user defined friendly name of the tier.
   */
  public String getName() {
    return mCoreUtilityTier.getName();
  }

  /**
   * The rank defines the order in which this tier should be traversed relative to other tiers.
   */
  public int getRank() {
    return mCoreUtilityTier.getRank();
  }

  /**
   * The topology type of the tier.
   */
  public UtilityTierTopologyType getTopologyType() {
    return CoreEnumConverter.toUtilityTierTopologyType(mCoreUtilityTier.getTopologyType());
  }

  /**
   * Obsolete: Use getDefaultTraceConfiguration() method instead.
   */
  @Deprecated
  public UtilityTraceConfiguration getTraceConfiguration() {

    // The deprecated getter caches its result, unlike getDefaultTraceConfiguration.
    if (mUtilityTraceConfiguration == null) {
      mUtilityTraceConfiguration = UtilityTraceConfiguration
          .createFromInternal(mCoreUtilityTier.getTraceConfiguration());
    }

    return mUtilityTraceConfiguration;
  }

  private UtilityTier(CoreUtilityTier coreUtilityTier) {
    this.mCoreUtilityTier = coreUtilityTier;
  }
}
