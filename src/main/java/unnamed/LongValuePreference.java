/*
 * A Preference whose d() returns the stored value field and whose l() turns off dividerAllowed
 * after the superclass has bound the holder.
 */
package unnamed;

import android.content.Context;

import androidx.preference.Preference;

public final class LongValuePreference extends Preference {
   public long value;

   @Override
   public final long d() {
      long id = this.value;
      return id;
   }

   @Override
   public final void l(PreferenceState holder) {
      super.l(holder);
      holder.dividerAllowed = false;
   }

   public LongValuePreference(Context context) {
      super(context);
   }
}
