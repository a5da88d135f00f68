/*
 * Feature flag available only on devices running Android API level 27 or higher.
 */
package unnamed;

import android.os.Build;

public final class Api27Feature extends FeatureFlag {
    @Override
    public final boolean isAvailable() {
        return Build.VERSION.SDK_INT >= 27;
    }
    public Api27Feature(String name, String key) {
        super(name, key);
    }
}
