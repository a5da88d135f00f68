/*
 * Converts between UnitSystem and the REST API's unit names. It compares names case-insensitively
 * when reading and writes the lowercase constants below.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.UnitSystem;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import unnamed.StringUtils2;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * A utility for transforming {@link UnitSystem} objects to/from JSON. These objects are strings in the REST API, and
 * take the following form:
 * </p>
 * <table>
 * <tr><td>{@link UnitSystem#IMPERIAL}</td><td>english</td></tr>
 * <tr><td>{@link UnitSystem#METRIC}</td><td>metric</td></tr>
 * </table>
 */
public final class UnitSystemAdapter implements JsonSerializer, JsonDeserializer {

  private static final String SERIALIZED_NAME_IMPERIAL = "english";
  private static final String SERIALIZED_NAME_METRIC = "metric";

  @Override
  public UnitSystem deserialize(JsonElement json, Type type, JsonDeserializationContext
      jsonDeserializationContext) {
    // Text of two characters or fewer, such as an empty quoted string, skips matching. That case
    // and any unrecognised name return null rather than a default constant.
    String partialJsonString = json.toString();
    if (partialJsonString.length() > 2) {
      String unitSystemString = StringUtils2
          .stripEnds(1, partialJsonString, 1);
      // Because equalsIgnoreCase is used, "English" or "METRIC" also match.
      if (SERIALIZED_NAME_IMPERIAL.equalsIgnoreCase(unitSystemString)) {
        return UnitSystem.IMPERIAL;
      } else if (SERIALIZED_NAME_METRIC.equalsIgnoreCase(unitSystemString)) {
        return UnitSystem.METRIC;
      }
    }
    return null;
  }

  @Override
  public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
    return serializeUnitSystem((UnitSystem) o, type, jsonSerializationContext);
  }

  public JsonElement serializeUnitSystem(UnitSystem unitSystem, Type type,
      JsonSerializationContext jsonSerializationContext) {
    String value = null;
    // A null unitSystem throws NullPointerException at this switch.
    switch (unitSystem) {
      case IMPERIAL:
        value = SERIALIZED_NAME_IMPERIAL;
        break;
      case METRIC:
        value = SERIALIZED_NAME_METRIC;
        break;
      default: {
        // NORMALLY THIS SHOULD NEVER HAPPEN
        value = null;
        break;
      }
    }
    return new JsonPrimitive(value);
  }
}
