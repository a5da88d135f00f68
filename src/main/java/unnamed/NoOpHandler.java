/*
 * Gives fixed answers for four interfaces: it accepts nothing, returns the empty lookup result,
 * creates a fresh DefaultStateHolder on each call and ignores animation start. INSTANCE and
 * ALT_INSTANCE are two distinct objects.
 */
package unnamed;

public final class NoOpHandler implements ContextKey, StateHolderFactory, FallbackProvider, LookupProvider {
    public static final NoOpHandler INSTANCE = new NoOpHandler();
    public static final NoOpHandler ALT_INSTANCE = new NoOpHandler();

    @Override
    public final boolean accepts(PopupPresenter popupPresenter) {
        return false;
    }

    @Override
    public final LookupResult extendsInterfaces(String str) {
        return EmptyLookupResult.INSTANCE;
    }

    @Override
    public final StateHolder extendsSuperClassesExclusive(Class cls) {
        return new DefaultStateHolder();
    }

    @Override
    public final void onAnimationBegin(PopupPresenter contentUri, boolean added) {
    }
}
