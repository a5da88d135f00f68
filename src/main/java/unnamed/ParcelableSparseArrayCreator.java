/*
 * Parcelable creator that rebuilds ParcelableSparseArray instances from a Parcel; the one-argument
 * form passes a null class loader, and newArray allocates correctly typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ParcelableSparseArray;

public final class ParcelableSparseArrayCreator implements Parcelable.ClassLoaderCreator {
   @Override
   public final Object createFromParcel(Parcel source) {
      return new ParcelableSparseArray(source, (ClassLoader)null);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableSparseArray[size];
   }

   @Override
   public final Object createFromParcel(Parcel source, ClassLoader loader) {
      return new ParcelableSparseArray(source, loader);
   }
}
