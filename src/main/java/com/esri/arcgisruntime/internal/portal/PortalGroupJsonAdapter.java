/*
 * Converts portal group JSON to a PortalGroup and back. deserialize reads the known keys into
 * locals and keeps every other key aside. It splits those kept keys with
 * PortalUtils.splitJsonFields against a fixed name list and passes everything to
 * populateProperties, on either a supplied group or a new one. serialize writes the group by
 * reflection with the adapter's own Gson, then copies the kept keys back through
 * PortalUtils.copyUnsupportedJson, so a read followed by a write does not drop them.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.PortalGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

@SuppressWarnings("unused")
public final class PortalGroupJsonAdapter implements JsonSerializer, JsonDeserializer {

  /**
   * Names passed to splitJsonFields to decide how each unrecognized key is split between the two
   * maps.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = {"isFav", "userMembership"};

  /**
   * Group filled in by deserialize; when null, each call creates a new PortalGroup, which
   * PortalInfoJsonAdapter relies on for its featured groups.
   */
  private final PortalGroup mPortalGroup;
  private final com.google.gson.Gson mGson;

  public PortalGroupJsonAdapter(PortalGroup portalGroup) {

    final GsonBuilder gsonBuilder = new GsonBuilder();
    // Maps Java field names to JSON names through JsonUtil.MemberPrefixNamingStrategy; this Gson
    // has no adapter for PortalGroup, so serializeGroup's reflective write does not come back into
    // this class.
    gsonBuilder.setFieldNamingStrategy(new JsonUtil.MemberPrefixNamingStrategy());

    mGson = gsonBuilder.create();
    mPortalGroup = portalGroup;

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PortalGroup deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) {

    // Fields specific to this serialized object
    String id = null;
    String description = null;
    String phone = null;
    String snippet = null;
    String title = null;
    String owner = null;
    PortalGroup.SortField sortField = null;
    PortalGroup.SortOrder sortOrder = null;
    boolean isInvitationOnly = false;
    boolean isViewOnly = false;
    // Long.MIN_VALUE marks a timestamp missing from the JSON; booleans default to false, tags to
    // an empty list, and the rest to null.
    long created = Long.MIN_VALUE;
    long modified = Long.MIN_VALUE;
    PortalGroup.Access access = null;
    List tags = new ArrayList();
    String thumbnail = null;
    
    
      final Set<Map.Entry<String, JsonElement>> fields = json.getAsJsonObject().entrySet();
      // Declare local holder for unused fields
      final Hashtable<String, JsonElement> unsupportedJson
          = new Hashtable<>(fields.size());
      // Process the object fields
      for (final Map.Entry<String, JsonElement> currentField : fields) {
          // Each key is compared to the known names in turn; the first match parses it, and any
          // key that matches none goes to unsupportedJson. A JSON object where a boolean or number
          // is expected makes Gson's getAs call throw, which ends the whole deserialize.
          if (currentField.getKey().equals("id")) {
              id = PortalUtils.entryToString(currentField);
          } else if (currentField.getKey().equals("title")) {
              title = PortalUtils.entryToString(currentField);
          } else if (currentField.getKey().equals("isInvitationOnly")) {
              isInvitationOnly = currentField.getValue().getAsBoolean();
          } else if (currentField.getKey().equals("owner")) {
              owner = PortalUtils.entryToString(currentField);
          } else if (currentField.getKey().equals("description")) {
              description = PortalUtils.entryToString(currentField);
          } else if (currentField.getKey().equals("snippet")) {
              snippet = PortalUtils.entryToString(currentField);
          } else if (currentField.getKey().equals("tags")) {
              final JsonElement tagsObject = currentField.getValue();
              // Nested values go through the caller's context, so the adapters on the caller's
              // Gson decide how tags, access, sortField and sortOrder are read.
              tags = (List) context.deserialize(tagsObject, List.class);
          } else if (currentField.getKey().equals("phone")) {
              phone = PortalUtils.entryToString(currentField);
          } else if (currentField.getKey().equals("thumbnail")) {
              thumbnail = PortalUtils.entryToString(currentField);
          } else if (currentField.getKey().equals("created")) {
              created = currentField.getValue().getAsLong();
          } else if (currentField.getKey().equals("modified")) {
              modified = currentField.getValue().getAsLong();
          } else if (currentField.getKey().equals("access")) {
              final JsonElement accessObject = currentField.getValue();
              access = (PortalGroup.Access) context.deserialize(accessObject, PortalGroup.Access.class);
          } else if (currentField.getKey().equals("sortField")) {
              final JsonElement sortFieldObject = currentField.getValue();
              sortField = (PortalGroup.SortField) context.deserialize(sortFieldObject, PortalGroup.SortField.class);
          } else if (currentField.getKey().equals("sortOrder")) {
              final JsonElement sortOrderObject = currentField.getValue();
              sortOrder = (PortalGroup.SortOrder) context.deserialize(sortOrderObject, PortalGroup.SortOrder.class);
          } else if (currentField.getKey().equals("isViewOnly")) {
              isViewOnly = currentField.getValue().getAsBoolean();
          } else {
              unsupportedJson.put(currentField.getKey(), currentField.getValue());
          }
      }

    // Split the unsupported fields
    final Map<String, Object> unsupportedProperties = new HashMap<>(unsupportedJson.size());
    final Map<String, Object> unsupportedCollections = new HashMap<>(unsupportedJson.size());
    // Both resulting maps are handed to populateProperties together with the parsed values.
    PortalUtils.splitJsonFields(UNSUPPORTED_PROPERTY_NAMES, unsupportedJson,
        unsupportedProperties, unsupportedCollections);

    // Create a new instance if the one provided is null
    PortalGroup portalGroup = mPortalGroup;
    // A supplied group is filled in place and returned, so repeated calls overwrite the same
    // instance.
    if (portalGroup == null) {
      portalGroup = new PortalGroup();
    }

    // Populate
    portalGroup.populateProperties(id, title, owner, description, phone, snippet,thumbnail, sortField, sortOrder, tags,
        created, modified, access, isInvitationOnly, isViewOnly,
        unsupportedProperties, unsupportedCollections);

    return portalGroup;

  }


  /**
   * {@inheritDoc}
   */
  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
     // src must be a PortalGroup; any other object fails the cast.
     return serializeGroup((PortalGroup) src, typeOfSrc, context);
  }


  public JsonElement serializeGroup(PortalGroup src, Type typeOfSrc,
      JsonSerializationContext context) {

    // Serialize using GSON
    final JsonObject jsonObject = (JsonObject) mGson.toJsonTree(src);

    // Restore unsupported JSON
    PortalUtils.copyUnsupportedJson(src, jsonObject);

    return jsonObject;

  }
}
