package com.esri.arcgisruntime.internal.util;

/**
 * Provides methods for throwing standardized unsupported operation exceptions for
 * conversion failures.
 */
public final class ConversionExceptions {

    // standardized unsupported operation messages
    private static final String MSG_UNSUPPORTED_CONVERSION = "Conversion from %1$s %2$s to %3$s is not supported.";
    /**
     * %1$s is used twice, for example a type Foo gives "Conversion from Foo x to CoreFoo".
     */
    private static final String MSG_UNSUPPORTED_CONVERSION_TO_INTERNAL = "Conversion from %1$s %2$s to Core%1$s is not supported.";
    private static final String MSG_UNSUPPORTED_CONVERSION_TO_PUBLIC = "Conversion from Core%1$s %2$s to %1$s is not supported.";

    /**
     * Throws an UnsupportedOperationException, with a message that conversion to Core<type> is not supported.
     *
     * @param type type to include in the message.
     * @param instance JNI proxy instance to be converted.
     */
    public static void throwUnsupportedToInternal(final Class<?> type, final Object instance) {
        // A null type means no exception is thrown and the method returns normally.
        if (type != null) {
            throw new UnsupportedOperationException(
                    String.format(MSG_UNSUPPORTED_CONVERSION_TO_INTERNAL, type.getSimpleName(), instance));
        }
    }

    /**
     * Throws an UnsupportedOperationException, with a message that conversion to <type> is not supported.
     *
     * @param type type to include in the message.
     * @param instance JNI proxy instance to be converted.
     */
    public static void throwUnsupportedToPublic(final Class<?> type, final Object instance) {
        // As above, a null type returns without throwing.
        if (type != null) {
            throw new UnsupportedOperationException(
                    String.format(MSG_UNSUPPORTED_CONVERSION_TO_PUBLIC, type.getSimpleName(), instance));
        }
    }

    /**
     * Always throws, whatever the arguments.
     */
    public static void throwUnsupportedConversion(final String sourceTypeName, final Object instance, final String targetTypeName) {
        throw new UnsupportedOperationException(
                String.format(
                        MSG_UNSUPPORTED_CONVERSION,
                        sourceTypeName,
                        instance,
                        targetTypeName
                )
        );
    }
}
