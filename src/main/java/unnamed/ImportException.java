/*
 * Checked IOException subtype constructed from a message string alone.
 */
package unnamed;

import java.io.IOException;

public final class ImportException extends IOException {

  public ImportException(String message) {
    super(message);
  }
}
