package unnamed;

import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreFloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;

/**
 * The GIS SDK's debug log, and the wrapper callback that makes a floor facility for its core
 * object (kind 4).
 */
public final class Logger2 implements j.a<CoreFloorFacility, FloorFacility> {

    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    public static void d(String message) {
        ApiLog.log(message);
    }

    @Override
    public FloorFacility a(CoreFloorFacility core) {
        return FloorFacility.wrapUncached(core);
    }
}
