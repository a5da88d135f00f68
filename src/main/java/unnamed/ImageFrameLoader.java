package unnamed;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.r8;
import com.esri.arcgisruntime.internal.mapping.view.h;

/**
 * Passes a core request that an image frame needs to the frame's request handler.
 */
public final class ImageFrameLoader implements r8 {

    public final int kind;
    public final h target;

    public ImageFrameLoader(int kind, h target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called once for each core request; that request goes on to h.a together with target.
     */
    @Override
    public void a(CoreRequest request) {
        h.a(target, request);
    }
}
