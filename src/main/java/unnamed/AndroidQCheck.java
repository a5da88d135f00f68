package unnamed;

import android.os.Build;

/**
 * This FeatureFlag is on if the device runs android Q or above
 */
public final class AndroidQCheck extends FeatureFlag {

  public AndroidQCheck(String persistableIdentifier, String uiLabel) {
    super(persistableIdentifier, uiLabel);
  }

  @Override
  public final boolean isAvailable() {
    // API level 29 is Android Q; earlier devices report the flag as unavailable.
    return Build.VERSION.SDK_INT >= 29;
  }
}
