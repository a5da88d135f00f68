/*
 * Loads typefaces for a request, checks the provider's response codes, and caches successes by
 * key. Results are reported as either a typeface or a code: −1 when the provider package is
 * missing, −2 when the response status is 1, −3 for other failures, 1 when no fonts are returned,
 * or a positive per-font code. A single-thread executor, a lock and a map of pending requests are
 * also set up.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
  public static final TypefaceLruCache typefaceCache;
  public static final ThreadPoolExecutor executor;
  public static final CompactArrayMap pendingRequests;
  public static final Object lock;

  public static FontLoadResult fetchFont(String key, Context context, FontQuery request, int style) {
    // A cache hit returns at once, without contacting the provider.
    Typeface cachedFont = (Typeface) typefaceCache.get(key);
    if (cachedFont != null) {
      return new FontLoadResult(cachedFont);
    } else {

      FontFetchResult fontsResponse;
      try {
        fontsResponse = ParcelReader.fetchFonts(context, request);
      } catch (PackageManager.NameNotFoundException e) {
        return new FontLoadResult(-1);
      }

      FontEntry[] fonts = fontsResponse.fonts;
      int responseCode = fontsResponse.statusCode;
      int result = 1;
      if (responseCode == 0) {
        int length = 0;
        boolean noFonts = false;
        if (fonts == null) {
          noFonts = true;
        }

        // A null or empty font list reports 1.
        if (noFonts) {
          length = 1;
        } else if (fonts.length == 0) {
          length = 1;
        }

        if (length != 0) {
          result = 1;
        } else {
          FontEntry[] fontList = fonts;
          length = fonts.length;

          // The first font with a non-zero code ends the scan: negative codes become −3 and
          // positive codes pass through. The result is 0 only if every font reports 0.
          for (int i = 0; i < length; ++i) {
            FontEntry font = fontList[i];
            int fontResult = font.resultCode;
            if (fontResult != 0) {
              if (fontResult < 0) {
                result = -3;
              } else {
                result = fontResult;
              }
              break;
            }

            result = 0;
          }
        }
      } else if (responseCode == 1) {
        result = -2;
      } else {
        result = -3;
      }

      if (result != 0) {
        return new FontLoadResult(result);
      } else {
        Typeface typeface = TypefaceCreator.impl.create(context, fonts, style);
        if (typeface != null) {
          typefaceCache.put(key, typeface);
          return new FontLoadResult(typeface);
        } else {
          // Fonts that all reported success but produced no typeface still count as −3, and
          // nothing is cached.
          return new FontLoadResult(-3);
        }
      }
    }
  }

  static {
    typefaceCache = new TypefaceLruCache(16);
    NamedThreadFactory threadFactory = new NamedThreadFactory();
    LinkedBlockingDeque<Runnable> threadsWaitingQueue = new LinkedBlockingDeque<>();
    // With 0 core threads and an unbounded queue, tasks run one at a time on at most one thread,
    // which ends after 10 seconds idle.
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, threadsWaitingQueue, threadFactory);
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    executor = threadPoolExecutor;
    lock = new Object();
    pendingRequests = new CompactArrayMap(0);
  }
}
