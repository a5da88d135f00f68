package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalConfigurationPath;
import com.esri.arcgisruntime.internal.util.CoreArrayList;

import java.util.List;

/**
 * Utility terminal configuration path
 */
public final class UtilityTerminalConfigurationPath {

  //required members
  private final CoreUtilityTerminalConfigurationPath mCoreUtilityTerminalConfigurationPath;

  /**
   * Filled from the core object on first call and then returned as the same list instance.
   */
  private List<UtilityTerminalPath> mTerminalPaths;

  private UtilityTerminalConfigurationPath(
      CoreUtilityTerminalConfigurationPath coreUtilityTerminalConfigurationPath) {
    this.mCoreUtilityTerminalConfigurationPath = coreUtilityTerminalConfigurationPath;
  }

  /**
   * Factory constructor.
   *
   * @param coreUtilityTerminalConfigurationPath core object version
   * @return an instance of object
   */
  public static UtilityTerminalConfigurationPath createFromInternal(
      CoreUtilityTerminalConfigurationPath coreUtilityTerminalConfigurationPath) {
    // A null core object yields a null wrapper.
    if (coreUtilityTerminalConfigurationPath != null) {

      return new UtilityTerminalConfigurationPath(coreUtilityTerminalConfigurationPath);
    }
    return null;
  }

  /**
   * Gets the description of the utility path.
   */
  public String getDescription() {
    return mCoreUtilityTerminalConfigurationPath.getDescription();
  }

  /**
   * Gets the name of the utility path.
   */
  public String getName() {
    return mCoreUtilityTerminalConfigurationPath.getName();
  }

  /**
   * Gets the utility terminal paths.
   */
  public List<UtilityTerminalPath> getTerminalPaths() {

    // Created once on first access. Later calls return the cached list rather than reading the
    // core again.
    if (mTerminalPaths == null) {
      mTerminalPaths = CoreArrayList
          .fromCoreArray(mCoreUtilityTerminalConfigurationPath.getTerminalPaths());
    }
    return mTerminalPaths;
  }
}
