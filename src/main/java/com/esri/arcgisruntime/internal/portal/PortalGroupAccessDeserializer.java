/*
 * Gson deserializer mapping a JSON string to the PortalGroup.Access constant whose toString equals
 * it, with UNKNOWN for anything else.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalGroup;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import unnamed.StringUtils2;

public final class PortalGroupAccessDeserializer implements JsonDeserializer<PortalGroup.Access> {

    /**
     * {@inheritDoc}
     */
    @Override
    public PortalGroup.Access deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {

        // Strip the surrounding quotes
        final String accessString = json.toString();
        // toString keeps the quotes, so "abc" arrives as 5 characters and is trimmed to abc; an
        // empty string (2 characters) or a number such as 5 (1 character) falls through to
        // UNKNOWN.
        if (accessString.length() > 2) {
            final String escaped = StringUtils2.trimEnds(1, accessString, 1);
            for (final PortalGroup.Access access : PortalGroup.Access.values()) {
                if (access.toString().equals(escaped)) {
                    return access;
                }
            }
        }

        return PortalGroup.Access.UNKNOWN;
    }
}
