/*
 * Gson deserializer that rebuilds a Geometry by writing the element back to JSON text and passing
 * it to Geometry.fromJson; PortalInfoJsonAdapter registers it for Geometry.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.geometry.Geometry;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

public final class GeometryDeserializer implements JsonDeserializer<Geometry> {

    /**
     * {@inheritDoc}
     */
    @Override
    public Geometry deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {

        final String item = json.toString();
        return Geometry.fromJson(item);

    }

}
