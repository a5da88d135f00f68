/*
 * Wraps another JSON adapter and handles nulls itself. On read, when the peeked token is the one
 * checked here, it consumes a null and returns null. On write, a null value is emitted as a JSON
 * null. All other cases go to the delegate.
 */
package unnamed;

public final class NullSafeTypeAdapter extends JsonTypeAdapter {
  public final JsonTypeAdapter delegate;

  public NullSafeTypeAdapter(JsonTypeAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object read(JsonReader reader) {
    if (reader.peek() == 9) {
      reader.nextNull();
      return null;
    }
    return delegate.read(reader);
  }

  @Override
  public void write(JsonWriter writer, Object value) {
    if (value == null) {
      writer.nullValue();
    } else {
      delegate.write(writer, value);
    }
  }

  @Override
  public String toString() {
    // Shows the wrapped adapter's text with ".nullSafe()" appended.
    return delegate + ".nullSafe()";
  }
}
