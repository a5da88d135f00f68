package unnamed;

import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.internal.concurrent.WrapperCache;
import com.esri.arcgisruntime.internal.jni.CoreServiceGeodatabase;

/**
 * The GIS SDK's wrapper callback that makes a service geodatabase for its core object (kind 6).
 */
public final class WrapperCallback implements WrapperCache.Callback<CoreServiceGeodatabase, ServiceGeodatabase> {

    public final int kind;

    public WrapperCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public ServiceGeodatabase create(CoreServiceGeodatabase core) {
        // Every kind builds the same wrapper: a new one made directly from the core object.
        return ServiceGeodatabase.createUncached(core);
    }
}
