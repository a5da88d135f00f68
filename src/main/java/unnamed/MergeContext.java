/*
 * Callback mapping a parent object and a path string to a string value.
 */
package unnamed;

public interface MergeContext {
  String get(Object parent, String path);
}
