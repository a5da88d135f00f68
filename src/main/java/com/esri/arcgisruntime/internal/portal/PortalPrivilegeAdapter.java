package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalPrivilege;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * A utility for transforming portal privileges to/from JSON. These privileges are strings in the REST API, and take the
 * following format: {@code <realm>:<role>:<type>[:subtype]}
 * </p>
 * It is guaranteed that these elements are in the order realm, role, type, subtype. Those of subtype are optional.
 */
public final class PortalPrivilegeAdapter implements JsonSerializer, JsonDeserializer {

  /**
   * Reads a privilege string such as "realm:role:type" or "realm:role:type:subtype"; any part that
   * matches no enum constant becomes UNKNOWN rather than failing.
   */
  @Override
  public PortalPrivilege deserialize(JsonElement json, Type type,
      JsonDeserializationContext jsonDeserializationContext) {
    // Set default values.
    PortalPrivilege.Realm realmVal = PortalPrivilege.Realm.UNKNOWN;
    PortalPrivilege.Role roleVal = PortalPrivilege.Role.UNKNOWN;
    PortalPrivilege.Type typeVal = PortalPrivilege.Type.UNKNOWN;
    PortalPrivilege.Subtype subtypeVal = PortalPrivilege.Subtype.NONE;
    String subtypeString = subtypeVal.toString();
    // Parse the parts.
    String privilegeString = json.toString();
    // json.toString() keeps the JSON quotes, so the first and last characters are dropped;
    // "\"a:b:c\"" becomes "a:b:c".
    privilegeString = privilegeString.substring(1, privilegeString.length() - 1);
    // The limit of 4 keeps any further colons inside the subtype, so "a:b:c:d:e" gives a subtype
    // of "d:e".
    String[] parts = privilegeString.split(":", 4);

    // With fewer than three parts every enum stays at its default.
    if (parts.length == 3 || parts.length == 4) {
      // Realm.
      for (PortalPrivilege.Realm realm : PortalPrivilege.Realm.values()) {
        if (realm.toString().equals(parts[0])) {
          realmVal = realm;
          break;
        }
      }
      // Role.
      for (PortalPrivilege.Role role : PortalPrivilege.Role.values()) {
        if (role.toString().equals(parts[1])) {
          roleVal = role;
          break;
        }
      }
      // Type.
      for (PortalPrivilege.Type aType : PortalPrivilege.Type.values()) {
        if (aType.toString().equals(parts[2])) {
          typeVal = aType;
          break;
        }
      }
      // Subtype.
      if (parts.length == 4) {
        // A fourth part exists, so NONE no longer fits; an unmatched subtype becomes UNKNOWN and
        // keeps its raw text for re-serializing.
        subtypeVal = PortalPrivilege.Subtype.UNKNOWN;
        subtypeString = parts[3];
        for (PortalPrivilege.Subtype subtype : PortalPrivilege.Subtype.values()) {
          if (subtype.toString().equals(subtypeString)) {
            subtypeVal = subtype;
            break;
          }
        }
      }
    }
    // With fewer than three parts there is no raw type text, so the default type's name is used.
    return new PortalPrivilege(realmVal, roleVal, typeVal, parts.length > 2 ? parts[2] : typeVal.toString(),
        subtypeVal, subtypeString);
  }

  @Override
  public JsonElement serialize(Object o, Type type, JsonSerializationContext jsonSerializationContext) {
    return serializePrivilege((PortalPrivilege) o, type, jsonSerializationContext);
  }

  /**
   * Writes the raw type and subtype names when they are UNKNOWN, so unrecognized privileges
   * serialize back to the text they were read from.
   */
  public JsonElement serializePrivilege(PortalPrivilege privilege, Type type,
      JsonSerializationContext jsonSerializationContext) {
    StringBuilder output = new StringBuilder(privilege.getRealm().toString());
    output.append(':');
    output.append(privilege.getRole());
    output.append(':');
    if (privilege.getType() == PortalPrivilege.Type.UNKNOWN) {
      output.append(privilege.getTypeName());
    } else {
      output.append(privilege.getType());
    }
    // A NONE subtype writes no fourth segment, keeping three-part privileges at three parts.
    if (privilege.getSubtype() == PortalPrivilege.Subtype.UNKNOWN) {
      // Unknown type; output type name.
      output.append(':');
      output.append(privilege.getSubtypeName());
    } else if (privilege.getSubtype() != PortalPrivilege.Subtype.NONE) {
      // Known type; output type enum.
      output.append(':');
      output.append(privilege.getSubtype());
    }
    return new JsonPrimitive(output.toString());
  }
}
