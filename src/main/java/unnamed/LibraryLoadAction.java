/*
 * Privileged action that calls a static loadLibrary(String, boolean) on the given class with name
 * and global. It reports the outcome as a LoadResult instead of throwing.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivilegedAction;

public final class LibraryLoadAction
        implements PrivilegedAction {
    public final Class type;
    public final String name;
    public final boolean global;

    public LibraryLoadAction(Class type, String name, boolean global) {
        this.type = type;
        this.name = name;
        this.global = global;
    }

    public final Object run() {
        // loadLibrary(String, boolean) is invoked reflectively
        try {
            Method loader = type.getMethod("loadLibrary", String.class, boolean.class);
            loader.setAccessible(true);
            // The null receiver requires loadLibrary to be static.
            loader.invoke(null, name, global);
            return new LoadResult(name, true, true, null);
        } catch (InvocationTargetException e) {
            // An exception thrown inside loadLibrary is unwrapped from InvocationTargetException,
            // so the result holds the real cause. Lookup and access failures are stored as they
            // are.
            return new LoadResult(name, false, true, e.getCause());
        } catch (Throwable e) {
            return new LoadResult(name, false, true, e);
        }
    }
}
