package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.util.MemberPrefixNamingStrategy;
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

import unnamed.cq0;
import unnamed.dq0;
import unnamed.eq0;
import unnamed.ij0;
import unnamed.iq0;
import unnamed.nq0;
import unnamed.oq0;
import unnamed.y40;

/** Custom JSON serializer/deserializer for {@code HelperServices} entities. */
public final class HelperServicesJsonAdapter implements dq0, oq0 {

  /**
   * This list is empty, so every unrecognised property is passed to splitJsonFields with no names
   * marked as unsupported.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = new String[]{};

  private final Gson mGson;

  public HelperServicesJsonAdapter() {
    // A member-prefix naming strategy maps the m-prefixed fields to JSON names when serializing.
    ij0 gsonBuilder = new ij0();
    gsonBuilder.c = new MemberPrefixNamingStrategy();
    mGson = gsonBuilder.a();
  }

  @Override
  public HelperServices deserialize(eq0 json, Type typeOfT, cq0 ctx) {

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

    List<ElevationServiceInfo> defaultElevationServices = new ArrayList<>();
    List<GeocodeServiceInfo> geocodeServices = new ArrayList<>();

    // gather the unknown properties and pass them back to prevent losing data
    Set<Map.Entry<String, eq0>> entries = json.f().a.entrySet();
    // Sized to the number of entries, since in the worst case every property is unknown.
    Hashtable<String, eq0> unknowns = new Hashtable<>(entries.size());

    // A key missing from the JSON leaves its service null, and leaves the elevation or geocode
    // list empty rather than null.
    for (Map.Entry<String, eq0> entry : entries) {
      String key = entry.getKey();

      if (key.equals("analysis")) {
          analysisHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncClosestFacility")) {
          asyncClosestFacilityHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncLocationAllocation")) {
          asyncLocationAllocationHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncODCostMatrix")) {
          asyncODCostMatrixHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncRoute")) {
          asyncRouteHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncServiceArea")) {
          asyncServiceAreaHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("asyncVRP")) {
          asyncVrpHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("closestFacility")) {
          closestFacilityHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("elevation")) {
          elevationHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("elevationSync")) {
          elevationSyncHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("geoenrichment")) {
          geoEnrichmentHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("geometry")) {
          geometryHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("hydrology")) {
          hydrologyHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("locationTracking")) {
          locationTrackingHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("printTask")) {
          printTaskHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("route")) {
          routeHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("serviceArea")) {
          serviceAreaHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("syncVRP")) {
          syncVrpHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("traffic")) {
          trafficHelperService = (HelperServices.SimpleHelperService) ((y40) ctx).c(entry.getValue(), HelperServices.SimpleHelperService.class);
      } else if (key.equals("defaultElevationLayers")) {
        // Arrays.asList gives a fixed-size view, so its elements are copied into the mutable list
        // instead of the view being kept.
        List<ElevationServiceInfo> values = Arrays.asList(
            (ElevationServiceInfo[]) ((y40) ctx).c(entry.getValue(), ElevationServiceInfo[].class)
        );

        defaultElevationServices.addAll(values);
      } else if (key.equals("geocode")) {
        List<GeocodeServiceInfo> values = Arrays.asList(
            (GeocodeServiceInfo[]) ((y40) ctx).c(entry.getValue(), GeocodeServiceInfo[].class)
        );
        geocodeServices.addAll(values);
      } else {
        // collect all other properties
        unknowns.put(key, entry.getValue());
      }
    }

    HashMap<String, Object> parsedUnknown = new HashMap<>(unknowns.size());
    HashMap<String, Object> unsupportedData = new HashMap<>(unknowns.size());
    // Splits the unknown properties into parsed values and unsupported raw data, and both are
    // stored on the result.
    PortalUtils.splitJsonFields(UNSUPPORTED_PROPERTY_NAMES, unknowns, parsedUnknown, unsupportedData);

    return new HelperServices(analysisHelperService,
        asyncClosestFacilityHelperService, asyncLocationAllocationHelperService,
        asyncODCostMatrixHelperService, asyncRouteHelperService, asyncServiceAreaHelperService,
        asyncVrpHelperService, closestFacilityHelperService, elevationHelperService,
        elevationSyncHelperService, geoEnrichmentHelperService, geometryHelperService,
        hydrologyHelperService, locationTrackingHelperService, printTaskHelperService,
        routeHelperService, serviceAreaHelperService, syncVrpHelperService, trafficHelperService,
        defaultElevationServices, geocodeServices, parsedUnknown, unsupportedData);
  }

  @Override
  public eq0 serialize(Object src, Type typeOfSrc, nq0 jsonSerializationContext) {
    return serializeServices((HelperServices) src, typeOfSrc, jsonSerializationContext);
  }

  /**
   * Custom serializer for {@code HelperServices}.
   *
   * @param services the {@code HelperServices}
   * @param typeOfSrc the type of the {@code HelperServices}
   * @param ctx the serialization context
   */
  public eq0 serializeServices(HelperServices services, Type typeOfSrc, nq0 ctx) {
    // After default serialization, the retained unknown properties are added back so a
    // read-then-write round trip keeps them.
    iq0 json = (iq0) mGson.toJsonTree(services);
    // keep back any unknown properties
    PortalUtils.copyUnsupportedJson(services, json);
    return json;
  }
}
