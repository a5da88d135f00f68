/*
 * Single-method interface mapping one object to a result object.
 */
package unnamed;

public interface ObjectInvoker extends FunctionMarker {
    Object invoke(Object object);
}
