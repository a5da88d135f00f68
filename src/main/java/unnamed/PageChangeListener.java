/*
 * Callback contract for page scroll progress, page selection and scroll-state changes.
 */
package unnamed;

public interface PageChangeListener {
    void pageScrolled(int i, float v);

    void pageSelected(int i);

    void scrollStateChanged(int i);
}
