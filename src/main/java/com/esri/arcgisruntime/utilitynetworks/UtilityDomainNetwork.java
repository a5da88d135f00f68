package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

import java.util.List;

/**
 * A partition of the data within a utility network.
 *
 * @see UtilityNetworkSource
 */
public final class UtilityDomainNetwork {

  /**
   * The wrapper cache gives back one UtilityDomainNetwork per core object, so its lazily built
   * lists are shared by everyone who holds it.
   */
  private final static WrapperCache.Callback<CoreUtilityDomainNetwork, UtilityDomainNetwork> WRAPPER_CALLBACK = new WrapperCache.Callback<CoreUtilityDomainNetwork, UtilityDomainNetwork>() {
    @Override public UtilityDomainNetwork create(CoreUtilityDomainNetwork coreInstance) {
      return new UtilityDomainNetwork(coreInstance);
    }
  };

  private static final WrapperCache<CoreUtilityDomainNetwork, UtilityDomainNetwork> WRAPPER_CACHE =
      new WrapperCache<>(WRAPPER_CALLBACK);

  private final CoreUtilityDomainNetwork mCoreUtilityDomainNetwork;

  // client caches
  private List<UtilityNetworkSource> mUtilityNetworkSourceList;
  private List<UtilityTierGroup> mUtilityTierGroupList;
  private List<UtilityTier> mUtilityTierList;

  private UtilityDomainNetwork(CoreUtilityDomainNetwork coreUtilityDomainNetwork) {
    this.mCoreUtilityDomainNetwork = coreUtilityDomainNetwork;
  }

  public static UtilityDomainNetwork createFromInternal(CoreUtilityDomainNetwork coreUtilityDomainNetwork) {
    if (coreUtilityDomainNetwork != null) {
      return WRAPPER_CACHE.get(coreUtilityDomainNetwork);
    }

    return null;
  }

  /**
   * Gets an alias for the domain network.
   *
   * @return the alias of the domain network
   */
  public String getAlias() {
    return mCoreUtilityDomainNetwork.getAlias();
  }

  /**
   * Gets an ID that can be used to identify the domain network.
   *
   * @return the ID of the domain network
   */
  public int getDomainNetworkId() {
    return mCoreUtilityDomainNetwork.getDomainNetworkId();
  }

  public CoreUtilityDomainNetwork getInternal() {
    return mCoreUtilityDomainNetwork;
  }

  /**
   * Gets the name of the domain network.
   *
   * @return the name of the domain network
   */
  public String getName() {
    return mCoreUtilityDomainNetwork.getName();
  }

  /**
   * Gets a list of the utility network source objects associated with this domain network.
   *
   * @return a list of utility network source objects associated with this domain network
   */
  public List<UtilityNetworkSource> getNetworkSources() {
    if (mUtilityNetworkSourceList == null) {
      mUtilityNetworkSourceList = CoreArrayList.fromCoreArray(mCoreUtilityDomainNetwork.getNetworkSources());
    }

    return mUtilityNetworkSourceList;
  }

  /**
   * Gets the subnetwork controller type.
   *
   * @return the subnetwork controller type
   */
  public UtilitySubnetworkControllerType getSubnetworkControllerType() {
    // Enum getters convert the core value on each call and are not cached.
    return CoreEnumConverter
        .toUtilitySubnetworkControllerType(mCoreUtilityDomainNetwork.getSubnetworkControllerType());
  }

  /**
   * Returns a tier specified by the tier name.
   *
   * @param tierName the name of the tier
   * @return the tier matching a tier name string
   */
  public UtilityTier getTier(String tierName) {
    // An empty tier name is rejected here before the core object is queried; an unknown name
    // yields null through createFromInternal.
    ArgumentChecks.checkNotEmpty(tierName, "tierName");
    return UtilityTier.createFromInternal(mCoreUtilityDomainNetwork.getTier(tierName));
  }

  /**
   * Returns a tier group specified by the tier group name.
   *
   * @param tierGroupName the name of the tier group
   * @return the tier group matching a tier group string
   */
  public UtilityTierGroup getTierGroup(String tierGroupName) {
    // The empty-name check and the handling of an unknown name match getTier.
    ArgumentChecks.checkNotEmpty(tierGroupName, "tierGroupName");
    return UtilityTierGroup.createFromInternal(mCoreUtilityDomainNetwork.getTierGroup(tierGroupName));
  }

  /**
   * Gets a list of the tier groups associated with this domain network.
   *
   * @return a list of the tier groups associated with this domain network
   */
  public List<UtilityTierGroup> getTierGroups() {
    if (mUtilityTierGroupList == null) {
      mUtilityTierGroupList = CoreArrayList.fromCoreArray(mCoreUtilityDomainNetwork.getTierGroups());
    }

    return mUtilityTierGroupList;
  }

  /**
   * Gets the tier type.
   *
   * @return the tier type
   */
  public UtilityTierType getTierType() {
    return CoreEnumConverter.toUtilityTierType(mCoreUtilityDomainNetwork.getTierType());
  }

  /**
   * Gets a list of the tiers associated with this domain network.
   *
   * @return a list of the tiers associated with this domain network
   */
  public List<UtilityTier> getTiers() {
    if (mUtilityTierList == null) {
      mUtilityTierList = CoreArrayList.fromCoreArray(mCoreUtilityDomainNetwork.getTiers());
    }

    return mUtilityTierList;
  }

  /**
   * Gets whether the domain network is a structure network.
   *
   * @return {@code true} if the domain network is a structure network; otherwise {@code false}
   */
  public boolean isStructureNetwork() {
    return mCoreUtilityDomainNetwork.isStructureNetwork();
  }
}
