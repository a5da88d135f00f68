/*
 * Final subclass that only hands its LayoutManagerHelper to LayoutOrientationHelper.
 */
package unnamed;

public final class WrappedStateView extends LayoutOrientationHelper {

   public WrappedStateView(LayoutManagerHelper helper) {
      super(helper);
   }
}
