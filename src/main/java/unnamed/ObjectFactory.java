/*
 * Supplies an Object on each call to its single method, construct.
 */
package unnamed;

public interface ObjectFactory {
    Object construct();
}
