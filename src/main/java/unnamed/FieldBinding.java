/*
 * Immutable grouping of a name, a reflective Field and a FieldConverter, set once in the
 * constructor and with no behaviour of its own.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldBinding {

  public final Field field;
  public final String name;
  public final FieldConverter converter;

  public FieldBinding(String name, Field field, FieldConverter converter) {
    this.name = name;
    this.field = field;
    this.converter = converter;
  }
}
