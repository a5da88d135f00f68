package unnamed;

import java.security.PrivilegedAction;

/**
 * Gets the system class loader.
 */
public final class SystemClassLoaderAction implements PrivilegedAction {
    @Override
    public Object run() {
        // Runs as a privileged action so a security manager checks this code's permissions, not
        // the caller's.
        return ClassLoader.getSystemClassLoader();
    }
}
