/*
 * Thin static wrappers over android.icu ULocale. The two Object-typed methods cast their argument
 * and throw ClassCastException for anything that is not a ULocale.
 */
package unnamed;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ULocaleCompat {
  public static ULocale forLocale(Locale locale) {
    return ULocale.forLocale(locale);
  }

  public static ULocale addLikelySubtags(Object uLocale) {
    return ULocale.addLikelySubtags((ULocale) uLocale);
  }

  public static String getScript2(Object uLocale) {
    return ((ULocale) uLocale).getScript();
  }
}
