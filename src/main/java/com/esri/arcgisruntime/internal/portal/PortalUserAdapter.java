/*
 * Reads a portal user JSON object into a PortalUser and writes one back out. deserialize walks
 * every member once and routes known keys into local values. Access, role, privileges, units, tags
 * and groups are decoded through the caller's deserialization context. It collects the remaining
 * members, splits them against a fixed list of names into two maps, and hands everything to
 * populateProperties. serializeUser instead uses a private Gson built in the constructor, then
 * passes the user and the tree to copyUnsupportedJson.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalPrivilege;
import com.esri.arcgisruntime.portal.PortalUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public final class PortalUserAdapter implements JsonSerializer, JsonDeserializer {

  /**
   * Used only by serializeUser; deserialize relies on the context passed in by the calling Gson,
   * not on this instance.
   */
  private final com.google.gson.Gson mGson;
  /**
   * When non-null, every deserialize call fills this same user, so repeated calls overwrite its
   * properties; when null, each call creates a new PortalUser.
   */
  private final PortalUser mPortalUser;

  public PortalUserAdapter(PortalUser portalUser) {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // Maps Java field names to JSON names through JsonUtil.MemberPrefixNamingStrategy for the
    // toJsonTree call in serializeUser.
    gsonBuilder.setFieldNamingStrategy(new JsonUtil.MemberPrefixNamingStrategy());
    gsonBuilder.registerTypeAdapter(PortalGroup.class,
        new PortalGroupJsonAdapter(null));
    gsonBuilder.registerTypeAdapter(PortalPrivilege.class,
        new PortalPrivilegeAdapter());
    gsonBuilder.registerTypeAdapter(UnitSystem.class, new UnitSystemAdapter());
    mGson = gsonBuilder.create();
    mPortalUser = portalUser;
  }

  /**
   * Leftover names that splitJsonFields is told to treat as unsupported; keys taken by the
   * explicit branches in deserialize never reach that split.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = {"availableCredits", "assignedCredits", "firstName", "lastName",
      "preferredView", "idpUsername", "lastLogin", "mfaEnabled", "storageUsage", "storageQuota", "roleId", "disabled", "culture",
      "region", "provider"};

  @Override
  public PortalUser deserialize(JsonElement json, Type type,
      JsonDeserializationContext jsonDeserializationContext) {
    String username = null;
    String fullName = null;
    String description = null;
    String email = null;
    String favoriteGroupId = null;
    PortalUser.Access access = null;
    String organizationId = null;
    PortalUser.Role role = null;
    List<PortalPrivilege> privileges = new ArrayList<>();
    UnitSystem unitSystem = null;
    List<String> tags = new ArrayList<>();
    String thumbnailAttachmentName = null;
    // These stay Long.MIN_VALUE when the JSON has no created or modified member, so
    // populateProperties receives that value rather than zero.
    long created = Long.MIN_VALUE;
    long modified = Long.MIN_VALUE;
    List<PortalGroup> groups = new ArrayList<>();

    JsonObject jsonObj = json.getAsJsonObject();
    Set<Map.Entry<String, JsonElement>> entries = jsonObj.entrySet();
    // Holds the fields not handled explicitly below; sized to the number of members.
    Hashtable<String, JsonElement> ht = new Hashtable<>(entries.size());
    // Keys are matched exactly and case-sensitively; for example "userName" falls through to the
    // leftover table.
    for (Map.Entry<String, JsonElement> entry : entries) {
      if (entry.getKey().equals("username")) {
        username = PortalJsonUtils.entryToString(entry);
      } else if (entry.getKey().equals("fullName")) {
        fullName = PortalJsonUtils.entryToString(entry);
      } else if (entry.getKey().equals("description")) {
        description = PortalJsonUtils.entryToString(entry);
      } else if (entry.getKey().equals("email")) {
        email = PortalJsonUtils.entryToString(entry);
      } else if (entry.getKey().equals("favGroupId")) {
        favoriteGroupId = PortalJsonUtils.entryToString(entry);
      } else if (entry.getKey().equals("access")) {
        // Decoded by whatever adapter the calling Gson registers for PortalUser.Access; it remains
        // null if the member is absent.
        access = (PortalUser.Access) ((JsonDeserializationContext) jsonDeserializationContext)
            .deserialize(entry.getValue(), PortalUser.Access.class);
      } else if (entry.getKey().equals("orgId")) {
        organizationId = PortalJsonUtils.entryToString(entry);
      } else if (entry.getKey().equals("role")) {
        role = (PortalUser.Role) ((JsonDeserializationContext) jsonDeserializationContext)
            .deserialize(entry.getValue(), PortalUser.Role.class);
      } else if (entry.getKey().equals("privileges")) {
        PortalPrivilege[] privs = (PortalPrivilege[]) ((JsonDeserializationContext) jsonDeserializationContext)
            .deserialize(entry.getValue(), PortalPrivilege[].class);
        // Copies into the pre-made list, so privileges is never null when handed on, even without
        // a privileges member.
        for (PortalPrivilege priv : privs) {
          privileges.add(priv);
        }
      } else if (entry.getKey().equals("units")) {
        unitSystem = (UnitSystem) ((JsonDeserializationContext) jsonDeserializationContext)
            .deserialize(entry.getValue(), UnitSystem.class);
      } else if (entry.getKey().equals("tags")) {
        // Replaces the empty default with a raw List from the context, whose element types are not
        // checked as String.
        tags = (List) ((JsonDeserializationContext) jsonDeserializationContext)
            .deserialize(entry.getValue(), List.class);
      } else if (entry.getKey().equals("thumbnail")) {
        thumbnailAttachmentName = PortalJsonUtils.entryToString(entry);
      } else if (entry.getKey().equals("created")) {
        // Throws rather than falling back if the value cannot be read as a long.
        created = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("modified")) {
        modified = entry.getValue().getAsLong();
      } else if (entry.getKey().equals("groups")) {
        PortalGroup[] grps = (PortalGroup[]) ((JsonDeserializationContext) jsonDeserializationContext)
            .deserialize(entry.getValue(), PortalGroup[].class);
        for (PortalGroup gr : grps) {
          groups.add(gr);
        }
      } else {
        // Every unrecognised member, including JSON nulls, lands here for the split below.
        ht.put(entry.getKey(), entry.getValue());
      }
    }

    // Split off explicit fields and fields with unsupported names.
    HashMap<String, Object> supportedFields = new HashMap<>(ht.size());
    HashMap<String, Object> unsupportedFields = new HashMap<>(ht.size());
    PortalJsonUtils.splitJsonFields(UNSUPPORTED_PROPERTY_NAMES, ht, supportedFields, unsupportedFields);

    PortalUser portalUser = mPortalUser;
    if (portalUser == null) {
      portalUser = new PortalUser();
    }
    portalUser.populateProperties(username, fullName, description, email, favoriteGroupId, organizationId, thumbnailAttachmentName, access, role, unitSystem, privileges, tags, created,
        modified, groups, supportedFields, unsupportedFields);

    return portalUser;
  }

  @Override
  public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
    return serializeUser((PortalUser) o, type, jsonSerializationContext);
  }

  public JsonElement serializeUser(PortalUser portalUser, Type type,
      JsonSerializationContext jsonSerializationContext) {
    // The cast requires the user to serialize to a JSON object; that tree is then passed to
    // copyUnsupportedJson together with the user.
    JsonObject jsonUser = (JsonObject) mGson.toJsonTree(portalUser);
    PortalJsonUtils.copyUnsupportedJson(portalUser, jsonUser);
    return jsonUser;
  }
}
