/*
 * Passes false to BackPressedCallback's constructor. On back press it calls y(true) on its
 * manager, then calls O() if the manager's h is enabled and g.c() otherwise.
 */
package unnamed;

/** Back press callback that lets the fragment manager handle back navigation. */
public final class FragmentBackCallback extends BackPressedCallback {
    public final androidx.fragment.app.v fragmentManager;

    public FragmentBackCallback(androidx.fragment.app.v fragmentManager) {
        super(false);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void handleOnBackPressed() {
        androidx.fragment.app.v fragmentManager = this.fragmentManager;
        fragmentManager.y(true);
        if (fragmentManager.h.isEnabled()) {
            fragmentManager.O();
        } else {
            fragmentManager.g.c();
        }
    }
}
