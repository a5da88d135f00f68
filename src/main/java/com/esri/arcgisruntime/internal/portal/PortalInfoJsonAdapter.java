/*
 * Converts the portal's information JSON to a PortalInfo and back. deserialize walks the object's
 * keys once and parses each known key into a local with a default. It keeps all other keys aside
 * and splits them with PortalUtils.splitJsonFields against a fixed name list. It then passes the
 * parsed values, both maps and the whole original JSON text to the PortalInfo constructor.
 * serialize writes the PortalInfo by reflection with a private Gson, whose PortalGroup adapter
 * writes featured groups, then restores the kept keys through PortalUtils.copyUnsupportedJson.
 */
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.internal.util.JsonUtil;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.portal.HelperServices;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.esri.arcgisruntime.portal.SubscriptionInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

@SuppressWarnings("unused")
public final class PortalInfoJsonAdapter implements JsonSerializer, JsonDeserializer {

  /**
   * Names passed to splitJsonFields to decide how each key this adapter does not parse is split
   * between the two unsupported maps.
   */
  private static final String[] UNSUPPORTED_PROPERTY_NAMES = {"analysisLayersGroupQuery", "appInfo",
      "authorizedCrossOriginDomains", "availableCredits", "backgroundImage", "canListApps", "canListData",
      "canListPreProvisionedItems", "canProvisionDirectPurchase", "canSignInArcGIS", "canSignInIDP",
      "colorSetsGroupQuery", "creditAssignments", "defaultUserCreditAssignment", "galleryTemplatesGroupQuery",
      "helpBase", "httpPort", "httpsPort", "layerTemplatesGroupQuery", "livingAtlasGroupQuery",
      "maxTokenExpirationMinutes", "metadataEditable", "metadataFormats", "orgEmail", "orgPhone", "orgUrl",
      "portalHostname", "portalProperties", "region", "rotatorPanels", "supportsHostedServices",
      "templatesGroupQuery", "units", "updateUserProfileDisabled", "useStandardizedQuery", "mfaAdmins",
      "contacts", "mfaEnabled", "user"};

  /**
   * Used only by serializePortalInfo; deserialize relies on the caller's context instead.
   */
  private final com.google.gson.Gson mGson;

  public PortalInfoJsonAdapter() {

    final GsonBuilder gsonBuilder = new GsonBuilder();
    // Java field names become JSON names through JsonUtil.MemberPrefixNamingStrategy, the same
    // strategy PortalGroupJsonAdapter uses.
    gsonBuilder.setFieldNamingStrategy(new JsonUtil.MemberPrefixNamingStrategy());
    gsonBuilder.registerTypeAdapter(Basemap.class, new BasemapDeserializer());
    gsonBuilder.registerTypeAdapter(Geometry.class, new GeometryDeserializer());
    // Registered with no target group; when this Gson writes a PortalInfo, each PortalGroup inside
    // it goes through PortalGroupJsonAdapter.serializeGroup, which restores that group's
    // unsupported keys.
    gsonBuilder.registerTypeAdapter(PortalGroup.class, new PortalGroupJsonAdapter(null));

    mGson = gsonBuilder.create();

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public PortalInfo deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) {

    // Fields specific to this serialized object
    PortalInfo.Access access = null;
    boolean allSSL = false;
    String basemapGalleryGroupQuery = null;
    String bingKey = null;
    boolean canSearchPublic = true;
    boolean canShareBingPublic = false;
    boolean canSharePublic = true;
    boolean commentsEnabled = true;
    long created = Long.MIN_VALUE;
    long modified = Long.MIN_VALUE;
    String culture = null;
    String customBaseUrl = null;
    Basemap defaultBasemap = null;
    Geometry defaultExtent = null;
    String description = null;
    String devBasemapGalleryGroupQuery = null;
    List<PortalGroup> featuredGroups = new ArrayList<>();
    String featuredItemsGroupQuery = null;
    HelperServices helperServices = null;
    String homePageFeaturedContent = null;
    int homePageFeaturedContentCount = 0;
    String id = null;
    String ipCntryCode = null;
    boolean isPortal = false;
    boolean isReadOnly = false;
    String livingAtlasGroupQuery = null;
    String name = null;
    Portal.Mode portalMode = null;
    String portalName = null;
    String portalThumbnail = null;
    String readOnlyMessage = null;
    boolean showHomePageDescription = false;
    String stylesGroupQuery = null;
    SubscriptionInfo subscriptionInfo = null;
    boolean supportsOAuth = false;
    String symbolSetsGroupQuery = null;
    String thumbnail = null;
    String urlKey = null;
    Basemap defaultVectorBasemap = null;
    boolean useVectorBasemaps = false;
    String vectorBasemapGalleryGroupQuery = null;

    // A JsonObject holds one value per key, so each known key is parsed at most once; input that
    // is not a JSON object makes getAsJsonObject throw.
    final Set<Map.Entry<String, JsonElement>> fields = json.getAsJsonObject().entrySet();

    // Declare local holder for unused fields
    final Hashtable<String, JsonElement> unsupportedJson = new Hashtable<>(fields.size());

    // Process the object fields
    for (final Map.Entry<String, JsonElement> currentField : fields) {
      // Each key is tested against the known names in turn; a match parses it into its local, and
      // a key matching none lands in unsupportedJson.
      if (currentField.getKey().equals("access")) {
        final JsonElement accessObject = currentField.getValue();
        // Enum and object values go through the caller's context, so the adapters on the caller's
        // Gson decide how Access, Basemap, Geometry, HelperServices, Portal.Mode and
        // SubscriptionInfo are read.
        access = (PortalInfo.Access) context.deserialize(accessObject, PortalInfo.Access.class);
      } else if (currentField.getKey().equals("allSSL")) {
        // getAsBoolean and the other getAs calls throw on a JSON object value, which ends the
        // whole deserialize with that exception.
        allSSL = currentField.getValue().getAsBoolean();
      } else if (currentField.getKey().equals("basemapGalleryGroupQuery")) {
        // String values go through PortalUtils.entryToString, which receives the whole entry
        // rather than just its value.
        basemapGalleryGroupQuery = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("bingKey")) {
        bingKey = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("canSearchPublic")) {
        canSearchPublic = currentField.getValue().getAsBoolean();
      } else if (currentField.getKey().equals("canShareBingPublic")) {
        canShareBingPublic = currentField.getValue().getAsBoolean();
      } else if (currentField.getKey().equals("canSharePublic")) {
        canSharePublic = currentField.getValue().getAsBoolean();
      } else if (currentField.getKey().equals("commentsEnabled")) {
        commentsEnabled = currentField.getValue().getAsBoolean();
      } else if (currentField.getKey().equals("created")) {
        // Timestamps are read as longs; when missing they stay Long.MIN_VALUE, and that value is
        // passed to PortalInfo unchanged.
        created = currentField.getValue().getAsLong();
      } else if (currentField.getKey().equals("culture")) {
        culture = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("customBaseUrl")) {
        customBaseUrl = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("defaultBasemap")) {
        final JsonElement defaultBasemapObject = currentField.getValue();
        // Read through the context as a Basemap, so a caller whose Gson registers
        // BasemapDeserializer gets Basemap.fromJson applied to this subtree.
        defaultBasemap = (Basemap) context.deserialize(defaultBasemapObject, Basemap.class);
      } else if (currentField.getKey().equals("defaultExtent")) {
        final JsonElement defaultExtentObject = currentField.getValue();
        defaultExtent = (Geometry) context.deserialize(defaultExtentObject, Geometry.class);
      } else if (currentField.getKey().equals("description")) {
        description = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("devBasemapGalleryGroupQuery")) {
        devBasemapGalleryGroupQuery = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("featuredGroups")) {
        final JsonElement featuredGroupsArray = currentField.getValue();
        // Read as a PortalGroup array, with each element handled by the caller's PortalGroup
        // adapter, then copied into the list. With PortalGroupJsonAdapter(null) registered, each
        // element is a new group, and an empty array leaves the list empty.
        final PortalGroup[] array = (PortalGroup[]) context.deserialize(featuredGroupsArray, PortalGroup[].class);
        for (final PortalGroup portalGroup : array) {
          featuredGroups.add(portalGroup);
        }
      } else if (currentField.getKey().equals("featuredItemsGroupQuery")) {
        featuredItemsGroupQuery = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("helperServices")) {
        final JsonElement helperServicesObject = currentField.getValue();
        helperServices = (HelperServices) context.deserialize(helperServicesObject, HelperServices.class);
      } else if (currentField.getKey().equals("homePageFeaturedContent")) {
        homePageFeaturedContent = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("homePageFeaturedContentCount")) {
        homePageFeaturedContentCount = currentField.getValue().getAsInt();
      } else if (currentField.getKey().equals("id")) {
        id = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("ipCntryCode")) {
        ipCntryCode = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("isPortal")) {
        isPortal = currentField.getValue().getAsBoolean();
      } else if (currentField.getKey().equals("isReadOnly")) {
        isReadOnly = currentField.getValue().getAsBoolean();
      } else if (currentField.getKey().equals("livingAtlasGroupQuery")) {
        livingAtlasGroupQuery = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("modified")) {
        modified = currentField.getValue().getAsLong();
      } else if (currentField.getKey().equals("name")) {
        name = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("portalMode")) {
        final JsonElement portalModeObject = currentField.getValue();
        // portalMode stays null when the key is absent; otherwise it is whatever the context's
        // adapter for Portal.Mode returns.
        portalMode = (Portal.Mode) context.deserialize(portalModeObject, Portal.Mode.class);
      } else if (currentField.getKey().equals("portalName")) {
        portalName = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("portalThumbnail")) {
        portalThumbnail = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("readOnlyMessage")) {
        readOnlyMessage = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("showHomePageDescription")) {
        showHomePageDescription = currentField.getValue().getAsBoolean();
      } else if (currentField.getKey().equals("stylesGroupQuery")) {
        stylesGroupQuery = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("subscriptionInfo")) {
        final JsonElement subscriptionInfoObject = currentField.getValue();
        subscriptionInfo = (SubscriptionInfo) context.deserialize(subscriptionInfoObject, SubscriptionInfo.class);
      } else if (currentField.getKey().equals("supportsOAuth")) {
        supportsOAuth = currentField.getValue().getAsBoolean();
      } else if (currentField.getKey().equals("symbolSetsGroupQuery")) {
        symbolSetsGroupQuery = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("thumbnail")) {
        thumbnail = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("urlKey")) {
        urlKey = PortalUtils.entryToString(currentField);
      } else if (currentField.getKey().equals("defaultVectorBasemap")) {
        final JsonElement defaultVectorBasemapObject = currentField.getValue();
        // Follows the same Basemap path as defaultBasemap.
        defaultVectorBasemap = (Basemap) context.deserialize(defaultVectorBasemapObject, Basemap.class);
      } else if (currentField.getKey().equals("useVectorBasemaps")) {
        useVectorBasemaps = currentField.getValue().getAsBoolean();
      } else if (currentField.getKey().equals("vectorBasemapGalleryGroupQuery")) {
        vectorBasemapGalleryGroupQuery = PortalUtils.entryToString(currentField);
      } else {
        // Unparsed keys keep their raw JsonElement, so nested objects and arrays reach
        // splitJsonFields unchanged.
        unsupportedJson.put(currentField.getKey(), currentField.getValue());
      }
    }

    // Split the unsupported fields
    final Map<String, Object> unsupportedProperties = new HashMap<>(unsupportedJson.size());
    final Map<String, Object> unsupportedCollections = new HashMap<>(unsupportedJson.size());
    // splitJsonFields divides unsupportedJson between the two maps using
    // UNSUPPORTED_PROPERTY_NAMES; both maps then go to the PortalInfo constructor.
    PortalUtils.splitJsonFields(UNSUPPORTED_PROPERTY_NAMES, unsupportedJson, unsupportedProperties,
        unsupportedCollections);

    // Create a new instance and populate
    return new PortalInfo(access, allSSL, basemapGalleryGroupQuery, bingKey,
        canSearchPublic, canShareBingPublic, canSharePublic, commentsEnabled, created, culture,
        customBaseUrl, defaultBasemap, defaultExtent, description, devBasemapGalleryGroupQuery,
        featuredGroups,
        featuredItemsGroupQuery, helperServices, homePageFeaturedContent,
        homePageFeaturedContentCount,
        id, ipCntryCode, isPortal, isReadOnly, livingAtlasGroupQuery, modified, name, portalMode,
        portalName,
        portalThumbnail, readOnlyMessage, showHomePageDescription, stylesGroupQuery,
        subscriptionInfo,
        supportsOAuth, symbolSetsGroupQuery, thumbnail, urlKey, defaultVectorBasemap,
        useVectorBasemaps,
        vectorBasemapGalleryGroupQuery, unsupportedProperties, unsupportedCollections,json.toString());

  }


  /**
   * {@inheritDoc}
   */
  @Override
  public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
     // src must be a PortalInfo; any other object fails the cast.
     return serializePortalInfo((PortalInfo) src, typeOfSrc, context);
  }


  public JsonElement serializePortalInfo(PortalInfo src, Type typeOfSrc,
      JsonSerializationContext context) {

    // Serialize using GSON
    final JsonObject jsonObject = (JsonObject) mGson.toJsonTree(src);

    // Restore unsupported JSON
    PortalUtils.copyUnsupportedJson(src, jsonObject);

    return jsonObject;

  }

}
