/*
 * Gson deserializer turning a JSON string into the PortalInfo.Access constant whose toString
 * equals it, or UNKNOWN when none matches.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalInfo;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import unnamed.StringUtils2;

public final class PortalInfoAccessDeserializer implements JsonDeserializer<PortalInfo.Access> {

    /**
     * {@inheritDoc}
     */
    @Override
    public PortalInfo.Access deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {

        // Strip the surrounding quotes
        final String accessString = json.toString();
        // Needs more than the two quote characters that toString includes; for example "abc"
        // becomes 5 characters, then abc, while "" or a short number returns UNKNOWN.
        if (accessString.length() > 2) {
            final String escaped = StringUtils2.trimEnds(1, accessString, 1);
            for (final PortalInfo.Access access : PortalInfo.Access.values()) {
                if (access.toString().equals(escaped)) {
                    return access;
                }
            }
        }

        return PortalInfo.Access.UNKNOWN;
    }

}
