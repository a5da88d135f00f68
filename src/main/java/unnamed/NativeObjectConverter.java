/*
 * Turns native core objects into their public wrapper types. The typeId fixed at construction
 * selects the wrapper in a(), and the static helpers build exception messages.
 */
package unnamed;

import com.esri.arcgisruntime.data.ContingentRangeValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentRangeValue;
import com.esri.arcgisruntime.internal.jni.CoreFloorLevel;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;

import java.io.IOException;

public final class NativeObjectConverter implements com.esri.arcgisruntime.internal.concurrent.j.a {
    public final int typeId;

    public NativeObjectConverter(int typeId) {
        this.typeId = typeId;
    }

    /**
     * The prefix comes last in the parameter list here but first in the message. For example, (1,
     * 2, "x") throws with "x12".
     */
    public static void throwIllegalArgument(Object first, Object second, String prefix) {
        throw new IllegalArgumentException(prefix + first + second);
    }

    public static void throwIo(String message) throws IOException {
        throw new IOException(message);
    }

    /**
     * Each helper joins its prefix and arguments in the order given and always throws, so it never
     * returns normally.
     */
    public static void throwIllegalArgument(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(prefix + first + second + third);
    }

    public static void throwIllegalState(String prefix, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(prefix + first + second + third + fourth);
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    @Override
    public Object a(com.esri.arcgisruntime.internal.jni.a4 coreObject) {
        // Type ids 2, 3 and 6 choose a wrapper, and every other id falls to the subtype sublayer
        // wrapper. An object of the wrong core type throws ClassCastException.
        switch (this.typeId) {
            case 2:
                return ContingentRangeValue.wrap((CoreContingentRangeValue) coreObject);
            case 3:
                // Floor levels are wrapped through the uncached factory.
                return FloorLevel.wrapUncached((CoreFloorLevel) coreObject);
            case 6:
                return MultilayerPolygonSymbol.c((CoreMultilayerPolygonSymbol) coreObject);
            default:
                return SubtypeSublayer.wrap((CoreSubtypeSublayer) coreObject);
        }
    }


}
