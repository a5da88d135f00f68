/*
 * Message exception that passes filename, then message, to its superclass and rejects an empty
 * message through ArgumentChecks.
 */
package unnamed;

public final class TypeNotEmptyException extends MessageException {
  public TypeNotEmptyException(String message, String filename) {
    super(filename, message);

    if (message.length() <= 0) {
      ArgumentChecks.throwIllegalArgument("type must not be empty");
      throw null;
    }
  }
}
