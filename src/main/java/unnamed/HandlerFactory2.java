/*
 * Creates Handlers whose messages are sent asynchronously. On API 28 and up it uses
 * Handler.createAsync. Below that it uses the hidden constructor that takes an async flag, or a
 * plain Handler when that constructor is missing. When the class loads, it also builds one for the
 * main looper and keeps a FailedResult instead if that throws.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class HandlerFactory2 {
    private static volatile Choreographer choreographer;

    static {
        Object result;
        try {
            // The failure is caught so that it can't stop class initialisation.
            result = new DeferredHandler(HandlerFactory2.createHandler(Looper.getMainLooper()), false);
        } catch (Throwable error) {
            result = new FailedResult(error);
        }
        DeferredHandler deferredHandler = null;
        if (!(result instanceof FailedResult)) {
            deferredHandler = ((DeferredHandler) result);
        }
    }

    public static final Handler createHandler(Looper looper) {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                Object object;
                Class[] classes = new Class[]{Looper.class};
                Method m = Handler.class.getDeclaredMethod("createAsync", classes);
                object = m.invoke(null, looper);
                // getClass acts as a null check: a null from createAsync throws
                // NullPointerException here.
                object.getClass();
                return (Handler) object;
            }
            Constructor<Handler> constructor;
            try {
                constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            }
            catch (NoSuchMethodException e) {
                // Without the hidden constructor, the result is an ordinary synchronous Handler.
                return new Handler(looper);
            }
            return constructor.newInstance(looper, null, Boolean.TRUE);

        }
        catch (Throwable throwable) {
            // Rethrows any reflection failure unchanged, without wrapping it.
            throw HandlerFactory2.rethrow(throwable);
        }
    }

    /**
     * T is erased, so this cast lets a checked Throwable escape without a throws clause; the
     * declared RuntimeException is never returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
