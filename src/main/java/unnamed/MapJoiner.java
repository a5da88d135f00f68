/*
 * Appends each key and value pair to a shared StringBuilder as key=value, separated by commas. For
 * example, ("a", "1") then ("b", "2") gives "a=1,b=2".
 */
package unnamed;

import java.util.function.BiConsumer;

public final class MapJoiner implements BiConsumer {
    public final StringBuilder builder;

    public MapJoiner(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void accept(Object key, Object value) {
        // Keys and values must be Strings; anything else fails the cast.
        String keyText = (String)key;
        String valueText = (String)value;
        StringBuilder builder = this.builder;
        // The comma is added whenever the builder is not empty, including text that was already
        // there before the first pair.
        if (builder.length() != 0) {
            builder.append(',');
        }

        builder.append(keyText).append('=').append(valueText);
    }
}
