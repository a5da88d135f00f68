// Stand-in for the GIS SDK's portal.PortalItem: the members its callers use, with plain bodies.
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.mapping.Item;
import java.util.ArrayList;
import java.util.List;

public class PortalItem extends Item {
    /**
     * Both factories here return null, unlike the SDK, where fromJson builds an item from its
     * JSON.
     */
    public static PortalItem createFromInternal(CorePortalItem corePortalItem) {
        return null;
    }

    public static PortalItem fromJson(String text, Portal portal) {
        return null;
    }

    /**
     * Each getter here returns null, false, 0 or a new empty list whatever the item, unlike the
     * SDK, where they report the loaded item's properties.
     */
    public String getAccessInformation() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public Envelope getExtent() {
        return null;
    }

    public String getFolderId() {
        return null;
    }

    /**
     * The SDK gives the item ID and owner as strings, but this stub returns an int 0 and a boolean
     * false.
     */
    public int getItemId() {
        return 0;
    }

    public boolean getOwner() {
        return false;
    }

    public Portal getPortal() {
        return null;
    }

    public String getSnippet() {
        return null;
    }

    public String getSpatialReferenceName() {
        return null;
    }

    public List<String> getTags() {
        return new ArrayList<>();
    }

    public String getTermsOfUse() {
        return null;
    }

    public byte[] getThumbnailData() {
        return null;
    }

    public String getThumbnailFileName() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public Object getType() {
        return null;
    }

    public List<String> getTypeKeywords() {
        return new ArrayList<>();
    }

    @Override
    public CorePortalItem getInternal() {
        return (CorePortalItem) super.getInternal();
    }

    public static void b(PortalItem target, CoreRequest coreRequest) {
    }

    public enum Access {
        ORGANIZATION, PRIVATE, PUBLIC, SHARED, UNKNOWN;
    }

    public enum Type {
        ADMINISTRATIVE_REPORT, APP_BUILDER_EXTENSION, APP_BUILDER_WIDGET_PACKAGE, ARCGIS_PRO_ADD_IN, ARCGIS_PRO_CONFIGURATION, ARCPAD_PACKAGE, BIG_DATA_ANALYTIC, BUILDING_SCENE_LAYER, CAD_DRAWING, CITY_ENGINE_WEB_SCENE, CODE_ATTACHMENT, CODE_SAMPLE, COLOR_SET, COMPACT_TILE_PACKAGE, CONTENT_CATEGORY_SET, CSV, DASHBOARD, DATA_STORE, DEEP_LEARNING_PACKAGE, DESKTOP_ADD_IN, DESKTOP_APPLICATION, DESKTOP_APPLICATION_TEMPLATE, DESKTOP_STYLE, DOCUMENT_LINK, EARTH_CONFIGURATION, EXCALIBUR_IMAGERY_PROJECT, EXPLORER_ADD_IN, EXPLORER_LAYER, EXPLORER_MAP, EXPORT_PACKAGE, FEATURE_COLLECTION, FEATURE_COLLECTION_TEMPLATE, FEATURE_SERVICE, FEED, FILE_GEODATABASE, FORM, GEOCODING_SERVICE, GEODATA_SERVICE, GEOMETRY_SERVICE, GEOPACKAGE, GEOPROCESSING_PACKAGE, GEOPROCESSING_PACKAGE_PRO_VERSION, GEOPROCESSING_SAMPLE, GEOPROCESSING_SERVICE, GEO_JSON, GLOBE_DOCUMENT, GLOBE_SERVICE, GML, HUB_EVENT, HUB_INITIATIVE, HUB_INITIATIVE_TEMPLATE, HUB_PAGE, HUB_SITE_APPLICATION, IMAGE, IMAGE_COLLECTION, IMAGE_SERVICE, INSIGHTS_MODEL, INSIGHTS_PAGE, INSIGHTS_SCRIPT, INSIGHTS_THEME, INSIGHTS_WORKBOOK, IWORK_KEYNOTE, IWORK_NUMBERS, IWORK_PAGES, KERNEL_GATEWAY_CONNECTION, KML, KML_COLLECTION, KNOWLEDGE_GRAPH, LAYER, LAYER_PACKAGE, LAYOUT, LINK_CHART, LOCATOR_PACKAGE, MAP_AREA, MAP_DOCUMENT, MAP_PACKAGE, MAP_SERVICE, MAP_TEMPLATE, MICROSOFT_EXCEL, MICROSOFT_POWERPOINT, MICROSOFT_WORD, MISSION, MOBILE_APPLICATION, MOBILE_BASEMAP_PACKAGE, MOBILE_MAP_PACKAGE, MOBILE_SCENE_PACKAGE, NATIVE_APPLICATION, NATIVE_APPLICATION_INSTALLER, NATIVE_APPLICATION_TEMPLATE, NETWORK_ANALYSIS_SERVICE, NET_CDF, OGC_FEATURE_SERVER, OPERATIONS_DASHBOARD_ADDIN, OPERATIONS_DASHBOARD_EXTENSION, OPERATION_VIEW, ORIENTED_IMAGERY_CATALOG, ORTHO_MAPPING_PROJECT, ORTHO_MAPPING_TEMPLATE, PDF, PROJECT_PACKAGE, PROJECT_TEMPLATE, PRO_MAP, PRO_REPORT, PUBLISHED_MAP, QUICK_CAPTURE_PROJECT, RASTER_FUNCTION_TEMPLATE, REAL_TIME_ANALYTIC, RELATIONAL_DATABASE_CONNECTION, REPORT_TEMPLATE, RULE_PACKAGE, SCENE_DOCUMENT, SCENE_PACKAGE, SCENE_SERVICE, SERVICE_DEFINITION, SHAPEFILE, SITE_APPLICATION, SITE_PAGE, SOLUTION, SQLITE_GEODATABASE, STATISTICAL_DATA_COLLECTION, STORY_MAP, STORY_MAP_THEME, STYLE, SURVEY123_ADD_IN, SYMBOL_SET, TASK_FILE, TILE_PACKAGE, UNKNOWN, URBAN_MODEL, VECTOR_TILE_PACKAGE, VECTOR_TILE_SERVICE, VISIO_DOCUMENT, VR_360_EXPERIENCE, WEBMAP, WEB_APP_BUILDER_WIDGET, WEB_EXPERIENCE, WEB_EXPERIENCE_TEMPLATE, WEB_MAPPING_APPLICATION, WEB_SCENE, WFS, WINDOWS_MOBILE_PACKAGE, WMS, WMTS, WORKFLOW, WORKFLOW_MANAGER_PACKAGE, WORKFLOW_MANAGER_SERVICE, WORKFORCE_PROJECT;
    }
}
