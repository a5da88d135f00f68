/*
 * Unchecked exception that only wraps another Throwable as its cause.
 */
package unnamed;

public final class ChainedException extends RuntimeException {

  public ChainedException(Throwable cause) {
    super(cause);
  }
}
