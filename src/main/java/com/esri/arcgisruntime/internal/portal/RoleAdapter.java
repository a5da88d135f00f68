/*
 * Turns a JSON value into a PortalUser.Role by comparing its text, as trimmed by
 * StringUtils2.stripEnds(1, …, 1), against each constant's toString(). Text of two characters or
 * fewer, or text that matches no constant, yields UNKNOWN.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalUser;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import unnamed.StringUtils2;
import com.google.gson.JsonDeserializer;

public final class RoleAdapter implements JsonDeserializer {

  @Override
  public PortalUser.Role deserialize(JsonElement json, Type type,
      JsonDeserializationContext jsonDeserializationContext) {
    String partialJsonString = json.toString();
    if (partialJsonString.length() > 2) {
      String roleString = StringUtils2.stripEnds(1, partialJsonString, 1);
      for (PortalUser.Role role : PortalUser.Role.values()) {
        if (role.toString().equals(roleString)) {
          return role;
        }
      }
    }
    return PortalUser.Role.UNKNOWN;
  }
}
