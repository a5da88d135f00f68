/*
 * Maps a TypedKey argument to its name field; any other argument type throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;

public final class ExtractNameFunction implements Function {
  @Override
public final Object apply(Object key) {
    return ((TypedKey) key).name;
  }
}
