package unnamed;

import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreFloorSite;
import com.esri.arcgisruntime.mapping.floor.FloorSite;

/**
 * The GIS SDK's wrapper callback that makes a floor site for its core object.
 */
public final class SiteWrapperCallback implements j.a<CoreFloorSite, FloorSite> {

    @Override
    public FloorSite a(CoreFloorSite core) {
        // Named a because it implements j.a; renaming it breaks the interface method.
        return FloorSite.wrapUncached(core);
    }
}
