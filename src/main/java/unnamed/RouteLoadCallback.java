package unnamed;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.RequestRequiredListener;
import com.esri.arcgisruntime.internal.tasks.networkanalysis.RouteTaskImpl;

/**
 * Passes a core request that a route task needs to the task's request handler.
 */
public final class RouteLoadCallback implements RequestRequiredListener {

    public final RouteTaskImpl target;
    public final int kind;

    public RouteLoadCallback(RouteTaskImpl target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRequestRequired(CoreRequest request) {
        // The core asks through this listener, and the request goes to the handler of the task
        // given at construction.
        RouteTaskImpl.dispatchRequestTo(target, request);
    }
}
