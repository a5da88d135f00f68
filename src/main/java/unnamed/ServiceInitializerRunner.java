/*
 * Loads each Initializer from a list and skips any whose load fails with a
 * ServiceConfigurationError caused by a SecurityException. Other load errors propagate to the
 * caller. The list built here has no entries, so the loop body does not run.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ServiceInitializerRunner extends InitializerHolder {
    @Override
    public final void initialize() {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new Initializer[0]).iterator();
        }
        catch(Throwable throwable) {
            // Any failure while building the iterator is rethrown as ServiceConfigurationError,
            // keeping the original as its cause.
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
        while(iterator.hasNext()) {
            Initializer initializer = (Initializer)iterator.next();
            try {
                Initializer.load(initializer);
            }
            catch(ServiceConfigurationError serviceConfigurationError) {
                Throwable cause = serviceConfigurationError.getCause();
                // Only a SecurityException cause is swallowed; any other cause, or none, is
                // rethrown unchanged.
                if(!(cause instanceof SecurityException)) {
                    throw serviceConfigurationError;
                }
            }
        }
    }
}
