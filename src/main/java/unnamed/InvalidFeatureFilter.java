/*
 * Function object that flags sidecar display features that are not of type 1 or whose bounds have
 * zero width or height.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class InvalidFeatureFilter extends ArityFunction implements ObjectInvoker {
  /**
   * Shared instance with arity 1.
   */
  public static final InvalidFeatureFilter INSTANCE = new InvalidFeatureFilter(1);

  public final Boolean isInvalidFeature(SidecarDisplayFeature feature) {
    // A type other than 1 is rejected before the rect is checked.
    return feature.getType() != 1
        || feature.getRect().width() == 0
        || feature.getRect().height() == 0;
  }

  public InvalidFeatureFilter(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object feature) {
    return this.isInvalidFeature((SidecarDisplayFeature) feature);
  }
}
