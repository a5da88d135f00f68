package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

import java.util.List;
import java.util.UUID;

/**
 * Represents a named trace configuration.
 * <p>
 * A named trace configuration contains information used by a trace, described by a
 * {@link UtilityTraceConfiguration}.
 */
public class UtilityNamedTraceConfiguration {

  private final CoreUtilityNamedTraceConfiguration mCoreUtilityNamedTraceConfiguration;

  /**
   * Only the global ID and the deprecated trace configuration are cached; every other getter reads
   * the core object on each call.
   */
  private UUID mGlobalId;
  private UtilityTraceConfiguration mTraceConfiguration;

  private UtilityNamedTraceConfiguration(CoreUtilityNamedTraceConfiguration coreUtilityNamedTraceConfiguration) {
    this.mCoreUtilityNamedTraceConfiguration = coreUtilityNamedTraceConfiguration;
  }

  public static UtilityNamedTraceConfiguration createFromInternal(CoreUtilityNamedTraceConfiguration coreUtilityNamedTraceConfiguration) {
    if (coreUtilityNamedTraceConfiguration == null) {
      return null;
    }

    return new UtilityNamedTraceConfiguration(coreUtilityNamedTraceConfiguration);
  }

  /**
   * Gets the creator of the named trace configuration.
   *
   * @return a creator of the named trace configuration
   */
  public String getCreator() {
    return mCoreUtilityNamedTraceConfiguration.getCreator();
  }

  /**
   * Gets the default trace configuration.
   *
   * @return a default trace configuration
   */
  public UtilityTraceConfiguration getDefaultTraceConfiguration() {
    // Unlike the deprecated getter, this one is not cached, so each call returns a new wrapper.
    return UtilityTraceConfiguration.createFromInternal(mCoreUtilityNamedTraceConfiguration.getDefaultTraceConfiguration());
  }

  /**
   * Gets a custom text to describe the named trace configuration.
   *
   * @return a description of the named trace configuration
   */
  public String getDescription() {
    return mCoreUtilityNamedTraceConfiguration.getDescription();
  }

  /**
   * Gets the ID of the named trace configuration.
   *
   * @return a global id
   */
  public UUID getGlobalId() {
    if (mGlobalId == null) {
      mGlobalId = CoreEnumConverter.toUuid(mCoreUtilityNamedTraceConfiguration.getGlobalId());
    }

    return mGlobalId;
  }

  public CoreUtilityNamedTraceConfiguration getInternal() {
    return mCoreUtilityNamedTraceConfiguration;
  }

  /**
   * Gets the minimum number of starting locations.
   *
   * @return the minimum number of starting locations
   */
  public UtilityMinimumStartingLocations getMinimumStartingLocations() {
    return CoreEnumConverter.toUtilityMinimumStartingLocations(mCoreUtilityNamedTraceConfiguration.getMinimumStartingLocations());
  }

  /**
   * Gets the name of the named trace configuration.
   *
   * @return the name of the named trace configuration
   */
  public String getName() {
    return mCoreUtilityNamedTraceConfiguration.getName();
  }

  /**
   * Gets the types of trace results needed to be returned after the trace operation.
   *
   * @return a list of types of trace results
   */
  public List<UtilityTraceResult.Type> getResultTypes() {
    // A new list is built on each call, so changes to it are not kept in the core object.
    return CoreArrayList.fromCoreArray(mCoreUtilityNamedTraceConfiguration.getResultTypes());
  }

  /**
   * Gets a list of string tags that describe this named trace configuration.
   *
   * @return a list of string tags that describe this named trace configuration
   */
  public List<String> getTags() {
    return CoreArrayList.fromCoreArray(mCoreUtilityNamedTraceConfiguration.getTags());
  }

  /**
   * Gets the trace configuration associated with this named trace configuration.
   *
   * @deprecated Use {@link #getDefaultTraceConfiguration()} instead.
   * @return a trace configuration
   */
  @Deprecated
  public UtilityTraceConfiguration getTraceConfiguration() {
    // The first wrapper built is returned from then on, so results from the two
    // trace-configuration getters are not the same object.
    if (mTraceConfiguration == null) {
      mTraceConfiguration = UtilityTraceConfiguration.createFromInternal(mCoreUtilityNamedTraceConfiguration.getTraceConfiguration());
    }

    return mTraceConfiguration;
  }

  /**
   * Gets the type of trace that this configuration runs.
   *
   * @return a type of trace
   */
  public UtilityTraceType getTraceType() {
    return CoreEnumConverter.toUtilityTraceType(mCoreUtilityNamedTraceConfiguration.getTraceType());
  }
}
