/*
 * Immutable header-style entry: a name, an optional value and a list of HeaderParam entries.
 * toString renders the name, then =value when a value exists, then each parameter after a
 * semicolon and a space.
 */
package unnamed;

import java.util.Objects;

public final class NameValuePair2 {
    public static final HeaderParam[] EMPTY;
    public final String name;
    public final String value;
    public final HeaderParam[] parameters;

    static {
        EMPTY = new HeaderParam[0];
    }

    public NameValuePair2(String name, String value, HeaderParam... parameters) {
        // Only the name is required; value may be null, and a null parameter array is replaced by
        // the shared empty array so toString can loop without a null check.
        Objects.requireNonNull(name, "Name");
        this.name = name;
        this.value = value;
        if(parameters != null) {
            this.parameters = parameters;
            return;
        }
        this.parameters = NameValuePair2.EMPTY;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.name);
        String value = this.value;
        if(value != null) {
            builder.append("=");
            builder.append(value);
        }
        HeaderParam[] parameters = this.parameters;
        // For example, name a, value 1 and one parameter p give a=1; p, where p is rendered by its
        // own toString.
        for(int i = 0; i < parameters.length; ++i) {
            builder.append("; ");
            builder.append(parameters[i]);
        }
        return builder.toString();
    }
}
