/*
 * Feature gate that passes only when MULTI_PROFILE is enabled and the base NonFlaggedItem check
 * also passes. Because of short-circuiting, the base check is skipped when MULTI_PROFILE is off.
 */
package unnamed;

public final class MultiProfileCheck extends NonFlaggedItem {
    public MultiProfileCheck(String requiredFeature, String disabledFeature) {
        super(requiredFeature, disabledFeature);
    }

    @Override
    public boolean isFlagEnabled() {
        return StringUtils.isFeatureEnabled("MULTI_PROFILE") && super.isFlagEnabled();
    }
}
