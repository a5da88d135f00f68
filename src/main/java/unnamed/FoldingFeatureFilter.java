/*
 * Predicate that keeps only sidecar display features of type 1 or 2, the fold and hinge types, for
 * use where a one-argument function object is needed.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class FoldingFeatureFilter extends FunctionImpl implements ObjectInvoker {

    public static final FoldingFeatureFilter INSTANCE = new FoldingFeatureFilter(1);

    public final Boolean isHingeOrFold(SidecarDisplayFeature it) {
        return it.getType() == 1 || it.getType() == 2;
    }

    @Override
    public final Object invoke(Object feature) {
        // Boxes the boolean result for the generic invoker.
        return (Object) this.isHingeOrFold((SidecarDisplayFeature) feature);
    }

    public FoldingFeatureFilter(int arity) {
        super(arity);
    }
}
