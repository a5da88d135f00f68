package com.esri.arcgisruntime.mapping.view;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.jni.CoreLayerViewState;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

import java.util.EnumSet;

/**
 * An object containing the status and error of a layer in its GeoView.
 */
public final class LayerViewState {

  private final CoreLayerViewState mCoreLayerViewState;

  /**
   * Creates a new LayerViewState object wrapping a CoreLayerViewState.
   *
   * @param coreLayerViewState The internal state of the LayerViewState object.
   */
  private LayerViewState(CoreLayerViewState coreLayerViewState) {
    this.mCoreLayerViewState = coreLayerViewState;
  }

  /**
   * Creates a LayerViewState from an CoreLayerViewState.
   *
   * @param coreLayerViewState The instance of a CoreLayerViewState used as a base for the newly
   *     created LayerViewState.
   * @return An instance of LayerViewState which shares the same internal state as the
   *     CoreLayerViewState, or null if coreLayerViewState is null.
   */
  public static LayerViewState createFromInternal(CoreLayerViewState coreLayerViewState) {
    // A null core state gives null instead of a wrapper.
    if (coreLayerViewState == null) {
      return null;
    }
    return new LayerViewState(coreLayerViewState);
  }

  /**
   * Get the error from the layer view.
   *
   * @return an ArcGISRuntimeException describing the error.
   */
  public ArcGISRuntimeException getError() {
    // A new exception wrapper is made on each call; it is not cached.
    return ArcGISRuntimeException.createFromInternal(mCoreLayerViewState.c());
  }

  /**
   * Gets the internal object that this class wraps.
   *
   * @return the CoreLayerViewState wrapped by this instance of LayerViewState.
   */
  public CoreLayerViewState getInternal() {
    return mCoreLayerViewState;
  }

  /**
   * Gets the layer view statuses describing the status of the layer.
   *
   * @return the set of layer view statuses
   */
  public EnumSet<LayerViewStatus> getStatus() {
    // The status set is built again on each call from the core state.
    return CoreEnumConverter.toLayerViewStatuses(mCoreLayerViewState.e());
  }
}
