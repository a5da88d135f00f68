package com.esri.arcgisruntime.internal.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementReference;
import com.esri.arcgisruntime.internal.jni.CoreGetResourceStringCallbackListener;
import com.esri.arcgisruntime.internal.jni.CoreResourceProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Singleton wrapper around {@link CoreResourceProvider} and platform level access to localization.
 */
public final class LocalizedResources {
  private static final String ANDROID_RESOURCE_PREFIX = "arcgisruntime_";
  /**
   * Keys are language codes or language-region tags; legacy codes such as "iw" and "in" are listed
   * alongside their modern forms.
   */
  public static final Map<String, Locale> SUPPORTED_LOCALES = Collections.unmodifiableMap(
      new HashMap<String, Locale>() {{
        put("en", new Locale("en"));
        put("ar", new Locale("ar"));
        put("bg", new Locale("bg"));
        put("bs", new Locale("bs"));
        put("ca", new Locale("ca"));
        put("cs", new Locale("cs"));
        put("da", new Locale("da"));
        put("de", new Locale("de"));
        put("el", new Locale("el"));
        put("es", new Locale("es"));
        put("et", new Locale("et"));
        put("fi", new Locale("fi"));
        put("fr", new Locale("fr"));
        put("he", new Locale("he"));
        put("hu", new Locale("hu"));
        put("iw", new Locale("iw"));
        put("hr", new Locale("hr"));
        put("id", new Locale("id"));
        put("in", new Locale("in"));
        put("it", new Locale("it"));
        put("ja", new Locale("ja"));
        put("ko", new Locale("ko"));
        put("lt", new Locale("lt"));
        put("lv", new Locale("lv"));
        put("nl", new Locale("nl"));
        put("no", new Locale("no"));
        put("pl", new Locale("pl"));
        put("pt-BR", new Locale("pt", "BR"));
        put("pt-PT", new Locale("pt", "PT"));
        put("ro", new Locale("ro"));
        put("ru", new Locale("ru"));
        put("sl", new Locale("sl"));
        put("sr", new Locale("sr"));
        put("sv", new Locale("sv"));
        put("th", new Locale("th"));
        put("tr", new Locale("tr"));
        put("uk", new Locale("uk"));
        put("vi", new Locale("vi"));
        put("zh", new Locale("zh"));
        put("zh-CN", new Locale("zh", "CN"));
        put("zh-HK", new Locale("zh", "HK"));
        put("zh-TW", new Locale("zh", "TW"));
      }});
  /**
   * Volatile so the double-checked lookup in getInstance never sees a partly built instance.
   */
  private static volatile LocalizedResources sInstance;
  private final CoreResourceProvider mCoreResourceProvider;
  /**
   * Application context of the context passed in.
   */
  private final Context mContext;
  /**
   * Held in a field so the native provider's callback target stays reachable.
   */
  private CoreGetResourceStringCallbackListener mCoreGetResourceStringCallbackListener
      = new CoreGetResourceStringCallbackListener() {
    @SuppressWarnings("ConstantConditions")
    @Override
    public void onGetResourceString(String iso639LanguageCode, String id, CoreArray coreArray,
        CoreElementReference coreElementReference) {
      CoreElement coreElement = null;
      try {
        // With an empty id or no reference nothing is formatted; the handles are still disposed
        // below.
        if (StringUtils.isNotEmpty(id) && coreElementReference != null) {
          List<Object> args = new ArrayList<>();
          if (coreArray != null) {
            long count = coreArray.getSize();
            for (int i = 0; i < count; i++) {
              CoreElement coreArrayElement = coreArray.getElement(i);
              args.add(JniValueConverter.toJavaObject(coreArrayElement));
              // Each array element is converted to a Java object first and then released.
              coreArrayElement.dispose();
            }
          }
          coreElement = CoreElement.fromString(formatString(LocalizedResources.this,
              ANDROID_RESOURCE_PREFIX + id, iso639LanguageCode, args.toArray()));
          coreElementReference.setValue(coreElement);
        }
      } catch (Exception e) {
        // ignored
      } finally {
        if (coreArray != null) {
          coreArray.dispose();
        }
        if (coreElementReference != null) {
          coreElementReference.dispose();
        }
        if (coreElement != null) {
          coreElement.dispose();
        }
      }
    }
  };

  private LocalizedResources(Context context) {
    ArgumentChecks.checkNotNull(context, "context");
    mCoreResourceProvider = new CoreResourceProvider();
    // Holds the application context so the singleton does not keep an activity alive.
    mContext = context.getApplicationContext();
    mCoreResourceProvider.setGetResourceStringCallbackListener(mCoreGetResourceStringCallbackListener);
  }

  private String getLocalizedString(String resourceName, String languageCode, Object... args) {
    Resources resources = mContext.getResources();
    // Copies the configuration so the shared resources keep their locale.
    Configuration conf = new Configuration(resources.getConfiguration());
    conf.setLocale(localeFor(languageCode));
    Context localizedContext = mContext.createConfigurationContext(conf);
    Resources localizedResources = localizedContext.getResources();
    int id = localizedResources.getIdentifier(resourceName, "string", mContext.getPackageName());
    // An identifier of 0 means no such resource exists, and an empty string is returned.
    if (id != 0) {
      return localizedResources.getString(id, args);
    }
    return "";
  }

  /**
   * Get LocalizedResources instance with the specified context from which to acquire Resources.
   * <p>
   * <strong>NOTE:</strong> the Android resource name for a string is produced by prepending "arcgisruntime_"
   * to the string's resource identifier.
   * </p>
   *
   * @param context Context for acquiring Resources
   * @return LocalizedResources instance
   */
  public static LocalizedResources getInstance(@SuppressWarnings("NullableProblems") Context context) {
    // Only the first caller's context is used; later contexts are ignored.
    if (sInstance == null) {
      synchronized (LocalizedResources.class) {
        if (sInstance == null) {
          sInstance = new LocalizedResources(context);
        }
      }
    }
    return sInstance;
  }

  /**
   * Get {@link CoreResourceProvider} (to be used for core/platform level query of information
   * related to localization).
   *
   * @return resource provider for core/platform level localization information
   */
  public CoreResourceProvider getResourceProvider() {
    return mCoreResourceProvider;
  }

  /**
   * Returns a formatted string using the specified args.
   *
   * @param instance current LocalizedResources instance
   * @param resourceName formatted resource name, preceded by "arcgisruntime_"
   * @param languageCode language code looked up in {@link #SUPPORTED_LOCALES}; the default locale is used if absent
   * @param args variable length of java objects with which 'format flags' will be replaced
   * @return formatted string
   */
  public static String formatString(LocalizedResources instance, String resourceName, String languageCode,
      Object[] args) {
    return instance.getLocalizedString(resourceName, languageCode, args);
  }

  private Locale localeFor(String languageCode) {
    Locale locale = SUPPORTED_LOCALES.get(languageCode);
    // Unknown or null codes fall back to the device default locale.
    return locale == null ? Locale.getDefault() : locale;
  }
}
