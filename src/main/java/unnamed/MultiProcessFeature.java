/*
 * Reports multi-process WebView as enabled only when the inherited flag, the MULTI_PROCESS feature
 * check and the framework API support all pass, and then asks the WebView provider's statics for
 * the answer.
 */
package unnamed;

public final class MultiProcessFeature extends NonFlaggedItem {
    @Override
    public final boolean isFlagEnabled() {
        if (!super.isFlagEnabled()) {
            return false;
        }
        if (!StringUtils.isFeatureEnabled("MULTI_PROCESS")) {
            return false;
        }
        // Touches the support class before the provider is queried.
        boolean initialized = WebViewFeatureSupport.initialized;
        if (WebViewApiSupport.api.isSupported()) {
            return WebViewProviderHolder.provider.getStatics().isMultiProcessEnabled();
        }
        // When the API is unsupported, the message is passed to FeatureErrors, and false is
        // returned if that call returns.
        FeatureErrors.unsupported("This method is not supported by the current version of the framework and the current WebView APK");
        return false;
    }

    public MultiProcessFeature(String string, String flagName) {
        super(string, flagName);
    }
}
