/*
 * Holds one shared Constants instance, created once when the class loads.
 */
package unnamed;

import ch.zenvovan.model.enums.Constants;

public abstract class ConstantsHolder2 {
  public static final Constants defaultConstants;

  static {
    defaultConstants = new Constants();
  }
}
