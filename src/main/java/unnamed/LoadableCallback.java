/*
 * Forwards a CoreRequest callback to one of six static methods, chosen by the integer given at
 * construction, with the stored Loadable cast to that method's parameter type.
 */
package unnamed;

import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.raster.Raster;
import com.esri.arcgisruntime.tasks.geocode.LocatorTask;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingTask;

public final class LoadableCallback implements com.esri.arcgisruntime.internal.jni.r8 {
    public final Loadable loadable;
    public final int requestKind;

    public LoadableCallback(Loadable target, int requestType) {
        this.requestKind = requestType;
        this.loadable = target;
    }

    @Override
    public final void a(CoreRequest request) {
        // Kinds 0 to 4 select FeatureTable, GeoprocessingTask, LocatorTask, PortalItem and Raster
        // in that order, and any other value, negative included, takes the default branch. A
        // loadable whose runtime type does not fit its kind throws ClassCastException at the cast.
        switch (this.requestKind) {
            case 0:
                FeatureTable.h((FeatureTable) this.loadable, request);
                return;
            case 1:
                GeoprocessingTask.a((GeoprocessingTask) this.loadable, request);
                return;
            case 2:
                LocatorTask.a((LocatorTask) this.loadable, request);
                return;
            case 3:
                PortalItem.b((PortalItem) this.loadable, request);
                return;
            case 4:
                Raster.a((Raster) this.loadable, request);
                return;
            default:
                com.esri.arcgisruntime.internal.symbology.f.c((com.esri.arcgisruntime.internal.symbology.f) this.loadable, request);
                return;
        }
    }
}
