/*
 * Gson deserializer mapping a JSON string to the PortalGroup.SortField constant whose toString
 * equals it, falling back to UNKNOWN.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.PortalGroup;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import unnamed.StringUtils2;

public final class PortalGroupSortFieldDeserializer implements JsonDeserializer<PortalGroup.SortField> {

    /**
     * {@inheritDoc}
     */
    @Override
    public PortalGroup.SortField deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {

        // Strip the surrounding quotes
        final String sortFieldString = json.toString();
        // The element's JSON text still has its quotes: "abc" is 5 characters and is trimmed to
        // abc, while an empty string or a bare number no longer than 2 characters skips the search
        // and yields UNKNOWN.
        if (sortFieldString.length() > 2) {
            final String escaped = StringUtils2.trimEnds(1, sortFieldString, 1);
            for (final PortalGroup.SortField sortField : PortalGroup.SortField.values()) {
                if (sortField.toString().equals(escaped)) {
                    return sortField;
                }
            }
        }

        return PortalGroup.SortField.UNKNOWN;
    }

}
