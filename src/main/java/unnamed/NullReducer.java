/*
 * A Reducer that does nothing: collectNothing ignores its input, defaultIfNull replaces a null
 * commonDescendant with NoValue.DEFAULT, and emptyItems returns an empty list; one shared INSTANCE
 * is exposed.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

public final class NullReducer implements Reducer {
  public static final NullReducer INSTANCE = new NullReducer();

  @Override
  public final void collectNothing(NoValue value, HashMap accumulator,
      ReducerState state) {
    // Just do nothing.
  }

  @Override
  public final NoValue defaultIfNull(
      NoValue commonDescendant, Object input, MergeContext mergeContext) {
    return commonDescendant == null ? NoValue.DEFAULT : commonDescendant;
  }

  @Override
  public final Collection emptyItems() {
    return Collections.emptyList();
  }
}
