package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.IdInfo;
import com.esri.arcgisruntime.arcgisservices.MapServiceLayerIdInfo;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.internal.jni.CoreAnnotationLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSceneLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISVectorTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreArcadeLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayer;
import com.esri.arcgisruntime.internal.jni.CoreDimensionLayer;
import com.esri.arcgisruntime.internal.jni.CoreDownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreENCLayer;
import com.esri.arcgisruntime.internal.jni.CoreEstimateTileCacheSizeJob;
import com.esri.arcgisruntime.internal.jni.CoreExportTileCacheJob;
import com.esri.arcgisruntime.internal.jni.CoreExportVectorTilesJob;
import com.esri.arcgisruntime.internal.jni.CoreExpressionPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionLayer;
import com.esri.arcgisruntime.internal.jni.CoreFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreFeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreFieldsPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreGenerateGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapJob;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingJob;
import com.esri.arcgisruntime.internal.jni.CoreGroupLayer;
import com.esri.arcgisruntime.internal.jni.CoreIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreIntegratedMeshLayer;
import com.esri.arcgisruntime.internal.jni.CoreItem;
import com.esri.arcgisruntime.internal.jni.CoreJob;
import com.esri.arcgisruntime.internal.jni.CoreKMLDocument;
import com.esri.arcgisruntime.internal.jni.CoreKMLFolder;
import com.esri.arcgisruntime.internal.jni.CoreKMLGroundOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLLayer;
import com.esri.arcgisruntime.internal.jni.CoreKMLNetworkLink;
import com.esri.arcgisruntime.internal.jni.CoreKMLNode;
import com.esri.arcgisruntime.internal.jni.CoreKMLPhotoOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLPlacemark;
import com.esri.arcgisruntime.internal.jni.CoreKMLScreenOverlay;
import com.esri.arcgisruntime.internal.jni.CoreKMLTour;
import com.esri.arcgisruntime.internal.jni.CoreLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreLayer;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreLocalItem;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreLocatorInfo;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceLayerIdInfo;
import com.esri.arcgisruntime.internal.jni.CoreMediaPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreMobileBasemapLayer;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapSyncJob;
import com.esri.arcgisruntime.internal.jni.CoreOpenStreetMapLayer;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CorePointCloudLayer;
import com.esri.arcgisruntime.internal.jni.CorePolygon;
import com.esri.arcgisruntime.internal.jni.CorePopupElement;
import com.esri.arcgisruntime.internal.jni.CorePortal;
import com.esri.arcgisruntime.internal.jni.CorePortalItem;
import com.esri.arcgisruntime.internal.jni.CoreRasterLayer;
import com.esri.arcgisruntime.internal.jni.CoreServiceImageTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLabelExpression;
import com.esri.arcgisruntime.internal.jni.CoreSimulatedLocationDataSource;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;
import com.esri.arcgisruntime.internal.jni.CoreSyncGeodatabaseJob;
import com.esri.arcgisruntime.internal.jni.CoreTextPopupElement;
import com.esri.arcgisruntime.internal.jni.CoreUnknownLayer;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedLayer;
import com.esri.arcgisruntime.internal.jni.CoreWMSLayer;
import com.esri.arcgisruntime.internal.jni.CoreWMTSLayer;
import com.esri.arcgisruntime.internal.jni.CoreWebTiledLayer;
import com.esri.arcgisruntime.internal.jni.CoreWebmapLabelExpression;
import com.esri.arcgisruntime.internal.jni.Polyline2;
import com.esri.arcgisruntime.layers.AnnotationLayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISSceneLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.BingMapsLayer;
import com.esri.arcgisruntime.layers.DimensionLayer;
import com.esri.arcgisruntime.layers.EncLayer;
import com.esri.arcgisruntime.layers.FeatureCollectionLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.ImageTiledLayer;
import com.esri.arcgisruntime.layers.IntegratedMeshLayer;
import com.esri.arcgisruntime.layers.KmlLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.MobileBasemapLayer;
import com.esri.arcgisruntime.layers.OpenStreetMapLayer;
import com.esri.arcgisruntime.layers.PointCloudLayer;
import com.esri.arcgisruntime.layers.RasterLayer;
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer;
import com.esri.arcgisruntime.layers.UnknownLayer;
import com.esri.arcgisruntime.layers.UnsupportedLayer;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.layers.WmtsLayer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.SimulatedLocationDataSource;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.LocalItem;
import com.esri.arcgisruntime.mapping.labeling.ArcadeLabelExpression;
import com.esri.arcgisruntime.mapping.labeling.LabelExpression;
import com.esri.arcgisruntime.mapping.labeling.SimpleLabelExpression;
import com.esri.arcgisruntime.mapping.labeling.WebmapLabelExpression;
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement;
import com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement;
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement;
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.TextPopupElement;
import com.esri.arcgisruntime.ogc.kml.KmlDocument;
import com.esri.arcgisruntime.ogc.kml.KmlFolder;
import com.esri.arcgisruntime.ogc.kml.KmlGroundOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlNetworkLink;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
import com.esri.arcgisruntime.ogc.kml.KmlPhotoOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlPlacemark;
import com.esri.arcgisruntime.ogc.kml.KmlScreenOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlTour;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.tasks.geocode.LocatorInfo;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingJob;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeJob;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheJob;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesJob;

import unnamed.ConversionErrors;
import unnamed.ApiLog;

/**
 * A utility class used to convert Core API objects to SDK API objects.
 */
public final class CoreEnumConverter {

  /**
   * Get corresponding IdInfo API object for given Core IdInfo API object. If conversion is not possible then null is
   * returned.
   *
   * @param info the Core IdInfo API object
   * @return the IdInfo API object
   */
  public static IdInfo toIdInfo(CoreIdInfo info) {
    if (info != null) {
      // The type tag, not instanceof, picks the branch, so each cast below holds only if the tag
      // matches the object's runtime class; a mismatch throws ClassCastException.
      switch (info.e()) {
        case IDINFO:
          // The base IDINFO type goes to IdInfo itself without a cast, while the two service kinds
          // cast to their concrete core classes before wrapping.
          return IdInfo.createFromInternal(info);
        case MAPSERVICELAYERIDINFO:
          return MapServiceLayerIdInfo.createFromInternal((CoreMapServiceLayerIdInfo) info);
        case FEATURESERVICELAYERIDINFO:
          return FeatureServiceLayerIdInfo.createFromInternal((CoreFeatureServiceLayerIdInfo) info);
        default:
          // A tag with no case here is reported and falls out of the switch to return null, so
          // callers must handle null for both a null input and an unmapped type.
          ConversionErrors.reportUnsupportedConversion(info, " to IdInfo is not supported.", "Conversion from CoreIdInfo ");
      }
    }
    return null;
  }

  /**
   * Get corresponding Item API object for given Core Item API object. If conversion is not possible then null is
   * returned.
   *
   * @param item the Core Item API object
   * @return the Item API object
   */
  public static Item toItem(CoreItem item) {
    if (item != null) {
      // Only portal and local items convert; other item tags are reported and give null.
      switch (item.m()) {
        case PORTALITEM:
          return PortalItem.createFromInternal((CorePortalItem) item);
        case LOCALITEM:
          return LocalItem.createFromInternal((CoreLocalItem) item);
        default:
          ConversionErrors.reportUnsupportedConversion(item, " to Item is not supported.", "Conversion from CoreItem ");
      }
    }
    return null;
  }

  /**
   * Get corresponding Job API object for given Core Job API object. If conversion is not possible then null is
   * returned.
   *
   * @param job the Core Job API object
   * @return the Job API object
   */
  public static Job toJob(CoreJob job) {
    if (job != null) {
      // Each job tag maps one to one to its job class; an unlisted tag returns null after being
      // reported.
      switch (job.q()) {
        case GENERATEGEODATABASEJOB:
          return GenerateGeodatabaseJob.createFromInternal((CoreGenerateGeodatabaseJob) job);
        case SYNCGEODATABASEJOB:
          return SyncGeodatabaseJob.createFromInternal((CoreSyncGeodatabaseJob) job);
        case EXPORTTILECACHEJOB:
          return ExportTileCacheJob.createFromInternal((CoreExportTileCacheJob) job);
        case ESTIMATETILECACHESIZEJOB:
          return EstimateTileCacheSizeJob.createFromInternal((CoreEstimateTileCacheSizeJob) job);
        case GEOPROCESSINGJOB:
          return GeoprocessingJob.createFromInternal((CoreGeoprocessingJob) job);
        case GENERATEOFFLINEMAPJOB:
          return GenerateOfflineMapJob.createFromInternal((CoreGenerateOfflineMapJob) job);
        case EXPORTVECTORTILESJOB:
          return ExportVectorTilesJob.createFromInternal((CoreExportVectorTilesJob) job);
        case OFFLINEMAPSYNCJOB:
          return OfflineMapSyncJob.createFromInternal((CoreOfflineMapSyncJob) job);
        case DOWNLOADPREPLANNEDOFFLINEMAPJOB:
          return DownloadPreplannedOfflineMapJob.createFromInternal((CoreDownloadPreplannedOfflineMapJob) job);
        default:
          ConversionErrors.reportUnsupportedConversion(job, " to Job is not supported.", "Conversion from CoreJob ");
      }
    }
    return null;
  }

  /**
   * Get corresponding KmlNode API object for given Core KmlNode API object. If conversion is not possible then null is
   * returned.
   *
   * @param node the CoreKmlNode API object
   * @return the KmlNode API object
   */
  public static KmlNode toKmlNode(CoreKMLNode node) {
    if (node != null) {
      // Each KML node tag casts to its concrete core class, and an unmapped tag is reported and
      // yields null.
      switch (node.r()) {
        case KMLDOCUMENT:
          return KmlDocument.createFromInternal((CoreKMLDocument) node);
        case KMLFOLDER:
          return KmlFolder.createFromInternal((CoreKMLFolder) node);
        case KMLNETWORKLINK:
          return KmlNetworkLink.createFromInternal((CoreKMLNetworkLink) node);
        case KMLPLACEMARK:
          return KmlPlacemark.createFromInternal((CoreKMLPlacemark) node);
        case KMLPHOTOOVERLAY:
          return KmlPhotoOverlay.createFromInternal((CoreKMLPhotoOverlay) node);
        case KMLGROUNDOVERLAY:
          return KmlGroundOverlay.createFromInternal((CoreKMLGroundOverlay) node);
        case KMLSCREENOVERLAY:
          return KmlScreenOverlay.createFromInternal((CoreKMLScreenOverlay) node);
        case KMLTOUR:
          return KmlTour.createFromInternal((CoreKMLTour) node);
        default:
          ConversionErrors.reportUnsupportedConversion(node, " to KmlNode is not supported.", "Conversion from CoreKMLNode ");
      }
    }
    return null;
  }

  /**
   * Get corresponding LabelExpression API object for given Core LabelExpression API object. If conversion is not
   * possible then null is returned.
   *
   * @param expression the Core LabelExpression API object
   * @return the LabelExpression API object
   */
  public static LabelExpression toLabelExpression(CoreLabelExpression expression) {
    if (expression != null) {
      // Arcade, simple and webmap expressions each have their own wrapper; any other tag is
      // reported and returns null.
      switch (expression.d()) {
        case ARCADELABELEXPRESSION:
          return ArcadeLabelExpression.createFromInternal((CoreArcadeLabelExpression) expression);
        case SIMPLELABELEXPRESSION:
          return SimpleLabelExpression.createFromInternal((CoreSimpleLabelExpression) expression);
        case WEBMAPLABELEXPRESSION:
          return WebmapLabelExpression.createFromInternal((CoreWebmapLabelExpression) expression);
        default:
          ConversionErrors.reportUnsupportedConversion(expression, " to LabelExpression is not supported.", "Conversion from CoreLabelExpression ");
      }
    }
    return null;
  }

  /**
   * Get corresponding Layer API object for given Core Layer API object. If conversion is not possible then null is
   * returned.
   *
   * @param layer the Core Layer API object
   * @return the Layer API object
   */
  public static Layer toLayer(CoreLayer layer) {
    if (layer != null) {
      // A new core layer type needs a case here, or it is reported through the default and the
      // caller gets null instead of a layer.
      switch (layer.C()) {
        case IMAGETILEDLAYER:
          return ImageTiledLayer.createFromInternal((CoreImageTiledLayer) layer);
        case SERVICEIMAGETILEDLAYER:
          // Both the plain and the service image tiled core types map to the same ImageTiledLayer
          // factory, so callers can't tell from the result which core type it came from.
          return ImageTiledLayer.createFromInternal((CoreServiceImageTiledLayer) layer);
        case ARCGISMAPIMAGELAYER:
          return ArcGISMapImageLayer.createFromInternal((CoreArcGISMapImageLayer) layer);
        case ARCGISTILEDLAYER:
          return ArcGISTiledLayer.createFromInternal((CoreArcGISTiledLayer) layer);
        case FEATURECOLLECTIONLAYER:
          return FeatureCollectionLayer.createFromInternal((CoreFeatureCollectionLayer) layer);
        case FEATURELAYER:
          return FeatureLayer.createFromInternal((CoreFeatureLayer) layer);
        case KMLLAYER:
          return KmlLayer.createFromInternal((CoreKMLLayer) layer);
        case RASTERLAYER:
          return RasterLayer.createFromInternal((CoreRasterLayer) layer);
        case UNSUPPORTEDLAYER:
          return UnsupportedLayer.createFromInternal((CoreUnsupportedLayer) layer);
        case MOBILEBASEMAPLAYER:
          return MobileBasemapLayer.createFromInternal((CoreMobileBasemapLayer) layer);
        case ARCGISVECTORTILEDLAYER:
          return ArcGISVectorTiledLayer.createFromInternal((CoreArcGISVectorTiledLayer) layer);
        case ARCGISSCENELAYER:
          return ArcGISSceneLayer.createFromInternal((CoreArcGISSceneLayer) layer);
        case WMTSLAYER:
          return WmtsLayer.createFromInternal((CoreWMTSLayer) layer);
        case OPENSTREETMAPLAYER:
          return OpenStreetMapLayer.createFromInternal((CoreOpenStreetMapLayer) layer);
        case WEBTILEDLAYER:
          return WebTiledLayer.createFromInternal((CoreWebTiledLayer) layer);
        case BINGMAPSLAYER:
          return BingMapsLayer.createFromInternal((CoreBingMapsLayer) layer);
        case ENCLAYER:
          return EncLayer.createFromInternal((CoreENCLayer) layer);
        case WMSLAYER:
          return WmsLayer.createFromInternal((CoreWMSLayer) layer);
        case INTEGRATEDMESHLAYER:
          return IntegratedMeshLayer.createFromInternal((CoreIntegratedMeshLayer) layer);
        case POINTCLOUDLAYER:
          return PointCloudLayer.createFromInternal((CorePointCloudLayer) layer);
        case GROUPLAYER:
          return GroupLayer.createFromInternal((CoreGroupLayer) layer);
        case ANNOTATIONLAYER:
          return AnnotationLayer.createFromInternal((CoreAnnotationLayer) layer);
        case SUBTYPEFEATURELAYER:
          return SubtypeFeatureLayer.createFromInternal((CoreSubtypeFeatureLayer) layer);
        case DIMENSIONLAYER:
          return DimensionLayer.createFromInternal((CoreDimensionLayer) layer);
        case UNKNOWNLAYER:
          // UNKNOWNLAYER and UNSUPPORTEDLAYER each have their own wrapper, so they return an
          // object rather than taking the null path in the default.
          return UnknownLayer.createFromInternal((CoreUnknownLayer) layer);
        default:
          ConversionErrors.reportUnsupportedConversion(layer, " to Layer is not supported.", "Conversion from CoreLayer ");
      }
    }
    return null;
  }

  /**
   * Get corresponding LinearUnit API object for given Core LinearUnit API object.
   *
   * @param linearUnit the Core LinearUnit API object
   * @return the LinearUnit API object
   */
  public static com.esri.arcgisruntime.geometry.LinearUnit toLinearUnit(CoreLinearUnit linearUnit) {
    // There is no null check or type switch here, so what a null input gives depends on
    // LinearUnit.createFromInternal.
    return LinearUnit.createFromInternal(linearUnit);
  }

  /**
   * Get corresponding Location API object for given Core Location API object. If conversion is not possible then null
   * is returned.
   *
   * @param location the Core Location API object
   * @return the Location API object
   */
  public static LocationDataSource.Location toLocation(CoreLocation location) {
    if (location != null) {
      switch (location.h()) {
        case LOCATION:
          // The base LOCATION type is passed through uncast, and only NMEALOCATION narrows to its
          // subclass, so a plain location never becomes an NmeaLocation.
          return LocationDataSource.Location.createFromInternal(location);
        case NMEALOCATION:
          return NmeaLocationDataSource.NmeaLocation.createFromInternal((CoreNMEALocation) location);
        default:
          ConversionErrors.reportUnsupportedConversion(location, " to Location is not supported.", "Conversion from CoreLocation ");
      }
    }
    return null;
  }

  /**
   * Get corresponding LocationDataSource API object for given Core LocationDataSource API object. If conversion is not
   * possible then null is returned.
   *
   * @param locationDataSource the Core LocationDataSource API object
   * @return the LocationDataSource API object
   */
  public static LocationDataSource toLocationDataSource(CoreLocationDataSource locationDataSource) {
    if (locationDataSource != null) {
      switch (locationDataSource.l()) {
        case LOCATIONDATASOURCE:
          // The plain LOCATIONDATASOURCE type is logged and breaks out to return null, since only
          // the concrete simulated and NMEA sources map to an API class.
          ApiLog.logError("Conversion from CoreLocationDataSource to LocationDataSource is not supported.");
          break;
        case SIMULATEDLOCATIONDATASOURCE:
          return SimulatedLocationDataSource.createFromInternal((CoreSimulatedLocationDataSource) locationDataSource);
        case NMEALOCATIONDATASOURCE:
          return NmeaLocationDataSource.createFromInternal((CoreNMEALocationDataSource) locationDataSource);
        default:
          ConversionErrors.reportUnsupportedConversion(locationDataSource, " to LocationDataSource is not supported.", "Conversion from CoreLocationDataSource ");
      }
    }
    return null;
  }

  /**
   * Get corresponding LocatorInfo API object for given Core LocatorInfo API object.
   *
   * @param info the Core LocatorInfo API object
   * @return the LocatorInfo API object
   */
  public static LocatorInfo toLocatorInfo(CoreLocatorInfo info) {
    // The input is passed straight to the factory without a null check or type switch.
    return LocatorInfo.createFromInternal(info);
  }

  /**
   * Get corresponding Geometry API object for given Core Geometry API object.
   *
   * @param point the Core Geometry API object
   * @return the Geometry API object
   */
  public static Point toPoint(CorePoint point) {
    // The input is passed straight to the factory with no null check; the polygon and polyline
    // converters below do the same.
    return Point.createFromInternal(point);
  }

  /**
   * Get corresponding Geometry API object for given Core Geometry API object.
   *
   * @param polygon the Core Geometry API object
   * @return the Geometry API object
   */
  public static Polygon toPolygon(CorePolygon polygon) {
    return Polygon.createFromInternal(polygon);
  }

  /**
   * Get corresponding Geometry API object for given Core Geometry API object.
   *
   * @param polyline the Core Geometry API object
   * @return the Geometry API object
   */
  public static Polyline toPolyline(Polyline2 polyline) {
    // The input type here is Polyline2, which is passed straight to Polyline.createFromInternal.
    return Polyline.createFromInternal(polyline);
  }

  /**
   * Get corresponding PopupElement API object for given Core PopupElement API object. If conversion is not possible
   * then null is returned.
   *
   * @param element the Core PopupElement API object
   * @return the PopupElement API object
   */
  public static PopupElement toPopupElement(CorePopupElement element) {
    if (element != null) {
      // Five popup element kinds are mapped; any other tag is reported and returns null.
      switch (element.c()) {
        case TEXTPOPUPELEMENT:
          return TextPopupElement.createFromInternal((CoreTextPopupElement) element);
        case FIELDSPOPUPELEMENT:
          return FieldsPopupElement.createFromInternal((CoreFieldsPopupElement) element);
        case MEDIAPOPUPELEMENT:
          return MediaPopupElement.createFromInternal((CoreMediaPopupElement) element);
        case ATTACHMENTSPOPUPELEMENT:
          return AttachmentsPopupElement.createFromInternal((CoreAttachmentsPopupElement) element);
        case EXPRESSIONPOPUPELEMENT:
          return ExpressionPopupElement.createFromInternal((CoreExpressionPopupElement) element);
        default:
          ConversionErrors.reportUnsupportedConversion(element, " to PopupElement is not supported.", "Conversion from CorePopupElement ");
      }
    }
    return null;
  }

  /**
   * Get corresponding Portal API object for given Core Portal API object.
   *
   * @param portal the Core Portal API object
   * @return the Portal API object
   */
  public static Portal toPortal(CorePortal portal) {
    // The input is passed straight to the factory without a null check.
    return Portal.createFromInternal(portal);
  }

  /**
   * Get corresponding PortalItem API object for given Core PortalItem API object.
   *
   * @param portalItem the Core PortalItem API object
   * @return the PortalItem API object
   */
  public static PortalItem toPortalItem(CorePortalItem portalItem) {
    // Unlike toItem, this takes a CorePortalItem directly, so there is no tag check or cast before
    // wrapping.
    return PortalItem.createFromInternal(portalItem);
  }
}
