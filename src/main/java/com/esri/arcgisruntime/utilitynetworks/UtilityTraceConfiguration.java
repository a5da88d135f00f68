package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttribute;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFilter;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;

import java.util.List;

/**
 * Specifies how a utility network trace is performed: its domain network, tiers, traversability, filter, functions,
 * propagators and output options.
 */
public final class UtilityTraceConfiguration {

  /**
   * The wrapper owns no settings beyond this native object; every getter and setter reads or
   * writes through it, and the fields below only cache the Java wrappers built from it.
   */
  private final CoreUtilityTraceConfiguration mCoreUtilityTraceConfiguration;
  /**
   * Each cached field starts null and is filled on first read. A null cache is indistinguishable
   * from "not yet read", so a property that really is null on the native side is looked up again
   * on every call.
   */
  private List<UtilityTraceFunction> mFunctions;
  private List<UtilityAssetType> mOutputAssetTypes;
  private UtilityTraceCondition mOutputCondition;
  private UtilityNetworkAttribute mShortestPathNetworkAttribute;
  private UtilityTraversability mUtilityTraversability;
  private UtilityTraceFilter mUtilityTraceFilter;
  private UtilityTier mSourceUtilityTier;
  private UtilityTier mTargetUtilityTier;
  private List<UtilityPropagator> mUtilityPropagatorList;
  private UtilityDomainNetwork mUtilityDomainNetwork;

  /**
   * Constructs a default configuration for a trace.
   */
  public UtilityTraceConfiguration() {
    mCoreUtilityTraceConfiguration = new CoreUtilityTraceConfiguration();
  }

  /**
   * Wraps an existing native configuration without copying it, so changes made through the wrapper
   * reach the native object. Returns null for a null input rather than a wrapper around nothing.
   */
  public static UtilityTraceConfiguration createFromInternal(CoreUtilityTraceConfiguration coreUtilityTraceConfiguration) {
    return coreUtilityTraceConfiguration != null ? new UtilityTraceConfiguration(coreUtilityTraceConfiguration) : null;
  }

  /**
   * Gets the domain network used for this trace.
   *
   * @return utility domain network
   */
  public UtilityDomainNetwork getDomainNetwork() {
    // The cache is only refreshed while it is null. If the native domain network is changed other
    // than through setDomainNetwork, this getter keeps returning the earlier wrapper.
    if (mUtilityDomainNetwork == null) {
      mUtilityDomainNetwork = UtilityDomainNetwork.createFromInternal(mCoreUtilityTraceConfiguration.getDomainNetwork());
    }
    return mUtilityDomainNetwork;
  }

  /**
   * Gets a filter defining the behaviors for the traversal and filtering results of the trace.
   *
   * @return utility trace filter
   */
  public UtilityTraceFilter getFilter() {
    if (mUtilityTraceFilter == null) {
      mUtilityTraceFilter = UtilityTraceFilter.createFromInternal(mCoreUtilityTraceConfiguration.getFilter());
    }
    return mUtilityTraceFilter;
  }

  /**
   * Gets a trace function definitions associated with this trace.
   *
   * @return observable list of utility trace function
   */
  public List<UtilityTraceFunction> getFunctions() {
    if (mFunctions == null) {
      // The observable list is backed by the native function collection. Adding or removing
      // through it changes the configuration directly, so callers edit this list rather than set a
      // new one.
      mFunctions = new ObservableCoreList<>(mCoreUtilityTraceConfiguration.getFunctions());
    }
    return mFunctions;
  }

  /**
   * Gets the native type from the api type.
   *
   * @return CoreUtilityTraceConfiguration
   */
  public CoreUtilityTraceConfiguration getInternal() {
    return mCoreUtilityTraceConfiguration;
  }

  /**
   * Gets a subset of asset types to which results will be limited.
   *
   * @return subset of asset types to which results will be limited
   */
  public List<UtilityAssetType> getOutputAssetTypes() {
    if (mOutputAssetTypes == null) {
      // Backed by the native collection, like getFunctions; the same list instance is returned on
      // every later call.
      mOutputAssetTypes = new ObservableCoreList<>(mCoreUtilityTraceConfiguration.getOutputAssetTypes());
    }
    return mOutputAssetTypes;
  }

  /**
   * Gets the condition used to filter the trace results.
   *
   * @return output condition
   */
  public UtilityTraceCondition getOutputCondition() {
    if (mOutputCondition == null) {
      // The converter picks the concrete condition subclass from the native condition; the result
      // is typed only as the base UtilityTraceCondition.
      mOutputCondition = CoreEnumConverter.toUtilityTraceCondition(mCoreUtilityTraceConfiguration.getOutputCondition());
    }
    return mOutputCondition;
  }

  /**
   * Gets the list of propagators used by the trace.
   *
   * @return utility propagator list
   */
  public List<UtilityPropagator> getPropagators() {
    if (mUtilityPropagatorList == null) {
      mUtilityPropagatorList = new ObservableCoreList<>(mCoreUtilityTraceConfiguration.getPropagators());
    }
    return mUtilityPropagatorList;
  }

  /**
   * Gets the network attribute to use for the shortest path trace.
   *
   * @return shortest path network attribute
   */
  public UtilityNetworkAttribute getShortestPathNetworkAttribute() {
    if (mShortestPathNetworkAttribute == null) {
      mShortestPathNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityTraceConfiguration.getShortestPathNetworkAttribute());
    }
    return mShortestPathNetworkAttribute;
  }

  /**
   * Gets a source tier.
   *
   * @return source tier
   */

  public UtilityTier getSourceTier() {
    if (mSourceUtilityTier == null) {
      mSourceUtilityTier = UtilityTier.createFromInternal(mCoreUtilityTraceConfiguration.getSourceTier());
    }
    return mSourceUtilityTier;
  }

  /**
   * Gets a target tier.
   *
   * @return target tier
   */
  public UtilityTier getTargetTier() {
    if (mTargetUtilityTier == null) {
      mTargetUtilityTier = UtilityTier.createFromInternal(mCoreUtilityTraceConfiguration.getTargetTier());
    }
    return mTargetUtilityTier;
  }

  /**
   * Gets a settings for traversability of a trace.
   *
   * @return utility traversability
   */
  public UtilityTraversability getTraversability() {
    if (mUtilityTraversability == null) {
      mUtilityTraversability = UtilityTraversability.createFromInternal(mCoreUtilityTraceConfiguration.getTraversability());
    }
    return mUtilityTraversability;
  }

  /**
   * Gets a value indicating whether barriers should be ignored at starting points.
   *
   * @return ignore barriers at starting points
   */
  public boolean isIgnoreBarriersAtStartingPoints() {
    // The boolean options are not cached; each call reads the native value, so they always reflect
    // the current native state.
    return mCoreUtilityTraceConfiguration.getIgnoreBarriersAtStartingPoints();
  }

  /**
   * Indicates whether barrier features will be included in the trace result.
   *
   * @return true if to include barrier features in a trace result else false
   */
  public boolean isIncludeBarriers() {
    return mCoreUtilityTraceConfiguration.getIncludeBarriers();
  }

  /**
   * Indicates whether container features will be included in the trace result.
   *
   * @return true if to include container features in a trace result else false
   */
  public boolean isIncludeContainers() {
    return mCoreUtilityTraceConfiguration.getIncludeContainers();
  }

  /**
   * Indicates whether content features will be included in the trace result.
   *
   * @return true if to include content features in a trace result else false
   */
  public boolean isIncludeContent() {
    return mCoreUtilityTraceConfiguration.getIncludeContent();
  }

  /**
   * Indicates whether isolated features will be included in the trace result.
   *
   * @return true if to include isolated features in result else false
   */
  public boolean isIncludeIsolatedFeatures() {
    return mCoreUtilityTraceConfiguration.getIncludeIsolatedFeatures();
  }

  /**
   * Indicates whether structure features will be included in the trace result.
   *
   * @return true if to include structure features in a trace result else false
   */
  public boolean isIncludeStructures() {
    return mCoreUtilityTraceConfiguration.getIncludeStructures();
  }

  /**
   * Gets a value indicating if validation of the network restrictions is requested.
   *
   * @return true for validate consistency else false
   */
  public boolean isValidateConsistency() {
    return mCoreUtilityTraceConfiguration.getValidateConsistency();
  }

  /**
   * Sets a domain network for the trace.
   *
   * @param utilityDomainNetwork utility domain network
   */
  public void setDomainNetwork(UtilityDomainNetwork utilityDomainNetwork) {
    // The cache is set before the native call. If the native setter throws, the cached wrapper no
    // longer matches the native state.
    this.mUtilityDomainNetwork = utilityDomainNetwork;
    // Null is passed through to the native side to clear the domain network; the cache then
    // becomes null, so the next get reads the native value again.
    CoreUtilityDomainNetwork coreUtilityDomainNetwork = (utilityDomainNetwork == null) ? null : utilityDomainNetwork.getInternal();
    mCoreUtilityTraceConfiguration.setDomainNetwork(coreUtilityDomainNetwork);
  }

  /**
   * Sets a filter defining the behaviors for the traversal and filtering results of the trace.
   *
   * @param utilityTraceFilter utility trace filter
   */
  public void setFilter(UtilityTraceFilter utilityTraceFilter) {
    this.mUtilityTraceFilter = utilityTraceFilter;
    CoreUtilityTraceFilter coreUtilityTraceFilter = (utilityTraceFilter == null) ? null : utilityTraceFilter.getInternal();
    mCoreUtilityTraceConfiguration.setFilter(coreUtilityTraceFilter);
  }

  /**
   * Specifies whether barriers should be ignored at starting points.
   *
   * @param ignoreBarriersAtStartingPoints true if barriers are to be ignored for starting points
   */
  public void setIgnoreBarriersAtStartingPoints(boolean ignoreBarriersAtStartingPoints) {
    mCoreUtilityTraceConfiguration.setIgnoreBarriersAtStartingPoints(ignoreBarriersAtStartingPoints);
  }

  /**
   * Sets a value indicating whether to include barriers−type features in the trace results.
   *
   * @param includeBarriers true if to include barrier features in the trace result else false
   */
  public void setIncludeBarriers(boolean includeBarriers) {
    mCoreUtilityTraceConfiguration.setIncludeBarriers(includeBarriers);
  }

  /**
   * Sets a value indicating whether to include container features in the trace results.
   *
   * @param includeContainers true if to include container features in the trace result else false
   */
  public void setIncludeContainers(boolean includeContainers) {
    mCoreUtilityTraceConfiguration.setIncludeContainers(includeContainers);
  }

  /**
   * Sets a value indicating whether to include content features in the trace results.
   *
   * @param includeContent true if to include content features in the trace result else false
   */
  public void setIncludeContent(boolean includeContent) {
    mCoreUtilityTraceConfiguration.setIncludeContent(includeContent);
  }

  /**
   * Sets a value indicating whether to include isolated features that have no connectivity or associations with other
   * elements in the trace results.
   *
   * @param includeIsolatedFeatures true if to include isolated features in the trace result else false
   */
  public void setIncludeIsolatedFeatures(boolean includeIsolatedFeatures) {
    mCoreUtilityTraceConfiguration.setIncludeIsolatedFeatures(includeIsolatedFeatures);
  }

  /**
   * Sets a value indicating whether to include structural features in the trace results.
   *
   * @param includeStructures true if to include structure features in the trace result else false
   */
  public void setIncludeStructures(boolean includeStructures) {
    mCoreUtilityTraceConfiguration.setIncludeStructures(includeStructures);
  }

  /**
   * Sets an output condition to filter trace results.
   *
   * @param outputCondition filter condition for results
   */
  public void setOutputCondition(UtilityTraceCondition outputCondition) {
    // Unlike the domain network setter, this one updates the native side first and caches only
    // after that call returns, so a throwing native call leaves the old cache in place.
    CoreUtilityTraceCondition coreUtilityTraceConditionCondition =
        (outputCondition == null) ? null : outputCondition.getInternal();
    mCoreUtilityTraceConfiguration.setOutputCondition(coreUtilityTraceConditionCondition);
    this.mOutputCondition = outputCondition;
  }

  /**
   * Sets the network attribute to use for the shortest path trace.
   *
   * @param shortestPathNetworkAttribute network attribute
   */
  public void setShortestPathNetworkAttribute(UtilityNetworkAttribute shortestPathNetworkAttribute) {
    // Native first, then cache, as in setOutputCondition. Null clears the attribute.
    CoreUtilityNetworkAttribute coreUtilityNetworkAttribute =
        (shortestPathNetworkAttribute == null) ? null : shortestPathNetworkAttribute.getInternal();
    mCoreUtilityTraceConfiguration.setShortestPathNetworkAttribute(coreUtilityNetworkAttribute);
    this.mShortestPathNetworkAttribute = shortestPathNetworkAttribute;
  }

  /**
   * Sets a source tier.
   *
   * @param sourceTier source tier
   */
  public void setSourceTier(UtilityTier sourceTier) {
    // Source and target tiers are cached and forwarded separately; nothing here checks that they
    // belong to the configured domain network.
    this.mSourceUtilityTier = sourceTier;
    CoreUtilityTier coreUtilityTier = (sourceTier == null) ? null : sourceTier.getInternal();
    mCoreUtilityTraceConfiguration.setSourceTier(coreUtilityTier);
  }

  /**
   * Sets a target tier for network elements being traversed.
   *
   * @param targetTier target tier
   */
  public void setTargetTier(UtilityTier targetTier) {
    this.mTargetUtilityTier = targetTier;
    CoreUtilityTier coreUtilityTier = (targetTier == null) ? null : targetTier.getInternal();
    mCoreUtilityTraceConfiguration.setTargetTier(coreUtilityTier);
  }

  /**
   * Sets a traversability settings object containing barriers and function barriers.
   *
   * @param traversability utility traversability
   */
  public void setTraversability(UtilityTraversability traversability) {
    this.mUtilityTraversability = traversability;
    // Null clears the traversability on the native side. Later edits made on the passed object go
    // through to the same native instance, because only its native handle is stored.
    CoreUtilityTraversability utilityTraversability = (traversability == null) ?
        null :
        traversability.getInternal();
    mCoreUtilityTraceConfiguration.setTraversability(utilityTraversability);
  }

  /**
   * Specifies whether it is necessary to validate network consistency before performing the trace.
   *
   * @param validateConsistency true to validate network consistency
   */
  public void setValidateConsistency(boolean validateConsistency) {
    mCoreUtilityTraceConfiguration.setValidateConsistency(validateConsistency);
  }

  /**
   * Used only by createFromInternal; all caches start empty and fill lazily from the given native
   * object.
   */
  private UtilityTraceConfiguration(CoreUtilityTraceConfiguration coreUtilityTraceConfiguration) {
    mCoreUtilityTraceConfiguration = coreUtilityTraceConfiguration;
  }
}
