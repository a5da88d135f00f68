/*
 * Reports that no class is a record, for runtimes without record support. isRecord always returns
 * false, and the constructor, accessor and component lookups each throw
 * UnsupportedOperationException. Callers must therefore check isRecord first and call the lookups
 * only for classes it accepts.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NoRecordSupport extends ActionBarCompat {

    @Override
    public final boolean isRecord(Class clazz) {
        return false;
    }

    @Override
    public final Constructor getRecordConstructor(Class recordType) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Method getRecordAccessor(Class owner, Field recordField) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final String[] getRecordComponents(Class recordType) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

}
