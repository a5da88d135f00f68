/*
 * Turns a JSON value into a PortalUser.Access by comparing its text, as trimmed by
 * StringUtils2.stripEnds(1, …, 1), against each constant's toString(). Text of two characters or
 * fewer, such as an empty quoted string, or text that matches no constant yields UNKNOWN.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalUser;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import unnamed.StringUtils2;
import com.google.gson.JsonDeserializer;

public final class AccessAdapter implements JsonDeserializer {
  @Override
  public PortalUser.Access deserialize(JsonElement json, Type type,
      JsonDeserializationContext jsonDeserializationContext) {
    String partialJsonString = json.toString();
    if (partialJsonString.length() > 2) {
      String accessString = StringUtils2.stripEnds(1, partialJsonString, 1);
      for (PortalUser.Access access : PortalUser.Access.values()) {
        if (access.toString().equals(accessString)) {
          return access;
        }
      }
    }
    return PortalUser.Access.UNKNOWN;
  }
}
