/*
 * Gives each thread one ThreadContext, created lazily as a ThreadWrapper for the current thread
 * and cached in a ThreadLocal, so repeated calls on the same thread return the same object.
 */
package unnamed;

public abstract class ThreadLocalRegistry {

    public static final ThreadLocal perThreadValue = new ThreadLocal();

    public static ThreadContext forCurrentThread() {
        ThreadContext threadWrapper;
        ThreadLocal threadLocal = perThreadValue;
        Object current = threadLocal.get();
        if (current != null) {
            threadWrapper = (ThreadContext) current;
        } else {
            Thread thread = Thread.currentThread();
            threadWrapper = new ThreadWrapper(thread);
            threadLocal.set(threadWrapper);
        }
        return threadWrapper;
    }
}
