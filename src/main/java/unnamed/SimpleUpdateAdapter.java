/*
 * Turns the three-argument bindTo into the no-argument bindTo, ignoring position, count and
 * payload.
 */
package unnamed;

public abstract class SimpleUpdateAdapter extends AbstractUpdater {
   @Override
   public final void bindTo(int position, int count, Object payload) {
      this.bindTo();
   }
}
