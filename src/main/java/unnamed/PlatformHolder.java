/*
 * Holds process-wide objects chosen once when the class loads: a default Guard, and a
 * PlatformSupport picked by SDK level.
 */
package unnamed;

public abstract class PlatformHolder {
      public static final PlatformSupport PLATFORM;

      public static final Guard DEFAULT_INSTANCE;

      static {
            DEFAULT_INSTANCE = new Guard();
            final Integer sdkInt;
            // A known SDK below 34 gets LegacyPlatform; a null sdkInt, or 34 and above, gets
            // ThreadLocalRandomProvider.
            if (!((sdkInt = BuildInfo.sdkInt) != null && sdkInt < 34)) {
                  PLATFORM = new ThreadLocalRandomProvider();
            } else {
                  PLATFORM = new LegacyPlatform();
            }
      }

      public PlatformHolder() {
      }

      public PlatformHolder(int unused) {
      }
}
