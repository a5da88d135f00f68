/*
 * Base for named feature flags: each instance adds itself to the static registry on construction,
 * and isFlagEnabled looks its name up in FeatureFlagSet.enabledFlags.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public abstract class FeatureFlag
{
    public static final HashSet registry = new HashSet();
    public final String key;
    public final String name;

    public FeatureFlag(String key, String name)
    {
        this.key = key;
        this.name = name;
        registry.add(this);
    }

    public abstract boolean isAvailable();

    public boolean isFlagEnabled()
    {
        if (FeatureFlagSet.enabledFlags.contains(name))
        {
            return true;
        }
        // On eng/userdebug builds the ":dev" entry enables the flag too
        return (("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE)) && FeatureFlagSet.enabledFlags.contains((new StringBuilder(String.valueOf(name))).append(":dev").toString()));
    }

}
