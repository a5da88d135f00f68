package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfigurationQueryParameters;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;

import java.util.List;
import java.util.UUID;

/**
 * Represents query parameters when querying for named trace configurations. These parameters are used as a filter for
 * discovering named trace configurations from a {@link UtilityNetwork} source.
 */
public class UtilityNamedTraceConfigurationQueryParameters {

  private final CoreUtilityNamedTraceConfigurationQueryParameters mCoreUtilityNamedTraceConfigurationQueryParameters;

  //client caches
  private List<String> mCreators;
  private List<UUID> mGlobalIds;
  private List<String> mNames;
  private List<String> mTags;

  /**
   * Constructs a {@link UtilityNamedTraceConfigurationQueryParameters} object with an empty list of names, global IDs,
   * creators, or tags.
   */
  public UtilityNamedTraceConfigurationQueryParameters() {
    // The core object starts with all four filter lists empty.
    this(createCoreQueryParameters());
  }

  private static CoreUtilityNamedTraceConfigurationQueryParameters createCoreQueryParameters() {
    return new CoreUtilityNamedTraceConfigurationQueryParameters();
  }

  public static UtilityNamedTraceConfigurationQueryParameters createFromInternal(CoreUtilityNamedTraceConfigurationQueryParameters
                                                                                     coreUtilityNamedTraceConfigurationQueryParameters) {
    if (coreUtilityNamedTraceConfigurationQueryParameters == null) {
      return null;
    }

    return new UtilityNamedTraceConfigurationQueryParameters(coreUtilityNamedTraceConfigurationQueryParameters);
  }

  /**
   * Gets the list of creators to match with query results.
   *
   * @return the list of creators to match with query results
   */
  public List<String> getCreators() {
    if (mCreators == null) {
      mCreators = new ObservableCoreList<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getCreators());
    }

    return mCreators;
  }

  /**
   * Gets the list of global IDs to match with query results.
   *
   * @return the list of global IDs to match with query results
   */
  public List<UUID> getGlobalIds() {
    if (mGlobalIds == null) {
      mGlobalIds = new ObservableCoreList<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getGlobalIds());
    }

    return mGlobalIds;
  }

  public CoreUtilityNamedTraceConfigurationQueryParameters getInternal() {
    return mCoreUtilityNamedTraceConfigurationQueryParameters;
  }

  /**
   * Gets the list of names to match with query results.
   *
   * @return the list of names to match with query results
   */
  public List<String> getNames() {
    if (mNames == null) {
      mNames = new ObservableCoreList<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getNames());
    }

    return mNames;
  }

  /**
   * Gets the list of tags to match with query results.
   *
   * @return a list of tags to match with query results
   */
  public List<String> getTags() {
    if (mTags == null) {
      mTags = new ObservableCoreList<>(mCoreUtilityNamedTraceConfigurationQueryParameters.getTags());
    }

    return mTags;
  }

  /**
   * Only the public constructor and createFromInternal call this, and createFromInternal never
   * passes null.
   */
  private UtilityNamedTraceConfigurationQueryParameters(CoreUtilityNamedTraceConfigurationQueryParameters coreUtilityNamedTraceConfigurationQueryParameters) {
    this.mCoreUtilityNamedTraceConfigurationQueryParameters = coreUtilityNamedTraceConfigurationQueryParameters;
  }
}
