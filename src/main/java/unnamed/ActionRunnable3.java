/*
 * Holds a type code, a target and a payload for later execution; when run, type 1 casts them to a
 * MapFragment and a WmsLayer and calls isLayerLoaded with that layer, and other types do nothing.
 */
package unnamed;

import com.esri.arcgisruntime.layers.WmsLayer;

// Runs one of several deferred actions, chosen by type.
public final class ActionRunnable3 implements Runnable {
   public final int type;
   public final Object target;
   public final Object payload;

   public ActionRunnable3(int type, Object target, Object payload) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch(this.type) {
          case 1:
              ((MapFragment)this.target).isLayerLoaded((WmsLayer)this.payload);
            break;
      }

   }
}
