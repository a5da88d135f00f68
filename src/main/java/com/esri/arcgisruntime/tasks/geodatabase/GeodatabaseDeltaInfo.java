package com.esri.arcgisruntime.tasks.geodatabase;

import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseDeltaInfo;

/**
 * Information about the delta databases of a geodatabase. {@link GeodatabaseDeltaInfo}
 * contains references to the local-derived delta database and the cloud-derived delta database, if one exists.
 */
public final class GeodatabaseDeltaInfo {

  private final CoreGeodatabaseDeltaInfo mCoreGeodatabaseDeltaInfo;

  /**
   * Instances come only from createFromInternal, which never passes null, so the getters never
   * meet a null core object.
   */
  private GeodatabaseDeltaInfo(CoreGeodatabaseDeltaInfo coreGeodatabaseDeltaInfo) {
    this.mCoreGeodatabaseDeltaInfo = coreGeodatabaseDeltaInfo;
  }

  /**
   * Each call makes a new wrapper; two wrappers of the same core object are separate Java objects.
   */
  public static GeodatabaseDeltaInfo createFromInternal(CoreGeodatabaseDeltaInfo coreGeodatabaseDeltaInfo) {
    if (coreGeodatabaseDeltaInfo == null)
      return null;

    return new GeodatabaseDeltaInfo(coreGeodatabaseDeltaInfo);
  }

  /**
   * Returns the local path to the download delta database.
   *
   * @return the local path to the download delta database
   */
  public String getDownloadDeltaPath() {
    // Every path getter reads the core object on each call; no path is cached in Java.
    return mCoreGeodatabaseDeltaInfo.getDownloadDeltaPath();
  }

  /**
   * Gets the URL for the Feature Service that this delta info was created from.
   *
   * @return The Feature Service URL ({@code String}).
   */
  public String getFeatureServiceUrl() {
    return mCoreGeodatabaseDeltaInfo.getFeatureServiceURL();
  }

  /**
   * Returns the path to the replica geodatabase which was used to generate the delta.
   *
   * @return the path to the replica geodatabase which was used to generate the delta
   */
  public String getGeodatabasePath() {
    return mCoreGeodatabaseDeltaInfo.getGeodatabasePath();
  }

  public CoreGeodatabaseDeltaInfo getInternal() {
    return mCoreGeodatabaseDeltaInfo;
  }

  /**
   * Returns the local path to the upload delta database with local edits.
   *
   * @return the local path to the upload delta database with local edits
   */
  public String getUploadDeltaPath() {
    return mCoreGeodatabaseDeltaInfo.getUploadDeltaPath();
  }
}
