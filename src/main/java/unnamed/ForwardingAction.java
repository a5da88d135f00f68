/*
 * Reacts to any data change by asking the given ViewPager2Accessibility to rebuild its
 * accessibility actions.
 */
package unnamed;

public final class ForwardingAction extends SimpleUpdateAdapter {
   public final ViewPager2Accessibility delegate;

   public ForwardingAction(ViewPager2Accessibility delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onDataChanged() {
      this.delegate.updateAccessibilityActions();
   }
}
