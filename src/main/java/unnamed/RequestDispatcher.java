/*
 * Routes a core request to a static handler chosen by kind and passes it the stored target. Kind 0
 * goes to ExportTileCacheTask, 1 to KmlDataset, 2 to PortalUser, and any other value to
 * PreplannedMapArea. The target is cast to the chosen class, so a kind that does not match the
 * target's type throws ClassCastException when a request arrives.
 */
package unnamed;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.r8;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.ogc.kml.KmlDataset;
import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheTask;

public final class RequestDispatcher implements r8 {

    public final int kind;
    public final Loadable target;

    public RequestDispatcher(Loadable target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(CoreRequest request) {
        int kind = this.kind;
        Loadable target = this.target;
        switch (kind) {
            case 0:
                ExportTileCacheTask.a((ExportTileCacheTask) target, request);
                break;
            case 1:
                KmlDataset.a((KmlDataset) target, request);
                break;
            case 2:
                PortalUser.a((PortalUser) target, request);
                break;
            default:
                PreplannedMapArea.a((PreplannedMapArea) target, request);
                break;
        }
    }
}
