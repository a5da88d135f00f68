package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierGroup;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreArrayList;

import java.util.List;

/**
 * A utility tier group represents a common set of tiers which share a common domain and traversability between parts
 * of the network. For example, the tiers of a high pressure gas system or the low voltage electrical portion of the
 * utility network.
 */
public final class UtilityTierGroup {

  /**
   * Tier groups are also shared through a wrapper cache, so a cached tier list is seen by every
   * holder of the same group.
   */
  private static final WrapperCache.Factory<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CALLBACK = new WrapperCache.Factory<CoreUtilityTierGroup, UtilityTierGroup>() {
    @Override
    public UtilityTierGroup create(CoreUtilityTierGroup coreUtilityTierGroup) {
      return new UtilityTierGroup(coreUtilityTierGroup);
    }
  };

  private static final WrapperCache<CoreUtilityTierGroup, UtilityTierGroup> WRAPPER_CACHE = new WrapperCache<>(WRAPPER_CALLBACK);

  //required members
  private final CoreUtilityTierGroup mCoreUtilityTierGroup;

  private List<UtilityTier> mUtilityTierList;

  /**
   * Factory constructor.
   *
   * @param coreUtilityTierGroup core object version
   * @return an instance of object
   */
  public static UtilityTierGroup createFromInternal(CoreUtilityTierGroup coreUtilityTierGroup) {
    if (coreUtilityTierGroup != null) {

      return WRAPPER_CACHE.get(coreUtilityTierGroup);
    }
    return null;
  }

  public CoreUtilityTierGroup getInternal() {
    return mCoreUtilityTierGroup;
  }

  /**
   * The user-defined friendly name of the tier group.
   */
  public String getName() {
    return mCoreUtilityTierGroup.getName();
  }

  /**
   * Returns the tier associated with the given name or null if a tier with the given name does not exist.
   *
   * @param tierName name of the tier
   */
  public UtilityTier getTier(String tierName) {
    // A null or empty name is rejected before the core lookup. A name that matches no tier returns
    // null from createFromInternal.
    ArgumentChecks.checkNotNullOrEmpty(tierName, "tierName");
    return UtilityTier.createFromInternal(mCoreUtilityTierGroup.getTier(tierName));
  }

  /**
   * The list of tiers belonging to this tier group
   */
  public List<UtilityTier> getTiers() {

    // Built on first access. Because group wrappers are shared through the cache, every holder of
    // the same group sees this one list.
    if (mUtilityTierList == null) {
      mUtilityTierList = CoreArrayList.fromCoreArray(mCoreUtilityTierGroup.getTiers());
    }
    return mUtilityTierList;
  }

  private UtilityTierGroup(CoreUtilityTierGroup coreUtilityNetworkTierGroup) {
    this.mCoreUtilityTierGroup = coreUtilityNetworkTierGroup;
  }
}
