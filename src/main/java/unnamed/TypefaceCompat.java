/*
 * Builds Typefaces for font resources and font providers, picking a platform implementation once
 * by SDK level. createTypeface has two paths. A resource font goes through impl. A provider font
 * first tries a named system family, then FontLoader's cache, and then either a fetch on the
 * calling thread, with or without a timeout, or an asynchronous fetch that merges duplicate
 * requests per key. Results are reported to an optional callback, and the returned typeface is
 * stored in fontCache under a key from createCacheKey.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceCompat {

    /**
     * Set once in the static block; every resource-font load goes through it.
     */
    public static AbstractFutureBase impl;

    /**
     * LRU cache of created typefaces, built with 16 as its argument and filled only at the end of
     * createTypeface.
     */
    public static final TypefaceLruCache fontCache;

    static {
        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion >= 29) {
            impl = new TypefaceCompatApi29Impl();
        } else if (sdkVersion >= 28) {
            impl = new TypefaceCompatApi28Impl();
        } else if (sdkVersion >= 26) {
            impl = new TypefaceCompatApi26Impl();
        } else {
            // Below API 26, the API 24 implementation is used only if its private method was found
            // by reflection; otherwise a warning is logged and the base implementation is used.
            Method method = TypefaceCompatApi24Impl.privateMethod;
            if (method == null) {
                Log.w("TypefaceCompatApi24Impl",
                        "Unable to collect necessary private methods.Fallback to legacy implementation.");
            }
            if (method != null) {
                impl = new TypefaceCompatApi24Impl();
            } else {
                impl = new TypefaceCompatBaseImpl();
            }
        }

        fontCache = new TypefaceLruCache(16);
    }

    public static Typeface createTypeface(Context context, FontResult fontResult, Resources resources, int fontId, String filename, int cacheVariant, int style, PermissionCompat permissionCompat, boolean isBlocking) {
        Typeface typeface = null;
        String cacheKey;
        if (fontResult instanceof ProviderFontResult) {
            ProviderFontResult providerFontResult = (ProviderFontResult) fontResult;
            String systemFamilyName = providerFontResult.systemFamily;
            // A null or empty family name skips the system lookup and goes straight to loading
            // from the provider.
            if (systemFamilyName != null && !systemFamilyName.isEmpty()) {
                Typeface systemTypeface = Typeface.create(systemFamilyName, 0);

                // a family that resolves to the default typeface counts as not found
                Typeface regularTypeface = Typeface.create(Typeface.DEFAULT, 0);

                if ((systemTypeface != null) && (!systemTypeface.equals(regularTypeface))) {
                    typeface = systemTypeface;
                } else {
                    typeface = null;
                }
            }
            // A system-family hit is posted to the callback on the main thread and returned at
            // once, so it is never put into fontCache.
            if (typeface != null) {
                if (permissionCompat != null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new TypefaceReplyRunnable(5, permissionCompat, typeface));
                }
                return typeface;
            }
            // The call takes the synchronous branch if it is blocking with fetchStrategy 0, or
            // non-blocking with no callback. For example, blocking with fetchStrategy 0 waits up
            // to providerFontResult.timeout; non-blocking with a null callback gets timeout -1 and
            // fetches inline. Any other combination goes async.
            boolean shouldLoadFontWithoutTimeout = isBlocking
                    ? providerFontResult.fetchStrategy == 0
                    : permissionCompat == null;
            int timeout = isBlocking ? providerFontResult.timeout : -1;
            Handler handler = new Handler(Looper.getMainLooper());
            ContentInfoWrapper fontResponse = new ContentInfoWrapper();
            fontResponse.callback = permissionCompat;
            MediaBrowserServiceImplBase request = providerFontResult.request;

            GisLayerQuery gisLayerQuery = new GisLayerQuery(fontResponse, handler);
            if (shouldLoadFontWithoutTimeout) {
                // The key joins the request identifier and the style, so identifier "x" with style
                // 2 gives "x-2"; the same key is used for the cache and for pending requests.
                cacheKey = (String) request.identifier + '-' + style;
                Typeface cachedTypeface = (Typeface) FontLoader.typefaceCache.get(cacheKey);
                if (cachedTypeface != null) {
                    handler.post(new TypefaceDeliveryRunnable(fontResponse, cachedTypeface));
                    typeface = cachedTypeface;
                } else if (timeout == -1) {
                    FontLoadResult fontLoadResult = FontLoader.fetchFont(cacheKey, context, request, style);
                    gisLayerQuery.dispatchResult(fontLoadResult);
                    typeface = fontLoadResult.typeface;
                } else {
                    FontLoadCallable implRunnable = new FontLoadCallable(cacheKey, context, request, style);

                    try {
                        FontLoadResult fontLoadResult;
                        // The fetch runs on FontLoader's executor and is awaited for up to timeout
                        // milliseconds. A timeout is turned into InterruptedException so that it
                        // shares the error path below, while an ExecutionException escapes as a
                        // RuntimeException.
                        Future resultFuture = FontLoader.executor.submit(implRunnable);
                        try {
                            fontLoadResult = (FontLoadResult) resultFuture.get(timeout, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            throw new RuntimeException(e);
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (TimeoutException e) {
                            throw new InterruptedException("timeout");
                        }
                        gisLayerQuery.dispatchResult(fontLoadResult);
                        typeface = fontLoadResult.typeface;
                    } catch (InterruptedException e) {
                        Handler errorHandler = (Handler) gisLayerQuery.holder;
                        ContentInfoWrapper errorResponse = (ContentInfoWrapper) gisLayerQuery.source;

                        // On timeout or interrupt, the callback gets error -3 through the handler
                        // and the method returns null.
                        errorHandler.post(new FontErrorRunnable(errorResponse, -3));
                        typeface = null;
                    }
                }
            } else {

                cacheKey = (String) request.identifier + '-' + style;
                Typeface cachedTypeface = (Typeface) FontLoader.typefaceCache.get(cacheKey);
                if (cachedTypeface != null) {
                    handler.post(new TypefaceDeliveryRunnable(fontResponse, cachedTypeface));
                    typeface = cachedTypeface;
                } else {

                    // Async path: replies are grouped by key under FontLoader.lock. The first
                    // request for a key creates the list and starts the fetch; later requests only
                    // add their reply.
                    SignInResultConsumer replyCallback = new SignInResultConsumer(gisLayerQuery);
                    ArrayList replies;
                    synchronized (FontLoader.lock) {
                        SimpleArrayMap pendingRequests = FontLoader.pendingRequests;

                        // a request for this key is already running: only wait for its reply
                        ArrayList pendingReplies = (ArrayList) pendingRequests.get(cacheKey);
                        if (pendingReplies != null) {
                            pendingReplies.add(replyCallback);
                            return null;
                        }

                        replies = new ArrayList();
                        replies.add(replyCallback);

                        pendingRequests.put(cacheKey, replies);
                    }

                    FontFetchRunnable fetchFontRunnable = new FontFetchRunnable(cacheKey, context, request, style);

                    ThreadPoolExecutor threadPoolExecutor = FontLoader.executor;
                    Consumer execResult = new Consumer(cacheKey);
                    // Replies go to the calling thread's looper if it has one, else to the main
                    // looper.
                    Handler callbackHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();

                    ExecutorTask2 executorTask = new ExecutorTask2();
                    executorTask.fetchRunnable = fetchFontRunnable;
                    executorTask.replyConsumer = execResult;
                    executorTask.replyHandler = callbackHandler;
                    // typeface stays null here, so the caller gets null now and receives the font
                    // later through the reply.
                    threadPoolExecutor.execute(executorTask);
                }
            }
        } else {
            // Resource fonts: on success the callback is posted to the main thread; on failure
            // onFailed(-3) runs at once on the calling thread.
            typeface = impl.createFromResources(context, (ResourceFontResult) fontResult, resources, style);
            if (permissionCompat != null) {
                if (typeface != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new TypefaceReplyRunnable(5, permissionCompat, typeface));
                } else {
                    permissionCompat.onFailed(-3);
                }
            }
        }
        // Null results are not cached, so a failed or pending load is retried on the next call.
        if (typeface != null) {
            fontCache.put(createCacheKey(resources, fontId, filename, cacheVariant, style), typeface);
        }
        return typeface;
    }

    /**
     * Key format is package-filename-variant-id-style; for example, package "app", filename
     * "a.ttf", variant 0, id 7 and style 1 give "app-a.ttf-0-7-1". getResourcePackageName throws
     * Resources.NotFoundException for an unknown id.
     */
    public static String createCacheKey(Resources resources, int fontId, String filename, int cacheVariant, int style) {
        return resources.getResourcePackageName(fontId) + "-" + filename + "-" + cacheVariant + "-" + fontId + "-" + style;
    }
}
