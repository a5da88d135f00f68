/*
 * Moves locales between Configuration objects and the LocaleList2 wrapper by converting through
 * language-tag strings. It also copies dest's locales into result when src and dest differ.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class ConfigurationLocaleUtils {
    public static void copyLocales(Configuration src, Configuration dest, Configuration result) {
        LocaleList srcList = src.getLocales();
        LocaleList destList = dest.getLocales();
        // When the two lists are equal, result is left untouched. Otherwise result takes both the
        // locale list and the single legacy locale field from dest.
        if (!srcList.equals(destList)) {
            result.setLocales(destList);
            result.locale = dest.locale;
        }
    }

    public static LocaleList2 toLocaleListCompat(Configuration config) {
        return LocaleList2.forLanguageTags(config.getLocales().toLanguageTags());
    }

    public static void setDefaultLocales(LocaleList2 locales) {
        LocaleList.setDefault(LocaleList.forLanguageTags(locales.impl.localeList.toLanguageTags()));
    }

    public static void setLocales(Configuration config, LocaleList2 locales) {
        config.setLocales(LocaleList.forLanguageTags(locales.impl.localeList.toLanguageTags()));
    }
}
