/*
 * Function type whose single invoke takes no arguments and returns an Object.
 */
package unnamed;

public interface Invocable extends BaseFunction {
    Object invoke();
}
