// Stand-in for the GIS SDK's layers.SublayerSource: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.layers;

/**
 * Has no members here, while the SDK class is the base of the sublayer source types.
 */
public class SublayerSource {
}
