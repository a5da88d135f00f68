/*
 * Abstract callback whose subclasses supply the action that run performs.
 */
package unnamed;

public abstract class Callback {
    public abstract void run();
}
