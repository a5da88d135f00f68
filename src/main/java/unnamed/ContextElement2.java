/*
 * A context made of one element, which holds a NoValue under the shared KEY. Folding, adding,
 * lookup and removal behave as for a single entry.
 */
package unnamed;

public final class ContextElement2 implements ContextElement {

  /** Key of this element. */
  public static final ContextElement2Key KEY = new ContextElement2Key();

  /** value */
  public final NoValue value;

  /**
   * Constructor
   *
   * @param value value
   */
  public ContextElement2(final NoValue value) {
    this.value = value;
  }

  /** {@inheritDoc} */
  @Override
  public Object fold(final Object initial, final Operation operation) {
    // Only this element is visited, so the operation runs once.
    return operation.invoke(initial, this);
  }

  /** {@inheritDoc} */
  @Override
  public ElementContext plus(final ElementContext context) {
    // Adding the empty context returns this unchanged. Otherwise the other context is folded
    // starting from this element, and PlusOperation merges each step.
    if (context == EmptyContext.INSTANCE) {
      return this;
    }
    return (ElementContext) context.fold(this, PlusOperation.INSTANCE);
  }

  /** {@inheritDoc} */
  @Override
  public ContextElement get(final ContextKey key) {
    // Lookup and removal by key are delegated to shared helpers.
    return PermissionCompat.getElement(this, key);
  }

  /** {@inheritDoc} */
  @Override
  public ElementContext minusKey(final ContextKey key) {
    return PermissionCompat.minusKey(this, key);
  }

  /** {@inheritDoc} */
  @Override
  public ContextKey getKey() {
    return KEY;
  }
}
