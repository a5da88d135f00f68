/*
 * Gson adapter that converts portal helper-services JSON to and from HelperServices.
 * Deserialization walks each top-level property once. Each of nineteen known service keys is
 * parsed into a SimpleHelperService through the context, the two array keys are parsed into lists,
 * and every other property is kept as unknown. PortalUtils splits the unknowns into two maps that
 * go into the HelperServices constructor. Serialization uses a private Gson configured with
 * MemberPrefixNamingStrategy, then has PortalUtils copy the stored extra JSON onto the resulting
 * tree.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.util.JsonUtil.MemberPrefixNamingStrategy;
import com.esri.arcgisruntime.portal.ElevationServiceInfo;
import com.esri.arcgisruntime.portal.GeocodeServiceInfo;
import com.esri.arcgisruntime.portal.HelperServices;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/** Custom JSON serializer/deserializer for {@code HelperServices} entities. */
public final class HelperServicesJsonAdapter implements JsonDeserializer, JsonSerializer {

  /**
   * Empty, so splitJsonFields receives no property names to single out from the unknown
   * properties.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[]{};

  /**
   * Built once in the constructor and used only by serializeServices; deserialization goes through
   * the caller's context instead.
   */
  private final Gson mGson;

  public HelperServicesJsonAdapter() {
    GsonBuilder gsonBuilder = new GsonBuilder();
    // Every field name this Gson writes passes through MemberPrefixNamingStrategy.
    gsonBuilder.setFieldNamingStrategy(new MemberPrefixNamingStrategy());
    mGson = gsonBuilder.create();
  }

  /**
   * The JSON must be an object: getAsJsonObject throws IllegalStateException for arrays,
   * primitives or JsonNull.
   */
  @Override
  public HelperServices deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext ctx) {

    // Each service stays null when its key is absent, and that null is passed on to the
    // HelperServices constructor.
    HelperServices.SimpleHelperService analysisHelperService = null;
    HelperServices.SimpleHelperService asyncClosestFacilityHelperService = null;
    HelperServices.SimpleHelperService asyncLocationAllocationHelperService = null;
    HelperServices.SimpleHelperService asyncODCostMatrixHelperService = null;
    HelperServices.SimpleHelperService asyncRouteHelperService = null;
    HelperServices.SimpleHelperService asyncServiceAreaHelperService = null;
    HelperServices.SimpleHelperService asyncVrpHelperService = null;
    HelperServices.SimpleHelperService closestFacilityHelperService = null;
    HelperServices.SimpleHelperService elevationHelperService = null;
    HelperServices.SimpleHelperService elevationSyncHelperService = null;
    HelperServices.SimpleHelperService geoEnrichmentHelperService = null;
    HelperServices.SimpleHelperService geometryHelperService = null;
    HelperServices.SimpleHelperService hydrologyHelperService = null;
    HelperServices.SimpleHelperService locationTrackingHelperService = null;
    HelperServices.SimpleHelperService printTaskHelperService = null;
    HelperServices.SimpleHelperService routeHelperService = null;
    HelperServices.SimpleHelperService serviceAreaHelperService = null;
    HelperServices.SimpleHelperService syncVrpHelperService = null;
    HelperServices.SimpleHelperService trafficHelperService = null;

    // The lists start empty rather than null, so a missing array key yields an empty list.
    List<ElevationServiceInfo> defaultElevationServices = new ArrayList<>();
    List<GeocodeServiceInfo> geocodeServices = new ArrayList<>();

    // gather the unknown properties and pass them back to prevent losing data
    Set<Map.Entry<String, JsonElement>> entries = json.getAsJsonObject().entrySet();
    // Sized to the entry count, since at most every entry can end up unknown.
    Hashtable<String, JsonElement> unknowns = new Hashtable<>(entries.size());

    for (Map.Entry<String, JsonElement> entry : entries) {
      String key = entry.getKey();

      // Keys match exactly and case-sensitively: "asyncVRP" matches, while "asyncVrp" falls
      // through to the unknowns, and so does "geoEnrichment" because the known key is
      // "geoenrichment".
      if (key.equals("analysis")) {
          analysisHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncClosestFacility")) {
          asyncClosestFacilityHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncLocationAllocation")) {
          asyncLocationAllocationHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncODCostMatrix")) {
          asyncODCostMatrixHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncRoute")) {
          asyncRouteHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncServiceArea")) {
          asyncServiceAreaHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncVRP")) {
          asyncVrpHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("closestFacility")) {
          closestFacilityHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("elevation")) {
          elevationHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("elevationSync")) {
          elevationSyncHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("geoenrichment")) {
          geoEnrichmentHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("geometry")) {
          geometryHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("hydrology")) {
          hydrologyHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("locationTracking")) {
          locationTrackingHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("printTask")) {
          printTaskHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("route")) {
          routeHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("serviceArea")) {
          serviceAreaHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("syncVRP")) {
          syncVrpHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("traffic")) {
          trafficHelperService = (HelperServices.SimpleHelperService) ctx.deserialize(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("defaultElevationLayers")) {
        // The deserialized array is wrapped as a fixed-size list and its elements copied into the
        // growable list; for example, a two-element JSON array adds two ElevationServiceInfo
        // entries.
        List<ElevationServiceInfo> values = Arrays.asList(
            (ElevationServiceInfo[]) ctx.deserialize(entry.getValue(), ElevationServiceInfo[].class)
        );

        defaultElevationServices.addAll(values);
      } else if (key.equals("geocode")) {
        List<GeocodeServiceInfo> values = Arrays.asList(
            (GeocodeServiceInfo[]) ctx.deserialize(entry.getValue(), GeocodeServiceInfo[].class)
        );
        geocodeServices.addAll(values);
      } else {
        // collect all other properties
        unknowns.put(key, entry.getValue());
      }
    }

    // Both maps are sized to the unknown count because splitJsonFields distributes the unknowns
    // between them.
    HashMap<String, Object> parsedUnknown = new HashMap<>(unknowns.size());
    HashMap<String, Object> unsupportedData = new HashMap<>(unknowns.size());
    PortalUtils.splitJsonFields(UNSUPPORTED_PROPERTY_NAMES, unknowns, parsedUnknown, unsupportedData);

    // Nineteen arguments share one type, so this order must match the constructor's parameter
    // order exactly; a swapped pair would still compile but would assign the wrong services.
    return new HelperServices(analysisHelperService,
        asyncClosestFacilityHelperService, asyncLocationAllocationHelperService,
        asyncODCostMatrixHelperService, asyncRouteHelperService, asyncServiceAreaHelperService,
        asyncVrpHelperService, closestFacilityHelperService, elevationHelperService,
        elevationSyncHelperService, geoEnrichmentHelperService, geometryHelperService,
        hydrologyHelperService, locationTrackingHelperService, printTaskHelperService,
        routeHelperService, serviceAreaHelperService, syncVrpHelperService, trafficHelperService,
        defaultElevationServices, geocodeServices, parsedUnknown, unsupportedData);
  }

  /**
   * Because the interfaces are raw, src arrives as Object; the cast means any source that is not a
   * HelperServices throws ClassCastException.
   */
  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext jsonSerializationContext) {
    return serializeServices((HelperServices) src, typeOfSrc, jsonSerializationContext);
  }

  /**
   * Custom serializer for {@code HelperServices}.
   *
   * @param services the {@code HelperServices}
   * @param typeOfSrc the type of the {@code HelperServices}
   * @param ctx the serialization context
   */
  public JsonElement serializeServices(HelperServices services, Type typeOfSrc, JsonSerializationContext ctx) {
    // Services must be non-null: Gson turns null into JsonNull, and JsonNull cannot be cast to
    // JsonObject.
    JsonObject json = (JsonObject) mGson.toJsonTree(services);
    // keep back any unknown properties
    PortalUtils.copyUnsupportedJson(services, json);
    return json;
  }
}
