package unnamed;

import android.os.Build;

public abstract class PendingIntentFlagsCompat
{
  static {
    int sdkInt = Build.VERSION.SDK_INT;
    int flagValue = 33554432;
    // SDK 31 or higher always keeps the flag; SDK 30 keeps it only for a one-letter codename from
    // S to Z; anything older gets 0.
    if (sdkInt < 31) {
      // Preview builds report SDK 30 together with a single letter codename from S on
      if (sdkInt >= 30) {
        String codename = Build.VERSION.CODENAME;
        if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
          flagValue = 0;
        }
      } else {
        flagValue = 0;
      }
    }
    MUTABLE_FLAG = flagValue;
  }

  /**
   * The mutable pending intent flag where the platform supports it, otherwise 0.
   */
  public static final int MUTABLE_FLAG;
}
