/*
 * Final exception that only passes its message on to AppException3.
 */
package unnamed;

public final class AppProcessingException extends AppException3 {

   public AppProcessingException(String message) {
      super(message);
   }
}
