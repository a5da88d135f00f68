/*
 * Final checked exception, since it extends Exception, carrying only a message.
 */
package unnamed;

public final class InvalidInputException extends Exception {

   public InvalidInputException(String message) {
      super(message);
   }
}
