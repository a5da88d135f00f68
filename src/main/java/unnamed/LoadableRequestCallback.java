/*
 * Forwards a CoreRequest to a static handler chosen by the stored type code. The stored Loadable
 * is cast to the class that handler expects: 0 goes to GeoModel, 1 goes to ModelSceneSymbol, and 2
 * and all other values go to two internal symbology classes.
 */
package unnamed;

import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.symbology.ModelSceneSymbol;

public final class LoadableRequestCallback implements com.esri.arcgisruntime.internal.jni.r8 {

  public final int type;
  public final Loadable loadable;

  public LoadableRequestCallback(Loadable loadable, int type) {
    this.type = type;
    this.loadable = loadable;
  }

  @Override
  public final void a(CoreRequest request) {
    int type = this.type;
    Loadable loadable = this.loadable;
    // The type must match the Loadable's real class. If it does not, the cast in the chosen case
    // throws ClassCastException.
    switch (type) {
      case 0:
        GeoModel.dispatchRequest((GeoModel) loadable, request);
        break;
      case 1:
        ModelSceneSymbol.c((ModelSceneSymbol) loadable, request);
        break;
      case 2:
        com.esri.arcgisruntime.internal.symbology.c.c((com.esri.arcgisruntime.internal.symbology.c) loadable, request);
        break;
      // Every value outside 0 to 2, including negative values, ends up here.
      default:
        com.esri.arcgisruntime.internal.symbology.g.a((com.esri.arcgisruntime.internal.symbology.g) loadable, request);
        break;
    }
  }
}
