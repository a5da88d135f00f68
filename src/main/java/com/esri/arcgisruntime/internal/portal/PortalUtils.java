/*
 * Static helpers that portal classes share for JSON, request parameters and search text. Gson
 * trees and plain Java values convert both ways by mutual recursion: fromJsonElement dispatches to
 * toMap and toJavaList, and toJsonElement dispatches to toJsonObject and toJsonArray, so nested
 * maps and lists round-trip. Gson builders are assembled with the portal type adapters, optionally
 * bound to a group or user. Other helpers build comma-separated request parameters and AND/OR type
 * queries, derive a WGS84 item extent from a viewpoint, block until a Loadable finishes, and add
 * thumbnail parts to multipart uploads.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.ImmutablePart;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointCollection;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartEntity;
import com.esri.arcgisruntime.internal.jni.ErrorCode;
import com.esri.arcgisruntime.internal.util.DateConverter;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.internal.util.LanguageUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.JsonSerializable;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;
import com.esri.arcgisruntime.portal.SubscriptionInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class PortalUtils {

  private static final String QUERY_QUOTE = "\"";
  /**
   * Both prefixes open a quoted value that appendTypeQuery closes with QUERY_QUOTE, giving text
   * such as +type:"X" or -type:"X".
   */
  private static final String QUERY_MINUS_TYPE = "-type:" + QUERY_QUOTE;
  private static final String QUERY_PLUS_TYPE = "+type:" + QUERY_QUOTE;

  /**
   * The group and user are handed to their adapters, and either may be null; defaultGsonBuilder
   * passes both as null, while gsonBuilderForGroup and gsonBuilderForUser each pass just one.
   */
  private static GsonBuilder createGsonBuilder(PortalGroup group, PortalUser user) {
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.setFieldNamingStrategy(new JsonUtil.MemberPrefixNamingStrategy());
    gsonBuilder.registerTypeAdapter(Basemap.class, new BasemapDeserializer());
    gsonBuilder.registerTypeAdapter(Geometry.class, new GeometryDeserializer());
    gsonBuilder.registerTypeAdapter(PortalGroup.class, new PortalGroupJsonAdapter(group));
    gsonBuilder.registerTypeAdapter(PortalGroup.Access.class, new PortalGroupAccessDeserializer());
    gsonBuilder.registerTypeAdapter(PortalGroup.SortField.class, new PortalGroupSortFieldDeserializer());
    gsonBuilder.registerTypeAdapter(PortalInfo.class, new PortalInfoJsonAdapter());
    gsonBuilder.registerTypeAdapter(HelperServices.class, new HelperServicesJsonAdapter());
    gsonBuilder.registerTypeAdapter(PortalInfo.Access.class, new PortalInfoAccessDeserializer());
    gsonBuilder.registerTypeAdapter(PortalItem.Access.class, new PortalItemAccessDeserializer());
    gsonBuilder.registerTypeAdapter(PortalPrivilege.class, new PortalPrivilegeAdapter());
    gsonBuilder.registerTypeAdapter(PortalUser.class, new PortalUserAdapter(user));
    gsonBuilder.registerTypeAdapter(PortalUser.Access.class, new PortalUserAccessAdapter());
    gsonBuilder.registerTypeAdapter(PortalUser.Role.class, new PortalUserRoleAdapter());
    gsonBuilder.registerTypeAdapter(SubscriptionInfo.State.class, new SubscriptionStateDeserializer());
    gsonBuilder.registerTypeAdapter(UnitSystem.class, new UnitSystemAdapter());
    return gsonBuilder;
  }

  /**
   * JSON null, and any primitive that is not a boolean, number or string, yields null. Numbers
   * stay as the Number Gson holds rather than being narrowed to Integer or Double.
   */
  public static Object fromJsonElement(JsonElement jsonElement) {
    Object result = null;
    if (jsonElement.isJsonArray()) {
      result = toJavaList(jsonElement);
    } else if (jsonElement.isJsonObject()) {
      result = toMap(jsonElement);
    } else if (jsonElement.isJsonPrimitive()) {
      JsonPrimitive jsonPrimitive = jsonElement.getAsJsonPrimitive();
      if (jsonPrimitive.isBoolean()) {
        result = jsonElement.getAsBoolean();
      } else if (jsonPrimitive.isNumber()) {
        result = jsonElement.getAsNumber();
      } else if (jsonPrimitive.isString()) {
        result = jsonElement.getAsString();
      }
    }
    return result;
  }

  /**
   * Yields language-country, such as en-US, and null when either the language or the country is
   * blank; for example, a locale with only a language gives null.
   */
  public static String getLocaleString() {
    Locale defaultLocale = Locale.getDefault();
    String locale = null;
    if (defaultLocale != null) {
      String language = LanguageUtils.normalize(defaultLocale.getLanguage());
      String country = defaultLocale.getCountry();
      if (StringUtils.isNotEmpty(language.trim()) && StringUtils.isNotEmpty((country.trim()))) {
        locale = language + "-" + country;
      }
    }
    return locale;
  }

  /**
   * Values that are null or of any other type become JsonNull, so dates or custom objects in a map
   * are written as JSON null rather than failing.
   */
  public static JsonElement toJsonElement(Object value) {
    if (value instanceof Map) {
      return toJsonObject(value);
    } else if (value instanceof List) {
      return toJsonArray(value);
    } else if (value instanceof String) {
      return new JsonPrimitive((String) value);
    } else if (value instanceof Number) {
      return new JsonPrimitive((Number) value);
    } else if (value instanceof Boolean) {
      return new JsonPrimitive((Boolean) value);
    } else {
      return JsonNull.INSTANCE;
    }
  }

  /**
   * The element must be a JSON object, since getAsJsonObject throws otherwise. The result is a
   * HashMap, so the order of the keys is not kept.
   */
  public static Map<String, Object> toMap(JsonElement jsonElement) {
    Map<String, Object> resultMap = new HashMap<>();
    for (Map.Entry<String, JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
      resultMap.put(entry.getKey(), fromJsonElement(entry.getValue()));
    }
    return resultMap;
  }

  public static GsonBuilder defaultGsonBuilder() {
    return createGsonBuilder(null, null);
  }

  /**
   * An empty iterable makes toCommaSeparatedParam throw NoSuchElementException.
   */
  public static BasicNameValuePair toRelationshipTypesParam(Iterable<PortalItemRelationship> relationships) {
    List<String> names = new ArrayList<>();
    for (PortalItemRelationship relationship : relationships) {
      names.add(relationship.toString());
    }
    return toCommaSeparatedParam("relationshipTypes", names);
  }

  public static JsonElement toJsonObject(Object value) {
    JsonObject newValue = new JsonObject();
    // Unchecked cast: the caller must pass a Map whose keys are Strings, or iteration fails with
    // ClassCastException.
    Map<String, Object> map = (Map<String, Object>) value;
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      newValue.add(entry.getKey(), toJsonElement(entry.getValue()));
    }
    return newValue;
  }

  public static BasicNameValuePair toCommaSeparatedParam(String name, Iterable<String> values) {
    Iterator<String> iterator = values.iterator();
    // At least one value is required, because next() on an empty iterator throws
    // NoSuchElementException. Values are joined without escaping, so ["a","b","c"] becomes
    // "a,b,c", and a value that itself contains a comma cannot be told apart.
    StringBuilder value = new StringBuilder(iterator.next());
    while (iterator.hasNext()) {
      value.append(',').append(iterator.next());
    }
    return new BasicNameValuePair(name, value.toString());
  }

  /**
   * The item's extent is changed only when every step succeeds. Each step that yields null or an
   * unexpected type leaves the existing extent untouched.
   */
  public static void applyViewpointExtent(Item item, Viewpoint viewpoint) {
    if (viewpoint != null) {
      Geometry geometry = viewpoint.getTargetGeometry();

      if (geometry != null) {
        Envelope envelope = null;
        // A point target never yields an extent here, so envelope stays null and nothing is set.
        if (!(geometry instanceof Point)) {
          envelope = geometry.getExtent();
        }
        if (envelope != null) {
          Geometry unspanned = GeometryEngine.normalizeCentralMeridian(envelope);
          // Only a Polygon result from normalization is used; any other geometry type leaves the
          // extent unset.
          if (unspanned instanceof Polygon) {
            envelope = largestPartEnvelope((Polygon) unspanned);
            if (envelope != null) {
              envelope = (Envelope) GeometryEngine.project(envelope, SpatialReferences.getWgs84());
              if (envelope != null) {
                // A projection that produces NaN bounds is rejected, so an item never receives an
                // unusable extent.
                if (!Double.isNaN(envelope.getXMin()) &&
                    !Double.isNaN(envelope.getYMin()) &&
                    !Double.isNaN(envelope.getXMax()) &&
                    !Double.isNaN(envelope.getYMax())) {
                  item.setExtent(envelope);
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * The part whose own envelope is widest wins. Ties keep the earlier part, and the first part
   * with an envelope is taken even at width 0 because largestPart is still null; for example,
   * widths 10, 30 and 30 select the second part. Null is returned when no part yields an envelope.
   */
  private static Envelope largestPartEnvelope(Polygon polygon) {
    ImmutablePart largestPart = null;
    double greatestWidth = 0;
    Envelope largestPartEnvelope = null;

    for (ImmutablePart part : polygon.getParts()) {
      Envelope partEnvelope = partEnvelope(part);

      if (partEnvelope != null) {
        if (largestPart == null || partEnvelope.getWidth() > greatestWidth) {
          largestPart = part;
          greatestWidth = partEnvelope.getWidth();
          largestPartEnvelope = partEnvelope;
        }
      }
    }

    return largestPart == null ? null : largestPartEnvelope;
  }

  private static Envelope partEnvelope(ImmutablePart part) {
    // Each part is wrapped in a single-part polygon so that its extent can be read on its own.
    PointCollection pointCollection = new PointCollection(part.getPoints());
    Polygon polygon = new Polygon(pointCollection);
    return polygon.getExtent();
  }

  /**
   * Blocks the calling thread until the loadable reports done loading. A loadable that has already
   * failed is retried rather than loaded again. Thread interruption, or a final FAILED_TO_LOAD
   * status, surfaces as an IOException, and in the failure case the load error is the cause.
   */
  public static void awaitLoad(final Loadable dependent) throws IOException {
    final CountDownLatch latch = new CountDownLatch(1);

    if (dependent.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
      dependent.retryLoadAsync();
    } else {
      dependent.loadAsync();
    }

    dependent.addDoneLoadingListener(new Runnable() {
      @Override
      public void run() {
        // The listener removes itself after releasing the latch, so it is not left attached to the
        // loadable for later loads.
        latch.countDown();
        dependent.removeDoneLoadingListener(this);
      }
    });

    try {
      latch.await();
    } catch (InterruptedException e) {
      throw new IOException("Thread interrupted while waiting for dependent object to load", e);
    }

    if (dependent.getLoadStatus() == LoadStatus.FAILED_TO_LOAD) {
      throw new IOException("Loading of dependent object failed",
          com.esri.arcgisruntime.internal.loadable.LoadableErrors.toThrowable(dependent.getLoadError()));
    }
  }

  public static Calendar toCalendar(long javaTime) {
    // Long.MIN_VALUE marks a missing time and maps to null; every other value is converted.
    return javaTime == Long.MIN_VALUE ? null : DateConverter.toCalendar(javaTime);
  }

  public static GsonBuilder gsonBuilderForGroup(PortalGroup group) {
    return createGsonBuilder(group, null);
  }

  public static GsonBuilder gsonBuilderForUser(PortalUser user) {
    return createGsonBuilder(null, user);
  }

  public static BasicNameValuePair groupsParam(Iterable<String> groupIds) {
    // The same non-empty rule as toCommaSeparatedParam applies.
    return toCommaSeparatedParam("groups", groupIds);
  }

  public static void copyUnsupportedJson(JsonSerializable jsonSerializable, JsonObject jsonObject) {
    // JsonObject.add replaces an existing member, so an unsupported entry overwrites any key that
    // is already in jsonObject.
    for (Map.Entry<String, Object> entry : jsonSerializable.getUnsupportedJson().entrySet()) {
      JsonElement value = toJsonElement(entry.getValue());
      jsonObject.add(entry.getKey(), value);
    }
  }

  /**
   * Mutates jsonMap: each listed field is removed from it and converted into typedMap, and
   * whatever remains is converted into stringMap. For example, fields {title} with jsonMap {title,
   * owner} give typedMap {title} and stringMap {owner}. A field absent from jsonMap is skipped,
   * while a field present with JSON null is stored with a null value. Values in stringMap are
   * whatever fromJsonElement returns, not only strings.
   */
  public static void splitJsonFields(String[] fields, Map<String, JsonElement> jsonMap, Map<String, Object> typedMap,
      Map<String, Object> stringMap) {
    for (String field : fields) {
      JsonElement jsonElement = jsonMap.remove(field);
      if (jsonElement != null) {
        typedMap.put(field, fromJsonElement(jsonElement));
      }
    }

    for (Map.Entry<String, JsonElement> entry : jsonMap.entrySet()) {
      stringMap.put(entry.getKey(), fromJsonElement(entry.getValue()));
    }
  }

  public static String entryToString(Map.Entry<String, JsonElement> entry) {
    // JSON null maps to null. A value that is a JSON object makes getAsString throw, so the entry
    // should hold a primitive.
    if (entry.getValue().isJsonNull()) {
      return null;
    } else {
      return entry.getValue().getAsString();
    }
  }

  public static List<Object> toJavaList(JsonElement jsonElement) {
    List<Object> lst = new ArrayList<>();
    // The element must be a JSON array, otherwise getAsJsonArray throws; element order is kept.
    JsonArray jsonArray = jsonElement.getAsJsonArray();
    List<JsonElement> elements = jsonArray.asList();
    for (JsonElement anElement : elements) {
      lst.add(fromJsonElement(anElement));
    }
    return lst;
  }

  public static JsonElement toJsonArray(Object value) {
    JsonArray jsonArray = new JsonArray();
    List<Object> values = (List<Object>) value;
    // Null or unsupported elements become JsonNull, so the array keeps the same length and element
    // positions as the list.
    for (Object obj : values) {
      JsonElement jObj = toJsonElement(obj);
      if (jObj == null) {
        jObj = JsonNull.INSTANCE;
      }
      jsonArray.add(jObj);
    }
    return jsonArray;
  }

  public static void requireFullLicense() {
    // Only the LITE level is rejected, and every other license level passes silently.
    if (ArcGISRuntimeEnvironment.getLicense().getLicenseLevel() == LicenseLevel.LITE) {
      throw new ArcGISRuntimeException(ErrorCode.LICENSINGUNLICENSEDFEATURE.getCode(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,
          "Attempt to use functionality that is not supported for the current license level", "Editing portal content " +
          "is not allowed with License Level LITE", null);
    }
  }

  public static String extractThumbnailName(String thumbnailPath) {
    String result = null;
    if (thumbnailPath != null && thumbnailPath.startsWith("thumbnail/")) {
      // "thumbnail/" is 10 characters long, so "thumbnail/pic.png" gives "pic.png". The name is
      // kept only if ThumbnailType recognizes it from the file name; otherwise null is returned.
      String name = thumbnailPath.substring(10);
      if (ThumbnailType.fromFileName(name) != null) {
        result = name;
      }
    }
    return result;
  }

  /**
   * @param multipartEntity the multipart entity the thumbnail part is added to.
   * @return the new Portal name of the thumbnail resource, or null if none was created.
   */
  public static String storeThumbnail(byte[] thumbnailData, MultipartEntity multipartEntity, PortalItem item) {
    // The path stays null when thumbnailData is null, in which case no part is added, and also
    // when the item's existing thumbnail name is reused.
    String thumbnailPath = null;
    if (thumbnailData != null) {
      String name = extractThumbnailName(item.getThumbnailFileName());

      ThumbnailType contentType;
      // Without a usable existing name, the type is detected from the bytes and a new name is made
      // from it. For example, bytes detected as PNG give the name "thumbnail.png" and the returned
      // path "thumbnail/thumbnail.png".
      if (name != null) {
        contentType = ThumbnailType.fromFileName(name);
      } else {
        contentType = ThumbnailType.fromBytes(thumbnailData);
        String extension = contentType.getExtension();
        name = "thumbnail." + extension;
        thumbnailPath = "thumbnail/" + name;
      }

      multipartEntity.addFilePart("thumbnail", contentType.getMimeType(), name, thumbnailData);
    }
    return thumbnailPath;
  }

  public static String envelopeToString(Envelope envelope) {

    // convert any non wgs84 envelope to wgs84
    if (envelope.getSpatialReference() != SpatialReferences.getWgs84()) {
      envelope = (Envelope) GeometryEngine.project(envelope, SpatialReferences.getWgs84());
    }

    // The output order is xmin,ymin,xmax,ymax; for example, an envelope from (-10, 20) to (30, 40)
    // becomes "-10.0,20.0,30.0,40.0".
    return envelope.getXMin() + "," + envelope.getYMin() + "," + envelope.getXMax() + "," + envelope.getYMax();
  }

  /**
   * Adds +type:"T" and then excludes every other type whose lowercased name contains T's
   * lowercased name. A search for a type named X therefore does not also match a type named X
   * Service.
   */
  public static void appendTypeQuery(PortalItem.Type type, StringBuilder query) {
    query.append(QUERY_PLUS_TYPE).append(type.toString()).append(QUERY_QUOTE);
    String typeStr = type.toString().toLowerCase(Locale.ROOT);
    for (PortalItem.Type t : PortalItem.Type.values()) {
      String nextTypeStr = t.toString().toLowerCase(Locale.ROOT);
      if (nextTypeStr.contains(typeStr) && t != type) {
        query.append(' ').append(QUERY_MINUS_TYPE).append(t.toString()).append(QUERY_QUOTE);
      }
    }
  }

  public static void appendTypesQuery(Iterable<PortalItem.Type> types, StringBuilder query) {
    // Produces ((clauseA) OR (clauseB)) for each type in order. At least one type is required,
    // because next() on an empty iterator throws.
    query.append("((");

    Iterator<PortalItem.Type> iterator = types.iterator();
    appendTypeQuery(iterator.next(), query);
    while (iterator.hasNext()) {
      query.append(") OR (");
      appendTypeQuery(iterator.next(), query);
    }
    query.append("))");
  }

  public static void appendAndClause(String clause, StringBuilder query) {
    boolean grouping;
    // The first clause is appended unwrapped, and each later one is joined as " AND (clause)".
    // Adding "a" and then "b" to an empty builder gives "a AND (b)".
    if (query.length() > 0) {
      query.append(" AND (");
      grouping = true;
    } else {
      grouping = false;
    }
    query.append(clause);

    if (grouping) {
      query.append(')');
    }
  }
}
