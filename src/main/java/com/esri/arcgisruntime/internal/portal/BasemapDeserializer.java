/*
 * Gson deserializer that rebuilds a Basemap from JSON by writing the element back to JSON text and
 * passing it to Basemap.fromJson; PortalInfoJsonAdapter registers it for the Basemap type.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.mapping.Basemap;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class BasemapDeserializer implements JsonDeserializer<Basemap> {

    /**
     * {@inheritDoc}
     */
    @Override
    public Basemap deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {

        final String item = json.toString();
        return Basemap.fromJson(item);

    }

}
