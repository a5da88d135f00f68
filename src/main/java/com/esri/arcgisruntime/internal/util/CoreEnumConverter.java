package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.ExtensionLicense;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.IdInfo;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.LabelingInfo;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.MapServiceLayerIdInfo;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDescription;
import com.esri.arcgisruntime.data.CodedValueDomain;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingentAnyValue;
import com.esri.arcgisruntime.data.ContingentCodedValue;
import com.esri.arcgisruntime.data.ContingentNullValue;
import com.esri.arcgisruntime.data.ContingentRangeValue;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.FieldDescription;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.data.GeoPackageFeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.InheritedDomain;
import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.data.StatisticDefinition;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.data.StatisticsQueryParameters;
import com.esri.arcgisruntime.data.StatisticsQueryResult;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.geoanalysis.GeoElementLineOfSight;
import com.esri.arcgisruntime.geoanalysis.GeoElementViewshed;
import com.esri.arcgisruntime.geoanalysis.LineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationDistanceMeasurement;
import com.esri.arcgisruntime.geoanalysis.LocationLineOfSight;
import com.esri.arcgisruntime.geoanalysis.LocationViewshed;
import com.esri.arcgisruntime.geoanalysis.Viewshed;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformation;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.geometry.Multipart;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.hydrography.EncDataset;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.layers.AnnotationLayer;
import com.esri.arcgisruntime.layers.AnnotationSublayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageSublayer;
import com.esri.arcgisruntime.layers.ArcGISSceneLayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.ArcGISTiledSublayer;
import com.esri.arcgisruntime.layers.ArcGISVectorTiledLayer;
import com.esri.arcgisruntime.layers.BingMapsLayer;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.EncLayer;
import com.esri.arcgisruntime.layers.FeatureCollectionLayer;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.GroupLayer;
import com.esri.arcgisruntime.layers.ImageAdjustmentLayer;
import com.esri.arcgisruntime.layers.ImageTiledLayer;
import com.esri.arcgisruntime.layers.IntegratedMeshLayer;
import com.esri.arcgisruntime.layers.KmlLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.layers.MobileBasemapLayer;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.layers.OpenStreetMapLayer;
import com.esri.arcgisruntime.layers.PointCloudLayer;
import com.esri.arcgisruntime.layers.RasterLayer;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.layers.ServiceImageTiledLayer;
import com.esri.arcgisruntime.layers.SubtypeFeatureLayer;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.layers.UnknownLayer;
import com.esri.arcgisruntime.layers.UnsupportedLayer;
import com.esri.arcgisruntime.layers.WebTiledLayer;
import com.esri.arcgisruntime.layers.WmsLayer;
import com.esri.arcgisruntime.layers.WmsSublayer;
import com.esri.arcgisruntime.layers.WmtsLayer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.ArcGISTiledElevationSource;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.ElevationSource;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.mapping.RasterElevationSource;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.floor.FloorSite;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.popup.AttachmentsPopupElement;
import com.esri.arcgisruntime.mapping.popup.ExpressionPopupElement;
import com.esri.arcgisruntime.mapping.popup.FieldsPopupElement;
import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupExpression;
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.mapping.popup.TextPopupElement;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.ImageFrame;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlContainer;
import com.esri.arcgisruntime.ogc.kml.KmlDocument;
import com.esri.arcgisruntime.ogc.kml.KmlFolder;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlGroundOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlNetworkLink;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
import com.esri.arcgisruntime.ogc.kml.KmlPhotoOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlPlacemark;
import com.esri.arcgisruntime.ogc.kml.KmlScreenOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlTour;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;
import com.esri.arcgisruntime.ogc.wfs.WfsLayerInfo;
import com.esri.arcgisruntime.ogc.wms.WmsFeature;
import com.esri.arcgisruntime.ogc.wms.WmsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsLayerInfo;
import com.esri.arcgisruntime.ogc.wmts.WmtsTileMatrixSet;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.raster.GeoPackageRaster;
import com.esri.arcgisruntime.raster.RasterCell;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.DashGeometricEffect;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyle;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.symbology.FillSymbol;
import com.esri.arcgisruntime.symbology.FillSymbolLayer;
import com.esri.arcgisruntime.symbology.GeometricEffect;
import com.esri.arcgisruntime.symbology.HatchFillSymbolLayer;
import com.esri.arcgisruntime.symbology.LineSymbol;
import com.esri.arcgisruntime.symbology.MarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.MarkerSymbol;
import com.esri.arcgisruntime.symbology.MarkerSymbolLayer;
import com.esri.arcgisruntime.symbology.ModelSceneSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
import com.esri.arcgisruntime.symbology.MultilayerSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbolLayer;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbolLayer;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.SolidFillSymbolLayer;
import com.esri.arcgisruntime.symbology.SolidStrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.StrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolLayer;
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;
import com.esri.arcgisruntime.tasks.geocode.LocatorAttribute;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseJob;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingBoolean;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDataFile;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDate;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDouble;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatures;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingJob;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLong;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingMultiValue;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingRaster;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingString;
import com.esri.arcgisruntime.tasks.networkanalysis.AttributeParameterValue;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ClosestFacilityRoute;
import com.esri.arcgisruntime.tasks.networkanalysis.CostAttribute;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionEvent;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionManeuver;
import com.esri.arcgisruntime.tasks.networkanalysis.DirectionMessage;
import com.esri.arcgisruntime.tasks.networkanalysis.Facility;
import com.esri.arcgisruntime.tasks.networkanalysis.Incident;
import com.esri.arcgisruntime.tasks.networkanalysis.PointBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolygonBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.PolylineBarrier;
import com.esri.arcgisruntime.tasks.networkanalysis.RestrictionAttribute;
import com.esri.arcgisruntime.tasks.networkanalysis.Route;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.RouteResult;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaFacility;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaParameters;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolygon;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaPolyline;
import com.esri.arcgisruntime.tasks.networkanalysis.ServiceAreaResult;
import com.esri.arcgisruntime.tasks.networkanalysis.Stop;
import com.esri.arcgisruntime.tasks.networkanalysis.TravelMode;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapJob;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncJob;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeJob;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeResult;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheJob;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesJob;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetType;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategory;
import com.esri.arcgisruntime.utilitynetworks.UtilityElement;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagator;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunction;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionBarrier;
import unnamed.ApiLog;

// Maps Java classes to core element type codes.
public final class CoreEnumConverter
{
    /**
     * Returns the core element type code for exactly the given class, or null if the class is not
     * listed. Matching uses Class.equals, not isAssignableFrom, so a subclass that is not named
     * here gets no code even when its base class is listed. For example, an anonymous subclass of
     * Symbol returns null, not SYMBOL. Adding a new public subclass therefore needs its own
     * branch. The type parameter T only ties the argument to a Class and plays no part in the
     * lookup.
     */
    public static <T> CoreElementType typeCodeFor(Class<T> clazz)
    {
        // A null class is rejected here, before any comparison, so the chain below can call equals
        // on clazz without a null check.
        ArgumentChecks.checkNotNull(clazz, "clazz");
        // NONE is only a starting value and is never returned. Every branch below either assigns a
        // concrete code or returns null. Callers must test for null, not NONE, to detect an
        // unmapped class.
        CoreElementType type = CoreElementType.NONE;
        // Each test is an exact equality, so at most one branch can match and the order of
        // branches does not change the result. If the same class were listed twice, only the first
        // branch would ever run.
        if (clazz.equals(Analysis.class)) {
            type = CoreElementType.ANALYSIS;
        }
        else if (clazz.equals(AnalysisOverlay.class)) {
            type = CoreElementType.ANALYSISOVERLAY;
        }
        else if (clazz.equals(AnnotationSublayer.class)) {
            type = CoreElementType.ANNOTATIONSUBLAYER;
        }
        else if (clazz.equals(ArcGISFeatureTable.class)) {
            type = CoreElementType.ARCGISFEATURETABLE;
        }
        else if (clazz.equals(ArcGISMap.class)) {
            // The code name differs from the class name here. ArcGISMap maps to MAP, and
            // ArcGISScene below maps to SCENE.
            type = CoreElementType.MAP;
        }
        else if (clazz.equals(ArcGISScene.class)) {
            type = CoreElementType.SCENE;
        }
        else if (clazz.equals(ArcGISSublayer.class)) {
            type = CoreElementType.ARCGISSUBLAYER;
        }
        else if (clazz.equals(ArcadeEvaluationResult.class)) {
            type = CoreElementType.ARCADEEVALUATIONRESULT;
        }
        else if (clazz.equals(Attachment.class)) {
            type = CoreElementType.ATTACHMENT;
        }
        else if (clazz.equals(AttributeParameterValue.class)) {
            type = CoreElementType.ATTRIBUTEPARAMETERVALUE;
        }
        else if (clazz.equals(Bookmark.class)) {
            type = CoreElementType.BOOKMARK;
        }
        else if (clazz.equals(ClassBreaksRenderer.ClassBreak.class)) {
            // Nested classes are matched by their own Class object. ClassBreaksRenderer.ClassBreak
            // maps to CLASSBREAK, while ClassBreaksRenderer itself has no branch and returns null.
            type = CoreElementType.CLASSBREAK;
        }
        else if (clazz.equals(ClosestFacilityParameters.class)) {
            type = CoreElementType.CLOSESTFACILITYPARAMETERS;
        }
        else if (clazz.equals(ClosestFacilityResult.class)) {
            type = CoreElementType.CLOSESTFACILITYRESULT;
        }
        else if (clazz.equals(ClosestFacilityRoute.class)) {
            type = CoreElementType.CLOSESTFACILITYROUTE;
        }
        else if (clazz.equals(CodedValue.class)) {
            type = CoreElementType.CODEDVALUE;
        }
        else if (clazz.equals(CodedValueDescription.class)) {
            type = CoreElementType.CODEDVALUEDESCRIPTION;
        }
        else if (clazz.equals(Contingency.class)) {
            type = CoreElementType.CONTINGENCY;
        }
        else if (clazz.equals(ContingencyConstraintViolation.class)) {
            type = CoreElementType.CONTINGENCYCONSTRAINTVIOLATION;
        }
        else if (clazz.equals(ContingentValue.class)) {
            // ContingentValue has its own code. Its four concrete forms, listed further down,
            // reuse this same code instead of having separate ones.
            type = CoreElementType.CONTINGENTVALUE;
        }
        else if (clazz.equals(CostAttribute.class)) {
            type = CoreElementType.COSTATTRIBUTE;
        }
        else if (clazz.equals(DatumTransformation.class)) {
            type = CoreElementType.DATUMTRANSFORMATION;
        }
        else if (clazz.equals(DictionarySymbolStyleConfiguration.class)) {
            type = CoreElementType.DICTIONARYSYMBOLSTYLECONFIGURATION;
        }
        else if (clazz.equals(DirectionEvent.class)) {
            type = CoreElementType.DIRECTIONEVENT;
        }
        else if (clazz.equals(DirectionManeuver.class)) {
            type = CoreElementType.DIRECTIONMANEUVER;
        }
        else if (clazz.equals(DirectionMessage.class)) {
            type = CoreElementType.DIRECTIONMESSAGE;
        }
        else if (clazz.equals(DisplayFilter.class)) {
            type = CoreElementType.DISPLAYFILTER;
        }
        else if (clazz.equals(DistanceCompositeSceneSymbol.Range.class)) {
            // The nested DistanceCompositeSceneSymbol.Range maps to DISTANCESYMBOLRANGE. The
            // enclosing DistanceCompositeSceneSymbol maps to SYMBOL further down, so the two must
            // not be confused.
            type = CoreElementType.DISTANCESYMBOLRANGE;
        }
        else if (clazz.equals(Domain.class)) {
            type = CoreElementType.DOMAIN;
        }
        else if (clazz.equals(DownloadPreplannedOfflineMapParameters.class)) {
            type = CoreElementType.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS;
        }
        else if (clazz.equals(EditResult.class)) {
            type = CoreElementType.EDITRESULT;
        }
        else if (clazz.equals(ElevationSource.class)) {
            type = CoreElementType.ELEVATIONSOURCE;
        }
        else if (clazz.equals(EncDataset.class)) {
            type = CoreElementType.ENCDATASET;
        }
        else if (clazz.equals(EncFeature.class)) {
            type = CoreElementType.ENCFEATURE;
        }
        else if (clazz.equals(EstimateTileCacheSizeResult.class)) {
            type = CoreElementType.ESTIMATETILECACHESIZERESULT;
        }
        else if (clazz.equals(ExportTileCacheParameters.class)) {
            type = CoreElementType.EXPORTTILECACHEPARAMETERS;
        }
        else if (clazz.equals(ExportVectorTilesParameters.class)) {
            type = CoreElementType.EXPORTVECTORTILESPARAMETERS;
        }
        else if (clazz.equals(ExtensionLicense.class)) {
            type = CoreElementType.EXTENSIONLICENSE;
        }
        else if (clazz.equals(Facility.class)) {
            type = CoreElementType.FACILITY;
        }
        else if (clazz.equals(Feature.class)) {
            type = CoreElementType.FEATURE;
        }
        else if (clazz.equals(FeatureCollectionTable.class)) {
            type = CoreElementType.FEATURECOLLECTIONTABLE;
        }
        else if (clazz.equals(FeatureEditResult.class)) {
            type = CoreElementType.FEATUREEDITRESULT;
        }
        else if (clazz.equals(FeatureQueryResult.class)) {
            type = CoreElementType.FEATUREQUERYRESULT;
        }
        else if (clazz.equals(FeatureSubtype.class)) {
            type = CoreElementType.FEATURESUBTYPE;
        }
        else if (clazz.equals(FeatureTable.class)) {
            type = CoreElementType.FEATURETABLE;
        }
        else if (clazz.equals(FeatureTemplate.class)) {
            type = CoreElementType.FEATURETEMPLATE;
        }
        else if (clazz.equals(FeatureType.class)) {
            type = CoreElementType.FEATURETYPE;
        }
        else if (clazz.equals(Field.class)) {
            type = CoreElementType.FIELD;
        }
        else if (clazz.equals(FieldDescription.class)) {
            type = CoreElementType.FIELDDESCRIPTION;
        }
        else if (clazz.equals(FieldGroup.class)) {
            type = CoreElementType.FIELDGROUP;
        }
        else if (clazz.equals(FloorFacility.class)) {
            type = CoreElementType.FLOORFACILITY;
        }
        else if (clazz.equals(FloorLevel.class)) {
            type = CoreElementType.FLOORLEVEL;
        }
        else if (clazz.equals(FloorSite.class)) {
            type = CoreElementType.FLOORSITE;
        }
        else if (clazz.equals(GenerateGeodatabaseParameters.class)) {
            type = CoreElementType.GENERATEGEODATABASEPARAMETERS;
        }
        else if (clazz.equals(GenerateLayerOption.class)) {
            type = CoreElementType.GENERATELAYEROPTION;
        }
        else if (clazz.equals(GenerateOfflineMapParameterOverrides.class)) {
            type = CoreElementType.GENERATEOFFLINEMAPPARAMETEROVERRIDES;
        }
        else if (clazz.equals(GenerateOfflineMapParameters.class)) {
            type = CoreElementType.GENERATEOFFLINEMAPPARAMETERS;
        }
        else if (clazz.equals(GeoPackageFeatureTable.class)) {
            type = CoreElementType.GEOPACKAGEFEATURETABLE;
        }
        else if (clazz.equals(GeoPackageRaster.class)) {
            type = CoreElementType.GEOPACKAGERASTER;
        }
        else if (clazz.equals(GeocodeResult.class)) {
            type = CoreElementType.GEOCODERESULT;
        }
        else if (clazz.equals(Geodatabase.class)) {
            type = CoreElementType.GEODATABASE;
        }
        else if (clazz.equals(GeodatabaseDeltaInfo.class)) {
            type = CoreElementType.GEODATABASEDELTAINFO;
        }
        else if (clazz.equals(GeodatabaseFeatureTable.class)) {
            type = CoreElementType.GEODATABASEFEATURETABLE;
        }
        else if (clazz.equals(GeographicTransformationStep.class)) {
            type = CoreElementType.GEOGRAPHICTRANSFORMATIONSTEP;
        }
        else if (clazz.equals(GeometricEffect.class)) {
            type = CoreElementType.GEOMETRICEFFECT;
        }
        else if (clazz.equals(Geometry.class)) {
            type = CoreElementType.GEOMETRY;
        }
        else if (clazz.equals(GeoprocessingFeatureSet.class)) {
            type = CoreElementType.GEOPROCESSINGFEATURESET;
        }
        else if (clazz.equals(GeoprocessingParameter.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETER;
        }
        else if (clazz.equals(GeoprocessingParameterInfo.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETERINFO;
        }
        else if (clazz.equals(GeoprocessingParameters.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETERS;
        }
        else if (clazz.equals(Graphic.class)) {
            type = CoreElementType.GRAPHIC;
        }
        else if (clazz.equals(GraphicsOverlay.class)) {
            type = CoreElementType.GRAPHICSOVERLAY;
        }
        else if (clazz.equals(HorizontalVerticalTransformationStep.class)) {
            type = CoreElementType.HORIZONTALVERTICALTRANSFORMATIONSTEP;
        }
        else if (clazz.equals(IdInfo.class)) {
            type = CoreElementType.IDINFO;
        }
        else if (clazz.equals(IdentifyGraphicsOverlayResult.class)) {
            type = CoreElementType.IDENTIFYGRAPHICSOVERLAYRESULT;
        }
        else if (clazz.equals(IdentifyLayerResult.class)) {
            type = CoreElementType.IDENTIFYLAYERRESULT;
        }
        else if (clazz.equals(ImageFrame.class)) {
            type = CoreElementType.IMAGEFRAME;
        }
        else if (clazz.equals(ImageOverlay.class)) {
            type = CoreElementType.IMAGEOVERLAY;
        }
        else if (clazz.equals(Incident.class)) {
            type = CoreElementType.INCIDENT;
        }
        else if (clazz.equals(ItemResourceCache.class)) {
            type = CoreElementType.ITEMRESOURCECACHE;
        }
        else if (clazz.equals(Job.class)) {
            // Job is listed by itself, and each concrete job class maps back to JOB in the
            // subclass section. Job.Message is a separate nested class with its own JOBMESSAGE
            // code.
            type = CoreElementType.JOB;
        }
        else if (clazz.equals(Job.Message.class)) {
            type = CoreElementType.JOBMESSAGE;
        }
        else if (clazz.equals(KmlGeometry.class)) {
            type = CoreElementType.KMLGEOMETRY;
        }
        else if (clazz.equals(KmlNode.class)) {
            type = CoreElementType.KMLNODE;
        }
        else if (clazz.equals(LabelDefinition.class)) {
            type = CoreElementType.LABELDEFINITION;
        }
        else if (clazz.equals(LabelStackSeparator.class)) {
            type = CoreElementType.LABELSTACKSEPARATOR;
        }
        else if (clazz.equals(LabelingInfo.class)) {
            type = CoreElementType.LABELINGINFO;
        }
        else if (clazz.equals(Layer.class)) {
            type = CoreElementType.LAYER;
        }
        else if (clazz.equals(LegendInfo.class)) {
            type = CoreElementType.LEGENDINFO;
        }
        else if (clazz.equals(LevelOfDetail.class)) {
            type = CoreElementType.LEVELOFDETAIL;
        }
        else if (clazz.equals(LicenseInfo.class)) {
            type = CoreElementType.LICENSEINFO;
        }
        else if (clazz.equals(LocationDataSource.Location.class)) {
            // LocationDataSource.Location maps to LOCATION. NmeaLocationDataSource.NmeaLocation
            // maps to the same code further down.
            type = CoreElementType.LOCATION;
        }
        else if (clazz.equals(LocatorAttribute.class)) {
            type = CoreElementType.LOCATORATTRIBUTE;
        }
        else if (clazz.equals(NmeaSatelliteInfo.class)) {
            type = CoreElementType.NMEASATELLITEINFO;
        }
        else if (clazz.equals(OfflineCapability.class)) {
            type = CoreElementType.OFFLINECAPABILITY;
        }
        else if (clazz.equals(OfflineMapCapabilities.class)) {
            type = CoreElementType.OFFLINEMAPCAPABILITIES;
        }
        else if (clazz.equals(OfflineMapParametersKey.class)) {
            type = CoreElementType.OFFLINEMAPPARAMETERSKEY;
        }
        else if (clazz.equals(OfflineMapSyncLayerResult.class)) {
            type = CoreElementType.OFFLINEMAPSYNCLAYERRESULT;
        }
        else if (clazz.equals(OfflineMapSyncParameters.class)) {
            type = CoreElementType.OFFLINEMAPSYNCPARAMETERS;
        }
        else if (clazz.equals(OfflineMapUpdatesInfo.class)) {
            type = CoreElementType.OFFLINEMAPUPDATESINFO;
        }
        else if (clazz.equals(OgcFeatureCollectionInfo.class)) {
            type = CoreElementType.OGCFEATURECOLLECTIONINFO;
        }
        else if (clazz.equals(OgcFeatureCollectionTable.class)) {
            type = CoreElementType.OGCFEATURECOLLECTIONTABLE;
        }
        else if (clazz.equals(QueryParameters.OrderBy.class)) {
            // QueryParameters.OrderBy has its own ORDERBY code, separate from QUERYPARAMETERS for
            // the enclosing class.
            type = CoreElementType.ORDERBY;
        }
        else if (clazz.equals(PointBarrier.class)) {
            type = CoreElementType.POINTBARRIER;
        }
        else if (clazz.equals(PolygonBarrier.class)) {
            type = CoreElementType.POLYGONBARRIER;
        }
        else if (clazz.equals(PolylineBarrier.class)) {
            type = CoreElementType.POLYLINEBARRIER;
        }
        else if (clazz.equals(Popup.class)) {
            type = CoreElementType.POPUP;
        }
        else if (clazz.equals(PopupElement.class)) {
            type = CoreElementType.POPUPELEMENT;
        }
        else if (clazz.equals(PopupExpression.class)) {
            type = CoreElementType.POPUPEXPRESSION;
        }
        else if (clazz.equals(PopupExpressionEvaluation.class)) {
            type = CoreElementType.POPUPEXPRESSIONEVALUATION;
        }
        else if (clazz.equals(PopupField.class)) {
            type = CoreElementType.POPUPFIELD;
        }
        else if (clazz.equals(PopupMedia.class)) {
            type = CoreElementType.POPUPMEDIA;
        }
        else if (clazz.equals(PopupRelatedFeaturesSortOrder.class)) {
            type = CoreElementType.POPUPRELATEDFEATURESSORTORDER;
        }
        else if (clazz.equals(Portal.class)) {
            type = CoreElementType.PORTAL;
        }
        else if (clazz.equals(PortalItem.class)) {
            type = CoreElementType.PORTALITEM;
        }
        else if (clazz.equals(PreplannedMapArea.class)) {
            type = CoreElementType.PREPLANNEDMAPAREA;
        }
        else if (clazz.equals(QueryParameters.class)) {
            type = CoreElementType.QUERYPARAMETERS;
        }
        else if (clazz.equals(RasterCell.class)) {
            type = CoreElementType.RASTERCELL;
        }
        else if (clazz.equals(RelatedFeatureQueryResult.class)) {
            type = CoreElementType.RELATEDFEATUREQUERYRESULT;
        }
        else if (clazz.equals(RelationshipInfo.class)) {
            type = CoreElementType.RELATIONSHIPINFO;
        }
        else if (clazz.equals(RenderingRuleInfo.class)) {
            type = CoreElementType.RENDERINGRULEINFO;
        }
        else if (clazz.equals(RestrictionAttribute.class)) {
            type = CoreElementType.RESTRICTIONATTRIBUTE;
        }
        else if (clazz.equals(Route.class)) {
            type = CoreElementType.ROUTE;
        }
        else if (clazz.equals(RouteParameters.class)) {
            type = CoreElementType.ROUTEPARAMETERS;
        }
        else if (clazz.equals(RouteResult.class)) {
            type = CoreElementType.ROUTERESULT;
        }
        else if (clazz.equals(ScaleRangeDisplayFilter.class)) {
            type = CoreElementType.SCALERANGEDISPLAYFILTER;
        }
        else if (clazz.equals(ServiceAreaFacility.class)) {
            type = CoreElementType.SERVICEAREAFACILITY;
        }
        else if (clazz.equals(ServiceAreaParameters.class)) {
            type = CoreElementType.SERVICEAREAPARAMETERS;
        }
        else if (clazz.equals(ServiceAreaPolygon.class)) {
            type = CoreElementType.SERVICEAREAPOLYGON;
        }
        else if (clazz.equals(ServiceAreaPolyline.class)) {
            type = CoreElementType.SERVICEAREAPOLYLINE;
        }
        else if (clazz.equals(ServiceAreaResult.class)) {
            type = CoreElementType.SERVICEAREARESULT;
        }
        else if (clazz.equals(ServiceFeatureTable.class)) {
            type = CoreElementType.SERVICEFEATURETABLE;
        }
        else if (clazz.equals(ServiceGeodatabase.class)) {
            type = CoreElementType.SERVICEGEODATABASE;
        }
        else if (clazz.equals(SpatialReference.class)) {
            type = CoreElementType.SPATIALREFERENCE;
        }
        else if (clazz.equals(StatisticDefinition.class)) {
            type = CoreElementType.STATISTICDEFINITION;
        }
        else if (clazz.equals(StatisticRecord.class)) {
            type = CoreElementType.STATISTICRECORD;
        }
        else if (clazz.equals(StatisticsQueryParameters.class)) {
            type = CoreElementType.STATISTICSQUERYPARAMETERS;
        }
        else if (clazz.equals(StatisticsQueryResult.class)) {
            type = CoreElementType.STATISTICSQUERYRESULT;
        }
        else if (clazz.equals(Stop.class)) {
            type = CoreElementType.STOP;
        }
        else if (clazz.equals(SubtypeSublayer.class)) {
            type = CoreElementType.SUBTYPESUBLAYER;
        }
        else if (clazz.equals(SuggestResult.class)) {
            type = CoreElementType.SUGGESTRESULT;
        }
        else if (clazz.equals(Symbol.class)) {
            type = CoreElementType.SYMBOL;
        }
        else if (clazz.equals(ContingentAnyValue.class)) {
            // These four ContingentValue forms share the CONTINGENTVALUE code even though they sit
            // among the base-type entries. A caller receiving this code cannot tell which of the
            // four classes was passed.
            type = CoreElementType.CONTINGENTVALUE;
        }
        else if (clazz.equals(ContingentCodedValue.class)) {
            type = CoreElementType.CONTINGENTVALUE;
        }
        else if (clazz.equals(ContingentNullValue.class)) {
            type = CoreElementType.CONTINGENTVALUE;
        }
        else if (clazz.equals(ContingentRangeValue.class)) {
            type = CoreElementType.CONTINGENTVALUE;
        }
        else if (clazz.equals(SymbolLayer.class)) {
            type = CoreElementType.SYMBOLLAYER;
        }
        else if (clazz.equals(SymbolStyle.class)) {
            type = CoreElementType.SYMBOLSTYLE;
        }
        else if (clazz.equals(SymbolStyleSearchParameters.class)) {
            type = CoreElementType.SYMBOLSTYLESEARCHPARAMETERS;
        }
        else if (clazz.equals(SymbolStyleSearchResult.class)) {
            type = CoreElementType.SYMBOLSTYLESEARCHRESULT;
        }
        else if (clazz.equals(SyncGeodatabaseParameters.class)) {
            type = CoreElementType.SYNCGEODATABASEPARAMETERS;
        }
        else if (clazz.equals(SyncLayerOption.class)) {
            type = CoreElementType.SYNCLAYEROPTION;
        }
        else if (clazz.equals(SyncLayerResult.class)) {
            type = CoreElementType.SYNCLAYERRESULT;
        }
        else if (clazz.equals(TileCache.class)) {
            type = CoreElementType.TILECACHE;
        }
        else if (clazz.equals(TransportationNetworkDataset.class)) {
            type = CoreElementType.TRANSPORTATIONNETWORKDATASET;
        }
        else if (clazz.equals(TravelMode.class)) {
            type = CoreElementType.TRAVELMODE;
        }
        else if (clazz.equals(UniqueValueRenderer.UniqueValue.class)) {
            type = CoreElementType.UNIQUEVALUE;
        }
        else if (clazz.equals(UtilityAssetType.class)) {
            type = CoreElementType.UTILITYASSETTYPE;
        }
        else if (clazz.equals(UtilityCategory.class)) {
            type = CoreElementType.UTILITYCATEGORY;
        }
        else if (clazz.equals(UtilityElement.class)) {
            type = CoreElementType.UTILITYELEMENT;
        }
        else if (clazz.equals(UtilityNetwork.class)) {
            type = CoreElementType.UTILITYNETWORK;
        }
        else if (clazz.equals(UtilityPropagator.class)) {
            type = CoreElementType.UTILITYPROPAGATOR;
        }
        else if (clazz.equals(UtilityTraceFunction.class)) {
            type = CoreElementType.UTILITYTRACEFUNCTION;
        }
        else if (clazz.equals(UtilityTraceFunctionBarrier.class)) {
            type = CoreElementType.UTILITYTRACEFUNCTIONBARRIER;
        }
        else if (clazz.equals(VectorMarkerSymbolElement.class)) {
            type = CoreElementType.VECTORMARKERSYMBOLELEMENT;
        }
        else if (clazz.equals(VectorTileCache.class)) {
            type = CoreElementType.VECTORTILECACHE;
        }
        else if (clazz.equals(WfsFeatureTable.class)) {
            type = CoreElementType.WFSFEATURETABLE;
        }
        else if (clazz.equals(WfsLayerInfo.class)) {
            type = CoreElementType.WFSLAYERINFO;
        }
        else if (clazz.equals(WmsFeature.class)) {
            type = CoreElementType.WMSFEATURE;
        }
        else if (clazz.equals(WmsLayerInfo.class)) {
            type = CoreElementType.WMSLAYERINFO;
        }
        else if (clazz.equals(WmsSublayer.class)) {
            type = CoreElementType.WMSSUBLAYER;
        }
        else if (clazz.equals(WmtsLayerInfo.class)) {
            type = CoreElementType.WMTSLAYERINFO;
        }
        else if (clazz.equals(WmtsTileMatrixSet.TileMatrix.class)) {
            // The nested TileMatrix is tested before its enclosing WmtsTileMatrixSet. Because
            // matching is exact, each still gets its own code regardless of this order.
            type = CoreElementType.WMTSTILEMATRIX;
        }
        else if (clazz.equals(WmtsTileMatrixSet.class)) {
            type = CoreElementType.WMTSTILEMATRIXSET;
        }
        else if (clazz.equals(Boolean.class)) {
            // Only boxed wrapper classes are matched. Passing a primitive class such as
            // boolean.class or int.class falls through to the final else and returns null.
            type = CoreElementType.BOOL;
        }
        else if (clazz.equals(Byte.class)) {
            // Byte maps to the signed 8-bit code. Short and Character have no branch here, so they
            // return null.
            type = CoreElementType.INT8;
        }
        else if (clazz.equals(Float.class)) {
            // Float maps to FLOAT32 and Double maps to FLOAT64, following the width of each Java
            // type.
            type = CoreElementType.FLOAT32;
        }
        else if (clazz.equals(Double.class)) {
            type = CoreElementType.FLOAT64;
        }
        else if (clazz.equals(Integer.class)) {
            // Integer maps to INT32 and Long maps to INT64, matching Java's 32-bit int and 64-bit
            // long.
            type = CoreElementType.INT32;
        }
        else if (clazz.equals(Long.class)) {
            type = CoreElementType.INT64;
        }
        else if (clazz.equals(Object.class)) {
            // Only the exact Object.class maps to VARIANT. This is not a catch-all: any other
            // unlisted class still reaches the final else and returns null.
            type = CoreElementType.VARIANT;
        }
        else if (clazz.equals(String.class)) {
            // String maps to STRING. Other character sequence types such as StringBuilder are not
            // listed and return null.
            type = CoreElementType.STRING;

        // Subclasses map to the code of their base type.
        } else if (clazz.equals(AnnotationLayer.class)) {
            // Each class in this run reuses its base type's code, here LAYER. Callers that need
            // the concrete class cannot recover it from the code alone.
            type = CoreElementType.LAYER;
        } else if (clazz.equals(ArcGISFeature.class)) {
            // ArcGISFeature shares FEATURE with Feature, so the code does not tell the two apart.
            type = CoreElementType.FEATURE;
        } else if (clazz.equals(ArcGISMapImageLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(ArcGISMapImageSublayer.class)) {
            // Map image and tiled sublayers share ARCGISSUBLAYER with ArcGISSublayer.
            type = CoreElementType.ARCGISSUBLAYER;
        } else if (clazz.equals(ArcGISSceneLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(ArcGISTiledElevationSource.class)) {
            type = CoreElementType.ELEVATIONSOURCE;
        } else if (clazz.equals(ArcGISTiledLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(ArcGISTiledSublayer.class)) {
            type = CoreElementType.ARCGISSUBLAYER;
        } else if (clazz.equals(ArcGISVectorTiledLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(AttachmentsPopupElement.class)) {
            type = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(BingMapsLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(CodedValueDomain.class)) {
            type = CoreElementType.DOMAIN;
        } else if (clazz.equals(CompositeSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(DashGeometricEffect.class)) {
            type = CoreElementType.GEOMETRICEFFECT;
        } else if (clazz.equals(DictionarySymbolStyle.class)) {
            type = CoreElementType.SYMBOLSTYLE;
        } else if (clazz.equals(DistanceCompositeSceneSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(DownloadPreplannedOfflineMapJob.class)) {
            type = CoreElementType.JOB;
        } else if (clazz.equals(EncLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(Envelope.class)) {
            // All geometry classes, including Envelope, Point, Polygon, Polyline, Multipoint and
            // Multipart, share the single GEOMETRY code.
            type = CoreElementType.GEOMETRY;
        } else if (clazz.equals(EstimateTileCacheSizeJob.class)) {
            type = CoreElementType.JOB;
        } else if (clazz.equals(ExportTileCacheJob.class)) {
            type = CoreElementType.JOB;
        } else if (clazz.equals(ExportVectorTilesJob.class)) {
            type = CoreElementType.JOB;
        } else if (clazz.equals(ExpressionPopupElement.class)) {
            type = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(FeatureCollectionLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(FeatureLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(FeatureServiceLayerIdInfo.class)) {
            type = CoreElementType.IDINFO;
        } else if (clazz.equals(FieldsPopupElement.class)) {
            type = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(FillSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(FillSymbolLayer.class)) {
            type = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(GenerateGeodatabaseJob.class)) {
            type = CoreElementType.JOB;
        } else if (clazz.equals(GenerateOfflineMapJob.class)) {
            type = CoreElementType.JOB;
        } else if (clazz.equals(GeoElementLineOfSight.class)) {
            type = CoreElementType.ANALYSIS;
        } else if (clazz.equals(GeoElementViewshed.class)) {
            type = CoreElementType.ANALYSIS;
        } else if (clazz.equals(GeographicTransformation.class)) {
            // Both transformation kinds map to DATUMTRANSFORMATION. Their step classes, in
            // contrast, keep distinct codes above.
            type = CoreElementType.DATUMTRANSFORMATION;
        } else if (clazz.equals(GeoprocessingBoolean.class)) {
            // Every concrete Geoprocessing value class shares GEOPROCESSINGPARAMETER with the base
            // class.
            type = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingDataFile.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingDate.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingDouble.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingFeatures.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingJob.class)) {
            type = CoreElementType.JOB;
        } else if (clazz.equals(GeoprocessingLinearUnit.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingLong.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingMultiValue.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingRaster.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GeoprocessingString.class)) {
            type = CoreElementType.GEOPROCESSINGPARAMETER;
        } else if (clazz.equals(GroupLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(HatchFillSymbolLayer.class)) {
            type = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(HorizontalVerticalTransformation.class)) {
            type = CoreElementType.DATUMTRANSFORMATION;
        } else if (clazz.equals(ImageAdjustmentLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(ImageTiledLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(InheritedDomain.class)) {
            type = CoreElementType.DOMAIN;
        } else if (clazz.equals(IntegratedMeshLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(KmlContainer.class)) {
            // All KML node kinds, from containers to tours, collapse to KMLNODE. KmlGeometry keeps
            // its own separate code above.
            type = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlDocument.class)) {
            type = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlFolder.class)) {
            type = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlGroundOverlay.class)) {
            type = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(KmlNetworkLink.class)) {
            type = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlPhotoOverlay.class)) {
            type = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlPlacemark.class)) {
            type = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlScreenOverlay.class)) {
            type = CoreElementType.KMLNODE;
        } else if (clazz.equals(KmlTour.class)) {
            type = CoreElementType.KMLNODE;
        } else if (clazz.equals(LineOfSight.class)) {
            type = CoreElementType.ANALYSIS;
        } else if (clazz.equals(LineSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(LocationDistanceMeasurement.class)) {
            type = CoreElementType.ANALYSIS;
        } else if (clazz.equals(LocationLineOfSight.class)) {
            type = CoreElementType.ANALYSIS;
        } else if (clazz.equals(LocationViewshed.class)) {
            type = CoreElementType.ANALYSIS;
        } else if (clazz.equals(MapServiceLayerIdInfo.class)) {
            type = CoreElementType.IDINFO;
        } else if (clazz.equals(MarkerSceneSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(MarkerSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(MarkerSymbolLayer.class)) {
            type = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(MediaPopupElement.class)) {
            type = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(MobileBasemapLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(ModelSceneSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerPointSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerPolygonSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerPolylineSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(MultilayerSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(Multipart.class)) {
            type = CoreElementType.GEOMETRY;
        } else if (clazz.equals(Multipoint.class)) {
            type = CoreElementType.GEOMETRY;
        } else if (clazz.equals(NmeaLocationDataSource.NmeaLocation.class)) {
            // The NMEA location reuses LOCATION, the same code as LocationDataSource.Location.
            type = CoreElementType.LOCATION;
        } else if (clazz.equals(OfflineMapSyncJob.class)) {
            type = CoreElementType.JOB;
        } else if (clazz.equals(OpenStreetMapLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(PictureFillSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(PictureFillSymbolLayer.class)) {
            type = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(PictureMarkerSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(PictureMarkerSymbolLayer.class)) {
            type = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(Point.class)) {
            type = CoreElementType.GEOMETRY;
        } else if (clazz.equals(PointCloudLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(Polygon.class)) {
            type = CoreElementType.GEOMETRY;
        } else if (clazz.equals(Polyline.class)) {
            type = CoreElementType.GEOMETRY;
        } else if (clazz.equals(RangeDomain.class)) {
            type = CoreElementType.DOMAIN;
        } else if (clazz.equals(RasterElevationSource.class)) {
            type = CoreElementType.ELEVATIONSOURCE;
        } else if (clazz.equals(RasterLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(ServiceImageTiledLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(ShapefileFeatureTable.class)) {
            // ShapefileFeatureTable maps to the generic FEATURETABLE. Several other table classes
            // above have codes of their own.
            type = CoreElementType.FEATURETABLE;
        } else if (clazz.equals(SimpleFillSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(SimpleLineSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(SimpleMarkerSceneSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(SimpleMarkerSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(SolidFillSymbolLayer.class)) {
            type = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(SolidStrokeSymbolLayer.class)) {
            type = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(StrokeSymbolLayer.class)) {
            type = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(SubtypeFeatureLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(SyncGeodatabaseJob.class)) {
            type = CoreElementType.JOB;
        } else if (clazz.equals(TextPopupElement.class)) {
            type = CoreElementType.POPUPELEMENT;
        } else if (clazz.equals(TextSymbol.class)) {
            type = CoreElementType.SYMBOL;
        } else if (clazz.equals(UnknownLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(UnsupportedLayer.class)) {
            type = CoreElementType.LAYER;
        }

        else if (clazz.equals(LocalFeatureEdit.class)) {
            // Although it sits among the subclass entries, LocalFeatureEdit gets its own
            // LOCALFEATUREEDIT code rather than a base type's code.
            type = CoreElementType.LOCALFEATUREEDIT;
        }

        else if (clazz.equals(VectorMarkerSymbolLayer.class)) {
            type = CoreElementType.SYMBOLLAYER;
        } else if (clazz.equals(Viewshed.class)) {
            type = CoreElementType.ANALYSIS;
        } else if (clazz.equals(WebTiledLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(WmsLayer.class)) {
            type = CoreElementType.LAYER;
        } else if (clazz.equals(WmtsLayer.class)) {
            type = CoreElementType.LAYER;
        } else {
            // Any class without an exact branch is logged and yields null rather than NONE or a
            // base type's code. This includes unlisted subclasses, primitive classes and arrays.
            ApiLog.warn("Not implemented " + clazz.getName());
            return null;
        }
        // Reached only after a branch has assigned a concrete code, so this never returns NONE.
        return type;
    }
}
