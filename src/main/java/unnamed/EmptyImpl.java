/*
 * An implementation of ValueHolder that adds no members of its own.
 */
package unnamed;

public final class EmptyImpl implements ValueHolder {
}
