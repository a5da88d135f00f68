package unnamed;

import com.esri.arcgisruntime.internal.jni.CoreFloorManager;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreTrackingStatus;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.mapping.floor.FloorManager;
import com.esri.arcgisruntime.navigation.TrackingStatus;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

public final class ArcGisObjectConverter implements ObjectConstructor, com.esri.arcgisruntime.internal.concurrent.j.a, InstanceFactory {
   public final int kind;

   public ArcGisObjectConverter(int kind) {
      this.kind = kind;
   }

   @Override
   public Object a(com.esri.arcgisruntime.internal.jni.a4 core) {
      // Kind selects the core wrapper; any value other than 2 or 3 is treated as a tracking
      // status, so the cast fails if the core has another type.
      switch (this.kind) {
         case 2:
            return FloorManager.wrapUncached((CoreFloorManager)core);
         case 3:
            return ScaleRangeDisplayFilter.wrap((CoreScaleRangeDisplayFilter)core);
         default:
            return TrackingStatus.b((CoreTrackingStatus)core);
      }
   }

   @Override
   public Object construct() {
      return ConstructorConstructor.h();
   }

   /**
    * Always throws; the object's text is appended after the message, and a null object throws a
    * NullPointerException instead.
    */
   public static void throwWithMessage(Object object, String message) {
      throw new UnexpectedObjectException(new StringBuilder(message).append(object.toString()).toString());
   }

   /**
    * Always throws, so callers never continue past it.
    */
   public static void unsupported() {
      throw new IllegalStateException();
   }
}
