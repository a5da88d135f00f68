/*
 * Collects the features reported by WebViewProviderHolder.factory into a set when the class
 * initializes.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class FeatureFlagSet {
    public static final HashSet enabledFlags = new HashSet(Arrays.asList(WebViewProviderHolder.factory.getWebViewFeatures()));
}
