/*
 * Deserializes a JSON string into the SubscriptionInfo.State whose toString equals the unquoted
 * text; any value that does not match, including an empty string, yields UNKNOWN.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.SubscriptionInfo;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import unnamed.StringUtils2;

public final class SubscriptionStateDeserializer implements JsonDeserializer {
  @Override
  public SubscriptionInfo.State deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) {
    // The JSON text of a string includes its quotes, so a length above 2 means there is at least
    // one character between them.
    String jsonString = jsonElement.toString();
    if (jsonString.length() > 2) {
      // strip the surrounding quotes of the JSON string
      String subscriptionState = StringUtils2.trimEnds(1, jsonString, 1);
      for (SubscriptionInfo.State state : SubscriptionInfo.State.values()) {
        if (state.toString().equals(subscriptionState)) {
          return state;
        }
      }
    }
    return SubscriptionInfo.State.UNKNOWN;
  }
}
