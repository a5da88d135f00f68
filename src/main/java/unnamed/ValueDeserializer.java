/*
 * Contract for turning a JSON tree node into an object of the requested Type, with access to a
 * deserialisation context.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ValueDeserializer {
    Object deserialize(JsonTreeNode jsonNode, Type type, DeserializerContext context);
}
