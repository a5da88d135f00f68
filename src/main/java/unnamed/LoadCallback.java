package unnamed;

import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestRequiredListener;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.ClosestFacilityTaskImpl;

/**
 * Passes a core request that a loadable needs to the loadable's request handler: kind 1 a service
 * geodatabase, kind 2 a closest facility task.
 */
public final class LoadCallback implements RequestRequiredListener {

    public final int kind;
    public final Object target;

    public LoadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRequestRequired(CoreRequest request) {
        // Every kind other than 1 is taken as a closest facility task. A target of another type
        // throws ClassCastException.
        switch (kind) {
            case 1:
                ServiceGeodatabase.forwardRequest((ServiceGeodatabase) target, request);
                break;
            default:
                ClosestFacilityTaskImpl.dispatchRequestTo((ClosestFacilityTaskImpl) target, request);
                break;
        }
    }
}
