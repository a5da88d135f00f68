/*
 * Wraps one shared Gson instance whose field naming strips a leading lowercase "m" member prefix,
 * so a field such as mName maps to the JSON key "name" in both fromJson and toJson. newJsonWriter
 * only wraps a StringWriter for streaming output.
 */
package com.esri.arcgisruntime.internal.util;

import com.google.gson.Gson;

import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import com.google.gson.GsonBuilder;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.stream.JsonWriter;

public class JsonUtil {

  private static Gson sGson;

  static {
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.setFieldNamingStrategy(new MemberPrefixNamingStrategy());

    sGson = gsonBuilder.create();
  }

  public static <T> T fromJson(String json, Class<T> clazz) {
    return sGson.fromJson(json, clazz);
  }

  public static String toJson(Object object) {
    return sGson.toJson(object);
  }

  public static JsonWriter newJsonWriter(StringWriter out) {
    return new JsonWriter(out);
  }

  // strips the leading "m" member prefix from field names, e.g. mName -> name
  public static class MemberPrefixNamingStrategy implements FieldNamingStrategy {
    /**
     * Returns no alternate names, so each field is matched only under its translated name.
     */
    public List<String> alternateNames(Field f) {
      return Collections.emptyList();
    }

    @Override
    public String translateName(Field field) {
      String fullName = field.getName();
      // Splitting before each uppercase letter isolates the prefix: "mName" gives ["m", "Name"]
      // and becomes "name", "mURL" becomes "uRL", "map" gives ["map"] and stays unchanged, and a
      // lone "m" is returned as is.
      String[] names = fullName.split("(?=\\p{Upper})");
      if ("m".equals(names[0]) && fullName.length() > 1) {
        return Character.toLowerCase(fullName.charAt(1)) + fullName.substring(2, fullName.length());
      } else {
        return fullName;
      }
    }
  }
}
