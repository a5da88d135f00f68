/*
 * Static helpers that each throw at once and never return normally. Four of them throw
 * IllegalArgumentException with the given message, and throwNullParameter throws
 * NullPointerException instead.
 */
package unnamed;

public final class ArgumentChecks {

  public static void checkArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  // The GIS SDK's other names for the same throw.
  public static void throwIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void report(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void fail(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void throwNullParameter(String message) {
    throw new NullPointerException(message);
  }
}
