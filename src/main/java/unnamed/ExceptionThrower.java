package unnamed;

import com.esri.arcgisruntime.data.ContingentAnyValue;

/**
 * Groups small stateless callbacks with static helpers that throw exceptions with prefixed
 * messages.
 */
public final class ExceptionThrower implements com.esri.arcgisruntime.internal.concurrent.j.a {
  /**
   * Throws a NumberFormatException with the prefix followed by both values.
   */
  public static void throwNumberFormat(
          Object first,
          Object second,
          String prefix
  )
  {
    // The prefix and both values are joined with no separator; for example prefix "x", 1 and 2
    // give "x12".
    String message = new StringBuilder(prefix).append(first).append(second).toString();
    throw new NumberFormatException(message);
  }

  /**
   * Throws an IllegalArgumentException with the prefix followed by the object.
   */
  public static void throwIllegalArgument(Object obj, String prefix)
  {
    String message = new StringBuilder(prefix).append(obj).toString();
    throw new IllegalArgumentException(message);
  }

  /**
   * Throws an IllegalStateException with the message.
   */
  public static void throwIllegalState(String message)
  {
    throw new IllegalStateException(message);
  }

  public static void fail(String message)
  {
    throw new IllegalStateException(message);
  }

  public static void raise(String message)
  {
    throw new IllegalStateException(message);
  }

  @Override
  public Object a(com.esri.arcgisruntime.internal.jni.a4 obj)
  {
    return ContingentAnyValue.wrap((com.esri.arcgisruntime.internal.jni.f0) obj);
  }

}
