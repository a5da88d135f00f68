package unnamed;

import com.esri.arcgisruntime.arcade.ArcadeEvaluator;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestRequiredListener;

/**
 * Passes a core request that an Arcade evaluator needs to the evaluator's request handler.
 */
public final class EvaluatorLoadHook implements RequestRequiredListener {

    public final ArcadeEvaluator target;
    public final int kind;

    public EvaluatorLoadHook(ArcadeEvaluator target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRequestRequired(CoreRequest request) {
        // Every request goes unchanged to the evaluator given at construction.
        ArcadeEvaluator.dispatchRequest(target, request);
    }
}
