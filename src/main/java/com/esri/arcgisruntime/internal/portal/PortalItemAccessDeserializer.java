/*
 * Gson deserializer that maps a JSON string to the PortalItem.Access constant whose toString
 * equals it, and to UNKNOWN otherwise.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalItem;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import unnamed.StringUtils2;

public final class PortalItemAccessDeserializer implements JsonDeserializer<PortalItem.Access> {

    /**
     * {@inheritDoc}
     */
    @Override
    public PortalItem.Access deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {

        // Strip the surrounding quotes
        final String accessString = json.toString();
        // The JSON text from toString is still quoted, so "abc" (5 characters) is trimmed to abc
        // before the search; "" or a short number skips the search and gives UNKNOWN.
        if (accessString.length() > 2) {
            final String escaped = StringUtils2.trimEnds(1, accessString, 1);
            for (final PortalItem.Access access : PortalItem.Access.values()) {
                if (access.toString().equals(escaped)) {
                    return access;
                }
            }
        }

        return PortalItem.Access.UNKNOWN;
    }

}
