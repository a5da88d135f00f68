/*
 * Single-method factory that builds an adapter-like object for a requested TypeToken.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {
    com.google.gson.b create(com.google.gson.a gson, TypeToken typeToken);
}
