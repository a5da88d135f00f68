/*
 * Base fragment that keeps selection listeners in insertion order; adding the same listener again
 * keeps a single entry.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class ListenerHostFragment extends androidx.fragment.app.k {

  public final LinkedHashSet<SelectionChangeListener> listeners =
      new LinkedHashSet<>();

  public void addListener(SelectionChangeListener listener) {
    listeners.add(listener);
  }
}
