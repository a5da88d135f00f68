// Stand-in for the GIS SDK's layers.ImageAdjustmentLayer: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

/**
 * Extends nothing here, while the SDK class is a Layer.
 */
public class ImageAdjustmentLayer {
}
