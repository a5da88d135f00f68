/*
 * Converts a core runtime object into its public wrapper, and the kind fixed at construction picks
 * which wrapper to use.
 */
package unnamed;

import com.esri.arcgisruntime.internal.jni.CoreFloorManager;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreTrackingStatus;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.mapping.floor.FloorManager;
import com.esri.arcgisruntime.navigation.TrackingStatus;

public final class ArcGisObjectConverter implements com.esri.arcgisruntime.internal.concurrent.j.a {
   public final int kind;

   public ArcGisObjectConverter(int kind) {
      this.kind = kind;
   }

   @Override
   public Object a(com.esri.arcgisruntime.internal.jni.a4 core) {
      // Kind 2 gives an uncached floor manager and 3 a scale-range display filter. Any other kind,
      // 0 and 1 included, falls to the tracking-status conversion, so a core object that doesn't
      // match the kind fails its cast.
      switch (this.kind) {
         case 2:
            return FloorManager.wrapUncached((CoreFloorManager)core);
         case 3:
            return ScaleRangeDisplayFilter.wrap((CoreScaleRangeDisplayFilter)core);
         default:
            return TrackingStatus.b((CoreTrackingStatus)core);
      }
   }

   public static void unsupported() {
      // Always throws, with no message.
      throw new IllegalStateException();
   }
}
