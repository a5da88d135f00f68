/*
 * Abstract callback offering a no-argument action and a value-accepting action.
 */
package unnamed;

public abstract class ActionCallback {
   public abstract void run();

   public abstract void accept(Object value);
}
