/*
 * Contract exposing whether something is active and its current SelectionState.
 */
package unnamed;

public interface StateProvider {

  boolean isActive();

  SelectionState getSelection();
}
