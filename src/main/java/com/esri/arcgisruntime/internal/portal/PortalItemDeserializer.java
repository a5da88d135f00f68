/*
 * Gson deserializer that builds a PortalItem from JSON by passing the element's JSON text and a
 * fixed portal to PortalItem.fromJson.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class PortalItemDeserializer implements JsonDeserializer<PortalItem> {

    /**
     * Portal given to PortalItem.fromJson with every item; each deserializer instance serves the
     * single portal it was built with.
     */
    private final Portal mPortal;

    public PortalItemDeserializer(Portal portal) {
        mPortal = portal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PortalItem deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {

        final String item = json.toString();
        return PortalItem.fromJson(item, mPortal);

    }

}
