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
import com.esri.arcgisruntime.arcade.ArcadeExpressionReturnType;
import com.esri.arcgisruntime.arcade.ArcadeProfile;
import com.esri.arcgisruntime.arcgisservices.AntiAliasingMode;
import com.esri.arcgisruntime.arcgisservices.ArcGISFeatureLayerInfo;
import com.esri.arcgisruntime.arcgisservices.ArcGISMapServiceSublayerInfo;
import com.esri.arcgisruntime.data.FeatureSet;
import com.esri.arcgisruntime.geometry.AngularUnitId;
import com.esri.arcgisruntime.geometry.AreaUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnitId;
import com.esri.arcgisruntime.internal.jni.CoreAnimationCurve;
import com.esri.arcgisruntime.internal.jni.CoreAntialiasingMode;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeatureLayerInfoServiceType;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapServiceSublayerType;
import com.esri.arcgisruntime.internal.jni.CoreArcadeExpressionReturnType;
import com.esri.arcgisruntime.internal.jni.CoreArcadeProfile;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnitId;
import com.esri.arcgisruntime.internal.jni.CoreColor;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreRGBColor;
import com.esri.arcgisruntime.mapping.view.AnimationCurve;
import com.esri.arcgisruntime.mapping.view.LayerViewStatus;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;
import unnamed.ActionLog;
import unnamed.ConversionErrors;
import com.esri.arcgisruntime.data.ContingencyConstraintViolationType;
import com.esri.arcgisruntime.hydrography.EncEnvironmentSettings;
import com.esri.arcgisruntime.internal.jni.ConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreAtmosphereEffect;
import com.esri.arcgisruntime.internal.jni.CoreAttachmentSyncDirection;
import com.esri.arcgisruntime.internal.jni.CoreBasemapStyle;
import com.esri.arcgisruntime.internal.jni.CoreBasemapType;
import com.esri.arcgisruntime.internal.jni.CoreBingMapsLayerStyle;
import com.esri.arcgisruntime.internal.jni.CoreCacheStorageFormat;
import com.esri.arcgisruntime.internal.jni.CoreDestinationTableRowFilter;
import com.esri.arcgisruntime.internal.jni.CoreDrawStatus;
import com.esri.arcgisruntime.internal.jni.CoreDrawingTool;
import com.esri.arcgisruntime.internal.jni.CoreENCAreaSymbolizationType;
import com.esri.arcgisruntime.internal.jni.CoreENCColorScheme;
import com.esri.arcgisruntime.internal.jni.CoreENCDisplayDepthUnits;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.BasemapStyle;
import com.esri.arcgisruntime.mapping.view.AtmosphereEffect;
import com.esri.arcgisruntime.mapping.view.DrawStatus;
import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.arcgisservices.FeatureServiceSessionType;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
import com.esri.arcgisruntime.geotriggers.FeatureFenceParameters;
import com.esri.arcgisruntime.geotriggers.FenceEnterExitSpatialRelationship;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerFeedAccuracyMode;
import com.esri.arcgisruntime.geotriggers.FenceNotificationType;
import com.esri.arcgisruntime.geotriggers.FenceParameters;
import com.esri.arcgisruntime.geotriggers.FenceRuleType;
import com.esri.arcgisruntime.geotriggers.GraphicFenceParameters;
import com.esri.arcgisruntime.geotriggers.GraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreFeatureFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreGraphicFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsOverlayFenceParameters;
import com.esri.arcgisruntime.internal.jni.CoreExtrusionMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreFeatureRequestMode;
import com.esri.arcgisruntime.internal.jni.SessionType;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTilingMode;
import com.esri.arcgisruntime.internal.jni.EnterExitRelationship;
import com.esri.arcgisruntime.internal.jni.FeedAccuracyMode;
import com.esri.arcgisruntime.internal.jni.CoreFenceNotificationType;
import com.esri.arcgisruntime.internal.jni.CoreENCPointSymbolizationType;
import com.esri.arcgisruntime.internal.jni.GeotriggerRuleType;
import com.esri.arcgisruntime.internal.jni.EditOperation;
import com.esri.arcgisruntime.internal.jni.FieldType;
import com.esri.arcgisruntime.internal.jni.CoreFontDecoration;
import com.esri.arcgisruntime.internal.jni.CoreFontStyle;
import com.esri.arcgisruntime.internal.jni.CoreFontWeight;
import com.esri.arcgisruntime.internal.jni.CoreGarsConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreGenerateLayerQueryOption;
import com.esri.arcgisruntime.internal.jni.CoreErrorDomain;
import com.esri.arcgisruntime.internal.jni.CoreEsriVectorTilesDownloadOption;
import com.esri.arcgisruntime.internal.jni.CoreExpirationType;
import com.esri.arcgisruntime.layers.FeatureTilingMode;
import com.esri.arcgisruntime.mapping.ExpirationType;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.tasks.vectortilecache.EsriVectorTilesDownloadOption;
import com.esri.arcgisruntime.geometry.ExtendOptions;
import com.esri.arcgisruntime.geometry.GeodeticCurveType;
import com.esri.arcgisruntime.geometry.GeometryBuilderType;
import com.esri.arcgisruntime.geometry.GeometryDimension;
import com.esri.arcgisruntime.geometry.GeometryOffsetType;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.geotriggers.FenceGeotrigger;
import com.esri.arcgisruntime.geotriggers.FenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.geotriggers.GeotriggerFeed;
import com.esri.arcgisruntime.geotriggers.GeotriggerMonitorStatus;
import com.esri.arcgisruntime.geotriggers.GeotriggerNotificationInfo;
import com.esri.arcgisruntime.geotriggers.LocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotrigger;
import com.esri.arcgisruntime.internal.jni.CoreFenceGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreGeotrigger;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerNotificationInfo;
import com.esri.arcgisruntime.internal.jni.CoreLocationGeotriggerFeed;
import com.esri.arcgisruntime.internal.jni.CoreGeometryOffsetType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingExecutionType;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnits;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterDirection;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameterType;
import com.esri.arcgisruntime.internal.jni.CoreJobMessageSeverity;
import com.esri.arcgisruntime.internal.jni.CoreJobMessageSource;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggerMonitorStatus;
import com.esri.arcgisruntime.internal.jni.CoreGraphicsRenderingMode;
import com.esri.arcgisruntime.internal.jni.CoreGridLabelPosition;
import com.esri.arcgisruntime.internal.jni.CoreGroupVisibilityMode;
import com.esri.arcgisruntime.internal.jni.CoreGenerateOfflineMapUpdateMode;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalAlignment;
import com.esri.arcgisruntime.internal.jni.CoreGeodeticCurveType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilderType;
import com.esri.arcgisruntime.internal.jni.CoreGeometryDimension;
import com.esri.arcgisruntime.layers.GroupVisibilityMode;
import com.esri.arcgisruntime.mapping.view.Grid;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapUpdateMode;
import com.esri.arcgisruntime.internal.jni.CoreLabelAngleRotationType;
import com.esri.arcgisruntime.internal.jni.CoreLabelBarrierWeight;
import com.esri.arcgisruntime.internal.jni.CoreLabelDeconflictionStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelLineConnection;
import com.esri.arcgisruntime.internal.jni.CoreLabelMultipartStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverlapStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelOverrunStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.internal.jni.CoreJobStatus;
import com.esri.arcgisruntime.internal.jni.CoreJoinType;
import com.esri.arcgisruntime.internal.jni.CoreKmlAltitudeMode;
import com.esri.arcgisruntime.internal.jni.CoreKmlColorMode;
import com.esri.arcgisruntime.internal.jni.CoreKmlGeometryType;
import com.esri.arcgisruntime.internal.jni.CoreKmlGraphicType;
import com.esri.arcgisruntime.internal.jni.CoreKmlListItemType;
import com.esri.arcgisruntime.internal.jni.CoreKmlRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKmlRefreshStatus;
import com.esri.arcgisruntime.internal.jni.CoreKmlTourStatus;
import com.esri.arcgisruntime.internal.jni.CoreKmlUnitsType;
import com.esri.arcgisruntime.internal.jni.CoreKmlViewRefreshMode;
import com.esri.arcgisruntime.internal.jni.CoreKmlViewpointType;
import com.esri.arcgisruntime.layers.TableJoinSublayerSource;
import com.esri.arcgisruntime.mapping.labeling.LabelAngleRotationType;
import com.esri.arcgisruntime.mapping.labeling.LabelBarrierWeight;
import com.esri.arcgisruntime.mapping.labeling.LabelDeconflictionStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelLineConnection;
import com.esri.arcgisruntime.mapping.labeling.LabelMultipartStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverlapStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelOverrunStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelRemoveDuplicatesStrategy;
import com.esri.arcgisruntime.ogc.kml.KmlAltitudeMode;
import com.esri.arcgisruntime.ogc.kml.KmlColorMode;
import com.esri.arcgisruntime.ogc.kml.KmlRefreshMode;
import com.esri.arcgisruntime.ogc.kml.KmlTourStatus;
import com.esri.arcgisruntime.ogc.kml.KmlUnitsType;
import com.esri.arcgisruntime.ogc.kml.KmlViewRefreshMode;
import com.esri.arcgisruntime.ogc.kml.KmlViewpoint;
import com.esri.arcgisruntime.arcgisservices.PixelType;
import com.esri.arcgisruntime.internal.jni.CoreNmeaGnssSystem;
import com.esri.arcgisruntime.internal.jni.CoreNavigationConstraint;
import com.esri.arcgisruntime.internal.jni.CoreNetworkDirectionsSupport;
import com.esri.arcgisruntime.internal.jni.CoreNoDataTileBehavior;
import com.esri.arcgisruntime.internal.jni.CoreOgcAxisOrder;
import com.esri.arcgisruntime.internal.jni.CoreOfflineMapParametersType;
import com.esri.arcgisruntime.internal.jni.CoreOfflineUpdateAvailability;
import com.esri.arcgisruntime.internal.jni.CoreOnlineOnlyServicesOption;
import com.esri.arcgisruntime.internal.jni.CorePansharpenType;
import com.esri.arcgisruntime.internal.jni.CorePixelType;
import com.esri.arcgisruntime.internal.jni.CoreMgrsConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreMgrsGridLabelUnit;
import com.esri.arcgisruntime.internal.jni.AttachmentsDisplayType;
import com.esri.arcgisruntime.internal.jni.CoreMapServiceImageFormat;
import com.esri.arcgisruntime.internal.jni.CorePopupDateFormat;
import com.esri.arcgisruntime.internal.jni.CoreMosaicMethod;
import com.esri.arcgisruntime.internal.jni.CoreMosaicOperation;
import com.esri.arcgisruntime.internal.jni.CoreNmeaAccuracyType;
import com.esri.arcgisruntime.internal.jni.CoreNmeaFixType;
import com.esri.arcgisruntime.location.NmeaAccuracyType;
import com.esri.arcgisruntime.location.NmeaFixType;
import com.esri.arcgisruntime.location.NmeaGnssSystem;
import com.esri.arcgisruntime.mapping.NavigationConstraint;
import com.esri.arcgisruntime.mapping.popup.PopupAttachmentsDisplayType;
import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat;
import com.esri.arcgisruntime.mapping.view.MgrsGrid;
import com.esri.arcgisruntime.ogc.wfs.OgcAxisOrder;
import com.esri.arcgisruntime.raster.MosaicMethod;
import com.esri.arcgisruntime.raster.MosaicOperation;
import com.esri.arcgisruntime.raster.RGBRenderer;
import com.esri.arcgisruntime.tasks.networkanalysis.NetworkDirectionsSupport;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability;
import com.esri.arcgisruntime.internal.jni.CorePopupExpressionReturnType;
import com.esri.arcgisruntime.internal.jni.CorePopupMediaType;
import com.esri.arcgisruntime.internal.jni.CorePopupStringFieldOption;
import com.esri.arcgisruntime.internal.jni.CorePortalAccess;
import com.esri.arcgisruntime.internal.jni.CorePortalItemType;
import com.esri.arcgisruntime.arcgisservices.RelationshipCardinality;
import com.esri.arcgisruntime.arcgisservices.RelationshipRole;
import com.esri.arcgisruntime.data.RelationshipConstraintViolation;
import com.esri.arcgisruntime.internal.jni.CorePreplannedPackagingStatus;
import com.esri.arcgisruntime.internal.jni.CorePreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.internal.jni.CorePreplannedUpdateMode;
import com.esri.arcgisruntime.internal.jni.CorePresetColorRampType;
import com.esri.arcgisruntime.internal.jni.CoreQueryFeatureFields;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipCardinality;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipConstraintViolationType;
import com.esri.arcgisruntime.internal.jni.CoreRelationshipRole;
import com.esri.arcgisruntime.internal.jni.CoreRendererClassificationMethod;
import com.esri.arcgisruntime.internal.jni.CoreRendererNormalizationType;
import com.esri.arcgisruntime.raster.ColorRamp;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedPackagingStatus;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedScheduledUpdatesOption;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedUpdateMode;
import com.esri.arcgisruntime.ServiceCurveGeometryMode;
import com.esri.arcgisruntime.arcgisservices.ServiceSourceType;
import com.esri.arcgisruntime.internal.jni.CoreSpatialRelationship;
import com.esri.arcgisruntime.internal.jni.CoreSceneLocationVisibility;
import com.esri.arcgisruntime.internal.jni.CoreSceneSymbolAnchorPosition;
import com.esri.arcgisruntime.internal.jni.CoreSceneViewTilingScheme;
import com.esri.arcgisruntime.internal.jni.SelectionOption;
import com.esri.arcgisruntime.internal.jni.CoreServiceCurveGeometryMode;
import com.esri.arcgisruntime.internal.jni.CoreServiceType;
import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerPlacement;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolMarkerStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreReturnLayerAttachmentOption;
import com.esri.arcgisruntime.internal.jni.CoreSlopeType;
import com.esri.arcgisruntime.internal.jni.CoreSortOrder;
import com.esri.arcgisruntime.internal.jni.CoreRotationType;
import com.esri.arcgisruntime.internal.jni.CoreSpaceEffect;
import com.esri.arcgisruntime.mapping.view.LocationToScreenResult;
import com.esri.arcgisruntime.mapping.view.SpaceEffect;
import com.esri.arcgisruntime.raster.SlopeType;
import com.esri.arcgisruntime.symbology.RotationType;
import com.esri.arcgisruntime.symbology.SceneSymbol;
import com.esri.arcgisruntime.UnitSystem;
import com.esri.arcgisruntime.arcgisservices.ServiceTimeInfo;
import com.esri.arcgisruntime.arcgisservices.TextAntiAliasingMode;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.arcgisservices.TimeUnit;
import com.esri.arcgisruntime.data.StatisticType;
import com.esri.arcgisruntime.data.SyncModel;
import com.esri.arcgisruntime.geometry.UnitType;
import com.esri.arcgisruntime.internal.jni.CoreTileImageFormat;
import com.esri.arcgisruntime.internal.jni.CoreTimeRelation;
import com.esri.arcgisruntime.internal.jni.CoreTimeUnit;
import com.esri.arcgisruntime.internal.jni.CoreStatisticType;
import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayerCapStyle;
import com.esri.arcgisruntime.internal.jni.CoreStrokeSymbolLayerLineStyle3D;
import com.esri.arcgisruntime.internal.jni.CoreUSNGGridLabelUnit;
import com.esri.arcgisruntime.internal.jni.CoreSurfacePlacement;
import com.esri.arcgisruntime.internal.jni.CoreUTMConversionMode;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAnchorPlacementMode;
import com.esri.arcgisruntime.internal.jni.CoreSymbolAngleAlignment;
import com.esri.arcgisruntime.internal.jni.CoreSymbolSizeUnits;
import com.esri.arcgisruntime.internal.jni.CoreUnitSystem;
import com.esri.arcgisruntime.internal.jni.CoreUnitType;
import com.esri.arcgisruntime.internal.jni.CoreSyncDirection;
import com.esri.arcgisruntime.internal.jni.CoreSyncModel;
import com.esri.arcgisruntime.internal.jni.CoreTextAntialiasingMode;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationRole;
import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociationType;
import com.esri.arcgisruntime.mapping.view.LayerSceneProperties;
import com.esri.arcgisruntime.mapping.view.UsngGrid;
import com.esri.arcgisruntime.symbology.SymbolAnchor;
import com.esri.arcgisruntime.symbology.SymbolSizeUnits;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationDeletionSemantics;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationRole;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociationType;
import com.esri.arcgisruntime.arcgisservices.VersionAccess;
import com.esri.arcgisruntime.internal.jni.CoreArcGISMapImageSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISSublayer;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledSublayer;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.jni.ComparisonOperator;
import com.esri.arcgisruntime.internal.jni.ComparisonOperator2;
import com.esri.arcgisruntime.internal.jni.CoreWrapAroundMode;
import com.esri.arcgisruntime.internal.jni.CoreUtilityMinimumStartingLocations;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeDataType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSourceType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSourceUsageType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkSyncMode;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagatorFunctionType;
import com.esri.arcgisruntime.internal.jni.CoreUtilitySubnetworkControllerType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTerminalDirectionality;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierTopologyType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTierType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceFunctionType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResultType;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceType;
import com.esri.arcgisruntime.internal.jni.TraversabilityScope;
import com.esri.arcgisruntime.internal.jni.Access;
import com.esri.arcgisruntime.internal.jni.CoreVerticalAlignment;
import com.esri.arcgisruntime.internal.jni.CoreViewpointType;
import com.esri.arcgisruntime.internal.jni.CoreWMSVersion;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.mapping.view.WrapAroundMode;
import com.esri.arcgisruntime.ogc.wms.WmsVersion;
import com.esri.arcgisruntime.tasks.geodatabase.UtilityNetworkSyncMode;
import com.esri.arcgisruntime.utilitynetworks.UtilityAttributeComparisonOperator;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparisonOperator;
import com.esri.arcgisruntime.utilitynetworks.UtilityMinimumStartingLocations;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttribute;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkSource;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagatorFunctionType;
import com.esri.arcgisruntime.utilitynetworks.UtilitySubnetworkControllerType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalDirectionality;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierTopologyType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceType;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraversabilityScope;
import com.esri.arcgisruntime.geometry.LinearUnit;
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
import com.esri.arcgisruntime.layers.DimensionLayer;
import com.esri.arcgisruntime.location.SimulatedLocationDataSource;
import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.mapping.LocalItem;
import com.esri.arcgisruntime.mapping.labeling.ArcadeLabelExpression;
import com.esri.arcgisruntime.mapping.labeling.LabelExpression;
import com.esri.arcgisruntime.mapping.labeling.SimpleLabelExpression;
import com.esri.arcgisruntime.mapping.labeling.WebmapLabelExpression;
import com.esri.arcgisruntime.tasks.geocode.LocatorInfo;
import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.CubicBezierSegment;
import com.esri.arcgisruntime.geometry.EllipticArcSegment;
import com.esri.arcgisruntime.geometry.LineSegment;
import com.esri.arcgisruntime.geometry.Segment;
import com.esri.arcgisruntime.geometry.Unit;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer;
import com.esri.arcgisruntime.internal.jni.CoreCompositeSymbol;
import com.esri.arcgisruntime.internal.jni.CoreCubicBezierSegment;
import com.esri.arcgisruntime.internal.jni.CoreDictionaryRenderer;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreEllipticArcSegment;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageRaster;
import com.esri.arcgisruntime.internal.jni.CoreHatchFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreHeatmapRenderer;
import com.esri.arcgisruntime.internal.jni.CoreImageServiceRaster;
import com.esri.arcgisruntime.internal.jni.CoreLineSegment;
import com.esri.arcgisruntime.internal.jni.CoreMapSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreModelSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMosaicDatasetRaster;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPointSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolygonSymbol;
import com.esri.arcgisruntime.internal.jni.CoreMultilayerPolylineSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CorePictureMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreRaster;
import com.esri.arcgisruntime.internal.jni.CoreRasterSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreRenderer;
import com.esri.arcgisruntime.internal.jni.CoreSegment;
import com.esri.arcgisruntime.internal.jni.CoreServiceGeodatabase;
import com.esri.arcgisruntime.internal.jni.CoreSimpleFillSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleLineSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleMarkerSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSimpleRenderer;
import com.esri.arcgisruntime.internal.jni.CoreSolidFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSolidStrokeSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreSymbol;
import com.esri.arcgisruntime.internal.jni.CoreSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreSymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreTableJoinSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTableQuerySublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTableSublayerSource;
import com.esri.arcgisruntime.internal.jni.CoreTextSymbol;
import com.esri.arcgisruntime.internal.jni.CoreTileCache;
import com.esri.arcgisruntime.internal.jni.CoreUniqueValueRenderer;
import com.esri.arcgisruntime.internal.jni.CoreUnit;
import com.esri.arcgisruntime.internal.jni.CoreUnsupportedRenderer;
import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparison;
import com.esri.arcgisruntime.internal.jni.CoreUtilityElementTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityFunctionTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityGeometryTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceAndCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceOrCondition;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceResult;
import com.esri.arcgisruntime.internal.jni.CoreVectorMarkerSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreViewpoint;
import com.esri.arcgisruntime.layers.MapSublayerSource;
import com.esri.arcgisruntime.layers.RasterSublayerSource;
import com.esri.arcgisruntime.layers.SublayerSource;
import com.esri.arcgisruntime.layers.TableQuerySublayerSource;
import com.esri.arcgisruntime.layers.TableSublayerSource;
import com.esri.arcgisruntime.raster.ImageServiceRaster;
import com.esri.arcgisruntime.raster.MosaicDatasetRaster;
import com.esri.arcgisruntime.raster.Raster;
import com.esri.arcgisruntime.symbology.DictionaryRenderer;
import com.esri.arcgisruntime.symbology.HeatmapRenderer;
import com.esri.arcgisruntime.symbology.SimpleRenderer;
import com.esri.arcgisruntime.symbology.UnsupportedRenderer;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityElementTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceAndCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceOrCondition;
import com.esri.arcgisruntime.LicenseLevel;
import com.esri.arcgisruntime.LicenseStatus;
import com.esri.arcgisruntime.LicenseType;
import com.esri.arcgisruntime.arcgisservices.LabelingPlacement;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.arcgisruntime.internal.jni.ChangeReceiver;
import com.esri.arcgisruntime.internal.jni.CoreLabelRepeatStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackAlignment;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackBreakPosition;
import com.esri.arcgisruntime.internal.jni.CoreLabelStackStrategy;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextLayout;
import com.esri.arcgisruntime.internal.jni.CoreLabelTextOrientation;
import com.esri.arcgisruntime.internal.jni.CoreLabelingPlacement;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeFormat;
import com.esri.arcgisruntime.internal.jni.CoreLatitudeLongitudeGridLabelFormat;
import com.esri.arcgisruntime.internal.jni.CoreLicenseLevel;
import com.esri.arcgisruntime.internal.jni.CoreLicenseStatus;
import com.esri.arcgisruntime.internal.jni.CoreLightingMode;
import com.esri.arcgisruntime.internal.jni.CoreLineOfSightTargetVisibility;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnitId;
import com.esri.arcgisruntime.internal.jni.CoreLocalItemType;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSourceStatus;
import com.esri.arcgisruntime.internal.jni.LabelBreakPosition;
import com.esri.arcgisruntime.internal.jni.LoadStatus2;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.labeling.LabelRepeatStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelStackAlignment;
import com.esri.arcgisruntime.mapping.labeling.LabelStackBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparatorBreakPosition;
import com.esri.arcgisruntime.mapping.labeling.LabelStackStrategy;
import com.esri.arcgisruntime.mapping.labeling.LabelTextLayout;
import com.esri.arcgisruntime.mapping.labeling.LabelTextOrientation;
import com.esri.arcgisruntime.mapping.view.LatitudeLongitudeGrid;
import com.esri.arcgisruntime.mapping.view.LightingMode;
import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;
import com.esri.arcgisruntime.internal.jni.CoreFeature;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;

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

    /**
     * Maps each of the six low bits of the native flag word to one status, so 0b010001 (17) gives
     * ACTIVE and ERROR. Higher bits are ignored.
     */
    public static EnumSet<LayerViewStatus> toLayerViewStatuses(int layerViewStatusesAsInt) {
        List<LayerViewStatus> statusList = new ArrayList<>();

        if ((layerViewStatusesAsInt & 1) == 1) {
            statusList.add(LayerViewStatus.ACTIVE);
        }
        if ((layerViewStatusesAsInt & 2) == 2) {
            statusList.add(LayerViewStatus.NOT_VISIBLE);
        }
        if ((layerViewStatusesAsInt & 4) == 4) {
            statusList.add(LayerViewStatus.OUT_OF_SCALE);
        }
        if ((layerViewStatusesAsInt & 8) == 8) {
            statusList.add(LayerViewStatus.LOADING);
        }
        if ((layerViewStatusesAsInt & 16) == 16) {
            statusList.add(LayerViewStatus.ERROR);
        }
        if ((layerViewStatusesAsInt & 32) == 32) {
            statusList.add(LayerViewStatus.WARNING);
        }
        // EnumSet.copyOf throws IllegalArgumentException when the list is empty. An input with
        // none of the six bits set, such as 0 or 64, therefore throws instead of returning an
        // empty set.
        return EnumSet.copyOf(statusList);
    }

    /*
     * Converts a CoreDateTime to a Calendar.
     */
    public static Calendar toCalendar(CoreDateTime coreDt) {
        if (coreDt != null) {
            return DateConverter.toCalendar(coreDt.getTimeValue());
        }
        return null;
    }

    /**
     * Unpacks a packed 0xAARRGGBB int into separate channels, passed in red, green, blue, alpha
     * order. For 0x80FF4020 that is red 255, green 64, blue 32, alpha 128.
     */
    public static CoreColor toCoreColor(int color) {
        // Alpha uses an unsigned shift because the masked value keeps the sign bit. With a signed
        // shift, 0x80000000 >> 24 would give 0xFFFFFF80, and the short would be -128 instead of
        // 128.
        return new CoreRGBColor((short) ((color & 0x00FF0000) >> 16), (short) ((color & 0x0000FF00) >> 8),
            (short) (color & 0x000000FF), (short) ((color & 0xFF000000) >>> 24));
    }

    /**
     * The inverse of toCoreColor for RGB colors only. Any other CoreColor subtype throws
     * UnsupportedOperationException, and a null color fails the argument check.
     */
    public static int toArgb(CoreColor color) {
        ArgumentChecks.checkNotNull(color, "color");
        if (color instanceof CoreRGBColor) {
            int value = (int) ((CoreRGBColor) color).getColorValue();
            // abgr to argb, thus swap red and blue bytes
            return (0xFF00FF00 & value) | ((value & 255) << 16) | ((value & 16711680) >> 16);
        }
        throw new UnsupportedOperationException("Cannot convert " + color.getClass().getSimpleName() + " to argb");
    }

    /**
     * Returns null for a null GUID or one whose text is empty. A non-empty string that is not a
     * valid UUID after brace stripping makes UUID.fromString throw IllegalArgumentException.
     */
    public static UUID toUuid(CoreGUID coreGuid) {
        if (coreGuid != null) {
            String coreGuidString = coreGuid.toString();
            if (StringUtils.isNotEmpty(coreGuidString)) {
                // Strip the enclosing braces, if any.
                return UUID.fromString(coreGuidString.replaceAll("^\\{|\\}$", ""));
            }
        }

        return null;
    }

    /**
     * A null uuid throws NullPointerException at toString. There is no null pass-through here,
     * unlike toUuid.
     */
    public static CoreGUID toCoreGuid(UUID uuid) {
        return new CoreGUID(uuid.toString());
    }

    /**
     * Each supported FeatureSet subtype is unwrapped to its own internal object before conversion.
     * A null set, or a subtype outside these four, yields null; the unsupported case is also
     * logged.
     */
    public static CoreElement toCoreElement(FeatureSet featureSet) {
        if (featureSet == null) {
            return null;
        }

        CoreElement coreElement = null;
        if (featureSet instanceof FeatureQueryResult) {
            coreElement = CoreElement.fromFeatureSet(((FeatureQueryResult) featureSet).getInternal());
        } else if (featureSet instanceof FeatureCollectionTable) {
            coreElement = CoreElement.fromFeatureSet(((FeatureCollectionTable) featureSet).getInternal());
        } else if (featureSet instanceof GeoprocessingFeatureSet) {
            coreElement = CoreElement.fromFeatureSet(((GeoprocessingFeatureSet) featureSet).getInternal());
        } else if (featureSet instanceof RelatedFeatureQueryResult) {
            coreElement = CoreElement.fromFeatureSet(((RelatedFeatureQueryResult) featureSet).getInternal());
        } else {
            ApiLog.log("Conversion from FeatureSet to CoreElement not supported.");
        }
        return coreElement;
    }

    /**
     * Only string-keyed dictionaries are wrapped. A null dictionary returns null.
     */
    public static  CoreDictionaryMap<String, ?> toDictionaryMap(CoreDictionary coreDict) {
        if (coreDict == null) {
            return null;
        }

        CoreDictionaryMap<String, ?> theMap = null;

        CoreElementType keyDataType = coreDict.getKeyType();
        if (keyDataType == CoreElementType.STRING) {
            CoreElementType valueDataType = coreDict.getValueType();
            // STRING and VARIANT values build the same wrapper type; the branches differ only in
            // which value types are accepted.
            if (valueDataType == CoreElementType.STRING) {
                theMap = new CoreDictionaryMap<>(coreDict);
            } else if (valueDataType == CoreElementType.VARIANT) {
                theMap = new CoreDictionaryMap<>(coreDict);
            } else {
                // A string-keyed dictionary with any other value type throws.
                throw new UnsupportedOperationException(
                    "Not implemented, in DictionaryImpl, value of type " + valueDataType);
            }
        } else {
            // Non-string keys are only reported, not thrown, so the method returns null in that
            // case.
            ActionLog.reportUnsupportedType(coreDict.getKeyType(), "Not implemented, in DictionaryImpl, key of type ");
        }

        return theMap;
    }

    /**
     * Every converter below switches directly on its argument, so a null argument throws
     * NullPointerException before any case is tested.
     */
    public static  AngularUnitId toAngularUnitId(CoreAngularUnitId angularUnit) {
        switch (angularUnit) {
            case OTHER:
                return AngularUnitId.OTHER;
            case DEGREES:
                return AngularUnitId.DEGREES;
            case GRADS:
                return AngularUnitId.GRADS;
            case MINUTES:
                return AngularUnitId.MINUTES;
            case RADIANS:
                return AngularUnitId.RADIANS;
            case SECONDS:
                return AngularUnitId.SECONDS;
            // Reached only by a constant added to the source enum but not listed above. The
            // conversion is reported and null is returned, so callers must handle null.
            default:
                ConversionErrors.reportUnsupportedConversion(angularUnit, " to AngularUnitId not supported.",
                    "Conversion from CoreAngularUnitId ");
                return null;
        }
    }

    /**
     * Mirror of toAngularUnitId. Both switches must list the same six units.
     */
    public static CoreAngularUnitId toCoreAngularUnitId(AngularUnitId angularUnitId) {
        switch (angularUnitId) {
            case OTHER:
                return CoreAngularUnitId.OTHER;
            case DEGREES:
                return CoreAngularUnitId.DEGREES;
            case GRADS:
                return CoreAngularUnitId.GRADS;
            case MINUTES:
                return CoreAngularUnitId.MINUTES;
            case RADIANS:
                return CoreAngularUnitId.RADIANS;
            case SECONDS:
                return CoreAngularUnitId.SECONDS;
            default:
                ConversionErrors.reportUnsupportedConversion(angularUnitId, " to CoreAngularUnitId not supported.",
                    "Conversion from AngularUnitId ");
                return null;
        }
    }

    /**
     * The Java names use underscores and the native names do not. Each new curve must be added
     * here explicitly, or it falls through to the null-returning default.
     */
    public static CoreAnimationCurve toCoreAnimationCurve(AnimationCurve animationCurve) {
        switch (animationCurve) {
            case LINEAR:
                return CoreAnimationCurve.LINEAR;
            case EASE_IN_QUAD:
                return CoreAnimationCurve.EASEINQUAD;
            case EASE_OUT_QUAD:
                return CoreAnimationCurve.EASEOUTQUAD;
            case EASE_IN_OUT_QUAD:
                return CoreAnimationCurve.EASEINOUTQUAD;
            case EASE_IN_CUBIC:
                return CoreAnimationCurve.EASEINCUBIC;
            case EASE_OUT_CUBIC:
                return CoreAnimationCurve.EASEOUTCUBIC;
            case EASE_IN_OUT_CUBIC:
                return CoreAnimationCurve.EASEINOUTCUBIC;
            case EASE_IN_QUART:
                return CoreAnimationCurve.EASEINQUART;
            case EASE_OUT_QUART:
                return CoreAnimationCurve.EASEOUTQUART;
            case EASE_IN_OUT_QUART:
                return CoreAnimationCurve.EASEINOUTQUART;
            case EASE_IN_QUINT:
                return CoreAnimationCurve.EASEINQUINT;
            case EASE_OUT_QUINT:
                return CoreAnimationCurve.EASEOUTQUINT;
            case EASE_IN_OUT_QUINT:
                return CoreAnimationCurve.EASEINOUTQUINT;
            case EASE_IN_SINE:
                return CoreAnimationCurve.EASEINSINE;
            case EASE_OUT_SINE:
                return CoreAnimationCurve.EASEOUTSINE;
            case EASE_IN_OUT_SINE:
                return CoreAnimationCurve.EASEINOUTSINE;
            case EASE_IN_EXPO:
                return CoreAnimationCurve.EASEINEXPO;
            case EASE_OUT_EXPO:
                return CoreAnimationCurve.EASEOUTEXPO;
            case EASE_IN_OUT_EXPO:
                return CoreAnimationCurve.EASEINOUTEXPO;
            case EASE_IN_CIRC:
                return CoreAnimationCurve.EASEINCIRC;
            case EASE_OUT_CIRC:
                return CoreAnimationCurve.EASEOUTCIRC;
            case EASE_IN_OUT_CIRC:
                return CoreAnimationCurve.EASEINOUTCIRC;
            default:
                ConversionErrors.reportUnsupportedConversion(animationCurve, " to CoreAnimationCurve not supported.",
                    "Conversion from AnimationCurve ");
                return null;
        }
    }

    /**
     * Only the native-to-Java direction is given for antialiasing modes.
     */
    public static AntiAliasingMode toAntiAliasingMode(CoreAntialiasingMode aAMode) {
        switch (aAMode) {
            case NONE:
                return AntiAliasingMode.NONE;
            case FASTEST:
                return AntiAliasingMode.FASTEST;
            case FAST:
                return AntiAliasingMode.FAST;
            case NORMAL:
                return AntiAliasingMode.NORMAL;
            case BEST:
                return AntiAliasingMode.BEST;
            default:
                ConversionErrors.reportUnsupportedConversion(aAMode, " to AntiAliasingMode not supported.",
                    "Conversion from CoreAntialiasingMode ");
                return null;
        }
    }

    /**
     * GROUPLAYER, ANNOTATIONLAYER and DIMENSIONLAYER map to underscore-separated names. UNKNOWN is
     * a real value here, not the fallback; the fallback is null.
     */
    public static ArcGISFeatureLayerInfo.ServiceType toFeatureLayerServiceType(
        CoreArcGISFeatureLayerInfoServiceType coreServiceType) {
        switch (coreServiceType) {
            case LAYER:
                return ArcGISFeatureLayerInfo.ServiceType.LAYER;
            case TABLE:
                return ArcGISFeatureLayerInfo.ServiceType.TABLE;
            case GROUPLAYER:
                return ArcGISFeatureLayerInfo.ServiceType.GROUP_LAYER;
            case ANNOTATIONLAYER:
                return ArcGISFeatureLayerInfo.ServiceType.ANNOTATION_LAYER;
            case DIMENSIONLAYER:
                return ArcGISFeatureLayerInfo.ServiceType.DIMENSION_LAYER;
            case UNKNOWN:
                return ArcGISFeatureLayerInfo.ServiceType.UNKNOWN;
            default:
                ConversionErrors.reportUnsupportedConversion(coreServiceType,
                    " to ArcGISFeatureLayerInfo.ServiceType not supported.",
                    "Conversion from CoreArcGISFeatureLayerInfoServiceType ");
                return null;
        }
    }

    /**
     * Only this direction exists for sublayer types. As elsewhere, an unlisted value returns null
     * rather than UNKNOWN.
     */
    public static ArcGISMapServiceSublayerInfo.ServiceType toSublayerServiceType(
        CoreArcGISMapServiceSublayerType coreServiceType) {

        switch (coreServiceType) {
            case FEATURELAYER:
                return ArcGISMapServiceSublayerInfo.ServiceType.FEATURE_LAYER;
            case TABLE:
                return ArcGISMapServiceSublayerInfo.ServiceType.TABLE;
            case GROUPLAYER:
                return ArcGISMapServiceSublayerInfo.ServiceType.GROUP_LAYER;
            case RASTERLAYER:
                return ArcGISMapServiceSublayerInfo.ServiceType.RASTER_LAYER;
            case NETWORKANALYSISLAYER:
                return ArcGISMapServiceSublayerInfo.ServiceType.NETWORK_ANALYSIS_LAYER;
            case UNKNOWN:
                return ArcGISMapServiceSublayerInfo.ServiceType.UNKNOWN;
            default:
                ConversionErrors.reportUnsupportedConversion(coreServiceType,
                    " to ArcGISMapServiceSublayerInfo.ServiceType not supported.",
                    "Conversion from CoreArcGISMapServiceSublayerType ");
                return null;
        }
    }

    /**
     * This switch and toCoreArcadeExpressionReturnType must list the same six values, so that a
     * round trip returns the starting value.
     */
    public static  ArcadeExpressionReturnType toArcadeExpressionReturnType(
        CoreArcadeExpressionReturnType arcadeExpressionReturnType) {

        switch (arcadeExpressionReturnType) {
            case AUTOMATIC:
                return ArcadeExpressionReturnType.AUTOMATIC;
            case NUMBER:
                return ArcadeExpressionReturnType.NUMBER;
            case STRING:
                return ArcadeExpressionReturnType.STRING;
            case DICTIONARY:
                return ArcadeExpressionReturnType.DICTIONARY;
            case ANY:
                return ArcadeExpressionReturnType.ANY;
            case BOOLEAN:
                return ArcadeExpressionReturnType.BOOLEAN;
            default:
                ConversionErrors.reportUnsupportedConversion(arcadeExpressionReturnType,
                    " to ArcadeExpressionReturnType not supported.",
                    "Conversion from CoreArcadeExpressionReturnType ");
                return null;
        }
    }

    public static  CoreArcadeExpressionReturnType toCoreArcadeExpressionReturnType(
        ArcadeExpressionReturnType arcadeExpressionReturnType) {

        switch (arcadeExpressionReturnType) {
            case AUTOMATIC:
                return CoreArcadeExpressionReturnType.AUTOMATIC;
            case NUMBER:
                return CoreArcadeExpressionReturnType.NUMBER;
            case STRING:
                return CoreArcadeExpressionReturnType.STRING;
            case DICTIONARY:
                return CoreArcadeExpressionReturnType.DICTIONARY;
            case ANY:
                return CoreArcadeExpressionReturnType.ANY;
            case BOOLEAN:
                return CoreArcadeExpressionReturnType.BOOLEAN;
            default:
                ConversionErrors.reportUnsupportedConversion(arcadeExpressionReturnType,
                    " to CoreArcadeExpressionReturnType not supported.",
                    "Conversion from ArcadeExpressionReturnType ");
                return null;
        }
    }

    /**
     * Must stay in step with toCoreArcadeProfile. A profile missing from either switch converts to
     * null in that direction only.
     */
    public static  ArcadeProfile toArcadeProfile(CoreArcadeProfile arcadeProfile) {
        switch (arcadeProfile) {
            case RESTRICTED:
                return ArcadeProfile.RESTRICTED;
            case UNRESTRICTED:
                return ArcadeProfile.UNRESTRICTED;
            case ALIAS:
                return ArcadeProfile.ALIAS;
            case ATTRIBUTERULECALCULATION:
                return ArcadeProfile.ATTRIBUTE_RULE_CALCULATION;
            case ATTRIBUTERULECONSTRAINT:
                return ArcadeProfile.ATTRIBUTE_RULE_CONSTRAINT;
            case ATTRIBUTERULEVALIDATION:
                return ArcadeProfile.ATTRIBUTE_RULE_VALIDATION;
            case CONSTRAINT:
                return ArcadeProfile.CONSTRAINT;
            case DASHBOARDFORMATTING:
                return ArcadeProfile.DASHBOARD_FORMATTING;
            case DASHBOARDDATA:
                return ArcadeProfile.DASHBOARD_DATA;
            case DICTIONARYRENDERER:
                return ArcadeProfile.DICTIONARY_RENDERER;
            case FEATUREZ:
                return ArcadeProfile.FEATURE_Z;
            case FIELDCALCULATION:
                return ArcadeProfile.FIELD_CALCULATION;
            case FIELDMAPPING:
                return ArcadeProfile.FIELD_MAPPING;
            case GEOANALYTICS:
                return ArcadeProfile.GEOANALYTICS;
            case LABELING:
                return ArcadeProfile.LABELING;
            case LAYOUT:
                return ArcadeProfile.LAYOUT;
            case MEASUREVISUALIZATION:
                return ArcadeProfile.MEASURE_VISUALIZATION;
            case POPUP:
                return ArcadeProfile.POPUP;
            case VELOCITY:
                return ArcadeProfile.VELOCITY;
            case VISUALIZATION:
                return ArcadeProfile.VISUALIZATION;
            case GEOTRIGGERNOTIFICATION:
                return ArcadeProfile.GEOTRIGGER_NOTIFICATION;
            case FORMCALCULATION:
                return ArcadeProfile.FORM_CALCULATION;
            case TASK:
                return ArcadeProfile.TASK;
            case POPUPELEMENT:
                return ArcadeProfile.POPUP_ELEMENT;
            case LOCATIONUPDATECONSTRAINT:
                return ArcadeProfile.LOCATION_UPDATE_CONSTRAINT;
            default:
                ConversionErrors.reportUnsupportedConversion(arcadeProfile, " to ArcadeProfile not supported.",
                    "Conversion from CoreArcadeProfile ");
                return null;
        }
    }

    /**
     * Mirror of toArcadeProfile. Each case pairs the underscore name with the joined native name.
     */
    public static  CoreArcadeProfile toCoreArcadeProfile(ArcadeProfile arcadeProfile) {
        switch (arcadeProfile) {
            case RESTRICTED:
                return CoreArcadeProfile.RESTRICTED;
            case UNRESTRICTED:
                return CoreArcadeProfile.UNRESTRICTED;
            case ALIAS:
                return CoreArcadeProfile.ALIAS;
            case ATTRIBUTE_RULE_CALCULATION:
                return CoreArcadeProfile.ATTRIBUTERULECALCULATION;
            case ATTRIBUTE_RULE_CONSTRAINT:
                return CoreArcadeProfile.ATTRIBUTERULECONSTRAINT;
            case ATTRIBUTE_RULE_VALIDATION:
                return CoreArcadeProfile.ATTRIBUTERULEVALIDATION;
            case CONSTRAINT:
                return CoreArcadeProfile.CONSTRAINT;
            case DASHBOARD_FORMATTING:
                return CoreArcadeProfile.DASHBOARDFORMATTING;
            case DASHBOARD_DATA:
                return CoreArcadeProfile.DASHBOARDDATA;
            case DICTIONARY_RENDERER:
                return CoreArcadeProfile.DICTIONARYRENDERER;
            case FEATURE_Z:
                return CoreArcadeProfile.FEATUREZ;
            case FIELD_CALCULATION:
                return CoreArcadeProfile.FIELDCALCULATION;
            case FIELD_MAPPING:
                return CoreArcadeProfile.FIELDMAPPING;
            case GEOANALYTICS:
                return CoreArcadeProfile.GEOANALYTICS;
            case LABELING:
                return CoreArcadeProfile.LABELING;
            case LAYOUT:
                return CoreArcadeProfile.LAYOUT;
            case MEASURE_VISUALIZATION:
                return CoreArcadeProfile.MEASUREVISUALIZATION;
            case POPUP:
                return CoreArcadeProfile.POPUP;
            case VELOCITY:
                return CoreArcadeProfile.VELOCITY;
            case VISUALIZATION:
                return CoreArcadeProfile.VISUALIZATION;
            case GEOTRIGGER_NOTIFICATION:
                return CoreArcadeProfile.GEOTRIGGERNOTIFICATION;
            case FORM_CALCULATION:
                return CoreArcadeProfile.FORMCALCULATION;
            case TASK:
                return CoreArcadeProfile.TASK;
            case POPUP_ELEMENT:
                return CoreArcadeProfile.POPUPELEMENT;
            case LOCATION_UPDATE_CONSTRAINT:
                return CoreArcadeProfile.LOCATIONUPDATECONSTRAINT;
            default:
                ConversionErrors.reportUnsupportedConversion(arcadeProfile, " to CoreArcadeProfile not supported.",
                    "Conversion from ArcadeProfile ");
                return null;
        }
    }

    /**
     * Mirror of toCoreAreaUnitId. OTHER is a mapped value, distinct from the null returned for
     * unlisted units.
     */
    public static  AreaUnitId toAreaUnitId(CoreAreaUnitId coreAreaUnitId) {
        switch (coreAreaUnitId) {
            case OTHER:
                return AreaUnitId.OTHER;
            case ACRES:
                return AreaUnitId.ACRES;
            case HECTARES:
                return AreaUnitId.HECTARES;
            case SQUARECENTIMETERS:
                return AreaUnitId.SQUARE_CENTIMETERS;
            case SQUAREDECIMETERS:
                return AreaUnitId.SQUARE_DECIMETERS;
            case SQUAREFEET:
                return AreaUnitId.SQUARE_FEET;
            case SQUAREKILOMETERS:
                return AreaUnitId.SQUARE_KILOMETERS;
            case SQUAREMETERS:
                return AreaUnitId.SQUARE_METERS;
            case SQUAREMILLIMETERS:
                return AreaUnitId.SQUARE_MILLIMETERS;
            case SQUAREMILES:
                return AreaUnitId.SQUARE_MILES;
            case SQUAREYARDS:
                return AreaUnitId.SQUARE_YARDS;
            default:
                ConversionErrors.reportUnsupportedConversion(coreAreaUnitId, " to AreaUnitId not supported.",
                    "Conversion from CoreAreaUnitId ");
                return null;
        }
    }

    /**
     * Keep the same eleven cases as toAreaUnitId so that units survive a round trip.
     */
    public static CoreAreaUnitId toCoreAreaUnitId(AreaUnitId areaUnitId) {
        switch (areaUnitId) {
            case OTHER:
                return CoreAreaUnitId.OTHER;
            case ACRES:
                return CoreAreaUnitId.ACRES;
            case HECTARES:
                return CoreAreaUnitId.HECTARES;
            case SQUARE_CENTIMETERS:
                return CoreAreaUnitId.SQUARECENTIMETERS;
            case SQUARE_DECIMETERS:
                return CoreAreaUnitId.SQUAREDECIMETERS;
            case SQUARE_FEET:
                return CoreAreaUnitId.SQUAREFEET;
            case SQUARE_KILOMETERS:
                return CoreAreaUnitId.SQUAREKILOMETERS;
            case SQUARE_METERS:
                return CoreAreaUnitId.SQUAREMETERS;
            case SQUARE_MILLIMETERS:
                return CoreAreaUnitId.SQUAREMILLIMETERS;
            case SQUARE_MILES:
                return CoreAreaUnitId.SQUAREMILES;
            case SQUARE_YARDS:
                return CoreAreaUnitId.SQUAREYARDS;
            default:
                ConversionErrors.reportUnsupportedConversion(areaUnitId, " to CoreAreaUnitId not supported.",
                    "Conversion from AreaUnitId ");
                return null;
        }
    }

// Conversion routines to convert to/from public atmosphere enums/ internal (JNI) enums.

  public static AtmosphereEffect toAtmosphereEffect(CoreAtmosphereEffect coreEnum) {
    switch (coreEnum) {
      case NONE:
        return AtmosphereEffect.NONE;
      case HORIZONONLY:
        return AtmosphereEffect.HORIZON_ONLY;
      case REALISTIC:
        return AtmosphereEffect.REALISTIC;
      default:
        // The default branch is reached only when the internal enum holds a constant that no case
        // above lists. If reportConversionError returns normally, the method goes on to return
        // null, so callers must be ready for a null result.
        ConversionErrors.reportConversionError(coreEnum, " to AtmosphereEffect not supported.",
                                               "Conversion from CoreAtmosphereEffect ");
    }
    // Reached only after the default branch, meaning every value not listed above comes out as
    // null.
    return null;
  }

  /**
   * Reverse of toAtmosphereEffect. HORIZON_ONLY maps to HORIZONONLY, so the names differ only by
   * the underscore. Keep the two methods in step when a constant is added to either enum.
   */
  public static CoreAtmosphereEffect toCoreAtmosphereEffect(AtmosphereEffect enumValue) {
    switch (enumValue) {
      case NONE:
        return CoreAtmosphereEffect.NONE;
      case HORIZON_ONLY:
        return CoreAtmosphereEffect.HORIZONONLY;
      case REALISTIC:
        return CoreAtmosphereEffect.REALISTIC;
      default:
        // When AtmosphereEffect gains a constant with no case here, the call falls through to this
        // report and then returns null instead of a core value.
        ConversionErrors
            .reportConversionError(enumValue, " to CoreAtmosphereEffect not supported.", "Conversion from AtmosphereEffect ");
    }
    return null;
  }

// Conversion routines to convert to/from public sync enums/ internal (JNI) enums.

  public static GenerateGeodatabaseParameters.AttachmentSyncDirection toAttachmentSyncDirection(
      CoreAttachmentSyncDirection coreEnum) {
    switch (coreEnum) {
      case NONE:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.NONE;
      case UPLOAD:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.UPLOAD;
      case BIDIRECTIONAL:
        return GenerateGeodatabaseParameters.AttachmentSyncDirection.BIDIRECTIONAL;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to GenerateGeodatabaseParameters.AttachmentSyncDirection not supported.", "Conversion from CoreAttachmentSyncDirection ");
    }
    return null;
  }

  public static CoreAttachmentSyncDirection toCoreAttachmentSyncDirection(
      GenerateGeodatabaseParameters.AttachmentSyncDirection enumValue) {
    switch (enumValue) {
      case NONE:
        return CoreAttachmentSyncDirection.NONE;
      case UPLOAD:
        return CoreAttachmentSyncDirection.UPLOAD;
      case BIDIRECTIONAL:
        return CoreAttachmentSyncDirection.BIDIRECTIONAL;
      default:
        ConversionErrors.reportConversionError(
            enumValue, " to CoreAttachmentSyncDirection not supported.", "Conversion from GenerateGeodatabaseParameters.AttachmentSyncDirection ");
    }
    return null;
  }

// Conversion routines to convert public basemap enums to internal (JNI) enums.

  public static CoreBasemapStyle toCoreBasemapStyle(BasemapStyle basemapStyle) {
    switch (basemapStyle) {
      case ARCGIS_IMAGERY:
        return CoreBasemapStyle.ARCGISIMAGERY;
      case ARCGIS_IMAGERY_STANDARD:
        return CoreBasemapStyle.ARCGISIMAGERYSTANDARD;
      case ARCGIS_IMAGERY_LABELS:
        return CoreBasemapStyle.ARCGISIMAGERYLABELS;
      case ARCGIS_LIGHT_GRAY:
        return CoreBasemapStyle.ARCGISLIGHTGRAY;
      case ARCGIS_LIGHT_GRAY_BASE:
        return CoreBasemapStyle.ARCGISLIGHTGRAYBASE;
      case ARCGIS_LIGHT_GRAY_LABELS:
        return CoreBasemapStyle.ARCGISLIGHTGRAYLABELS;
      case ARCGIS_DARK_GRAY:
        return CoreBasemapStyle.ARCGISDARKGRAY;
      case ARCGIS_DARK_GRAY_BASE:
        return CoreBasemapStyle.ARCGISDARKGRAYBASE;
      case ARCGIS_DARK_GRAY_LABELS:
        return CoreBasemapStyle.ARCGISDARKGRAYLABELS;
      case ARCGIS_NAVIGATION:
        return CoreBasemapStyle.ARCGISNAVIGATION;
      case ARCGIS_NAVIGATION_NIGHT:
        return CoreBasemapStyle.ARCGISNAVIGATIONNIGHT;
      case ARCGIS_STREETS:
        return CoreBasemapStyle.ARCGISSTREETS;
      case ARCGIS_STREETS_NIGHT:
        return CoreBasemapStyle.ARCGISSTREETSNIGHT;
      case ARCGIS_STREETS_RELIEF:
        return CoreBasemapStyle.ARCGISSTREETSRELIEF;
      case ARCGIS_TOPOGRAPHIC:
        return CoreBasemapStyle.ARCGISTOPOGRAPHIC;
      case ARCGIS_OCEANS:
        return CoreBasemapStyle.ARCGISOCEANS;
      case ARCGIS_OCEANS_BASE:
        return CoreBasemapStyle.ARCGISOCEANSBASE;
      case ARCGIS_OCEANS_LABELS:
        return CoreBasemapStyle.ARCGISOCEANSLABELS;
      case ARCGIS_TERRAIN:
        return CoreBasemapStyle.ARCGISTERRAIN;
      case ARCGIS_TERRAIN_BASE:
        return CoreBasemapStyle.ARCGISTERRAINBASE;
      case ARCGIS_TERRAIN_DETAIL:
        return CoreBasemapStyle.ARCGISTERRAINDETAIL;
      case ARCGIS_COMMUNITY:
        return CoreBasemapStyle.ARCGISCOMMUNITY;
      case ARCGIS_CHARTED_TERRITORY:
        return CoreBasemapStyle.ARCGISCHARTEDTERRITORY;
      case ARCGIS_COLORED_PENCIL:
        return CoreBasemapStyle.ARCGISCOLOREDPENCIL;
      case ARCGIS_NOVA:
        return CoreBasemapStyle.ARCGISNOVA;
      case ARCGIS_MODERN_ANTIQUE:
        return CoreBasemapStyle.ARCGISMODERNANTIQUE;
      case ARCGIS_MIDCENTURY:
        return CoreBasemapStyle.ARCGISMIDCENTURY;
      case ARCGIS_NEWSPAPER:
        return CoreBasemapStyle.ARCGISNEWSPAPER;
      case ARCGIS_HILLSHADE_LIGHT:
        return CoreBasemapStyle.ARCGISHILLSHADELIGHT;
      case ARCGIS_HILLSHADE_DARK:
        return CoreBasemapStyle.ARCGISHILLSHADEDARK;
      // The base variants are listed after the other styles. Their place in the switch has no
      // effect, since each case returns at once.
      case ARCGIS_STREETS_RELIEF_BASE:
        return CoreBasemapStyle.ARCGISSTREETSRELIEFBASE;
      case ARCGIS_TOPOGRAPHIC_BASE:
        return CoreBasemapStyle.ARCGISTOPOGRAPHICBASE;
      case ARCGIS_CHARTED_TERRITORY_BASE:
        return CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE;
      case ARCGIS_MODERN_ANTIQUE_BASE:
        return CoreBasemapStyle.ARCGISMODERNANTIQUEBASE;
      case OSM_STANDARD:
        return CoreBasemapStyle.OSMSTANDARD;
      case OSM_STANDARD_RELIEF:
        return CoreBasemapStyle.OSMSTANDARDRELIEF;
      case OSM_STANDARD_RELIEF_BASE:
        return CoreBasemapStyle.OSMSTANDARDRELIEFBASE;
      case OSM_STREETS:
        return CoreBasemapStyle.OSMSTREETS;
      case OSM_STREETS_RELIEF:
        return CoreBasemapStyle.OSMSTREETSRELIEF;
      case OSM_LIGHT_GRAY:
        return CoreBasemapStyle.OSMLIGHTGRAY;
      case OSM_LIGHT_GRAY_BASE:
        return CoreBasemapStyle.OSMLIGHTGRAYBASE;
      case OSM_LIGHT_GRAY_LABELS:
        return CoreBasemapStyle.OSMLIGHTGRAYLABELS;
      case OSM_DARK_GRAY:
        return CoreBasemapStyle.OSMDARKGRAY;
      case OSM_DARK_GRAY_BASE:
        return CoreBasemapStyle.OSMDARKGRAYBASE;
      case OSM_DARK_GRAY_LABELS:
        return CoreBasemapStyle.OSMDARKGRAYLABELS;
      case OSM_STREETS_RELIEF_BASE:
        return CoreBasemapStyle.OSMSTREETSRELIEFBASE;
      // Reached for any BasemapStyle constant added without a matching case above.
      default:
        ConversionErrors
            .reportConversionError(basemapStyle, " to CoreBasemapStyle not supported.", "Conversion from BasemapStyle ");
    }
    return null;
  }

  /**
   * Like toCoreBasemapStyle, this goes one way only, from Basemap.Type to the core type. A public
   * type left out of the cases gives null after the error report.
   */
  public static CoreBasemapType toCoreBasemapType(Basemap.Type type) {
    switch (type) {
      case IMAGERY:
        return CoreBasemapType.IMAGERY;
      case IMAGERY_WITH_LABELS:
        return CoreBasemapType.IMAGERYWITHLABELS;
      case STREETS:
        return CoreBasemapType.STREETS;
      case TOPOGRAPHIC:
        return CoreBasemapType.TOPOGRAPHIC;
      case TERRAIN_WITH_LABELS:
        return CoreBasemapType.TERRAINWITHLABELS;
      case LIGHT_GRAY_CANVAS:
        return CoreBasemapType.LIGHTGRAYCANVAS;
      case NATIONAL_GEOGRAPHIC:
        return CoreBasemapType.NATIONALGEOGRAPHIC;
      case OCEANS:
        return CoreBasemapType.OCEANS;
      case OPEN_STREET_MAP:
        return CoreBasemapType.OPENSTREETMAP;
      case IMAGERY_WITH_LABELS_VECTOR:
        return CoreBasemapType.IMAGERYWITHLABELSVECTOR;
      case STREETS_VECTOR:
        return CoreBasemapType.STREETSVECTOR;
      case TOPOGRAPHIC_VECTOR:
        return CoreBasemapType.TOPOGRAPHICVECTOR;
      case TERRAIN_WITH_LABELS_VECTOR:
        return CoreBasemapType.TERRAINWITHLABELSVECTOR;
      case LIGHT_GRAY_CANVAS_VECTOR:
        return CoreBasemapType.LIGHTGRAYCANVASVECTOR;
      case NAVIGATION_VECTOR:
        return CoreBasemapType.NAVIGATIONVECTOR;
      case STREETS_NIGHT_VECTOR:
        return CoreBasemapType.STREETSNIGHTVECTOR;
      case STREETS_WITH_RELIEF_VECTOR:
        return CoreBasemapType.STREETSWITHRELIEFVECTOR;
      case DARK_GRAY_CANVAS_VECTOR:
        return CoreBasemapType.DARKGRAYCANVASVECTOR;
      default:
        ConversionErrors.reportConversionError(type, " to CoreBasemapType not supported.", "Conversion from Basemap.Type ");
    }
    return null;
  }

// Conversion routines to convert to/from public Bingmaps enums/ internal (JNI) enums.

  public static BingMapsLayer.Style toBingMapsLayerStyle(CoreBingMapsLayerStyle coreEnum) {
    switch (coreEnum) {
      case AERIAL:
        return BingMapsLayer.Style.AERIAL;
      case HYBRID:
        return BingMapsLayer.Style.HYBRID;
      case ROAD:
        return BingMapsLayer.Style.ROAD;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to BingMapsLayer.Style not supported.", "Conversion from CoreBingMapsLayerStyle ");
    }
    return null;
  }

  public static CoreBingMapsLayerStyle toCoreBingMapsLayerStyle(BingMapsLayer.Style enumValue) {
    switch (enumValue) {
      case AERIAL:
        return CoreBingMapsLayerStyle.AERIAL;
      case HYBRID:
        return CoreBingMapsLayerStyle.HYBRID;
      case ROAD:
        return CoreBingMapsLayerStyle.ROAD;
      default:
        ConversionErrors
            .reportConversionError(enumValue, " to CoreBingMapsLayerStyle not supported.", "Conversion from BingMapsLayer.Style ");
    }
    return null;
  }

// Conversion routines to convert internal (JNI) enums to public Tilecache enums.

  public static TileCache.StorageFormat toStorageFormat(CoreCacheStorageFormat coreEnum) {
    switch (coreEnum) {
      case COMPACT:
        return TileCache.StorageFormat.COMPACT;
      case COMPACTV2:
        return TileCache.StorageFormat.COMPACT_V2;
      case EXPLODED:
        return TileCache.StorageFormat.EXPLODED;
      case UNKNOWN:
        return TileCache.StorageFormat.UNKNOWN;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to TileCache.StorageFormat not supported.", "Conversion from CoreCacheStorageFormat ");
    }
    return null;
  }

// Conversion routines to convert internal (JNI) enums to public contingency constraint enums.

  public static ContingencyConstraintViolationType toContingencyConstraintViolationType(ConstraintViolationType coreEnum) {
    switch (coreEnum) {
      case WARNING:
        return ContingencyConstraintViolationType.WARNING;
      case ERROR:
        return ContingencyConstraintViolationType.ERROR;
      default:
        ConversionErrors.reportConversionError(
            coreEnum, " to ContingencyConstraintViolationType not supported.", "Conversion from CoreContingencyConstraintViolationType ");
    }
    return null;
  }

// Conversion routines to convert to/from public Offlinemap enums/ internal (JNI) enums.

  public static GenerateOfflineMapParameters.DestinationTableRowFilter toDestinationTableRowFilter(CoreDestinationTableRowFilter coreEnum) {
    switch (coreEnum) {
      case ALL:
        return GenerateOfflineMapParameters.DestinationTableRowFilter.ALL;
      case RELATEDONLY:
        return GenerateOfflineMapParameters.DestinationTableRowFilter.RELATED_ONLY;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to GenerateOfflineMapParameters.DestinationTableRowFilter not supported.", "Conversion from CoreDestinationTableRowFilter ");
    }
    return null;
  }

  public static CoreDestinationTableRowFilter toCoreDestinationTableRowFilter(GenerateOfflineMapParameters.DestinationTableRowFilter enumValue) {
    switch (enumValue) {
      case ALL:
        return CoreDestinationTableRowFilter.ALL;
      case RELATED_ONLY:
        return CoreDestinationTableRowFilter.RELATEDONLY;
      default:
        ConversionErrors.reportConversionError(
            enumValue, " to CoreDestinationTableRowFilter not supported.", "Conversion from GenerateOfflineMapParameters.DestinationTableRowFilter ");
    }
    return null;
  }

// Conversion routines to convert internal (JNI) enums to public draw status enums.

  public static DrawStatus toDrawStatus(CoreDrawStatus coreEnum) {
    switch (coreEnum) {
      case INPROGRESS:
        return DrawStatus.IN_PROGRESS;
      case COMPLETED:
        return DrawStatus.COMPLETED;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to DrawStatus not supported.", "Conversion from CoreDrawStatus ");
    }
    return null;
  }

// Conversion routines to convert internal (JNI) enums to public FeatureTemplate enums.

  public static FeatureTemplate.DrawingTool toDrawingTool(CoreDrawingTool coreEnum) {
    switch (coreEnum) {
      case UNKNOWN:
        return FeatureTemplate.DrawingTool.UNKNOWN;
      case AUTOCOMPLETEPOLYGON:
        return FeatureTemplate.DrawingTool.AUTO_COMPLETE_POLYGON;
      case CIRCLE:
        return FeatureTemplate.DrawingTool.CIRCLE;
      case DOWNARROW:
        return FeatureTemplate.DrawingTool.DOWN_ARROW;
      case ELLIPSE:
        return FeatureTemplate.DrawingTool.ELLIPSE;
      case FREEHAND:
        return FeatureTemplate.DrawingTool.FREEHAND;
      case LEFTARROW:
        return FeatureTemplate.DrawingTool.LEFT_ARROW;
      case LINE:
        return FeatureTemplate.DrawingTool.LINE;
      case NONE:
        return FeatureTemplate.DrawingTool.NONE;
      case POINT:
        return FeatureTemplate.DrawingTool.POINT;
      case POLYGON:
        return FeatureTemplate.DrawingTool.POLYGON;
      case RECTANGLE:
        return FeatureTemplate.DrawingTool.RECTANGLE;
      case RIGHTARROW:
        return FeatureTemplate.DrawingTool.RIGHT_ARROW;
      case TEXT:
        return FeatureTemplate.DrawingTool.TEXT;
      case TRIANGLE:
        return FeatureTemplate.DrawingTool.TRIANGLE;
      case UPARROW:
        return FeatureTemplate.DrawingTool.UP_ARROW;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to FeatureTemplate.DrawingTool not supported.", "Conversion from CoreDrawingTool ");
    }
    return null;
  }

// Conversion routines to convert to/from public ENC enums/ internal (JNI) enums.

  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType toAreaSymbolizationType(CoreENCAreaSymbolizationType coreEnum) {
    switch (coreEnum) {
      case PLAIN:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.PLAIN;
      case SYMBOLIZED:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType.SYMBOLIZED;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType not supported.", "Conversion from CoreENCAreaSymbolizationType ");
    }
    return null;
  }

  public static CoreENCAreaSymbolizationType toCoreAreaSymbolizationType(EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType enumValue) {
    switch (enumValue) {
      case PLAIN:
        return CoreENCAreaSymbolizationType.PLAIN;
      case SYMBOLIZED:
        return CoreENCAreaSymbolizationType.SYMBOLIZED;
      default:
        ConversionErrors.reportConversionError(
            enumValue, " to CoreENCAreaSymbolizationType not supported.", "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.AreaSymbolizationType ");
    }
    return null;
  }

  /**
   * Colour schemes cover DAY, DUSK and NIGHT in the same order as toCoreColorScheme.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme toColorScheme(CoreENCColorScheme coreEnum) {
    switch (coreEnum) {
      case DAY:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DAY;
      case DUSK:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.DUSK;
      case NIGHT:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme.NIGHT;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme not supported.", "Conversion from CoreENCColorScheme ");
    }
    return null;
  }

  public static CoreENCColorScheme toCoreColorScheme(EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme enumValue) {
    switch (enumValue) {
      case DAY:
        return CoreENCColorScheme.DAY;
      case DUSK:
        return CoreENCColorScheme.DUSK;
      case NIGHT:
        return CoreENCColorScheme.NIGHT;
      default:
        ConversionErrors.reportConversionError(
            enumValue, " to CoreENCColorScheme not supported.", "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.ColorScheme ");
    }
    return null;
  }

  /**
   * Depth units are METERS, FEET and FATHOMS. Only the label is converted here; no depth value is
   * scaled.
   */
  public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits toDisplayDepthUnits(CoreENCDisplayDepthUnits coreEnum) {
    switch (coreEnum) {
      case METERS:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.METERS;
      case FEET:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FEET;
      case FATHOMS:
        return EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits.FATHOMS;
      default:
        ConversionErrors.reportConversionError(coreEnum, " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits not supported.", "Conversion from CoreENCDisplayDepthUnits ");
    }
    return null;
  }

  public static CoreENCDisplayDepthUnits toCoreDisplayDepthUnits(EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits enumValue) {
    switch (enumValue) {
      case METERS:
        return CoreENCDisplayDepthUnits.METERS;
      case FEET:
        return CoreENCDisplayDepthUnits.FEET;
      case FATHOMS:
        return CoreENCDisplayDepthUnits.FATHOMS;
      default:
        ConversionErrors.reportConversionError(
            enumValue, " to CoreENCDisplayDepthUnits not supported.", "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.DisplayDepthUnits ");
    }
    return null;
  }

    /**
     * Every enum converter below switches directly on its argument, so a null argument throws
     * NullPointerException before any case runs; callers must pass a non-null value or check
     * first.
     */
    public static EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType toPublicPointSymbolizationType(CoreENCPointSymbolizationType coreType) {
        EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType type;
        switch (coreType) {
        case SIMPLIFIED:
            type = EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.SIMPLIFIED;
            break;
        case PAPERCHART:
            type = EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType.PAPER_CHART;
            break;
        // The default branch is reached only for a constant that has no case above, typically one
        // added to one enum but not yet mapped here. The value is handed to
        // ConversionErrors.reportUnsupported, and if that call returns, the method returns null.
        default:
            // The message is passed as two pieces, the target-side text first and the "Conversion
            // from" text second; keep the same argument order when adding converters so reports
            // read consistently.
            ConversionErrors.reportUnsupported(coreType, " to EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType not supported.", "Conversion from CoreENCPointSymbolizationType ");
            type = null;
        }
        return type;
    }

    /**
     * Inverse of toPublicPointSymbolizationType; when a constant is added to either enum, both
     * directions need a matching case or the new value falls into the default branch.
     */
    public static CoreENCPointSymbolizationType toCorePointSymbolizationType(EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType type) {
        CoreENCPointSymbolizationType coreType;
        switch (type) {
        case SIMPLIFIED:
            coreType = CoreENCPointSymbolizationType.SIMPLIFIED;
            break;
        case PAPER_CHART:
            coreType = CoreENCPointSymbolizationType.PAPERCHART;
            break;
        default:
            ConversionErrors.reportUnsupported(type, " to CoreENCPointSymbolizationType not supported.", "Conversion from EncEnvironmentSettings.DisplaySettings.MarinerSettings.PointSymbolizationType ");
            coreType = null;
        }
        return coreType;
    }

    /**
     * UNKNOWN is mapped as a regular value here, so it never takes the default branch.
     */
    public static EditResult.EditOperation toPublicEditOperation(EditOperation coreOperation) {
        EditResult.EditOperation operation;
        switch (coreOperation) {
        case UNKNOWN:
            operation = EditResult.EditOperation.UNKNOWN;
            break;
        case ADD:
            operation = EditResult.EditOperation.ADD;
            break;
        case UPDATE:
            operation = EditResult.EditOperation.UPDATE;
            break;
        case DELETE:
            operation = EditResult.EditOperation.DELETE;
            break;
        default:
            ConversionErrors.reportUnsupported(coreOperation, " to EditResult.EditOperation not supported.", "Conversion from CoreEditOperation ");
            operation = null;
        }
        return operation;
    }

    /**
     * Maps the core error domain used when building public exceptions; UNKNOWN is an ordinary
     * case, not the failure path.
     */
    public static ArcGISRuntimeException.ErrorDomain toPublicErrorDomain(CoreErrorDomain coreDomain) {
        ArcGISRuntimeException.ErrorDomain domain;
        switch (coreDomain) {
        case UNKNOWN:
            domain = ArcGISRuntimeException.ErrorDomain.UNKNOWN;
            break;
        case ARCGISRUNTIME:
            domain = ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME;
            break;
        case ARCGISSERVER:
            domain = ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER;
            break;
        default:
            ConversionErrors.reportUnsupported(coreDomain, " to ArcGISRuntimeException.ErrorDomain not supported.", "Conversion from CoreErrorDomainType ");
            domain = null;
        }
        return domain;
    }

    /**
     * The core names drop the underscores, so USEORIGINALSERVICE becomes USE_ORIGINAL_SERVICE.
     */
    public static EsriVectorTilesDownloadOption toPublicVectorTilesDownloadOption(CoreEsriVectorTilesDownloadOption coreOption) {
        EsriVectorTilesDownloadOption option;
        switch (coreOption) {
        case USEORIGINALSERVICE:
            option = EsriVectorTilesDownloadOption.USE_ORIGINAL_SERVICE;
            break;
        case USEREDUCEDFONTSSERVICE:
            option = EsriVectorTilesDownloadOption.USE_REDUCED_FONTS_SERVICE;
            break;
        default:
            ConversionErrors.reportUnsupported(coreOption, " to EsriVectorTilesDownloadOption not supported.", "Conversion from CoreEsriVectorTilesDownloadOption ");
            option = null;
        }
        return option;
    }

    /**
     * Inverse of toPublicVectorTilesDownloadOption.
     */
    public static CoreEsriVectorTilesDownloadOption toCoreVectorTilesDownloadOption(EsriVectorTilesDownloadOption option) {
        CoreEsriVectorTilesDownloadOption coreOption;
        switch (option) {
        case USE_ORIGINAL_SERVICE:
            coreOption = CoreEsriVectorTilesDownloadOption.USEORIGINALSERVICE;
            break;
        case USE_REDUCED_FONTS_SERVICE:
            coreOption = CoreEsriVectorTilesDownloadOption.USEREDUCEDFONTSSERVICE;
            break;
        default:
            ConversionErrors.reportUnsupported(option, " to CoreEsriVectorTilesDownloadOption not supported.", "Conversion from EsriVectorTilesDownloadOption ");
            coreOption = null;
        }
        return coreOption;
    }

    /**
     * Only the core-to-public direction for expiration type appears in this class.
     */
    public static ExpirationType toPublicExpirationType(CoreExpirationType coreType) {
        ExpirationType type;
        switch (coreType) {
        case ALLOWEXPIREDACCESS:
            type = ExpirationType.ALLOW_EXPIRED_ACCESS;
            break;
        case PREVENTEXPIREDACCESS:
            type = ExpirationType.PREVENT_EXPIRED_ACCESS;
            break;
        default:
            ConversionErrors.reportUnsupported(coreType, " to ExpirationType not supported.", "Conversion from CoreExpirationType ");
            type = null;
        }
        return type;
    }

    /**
     * Five modes map by name, with ABSOLUTEHEIGHT and BASEHEIGHT gaining underscores on the public
     * side.
     */
    public static Renderer.SceneProperties.ExtrusionMode toPublicExtrusionMode(CoreExtrusionMode coreMode) {
        Renderer.SceneProperties.ExtrusionMode mode;
        switch (coreMode) {
        case NONE:
            mode = Renderer.SceneProperties.ExtrusionMode.NONE;
            break;
        case MINIMUM:
            mode = Renderer.SceneProperties.ExtrusionMode.MINIMUM;
            break;
        case MAXIMUM:
            mode = Renderer.SceneProperties.ExtrusionMode.MAXIMUM;
            break;
        case ABSOLUTEHEIGHT:
            mode = Renderer.SceneProperties.ExtrusionMode.ABSOLUTE_HEIGHT;
            break;
        case BASEHEIGHT:
            mode = Renderer.SceneProperties.ExtrusionMode.BASE_HEIGHT;
            break;
        default:
            ConversionErrors.reportUnsupported(coreMode, " to Renderer.SceneProperties.ExtrusionMode not supported.", "Conversion from CoreExtrusionMode ");
            mode = null;
        }
        return mode;
    }

    /**
     * Inverse of toPublicExtrusionMode; both switches must stay in step when a mode is added.
     */
    public static CoreExtrusionMode toCoreExtrusionMode(Renderer.SceneProperties.ExtrusionMode mode) {
        CoreExtrusionMode coreMode;
        switch (mode) {
        case NONE:
            coreMode = CoreExtrusionMode.NONE;
            break;
        case MINIMUM:
            coreMode = CoreExtrusionMode.MINIMUM;
            break;
        case MAXIMUM:
            coreMode = CoreExtrusionMode.MAXIMUM;
            break;
        case ABSOLUTE_HEIGHT:
            coreMode = CoreExtrusionMode.ABSOLUTEHEIGHT;
            break;
        case BASE_HEIGHT:
            coreMode = CoreExtrusionMode.BASEHEIGHT;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreExtrusionMode not supported.", "Conversion from Renderer.SceneProperties.ExtrusionMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * AUTOMATIC, STATIC and DYNAMIC keep the same names on both sides.
     */
    public static FeatureLayer.RenderingMode toPublicRenderingMode(CoreFeatureRenderingMode coreMode) {
        FeatureLayer.RenderingMode mode;
        switch (coreMode) {
        case AUTOMATIC:
            mode = FeatureLayer.RenderingMode.AUTOMATIC;
            break;
        case STATIC:
            mode = FeatureLayer.RenderingMode.STATIC;
            break;
        case DYNAMIC:
            mode = FeatureLayer.RenderingMode.DYNAMIC;
            break;
        default:
            ConversionErrors.reportUnsupported(coreMode, " to FeatureLayer.RenderingMode not supported.", "Conversion from CoreFeatureRenderingMode ");
            mode = null;
        }
        return mode;
    }

    /**
     * Inverse of toPublicRenderingMode.
     */
    public static CoreFeatureRenderingMode toCoreRenderingMode(FeatureLayer.RenderingMode mode) {
        CoreFeatureRenderingMode coreMode;
        switch (mode) {
        case AUTOMATIC:
            coreMode = CoreFeatureRenderingMode.AUTOMATIC;
            break;
        case STATIC:
            coreMode = CoreFeatureRenderingMode.STATIC;
            break;
        case DYNAMIC:
            coreMode = CoreFeatureRenderingMode.DYNAMIC;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreFeatureRenderingMode not supported.", "Conversion from FeatureLayer.RenderingMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * UNDEFINED is a real request mode on both sides and maps to itself rather than being treated
     * as a missing value.
     */
    public static ServiceFeatureTable.FeatureRequestMode toPublicFeatureRequestMode(CoreFeatureRequestMode coreMode) {
        ServiceFeatureTable.FeatureRequestMode mode;
        switch (coreMode) {
        case UNDEFINED:
            mode = ServiceFeatureTable.FeatureRequestMode.UNDEFINED;
            break;
        case ONINTERACTIONCACHE:
            mode = ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_CACHE;
            break;
        case ONINTERACTIONNOCACHE:
            mode = ServiceFeatureTable.FeatureRequestMode.ON_INTERACTION_NO_CACHE;
            break;
        case MANUALCACHE:
            mode = ServiceFeatureTable.FeatureRequestMode.MANUAL_CACHE;
            break;
        default:
            ConversionErrors.reportUnsupported(coreMode, " to ServiceFeatureTable.FeatureRequestMode not supported.", "Conversion from CoreFeatureRequestMode ");
            mode = null;
        }
        return mode;
    }

    /**
     * Inverse of toPublicFeatureRequestMode.
     */
    public static CoreFeatureRequestMode toCoreFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode mode) {
        CoreFeatureRequestMode coreMode;
        switch (mode) {
        case UNDEFINED:
            coreMode = CoreFeatureRequestMode.UNDEFINED;
            break;
        case ON_INTERACTION_CACHE:
            coreMode = CoreFeatureRequestMode.ONINTERACTIONCACHE;
            break;
        case ON_INTERACTION_NO_CACHE:
            coreMode = CoreFeatureRequestMode.ONINTERACTIONNOCACHE;
            break;
        case MANUAL_CACHE:
            coreMode = CoreFeatureRequestMode.MANUALCACHE;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreFeatureRequestMode not supported.", "Conversion from ServiceFeatureTable.FeatureRequestMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * The core type is named SessionType while the public one is FeatureServiceSessionType; the
     * error text refers to the core side as CoreFeatureServiceSessionType.
     */
    public static FeatureServiceSessionType toPublicSessionType(SessionType coreType) {
        FeatureServiceSessionType type;
        switch (coreType) {
        case TRANSIENT:
            type = FeatureServiceSessionType.TRANSIENT;
            break;
        case PERSISTENT:
            type = FeatureServiceSessionType.PERSISTENT;
            break;
        default:
            ConversionErrors.reportUnsupported(coreType, " to FeatureServiceSessionType not supported.", "Conversion from CoreFeatureServiceSessionType ");
            type = null;
        }
        return type;
    }

    /**
     * Inverse of toPublicSessionType.
     */
    public static SessionType toCoreSessionType(FeatureServiceSessionType type) {
        SessionType coreType;
        switch (type) {
        case TRANSIENT:
            coreType = SessionType.TRANSIENT;
            break;
        case PERSISTENT:
            coreType = SessionType.PERSISTENT;
            break;
        default:
            ConversionErrors.reportUnsupported(type, " to CoreFeatureServiceSessionType not supported.", "Conversion from FeatureServiceSessionType ");
            coreType = null;
        }
        return coreType;
    }

    /**
     * ENABLEDWHENSUPPORTED on the core side corresponds to ENABLED_WHEN_SUPPORTED on the public
     * side.
     */
    public static FeatureTilingMode toPublicTilingMode(CoreFeatureTilingMode coreMode) {
        FeatureTilingMode mode;
        switch (coreMode) {
        case ENABLEDWHENSUPPORTED:
            mode = FeatureTilingMode.ENABLED_WHEN_SUPPORTED;
            break;
        case DISABLED:
            mode = FeatureTilingMode.DISABLED;
            break;
        default:
            ConversionErrors.reportUnsupported(coreMode, " to FeatureTilingMode not supported.", "Conversion from CoreFeatureTilingMode ");
            mode = null;
        }
        return mode;
    }

    /**
     * Inverse of toPublicTilingMode.
     */
    public static CoreFeatureTilingMode toCoreTilingMode(FeatureTilingMode mode) {
        CoreFeatureTilingMode coreMode;
        switch (mode) {
        case ENABLED_WHEN_SUPPORTED:
            coreMode = CoreFeatureTilingMode.ENABLEDWHENSUPPORTED;
            break;
        case DISABLED:
            coreMode = CoreFeatureTilingMode.DISABLED;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreFeatureTilingMode not supported.", "Conversion from FeatureTilingMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * Each enter and exit relationship pair maps to the constant with the same words, with
     * underscores added on the public side.
     */
    public static FenceEnterExitSpatialRelationship toPublicEnterExitRelationship(EnterExitRelationship coreRelationship) {
        FenceEnterExitSpatialRelationship relationship;
        switch (coreRelationship) {
        case ENTERINTERSECTSANDEXITDOESNOTINTERSECT:
            relationship = FenceEnterExitSpatialRelationship.ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT;
            break;
        case ENTERCONTAINSANDEXITDOESNOTCONTAIN:
            relationship = FenceEnterExitSpatialRelationship.ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN;
            break;
        case ENTERCONTAINSANDEXITDOESNOTINTERSECT:
            relationship = FenceEnterExitSpatialRelationship.ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT;
            break;
        default:
            ConversionErrors.reportUnsupported(coreRelationship, " to FenceEnterExitSpatialRelationship not supported.", "Conversion from CoreFenceEnterExitSpatialRelationship ");
            relationship = null;
        }
        return relationship;
    }

    /**
     * Inverse of toPublicEnterExitRelationship.
     */
    public static EnterExitRelationship toCoreEnterExitRelationship(FenceEnterExitSpatialRelationship relationship) {
        EnterExitRelationship coreRelationship;
        switch (relationship) {
        case ENTER_INTERSECTS_AND_EXIT_DOES_NOT_INTERSECT:
            coreRelationship = EnterExitRelationship.ENTERINTERSECTSANDEXITDOESNOTINTERSECT;
            break;
        case ENTER_CONTAINS_AND_EXIT_DOES_NOT_CONTAIN:
            coreRelationship = EnterExitRelationship.ENTERCONTAINSANDEXITDOESNOTCONTAIN;
            break;
        case ENTER_CONTAINS_AND_EXIT_DOES_NOT_INTERSECT:
            coreRelationship = EnterExitRelationship.ENTERCONTAINSANDEXITDOESNOTINTERSECT;
            break;
        default:
            ConversionErrors.reportUnsupported(relationship, " to CoreFenceEnterExitSpatialRelationship not supported.", "Conversion from FenceEnterExitSpatialRelationship ");
            coreRelationship = null;
        }
        return coreRelationship;
    }

    /**
     * The core FeedAccuracyMode maps to the public fence feed accuracy mode by matching words.
     */
    public static FenceGeotriggerFeedAccuracyMode toPublicFeedAccuracyMode(FeedAccuracyMode coreMode) {
        FenceGeotriggerFeedAccuracyMode mode;
        switch (coreMode) {
        case USEGEOMETRY:
            mode = FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY;
            break;
        case USEGEOMETRYWITHACCURACY:
            mode = FenceGeotriggerFeedAccuracyMode.USE_GEOMETRY_WITH_ACCURACY;
            break;
        default:
            ConversionErrors.reportUnsupported(coreMode, " to FenceGeotriggerFeedAccuracyMode not supported.", "Conversion from CoreFenceGeotriggerFeedAccuracyMode ");
            mode = null;
        }
        return mode;
    }

    /**
     * Inverse of toPublicFeedAccuracyMode.
     */
    public static FeedAccuracyMode toCoreFeedAccuracyMode(FenceGeotriggerFeedAccuracyMode mode) {
        FeedAccuracyMode coreMode;
        switch (mode) {
        case USE_GEOMETRY:
            coreMode = FeedAccuracyMode.USEGEOMETRY;
            break;
        case USE_GEOMETRY_WITH_ACCURACY:
            coreMode = FeedAccuracyMode.USEGEOMETRYWITHACCURACY;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreFenceGeotriggerFeedAccuracyMode not supported.", "Conversion from FenceGeotriggerFeedAccuracyMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * Only the core-to-public direction for notification type appears in this class; ENTERED and
     * EXITED keep their names.
     */
    public static FenceNotificationType toPublicNotificationType(CoreFenceNotificationType coreType) {
        FenceNotificationType type;
        switch (coreType) {
        case ENTERED:
            type = FenceNotificationType.ENTERED;
            break;
        case EXITED:
            type = FenceNotificationType.EXITED;
            break;
        default:
            ConversionErrors.reportUnsupported(coreType, " to FenceNotificationType not supported.", "Conversion from CoreFenceNotificationType ");
            type = null;
        }
        return type;
    }

    /**
     * Unlike the enum converters, this one accepts null and returns null for it, because the
     * switch reads a method on the object and would otherwise fail before any case is chosen.
     */
    public static FenceParameters toPublicFenceParameters(CoreFenceParameters parameters) {
        FenceParameters fenceParameters;
        if (parameters != null) {
            // The object type reported by the core object picks the public wrapper, and the cast
            // in each case relies on that tag matching the runtime class; a mismatch raises
            // ClassCastException instead of reaching the default branch.
            switch (parameters.getObjectType()) {
            case GRAPHICFENCEPARAMETERS:
                // The public subclass is built from the core object here, so the returned wrapper
                // is typed by the tag, not by the declared parameter type.
                fenceParameters = GraphicFenceParameters.createFromInternal((CoreGraphicFenceParameters) parameters);
                break;
            case GRAPHICSOVERLAYFENCEPARAMETERS:
                fenceParameters = GraphicsOverlayFenceParameters.createFromInternal((CoreGraphicsOverlayFenceParameters) parameters);
                break;
            case FEATUREFENCEPARAMETERS:
                fenceParameters = FeatureFenceParameters.createFromInternal((CoreFeatureFenceParameters) parameters);
                break;
            default:
                // A tag with no case here, such as a fence kind added on the core side only, is
                // reported with the whole parameters object as the offending value.
                ConversionErrors.reportUnsupported(parameters, " to FenceParameters is not supported.", "Conversion from CoreFenceParameters ");
                fenceParameters = null;
            }
        } else {
            fenceParameters = null;
        }
        return fenceParameters;
    }

    /**
     * The core type is GeotriggerRuleType, and ENTEROREXIT becomes ENTER_OR_EXIT.
     */
    public static FenceRuleType toPublicRuleType(GeotriggerRuleType coreType) {
        FenceRuleType type;
        switch (coreType) {
        case ENTER:
            type = FenceRuleType.ENTER;
            break;
        case EXIT:
            type = FenceRuleType.EXIT;
            break;
        case ENTEROREXIT:
            type = FenceRuleType.ENTER_OR_EXIT;
            break;
        default:
            ConversionErrors.reportUnsupported(coreType, " to FenceRuleType not supported.", "Conversion from CoreFenceRuleType ");
            type = null;
        }
        return type;
    }

    /**
     * Inverse of toPublicRuleType.
     */
    public static GeotriggerRuleType toCoreRuleType(FenceRuleType type) {
        GeotriggerRuleType coreType;
        switch (type) {
        case ENTER:
            coreType = GeotriggerRuleType.ENTER;
            break;
        case EXIT:
            coreType = GeotriggerRuleType.EXIT;
            break;
        case ENTER_OR_EXIT:
            coreType = GeotriggerRuleType.ENTEROREXIT;
            break;
        default:
            ConversionErrors.reportUnsupported(type, " to CoreFenceRuleType not supported.", "Conversion from FenceRuleType ");
            coreType = null;
        }
        return coreType;
    }

    /**
     * Core field types are named by storage width and the public ones by Java-style names: INT16
     * becomes SHORT, INT32 becomes INTEGER, FLOAT32 becomes FLOAT and FLOAT64 becomes DOUBLE. The
     * remaining constants keep the same name on both sides.
     */
    public static Field.Type toPublicFieldType(FieldType coreType) {
        Field.Type type;
        switch (coreType) {
        case UNKNOWN:
            type = Field.Type.UNKNOWN;
            break;
        case INT16:
            type = Field.Type.SHORT;
            break;
        case INT32:
            type = Field.Type.INTEGER;
            break;
        case GUID:
            type = Field.Type.GUID;
            break;
        case FLOAT32:
            type = Field.Type.FLOAT;
            break;
        case FLOAT64:
            type = Field.Type.DOUBLE;
            break;
        case DATE:
            type = Field.Type.DATE;
            break;
        case TEXT:
            type = Field.Type.TEXT;
            break;
        case OID:
            type = Field.Type.OID;
            break;
        case GLOBALID:
            type = Field.Type.GLOBALID;
            break;
        case BLOB:
            type = Field.Type.BLOB;
            break;
        case GEOMETRY:
            type = Field.Type.GEOMETRY;
            break;
        case RASTER:
            type = Field.Type.RASTER;
            break;
        case XML:
            type = Field.Type.XML;
            break;
        default:
            ConversionErrors.reportUnsupported(coreType, " to Field.Type not supported.", "Conversion from CoreFieldType ");
            type = null;
        }
        return type;
    }

    /**
     * Inverse of toPublicFieldType; the two switches must list the same pairs so a type survives a
     * round trip, for example SHORT to INT16 and back to SHORT.
     */
    public static FieldType toCoreFieldType(Field.Type type) {
        FieldType coreType;
        switch (type) {
        case UNKNOWN:
            coreType = FieldType.UNKNOWN;
            break;
        case SHORT:
            coreType = FieldType.INT16;
            break;
        case INTEGER:
            coreType = FieldType.INT32;
            break;
        case GUID:
            coreType = FieldType.GUID;
            break;
        case FLOAT:
            coreType = FieldType.FLOAT32;
            break;
        case DOUBLE:
            coreType = FieldType.FLOAT64;
            break;
        case DATE:
            coreType = FieldType.DATE;
            break;
        case TEXT:
            coreType = FieldType.TEXT;
            break;
        case OID:
            coreType = FieldType.OID;
            break;
        case GLOBALID:
            coreType = FieldType.GLOBALID;
            break;
        case BLOB:
            coreType = FieldType.BLOB;
            break;
        case GEOMETRY:
            coreType = FieldType.GEOMETRY;
            break;
        case RASTER:
            coreType = FieldType.RASTER;
            break;
        case XML:
            coreType = FieldType.XML;
            break;
        default:
            ConversionErrors.reportUnsupported(type, " to CoreFieldType not supported.", "Conversion from Field.Type ");
            coreType = null;
        }
        return coreType;
    }

    /**
     * The case order follows neither enum's declaration order, which does not matter because the
     * mapping is by label.
     */
    public static TextSymbol.FontDecoration toPublicFontDecoration(CoreFontDecoration coreDecoration) {
        TextSymbol.FontDecoration decoration;
        switch (coreDecoration) {
        case LINETHROUGH:
            decoration = TextSymbol.FontDecoration.LINE_THROUGH;
            break;
        case NONE:
            decoration = TextSymbol.FontDecoration.NONE;
            break;
        case UNDERLINE:
            decoration = TextSymbol.FontDecoration.UNDERLINE;
            break;
        default:
            ConversionErrors.reportUnsupported(coreDecoration, " to TextSymbol.FontDecoration not supported.", "Conversion from CoreFontDecoration ");
            decoration = null;
        }
        return decoration;
    }

    /**
     * Inverse of toPublicFontDecoration.
     */
    public static CoreFontDecoration toCoreFontDecoration(TextSymbol.FontDecoration decoration) {
        CoreFontDecoration coreDecoration;
        switch (decoration) {
        case LINE_THROUGH:
            coreDecoration = CoreFontDecoration.LINETHROUGH;
            break;
        case NONE:
            coreDecoration = CoreFontDecoration.NONE;
            break;
        case UNDERLINE:
            coreDecoration = CoreFontDecoration.UNDERLINE;
            break;
        default:
            ConversionErrors.reportUnsupported(decoration, " to CoreFontDecoration not supported.", "Conversion from TextSymbol.FontDecoration ");
            coreDecoration = null;
        }
        return coreDecoration;
    }

    /**
     * ITALIC, NORMAL and OBLIQUE keep the same names on both sides.
     */
    public static TextSymbol.FontStyle toPublicFontStyle(CoreFontStyle coreStyle) {
        TextSymbol.FontStyle style;
        switch (coreStyle) {
        case ITALIC:
            style = TextSymbol.FontStyle.ITALIC;
            break;
        case NORMAL:
            style = TextSymbol.FontStyle.NORMAL;
            break;
        case OBLIQUE:
            style = TextSymbol.FontStyle.OBLIQUE;
            break;
        default:
            ConversionErrors.reportUnsupported(coreStyle, " to TextSymbol.FontStyle not supported.", "Conversion from CoreFontStyle ");
            style = null;
        }
        return style;
    }

    /**
     * Inverse of toPublicFontStyle.
     */
    public static CoreFontStyle toCoreFontStyle(TextSymbol.FontStyle style) {
        CoreFontStyle coreStyle;
        switch (style) {
        case ITALIC:
            coreStyle = CoreFontStyle.ITALIC;
            break;
        case NORMAL:
            coreStyle = CoreFontStyle.NORMAL;
            break;
        case OBLIQUE:
            coreStyle = CoreFontStyle.OBLIQUE;
            break;
        default:
            ConversionErrors.reportUnsupported(style, " to CoreFontStyle not supported.", "Conversion from TextSymbol.FontStyle ");
            coreStyle = null;
        }
        return coreStyle;
    }

    /**
     * Only BOLD and NORMAL are mapped; any other core weight goes to the default branch.
     */
    public static TextSymbol.FontWeight toPublicFontWeight(CoreFontWeight coreWeight) {
        TextSymbol.FontWeight weight;
        switch (coreWeight) {
        case BOLD:
            weight = TextSymbol.FontWeight.BOLD;
            break;
        case NORMAL:
            weight = TextSymbol.FontWeight.NORMAL;
            break;
        default:
            ConversionErrors.reportUnsupported(coreWeight, " to TextSymbol.FontWeight not supported.", "Conversion from CoreFontWeight ");
            weight = null;
        }
        return weight;
    }

    /**
     * Inverse of toPublicFontWeight.
     */
    public static CoreFontWeight toCoreFontWeight(TextSymbol.FontWeight weight) {
        CoreFontWeight coreWeight;
        switch (weight) {
        case BOLD:
            coreWeight = CoreFontWeight.BOLD;
            break;
        case NORMAL:
            coreWeight = CoreFontWeight.NORMAL;
            break;
        default:
            ConversionErrors.reportUnsupported(weight, " to CoreFontWeight not supported.", "Conversion from TextSymbol.FontWeight ");
            coreWeight = null;
        }
        return coreWeight;
    }

    /**
     * Only the public-to-core direction for the GARS mode appears in this class; LOWER_LEFT
     * becomes LOWERLEFT, and the error text spells the core type as CoreGARSConversionMode.
     */
    public static CoreGarsConversionMode toCoreGarsConversionMode(CoordinateFormatter.GarsConversionMode mode) {
        CoreGarsConversionMode coreMode;
        switch (mode) {
        case LOWER_LEFT:
            coreMode = CoreGarsConversionMode.LOWERLEFT;
            break;
        case CENTER:
            coreMode = CoreGarsConversionMode.CENTER;
            break;
        default:
            ConversionErrors.reportUnsupported(mode, " to CoreGARSConversionMode not supported.", "Conversion from CoordinateFormatter.GarsConversionMode ");
            coreMode = null;
        }
        return coreMode;
    }

    /**
     * NONE here is a query option value, not an absent one, and it maps like any other case.
     */
    public static GenerateLayerOption.QueryOption toPublicQueryOption(CoreGenerateLayerQueryOption coreOption) {
        GenerateLayerOption.QueryOption option;
        switch (coreOption) {
        case ALL:
            option = GenerateLayerOption.QueryOption.ALL;
            break;
        case NONE:
            option = GenerateLayerOption.QueryOption.NONE;
            break;
        case USEFILTER:
            option = GenerateLayerOption.QueryOption.USE_FILTER;
            break;
        default:
            ConversionErrors.reportUnsupported(coreOption, " to GenerateLayerOption.QueryOption not supported.", "Conversion from CoreGenerateLayerQueryOption ");
            option = null;
        }
        return option;
    }

    /**
     * Inverse of toPublicQueryOption.
     */
    public static CoreGenerateLayerQueryOption toCoreQueryOption(GenerateLayerOption.QueryOption option) {
        CoreGenerateLayerQueryOption coreOption;
        switch (option) {
        case ALL:
            coreOption = CoreGenerateLayerQueryOption.ALL;
            break;
        case NONE:
            coreOption = CoreGenerateLayerQueryOption.NONE;
            break;
        case USE_FILTER:
            coreOption = CoreGenerateLayerQueryOption.USEFILTER;
            break;
        default:
            ConversionErrors.reportUnsupported(option, " to CoreGenerateLayerQueryOption not supported.", "Conversion from GenerateLayerOption.QueryOption ");
            coreOption = null;
        }
        return coreOption;
    }

  /**
   * Converts the core update mode to the public one. In all of the enum switches below, a null
   * argument throws a NullPointerException, because Java switches on an enum reference. An
   * unmatched constant is passed to ConversionErrors.reportUnsupported together with a message
   * split into a suffix and a prefix, and null is returned only if that call returns normally.
   */
  public static GenerateOfflineMapUpdateMode toGenerateOfflineMapUpdateMode(CoreGenerateOfflineMapUpdateMode coreMode) {
    switch (coreMode) {
      case NOUPDATES:
        return GenerateOfflineMapUpdateMode.NO_UPDATES;
      case SYNCWITHFEATURESERVICES:
        return GenerateOfflineMapUpdateMode.SYNC_WITH_FEATURE_SERVICES;
      default:
        // The first string argument is the message tail and the second is its head. This order is
        // used consistently by every call in this class.
        ConversionErrors.reportUnsupported(coreMode, " to GenerateOfflineMapUpdateMode not supported." ,
            "Conversion from CoreGenerateOfflineMapUpdateMode ");
        return null;
    }
  }

  /**
   * The inverse of toGenerateOfflineMapUpdateMode. The two switches must list the same pairs for a
   * value to round-trip.
   */
  public static CoreGenerateOfflineMapUpdateMode toCoreGenerateOfflineMapUpdateMode(GenerateOfflineMapUpdateMode mode) {
    switch (mode) {
      case NO_UPDATES:
        return CoreGenerateOfflineMapUpdateMode.NOUPDATES;
      case SYNC_WITH_FEATURE_SERVICES:
        return CoreGenerateOfflineMapUpdateMode.SYNCWITHFEATURESERVICES;
      default:
        ConversionErrors.reportUnsupported(mode, " to CoreGenerateOfflineMapUpdateMode not supported." ,
            "Conversion from GenerateOfflineMapUpdateMode ");
        return null;
    }
  }

  /**
   * One-way conversion to the core curve type. The public names use underscores where the core
   * names have none, for example GREAT_ELLIPTIC maps to GREATELLIPTIC.
   */
  public static CoreGeodeticCurveType toCoreGeodeticCurveType(GeodeticCurveType geodeticCurveType) {
    switch (geodeticCurveType) {
      case GEODESIC:
        return CoreGeodeticCurveType.GEODESIC;
      case LOXODROME:
        return CoreGeodeticCurveType.LOXODROME;
      case GREAT_ELLIPTIC:
        return CoreGeodeticCurveType.GREATELLIPTIC;
      case NORMAL_SECTION:
        return CoreGeodeticCurveType.NORMALSECTION;
      case SHAPE_PRESERVING:
        return CoreGeodeticCurveType.SHAPEPRESERVING;
      default:
        ConversionErrors.reportUnsupported(geodeticCurveType, " to CoreGeodeticCurveType not supported." ,
            "Conversion from GeodeticCurveType ");
        return null;
    }
  }

  /**
   * Maps the core builder kind to the public one. There is no UNKNOWN case, so any other core
   * constant is reported.
   */
  public static GeometryBuilderType toGeometryBuilderType(CoreGeometryBuilderType coreBuilderType) {
    switch(coreBuilderType) {
      case POINTBUILDER:
        return GeometryBuilderType.POINT_BUILDER;
      case ENVELOPEBUILDER:
        return GeometryBuilderType.ENVELOPE_BUILDER;
      case POLYLINEBUILDER:
        return GeometryBuilderType.POLYLINE_BUILDER;
      case POLYGONBUILDER:
        return GeometryBuilderType.POLYGON_BUILDER;
      case MULTIPOINTBUILDER:
        return GeometryBuilderType.MULTIPOINT_BUILDER;
      default:
        ConversionErrors.reportUnsupported(coreBuilderType, " to GeometryBuilderType not supported." ,
            "Conversion from CoreGeometryBuilderType ");
        return null;
    }
  }

  /**
   * UNKNOWN is mapped explicitly, so it is not treated as an unsupported value.
   */
  public static GeometryDimension toGeometryDimension(CoreGeometryDimension geometryDimension) {
    switch (geometryDimension) {
      case POINT:
        return GeometryDimension.POINT;
      case CURVE:
        return GeometryDimension.CURVE;
      case AREA:
        return GeometryDimension.AREA;
      case VOLUME:
        return GeometryDimension.VOLUME;
      case UNKNOWN:
        return GeometryDimension.UNKNOWN;
      default:
        ConversionErrors.reportUnsupported(geometryDimension, " to GeometryDimension not supported." ,
            "Conversion from CoreGeometryDimension ");
        return null;
    }
  }

  /**
   * Packs the set into one int by OR-ing each option's bit value. For example, RELOCATE_ENDS (1)
   * and DO_NOT_EXTEND_FROM_END_POINT (16) give 17. A null or empty set gives 0, the same value
   * DEFAULT maps to.
   */
  public static int toCoreExtendOptionsFlags(EnumSet<ExtendOptions> options) {
    int flags = 0;
    if (options == null) {
      return flags;
    }
    for (ExtendOptions extendOption: options) {
      // OR rather than addition, so the result stays a plain union of bits. Iteration order of the
      // EnumSet does not affect it.
      flags |= toCoreExtendOptions(extendOption);
    }
    return flags;
  }

  /**
   * Maps one option to its single bit value. The values are distinct powers of two, so several
   * options can be combined without clashing. DEFAULT and null both give 0, so they add no bits to
   * a combined mask.
   */
  public static int toCoreExtendOptions(ExtendOptions extendOptions) {
    if (extendOptions == null) {
      return 0;
    }
    switch (extendOptions) {
      case DEFAULT:
        return 0;
      case RELOCATE_ENDS:
        return 1;
      case KEEP_END_ATTRIBUTES:
        return 2;
      case NO_END_ATTRIBUTES:
        return 4;
      case DO_NOT_EXTEND_FROM_START_POINT:
        return 8;
      case DO_NOT_EXTEND_FROM_END_POINT:
        return 16;
      default:
        ConversionErrors.reportUnsupported(extendOptions, " to CoreGeometryExtendOptions not supported." ,
            "Conversion from ExtendOptions ");
        // Returns 0 rather than null because the result is a primitive int. An unsupported option
        // therefore contributes no bits instead of failing the whole mask.
        return 0;
    }
  }

  /**
   * One-way conversion to the core offset type.
   */
  public static CoreGeometryOffsetType toCoreGeometryOffsetType(GeometryOffsetType geometryOffsetType) {
    switch (geometryOffsetType) {
      case MITERED:
        return CoreGeometryOffsetType.MITERED;
      case BEVELLED:
        return CoreGeometryOffsetType.BEVELLED;
      case ROUNDED:
        return CoreGeometryOffsetType.ROUNDED;
      case SQUARED:
        return CoreGeometryOffsetType.SQUARED;
      default:
        ConversionErrors.reportUnsupported(geometryOffsetType, " to CoreGeometryOffsetType not supported." ,
            "Conversion from GeometryOffsetType ");
        return null;
    }
  }

  /**
   * UNKNOWN passes through as a real value in both directions. It is kept in step with
   * toCoreGeometryType.
   */
  public static GeometryType toGeometryType(CoreGeometryType coreGeometryType) {
    switch (coreGeometryType) {
      case POINT:
        return GeometryType.POINT;
      case ENVELOPE:
        return GeometryType.ENVELOPE;
      case POLYLINE:
        return GeometryType.POLYLINE;
      case POLYGON:
        return GeometryType.POLYGON;
      case MULTIPOINT:
        return GeometryType.MULTIPOINT;
      case UNKNOWN:
        return GeometryType.UNKNOWN;
      default:
        ConversionErrors.reportUnsupported(coreGeometryType, " to GeometryType not supported." ,
            "Conversion from CoreGeometryType ");
        return null;
    }
  }

  /**
   * The inverse of toGeometryType, and it must stay in step with it.
   */
  public static CoreGeometryType toCoreGeometryType(GeometryType geometryType) {
    switch (geometryType) {
      case POINT:
        return CoreGeometryType.POINT;
      case ENVELOPE:
        return CoreGeometryType.ENVELOPE;
      case POLYLINE:
        return CoreGeometryType.POLYLINE;
      case POLYGON:
        return CoreGeometryType.POLYGON;
      case MULTIPOINT:
        return CoreGeometryType.MULTIPOINT;
      case UNKNOWN:
        return CoreGeometryType.UNKNOWN;
      default:
        ConversionErrors.reportUnsupported(geometryType, " to CoreGeometryType not supported." ,
            "Conversion from GeometryType ");
        return null;
    }
  }

  /**
   * Picks the public subclass from the core object's kind, returned by h(). A null input gives
   * null before the switch is reached. Only the fence kind is mapped, and any other kind is
   * reported and yields null.
   */
  public static Geotrigger toGeotrigger(CoreGeotrigger coreGeotrigger) {
    if (coreGeotrigger == null) {
      return null;
    }
    switch (coreGeotrigger.getObjectType()) {
      case FENCEGEOTRIGGER:
        // The cast relies on the kind tag matching the runtime class of the core object. If the
        // two disagreed, a ClassCastException would be thrown here.
        return FenceGeotrigger.createFromInternal((CoreFenceGeotrigger) coreGeotrigger);
      default:
        ConversionErrors.reportUnsupported(coreGeotrigger, " to Geotrigger is not supported.",
            "Conversion from CoreGeotrigger ");
    }
    // Reached only after the default branch has reported an unsupported kind, since the fence case
    // returns directly.
    return null;
  }

  /**
   * Picks the public feed subclass from the kind returned by c(). A null input gives null. Only
   * location feeds are mapped, and any other kind is reported and yields null.
   */
  public static GeotriggerFeed toGeotriggerFeed(CoreGeotriggerFeed geotriggerFeed) {
    if (geotriggerFeed == null) {
      return null;
    }
    switch (geotriggerFeed.getObjectType()) {
      case LOCATIONGEOTRIGGERFEED:
        // The cast depends on the kind tag agreeing with the actual core class.
        return LocationGeotriggerFeed.createFromInternal((CoreLocationGeotriggerFeed) geotriggerFeed);
      default:
        ConversionErrors.reportUnsupported(geotriggerFeed, " to GeotriggerFeed is not supported.",
            "Conversion from CoreGeotriggerFeed ");
    }
    return null;
  }

  /**
   * Status names match apart from underscores. FAILEDTOSTART maps to FAILED_TO_START.
   */
  public static GeotriggerMonitorStatus toGeotriggerMonitorStatus(CoreGeotriggerMonitorStatus coreGeotriggerMonitorStatus) {
    switch (coreGeotriggerMonitorStatus) {
      case STOPPED:
        return GeotriggerMonitorStatus.STOPPED;
      case STARTING:
        return GeotriggerMonitorStatus.STARTING;
      case STARTED:
        return GeotriggerMonitorStatus.STARTED;
      case FAILEDTOSTART:
        return GeotriggerMonitorStatus.FAILED_TO_START;
      default:
        ConversionErrors.reportUnsupported(coreGeotriggerMonitorStatus, " to GeotriggerMonitoringStatus not supported." ,
            "Conversion from CoreGeotriggerMonitorStatus ");
        return null;
    }
  }

  /**
   * Unlike the other converters, this one has no null guard, so a null coreInfo throws a
   * NullPointerException from j(). An unrecognised kind is not reported. It falls back to the
   * generic notification info, so every non-null input yields an object.
   */
  public static GeotriggerNotificationInfo toGeotriggerNotificationInfo(CoreGeotriggerNotificationInfo coreInfo) {
    switch (coreInfo.getObjectType()) {
      case FENCEGEOTRIGGERNOTIFICATIONINFO:
        // Fence notifications get their own subclass so that fence-specific data is kept. The cast
        // requires j() to agree with the runtime class.
        return FenceGeotriggerNotificationInfo.createFromInternal((CoreFenceGeotriggerNotificationInfo) coreInfo);
      default:
        return GeotriggerNotificationInfo.createFromInternal(coreInfo);
    }
  } 

  /**
   * Maps the core execution type to the public nested enum. It mirrors
   * toCoreGeoprocessingExecutionType.
   */
  public static GeoprocessingParameters.ExecutionType toGeoprocessingExecutionType(
      CoreGeoprocessingExecutionType coreExecutionType) {
    switch (coreExecutionType) {
      case ASYNCHRONOUSSUBMIT:
        return GeoprocessingParameters.ExecutionType.ASYNCHRONOUS_SUBMIT;
      case SYNCHRONOUSEXECUTE:
        return GeoprocessingParameters.ExecutionType.SYNCHRONOUS_EXECUTE;
      default:
        ConversionErrors.reportUnsupported(coreExecutionType, " to GeoprocessingParameters.ExecutionType not supported." ,
            "Conversion from CoreGeoprocessingExecutionType ");
        return null;
    }
  }

  public static CoreGeoprocessingExecutionType toCoreGeoprocessingExecutionType(
      GeoprocessingParameters.ExecutionType executionType) {
    switch (executionType) {
      case ASYNCHRONOUS_SUBMIT:
        return CoreGeoprocessingExecutionType.ASYNCHRONOUSSUBMIT;
      case SYNCHRONOUS_EXECUTE:
        return CoreGeoprocessingExecutionType.SYNCHRONOUSEXECUTE;
      default:
        ConversionErrors.reportUnsupported(executionType, " to CoreGeoprocessingExecutionType not supported." ,
            "Conversion from GeoprocessingParameters.ExecutionType ");
        return null;
    }
  }

  /**
   * The singular public Unit maps to the plural core enum. Both directions list the same eleven
   * units and must stay in step.
   */
  public static GeoprocessingLinearUnit.Unit toGeoprocessingLinearUnit(CoreGeoprocessingLinearUnits coreUnit) {
    switch (coreUnit) {
      case CENTIMETER:
        return GeoprocessingLinearUnit.Unit.CENTIMETER;
      case DECIMETER:
        return GeoprocessingLinearUnit.Unit.DECIMETER;
      case KILOMETER:
        return GeoprocessingLinearUnit.Unit.KILOMETER;
      case METER:
        return GeoprocessingLinearUnit.Unit.METER;
      case MILLIMETER:
        return GeoprocessingLinearUnit.Unit.MILLIMETER;
      case POINT:
        return GeoprocessingLinearUnit.Unit.POINT;
      case USNAUTICALMILE:
        return GeoprocessingLinearUnit.Unit.US_NAUTICAL_MILE;
      case USSURVEYFOOT:
        return GeoprocessingLinearUnit.Unit.US_SURVEY_FOOT;
      case USSURVEYINCH:
        return GeoprocessingLinearUnit.Unit.US_SURVEY_INCH;
      case USSURVEYMILE:
        return GeoprocessingLinearUnit.Unit.US_SURVEY_MILE;
      case USSURVEYYARD:
        return GeoprocessingLinearUnit.Unit.US_SURVEY_YARD;
      default:
        ConversionErrors.reportUnsupported(coreUnit, " to GeoprocessingLinearUnit.Unit not supported." ,
            "Conversion from CoreGeoprocessingLinearUnits ");
        return null;
    }
  }

  /**
   * The inverse of toGeoprocessingLinearUnit.
   */
  public static CoreGeoprocessingLinearUnits toCoreGeoprocessingLinearUnit(GeoprocessingLinearUnit.Unit unit) {
    switch (unit) {
      case CENTIMETER:
        return CoreGeoprocessingLinearUnits.CENTIMETER;
      case DECIMETER:
        return CoreGeoprocessingLinearUnits.DECIMETER;
      case KILOMETER:
        return CoreGeoprocessingLinearUnits.KILOMETER;
      case METER:
        return CoreGeoprocessingLinearUnits.METER;
      case MILLIMETER:
        return CoreGeoprocessingLinearUnits.MILLIMETER;
      case POINT:
        return CoreGeoprocessingLinearUnits.POINT;
      case US_NAUTICAL_MILE:
        return CoreGeoprocessingLinearUnits.USNAUTICALMILE;
      case US_SURVEY_FOOT:
        return CoreGeoprocessingLinearUnits.USSURVEYFOOT;
      case US_SURVEY_INCH:
        return CoreGeoprocessingLinearUnits.USSURVEYINCH;
      case US_SURVEY_MILE:
        return CoreGeoprocessingLinearUnits.USSURVEYMILE;
      case US_SURVEY_YARD:
        return CoreGeoprocessingLinearUnits.USSURVEYYARD;
      default:
        ConversionErrors.reportUnsupported(unit, " to CoreGeoprocessingLinearUnits not supported." ,
            "Conversion from GeoprocessingLinearUnit.Unit ");
        return null;
    }
  }

  /**
   * One-way conversion. Only INPUT and OUTPUT are mapped.
   */
  public static GeoprocessingParameterInfo.Direction toGeoprocessingParameterDirection(
      CoreGeoprocessingParameterDirection coreParameterDirection) {
    switch (coreParameterDirection) {
      case INPUT:
        return GeoprocessingParameterInfo.Direction.INPUT;
      case OUTPUT:
        return GeoprocessingParameterInfo.Direction.OUTPUT;
      default:
        ConversionErrors.reportUnsupported(coreParameterDirection, " to GeoprocessingParameterInfo.Direction not supported." ,
            "Conversion from CoreGeoprocessingParameterDirection ");
        return null;
    }
  }

  /**
   * The unknown-parameter type is mapped as an ordinary value rather than being reported. It is
   * kept in step with toCoreGeoprocessingParameterType.
   */
  public static GeoprocessingParameter.Type toGeoprocessingParameterType(
      CoreGeoprocessingParameterType coreParameterType) {
    switch (coreParameterType) {
      case GEOPROCESSINGBOOLEAN:
        return GeoprocessingParameter.Type.GEOPROCESSING_BOOLEAN;
      case GEOPROCESSINGDATAFILE:
        return GeoprocessingParameter.Type.GEOPROCESSING_DATA_FILE;
      case GEOPROCESSINGDATE:
        return GeoprocessingParameter.Type.GEOPROCESSING_DATE;
      case GEOPROCESSINGDOUBLE:
        return GeoprocessingParameter.Type.GEOPROCESSING_DOUBLE;
      case GEOPROCESSINGFEATURES:
        return GeoprocessingParameter.Type.GEOPROCESSING_FEATURES;
      case GEOPROCESSINGLINEARUNIT:
        return GeoprocessingParameter.Type.GEOPROCESSING_LINEAR_UNIT;
      case GEOPROCESSINGLONG:
        return GeoprocessingParameter.Type.GEOPROCESSING_LONG;
      case GEOPROCESSINGMULTIVALUE:
        return GeoprocessingParameter.Type.GEOPROCESSING_MULTI_VALUE;
      case GEOPROCESSINGRASTER:
        return GeoprocessingParameter.Type.GEOPROCESSING_RASTER;
      case GEOPROCESSINGSTRING:
        return GeoprocessingParameter.Type.GEOPROCESSING_STRING;
      case GEOPROCESSINGUNKNOWNPARAMETER:
        return GeoprocessingParameter.Type.GEOPROCESSING_UNKNOWN_PARAMETER;
      default:
        ConversionErrors.reportUnsupported(coreParameterType, " to GeoprocessingParameter.Type not supported." ,
            "Conversion from CoreGeoprocessingParameterType ");
        return null;
    }
  }

  /**
   * The inverse of toGeoprocessingParameterType.
   */
  public static CoreGeoprocessingParameterType toCoreGeoprocessingParameterType(
      GeoprocessingParameter.Type parameterType) {
    switch (parameterType) {
      case GEOPROCESSING_BOOLEAN:
        return CoreGeoprocessingParameterType.GEOPROCESSINGBOOLEAN;
      case GEOPROCESSING_DATA_FILE:
        return CoreGeoprocessingParameterType.GEOPROCESSINGDATAFILE;
      case GEOPROCESSING_DATE:
        return CoreGeoprocessingParameterType.GEOPROCESSINGDATE;
      case GEOPROCESSING_DOUBLE:
        return CoreGeoprocessingParameterType.GEOPROCESSINGDOUBLE;
      case GEOPROCESSING_FEATURES:
        return CoreGeoprocessingParameterType.GEOPROCESSINGFEATURES;
      case GEOPROCESSING_LINEAR_UNIT:
        return CoreGeoprocessingParameterType.GEOPROCESSINGLINEARUNIT;
      case GEOPROCESSING_LONG:
        return CoreGeoprocessingParameterType.GEOPROCESSINGLONG;
      case GEOPROCESSING_MULTI_VALUE:
        return CoreGeoprocessingParameterType.GEOPROCESSINGMULTIVALUE;
      case GEOPROCESSING_RASTER:
        return CoreGeoprocessingParameterType.GEOPROCESSINGRASTER;
      case GEOPROCESSING_STRING:
        return CoreGeoprocessingParameterType.GEOPROCESSINGSTRING;
      case GEOPROCESSING_UNKNOWN_PARAMETER:
        return CoreGeoprocessingParameterType.GEOPROCESSINGUNKNOWNPARAMETER;
      default:
        ConversionErrors.reportUnsupported(parameterType, " to CoreGeoprocessingParameterType not supported." ,
            "Conversion from GeoprocessingParameter.Type ");
        return null;
    }
  }

  /**
   * Mirrors toCoreGraphicsRenderingMode.
   */
  public static GraphicsOverlay.RenderingMode toGraphicsOverlayRenderingMode(
      CoreGraphicsRenderingMode coreRenderingMode) {
    switch (coreRenderingMode) {
      case DYNAMIC:
        return GraphicsOverlay.RenderingMode.DYNAMIC;
      case STATIC:
        return GraphicsOverlay.RenderingMode.STATIC;
      default:
        ConversionErrors.reportUnsupported(coreRenderingMode, " to GraphicsOverlay.RenderingMode not supported." ,
            "Conversion from CoreGraphicsRenderingMode ");
        return null;
    }
  }

  public static CoreGraphicsRenderingMode toCoreGraphicsRenderingMode(
      GraphicsOverlay.RenderingMode renderingMode) {
    switch (renderingMode) {
      case DYNAMIC:
        return CoreGraphicsRenderingMode.DYNAMIC;
      case STATIC:
        return CoreGraphicsRenderingMode.STATIC;
      default:
        ConversionErrors.reportUnsupported(renderingMode, " to CoreGraphicsRenderingMode not supported." ,
            "Conversion from GraphicsOverlay.RenderingMode ");
        return null;
    }
  }

  /**
   * The seven positions are kept in step with toCoreGridLabelPosition. Multi-word names drop their
   * underscore on the core side.
   */
  public static Grid.LabelPosition toGridLabelPosition(CoreGridLabelPosition coreLabelPosition) {
    switch (coreLabelPosition) {
      case GEOGRAPHIC:
        return Grid.LabelPosition.GEOGRAPHIC;
      case BOTTOMLEFT:
        return Grid.LabelPosition.BOTTOM_LEFT;
      case BOTTOMRIGHT:
        return Grid.LabelPosition.BOTTOM_RIGHT;
      case TOPLEFT:
        return Grid.LabelPosition.TOP_LEFT;
      case TOPRIGHT:
        return Grid.LabelPosition.TOP_RIGHT;
      case CENTER:
        return Grid.LabelPosition.CENTER;
      case ALLSIDES:
        return Grid.LabelPosition.ALL_SIDES;
      default:
        ConversionErrors.reportUnsupported(coreLabelPosition, " to Grid.LabelPosition not supported." ,
            "Conversion from CoreGridLabelPosition ");
        return null;
    }
  }

  /**
   * The inverse of toGridLabelPosition.
   */
  public static CoreGridLabelPosition toCoreGridLabelPosition(Grid.LabelPosition labelPosition) {
    switch (labelPosition) {
      case GEOGRAPHIC:
        return CoreGridLabelPosition.GEOGRAPHIC;
      case BOTTOM_LEFT:
        return CoreGridLabelPosition.BOTTOMLEFT;
      case BOTTOM_RIGHT:
        return CoreGridLabelPosition.BOTTOMRIGHT;
      case TOP_LEFT:
        return CoreGridLabelPosition.TOPLEFT;
      case TOP_RIGHT:
        return CoreGridLabelPosition.TOPRIGHT;
      case CENTER:
        return CoreGridLabelPosition.CENTER;
      case ALL_SIDES:
        return CoreGridLabelPosition.ALLSIDES;
      default:
        ConversionErrors.reportUnsupported(labelPosition, " to CoreGridLabelPosition not supported." ,
            "Conversion from Grid.LabelPosition ");
        return null;
    }
  }

  /**
   * Mirrors toCoreGroupVisibilityMode, and both directions have the same three modes.
   */
  public static GroupVisibilityMode toGroupVisibilityMode(CoreGroupVisibilityMode coreGroupVisibilityMode) {
    switch (coreGroupVisibilityMode) {
      case INDEPENDENT:
        return GroupVisibilityMode.INDEPENDENT;
      case INHERITED:
        return GroupVisibilityMode.INHERITED;
      case EXCLUSIVE:
        return GroupVisibilityMode.EXCLUSIVE;
      default:
        ConversionErrors.reportUnsupported(coreGroupVisibilityMode, " to GroupVisibilityMode not supported." ,
            "Conversion from CoreGroupVisibilityMode ");
        return null;
    }
  }

  public static CoreGroupVisibilityMode toCoreGroupVisibilityMode(GroupVisibilityMode groupVisibilityMode) {
    switch (groupVisibilityMode) {
      case INDEPENDENT:
        return CoreGroupVisibilityMode.INDEPENDENT;
      case INHERITED:
        return CoreGroupVisibilityMode.INHERITED;
      case EXCLUSIVE:
        return CoreGroupVisibilityMode.EXCLUSIVE;
      default:
        ConversionErrors.reportUnsupported(groupVisibilityMode, " to CoreGroupVisibilityMode not supported." ,
            "Conversion from GroupVisibilityMode ");
        return null;
    }
  }

  /**
   * Mirrors toCoreHorizontalAlignment.
   */
  public static TextSymbol.HorizontalAlignment toTextSymbolHorizontalAlignment(CoreHorizontalAlignment
      coreHorizontalAlignment) {
    switch (coreHorizontalAlignment) {
      case CENTER:
        return TextSymbol.HorizontalAlignment.CENTER;
      case LEFT:
        return TextSymbol.HorizontalAlignment.LEFT;
      case RIGHT:
        return TextSymbol.HorizontalAlignment.RIGHT;
      default:
        ConversionErrors.reportUnsupported(coreHorizontalAlignment, " to TextSymbol.HorizontalAlignment not supported." ,
            "Conversion from CoreHorizontalAlignment ");
        return null;
    }
  }

  public static CoreHorizontalAlignment toCoreHorizontalAlignment(TextSymbol.HorizontalAlignment horizontalAlignment) {
    switch (horizontalAlignment) {
      case CENTER:
        return CoreHorizontalAlignment.CENTER;
      case LEFT:
        return CoreHorizontalAlignment.LEFT;
      case RIGHT:
        return CoreHorizontalAlignment.RIGHT;
      default:
        ConversionErrors.reportUnsupported(horizontalAlignment, " to CoreHorizontalAlignment not supported." ,
            "Conversion from TextSymbol.HorizontalAlignment ");
        return null;
    }
  }

  /**
   * UNKNOWN severity is mapped as a value, not reported as unsupported.
   */
  public static Job.MessageSeverity toJobMessageSeverity(CoreJobMessageSeverity coreSeverity) {
    switch (coreSeverity) {
      case INFO:
        return Job.MessageSeverity.INFO;
      case WARNING:
        return Job.MessageSeverity.WARNING;
      case ERROR:
        return Job.MessageSeverity.ERROR;
      case UNKNOWN:
        return Job.MessageSeverity.UNKNOWN;
      default:
        ConversionErrors.reportUnsupported(coreSeverity, " to Job.MessageSeverity not supported." ,
            "Conversion from CoreJobMessageSeverity ");
        return null;
    }
  }

  /**
   * Only client and service sources are mapped. Any other source is reported and yields null.
   */
  public static Job.MessageSource toJobMessageSource(CoreJobMessageSource source) {
    switch (source) {
      case CLIENT:
        return Job.MessageSource.CLIENT;
      case SERVICE:
        return Job.MessageSource.SERVICE;
      default:
        ConversionErrors.reportUnsupported(source, " to Job.MessageSource not supported." ,
            "Conversion from CoreJobMessageSource ");
        return null;
    }
  }

  /**
   * Passing null throws NullPointerException, because a switch on an enum reads the value's
   * ordinal before any case is tried. The same holds for every method in this class.
   */
  public static Job.Status toJobStatus(CoreJobStatus status) {
    switch (status) {
      case NOTSTARTED:
        return Job.Status.NOT_STARTED;
      case STARTED:
        return Job.Status.STARTED;
      case PAUSED:
        return Job.Status.PAUSED;
      case SUCCEEDED:
        return Job.Status.SUCCEEDED;
      case FAILED:
        return Job.Status.FAILED;
      case CANCELING:
        return Job.Status.CANCELING;
      // Unlike the other methods, the fallback here sits in a default branch. Any CoreJobStatus
      // constant not listed above, including one added later, reports an error here and never
      // silently maps to a status.
      default:
        // The message is passed as a suffix followed by a prefix, the same order used by every
        // call in this class. Keep that order when adding a conversion so the messages read the
        // same way.
        ConversionErrors.unsupportedConversion(status, " to Job.Status not supported.", "Conversion from CoreJobStatus ");
    }
    // This is reached only if unsupportedConversion returns normally. Callers must then be ready
    // for a null status.
    return null;
  }

  /**
   * INNERJOIN, LEFTOUTERJOIN and UNKNOWN each map to the public constant of the same meaning. Any
   * other core value falls through to the error call below.
   */
  public static TableJoinSublayerSource.JoinType toJoinType(CoreJoinType coreJoinType) {
    switch (coreJoinType) {
      case INNERJOIN:
        return TableJoinSublayerSource.JoinType.INNER_JOIN;
      case LEFTOUTERJOIN:
        return TableJoinSublayerSource.JoinType.LEFT_OUTER_JOIN;
      case UNKNOWN:
        return TableJoinSublayerSource.JoinType.UNKNOWN;
    }
    // Placed after the switch rather than in a default branch. Any enum constant without a case,
    // for example one added to CoreJoinType later, lands here instead of failing to compile.
    ConversionErrors.unsupportedConversion(coreJoinType, " to TableJoinSublayerSource.JoinType not supported.", "Conversion from CoreJoinType ");
    return null;
  }

  /**
   * This is the inverse of toJoinType. Keep the two in step so that a value converted to core and
   * back comes out unchanged.
   */
  public static CoreJoinType toCoreJoinType(TableJoinSublayerSource.JoinType joinType) {
    switch (joinType) {
      case INNER_JOIN:
        return CoreJoinType.INNERJOIN;
      case LEFT_OUTER_JOIN:
        return CoreJoinType.LEFTOUTERJOIN;
      case UNKNOWN:
        return CoreJoinType.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(joinType, " to CoreJoinType not supported.", "Conversion from TableJoinSublayerSource.JoinType ");
    return null;
  }

  /**
   * UNKNOWN maps to UNKNOWN, so an unrecognised mode the core has already labelled UNKNOWN still
   * converts without reaching the error call.
   */
  public static KmlAltitudeMode toKmlAltitudeMode(CoreKmlAltitudeMode altitudeMode) {
    switch (altitudeMode) {
      case CLAMPTOGROUND:
        return KmlAltitudeMode.CLAMP_TO_GROUND;
      case RELATIVETOGROUND:
        return KmlAltitudeMode.RELATIVE_TO_GROUND;
      case ABSOLUTE:
        return KmlAltitudeMode.ABSOLUTE;
      case UNKNOWN:
        return KmlAltitudeMode.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(altitudeMode, " to KmlAltitudeMode not supported.", "Conversion from CoreKMLAltitudeMode ");
    return null;
  }

  /**
   * This is the inverse of toKmlAltitudeMode. Both must list the same four constants for a round
   * trip to keep its value.
   */
  public static CoreKmlAltitudeMode toCoreKmlAltitudeMode(KmlAltitudeMode altitudeMode) {
    switch (altitudeMode) {
      case CLAMP_TO_GROUND:
        return CoreKmlAltitudeMode.CLAMPTOGROUND;
      case RELATIVE_TO_GROUND:
        return CoreKmlAltitudeMode.RELATIVETOGROUND;
      case ABSOLUTE:
        return CoreKmlAltitudeMode.ABSOLUTE;
      case UNKNOWN:
        return CoreKmlAltitudeMode.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(altitudeMode, " to CoreKMLAltitudeMode not supported.", "Conversion from KmlAltitudeMode ");
    return null;
  }

  /**
   * Only NORMAL and RANDOM are mapped. There is no UNKNOWN here, so any other core value goes
   * straight to the error call.
   */
  public static KmlColorMode toKmlColorMode(CoreKmlColorMode colorMode) {
    switch (colorMode) {
      case NORMAL:
        return KmlColorMode.NORMAL;
      case RANDOM:
        return KmlColorMode.RANDOM;
    }
    ConversionErrors.unsupportedConversion(colorMode, " to KmlColorMode not supported.", "Conversion from CoreKMLColorMode ");
    return null;
  }

  /**
   * This is the inverse of toKmlColorMode, with the same two constants.
   */
  public static CoreKmlColorMode toCoreKmlColorMode(KmlColorMode colorMode) {
    switch (colorMode) {
      case NORMAL:
        return CoreKmlColorMode.NORMAL;
      case RANDOM:
        return CoreKmlColorMode.RANDOM;
    }
    ConversionErrors.unsupportedConversion(colorMode, " to CoreKMLColorMode not supported.", "Conversion from KmlColorMode ");
    return null;
  }

  /**
   * This has no inverse in this class. Geometry types are only ever read from the core side here.
   */
  public static KmlGeometry.Type toKmlGeometryType(CoreKmlGeometryType geometryType) {
    switch (geometryType) {
      case POINT:
        return KmlGeometry.Type.POINT;
      case POLYLINE:
        return KmlGeometry.Type.POLYLINE;
      case POLYGON:
        return KmlGeometry.Type.POLYGON;
      case MODEL:
        return KmlGeometry.Type.MODEL;
      case UNKNOWN:
        return KmlGeometry.Type.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(geometryType, " to KmlGeometry.Type not supported.", "Conversion from CoreKMLGeometryType ");
    return null;
  }

  /**
   * The core constants without underscores map to the public names with underscores. For example,
   * EXTRUDEDPOLYLINE becomes EXTRUDED_POLYLINE and MULTIGEOMETRY becomes MULTI_GEOMETRY. NONE and
   * UNKNOWN stay as two separate results.
   */
  public static KmlPlacemark.GraphicType toKmlGraphicType(CoreKmlGraphicType graphicType) {
    switch (graphicType) {
      case NONE:
        return KmlPlacemark.GraphicType.NONE;
      case POINT:
        return KmlPlacemark.GraphicType.POINT;
      case POLYLINE:
        return KmlPlacemark.GraphicType.POLYLINE;
      case POLYGON:
        return KmlPlacemark.GraphicType.POLYGON;
      case EXTRUDEDPOINT:
        return KmlPlacemark.GraphicType.EXTRUDED_POINT;
      case EXTRUDEDPOLYLINE:
        return KmlPlacemark.GraphicType.EXTRUDED_POLYLINE;
      case EXTRUDEDPOLYGON:
        return KmlPlacemark.GraphicType.EXTRUDED_POLYGON;
      case MODEL:
        return KmlPlacemark.GraphicType.MODEL;
      case MULTIGEOMETRY:
        return KmlPlacemark.GraphicType.MULTI_GEOMETRY;
      case UNKNOWN:
        return KmlPlacemark.GraphicType.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(graphicType, " to KmlPlacemark.GraphicType not supported.", "Conversion from CoreKMLGraphicType ");
    return null;
  }

  /**
   * The case order differs from the public enum's order, with CHECKOFFONLY coming last. Matching
   * is by name, so the order has no effect on the result.
   */
  public static KmlContainer.ListItemType toKmlListItemType(CoreKmlListItemType listItemType) {
    switch (listItemType) {
      case CHECK:
        return KmlContainer.ListItemType.CHECK;
      case RADIOFOLDER:
        return KmlContainer.ListItemType.RADIO_FOLDER;
      case CHECKHIDECHILDREN:
        return KmlContainer.ListItemType.CHECK_HIDE_CHILDREN;
      case UNKNOWN:
        return KmlContainer.ListItemType.UNKNOWN;
      case CHECKOFFONLY:
        return KmlContainer.ListItemType.CHECK_OFF_ONLY;
    }
    ConversionErrors.unsupportedConversion(listItemType, " to KmlContainer.ListItemType not supported.", "Conversion from CoreKMLListItemType ");
    return null;
  }

  /**
   * This is the inverse of toKmlListItemType. All five constants, including UNKNOWN, convert in
   * both directions.
   */
  public static CoreKmlListItemType toCoreListItemType(KmlContainer.ListItemType listItemType) {
    switch (listItemType) {
      case CHECK:
        return CoreKmlListItemType.CHECK;
      case RADIO_FOLDER:
        return CoreKmlListItemType.RADIOFOLDER;
      case CHECK_HIDE_CHILDREN:
        return CoreKmlListItemType.CHECKHIDECHILDREN;
      case UNKNOWN:
        return CoreKmlListItemType.UNKNOWN;
      case CHECK_OFF_ONLY:
        return CoreKmlListItemType.CHECKOFFONLY;
    }
    ConversionErrors.unsupportedConversion(listItemType, " to CoreKMLListItemType not supported.", "Conversion from KmlContainer.ListItemType ");
    return null;
  }

  /**
   * There is no UNKNOWN constant here. A core value outside the three refresh modes goes to the
   * error call.
   */
  public static KmlRefreshMode toKmlRefreshMode(CoreKmlRefreshMode refreshMode) {
    switch (refreshMode) {
      case ONCHANGE:
        return KmlRefreshMode.ON_CHANGE;
      case ONINTERVAL:
        return KmlRefreshMode.ON_INTERVAL;
      case ONEXPIRE:
        return KmlRefreshMode.ON_EXPIRE;
    }
    ConversionErrors.unsupportedConversion(refreshMode, " to KmlRefreshMode not supported.", "Conversion from CoreKMLRefreshMode ");
    return null;
  }

  /**
   * This is the inverse of toKmlRefreshMode.
   */
  public static CoreKmlRefreshMode toCoreRefreshMode(KmlRefreshMode refreshMode) {
    switch (refreshMode) {
      case ON_CHANGE:
        return CoreKmlRefreshMode.ONCHANGE;
      case ON_INTERVAL:
        return CoreKmlRefreshMode.ONINTERVAL;
      case ON_EXPIRE:
        return CoreKmlRefreshMode.ONEXPIRE;
    }
    ConversionErrors.unsupportedConversion(refreshMode, " to CoreKMLRefreshMode not supported.", "Conversion from KmlRefreshMode ");
    return null;
  }

  /**
   * This is a one-way mapping. NONE and FAILED are distinct results, so a refresh that never ran
   * is not reported as failed.
   */
  public static KmlNode.RefreshStatus toKmlRefreshStatus(CoreKmlRefreshStatus refreshStatus) {
    switch (refreshStatus) {
      case NONE:
        return KmlNode.RefreshStatus.NONE;
      case INPROGRESS:
        return KmlNode.RefreshStatus.IN_PROGRESS;
      case COMPLETED:
        return KmlNode.RefreshStatus.COMPLETED;
      case FAILED:
        return KmlNode.RefreshStatus.FAILED;
    }
    ConversionErrors.unsupportedConversion(refreshStatus, " to KmlNode.RefreshStatus not supported.", "Conversion from CoreKMLRefreshStatus ");
    return null;
  }

  /**
   * This is a one-way mapping of the six tour states. None of them maps to UNKNOWN, so any other
   * core value goes to the error call.
   */
  public static KmlTourStatus toKmlTourStatus(CoreKmlTourStatus tourStatus) {
    switch (tourStatus) {
      case NOTINITIALIZED:
        return KmlTourStatus.NOT_INITIALIZED;
      case INITIALIZING:
        return KmlTourStatus.INITIALIZING;
      case INITIALIZED:
        return KmlTourStatus.INITIALIZED;
      case PLAYING:
        return KmlTourStatus.PLAYING;
      case PAUSED:
        return KmlTourStatus.PAUSED;
      case COMPLETED:
        return KmlTourStatus.COMPLETED;
    }
    ConversionErrors.unsupportedConversion(tourStatus, " to KmlTourStatus not supported.", "Conversion from CoreKMLTourStatus ");
    return null;
  }

  /**
   * For example, INSETPIXELS maps to INSET_PIXELS, and FRACTION and PIXELS keep their names.
   */
  public static KmlUnitsType toKmlUnitsType(CoreKmlUnitsType unitsType) {
    switch (unitsType) {
      case FRACTION:
        return KmlUnitsType.FRACTION;
      case PIXELS:
        return KmlUnitsType.PIXELS;
      case INSETPIXELS:
        return KmlUnitsType.INSET_PIXELS;
    }
    ConversionErrors.unsupportedConversion(unitsType, " to KmlUnitsType not supported.", "Conversion from CoreKMLUnitsType ");
    return null;
  }

  /**
   * This is the inverse of toKmlUnitsType.
   */
  public static CoreKmlUnitsType toCoreUnitsType(KmlUnitsType unitsType) {
    switch (unitsType) {
      case FRACTION:
        return CoreKmlUnitsType.FRACTION;
      case PIXELS:
        return CoreKmlUnitsType.PIXELS;
      case INSET_PIXELS:
        return CoreKmlUnitsType.INSETPIXELS;
    }
    ConversionErrors.unsupportedConversion(unitsType, " to CoreKMLUnitsType not supported.", "Conversion from KmlUnitsType ");
    return null;
  }

  /**
   * Compound core names gain an underscore after ON. For example, ONREGION becomes ON_REGION,
   * while NEVER is unchanged.
   */
  public static KmlViewRefreshMode toKmlViewRefreshMode(CoreKmlViewRefreshMode viewRefreshMode) {
    switch (viewRefreshMode) {
      case NEVER:
        return KmlViewRefreshMode.NEVER;
      case ONSTOP:
        return KmlViewRefreshMode.ON_STOP;
      case ONREQUEST:
        return KmlViewRefreshMode.ON_REQUEST;
      case ONREGION:
        return KmlViewRefreshMode.ON_REGION;
    }
    ConversionErrors.unsupportedConversion(viewRefreshMode, " to KmlViewRefreshMode not supported.", "Conversion from CoreKMLViewRefreshMode ");
    return null;
  }

  /**
   * This is the inverse of toKmlViewRefreshMode.
   */
  public static CoreKmlViewRefreshMode toCoreViewRefreshMode(KmlViewRefreshMode viewRefreshMode) {
    switch (viewRefreshMode) {
      case NEVER:
        return CoreKmlViewRefreshMode.NEVER;
      case ON_STOP:
        return CoreKmlViewRefreshMode.ONSTOP;
      case ON_REQUEST:
        return CoreKmlViewRefreshMode.ONREQUEST;
      case ON_REGION:
        return CoreKmlViewRefreshMode.ONREGION;
    }
    ConversionErrors.unsupportedConversion(viewRefreshMode, " to CoreKMLViewRefreshMode not supported.", "Conversion from KmlViewRefreshMode ");
    return null;
  }

  /**
   * This is a one-way mapping. LOOKAT becomes LOOK_AT, and UNKNOWN is passed through rather than
   * treated as an error.
   */
  public static KmlViewpoint.Type toKmlViewpointType(CoreKmlViewpointType viewpointType) {
    switch (viewpointType) {
      case CAMERA:
        return KmlViewpoint.Type.CAMERA;
      case LOOKAT:
        return KmlViewpoint.Type.LOOK_AT;
      case UNKNOWN:
        return KmlViewpoint.Type.UNKNOWN;
    }
    ConversionErrors.unsupportedConversion(viewpointType, " to KmlViewpoint.Type not supported.", "Conversion from CoreKMLViewpointType ");
    return null;
  }

  //  END KML

  public static LabelAngleRotationType toLabelAngleRotationType(CoreLabelAngleRotationType angleRotationType) {
    switch (angleRotationType) {
      case AUTOMATIC:
        return LabelAngleRotationType.AUTOMATIC;
      case ARITHMETIC:
        return LabelAngleRotationType.ARITHMETIC;
      case GEOGRAPHIC:
        return LabelAngleRotationType.GEOGRAPHIC;
    }
    ConversionErrors.unsupportedConversion(angleRotationType, " to LabelAngleRotationType not supported.", "Conversion from CoreLabelAngleRotationType ");
    return null;
  }

  /**
   * This is the inverse of toLabelAngleRotationType, with the same three constants.
   */
  public static CoreLabelAngleRotationType toCoreLabelAngleRotationType(LabelAngleRotationType angleRotationType) {
    switch (angleRotationType) {
      case AUTOMATIC:
        return CoreLabelAngleRotationType.AUTOMATIC;
      case ARITHMETIC:
        return CoreLabelAngleRotationType.ARITHMETIC;
      case GEOGRAPHIC:
        return CoreLabelAngleRotationType.GEOGRAPHIC;
    }
    ConversionErrors.unsupportedConversion(angleRotationType, " to CoreLabelAngleRotationType not supported.", "Conversion from LabelAngleRotationType ");
    return null;
  }

  /**
   * The four weights map by identical names in both directions.
   */
  public static LabelBarrierWeight toLabelBarrierWeight(CoreLabelBarrierWeight coreLabelBarrierWeight) {
    switch (coreLabelBarrierWeight) {
      case NONE:
        return LabelBarrierWeight.NONE;
      case LOW:
        return LabelBarrierWeight.LOW;
      case MEDIUM:
        return LabelBarrierWeight.MEDIUM;
      case HIGH:
        return LabelBarrierWeight.HIGH;
    }
    ConversionErrors.unsupportedConversion(coreLabelBarrierWeight, " to LabelBarrierWeight not supported.", "Conversion from CoreLabelBarrierWeight ");
    return null;
  }

  /**
   * This is the inverse of toLabelBarrierWeight.
   */
  public static CoreLabelBarrierWeight toCoreLabelBarrierWeight(LabelBarrierWeight labelBarrierWeight) {
    switch (labelBarrierWeight) {
      case NONE:
        return CoreLabelBarrierWeight.NONE;
      case LOW:
        return CoreLabelBarrierWeight.LOW;
      case MEDIUM:
        return CoreLabelBarrierWeight.MEDIUM;
      case HIGH:
        return CoreLabelBarrierWeight.HIGH;
    }
    ConversionErrors.unsupportedConversion(labelBarrierWeight, " to CoreLabelBarrierWeight not supported.", "Conversion from LabelBarrierWeight ");
    return null;
  }

  /**
   * DYNAMICNEVERREMOVE becomes DYNAMIC_NEVER_REMOVE. The other four constants keep their names.
   */
  public static LabelDeconflictionStrategy toLabelDeconflictionStrategy(CoreLabelDeconflictionStrategy
                                                                                    coreDeconflictionStrategy) {
    switch (coreDeconflictionStrategy) {
      case AUTOMATIC:
        return LabelDeconflictionStrategy.AUTOMATIC;
      case DYNAMIC:
        return LabelDeconflictionStrategy.DYNAMIC;
      case NONE:
        return LabelDeconflictionStrategy.NONE;
      case STATIC:
        return LabelDeconflictionStrategy.STATIC;
      case DYNAMICNEVERREMOVE:
        return LabelDeconflictionStrategy.DYNAMIC_NEVER_REMOVE;
    }
    ConversionErrors.unsupportedConversion(coreDeconflictionStrategy, " to LabelDeconflictionStrategy not supported.", "Conversion from CoreLabelDeconflictionStrategy ");
    return null;
  }

  /**
   * This is the inverse of toLabelDeconflictionStrategy.
   */
  public static CoreLabelDeconflictionStrategy toCoreLabelDeconflictionStrategy(LabelDeconflictionStrategy deconflictionStrategy) {
    switch (deconflictionStrategy) {
      case AUTOMATIC:
        return CoreLabelDeconflictionStrategy.AUTOMATIC;
      case DYNAMIC:
        return CoreLabelDeconflictionStrategy.DYNAMIC;
      case NONE:
        return CoreLabelDeconflictionStrategy.NONE;
      case STATIC:
        return CoreLabelDeconflictionStrategy.STATIC;
      case DYNAMIC_NEVER_REMOVE:
        return CoreLabelDeconflictionStrategy.DYNAMICNEVERREMOVE;
    }
    ConversionErrors.unsupportedConversion(deconflictionStrategy, " to CoreLabelDeconflictionStrategy not supported.", "Conversion from LabelDeconflictionStrategy ");
    return null;
  }

  /**
   * For example, MINIMIZELABELS becomes MINIMIZE_LABELS and UNAMBIGUOUSLABELS becomes
   * UNAMBIGUOUS_LABELS.
   */
  public static LabelLineConnection toLabelLineConnection(CoreLabelLineConnection coreLabelLineConnection) {
    switch (coreLabelLineConnection) {
      case AUTOMATIC:
        return LabelLineConnection.AUTOMATIC;
      case MINIMIZELABELS:
        return LabelLineConnection.MINIMIZE_LABELS;
      case NONE:
        return LabelLineConnection.NONE;
      case UNAMBIGUOUSLABELS:
        return LabelLineConnection.UNAMBIGUOUS_LABELS;
    }
    ConversionErrors.unsupportedConversion(coreLabelLineConnection, " to LabelLineConnection not supported.", "Conversion from CoreLabelLineConnection ");
    return null;
  }

  /**
   * This is the inverse of toLabelLineConnection.
   */
  public static CoreLabelLineConnection toCoreLabelLineConnection(LabelLineConnection labelLineConnection) {
    switch (labelLineConnection) {
      case AUTOMATIC:
        return CoreLabelLineConnection.AUTOMATIC;
      case MINIMIZE_LABELS:
        return CoreLabelLineConnection.MINIMIZELABELS;
      case NONE:
        return CoreLabelLineConnection.NONE;
      case UNAMBIGUOUS_LABELS:
        return CoreLabelLineConnection.UNAMBIGUOUSLABELS;
    }
    ConversionErrors.unsupportedConversion(labelLineConnection, " to CoreLabelLineConnection not supported.", "Conversion from LabelLineConnection ");
    return null;
  }

  /**
   * Every constant except AUTOMATIC starts with LABEL. For example, LABELPERSEGMENT becomes
   * LABEL_PER_SEGMENT.
   */
  public static LabelMultipartStrategy toLabelMultipartStrategy(CoreLabelMultipartStrategy
                                                                            coreMultipartStrategy) {
    switch (coreMultipartStrategy) {
      case AUTOMATIC:
        return LabelMultipartStrategy.AUTOMATIC;
      case LABELLARGEST:
        return LabelMultipartStrategy.LABEL_LARGEST;
      case LABELPERFEATURE:
        return LabelMultipartStrategy.LABEL_PER_FEATURE;
      case LABELPERPART:
        return LabelMultipartStrategy.LABEL_PER_PART;
      case LABELPERSEGMENT:
        return LabelMultipartStrategy.LABEL_PER_SEGMENT;
    }
    ConversionErrors.unsupportedConversion(coreMultipartStrategy, " to LabelMultipartStrategy not supported.", "Conversion from CoreLabelMultipartStrategy ");
    return null;
  }

  /**
   * This is the inverse of toLabelMultipartStrategy.
   */
  public static CoreLabelMultipartStrategy toCoreLabelMultipartStrategy(LabelMultipartStrategy
                                                                                  multipartStrategy) {
    switch (multipartStrategy) {
      case AUTOMATIC:
        return CoreLabelMultipartStrategy.AUTOMATIC;
      case LABEL_LARGEST:
        return CoreLabelMultipartStrategy.LABELLARGEST;
      case LABEL_PER_FEATURE:
        return CoreLabelMultipartStrategy.LABELPERFEATURE;
      case LABEL_PER_PART:
        return CoreLabelMultipartStrategy.LABELPERPART;
      case LABEL_PER_SEGMENT:
        return CoreLabelMultipartStrategy.LABELPERSEGMENT;
    }
    ConversionErrors.unsupportedConversion(multipartStrategy, " to CoreLabelMultipartStrategy not supported.", "Conversion from LabelMultipartStrategy ");
    return null;
  }

  /**
   * The four overlap strategies map by identical names.
   */
  public static LabelOverlapStrategy toLabelOverlapStrategy(CoreLabelOverlapStrategy coreOverlapStrategy) {
    switch (coreOverlapStrategy) {
      case AUTOMATIC:
        return LabelOverlapStrategy.AUTOMATIC;
      case ALLOW:
        return LabelOverlapStrategy.ALLOW;
      case AVOID:
        return LabelOverlapStrategy.AVOID;
      case EXCLUDE:
        return LabelOverlapStrategy.EXCLUDE;
    }
    ConversionErrors.unsupportedConversion(coreOverlapStrategy, " to LabelOverlapStrategy not supported.", "Conversion from CoreLabelOverlapStrategy ");
    return null;
  }

  /**
   * This is the inverse of toLabelOverlapStrategy.
   */
  public static CoreLabelOverlapStrategy toCoreLabelOverlapStrategy(LabelOverlapStrategy overlapStrategy) {
    switch (overlapStrategy) {
      case AUTOMATIC:
        return CoreLabelOverlapStrategy.AUTOMATIC;
      case ALLOW:
        return CoreLabelOverlapStrategy.ALLOW;
      case AVOID:
        return CoreLabelOverlapStrategy.AVOID;
      case EXCLUDE:
        return CoreLabelOverlapStrategy.EXCLUDE;
    }
    ConversionErrors.unsupportedConversion(overlapStrategy, " to CoreLabelOverlapStrategy not supported.", "Conversion from LabelOverlapStrategy ");
    return null;
  }

  /**
   * Only three constants exist here. NONE and ALLOW are distinct results.
   */
  public static LabelOverrunStrategy toLabelOverrunStrategy(CoreLabelOverrunStrategy coreOverrunStrategy) {
    switch (coreOverrunStrategy) {
      case AUTOMATIC:
        return LabelOverrunStrategy.AUTOMATIC;
      case NONE:
        return LabelOverrunStrategy.NONE;
      case ALLOW:
        return LabelOverrunStrategy.ALLOW;
    }
    ConversionErrors.unsupportedConversion(coreOverrunStrategy, " to LabelOverrunStrategy not supported.", "Conversion from CoreLabelOverrunStrategy ");
    return null;
  }

  /**
   * This is the inverse of toLabelOverrunStrategy.
   */
  public static CoreLabelOverrunStrategy toCoreLabelOverrunStrategy(LabelOverrunStrategy overrunStrategy) {
    switch (overrunStrategy) {
      case AUTOMATIC:
        return CoreLabelOverrunStrategy.AUTOMATIC;
      case NONE:
        return CoreLabelOverrunStrategy.NONE;
      case ALLOW:
        return CoreLabelOverrunStrategy.ALLOW;
    }
    ConversionErrors.unsupportedConversion(overrunStrategy, " to CoreLabelOverrunStrategy not supported.", "Conversion from LabelOverrunStrategy ");
    return null;
  }

  /**
   * For example, FEATURETYPE becomes FEATURE_TYPE and LABELCLASS becomes LABEL_CLASS. ALL and NONE
   * are distinct results.
   */
  public static LabelRemoveDuplicatesStrategy toLabelRemoveDuplicatesStrategy(CoreLabelRemoveDuplicatesStrategy
                                                                                          coreRemoveDuplicatesStrategy) {
    switch (coreRemoveDuplicatesStrategy) {
      case AUTOMATIC:
        return LabelRemoveDuplicatesStrategy.AUTOMATIC;
      case ALL:
        return LabelRemoveDuplicatesStrategy.ALL;
      case FEATURETYPE:
        return LabelRemoveDuplicatesStrategy.FEATURE_TYPE;
      case LABELCLASS:
        return LabelRemoveDuplicatesStrategy.LABEL_CLASS;
      case NONE:
        return LabelRemoveDuplicatesStrategy.NONE;
    }
    ConversionErrors.unsupportedConversion(coreRemoveDuplicatesStrategy, " to LabelRemoveDuplicatesStrategy not supported.", "Conversion from CoreLabelRemoveDuplicatesStrategy ");
    return null;
  }

  /**
   * This is the inverse of toLabelRemoveDuplicatesStrategy. A value converted to core and back
   * keeps its constant.
   */
  public static CoreLabelRemoveDuplicatesStrategy toCoreLabelRemoveDuplicatesStrategy(LabelRemoveDuplicatesStrategy
                                                                                              removeDuplicatesStrategy) {
    switch (removeDuplicatesStrategy) {
      case AUTOMATIC:
        return CoreLabelRemoveDuplicatesStrategy.AUTOMATIC;
      case ALL:
        return CoreLabelRemoveDuplicatesStrategy.ALL;
      case FEATURE_TYPE:
        return CoreLabelRemoveDuplicatesStrategy.FEATURETYPE;
      case LABEL_CLASS:
        return CoreLabelRemoveDuplicatesStrategy.LABELCLASS;
      case NONE:
        return CoreLabelRemoveDuplicatesStrategy.NONE;
    }
    ConversionErrors.unsupportedConversion(removeDuplicatesStrategy, " to CoreLabelRemoveDuplicatesStrategy not supported.", "Conversion from LabelRemoveDuplicatesStrategy ");
    return null;
  }

  /**
   * Switching on a null argument throws NullPointerException before any case or the default branch
   * runs, so callers must not pass null to any method in this class. Each NEW_/OLD_ 180 constant
   * maps to the Core constant whose name has the same parts with the underscores removed.
   */
  public static CoreMgrsConversionMode toCoreMgrsConversionMode(CoordinateFormatter.MgrsConversionMode mode){
    switch(mode){
      case AUTOMATIC: return CoreMgrsConversionMode.AUTOMATIC;
      case NEW_180_IN_ZONE_01: return CoreMgrsConversionMode.NEW180INZONE01;
      case NEW_180_IN_ZONE_60: return CoreMgrsConversionMode.NEW180INZONE60;
      case OLD_180_IN_ZONE_01: return CoreMgrsConversionMode.OLD180INZONE01;
      case OLD_180_IN_ZONE_60: return CoreMgrsConversionMode.OLD180INZONE60;
      // reportUnsupported takes the value, then the message ending, then the message start, so the
      // ending comes before the start in every call. Keep that order when adding a conversion so
      // the parts join up in the right sequence.
      default:ConversionErrors.reportUnsupported(mode," to CoreMGRSConversionMode not supported.", "Conversion from CoordinateFormatter.MgrsConversionMode ");
    }
    // This line runs only when reportUnsupported returns normally. Callers then get null, so a
    // Core value with no mapping shows up as a null result rather than as a Java constant.
    return null;
  }


  /**
   * The Core names have no separators, such as KILOMETERSMETERS, while the public names use
   * underscores, such as KILOMETERS_METERS. Because of that, the cases cannot be replaced by a
   * name lookup without a translation step.
   */
  public static MgrsGrid.LabelUnit toMgrsGridLabelUnit(CoreMgrsGridLabelUnit unit){
    switch(unit){
      case KILOMETERSMETERS: return MgrsGrid.LabelUnit.KILOMETERS_METERS;
      case METERS: return MgrsGrid.LabelUnit.METERS;
      default:ConversionErrors.reportUnsupported(unit," to MgrsGrid.LabelUnit not supported.", "Conversion from CoreMGRSGridLabelUnit ");
    }
    return null;
  }


  /**
   * This is the inverse of toMgrsGridLabelUnit. The two methods must list the same pairs, or a
   * value will not survive a round trip.
   */
  public static CoreMgrsGridLabelUnit toCoreMgrsGridLabelUnit(MgrsGrid.LabelUnit unit){
    switch(unit){
      case KILOMETERS_METERS: return CoreMgrsGridLabelUnit.KILOMETERSMETERS;
      case METERS: return CoreMgrsGridLabelUnit.METERS;
      default:ConversionErrors.reportUnsupported(unit," to CoreMGRSGridLabelUnit not supported.", "Conversion from MgrsGrid.LabelUnit ");
    }
    return null;
  }


  /**
   * UNKNOWN and DEFAULT are real constants on both sides and map to each other here. Only
   * constants that are not listed reach the default branch.
   */
  public static ArcGISMapImageLayer.ImageFormat toImageFormat(CoreMapServiceImageFormat coreFormat){
    switch(coreFormat){
      case DEFAULT: return ArcGISMapImageLayer.ImageFormat.DEFAULT;
      case PNG: return ArcGISMapImageLayer.ImageFormat.PNG;
      case PNG8: return ArcGISMapImageLayer.ImageFormat.PNG8;
      case PNG24: return ArcGISMapImageLayer.ImageFormat.PNG24;
      case PNG32: return ArcGISMapImageLayer.ImageFormat.PNG32;
      case JPG: return ArcGISMapImageLayer.ImageFormat.JPG;
      case JPGPNG: return ArcGISMapImageLayer.ImageFormat.JPG_PNG;
      case BMP: return ArcGISMapImageLayer.ImageFormat.BMP;
      case GIF: return ArcGISMapImageLayer.ImageFormat.GIF;
      case TIFF: return ArcGISMapImageLayer.ImageFormat.TIFF;
      case UNKNOWN: return ArcGISMapImageLayer.ImageFormat.UNKNOWN;
      default:ConversionErrors.reportUnsupported(coreFormat," to ArcGISMapImageLayer.ImageFormat not supported.", "Conversion from CoreMapServiceImageFormat ");
    }
    return null;
  }


  /**
   * This is the inverse of toImageFormat, and the one name that differs is JPG_PNG, which maps to
   * JPGPNG.
   */
  public static CoreMapServiceImageFormat toCoreMapServiceImageFormat(ArcGISMapImageLayer.ImageFormat format){
    switch(format){
      case DEFAULT: return CoreMapServiceImageFormat.DEFAULT;
      case PNG: return CoreMapServiceImageFormat.PNG;
      case PNG8: return CoreMapServiceImageFormat.PNG8;
      case PNG24: return CoreMapServiceImageFormat.PNG24;
      case PNG32: return CoreMapServiceImageFormat.PNG32;
      case JPG: return CoreMapServiceImageFormat.JPG;
      case JPG_PNG: return CoreMapServiceImageFormat.JPGPNG;
      case BMP: return CoreMapServiceImageFormat.BMP;
      case GIF: return CoreMapServiceImageFormat.GIF;
      case TIFF: return CoreMapServiceImageFormat.TIFF;
      case UNKNOWN: return CoreMapServiceImageFormat.UNKNOWN;
      default:ConversionErrors.reportUnsupported(format," to CoreMapServiceImageFormat not supported.", "Conversion from ArcGISMapImageLayer.ImageFormat ");
    }
    return null;
  }


  /**
   * The only name that differs here is LOCKRASTER, which maps to LOCK_RASTER. All other constants
   * keep the same spelling.
   */
  public static MosaicMethod toMosaicMethod(CoreMosaicMethod coreMethod){
    switch(coreMethod){
      case NONE: return MosaicMethod.NONE;
      case CENTER: return MosaicMethod.CENTER;
      case NORTHWEST: return MosaicMethod.NORTHWEST;
      case NADIR: return MosaicMethod.NADIR;
      case VIEWPOINT: return MosaicMethod.VIEWPOINT;
      case ATTRIBUTE: return MosaicMethod.ATTRIBUTE;
      case LOCKRASTER: return MosaicMethod.LOCK_RASTER;
      case SEAMLINE: return MosaicMethod.SEAMLINE;
      default:ConversionErrors.reportUnsupported(coreMethod," to MosaicMethod not supported.", "Conversion from CoreMosaicMethod ");
    }
    return null;
  }


  /**
   * This is the inverse of toMosaicMethod, and both methods must list the same eight pairs.
   */
  public static CoreMosaicMethod toCoreMosaicMethod(MosaicMethod method){
    switch(method){
      case NONE: return CoreMosaicMethod.NONE;
      case CENTER: return CoreMosaicMethod.CENTER;
      case NORTHWEST: return CoreMosaicMethod.NORTHWEST;
      case NADIR: return CoreMosaicMethod.NADIR;
      case VIEWPOINT: return CoreMosaicMethod.VIEWPOINT;
      case ATTRIBUTE: return CoreMosaicMethod.ATTRIBUTE;
      case LOCK_RASTER: return CoreMosaicMethod.LOCKRASTER;
      case SEAMLINE: return CoreMosaicMethod.SEAMLINE;
      default:ConversionErrors.reportUnsupported(method," to CoreMosaicMethod not supported.", "Conversion from MosaicMethod ");
    }
    return null;
  }


  /**
   * All the names match one to one, so each case returns the public constant with the same
   * spelling.
   */
  public static MosaicOperation toMosaicOperation(CoreMosaicOperation coreOperation){
    switch(coreOperation){
      case FIRST: return MosaicOperation.FIRST;
      case LAST: return MosaicOperation.LAST;
      case MIN: return MosaicOperation.MIN;
      case MAX: return MosaicOperation.MAX;
      case MEAN: return MosaicOperation.MEAN;
      case BLEND: return MosaicOperation.BLEND;
      case SUM: return MosaicOperation.SUM;
      default:ConversionErrors.reportUnsupported(coreOperation," to MosaicOperation not supported.", "Conversion from CoreMosaicOperation ");
    }
    return null;
  }


  /**
   * This is the inverse of toMosaicOperation.
   */
  public static CoreMosaicOperation toCoreMosaicOperation(MosaicOperation operation){
    switch(operation){
      case FIRST: return CoreMosaicOperation.FIRST;
      case LAST: return CoreMosaicOperation.LAST;
      case MIN: return CoreMosaicOperation.MIN;
      case MAX: return CoreMosaicOperation.MAX;
      case MEAN: return CoreMosaicOperation.MEAN;
      case BLEND: return CoreMosaicOperation.BLEND;
      case SUM: return CoreMosaicOperation.SUM;
      default:ConversionErrors.reportUnsupported(operation," to CoreMosaicOperation not supported.", "Conversion from MosaicOperation ");
    }
    return null;
  }


  /**
   * This conversion runs only from Core to the public type. Nothing in this class converts an
   * NmeaAccuracyType back.
   */
  public static NmeaAccuracyType toNmeaAccuracyType(CoreNmeaAccuracyType coreType){
    switch(coreType){
      case GST: return NmeaAccuracyType.GST;
      case GSA: return NmeaAccuracyType.GSA;
      case GGA: return NmeaAccuracyType.GGA;
      default:ConversionErrors.reportUnsupported(coreType," to NmeaAccuracyType not supported.", "Conversion from CoreNMEAAccuracyType ");
    }
    return null;
  }


  /**
   * This conversion also runs only from Core to the public type. INVALID is an ordinary mapped
   * value here, not an error, so it never reaches the default branch.
   */
  public static NmeaFixType toNmeaFixType(CoreNmeaFixType coreFix){
    switch(coreFix){
      case INVALID: return NmeaFixType.INVALID;
      case STANDARD: return NmeaFixType.STANDARD;
      case DGPS: return NmeaFixType.DGPS;
      case PPS: return NmeaFixType.PPS;
      case RTK: return NmeaFixType.RTK;
      case FRTK: return NmeaFixType.FRTK;
      case ESTIMATED: return NmeaFixType.ESTIMATED;
      case MANUAL: return NmeaFixType.MANUAL;
      case SIMULATION: return NmeaFixType.SIMULATION;
      default:ConversionErrors.reportUnsupported(coreFix," to NmeaFixType not supported.", "Conversion from CoreNMEAFixType ");
    }
    return null;
  }


  /**
   * This conversion also runs only from Core to the public type. UNKNOWN is mapped directly rather
   * than being treated as unsupported.
   */
  public static NmeaGnssSystem toNmeaGnssSystem(CoreNmeaGnssSystem coreSystem){
    switch(coreSystem){
      case UNKNOWN: return NmeaGnssSystem.UNKNOWN;
      case GPS: return NmeaGnssSystem.GPS;
      case GLONASS: return NmeaGnssSystem.GLONASS;
      case GALILEO: return NmeaGnssSystem.GALILEO;
      case BDS: return NmeaGnssSystem.BDS;
      case QZSS: return NmeaGnssSystem.QZSS;
      case NAVIC: return NmeaGnssSystem.NAVIC;
      default:ConversionErrors.reportUnsupported(coreSystem," to NmeaGnssSystem not supported.", "Conversion from CoreNMEAGNSSSystem ");
    }
    return null;
  }


  /**
   * The only name that differs is STAYABOVE, which maps to STAY_ABOVE.
   */
  public static NavigationConstraint toNavigationConstraint(CoreNavigationConstraint coreConstraint){
    switch(coreConstraint){
      case NONE: return NavigationConstraint.NONE;
      case STAYABOVE: return NavigationConstraint.STAY_ABOVE;
      default:ConversionErrors.reportUnsupported(coreConstraint," to NavigationConstraint not supported.", "Conversion from CoreNavigationConstraint ");
    }
    return null;
  }


  /**
   * This is the inverse of toNavigationConstraint.
   */
  public static CoreNavigationConstraint toCoreNavigationConstraint(NavigationConstraint constraint){
    switch(constraint){
      case NONE: return CoreNavigationConstraint.NONE;
      case STAY_ABOVE: return CoreNavigationConstraint.STAYABOVE;
      default:ConversionErrors.reportUnsupported(constraint," to CoreNavigationConstraint not supported.", "Conversion from NavigationConstraint ");
    }
    return null;
  }


  /**
   * This conversion runs only from Core to the public type.
   */
  public static NetworkDirectionsSupport toNetworkDirectionsSupport(CoreNetworkDirectionsSupport coreSupport){
    switch(coreSupport){
      case UNKNOWN: return NetworkDirectionsSupport.UNKNOWN;
      case UNSUPPORTED: return NetworkDirectionsSupport.UNSUPPORTED;
      case SUPPORTED: return NetworkDirectionsSupport.SUPPORTED;
      default:ConversionErrors.reportUnsupported(coreSupport," to NetworkDirectionsSupport not supported.", "Conversion from CoreNetworkDirectionsSupport ");
    }
    return null;
  }


  /**
   * Here UNKNOWN is a mapped value on both sides, not the default branch.
   */
  public static ImageTiledLayer.NoDataTileBehavior toNoDataTileBehavior(CoreNoDataTileBehavior coreBehavior){
    switch(coreBehavior){
      case UPSAMPLE: return ImageTiledLayer.NoDataTileBehavior.UPSAMPLE;
      case BLANK: return ImageTiledLayer.NoDataTileBehavior.BLANK;
      case SHOW: return ImageTiledLayer.NoDataTileBehavior.SHOW;
      case UNKNOWN: return ImageTiledLayer.NoDataTileBehavior.UNKNOWN;
      default:ConversionErrors.reportUnsupported(coreBehavior," to ImageTiledLayer.NoDataTileBehavior not supported.", "Conversion from CoreNoDataTileBehavior ");
    }
    return null;
  }


  /**
   * The name says ImageTiled, but the method returns the same CoreNoDataTileBehavior that
   * toNoDataTileBehavior reads. It is that method's inverse.
   */
  public static CoreNoDataTileBehavior toCoreImageTiledNoDataTileBehavior(ImageTiledLayer.NoDataTileBehavior behavior){
    switch(behavior){
      case UPSAMPLE: return CoreNoDataTileBehavior.UPSAMPLE;
      case BLANK: return CoreNoDataTileBehavior.BLANK;
      case SHOW: return CoreNoDataTileBehavior.SHOW;
      case UNKNOWN: return CoreNoDataTileBehavior.UNKNOWN;
      default:ConversionErrors.reportUnsupported(behavior," to CoreNoDataTileBehavior not supported.", "Conversion from ImageTiledLayer.NoDataTileBehavior ");
    }
    return null;
  }


  /**
   * The only name that differs is NOSWAP, which maps to NO_SWAP.
   */
  public static OgcAxisOrder toOgcAxisOrder(CoreOgcAxisOrder coreOrder){
    switch(coreOrder){
      case AUTO: return OgcAxisOrder.AUTO;
      case SWAP: return OgcAxisOrder.SWAP;
      case NOSWAP: return OgcAxisOrder.NO_SWAP;
      default:ConversionErrors.reportUnsupported(coreOrder," to OgcAxisOrder not supported.", "Conversion from CoreOGCAxisOrder ");
    }
    return null;
  }


  /**
   * This is the inverse of toOgcAxisOrder.
   */
  public static CoreOgcAxisOrder toCoreOgcAxisOrder(OgcAxisOrder order){
    switch(order){
      case AUTO: return CoreOgcAxisOrder.AUTO;
      case SWAP: return CoreOgcAxisOrder.SWAP;
      case NO_SWAP: return CoreOgcAxisOrder.NOSWAP;
      default:ConversionErrors.reportUnsupported(order," to CoreOGCAxisOrder not supported.", "Conversion from OgcAxisOrder ");
    }
    return null;
  }


  /**
   * This conversion runs only from Core to the public type, and its target is the nested
   * OfflineMapParametersKey.Type.
   */
  public static OfflineMapParametersKey.Type toOfflineMapParametersType(CoreOfflineMapParametersType coreParametersType){
    switch(coreParametersType){
      case GENERATEGEODATABASE: return OfflineMapParametersKey.Type.GENERATE_GEODATABASE;
      case EXPORTVECTORTILES: return OfflineMapParametersKey.Type.EXPORT_VECTOR_TILES;
      case EXPORTTILECACHE: return OfflineMapParametersKey.Type.EXPORT_TILE_CACHE;
      case UNKNOWN: return OfflineMapParametersKey.Type.UNKNOWN;
      default:ConversionErrors.reportUnsupported(coreParametersType," to OfflineMapParametersKey.Type not supported.", "Conversion from CoreOfflineMapParametersType ");
    }
    return null;
  }


  /**
   * This conversion runs only from Core to the public type. NONE and INDETERMINATE are separate
   * results and are not merged.
   */
  public static OfflineUpdateAvailability toOfflineUpdateAvailability(CoreOfflineUpdateAvailability coreAvailability){
    switch(coreAvailability){
      case AVAILABLE: return OfflineUpdateAvailability.AVAILABLE;
      case NONE: return OfflineUpdateAvailability.NONE;
      case INDETERMINATE: return OfflineUpdateAvailability.INDETERMINATE;
      default:ConversionErrors.reportUnsupported(coreAvailability," to OfflineUpdateAvailability not supported.", "Conversion from CoreOfflineUpdateAvailability ");
    }
    return null;
  }


  /**
   * The only name that differs is USEAUTHOREDSETTINGS, which maps to USE_AUTHORED_SETTINGS.
   */
  public static GenerateOfflineMapParameters.OnlineOnlyServicesOption toOnlineOnlyServicesOption(CoreOnlineOnlyServicesOption coreOption){
    switch(coreOption){
      case EXCLUDE: return GenerateOfflineMapParameters.OnlineOnlyServicesOption.EXCLUDE;
      case INCLUDE: return GenerateOfflineMapParameters.OnlineOnlyServicesOption.INCLUDE;
      case USEAUTHOREDSETTINGS: return GenerateOfflineMapParameters.OnlineOnlyServicesOption.USE_AUTHORED_SETTINGS;
      default:ConversionErrors.reportUnsupported(coreOption," to GenerateOfflineMapParameters.OnlineOnlyServicesOption not supported.", "Conversion from CoreOnlineOnlyServicesOption ");
    }
    return null;
  }


  /**
   * This is the inverse of toOnlineOnlyServicesOption.
   */
  public static CoreOnlineOnlyServicesOption toCoreOnlineOnlyServicesOption(GenerateOfflineMapParameters.OnlineOnlyServicesOption option){
    switch(option){
      case EXCLUDE: return CoreOnlineOnlyServicesOption.EXCLUDE;
      case INCLUDE: return CoreOnlineOnlyServicesOption.INCLUDE;
      case USE_AUTHORED_SETTINGS: return CoreOnlineOnlyServicesOption.USEAUTHOREDSETTINGS;
      default:ConversionErrors.reportUnsupported(option," to CoreOnlineOnlyServicesOption not supported.", "Conversion from GenerateOfflineMapParameters.OnlineOnlyServicesOption ");
    }
    return null;
  }


  /**
   * The only name that differs is GRAMSCHMIDT, which maps to GRAM_SCHMIDT.
   */
  public static RGBRenderer.PansharpenType toPansharpenType(CorePansharpenType corePansharpen){
    switch(corePansharpen){
      case NONE: return RGBRenderer.PansharpenType.NONE;
      case IHS: return RGBRenderer.PansharpenType.IHS;
      case BROVEY: return RGBRenderer.PansharpenType.BROVEY;
      case MEAN: return RGBRenderer.PansharpenType.MEAN;
      case ESRI: return RGBRenderer.PansharpenType.ESRI;
      case GRAMSCHMIDT: return RGBRenderer.PansharpenType.GRAM_SCHMIDT;
      default:ConversionErrors.reportUnsupported(corePansharpen," to RGBRenderer.PansharpenType not supported.", "Conversion from CorePansharpenType ");
    }
    return null;
  }


  /**
   * This is the inverse of toPansharpenType.
   */
  public static CorePansharpenType toCorePansharpenType(RGBRenderer.PansharpenType type){
    switch(type){
      case NONE: return CorePansharpenType.NONE;
      case IHS: return CorePansharpenType.IHS;
      case BROVEY: return CorePansharpenType.BROVEY;
      case MEAN: return CorePansharpenType.MEAN;
      case ESRI: return CorePansharpenType.ESRI;
      case GRAM_SCHMIDT: return CorePansharpenType.GRAMSCHMIDT;
      default:ConversionErrors.reportUnsupported(type," to CorePansharpenType not supported.", "Conversion from RGBRenderer.PansharpenType ");
    }
    return null;
  }


  /**
   * This conversion runs only from Core to the public type. A Core name such as UINT8 becomes a
   * spelled-out public name such as UNSIGNED_8_BIT, while INT8 becomes INTEGER_8_BIT, so the
   * signed and unsigned pairs must not be swapped.
   */
  public static PixelType toPixelType(CorePixelType corePixelType){
    switch(corePixelType){
      case UNKNOWN: return PixelType.UNKNOWN;
      case UINT1: return PixelType.UNSIGNED_1_BIT;
      case UINT2: return PixelType.UNSIGNED_2_BIT;
      case UINT4: return PixelType.UNSIGNED_4_BIT;
      case UINT8: return PixelType.UNSIGNED_8_BIT;
      case INT8: return PixelType.INTEGER_8_BIT;
      case UINT16: return PixelType.UNSIGNED_16_BIT;
      case INT16: return PixelType.INTEGER_16_BIT;
      case UINT32: return PixelType.UNSIGNED_32_BIT;
      case INT32: return PixelType.INTEGER_32_BIT;
      case FLOAT32: return PixelType.FLOAT_32_BIT;
      case FLOAT64: return PixelType.FLOAT_64_BIT;
      default:ConversionErrors.reportUnsupported(corePixelType," to PixelType not supported.", "Conversion from CorePixelType ");
    }
    return null;
  }


  /**
   * The Core type here is AttachmentsDisplayType, without the Core prefix, even though the error
   * message calls it CorePopupAttachmentsDisplayType.
   */
  public static PopupAttachmentsDisplayType toPopupAttachmentsDisplayType(AttachmentsDisplayType coreDisplayType){
    switch(coreDisplayType){
      case LIST: return PopupAttachmentsDisplayType.LIST;
      case PREVIEW: return PopupAttachmentsDisplayType.PREVIEW;
      case AUTO: return PopupAttachmentsDisplayType.AUTO;
      default:ConversionErrors.reportUnsupported(coreDisplayType," to PopupAttachmentsDisplayType not supported.", "Conversion from CorePopupAttachmentsDisplayType ");
    }
    return null;
  }


  /**
   * This is the inverse of toPopupAttachmentsDisplayType, and it returns the Core
   * AttachmentsDisplayType.
   */
  public static AttachmentsDisplayType toCorePopupAttachmentsDisplayType(PopupAttachmentsDisplayType type){
    switch(type){
      case LIST: return AttachmentsDisplayType.LIST;
      case PREVIEW: return AttachmentsDisplayType.PREVIEW;
      case AUTO: return AttachmentsDisplayType.AUTO;
      default:ConversionErrors.reportUnsupported(type," to CorePopupAttachmentsDisplayType not supported.", "Conversion from PopupAttachmentsDisplayType ");
    }
    return null;
  }


  /**
   * This conversion runs only from Core to the public type. Each Core name is the public name with
   * the underscores removed; for example, SHORT_DATE_LE_LONG_TIME_24 becomes
   * SHORTDATELELONGTIME24. Similar names such as SHORTDATELONGTIME24 and SHORTDATELELONGTIME24
   * differ only by LE, so match them with care.
   */
  public static PopupFieldFormat.DateFormat toDateFormat(CorePopupDateFormat coreDateFormat){
    switch(coreDateFormat){
      case DAYSHORTMONTHYEAR: return PopupFieldFormat.DateFormat.DAY_SHORT_MONTH_YEAR;
      case LONGDATE: return PopupFieldFormat.DateFormat.LONG_DATE;
      case LONGMONTHDAYYEAR: return PopupFieldFormat.DateFormat.LONG_MONTH_DAY_YEAR;
      case LONGMONTHYEAR: return PopupFieldFormat.DateFormat.LONG_MONTH_YEAR;
      case SHORTDATE: return PopupFieldFormat.DateFormat.SHORT_DATE;
      case SHORTDATELE: return PopupFieldFormat.DateFormat.SHORT_DATE_LE;
      case SHORTDATELELONGTIME: return PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME;
      case SHORTDATELELONGTIME24: return PopupFieldFormat.DateFormat.SHORT_DATE_LE_LONG_TIME_24;
      case SHORTDATELESHORTTIME: return PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME;
      case SHORTDATELESHORTTIME24: return PopupFieldFormat.DateFormat.SHORT_DATE_LE_SHORT_TIME_24;
      case SHORTDATELONGTIME: return PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME;
      case SHORTDATELONGTIME24: return PopupFieldFormat.DateFormat.SHORT_DATE_LONG_TIME_24;
      case SHORTDATESHORTTIME: return PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME;
      case SHORTDATESHORTTIME24: return PopupFieldFormat.DateFormat.SHORT_DATE_SHORT_TIME_24;
      case SHORTMONTHYEAR: return PopupFieldFormat.DateFormat.SHORT_MONTH_YEAR;
      case YEAR: return PopupFieldFormat.DateFormat.YEAR;
      case UNKNOWN: return PopupFieldFormat.DateFormat.UNKNOWN;
      default:ConversionErrors.reportUnsupported(coreDateFormat," to PopupFieldFormat.DateFormat not supported.", "Conversion from CorePopupDateFormat ");
    }
    return null;
  }

  /**
   * Converts from {@link PopupFieldFormat.DateFormat} to {@link CorePopupDateFormat}.
   *
   * @param dateFormat {@link PopupFieldFormat.DateFormat} to convert
   * @return {@link CorePopupDateFormat}
   */
  @SuppressWarnings("WeakerAccess")
  public static CorePopupDateFormat toCoreDateFormat(PopupFieldFormat.DateFormat dateFormat) {
    // Switching on a null enum throws NullPointerException before any case is tested, so callers
    // must pass a non-null format. UNKNOWN is mapped explicitly, so the default branch is reached
    // only by a DateFormat constant that has no case here.
    switch (dateFormat) {
      case DAY_SHORT_MONTH_YEAR:
        return CorePopupDateFormat.DAYSHORTMONTHYEAR;
      case LONG_DATE:
        return CorePopupDateFormat.LONGDATE;
      case LONG_MONTH_DAY_YEAR:
        return CorePopupDateFormat.LONGMONTHDAYYEAR;
      case LONG_MONTH_YEAR:
        return CorePopupDateFormat.LONGMONTHYEAR;
      case SHORT_DATE:
        return CorePopupDateFormat.SHORTDATE;
      case SHORT_DATE_LE:
        return CorePopupDateFormat.SHORTDATELE;
      case SHORT_DATE_LE_LONG_TIME:
        return CorePopupDateFormat.SHORTDATELELONGTIME;
      case SHORT_DATE_LE_LONG_TIME_24:
        return CorePopupDateFormat.SHORTDATELELONGTIME24;
      case SHORT_DATE_LE_SHORT_TIME:
        return CorePopupDateFormat.SHORTDATELESHORTTIME;
      case SHORT_DATE_LE_SHORT_TIME_24:
        return CorePopupDateFormat.SHORTDATELESHORTTIME24;
      case SHORT_DATE_LONG_TIME:
        return CorePopupDateFormat.SHORTDATELONGTIME;
      case SHORT_DATE_LONG_TIME_24:
        return CorePopupDateFormat.SHORTDATELONGTIME24;
      case SHORT_DATE_SHORT_TIME:
        return CorePopupDateFormat.SHORTDATESHORTTIME;
      case SHORT_DATE_SHORT_TIME_24:
        return CorePopupDateFormat.SHORTDATESHORTTIME24;
      case SHORT_MONTH_YEAR:
        return CorePopupDateFormat.SHORTMONTHYEAR;
      case YEAR:
        return CorePopupDateFormat.YEAR;
      case UNKNOWN:
        return CorePopupDateFormat.UNKNOWN;
      default:
        // If this call returns normally, the method falls through to return null, so callers get
        // null rather than a core value. The arguments are the object, then the " to ... not
        // supported." text, then the "Conversion from ..." text. Every method in this class uses
        // that order, so keep it when adding one.
        ConversionErrors.unsupportedConversion(dateFormat, " to CorePopupDateFormat not supported.",
            "Conversion from PopupFieldFormat.DateFormat ");
        return null;
    }
  }

  /**
   * Converts from {@link CorePopupExpressionReturnType} to {@link PopupExpression.ReturnType}.
   *
   * @param returnType {@link CorePopupExpressionReturnType} to convert
   * @return {@link PopupExpression.ReturnType}
   */
  @SuppressWarnings("WeakerAccess")
  public static PopupExpression.ReturnType toReturnType(CorePopupExpressionReturnType returnType) {
    // A null returnType throws NullPointerException at the switch. The core type has no UNKNOWN
    // case here, so any core constant other than STRING, NUMBER or DICTIONARY goes to the default
    // branch.
    switch (returnType) {
      case STRING:
        return PopupExpression.ReturnType.STRING;
      case NUMBER:
        return PopupExpression.ReturnType.NUMBER;
      case DICTIONARY:
        return PopupExpression.ReturnType.DICTIONARY;
      default:
        // A new core return type added without a case here lands in this branch and yields null if
        // the call returns.
        ConversionErrors.unsupportedConversion(returnType, " to PopupExpression.ReturnType not supported.",
            "Conversion from CorePopupExpressionReturnType ");
        return null;
    }
  }

  /**
   * Converts from {@link PopupExpression.ReturnType} to {@link CorePopupExpressionReturnType}.
   *
   * @param returnType {@link PopupExpression.ReturnType} to convert
   * @return {@link CorePopupExpressionReturnType}
   */
  @SuppressWarnings("WeakerAccess")
  public static CorePopupExpressionReturnType toCoreReturnType(PopupExpression.ReturnType returnType) {
    // This is the inverse of toReturnType. The two switches must list the same three constants so
    // that a value converted one way and back comes out unchanged, for example NUMBER to NUMBER to
    // NUMBER.
    switch (returnType) {
      case STRING:
        return CorePopupExpressionReturnType.STRING;
      case NUMBER:
        return CorePopupExpressionReturnType.NUMBER;
      case DICTIONARY:
        return CorePopupExpressionReturnType.DICTIONARY;
      default:
        ConversionErrors.unsupportedConversion(returnType, " to CorePopupExpressionReturnType not supported.",
            "Conversion from PopupExpression.ReturnType ");
        return null;
    }
  }

  /**
   * Converts from {@link CorePopupMediaType} to {@link PopupMedia.Type}.
   *
   * @param mediaType {@link CorePopupMediaType} to convert
   * @return {@link PopupMedia.Type}
   */
  @SuppressWarnings("WeakerAccess")
  public static PopupMedia.Type toMediaType(CorePopupMediaType mediaType) {
    // The core names drop the underscores that the public names use, for example BARCHART to
    // BAR_CHART. A null mediaType throws NullPointerException at the switch.
    switch (mediaType) {
      case IMAGE:
        return PopupMedia.Type.IMAGE;
      case BARCHART:
        return PopupMedia.Type.BAR_CHART;
      case COLUMNCHART:
        return PopupMedia.Type.COLUMN_CHART;
      case LINECHART:
        return PopupMedia.Type.LINE_CHART;
      case PIECHART:
        return PopupMedia.Type.PIE_CHART;
      case UNKNOWN:
        return PopupMedia.Type.UNKNOWN;
      default:
        // This is reached only by a core media type with no case above. UNKNOWN has its own case,
        // so it never comes here.
        ConversionErrors.unsupportedConversion(mediaType, " to PopupMedia.Type not supported.",
            "Conversion from CorePopupMediaType ");
        return null;
    }
  }

  /**
   * Converts from {@link PopupMedia.Type} to {@link CorePopupMediaType}.
   *
   * @param mediaType {@link PopupMedia.Type} to convert
   * @return {@link CorePopupMediaType}
   */
  @SuppressWarnings("WeakerAccess")
  public static CorePopupMediaType toCorePopupMediaType(PopupMedia.Type mediaType) {
    // This is the inverse of toMediaType. Each pair of cases must mirror the other method so that
    // a round trip preserves the value, for example PIE_CHART to PIECHART to PIE_CHART.
    switch (mediaType) {
      case IMAGE:
        return CorePopupMediaType.IMAGE;
      case BAR_CHART:
        return CorePopupMediaType.BARCHART;
      case COLUMN_CHART:
        return CorePopupMediaType.COLUMNCHART;
      case LINE_CHART:
        return CorePopupMediaType.LINECHART;
      case PIE_CHART:
        return CorePopupMediaType.PIECHART;
      case UNKNOWN:
        return CorePopupMediaType.UNKNOWN;
      default:
        ConversionErrors.unsupportedConversion(mediaType, " to CorePopupMediaType not supported.",
            "Conversion from PopupMedia.Type ");
        return null;
    }
  }

  /**
   * Converts from {@link CorePopupStringFieldOption} to {@link PopupField.StringFieldOption}.
   *
   * @param stringFieldOption {@link CorePopupStringFieldOption} to convert
   * @return {@link PopupField.StringFieldOption}
   */
  @SuppressWarnings("WeakerAccess")
  public static PopupField.StringFieldOption toStringFieldOption(CorePopupStringFieldOption stringFieldOption) {
    // SINGLELINE, MULTILINE and RICHTEXT map to the underscored public names. A null option throws
    // NullPointerException at the switch.
    switch (stringFieldOption) {
      case SINGLELINE:
        return PopupField.StringFieldOption.SINGLE_LINE;
      case MULTILINE:
        return PopupField.StringFieldOption.MULTI_LINE;
      case RICHTEXT:
        return PopupField.StringFieldOption.RICH_TEXT;
      case UNKNOWN:
        return PopupField.StringFieldOption.UNKNOWN;
      default:
        // A core option without a case falls here and the method returns null if the call returns
        // normally.
        ConversionErrors.unsupportedConversion(stringFieldOption, " to PopupField.StringFieldOption not supported.",
            "Conversion from CorePopupStringFieldOption ");
        return null;
    }
  }

  /**
   * Converts from {@link PopupField.StringFieldOption} to {@link CorePopupStringFieldOption}.
   *
   * @param stringFieldOption {@link PopupField.StringFieldOption} to convert
   * @return {@link CorePopupStringFieldOption}
   */
  @SuppressWarnings("WeakerAccess")
  public static CorePopupStringFieldOption toCoreStringFieldOption(PopupField.StringFieldOption stringFieldOption) {
    // This is the inverse of toStringFieldOption. Adding a constant to one of the two methods
    // without the other breaks the round trip for that value.
    switch (stringFieldOption) {
      case SINGLE_LINE:
        return CorePopupStringFieldOption.SINGLELINE;
      case MULTI_LINE:
        return CorePopupStringFieldOption.MULTILINE;
      case RICH_TEXT:
        return CorePopupStringFieldOption.RICHTEXT;
      case UNKNOWN:
        return CorePopupStringFieldOption.UNKNOWN;
      default:
        ConversionErrors.unsupportedConversion(stringFieldOption, " to CorePopupStringFieldOption not supported.",
            "Conversion from PopupField.StringFieldOption ");
        return null;
    }
  }

  /**
   * Converts from {@link CorePortalAccess} to {@link PortalItem.Access}.
   *
   * @param portalAccess {@link CorePortalAccess} to convert
   * @return {@link PortalItem.Access}
   */
  @SuppressWarnings("WeakerAccess")
  public static PortalItem.Access toPortalAccess(CorePortalAccess portalAccess) {
    // The constant names are identical on both sides here, but the mapping stays explicit, so
    // renaming or reordering either enum does not change the result. A null portalAccess throws
    // NullPointerException at the switch.
    switch (portalAccess) {
      case UNKNOWN:
        return PortalItem.Access.UNKNOWN;
      case ORGANIZATION:
        return PortalItem.Access.ORGANIZATION;
      case PRIVATE:
        return PortalItem.Access.PRIVATE;
      case PUBLIC:
        return PortalItem.Access.PUBLIC;
      case SHARED:
        return PortalItem.Access.SHARED;
      default:
        // This is reached only by a CorePortalAccess constant with no case above.
        ConversionErrors.unsupportedConversion(portalAccess, " to PortalItem.Access not supported.",
            "Conversion from CorePortalAccess ");
        return null;
    }
  }

  /**
   * Converts from {@link PortalItem.Access} to {@link CorePortalAccess}.
   *
   * @param portalAccess {@link PortalItem.Access} to convert
   * @return {@link CorePortalAccess}
   */
  @SuppressWarnings("WeakerAccess")
  public static CorePortalAccess toCorePortalAccess(PortalItem.Access portalAccess) {
    // This is the inverse of toPortalAccess. Keep the five cases in step with that method so that
    // each access level converts back to itself.
    switch (portalAccess) {
      case UNKNOWN:
        return CorePortalAccess.UNKNOWN;
      case ORGANIZATION:
        return CorePortalAccess.ORGANIZATION;
      case PRIVATE:
        return CorePortalAccess.PRIVATE;
      case PUBLIC:
        return CorePortalAccess.PUBLIC;
      case SHARED:
        return CorePortalAccess.SHARED;
      default:
        ConversionErrors.unsupportedConversion(portalAccess, " to CorePortalAccess not supported.",
            "Conversion from PortalItem.Access ");
        return null;
    }
  }

  /**
   * Converts from {@link CorePortalItemType} to {@link PortalItem.Type}.
   *
   * @param coreType {@link CorePortalItemType} to convert
   * @return {@link PortalItem.Type}
   */
  @SuppressWarnings("WeakerAccess")
  public static PortalItem.Type toPortalItemType(CorePortalItemType coreType) {
    // This is a one-way mapping from the core item type to the public one. A null coreType throws
    // NullPointerException at the switch. Every public name is the core name split into
    // underscored words, except where the case text differs, for example NETCDF to NET_CDF,
    // GEOJSON to GEO_JSON and VR360EXPERIENCE to VR_360_EXPERIENCE. A new core type needs a case
    // here, or it reaches the default branch.
    switch (coreType) {
      case UNKNOWN:
        return PortalItem.Type.UNKNOWN;
      case ARCGISPROADDIN:
        return PortalItem.Type.ARCGIS_PRO_ADD_IN;
      case ARCPADPACKAGE:
        return PortalItem.Type.ARCPAD_PACKAGE;
      case CADDRAWING:
        return PortalItem.Type.CAD_DRAWING;
      case CSV:
        return PortalItem.Type.CSV;
      case CITYENGINEWEBSCENE:
        return PortalItem.Type.CITY_ENGINE_WEB_SCENE;
      case CODEATTACHMENT:
        return PortalItem.Type.CODE_ATTACHMENT;
      case CODESAMPLE:
        return PortalItem.Type.CODE_SAMPLE;
      case COLORSET:
        return PortalItem.Type.COLOR_SET;
      case DESKTOPADDIN:
        return PortalItem.Type.DESKTOP_ADD_IN;
      case DESKTOPAPPLICATION:
        return PortalItem.Type.DESKTOP_APPLICATION;
      case DESKTOPAPPLICATIONTEMPLATE:
        return PortalItem.Type.DESKTOP_APPLICATION_TEMPLATE;
      case DESKTOPSTYLE:
        return PortalItem.Type.DESKTOP_STYLE;
      case DOCUMENTLINK:
        return PortalItem.Type.DOCUMENT_LINK;
      case EXPLORERADDIN:
        return PortalItem.Type.EXPLORER_ADD_IN;
      case EXPLORERLAYER:
        return PortalItem.Type.EXPLORER_LAYER;
      case EXPLORERMAP:
        return PortalItem.Type.EXPLORER_MAP;
      case FEATURECOLLECTION:
        return PortalItem.Type.FEATURE_COLLECTION;
      case FEATURECOLLECTIONTEMPLATE:
        return PortalItem.Type.FEATURE_COLLECTION_TEMPLATE;
      case FEATURESERVICE:
        return PortalItem.Type.FEATURE_SERVICE;
      case FILEGEODATABASE:
        return PortalItem.Type.FILE_GEODATABASE;
      case FORM:
        return PortalItem.Type.FORM;
      case GEOCODINGSERVICE:
        return PortalItem.Type.GEOCODING_SERVICE;
      case GEODATASERVICE:
        return PortalItem.Type.GEODATA_SERVICE;
      case GEOMETRYSERVICE:
        return PortalItem.Type.GEOMETRY_SERVICE;
      case GEOPROCESSINGPACKAGE:
        return PortalItem.Type.GEOPROCESSING_PACKAGE;
      // The core PROVERSION suffix becomes PRO_VERSION in the public name.
      case GEOPROCESSINGPACKAGEPROVERSION:
        return PortalItem.Type.GEOPROCESSING_PACKAGE_PRO_VERSION;
      case GEOPROCESSINGSAMPLE:
        return PortalItem.Type.GEOPROCESSING_SAMPLE;
      case GEOPROCESSINGSERVICE:
        return PortalItem.Type.GEOPROCESSING_SERVICE;
      case GLOBEDOCUMENT:
        return PortalItem.Type.GLOBE_DOCUMENT;
      case GLOBESERVICE:
        return PortalItem.Type.GLOBE_SERVICE;
      case IMAGE:
        return PortalItem.Type.IMAGE;
      case IMAGECOLLECTION:
        return PortalItem.Type.IMAGE_COLLECTION;
      case IMAGESERVICE:
        return PortalItem.Type.IMAGE_SERVICE;
      case INSIGHTSMODEL:
        return PortalItem.Type.INSIGHTS_MODEL;
      case INSIGHTSPAGE:
        return PortalItem.Type.INSIGHTS_PAGE;
      case INSIGHTSWORKBOOK:
        return PortalItem.Type.INSIGHTS_WORKBOOK;
      case IWORKKEYNOTE:
        return PortalItem.Type.IWORK_KEYNOTE;
      case IWORKNUMBERS:
        return PortalItem.Type.IWORK_NUMBERS;
      case IWORKPAGES:
        return PortalItem.Type.IWORK_PAGES;
      case KML:
        return PortalItem.Type.KML;
      case KMLCOLLECTION:
        return PortalItem.Type.KML_COLLECTION;
      case LAYER:
        return PortalItem.Type.LAYER;
      case LAYERPACKAGE:
        return PortalItem.Type.LAYER_PACKAGE;
      case LAYOUT:
        return PortalItem.Type.LAYOUT;
      case LOCATORPACKAGE:
        return PortalItem.Type.LOCATOR_PACKAGE;
      case MAPDOCUMENT:
        return PortalItem.Type.MAP_DOCUMENT;
      case MAPPACKAGE:
        return PortalItem.Type.MAP_PACKAGE;
      case MAPSERVICE:
        return PortalItem.Type.MAP_SERVICE;
      case MAPTEMPLATE:
        return PortalItem.Type.MAP_TEMPLATE;
      case MICROSOFTEXCEL:
        return PortalItem.Type.MICROSOFT_EXCEL;
      case MICROSOFTPOWERPOINT:
        return PortalItem.Type.MICROSOFT_POWERPOINT;
      case MICROSOFTWORD:
        return PortalItem.Type.MICROSOFT_WORD;
      case MOBILEAPPLICATION:
        return PortalItem.Type.MOBILE_APPLICATION;
      case MOBILEBASEMAPPACKAGE:
        return PortalItem.Type.MOBILE_BASEMAP_PACKAGE;
      case MOBILEMAPPACKAGE:
        return PortalItem.Type.MOBILE_MAP_PACKAGE;
      case NATIVEAPPLICATION:
        return PortalItem.Type.NATIVE_APPLICATION;
      case NATIVEAPPLICATIONINSTALLER:
        return PortalItem.Type.NATIVE_APPLICATION_INSTALLER;
      case NATIVEAPPLICATIONTEMPLATE:
        return PortalItem.Type.NATIVE_APPLICATION_TEMPLATE;
      case NETCDF:
        return PortalItem.Type.NET_CDF;
      case NETWORKANALYSISSERVICE:
        return PortalItem.Type.NETWORK_ANALYSIS_SERVICE;
      case OPERATIONVIEW:
        return PortalItem.Type.OPERATION_VIEW;
      // Here the public name keeps ADDIN as one word, OPERATIONS_DASHBOARD_ADDIN, while other
      // add-in types use ADD_IN, as in DESKTOP_ADD_IN.
      case OPERATIONSDASHBOARDADDIN:
        return PortalItem.Type.OPERATIONS_DASHBOARD_ADDIN;
      case OPERATIONSDASHBOARDEXTENSION:
        return PortalItem.Type.OPERATIONS_DASHBOARD_EXTENSION;
      case PDF:
        return PortalItem.Type.PDF;
      case PROJECTPACKAGE:
        return PortalItem.Type.PROJECT_PACKAGE;
      case PROJECTTEMPLATE:
        return PortalItem.Type.PROJECT_TEMPLATE;
      case PROMAP:
        return PortalItem.Type.PRO_MAP;
      case PUBLISHEDMAP:
        return PortalItem.Type.PUBLISHED_MAP;
      case RASTERFUNCTIONTEMPLATE:
        return PortalItem.Type.RASTER_FUNCTION_TEMPLATE;
      case RELATIONALDATABASECONNECTION:
        return PortalItem.Type.RELATIONAL_DATABASE_CONNECTION;
      case REPORTTEMPLATE:
        return PortalItem.Type.REPORT_TEMPLATE;
      case RULEPACKAGE:
        return PortalItem.Type.RULE_PACKAGE;
      case SCENEDOCUMENT:
        return PortalItem.Type.SCENE_DOCUMENT;
      case SCENEPACKAGE:
        return PortalItem.Type.SCENE_PACKAGE;
      case SCENESERVICE:
        return PortalItem.Type.SCENE_SERVICE;
      case SERVICEDEFINITION:
        return PortalItem.Type.SERVICE_DEFINITION;
      case SHAPEFILE:
        return PortalItem.Type.SHAPEFILE;
      case STATISTICALDATACOLLECTION:
        return PortalItem.Type.STATISTICAL_DATA_COLLECTION;
      case SYMBOLSET:
        return PortalItem.Type.SYMBOL_SET;
      case TASKFILE:
        return PortalItem.Type.TASK_FILE;
      case TILEPACKAGE:
        return PortalItem.Type.TILE_PACKAGE;
      case VECTORTILEPACKAGE:
        return PortalItem.Type.VECTOR_TILE_PACKAGE;
      case VECTORTILESERVICE:
        return PortalItem.Type.VECTOR_TILE_SERVICE;
      case VISIODOCUMENT:
        return PortalItem.Type.VISIO_DOCUMENT;
      case VR360EXPERIENCE:
        return PortalItem.Type.VR_360_EXPERIENCE;
      case WFS:
        return PortalItem.Type.WFS;
      case WMS:
        return PortalItem.Type.WMS;
      case WMTS:
        return PortalItem.Type.WMTS;
      // WEBMAP stays unsplit in the public enum, unlike WEB_SCENE just below.
      case WEBMAP:
        return PortalItem.Type.WEBMAP;
      case WEBMAPPINGAPPLICATION:
        return PortalItem.Type.WEB_MAPPING_APPLICATION;
      case WEBSCENE:
        return PortalItem.Type.WEB_SCENE;
      case WINDOWSMOBILEPACKAGE:
        return PortalItem.Type.WINDOWS_MOBILE_PACKAGE;
      case WORKFLOWMANAGERPACKAGE:
        return PortalItem.Type.WORKFLOW_MANAGER_PACKAGE;
      case WORKFLOWMANAGERSERVICE:
        return PortalItem.Type.WORKFLOW_MANAGER_SERVICE;
      case WORKFORCEPROJECT:
        return PortalItem.Type.WORKFORCE_PROJECT;
      case SQLITEGEODATABASE:
        return PortalItem.Type.SQLITE_GEODATABASE;
      case MAPAREA:
        return PortalItem.Type.MAP_AREA;
      case HUBINITIATIVE:
        return PortalItem.Type.HUB_INITIATIVE;
      case HUBSITEAPPLICATION:
        return PortalItem.Type.HUB_SITE_APPLICATION;
      case HUBPAGE:
        return PortalItem.Type.HUB_PAGE;
      case APPBUILDEREXTENSION:
        return PortalItem.Type.APP_BUILDER_EXTENSION;
      case APPBUILDERWIDGETPACKAGE:
        return PortalItem.Type.APP_BUILDER_WIDGET_PACKAGE;
      case DASHBOARD:
        return PortalItem.Type.DASHBOARD;
      case ARCGISPROCONFIGURATION:
        return PortalItem.Type.ARCGIS_PRO_CONFIGURATION;
      case CONTENTCATEGORYSET:
        return PortalItem.Type.CONTENT_CATEGORY_SET;
      case INSIGHTSTHEME:
        return PortalItem.Type.INSIGHTS_THEME;
      case MOBILESCENEPACKAGE:
        return PortalItem.Type.MOBILE_SCENE_PACKAGE;
      case ORIENTEDIMAGERYCATALOG:
        return PortalItem.Type.ORIENTED_IMAGERY_CATALOG;
      case ORTHOMAPPINGPROJECT:
        return PortalItem.Type.ORTHO_MAPPING_PROJECT;
      case ORTHOMAPPINGTEMPLATE:
        return PortalItem.Type.ORTHO_MAPPING_TEMPLATE;
      case SOLUTION:
        return PortalItem.Type.SOLUTION;
      case BUILDINGSCENELAYER:
        return PortalItem.Type.BUILDING_SCENE_LAYER;
      case COMPACTTILEPACKAGE:
        return PortalItem.Type.COMPACT_TILE_PACKAGE;
      case DATASTORE:
        return PortalItem.Type.DATA_STORE;
      case DEEPLEARNINGPACKAGE:
        return PortalItem.Type.DEEP_LEARNING_PACKAGE;
      case EXCALIBURIMAGERYPROJECT:
        return PortalItem.Type.EXCALIBUR_IMAGERY_PROJECT;
      case GEOPACKAGE:
        return PortalItem.Type.GEOPACKAGE;
      case MISSION:
        return PortalItem.Type.MISSION;
      case SITEAPPLICATION:
        return PortalItem.Type.SITE_APPLICATION;
      case SITEPAGE:
        return PortalItem.Type.SITE_PAGE;
      case BIGDATAANALYTIC:
        return PortalItem.Type.BIG_DATA_ANALYTIC;
      case FEED:
        return PortalItem.Type.FEED;
      case REALTIMEANALYTIC:
        return PortalItem.Type.REAL_TIME_ANALYTIC;
      case PROREPORT:
        return PortalItem.Type.PRO_REPORT;
      case QUICKCAPTUREPROJECT:
        return PortalItem.Type.QUICK_CAPTURE_PROJECT;
      // The digits stay attached to the preceding word, giving SURVEY123_ADD_IN.
      case SURVEY123ADDIN:
        return PortalItem.Type.SURVEY123_ADD_IN;
      case URBANMODEL:
        return PortalItem.Type.URBAN_MODEL;
      case WEBEXPERIENCE:
        return PortalItem.Type.WEB_EXPERIENCE;
      case WEBEXPERIENCETEMPLATE:
        return PortalItem.Type.WEB_EXPERIENCE_TEMPLATE;
      case STORYMAP:
        return PortalItem.Type.STORY_MAP;
      case WORKFLOW:
        return PortalItem.Type.WORKFLOW;
      case INSIGHTSSCRIPT:
        return PortalItem.Type.INSIGHTS_SCRIPT;
      case KERNELGATEWAYCONNECTION:
        return PortalItem.Type.KERNEL_GATEWAY_CONNECTION;
      case KNOWLEDGEGRAPH:
        return PortalItem.Type.KNOWLEDGE_GRAPH;
      case LINKCHART:
        return PortalItem.Type.LINK_CHART;
      case STYLE:
        return PortalItem.Type.STYLE;
      case ADMINISTRATIVEREPORT:
        return PortalItem.Type.ADMINISTRATIVE_REPORT;
      case EXPORTPACKAGE:
        return PortalItem.Type.EXPORT_PACKAGE;
      case GEOJSON:
        return PortalItem.Type.GEO_JSON;
      case GML:
        return PortalItem.Type.GML;
      case HUBEVENT:
        return PortalItem.Type.HUB_EVENT;
      case HUBINITIATIVETEMPLATE:
        return PortalItem.Type.HUB_INITIATIVE_TEMPLATE;
      case STORYMAPTHEME:
        return PortalItem.Type.STORY_MAP_THEME;
      case WEBAPPBUILDERWIDGET:
        return PortalItem.Type.WEB_APP_BUILDER_WIDGET;
      case EARTHCONFIGURATION:
        return PortalItem.Type.EARTH_CONFIGURATION;
      case OGCFEATURESERVER:
        return PortalItem.Type.OGC_FEATURE_SERVER;
      // Any core item type without a case above ends here. UNKNOWN is mapped at the top of the
      // switch, so only genuinely unmapped constants produce null.
      default:
        ConversionErrors.unsupportedConversion(coreType, " to PortalItem.Type not supported.",
            "Conversion from CorePortalItemType ");
        return null;
    }
  }

  /**
   * Only the public-to-Core direction exists for portal item types. The case labels follow the
   * public enum's names, and each Core name is the same words with underscores dropped, e.g.
   * VR_360_EXPERIENCE maps to VR360EXPERIENCE. A null type throws NullPointerException at the
   * switch, because switching on an enum reads its ordinal, so the report call below is never
   * reached for null.
   */
  public static CorePortalItemType toCorePortalItemType(PortalItem.Type type) {
    switch (type) {
      case UNKNOWN:
        return CorePortalItemType.UNKNOWN;
      case ARCGIS_PRO_ADD_IN:
        return CorePortalItemType.ARCGISPROADDIN;
      case ARCPAD_PACKAGE:
        return CorePortalItemType.ARCPADPACKAGE;
      case CAD_DRAWING:
        return CorePortalItemType.CADDRAWING;
      case CSV:
        return CorePortalItemType.CSV;
      case CITY_ENGINE_WEB_SCENE:
        return CorePortalItemType.CITYENGINEWEBSCENE;
      case CODE_ATTACHMENT:
        return CorePortalItemType.CODEATTACHMENT;
      case CODE_SAMPLE:
        return CorePortalItemType.CODESAMPLE;
      case COLOR_SET:
        return CorePortalItemType.COLORSET;
      case DESKTOP_ADD_IN:
        return CorePortalItemType.DESKTOPADDIN;
      case DESKTOP_APPLICATION:
        return CorePortalItemType.DESKTOPAPPLICATION;
      case DESKTOP_APPLICATION_TEMPLATE:
        return CorePortalItemType.DESKTOPAPPLICATIONTEMPLATE;
      case DESKTOP_STYLE:
        return CorePortalItemType.DESKTOPSTYLE;
      case DOCUMENT_LINK:
        return CorePortalItemType.DOCUMENTLINK;
      case EXPLORER_ADD_IN:
        return CorePortalItemType.EXPLORERADDIN;
      case EXPLORER_LAYER:
        return CorePortalItemType.EXPLORERLAYER;
      case EXPLORER_MAP:
        return CorePortalItemType.EXPLORERMAP;
      case FEATURE_COLLECTION:
        return CorePortalItemType.FEATURECOLLECTION;
      case FEATURE_COLLECTION_TEMPLATE:
        return CorePortalItemType.FEATURECOLLECTIONTEMPLATE;
      case FEATURE_SERVICE:
        return CorePortalItemType.FEATURESERVICE;
      case FILE_GEODATABASE:
        return CorePortalItemType.FILEGEODATABASE;
      case FORM:
        return CorePortalItemType.FORM;
      case GEOCODING_SERVICE:
        return CorePortalItemType.GEOCODINGSERVICE;
      case GEODATA_SERVICE:
        return CorePortalItemType.GEODATASERVICE;
      case GEOMETRY_SERVICE:
        return CorePortalItemType.GEOMETRYSERVICE;
      case GEOPROCESSING_PACKAGE:
        return CorePortalItemType.GEOPROCESSINGPACKAGE;
      case GEOPROCESSING_PACKAGE_PRO_VERSION:
        return CorePortalItemType.GEOPROCESSINGPACKAGEPROVERSION;
      case GEOPROCESSING_SAMPLE:
        return CorePortalItemType.GEOPROCESSINGSAMPLE;
      case GEOPROCESSING_SERVICE:
        return CorePortalItemType.GEOPROCESSINGSERVICE;
      case GLOBE_DOCUMENT:
        return CorePortalItemType.GLOBEDOCUMENT;
      case GLOBE_SERVICE:
        return CorePortalItemType.GLOBESERVICE;
      case IMAGE:
        return CorePortalItemType.IMAGE;
      case IMAGE_COLLECTION:
        return CorePortalItemType.IMAGECOLLECTION;
      case IMAGE_SERVICE:
        return CorePortalItemType.IMAGESERVICE;
      case INSIGHTS_MODEL:
        return CorePortalItemType.INSIGHTSMODEL;
      case INSIGHTS_PAGE:
        return CorePortalItemType.INSIGHTSPAGE;
      case INSIGHTS_WORKBOOK:
        return CorePortalItemType.INSIGHTSWORKBOOK;
      case IWORK_KEYNOTE:
        return CorePortalItemType.IWORKKEYNOTE;
      case IWORK_NUMBERS:
        return CorePortalItemType.IWORKNUMBERS;
      case IWORK_PAGES:
        return CorePortalItemType.IWORKPAGES;
      case KML:
        return CorePortalItemType.KML;
      case KML_COLLECTION:
        return CorePortalItemType.KMLCOLLECTION;
      case LAYER:
        return CorePortalItemType.LAYER;
      case LAYER_PACKAGE:
        return CorePortalItemType.LAYERPACKAGE;
      case LAYOUT:
        return CorePortalItemType.LAYOUT;
      case LOCATOR_PACKAGE:
        return CorePortalItemType.LOCATORPACKAGE;
      case MAP_DOCUMENT:
        return CorePortalItemType.MAPDOCUMENT;
      case MAP_PACKAGE:
        return CorePortalItemType.MAPPACKAGE;
      case MAP_SERVICE:
        return CorePortalItemType.MAPSERVICE;
      case MAP_TEMPLATE:
        return CorePortalItemType.MAPTEMPLATE;
      case MICROSOFT_EXCEL:
        return CorePortalItemType.MICROSOFTEXCEL;
      case MICROSOFT_POWERPOINT:
        return CorePortalItemType.MICROSOFTPOWERPOINT;
      case MICROSOFT_WORD:
        return CorePortalItemType.MICROSOFTWORD;
      case MOBILE_APPLICATION:
        return CorePortalItemType.MOBILEAPPLICATION;
      case MOBILE_BASEMAP_PACKAGE:
        return CorePortalItemType.MOBILEBASEMAPPACKAGE;
      case MOBILE_MAP_PACKAGE:
        return CorePortalItemType.MOBILEMAPPACKAGE;
      case NATIVE_APPLICATION:
        return CorePortalItemType.NATIVEAPPLICATION;
      case NATIVE_APPLICATION_INSTALLER:
        return CorePortalItemType.NATIVEAPPLICATIONINSTALLER;
      case NATIVE_APPLICATION_TEMPLATE:
        return CorePortalItemType.NATIVEAPPLICATIONTEMPLATE;
      case NET_CDF:
        return CorePortalItemType.NETCDF;
      case NETWORK_ANALYSIS_SERVICE:
        return CorePortalItemType.NETWORKANALYSISSERVICE;
      case OPERATION_VIEW:
        return CorePortalItemType.OPERATIONVIEW;
      case OPERATIONS_DASHBOARD_ADDIN:
        return CorePortalItemType.OPERATIONSDASHBOARDADDIN;
      case OPERATIONS_DASHBOARD_EXTENSION:
        return CorePortalItemType.OPERATIONSDASHBOARDEXTENSION;
      case PDF:
        return CorePortalItemType.PDF;
      case PROJECT_PACKAGE:
        return CorePortalItemType.PROJECTPACKAGE;
      case PROJECT_TEMPLATE:
        return CorePortalItemType.PROJECTTEMPLATE;
      case PRO_MAP:
        return CorePortalItemType.PROMAP;
      case PUBLISHED_MAP:
        return CorePortalItemType.PUBLISHEDMAP;
      case RASTER_FUNCTION_TEMPLATE:
        return CorePortalItemType.RASTERFUNCTIONTEMPLATE;
      case RELATIONAL_DATABASE_CONNECTION:
        return CorePortalItemType.RELATIONALDATABASECONNECTION;
      case REPORT_TEMPLATE:
        return CorePortalItemType.REPORTTEMPLATE;
      case RULE_PACKAGE:
        return CorePortalItemType.RULEPACKAGE;
      case SCENE_DOCUMENT:
        return CorePortalItemType.SCENEDOCUMENT;
      case SCENE_PACKAGE:
        return CorePortalItemType.SCENEPACKAGE;
      case SCENE_SERVICE:
        return CorePortalItemType.SCENESERVICE;
      case SERVICE_DEFINITION:
        return CorePortalItemType.SERVICEDEFINITION;
      case SHAPEFILE:
        return CorePortalItemType.SHAPEFILE;
      case STATISTICAL_DATA_COLLECTION:
        return CorePortalItemType.STATISTICALDATACOLLECTION;
      case SYMBOL_SET:
        return CorePortalItemType.SYMBOLSET;
      case TASK_FILE:
        return CorePortalItemType.TASKFILE;
      case TILE_PACKAGE:
        return CorePortalItemType.TILEPACKAGE;
      case VECTOR_TILE_PACKAGE:
        return CorePortalItemType.VECTORTILEPACKAGE;
      case VECTOR_TILE_SERVICE:
        return CorePortalItemType.VECTORTILESERVICE;
      case VISIO_DOCUMENT:
        return CorePortalItemType.VISIODOCUMENT;
      case VR_360_EXPERIENCE:
        return CorePortalItemType.VR360EXPERIENCE;
      case WFS:
        return CorePortalItemType.WFS;
      case WMS:
        return CorePortalItemType.WMS;
      case WMTS:
        return CorePortalItemType.WMTS;
      case WEBMAP:
        return CorePortalItemType.WEBMAP;
      case WEB_MAPPING_APPLICATION:
        return CorePortalItemType.WEBMAPPINGAPPLICATION;
      case WEB_SCENE:
        return CorePortalItemType.WEBSCENE;
      case WINDOWS_MOBILE_PACKAGE:
        return CorePortalItemType.WINDOWSMOBILEPACKAGE;
      case WORKFLOW_MANAGER_PACKAGE:
        return CorePortalItemType.WORKFLOWMANAGERPACKAGE;
      case WORKFLOW_MANAGER_SERVICE:
        return CorePortalItemType.WORKFLOWMANAGERSERVICE;
      case WORKFORCE_PROJECT:
        return CorePortalItemType.WORKFORCEPROJECT;
      case SQLITE_GEODATABASE:
        return CorePortalItemType.SQLITEGEODATABASE;
      case MAP_AREA:
        return CorePortalItemType.MAPAREA;
      case HUB_INITIATIVE:
        return CorePortalItemType.HUBINITIATIVE;
      case HUB_SITE_APPLICATION:
        return CorePortalItemType.HUBSITEAPPLICATION;
      case HUB_PAGE:
        return CorePortalItemType.HUBPAGE;
      case APP_BUILDER_EXTENSION:
        return CorePortalItemType.APPBUILDEREXTENSION;
      case APP_BUILDER_WIDGET_PACKAGE:
        return CorePortalItemType.APPBUILDERWIDGETPACKAGE;
      case DASHBOARD:
        return CorePortalItemType.DASHBOARD;
      case ARCGIS_PRO_CONFIGURATION:
        return CorePortalItemType.ARCGISPROCONFIGURATION;
      case CONTENT_CATEGORY_SET:
        return CorePortalItemType.CONTENTCATEGORYSET;
      case INSIGHTS_THEME:
        return CorePortalItemType.INSIGHTSTHEME;
      case MOBILE_SCENE_PACKAGE:
        return CorePortalItemType.MOBILESCENEPACKAGE;
      case ORIENTED_IMAGERY_CATALOG:
        return CorePortalItemType.ORIENTEDIMAGERYCATALOG;
      case ORTHO_MAPPING_PROJECT:
        return CorePortalItemType.ORTHOMAPPINGPROJECT;
      case ORTHO_MAPPING_TEMPLATE:
        return CorePortalItemType.ORTHOMAPPINGTEMPLATE;
      case SOLUTION:
        return CorePortalItemType.SOLUTION;
      case BUILDING_SCENE_LAYER:
        return CorePortalItemType.BUILDINGSCENELAYER;
      case COMPACT_TILE_PACKAGE:
        return CorePortalItemType.COMPACTTILEPACKAGE;
      case DATA_STORE:
        return CorePortalItemType.DATASTORE;
      case DEEP_LEARNING_PACKAGE:
        return CorePortalItemType.DEEPLEARNINGPACKAGE;
      case EXCALIBUR_IMAGERY_PROJECT:
        return CorePortalItemType.EXCALIBURIMAGERYPROJECT;
      case GEOPACKAGE:
        return CorePortalItemType.GEOPACKAGE;
      case MISSION:
        return CorePortalItemType.MISSION;
      case SITE_APPLICATION:
        return CorePortalItemType.SITEAPPLICATION;
      case SITE_PAGE:
        return CorePortalItemType.SITEPAGE;
      case BIG_DATA_ANALYTIC:
        return CorePortalItemType.BIGDATAANALYTIC;
      case FEED:
        return CorePortalItemType.FEED;
      case REAL_TIME_ANALYTIC:
        return CorePortalItemType.REALTIMEANALYTIC;
      case PRO_REPORT:
        return CorePortalItemType.PROREPORT;
      case QUICK_CAPTURE_PROJECT:
        return CorePortalItemType.QUICKCAPTUREPROJECT;
      case SURVEY123_ADD_IN:
        return CorePortalItemType.SURVEY123ADDIN;
      case URBAN_MODEL:
        return CorePortalItemType.URBANMODEL;
      case WEB_EXPERIENCE:
        return CorePortalItemType.WEBEXPERIENCE;
      case WEB_EXPERIENCE_TEMPLATE:
        return CorePortalItemType.WEBEXPERIENCETEMPLATE;
      case STORY_MAP:
        return CorePortalItemType.STORYMAP;
      case WORKFLOW:
        return CorePortalItemType.WORKFLOW;
      case INSIGHTS_SCRIPT:
        return CorePortalItemType.INSIGHTSSCRIPT;
      case KERNEL_GATEWAY_CONNECTION:
        return CorePortalItemType.KERNELGATEWAYCONNECTION;
      case KNOWLEDGE_GRAPH:
        return CorePortalItemType.KNOWLEDGEGRAPH;
      case LINK_CHART:
        return CorePortalItemType.LINKCHART;
      case STYLE:
        return CorePortalItemType.STYLE;
      case ADMINISTRATIVE_REPORT:
        return CorePortalItemType.ADMINISTRATIVEREPORT;
      case EXPORT_PACKAGE:
        return CorePortalItemType.EXPORTPACKAGE;
      case GEO_JSON:
        return CorePortalItemType.GEOJSON;
      case GML:
        return CorePortalItemType.GML;
      case HUB_EVENT:
        return CorePortalItemType.HUBEVENT;
      case HUB_INITIATIVE_TEMPLATE:
        return CorePortalItemType.HUBINITIATIVETEMPLATE;
      case STORY_MAP_THEME:
        return CorePortalItemType.STORYMAPTHEME;
      case WEB_APP_BUILDER_WIDGET:
        return CorePortalItemType.WEBAPPBUILDERWIDGET;
      case EARTH_CONFIGURATION:
        return CorePortalItemType.EARTHCONFIGURATION;  
      case OGC_FEATURE_SERVER:
        return CorePortalItemType.OGCFEATURESERVER;
    }

    // Reached only for a constant without a case above. The two message pieces are passed as
    // suffix then prefix, and that order must stay matched to reportUnsupported's parameters. If
    // that call returns, the caller gets null and must be ready for it.
    ConversionErrors.reportUnsupported(type, " to CorePortalItemType not supported.", "Conversion from PortalItem.Type ");
    return null;
  }

  /**
   * Only the Core-to-public direction exists here. A null status throws NullPointerException at
   * the switch rather than returning null.
   */
  public static PreplannedPackagingStatus toPreplannedPackagingStatus(CorePreplannedPackagingStatus status) {
    switch (status) {
      case UNKNOWN:
        return PreplannedPackagingStatus.UNKNOWN;
      case PROCESSING:
        return PreplannedPackagingStatus.PROCESSING;
      case FAILED:
        return PreplannedPackagingStatus.FAILED;
      case COMPLETE:
        return PreplannedPackagingStatus.COMPLETE;
    }

    // Reached only for a Core constant with no public counterpart listed above. The result is null
    // if the report call returns.
    ConversionErrors.reportUnsupported(status, " to PreplannedPackagingStatus not supported.",
        "Conversion from CorePreplannedPackagingStatus ");
    return null;
  }

  /**
   * This is the inverse of toCorePreplannedScheduledUpdatesOption, so the two case lists must stay
   * in step for a value to round-trip.
   */
  public static PreplannedScheduledUpdatesOption toPreplannedScheduledUpdatesOption(
      CorePreplannedScheduledUpdatesOption option) {
    switch (option) {
      case NOUPDATES:
        return PreplannedScheduledUpdatesOption.NO_UPDATES;
      case DOWNLOADALLUPDATES:
        return PreplannedScheduledUpdatesOption.DOWNLOAD_ALL_UPDATES;
    }

    // If the report call returns, the method returns null. The blank line before the closing brace
    // has no effect.
    ConversionErrors.reportUnsupported(option, " to PreplannedScheduledUpdatesOption not supported.",
        "Conversion from CorePreplannedScheduledUpdatesOption ");
    return null;

  }

  /**
   * This mirrors toPreplannedScheduledUpdatesOption. A null option throws NullPointerException at
   * the switch.
   */
  public static CorePreplannedScheduledUpdatesOption toCorePreplannedScheduledUpdatesOption(
      PreplannedScheduledUpdatesOption option) {
    switch (option) {
      case NO_UPDATES:
        return CorePreplannedScheduledUpdatesOption.NOUPDATES;
      case DOWNLOAD_ALL_UPDATES:
        return CorePreplannedScheduledUpdatesOption.DOWNLOADALLUPDATES;
    }

    ConversionErrors.reportUnsupported(option, " to CorePreplannedScheduledUpdatesOption not supported.",
        "Conversion from PreplannedScheduledUpdatesOption ");
    return null;
  }

  /**
   * This is the inverse of toCorePreplannedUpdateMode. The four modes map one to one, so a round
   * trip returns the starting value.
   */
  public static PreplannedUpdateMode toPreplannedUpdateMode(CorePreplannedUpdateMode mode) {
    switch (mode) {
      case NOUPDATES:
        return PreplannedUpdateMode.NO_UPDATES;
      case SYNCWITHFEATURESERVICES:
        return PreplannedUpdateMode.SYNC_WITH_FEATURE_SERVICES;
      case DOWNLOADSCHEDULEDUPDATES:
        return PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES;
      case DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES:
        return PreplannedUpdateMode.DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES;
    }

    // Reached only for a Core mode not listed above. Null is returned if the report call returns.
    ConversionErrors.reportUnsupported(mode, " to PreplannedUpdateMode not supported.",
        "Conversion from CorePreplannedUpdateMode ");
    return null;
  }

  /**
   * This mirrors toPreplannedUpdateMode. The longest name,
   * DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES, maps to the underscore-free Core name.
   */
  public static CorePreplannedUpdateMode toCorePreplannedUpdateMode(PreplannedUpdateMode mode) {
    switch (mode) {
      case NO_UPDATES:
        return CorePreplannedUpdateMode.NOUPDATES;
      case SYNC_WITH_FEATURE_SERVICES:
        return CorePreplannedUpdateMode.SYNCWITHFEATURESERVICES;
      case DOWNLOAD_SCHEDULED_UPDATES:
        return CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATES;
      case DOWNLOAD_SCHEDULED_UPDATES_AND_UPLOAD_NEW_FEATURES:
        return CorePreplannedUpdateMode.DOWNLOADSCHEDULEDUPDATESANDUPLOADNEWFEATURES;
    }

    // Reached only for a public mode added without a case here.
    ConversionErrors.reportUnsupported(mode, " to CorePreplannedUpdateMode not supported.",
        "Conversion from PreplannedUpdateMode ");
    return null;
  }

  /**
   * Only the public-to-Core direction exists. NONE is mapped explicitly, so it is a normal value
   * and not the unsupported path.
   */
  public static CorePresetColorRampType toCorePresetColorRampType(ColorRamp.PresetType type) {
    switch (type) {
      case NONE:
        return CorePresetColorRampType.NONE;
      case ELEVATION:
        return CorePresetColorRampType.ELEVATION;
      case DEM_SCREEN:
        return CorePresetColorRampType.DEMSCREEN;
      case DEM_LIGHT:
        return CorePresetColorRampType.DEMLIGHT;
    }

    // Null comes back only for a preset type missing from the cases above, and only if the report
    // call returns.
    ConversionErrors.reportUnsupported(type, " to CorePresetColorRampType not supported.",
        "Conversion from ColorRamp.PresetType ");
    return null;
  }

  /**
   * Only the public-to-Core direction exists. A null argument throws NullPointerException at the
   * switch, so callers needing a default must substitute one before calling.
   */
  public static CoreQueryFeatureFields toCoreQueryFeatureFields(ServiceFeatureTable.QueryFeatureFields fields) {
    switch (fields) {
      case IDS_ONLY:
        return CoreQueryFeatureFields.IDSONLY;
      case MINIMUM:
        return CoreQueryFeatureFields.MINIMUM;
      case LOAD_ALL:
        return CoreQueryFeatureFields.LOADALL;
    }

    // Reached only for a QueryFeatureFields constant with no case.
    ConversionErrors.reportUnsupported(fields, " to CoreQueryFeatureFields not supported.",
        "Conversion from ServiceFeatureTable.QueryFeatureFields ");
    return null;
  }

  /**
   * Only the Core-to-public direction exists for cardinality.
   */
  public static RelationshipCardinality toRelationshipCardinality(CoreRelationshipCardinality cardinality) {
    switch (cardinality) {
      case MANYTOMANY:
        return RelationshipCardinality.MANY_TO_MANY;
      case ONETOMANY:
        return RelationshipCardinality.ONE_TO_MANY;
      case ONETOONE:
        return RelationshipCardinality.ONE_TO_ONE;
    }

    // Reached only for a Core cardinality without a case. Null is returned if the report call
    // returns.
    ConversionErrors.reportUnsupported(cardinality, " to RelationshipCardinality not supported.",
        "Conversion from CoreRelationshipCardinality ");
    return null;
  }

  /**
   * This is the inverse of toCoreRelationshipConstraintViolationType. NONE is a real value that
   * maps to NONE; it does not mean "absent".
   */
  public static RelationshipConstraintViolation toRelationshipConstraintViolation(
      CoreRelationshipConstraintViolationType violation) {
    switch (violation) {
      case NONE:
        return RelationshipConstraintViolation.NONE;
      case CARDINALITY:
        return RelationshipConstraintViolation.CARDINALITY;
      case ORPHANED:
        return RelationshipConstraintViolation.ORPHANED;
    }

    // Reached only for a Core violation type with no case above.
    ConversionErrors.reportUnsupported(violation, " to RelationshipConstraintViolation not supported.",
        "Conversion from CoreRelationshipConstraintViolationType ");
    return null;
  }

  /**
   * This mirrors toRelationshipConstraintViolation, with the same three constants in both
   * directions.
   */
  public static CoreRelationshipConstraintViolationType toCoreRelationshipConstraintViolationType(
      RelationshipConstraintViolation violation) {
    switch (violation) {
      case NONE:
        return CoreRelationshipConstraintViolationType.NONE;
      case CARDINALITY:
        return CoreRelationshipConstraintViolationType.CARDINALITY;
      case ORPHANED:
        return CoreRelationshipConstraintViolationType.ORPHANED;
    }

    // Reached only for a public violation constant with no case.
    ConversionErrors.reportUnsupported(violation, " to CoreRelationshipConstraintViolationType not supported.",
        "Conversion from RelationshipConstraintViolation ");
    return null;
  }

  /**
   * Only the Core-to-public direction exists. Both roles are listed, and their order in the switch
   * does not matter.
   */
  public static RelationshipRole toRelationshipRole(CoreRelationshipRole role) {
    switch (role) {
      case DESTINATION:
        return RelationshipRole.DESTINATION;
      case ORIGIN:
        return RelationshipRole.ORIGIN;
    }

    // Reached only for a Core role beyond DESTINATION and ORIGIN.
    ConversionErrors.reportUnsupported(role, " to RelationshipRole not supported.",
        "Conversion from CoreRelationshipRole ");
    return null;
  }

  /**
   * Only the Core-to-public direction exists. MANUAL is handled like the computed methods and maps
   * straight across.
   */
  public static ClassBreaksRenderer.RendererClassificationMethod toRendererClassificationMethod(
      CoreRendererClassificationMethod method) {
    switch (method) {
      case DEFINEDINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.DEFINED_INTERVAL;
      case EQUALINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.EQUAL_INTERVAL;
      case GEOMETRICALINTERVAL:
        return ClassBreaksRenderer.RendererClassificationMethod.GEOMETRICAL_INTERVAL;
      case NATURALBREAKS:
        return ClassBreaksRenderer.RendererClassificationMethod.NATURAL_BREAKS;
      case QUANTILE:
        return ClassBreaksRenderer.RendererClassificationMethod.QUANTILE;
      case STANDARDDEVIATION:
        return ClassBreaksRenderer.RendererClassificationMethod.STANDARD_DEVIATION;
      case MANUAL:
        return ClassBreaksRenderer.RendererClassificationMethod.MANUAL;
    }

    // Reached only for a Core classification method with no case above.
    ConversionErrors.reportUnsupported(method, " to ClassBreaksRenderer.RendererClassificationMethod not supported.",
        "Conversion from CoreRendererClassificationMethod ");
    return null;
  }

  /**
   * This is the inverse of toCoreRendererNormalizationType. NONE maps to NONE, not to null.
   */
  public static ClassBreaksRenderer.NormalizationType toNormalizationType(CoreRendererNormalizationType type) {
    switch (type) {
      case BYFIELD:
        return ClassBreaksRenderer.NormalizationType.BY_FIELD;
      case BYLOG:
        return ClassBreaksRenderer.NormalizationType.BY_LOG;
      case BYPERCENTOFTOTAL:
        return ClassBreaksRenderer.NormalizationType.BY_PERCENT_OF_TOTAL;
      case NONE:
        return ClassBreaksRenderer.NormalizationType.NONE;
    }

    // Reached only for a Core normalization type with no case.
    ConversionErrors.reportUnsupported(type, " to ClassBreaksRenderer.NormalizationType not supported.",
        "Conversion from CoreRendererNormalizationType ");
    return null;
  }
  
  /**
   * This mirrors toNormalizationType. A null type throws NullPointerException at the switch
   * instead of mapping to NONE.
   */
  public static CoreRendererNormalizationType toCoreRendererNormalizationType(ClassBreaksRenderer.NormalizationType type) {
    switch (type) {
      case BY_FIELD:
        return CoreRendererNormalizationType.BYFIELD;
      case BY_LOG:
        return CoreRendererNormalizationType.BYLOG;
      case BY_PERCENT_OF_TOTAL:
        return CoreRendererNormalizationType.BYPERCENTOFTOTAL;
      case NONE:
        return CoreRendererNormalizationType.NONE;
    }
    
    // Reached only for a public normalization type added without a case. Null is returned if the
    // report call returns.
    ConversionErrors.reportUnsupported(type, " to CoreRendererNormalizationType not supported.",
        "Conversion from ClassBreaksRenderer.NormalizationType ");
    return null;
  }

  /**
   * Converts a Core attachment option to its API equivalent. The mapping is one-to-one with
   * toCoreReturnLayerAttachmentOption, so a value survives a round trip unchanged; for example,
   * READONLYLAYERS becomes READ_ONLY_LAYERS and converts back to READONLYLAYERS. The API names
   * insert underscores between words, while the Core names run the words together.
   */
  public static GenerateOfflineMapParameters.ReturnLayerAttachmentOption
  toApiReturnLayerAttachmentOption(CoreReturnLayerAttachmentOption coreReturnLayerAttachmentOption) {
    // A null option throws NullPointerException here rather than being reported as unsupported.
    switch (coreReturnLayerAttachmentOption) {
      case ALLLAYERS:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.ALL_LAYERS;
      case EDITABLELAYERS:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.EDITABLE_LAYERS;
      case NONE:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.NONE;
      case READONLYLAYERS:
        return GenerateOfflineMapParameters.ReturnLayerAttachmentOption.READ_ONLY_LAYERS;
    }
    // A null argument never reaches this line, because a Java switch on a null enum reference
    // throws NullPointerException before any case is tested. This line is reached only when the
    // Core enum holds a constant that has no case above. The call passes the offending value
    // first, then the text that follows it, then the text that precedes it. Keep that order when
    // copying this pattern to a new converter.
    ConversionErrors.reportUnsupportedConversion(coreReturnLayerAttachmentOption, " to GenerateOfflineMapParameters.ReturnLayerAttachmentOption not supported.", "Conversion from CoreReturnLayerAttachmentOption ");
    // Null is returned only if reportUnsupportedConversion returns normally. Callers that go on to
    // use the result must be ready for null in that case.
    return null;
  }

  /**
   * Inverse of toApiReturnLayerAttachmentOption. Any constant added to the API enum needs a case
   * here and in the inverse method, or it falls through to the unsupported-conversion report.
   */
  public static CoreReturnLayerAttachmentOption
  toCoreReturnLayerAttachmentOption(GenerateOfflineMapParameters.ReturnLayerAttachmentOption apiReturnLayerAttachmentOption) {
    switch (apiReturnLayerAttachmentOption) {
      case ALL_LAYERS:
        return CoreReturnLayerAttachmentOption.ALLLAYERS;
      case EDITABLE_LAYERS:
        return CoreReturnLayerAttachmentOption.EDITABLELAYERS;
      case NONE:
        return CoreReturnLayerAttachmentOption.NONE;
      case READ_ONLY_LAYERS:
        return CoreReturnLayerAttachmentOption.READONLYLAYERS;
    }
    // This line is reached only for an API constant with no case above. A null argument has
    // already thrown at the switch.
    ConversionErrors.reportUnsupportedConversion(apiReturnLayerAttachmentOption, " to CoreReturnLayerAttachmentOption not supported.", "Conversion from GenerateOfflineMapParameters.ReturnLayerAttachmentOption ");
    return null;
  }

  /**
   * Maps Core rotation types to API rotation types by identical constant names. It is the exact
   * inverse of toCoreRotationType.
   */
  public static RotationType
  toApiRotationType(CoreRotationType coreRotationType) {
    switch (coreRotationType) {
      case ARITHMETIC:
        return RotationType.ARITHMETIC;
      case GEOGRAPHIC:
        return RotationType.GEOGRAPHIC;
    }
    ConversionErrors.reportUnsupportedConversion(coreRotationType, " to RotationType not supported.", "Conversion from CoreRotationType ");
    return null;
  }

  /**
   * Inverse of toApiRotationType. A null argument throws NullPointerException at the switch.
   */
  public static CoreRotationType
  toCoreRotationType(RotationType apiRotationType) {
    switch (apiRotationType) {
      case ARITHMETIC:
        return CoreRotationType.ARITHMETIC;
      case GEOGRAPHIC:
        return CoreRotationType.GEOGRAPHIC;
    }
    ConversionErrors.reportUnsupportedConversion(apiRotationType, " to CoreRotationType not supported.", "Conversion from RotationType ");
    return null;
  }

  /**
   * Maps the visibility reported for a scene location to the API enum. There is no reverse
   * converter in this class, so only the Core-to-API direction is defined for this type. Adding a
   * new Core visibility state without a case here makes the method report it and fall through to
   * null.
   */
  public static LocationToScreenResult.SceneLocationVisibility
  toApiSceneLocationVisibility(CoreSceneLocationVisibility coreSceneLocationVisibility) {
    switch (coreSceneLocationVisibility) {
      case HIDDENBYBASESURFACE:
        return LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_BASE_SURFACE;
      case HIDDENBYEARTH:
        return LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_EARTH;
      case HIDDENBYELEVATION:
        return LocationToScreenResult.SceneLocationVisibility.HIDDEN_BY_ELEVATION;
      case NOTONSCREEN:
        return LocationToScreenResult.SceneLocationVisibility.NOT_ON_SCREEN;
      case VISIBLE:
        return LocationToScreenResult.SceneLocationVisibility.VISIBLE;
    }
    ConversionErrors.reportUnsupportedConversion(coreSceneLocationVisibility, " to LocationToScreenResult.SceneLocationVisibility not supported.", "Conversion from CoreSceneLocationVisibility ");
    return null;
  }

  /**
   * Maps a Core anchor position to the API enum by identical names. The four cases mirror
   * toCoreSceneSymbolAnchorPosition exactly.
   */
  public static SceneSymbol.AnchorPosition
  toApiSceneSymbolAnchorPosition(CoreSceneSymbolAnchorPosition coreSceneSymbolAnchorPosition) {
    switch (coreSceneSymbolAnchorPosition) {
      case BOTTOM:
        return SceneSymbol.AnchorPosition.BOTTOM;
      case CENTER:
        return SceneSymbol.AnchorPosition.CENTER;
      case ORIGIN:
        return SceneSymbol.AnchorPosition.ORIGIN;
      case TOP:
        return SceneSymbol.AnchorPosition.TOP;
    }
    ConversionErrors.reportUnsupportedConversion(coreSceneSymbolAnchorPosition, " to SceneSymbol.AnchorPosition not supported.", "Conversion from CoreSceneSymbolAnchorPosition ");
    return null;
  }

  /**
   * Inverse of toApiSceneSymbolAnchorPosition. Keep both switches listing the same four positions.
   */
  public static CoreSceneSymbolAnchorPosition
  toCoreSceneSymbolAnchorPosition(SceneSymbol.AnchorPosition apiSceneSymbolAnchorPosition) {
    switch (apiSceneSymbolAnchorPosition) {
      case BOTTOM:
        return CoreSceneSymbolAnchorPosition.BOTTOM;
      case CENTER:
        return CoreSceneSymbolAnchorPosition.CENTER;
      case ORIGIN:
        return CoreSceneSymbolAnchorPosition.ORIGIN;
      case TOP:
        return CoreSceneSymbolAnchorPosition.TOP;
    }
    ConversionErrors.reportUnsupportedConversion(apiSceneSymbolAnchorPosition, " to CoreSceneSymbolAnchorPosition not supported.", "Conversion from SceneSymbol.AnchorPosition ");
    return null;
  }

  /**
   * Converts the Core tiling scheme to the API one. WEBMERCATOR becomes WEB_MERCATOR; GEOGRAPHIC
   * keeps its name.
   */
  public static ArcGISScene.SceneViewTilingScheme
  toApiSceneViewTilingScheme(CoreSceneViewTilingScheme coreSceneViewTilingScheme) {
    switch (coreSceneViewTilingScheme) {
      case GEOGRAPHIC:
        return ArcGISScene.SceneViewTilingScheme.GEOGRAPHIC;
      case WEBMERCATOR:
        return ArcGISScene.SceneViewTilingScheme.WEB_MERCATOR;
    }
    ConversionErrors.reportUnsupportedConversion(coreSceneViewTilingScheme, " to ArcGISScene.SceneViewTilingScheme not supported.", "Conversion from CoreSceneViewTilingScheme ");
    return null;
  }

  /**
   * Inverse of toApiSceneViewTilingScheme. WEB_MERCATOR becomes WEBMERCATOR.
   */
  public static CoreSceneViewTilingScheme
  toCoreSceneViewTilingScheme(ArcGISScene.SceneViewTilingScheme apiSceneViewTilingScheme) {
    switch (apiSceneViewTilingScheme) {
      case GEOGRAPHIC:
        return CoreSceneViewTilingScheme.GEOGRAPHIC;
      case WEB_MERCATOR:
        return CoreSceneViewTilingScheme.WEBMERCATOR;
    }
    ConversionErrors.reportUnsupportedConversion(apiSceneViewTilingScheme, " to CoreSceneViewTilingScheme not supported.", "Conversion from ArcGISScene.SceneViewTilingScheme ");
    return null;
  }

  /**
   * Converts the API selection mode to the Core SelectionOption; only this direction is defined
   * here. The three modes carry the same names on both sides.
   */
  public static SelectionOption
  toCoreSelectionMode(FeatureLayer.SelectionMode apiSelectionMode) {
    switch (apiSelectionMode) {
      case ADD:
        return SelectionOption.ADD;
      case NEW:
        return SelectionOption.NEW;
      case SUBTRACT:
        return SelectionOption.SUBTRACT;
    }
    // The reported text names the target as CoreSelectionMode even though the return type is
    // SelectionOption. Search the report text accordingly.
    ConversionErrors.reportUnsupportedConversion(apiSelectionMode, " to CoreSelectionMode not supported.", "Conversion from FeatureLayer.SelectionMode ");
    return null;
  }

  /**
   * Maps Core curve modes to the API enum, adding underscores between words; for example,
   * TRUECURVECLIENT becomes TRUE_CURVE_CLIENT. It is the inverse of
   * toCoreServiceCurveGeometryMode.
   */
  public static ServiceCurveGeometryMode
  toApiServiceCurveGeometryMode(CoreServiceCurveGeometryMode coreServiceCurveGeometryMode) {
    switch (coreServiceCurveGeometryMode) {
      case DENSIFYCURVES:
        return ServiceCurveGeometryMode.DENSIFY_CURVES;
      case FETCHCURVES:
        return ServiceCurveGeometryMode.FETCH_CURVES;
      case TRUECURVECLIENT:
        return ServiceCurveGeometryMode.TRUE_CURVE_CLIENT;
    }
    ConversionErrors.reportUnsupportedConversion(coreServiceCurveGeometryMode, " to ServiceCurveGeometryMode not supported.", "Conversion from CoreServiceCurveGeometryMode ");
    return null;
  }

  /**
   * Inverse of toApiServiceCurveGeometryMode. All three modes must stay listed in both methods.
   */
  public static CoreServiceCurveGeometryMode
  toCoreServiceCurveGeometryMode(ServiceCurveGeometryMode apiServiceCurveGeometryMode) {
    switch (apiServiceCurveGeometryMode) {
      case DENSIFY_CURVES:
        return CoreServiceCurveGeometryMode.DENSIFYCURVES;
      case FETCH_CURVES:
        return CoreServiceCurveGeometryMode.FETCHCURVES;
      case TRUE_CURVE_CLIENT:
        return CoreServiceCurveGeometryMode.TRUECURVECLIENT;
    }
    ConversionErrors.reportUnsupportedConversion(apiServiceCurveGeometryMode, " to CoreServiceCurveGeometryMode not supported.", "Conversion from ServiceCurveGeometryMode ");
    return null;
  }

  /**
   * The parameter type is CoreServiceType, but the result is an API ServiceSourceType. Only four
   * Core service types map across. Any other Core constant is reported as unsupported and then
   * yields null, rather than being mapped to UNKNOWN. UNKNOWN is returned only when the input is
   * itself UNKNOWN.
   */
  public static ServiceSourceType
  toApiServiceSourceType(CoreServiceType coreServiceSourceType) {
    switch (coreServiceSourceType) {
      case FEATURESERVICE:
        return ServiceSourceType.FEATURE_SERVICE;
      case IMAGESERVICE:
        return ServiceSourceType.IMAGE_SERVICE;
      case MAPSERVICE:
        return ServiceSourceType.MAP_SERVICE;
      case UNKNOWN:
        return ServiceSourceType.UNKNOWN;
    }
    ConversionErrors.reportUnsupportedConversion(coreServiceSourceType, " to ServiceSourceType not supported.", "Conversion from CoreServiceType ");
    return null;
  }

  /**
   * Maps the eight Core fill styles to the API styles. NULL here is an ordinary enum constant and
   * a valid style, not a Java null reference.
   */
  public static SimpleFillSymbol.Style
  toApiSimpleFillSymbolStyle(CoreSimpleFillSymbolStyle coreSimpleFillSymbolStyle) {
    switch (coreSimpleFillSymbolStyle) {
      case BACKWARDDIAGONAL:
        return SimpleFillSymbol.Style.BACKWARD_DIAGONAL;
      case CROSS:
        return SimpleFillSymbol.Style.CROSS;
      case DIAGONALCROSS:
        return SimpleFillSymbol.Style.DIAGONAL_CROSS;
      case FORWARDDIAGONAL:
        return SimpleFillSymbol.Style.FORWARD_DIAGONAL;
      case HORIZONTAL:
        return SimpleFillSymbol.Style.HORIZONTAL;
      // This case matches the constant named NULL. A null reference never gets this far, since it
      // throws at the switch.
      case NULL:
        return SimpleFillSymbol.Style.NULL;
      case SOLID:
        return SimpleFillSymbol.Style.SOLID;
      case VERTICAL:
        return SimpleFillSymbol.Style.VERTICAL;
    }
    ConversionErrors.reportUnsupportedConversion(coreSimpleFillSymbolStyle, " to SimpleFillSymbol.Style not supported.", "Conversion from CoreSimpleFillSymbolStyle ");
    return null;
  }

  /**
   * Inverse of toApiSimpleFillSymbolStyle. The constant NULL maps to the Core constant NULL, not
   * to a null return.
   */
  public static CoreSimpleFillSymbolStyle
  toCoreSimpleFillSymbolStyle(SimpleFillSymbol.Style apiSimpleFillSymbolStyle) {
    switch (apiSimpleFillSymbolStyle) {
      case BACKWARD_DIAGONAL:
        return CoreSimpleFillSymbolStyle.BACKWARDDIAGONAL;
      case CROSS:
        return CoreSimpleFillSymbolStyle.CROSS;
      case DIAGONAL_CROSS:
        return CoreSimpleFillSymbolStyle.DIAGONALCROSS;
      case FORWARD_DIAGONAL:
        return CoreSimpleFillSymbolStyle.FORWARDDIAGONAL;
      case HORIZONTAL:
        return CoreSimpleFillSymbolStyle.HORIZONTAL;
      case NULL:
        return CoreSimpleFillSymbolStyle.NULL;
      case SOLID:
        return CoreSimpleFillSymbolStyle.SOLID;
      case VERTICAL:
        return CoreSimpleFillSymbolStyle.VERTICAL;
    }
    ConversionErrors.reportUnsupportedConversion(apiSimpleFillSymbolStyle, " to CoreSimpleFillSymbolStyle not supported.", "Conversion from SimpleFillSymbol.Style ");
    return null;
  }

  /**
   * Maps Core marker placement to the API enum. BEGINANDEND becomes BEGIN_AND_END; the other two
   * names match directly.
   */
  public static SimpleLineSymbol.MarkerPlacement
  toApiSimpleLineSymbolMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement coreSimpleLineSymbolMarkerPlacement) {
    switch (coreSimpleLineSymbolMarkerPlacement) {
      case BEGIN:
        return SimpleLineSymbol.MarkerPlacement.BEGIN;
      case BEGINANDEND:
        return SimpleLineSymbol.MarkerPlacement.BEGIN_AND_END;
      case END:
        return SimpleLineSymbol.MarkerPlacement.END;
    }
    ConversionErrors.reportUnsupportedConversion(coreSimpleLineSymbolMarkerPlacement, " to SimpleLineSymbol.MarkerPlacement not supported.", "Conversion from CoreSimpleLineSymbolMarkerPlacement ");
    return null;
  }

  /**
   * Inverse of toApiSimpleLineSymbolMarkerPlacement.
   */
  public static CoreSimpleLineSymbolMarkerPlacement
  toCoreSimpleLineSymbolMarkerPlacement(SimpleLineSymbol.MarkerPlacement apiSimpleLineSymbolMarkerPlacement) {
    switch (apiSimpleLineSymbolMarkerPlacement) {
      case BEGIN:
        return CoreSimpleLineSymbolMarkerPlacement.BEGIN;
      case BEGIN_AND_END:
        return CoreSimpleLineSymbolMarkerPlacement.BEGINANDEND;
      case END:
        return CoreSimpleLineSymbolMarkerPlacement.END;
    }
    ConversionErrors.reportUnsupportedConversion(apiSimpleLineSymbolMarkerPlacement, " to CoreSimpleLineSymbolMarkerPlacement not supported.", "Conversion from SimpleLineSymbol.MarkerPlacement ");
    return null;
  }

  /**
   * Only ARROW and NONE exist in the switch. Any other Core marker style is reported as
   * unsupported.
   */
  public static SimpleLineSymbol.MarkerStyle
  toApiSimpleLineSymbolMarkerStyle(CoreSimpleLineSymbolMarkerStyle coreSimpleLineSymbolMarkerStyle) {
    switch (coreSimpleLineSymbolMarkerStyle) {
      case ARROW:
        return SimpleLineSymbol.MarkerStyle.ARROW;
      case NONE:
        return SimpleLineSymbol.MarkerStyle.NONE;
    }
    ConversionErrors.reportUnsupportedConversion(coreSimpleLineSymbolMarkerStyle, " to SimpleLineSymbol.MarkerStyle not supported.", "Conversion from CoreSimpleLineSymbolMarkerStyle ");
    return null;
  }

  /**
   * Inverse of toApiSimpleLineSymbolMarkerStyle.
   */
  public static CoreSimpleLineSymbolMarkerStyle
  toCoreSimpleLineSymbolMarkerStyle(SimpleLineSymbol.MarkerStyle apiSimpleLineSymbolMarkerStyle) {
    switch (apiSimpleLineSymbolMarkerStyle) {
      case ARROW:
        return CoreSimpleLineSymbolMarkerStyle.ARROW;
      case NONE:
        return CoreSimpleLineSymbolMarkerStyle.NONE;
    }
    ConversionErrors.reportUnsupportedConversion(apiSimpleLineSymbolMarkerStyle, " to CoreSimpleLineSymbolMarkerStyle not supported.", "Conversion from SimpleLineSymbol.MarkerStyle ");
    return null;
  }

  /**
   * Maps twelve Core line styles to the API styles. Multiword Core names gain underscores; for
   * example, SHORTDASHDOTDOT becomes SHORT_DASH_DOT_DOT. The constant NULL is a real style,
   * distinct from a null return.
   */
  public static SimpleLineSymbol.Style
  toApiSimpleLineSymbolStyle(CoreSimpleLineSymbolStyle coreSimpleLineSymbolStyle) {
    switch (coreSimpleLineSymbolStyle) {
      case DASH:
        return SimpleLineSymbol.Style.DASH;
      case DASHDOT:
        return SimpleLineSymbol.Style.DASH_DOT;
      case DASHDOTDOT:
        return SimpleLineSymbol.Style.DASH_DOT_DOT;
      case DOT:
        return SimpleLineSymbol.Style.DOT;
      case NULL:
        return SimpleLineSymbol.Style.NULL;
      case SOLID:
        return SimpleLineSymbol.Style.SOLID;
      case LONGDASH:
        return SimpleLineSymbol.Style.LONG_DASH;
      case LONGDASHDOT:
        return SimpleLineSymbol.Style.LONG_DASH_DOT;
      case SHORTDASH:
        return SimpleLineSymbol.Style.SHORT_DASH;
      case SHORTDASHDOT:
        return SimpleLineSymbol.Style.SHORT_DASH_DOT;
      case SHORTDASHDOTDOT:
        return SimpleLineSymbol.Style.SHORT_DASH_DOT_DOT;
      case SHORTDOT:
        return SimpleLineSymbol.Style.SHORT_DOT;
    }
    ConversionErrors.reportUnsupportedConversion(coreSimpleLineSymbolStyle, " to SimpleLineSymbol.Style not supported.", "Conversion from CoreSimpleLineSymbolStyle ");
    return null;
  }

  /**
   * Inverse of toApiSimpleLineSymbolStyle. The case lists are kept in the same order in both
   * methods, which makes side-by-side checking easier when a style is added.
   */
  public static CoreSimpleLineSymbolStyle
  toCoreSimpleLineSymbolStyle(SimpleLineSymbol.Style apiSimpleLineSymbolStyle) {
    switch (apiSimpleLineSymbolStyle) {
      case DASH:
        return CoreSimpleLineSymbolStyle.DASH;
      case DASH_DOT:
        return CoreSimpleLineSymbolStyle.DASHDOT;
      case DASH_DOT_DOT:
        return CoreSimpleLineSymbolStyle.DASHDOTDOT;
      case DOT:
        return CoreSimpleLineSymbolStyle.DOT;
      case NULL:
        return CoreSimpleLineSymbolStyle.NULL;
      case SOLID:
        return CoreSimpleLineSymbolStyle.SOLID;
      case LONG_DASH:
        return CoreSimpleLineSymbolStyle.LONGDASH;
      case LONG_DASH_DOT:
        return CoreSimpleLineSymbolStyle.LONGDASHDOT;
      case SHORT_DASH:
        return CoreSimpleLineSymbolStyle.SHORTDASH;
      case SHORT_DASH_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDASHDOT;
      case SHORT_DASH_DOT_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDASHDOTDOT;
      case SHORT_DOT:
        return CoreSimpleLineSymbolStyle.SHORTDOT;
    }
    ConversionErrors.reportUnsupportedConversion(apiSimpleLineSymbolStyle, " to CoreSimpleLineSymbolStyle not supported.", "Conversion from SimpleLineSymbol.Style ");
    return null;
  }

  /**
   * Maps the six 3D marker shapes by identical names. It is the inverse of
   * toCoreSimpleMarkerSceneSymbolStyle.
   */
  public static SimpleMarkerSceneSymbol.Style
  toApiSimpleMarkerSceneSymbolStyle(CoreSimpleMarkerSceneSymbolStyle coreSimpleMarkerSceneSymbolStyle) {
    switch (coreSimpleMarkerSceneSymbolStyle) {
      case CONE:
        return SimpleMarkerSceneSymbol.Style.CONE;
      case CUBE:
        return SimpleMarkerSceneSymbol.Style.CUBE;
      case CYLINDER:
        return SimpleMarkerSceneSymbol.Style.CYLINDER;
      case DIAMOND:
        return SimpleMarkerSceneSymbol.Style.DIAMOND;
      case SPHERE:
        return SimpleMarkerSceneSymbol.Style.SPHERE;
      case TETRAHEDRON:
        return SimpleMarkerSceneSymbol.Style.TETRAHEDRON;
    }
    ConversionErrors.reportUnsupportedConversion(coreSimpleMarkerSceneSymbolStyle, " to SimpleMarkerSceneSymbol.Style not supported.", "Conversion from CoreSimpleMarkerSceneSymbolStyle ");
    return null;
  }

  /**
   * Inverse of toApiSimpleMarkerSceneSymbolStyle.
   */
  public static CoreSimpleMarkerSceneSymbolStyle
  toCoreSimpleMarkerSceneSymbolStyle(SimpleMarkerSceneSymbol.Style apiSimpleMarkerSceneSymbolStyle) {
    switch (apiSimpleMarkerSceneSymbolStyle) {
      case CONE:
        return CoreSimpleMarkerSceneSymbolStyle.CONE;
      case CUBE:
        return CoreSimpleMarkerSceneSymbolStyle.CUBE;
      case CYLINDER:
        return CoreSimpleMarkerSceneSymbolStyle.CYLINDER;
      case DIAMOND:
        return CoreSimpleMarkerSceneSymbolStyle.DIAMOND;
      case SPHERE:
        return CoreSimpleMarkerSceneSymbolStyle.SPHERE;
      case TETRAHEDRON:
        return CoreSimpleMarkerSceneSymbolStyle.TETRAHEDRON;
    }
    ConversionErrors.reportUnsupportedConversion(apiSimpleMarkerSceneSymbolStyle, " to CoreSimpleMarkerSceneSymbolStyle not supported.", "Conversion from SimpleMarkerSceneSymbol.Style ");
    return null;
  }

  /**
   * Maps the six 2D marker shapes by identical names, including the single-letter constant X.
   */
  public static SimpleMarkerSymbol.Style
  toApiSimpleMarkerSymbolStyle(CoreSimpleMarkerSymbolStyle coreSimpleMarkerSymbolStyle) {
    switch (coreSimpleMarkerSymbolStyle) {
      case CIRCLE:
        return SimpleMarkerSymbol.Style.CIRCLE;
      case CROSS:
        return SimpleMarkerSymbol.Style.CROSS;
      case DIAMOND:
        return SimpleMarkerSymbol.Style.DIAMOND;
      case SQUARE:
        return SimpleMarkerSymbol.Style.SQUARE;
      case TRIANGLE:
        return SimpleMarkerSymbol.Style.TRIANGLE;
      case X:
        return SimpleMarkerSymbol.Style.X;
    }
    ConversionErrors.reportUnsupportedConversion(coreSimpleMarkerSymbolStyle, " to SimpleMarkerSymbol.Style not supported.", "Conversion from CoreSimpleMarkerSymbolStyle ");
    return null;
  }

  /**
   * Inverse of toApiSimpleMarkerSymbolStyle.
   */
  public static CoreSimpleMarkerSymbolStyle
  toCoreSimpleMarkerSymbolStyle(SimpleMarkerSymbol.Style apiSimpleMarkerSymbolStyle) {
    switch (apiSimpleMarkerSymbolStyle) {
      case CIRCLE:
        return CoreSimpleMarkerSymbolStyle.CIRCLE;
      case CROSS:
        return CoreSimpleMarkerSymbolStyle.CROSS;
      case DIAMOND:
        return CoreSimpleMarkerSymbolStyle.DIAMOND;
      case SQUARE:
        return CoreSimpleMarkerSymbolStyle.SQUARE;
      case TRIANGLE:
        return CoreSimpleMarkerSymbolStyle.TRIANGLE;
      case X:
        return CoreSimpleMarkerSymbolStyle.X;
    }
    ConversionErrors.reportUnsupportedConversion(apiSimpleMarkerSymbolStyle, " to CoreSimpleMarkerSymbolStyle not supported.", "Conversion from SimpleMarkerSymbol.Style ");
    return null;
  }

  /**
   * Maps Core slope types to the API enum. PERCENTRISE becomes PERCENT_RISE, and NONE is a real
   * slope option rather than a missing value.
   */
  public static SlopeType
  toApiSlopeType(CoreSlopeType coreSlopeType) {
    switch (coreSlopeType) {
      case DEGREE:
        return SlopeType.DEGREE;
      case NONE:
        return SlopeType.NONE;
      case PERCENTRISE:
        return SlopeType.PERCENT_RISE;
      case SCALED:
        return SlopeType.SCALED;
    }
    ConversionErrors.reportUnsupportedConversion(coreSlopeType, " to SlopeType not supported.", "Conversion from CoreSlopeType ");
    return null;
  }

  /**
   * Inverse of toApiSlopeType.
   */
  public static CoreSlopeType
  toCoreSlopeType(SlopeType apiSlopeType) {
    switch (apiSlopeType) {
      case DEGREE:
        return CoreSlopeType.DEGREE;
      case NONE:
        return CoreSlopeType.NONE;
      case PERCENT_RISE:
        return CoreSlopeType.PERCENTRISE;
      case SCALED:
        return CoreSlopeType.SCALED;
    }
    ConversionErrors.reportUnsupportedConversion(apiSlopeType, " to CoreSlopeType not supported.", "Conversion from SlopeType ");
    return null;
  }

  /**
   * Maps the two sort orders by identical names. The inverse is toCoreSortOrder.
   */
  public static QueryParameters.SortOrder
  toApiSortOrder(CoreSortOrder coreSortOrder) {
    switch (coreSortOrder) {
      case ASCENDING:
        return QueryParameters.SortOrder.ASCENDING;
      case DESCENDING:
        return QueryParameters.SortOrder.DESCENDING;
    }
    ConversionErrors.reportUnsupportedConversion(coreSortOrder, " to QueryParameters.SortOrder not supported.", "Conversion from CoreSortOrder ");
    return null;
  }

  /**
   * Inverse of toApiSortOrder. A null argument throws NullPointerException at the switch.
   */
  public static CoreSortOrder
  toCoreSortOrder(QueryParameters.SortOrder apiSortOrder) {
    switch (apiSortOrder) {
      case ASCENDING:
        return CoreSortOrder.ASCENDING;
      case DESCENDING:
        return CoreSortOrder.DESCENDING;
    }
    ConversionErrors.reportUnsupportedConversion(apiSortOrder, " to CoreSortOrder not supported.", "Conversion from QueryParameters.SortOrder ");
    return null;
  }

  /**
   * Maps the two space effects by identical names.
   */
  public static SpaceEffect
  toApiSpaceEffect(CoreSpaceEffect coreSpaceEffect) {
    switch (coreSpaceEffect) {
      case STARS:
        return SpaceEffect.STARS;
      case TRANSPARENT:
        return SpaceEffect.TRANSPARENT;
    }
    ConversionErrors.reportUnsupportedConversion(coreSpaceEffect, " to SpaceEffect not supported.", "Conversion from CoreSpaceEffect ");
    return null;
  }

  /**
   * Inverse of toApiSpaceEffect.
   */
  public static CoreSpaceEffect
  toCoreSpaceEffect(SpaceEffect apiSpaceEffect) {
    switch (apiSpaceEffect) {
      case STARS:
        return CoreSpaceEffect.STARS;
      case TRANSPARENT:
        return CoreSpaceEffect.TRANSPARENT;
    }
    ConversionErrors.reportUnsupportedConversion(apiSpaceEffect, " to CoreSpaceEffect not supported.", "Conversion from SpaceEffect ");
    return null;
  }

  /**
   * Maps all twelve Core spatial relationships to the API enum. UNKNOWN is an ordinary constant
   * passed through as UNKNOWN. Only a constant missing from the cases reaches the report-and-null
   * path.
   */
  public static QueryParameters.SpatialRelationship
  toApiSpatialRelationship(CoreSpatialRelationship coreSpatialRelationship) {
    switch (coreSpatialRelationship) {
      case RELATE:
        return QueryParameters.SpatialRelationship.RELATE;
      case CONTAINS:
        return QueryParameters.SpatialRelationship.CONTAINS;
      case CROSSES:
        return QueryParameters.SpatialRelationship.CROSSES;
      case DISJOINT:
        return QueryParameters.SpatialRelationship.DISJOINT;
      case ENVELOPEINTERSECTS:
        return QueryParameters.SpatialRelationship.ENVELOPE_INTERSECTS;
      case EQUALS:
        return QueryParameters.SpatialRelationship.EQUALS;
      case INDEXINTERSECTS:
        return QueryParameters.SpatialRelationship.INDEX_INTERSECTS;
      case INTERSECTS:
        return QueryParameters.SpatialRelationship.INTERSECTS;
      case OVERLAPS:
        return QueryParameters.SpatialRelationship.OVERLAPS;
      case TOUCHES:
        return QueryParameters.SpatialRelationship.TOUCHES;
      case UNKNOWN:
        return QueryParameters.SpatialRelationship.UNKNOWN;
      case WITHIN:
        return QueryParameters.SpatialRelationship.WITHIN;
    }
    ConversionErrors.reportUnsupportedConversion(coreSpatialRelationship, " to QueryParameters.SpatialRelationship not supported.", "Conversion from CoreSpatialRelationship ");
    return null;
  }

  /**
   * Inverse of toApiSpatialRelationship. The two-word names lose their underscores on the Core
   * side; for example, ENVELOPE_INTERSECTS becomes ENVELOPEINTERSECTS.
   */
  public static CoreSpatialRelationship
  toCoreSpatialRelationship(QueryParameters.SpatialRelationship apiSpatialRelationship) {
    switch (apiSpatialRelationship) {
      case RELATE:
        return CoreSpatialRelationship.RELATE;
      case CONTAINS:
        return CoreSpatialRelationship.CONTAINS;
      case CROSSES:
        return CoreSpatialRelationship.CROSSES;
      case DISJOINT:
        return CoreSpatialRelationship.DISJOINT;
      case ENVELOPE_INTERSECTS:
        return CoreSpatialRelationship.ENVELOPEINTERSECTS;
      case EQUALS:
        return CoreSpatialRelationship.EQUALS;
      case INDEX_INTERSECTS:
        return CoreSpatialRelationship.INDEXINTERSECTS;
      case INTERSECTS:
        return CoreSpatialRelationship.INTERSECTS;
      case OVERLAPS:
        return CoreSpatialRelationship.OVERLAPS;
      case TOUCHES:
        return CoreSpatialRelationship.TOUCHES;
      case UNKNOWN:
        return CoreSpatialRelationship.UNKNOWN;
      case WITHIN:
        return CoreSpatialRelationship.WITHIN;
    }
    ConversionErrors.reportUnsupportedConversion(apiSpatialRelationship, " to CoreSpatialRelationship not supported.", "Conversion from QueryParameters.SpatialRelationship ");
    return null;
  }

    /**
     * Maps a core statistic type to its public enum. A null argument throws NullPointerException
     * from the switch, so callers must check for null first. Each core constant maps to exactly
     * one public constant; STANDARDDEVIATION maps to the underscored STANDARD_DEVIATION.
     */
    public static StatisticType toStatisticType(CoreStatisticType coreType) {
        switch (coreType) {
        case AVERAGE:
            return StatisticType.AVERAGE;
        case COUNT:
            return StatisticType.COUNT;
        case MAXIMUM:
            return StatisticType.MAXIMUM;
        case MINIMUM:
            return StatisticType.MINIMUM;
        case STANDARDDEVIATION:
            return StatisticType.STANDARD_DEVIATION;
        case SUM:
            return StatisticType.SUM;
        case VARIANCE:
            return StatisticType.VARIANCE;
        // The default branch is reached only by a core constant with no case above. If the report
        // call returns instead of throwing, the caller gets null, so a new core constant needs a
        // case here and in the reverse method.
        default:
            ConversionErrors.reportUnsupportedConversion(coreType, " to StatisticType not supported.", "Conversion from CoreStatisticType ");
            return null;
        }
    }

    /**
     * Inverse of toStatisticType, so a round trip returns the value it started with. A null
     * argument throws NullPointerException from the switch.
     */
    public static CoreStatisticType toCoreStatisticType(StatisticType type) {
        switch (type) {
        case AVERAGE:
            return CoreStatisticType.AVERAGE;
        case COUNT:
            return CoreStatisticType.COUNT;
        case MAXIMUM:
            return CoreStatisticType.MAXIMUM;
        case MINIMUM:
            return CoreStatisticType.MINIMUM;
        case STANDARD_DEVIATION:
            return CoreStatisticType.STANDARDDEVIATION;
        case SUM:
            return CoreStatisticType.SUM;
        case VARIANCE:
            return CoreStatisticType.VARIANCE;
        default:
            ConversionErrors.reportUnsupportedConversion(type, " to CoreStatisticType not supported.", "Conversion from StatisticType ");
            return null;
        }
    }

    /**
     * Maps a core cap style to the nested public enum. The three cases cover BUTT, ROUND and
     * SQUARE one to one with toCoreStrokeCapStyle.
     */
    public static StrokeSymbolLayer.CapStyle toStrokeCapStyle(CoreStrokeSymbolLayerCapStyle capStyle) {
        switch (capStyle) {
        case BUTT:
            return StrokeSymbolLayer.CapStyle.BUTT;
        case ROUND:
            return StrokeSymbolLayer.CapStyle.ROUND;
        case SQUARE:
            return StrokeSymbolLayer.CapStyle.SQUARE;
        default:
            ConversionErrors.reportUnsupportedConversion(capStyle, " to StrokeSymbolLayer.CapStyle not supported.", "Conversion from CoreStrokeSymbolLayerCapStyle ");
            return null;
        }
    }

    /**
     * Inverse of toStrokeCapStyle. Any constant added to either enum must be added to both
     * methods, or that value converts to null in one direction.
     */
    public static CoreStrokeSymbolLayerCapStyle toCoreStrokeCapStyle(StrokeSymbolLayer.CapStyle style) {
        switch (style) {
        case BUTT:
            return CoreStrokeSymbolLayerCapStyle.BUTT;
        case ROUND:
            return CoreStrokeSymbolLayerCapStyle.ROUND;
        case SQUARE:
            return CoreStrokeSymbolLayerCapStyle.SQUARE;
        default:
            ConversionErrors.reportUnsupportedConversion(style, " to CoreStrokeSymbolLayerCapStyle not supported.", "Conversion from StrokeSymbolLayer.CapStyle ");
            return null;
       }
    }

    /**
     * Maps a core 3D line style to the public enum. Only TUBE and STRIP are handled; anything else
     * goes to the report and returns null.
     */
    public static StrokeSymbolLayer.LineStyle3D toStrokeLineStyle3D(CoreStrokeSymbolLayerLineStyle3D lineStyle) {
        switch (lineStyle) {
        case TUBE:
            return StrokeSymbolLayer.LineStyle3D.TUBE;
        case STRIP:
            return StrokeSymbolLayer.LineStyle3D.STRIP;
        default:
            ConversionErrors.reportUnsupportedConversion(lineStyle, " to StrokeSymbolLayer.LineStyle3D not supported.", "Conversion from CoreStrokeSymbolLayerLineStyle3D ");
            return null;
        }
    }

    /**
     * Inverse of toStrokeLineStyle3D, with the same two constants.
     */
    public static CoreStrokeSymbolLayerLineStyle3D toCoreStrokeLineStyle3D(StrokeSymbolLayer.LineStyle3D lineStyle) {
        switch (lineStyle) {
        case TUBE:
            return CoreStrokeSymbolLayerLineStyle3D.TUBE;
        case STRIP:
            return CoreStrokeSymbolLayerLineStyle3D.STRIP;
        default:
            ConversionErrors.reportUnsupportedConversion(lineStyle, " to CoreStrokeSymbolLayerLineStyle3D not supported.", "Conversion from StrokeSymbolLayer.LineStyle3D ");
            return null;
       }
    }

    /**
     * Maps a core surface placement to the public enum. Round trips are not guaranteed for every
     * constant, because the reverse method is a separate table. Compare both tables when changing
     * either one.
     */
    public static LayerSceneProperties.SurfacePlacement toSurfacePlacement(CoreSurfacePlacement placement) {
        switch (placement) {
        case DRAPEDBILLBOARDED:
            return LayerSceneProperties.SurfacePlacement.DRAPED_BILLBOARDED;
        case DRAPED:
            return LayerSceneProperties.SurfacePlacement.DRAPED_BILLBOARDED;
        case ABSOLUTE:
            return LayerSceneProperties.SurfacePlacement.ABSOLUTE;
        case RELATIVE:
            return LayerSceneProperties.SurfacePlacement.RELATIVE;
        case RELATIVETOSCENE:
            return LayerSceneProperties.SurfacePlacement.RELATIVE_TO_SCENE;
        case DRAPEDFLAT:
            return LayerSceneProperties.SurfacePlacement.DRAPED_FLAT;
        default:
            ConversionErrors.reportUnsupportedConversion(placement, " to LayerSceneProperties.SurfacePlacement not supported.", "Conversion from CoreSurfacePlacement ");
            return null;
        }
    }

    /**
     * Maps each public surface placement to the core constant of the same name with the
     * underscores removed. For example, RELATIVE_TO_SCENE becomes RELATIVETOSCENE.
     */
    public static CoreSurfacePlacement toCoreSurfacePlacement(LayerSceneProperties.SurfacePlacement placement) {
        switch (placement) {
        case DRAPED_BILLBOARDED:
            return CoreSurfacePlacement.DRAPEDBILLBOARDED;
        case DRAPED:
            return CoreSurfacePlacement.DRAPED;
        case ABSOLUTE:
            return CoreSurfacePlacement.ABSOLUTE;
        case RELATIVE:
            return CoreSurfacePlacement.RELATIVE;
        case RELATIVE_TO_SCENE:
            return CoreSurfacePlacement.RELATIVETOSCENE;
        case DRAPED_FLAT:
            return CoreSurfacePlacement.DRAPEDFLAT;
        default:
            ConversionErrors.reportUnsupportedConversion(placement, " to CoreSurfacePlacement not supported.", "Conversion from LayerSceneProperties.SurfacePlacement ");
            return null;
        }
    }

    /**
     * Maps a core anchor placement mode to SymbolAnchor.PlacementMode. RELATIVE and ABSOLUTE map
     * one to one with toCoreSymbolAnchorPlacementMode.
     */
    public static SymbolAnchor.PlacementMode toSymbolAnchorPlacementMode(CoreSymbolAnchorPlacementMode placementMode) {
        switch (placementMode) {
        case RELATIVE:
            return SymbolAnchor.PlacementMode.RELATIVE;
        case ABSOLUTE:
            return SymbolAnchor.PlacementMode.ABSOLUTE;
        default:
            ConversionErrors.reportUnsupportedConversion(placementMode, " to SymbolAnchor.PlacementMode not supported.", "Conversion from CoreSymbolAnchorPlacementMode ");
            return null;
        }
    }

    /**
     * Inverse of toSymbolAnchorPlacementMode. A null mode throws NullPointerException before any
     * case is tested.
     */
    public static CoreSymbolAnchorPlacementMode toCoreSymbolAnchorPlacementMode(SymbolAnchor.PlacementMode mode) {
        switch (mode) {
        case RELATIVE:
            return CoreSymbolAnchorPlacementMode.RELATIVE;
        case ABSOLUTE:
            return CoreSymbolAnchorPlacementMode.ABSOLUTE;
        default:
            ConversionErrors.reportUnsupportedConversion(mode, " to CoreSymbolAnchorPlacementMode not supported.", "Conversion from SymbolAnchor.PlacementMode ");
            return null;
       }
    }

    /**
     * Maps a core marker angle alignment to the public enum. MAP and SCREEN are the only handled
     * values.
     */
    public static MarkerSymbol.AngleAlignment toAngleAlignment(CoreSymbolAngleAlignment alignment) {
        switch (alignment) {
        case MAP:
            return MarkerSymbol.AngleAlignment.MAP;
        case SCREEN:
            return MarkerSymbol.AngleAlignment.SCREEN;
        default:
            ConversionErrors.reportUnsupportedConversion(alignment, " to MarkerSymbol.AngleAlignment not supported.", "Conversion from CoreSymbolAngleAlignment ");
            return null;
        }
    }

    /**
     * Inverse of toAngleAlignment, with the same two constants.
     */
    public static CoreSymbolAngleAlignment toCoreAngleAlignment(MarkerSymbol.AngleAlignment alignment) {
        switch (alignment) {
        case MAP:
            return CoreSymbolAngleAlignment.MAP;
        case SCREEN:
            return CoreSymbolAngleAlignment.SCREEN;
        default:
            ConversionErrors.reportUnsupportedConversion(alignment, " to CoreSymbolAngleAlignment not supported.", "Conversion from MarkerSymbol.AngleAlignment ");
            return null;
       }
    }

    /**
     * Maps core symbol size units to the public enum. DIPS and METERS correspond one to one.
     */
    public static SymbolSizeUnits toSymbolSizeUnits(CoreSymbolSizeUnits units) {
        switch (units) {
        case DIPS:
            return SymbolSizeUnits.DIPS;
        case METERS:
            return SymbolSizeUnits.METERS;
        default:
            ConversionErrors.reportUnsupportedConversion(units, " to SymbolSizeUnits not supported.", "Conversion from CoreSymbolSizeUnits ");
            return null;
        }
    }

    /**
     * Inverse of toSymbolSizeUnits.
     */
    public static CoreSymbolSizeUnits toCoreSymbolSizeUnits(SymbolSizeUnits units) {
        switch (units) {
        case DIPS:
            return CoreSymbolSizeUnits.DIPS;
        case METERS:
            return CoreSymbolSizeUnits.METERS;
        default:
            ConversionErrors.reportUnsupportedConversion(units, " to CoreSymbolSizeUnits not supported.", "Conversion from SymbolSizeUnits ");
            return null;
       }
    }
    
    /**
     * Maps a core sync direction to the public enum. NONE is a real value here and is returned as
     * NONE, not as null. Null is returned only from the unsupported path.
     */
    public static SyncGeodatabaseParameters.SyncDirection toSyncDirection(CoreSyncDirection direction) {
        switch (direction) {
        case NONE:
            return SyncGeodatabaseParameters.SyncDirection.NONE;
        case DOWNLOAD:
            return SyncGeodatabaseParameters.SyncDirection.DOWNLOAD;
        case UPLOAD:
            return SyncGeodatabaseParameters.SyncDirection.UPLOAD;
        case BIDIRECTIONAL:
            return SyncGeodatabaseParameters.SyncDirection.BIDIRECTIONAL;
        default:
            ConversionErrors.reportUnsupportedConversion(direction, " to SyncGeodatabaseParameters.SyncDirection not supported.", "Conversion from CoreSyncDirection ");
            return null;
        }
    }

    /**
     * Inverse of toSyncDirection. All four directions round trip.
     */
    public static CoreSyncDirection toCoreSyncDirection(SyncGeodatabaseParameters.SyncDirection direction) {
        switch (direction) {
        case NONE:
            return CoreSyncDirection.NONE;
        case DOWNLOAD:
            return CoreSyncDirection.DOWNLOAD;
        case UPLOAD:
            return CoreSyncDirection.UPLOAD;
        case BIDIRECTIONAL:
            return CoreSyncDirection.BIDIRECTIONAL;
        default:
            ConversionErrors.reportUnsupportedConversion(direction, " to CoreSyncDirection not supported.", "Conversion from SyncGeodatabaseParameters.SyncDirection ");
            return null;
       }
    }

    /**
     * Maps a core sync model to the public enum. The names differ between the two enums:
     * GEODATABASE becomes PER_GEODATABASE and LAYER becomes PER_LAYER.
     */
    public static SyncModel toSyncModel(CoreSyncModel syncModel) {
        switch (syncModel) {
            case NONE:
                return SyncModel.NONE;
            case GEODATABASE:
                return SyncModel.PER_GEODATABASE;
            case LAYER:
                return SyncModel.PER_LAYER;
            default:
                ConversionErrors.reportUnsupportedConversion(syncModel, " to SyncModel not supported.", "Conversion from CoreSyncModel ");
                return null;
        }
    }

    /**
     * Inverse of toSyncModel, with the same renaming in reverse: PER_GEODATABASE becomes
     * GEODATABASE and PER_LAYER becomes LAYER.
     */
    public static CoreSyncModel toCoreSyncModel(SyncModel model) {
        switch (model) {
            case NONE:
                return CoreSyncModel.NONE;
            case PER_GEODATABASE:
                return CoreSyncModel.GEODATABASE;
            case PER_LAYER:
                return CoreSyncModel.LAYER;
            default:
                ConversionErrors.reportUnsupportedConversion(model, " to CoreSyncModel not supported.", "Conversion from SyncModel ");
                return null;
        }
    }

    /**
     * Maps a core text anti-aliasing mode to the public enum. No reverse method exists in this
     * class, so the mapping runs from core to public only. Note the spelling difference:
     * Antialiasing in the core name, AntiAliasing in the public one.
     */
    public static TextAntiAliasingMode toTextAntiAliasingMode(CoreTextAntialiasingMode antialiasingMode) {
        switch (antialiasingMode) {
            case NONE:
                return TextAntiAliasingMode.NONE;
            case NORMAL:
                return TextAntiAliasingMode.NORMAL;
            case FORCE:
                return TextAntiAliasingMode.FORCE;
            default:
                ConversionErrors.reportUnsupportedConversion(antialiasingMode, " to TextAntiAliasingMode not supported.", "Conversion from CoreTextAntialiasingMode ");
                return null;
        }
    }

    /**
     * Maps a core tile image format to TileInfo.ImageFormat. UNKNOWN is an ordinary constant that
     * maps to UNKNOWN, so a null result means only that no case matched.
     */
    public static TileInfo.ImageFormat toImageFormat(CoreTileImageFormat imageFormat) {
        switch (imageFormat) {
            case PNG:
                return TileInfo.ImageFormat.PNG;
            case PNG8:
                return TileInfo.ImageFormat.PNG8;
            case PNG24:
                return TileInfo.ImageFormat.PNG24;
            case PNG32:
                return TileInfo.ImageFormat.PNG32;
            case JPG:
                return TileInfo.ImageFormat.JPG;
            case MIXED:
                return TileInfo.ImageFormat.MIXED;
            case LERC:
                return TileInfo.ImageFormat.LERC;
            case UNKNOWN:
                return TileInfo.ImageFormat.UNKNOWN;
            default:
                ConversionErrors.reportUnsupportedConversion(imageFormat, " to TileInfo.ImageFormat not supported.", "Conversion from CoreTileImageFormat ");
                return null;
        }
    }

    /**
     * Inverse of toImageFormat. All eight formats, including UNKNOWN, round trip.
     */
    public static CoreTileImageFormat toCoreImageFormat(TileInfo.ImageFormat format) {
        switch (format) {
            case PNG:
                return CoreTileImageFormat.PNG;
            case PNG8:
                return CoreTileImageFormat.PNG8;
            case PNG24:
                return CoreTileImageFormat.PNG24;
            case PNG32:
                return CoreTileImageFormat.PNG32;
            case JPG:
                return CoreTileImageFormat.JPG;
            case MIXED:
                return CoreTileImageFormat.MIXED;
            case LERC:
                return CoreTileImageFormat.LERC;
            case UNKNOWN:
                return CoreTileImageFormat.UNKNOWN;
            default:
                ConversionErrors.reportUnsupportedConversion(format, " to CoreTileImageFormat not supported.", "Conversion from TileInfo.ImageFormat ");
                return null;
        }
    }

    /**
     * Maps a core time relation to ServiceTimeInfo.TimeRelation. This runs in one direction only;
     * no core conversion for TimeRelation exists here.
     */
    public static ServiceTimeInfo.TimeRelation toTimeRelation(CoreTimeRelation timeRelation) {
        switch (timeRelation) {
            case UNKNOWN:
                return ServiceTimeInfo.TimeRelation.UNKNOWN;
            case OVERLAPS:
                return ServiceTimeInfo.TimeRelation.OVERLAPS;
            case AFTERSTARTOVERLAPSEND:
                return ServiceTimeInfo.TimeRelation.AFTER_START_OVERLAPS_END;
            case OVERLAPSSTARTWITHINEND:
                return ServiceTimeInfo.TimeRelation.OVERLAPS_START_WITHIN_END;
            default:
                ConversionErrors.reportUnsupportedConversion(timeRelation, " to ServiceTimeInfo.TimeRelation not supported.", "Conversion from CoreTimeRelation ");
                return null;
        }
    }

    /**
     * Maps a core time unit to the public TimeUnit. Eleven constants map by identical name, and
     * UNKNOWN maps to UNKNOWN rather than to null.
     */
    public static TimeUnit toTimeUnit(CoreTimeUnit timeUnit) {
        switch (timeUnit) {
            case UNKNOWN:
                return TimeUnit.UNKNOWN;
            case CENTURIES:
                return TimeUnit.CENTURIES;
            case DAYS:
                return TimeUnit.DAYS;
            case DECADES:
                return TimeUnit.DECADES;
            case HOURS:
                return TimeUnit.HOURS;
            case MILLISECONDS:
                return TimeUnit.MILLISECONDS;
            case MINUTES:
                return TimeUnit.MINUTES;
            case MONTHS:
                return TimeUnit.MONTHS;
            case SECONDS:
                return TimeUnit.SECONDS;
            case WEEKS:
                return TimeUnit.WEEKS;
            case YEARS:
                return TimeUnit.YEARS;
            default:
                ConversionErrors.reportUnsupportedConversion(timeUnit, " to TimeUnit not supported.", "Conversion from CoreTimeUnit ");
                return null;
        }
    }

    /**
     * Inverse of toTimeUnit. Every public constant has a core constant of the same name.
     */
    public static CoreTimeUnit toCoreTimeUnit(TimeUnit unit) {
        switch (unit) {
            case UNKNOWN:
                return CoreTimeUnit.UNKNOWN;
            case CENTURIES:
                return CoreTimeUnit.CENTURIES;
            case DAYS:
                return CoreTimeUnit.DAYS;
            case DECADES:
                return CoreTimeUnit.DECADES;
            case HOURS:
                return CoreTimeUnit.HOURS;
            case MILLISECONDS:
                return CoreTimeUnit.MILLISECONDS;
            case MINUTES:
                return CoreTimeUnit.MINUTES;
            case MONTHS:
                return CoreTimeUnit.MONTHS;
            case SECONDS:
                return CoreTimeUnit.SECONDS;
            case WEEKS:
                return CoreTimeUnit.WEEKS;
            case YEARS:
                return CoreTimeUnit.YEARS;
            default:
                ConversionErrors.reportUnsupportedConversion(unit, " to CoreTimeUnit not supported.", "Conversion from TimeUnit ");
                return null;
        }
    }

    /**
     * Maps a core USNG grid label unit to the public enum. KILOMETERSMETERS gains underscores and
     * becomes KILOMETERS_METERS.
     */
    public static UsngGrid.LabelUnit toLabelUnit(CoreUSNGGridLabelUnit labelUnit) {
        switch (labelUnit) {
            case KILOMETERSMETERS:
                return UsngGrid.LabelUnit.KILOMETERS_METERS;
            case METERS:
                return UsngGrid.LabelUnit.METERS;
            default:
                ConversionErrors.reportUnsupportedConversion(labelUnit, " to UsngGrid.LabelUnit not supported.", "Conversion from CoreUSNGGridLabelUnit ");
                return null;
        }
    }

    /**
     * Inverse of toLabelUnit.
     */
    public static CoreUSNGGridLabelUnit toCoreLabelUnit(UsngGrid.LabelUnit unit) {
        switch (unit) {
            case KILOMETERS_METERS:
                return CoreUSNGGridLabelUnit.KILOMETERSMETERS;
            case METERS:
                return CoreUSNGGridLabelUnit.METERS;
            default:
                ConversionErrors.reportUnsupportedConversion(unit, " to CoreUSNGGridLabelUnit not supported.", "Conversion from UsngGrid.LabelUnit ");
                return null;
        }
    }

    /**
     * Converts in one direction only, from the public UTM mode to the core mode.
     * LATITUDE_BAND_INDICATORS becomes LATITUDEBANDINDICATORS, and NORTH_SOUTH_INDICATORS becomes
     * NORTHSOUTHINDICATORS.
     */
    public static CoreUTMConversionMode toCoreUtmConversionMode(CoordinateFormatter.UtmConversionMode mode) {
        switch (mode) {
        case LATITUDE_BAND_INDICATORS:
            return CoreUTMConversionMode.LATITUDEBANDINDICATORS;
        case NORTH_SOUTH_INDICATORS:
            return CoreUTMConversionMode.NORTHSOUTHINDICATORS;
      default:
          ConversionErrors.reportUnsupportedConversion(mode, " to CoreUTMConversionMode not supported.", "Conversion from CoordinateFormatter.UtmConversionMode ");
          return null;
    }
    }

    /**
     * Maps a core unit system to the public UnitSystem. IMPERIAL and METRIC are the only handled
     * values.
     */
    public static UnitSystem toUnitSystem(CoreUnitSystem unitSystem) {
        switch (unitSystem) {
            case IMPERIAL:
                return UnitSystem.IMPERIAL;
            case METRIC:
                return UnitSystem.METRIC;
            default:
                ConversionErrors.reportUnsupportedConversion(unitSystem, " to UnitSystem not supported.", "Conversion from CoreUnitSystem ");
                return null;
        }
    }

    /**
     * Inverse of toUnitSystem.
     */
    public static CoreUnitSystem toCoreUnitSystem(UnitSystem system) {
        switch (system) {
            case IMPERIAL:
                return CoreUnitSystem.IMPERIAL;
            case METRIC:
                return CoreUnitSystem.METRIC;
            default:
                ConversionErrors.reportUnsupportedConversion(system, " to CoreUnitSystem not supported.", "Conversion from UnitSystem ");
                return null;
        }
    }

    /**
     * Maps a core unit type to the public UnitType, adding underscores: LINEARUNIT becomes
     * LINEAR_UNIT. This runs in one direction only; no reverse method is defined here.
     */
    public static UnitType toUnitType(CoreUnitType unitType) {
        switch (unitType) {
            case LINEARUNIT:
                return UnitType.LINEAR_UNIT;
            case ANGULARUNIT:
                return UnitType.ANGULAR_UNIT;
            case AREAUNIT:
                return UnitType.AREA_UNIT;
            case UNKNOWN:
                return UnitType.UNKNOWN;
            default:
                ConversionErrors.reportUnsupportedConversion(unitType, " to UnitType not supported.", "Conversion from CoreUnitType ");
                return null;
        }
    }

    /**
     * Maps core association deletion semantics to the public enum. NONE, CASCADE and RESTRICTED
     * map by name, in one direction only.
     */
    public static UtilityAssociationDeletionSemantics toDeletionSemantics(CoreUtilityAssociationDeletionSemantics semantics) {
        switch (semantics) {
            case NONE:
                return UtilityAssociationDeletionSemantics.NONE;
            case CASCADE:
                return UtilityAssociationDeletionSemantics.CASCADE;
            case RESTRICTED:
                return UtilityAssociationDeletionSemantics.RESTRICTED;
            default:
                ConversionErrors.reportUnsupportedConversion(semantics, " to UtilityAssociationDeletionSemantics not supported.", "Conversion from CoreUtilityAssociationDeletionSemantics ");
                return null;
        }
    }

    /**
     * Maps a core association role to the public enum, in one direction only. NONE is a valid role
     * here and is returned as NONE.
     */
    public static UtilityAssociationRole toAssociationRole(CoreUtilityAssociationRole role) {
        switch (role) {
            case NONE:
                return UtilityAssociationRole.NONE;
            case CONTAINER:
                return UtilityAssociationRole.CONTAINER;
            case STRUCTURE:
                return UtilityAssociationRole.STRUCTURE;
            default:
                ConversionErrors.reportUnsupportedConversion(role, " to UtilityAssociationRole not supported.", "Conversion from CoreUtilityAssociationRole ");
                return null;
        }
    }

    /**
     * Maps a core association type to the public enum. The three junction-edge constants gain
     * underscores; for example, JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN becomes
     * JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN.
     */
    public static UtilityAssociationType toAssociationType(CoreUtilityAssociationType associationType) {
        switch (associationType) {
            case CONNECTIVITY:
                return UtilityAssociationType.CONNECTIVITY;
            case CONTAINMENT:
                return UtilityAssociationType.CONTAINMENT;
            case ATTACHMENT:
                return UtilityAssociationType.ATTACHMENT;
            case JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE:
                return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE;
            case JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN:
                return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN;
            case JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE:
                return UtilityAssociationType.JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE;
            default:
                ConversionErrors.reportUnsupportedConversion(associationType, " to UtilityAssociationType not supported.", "Conversion from CoreUtilityAssociationType ");
                return null;
        }
    }

    /**
     * Inverse of toAssociationType. All six types round trip.
     */
    public static CoreUtilityAssociationType toCoreAssociationType(UtilityAssociationType type) {
        switch (type) {
            case CONNECTIVITY:
                return CoreUtilityAssociationType.CONNECTIVITY;
            case CONTAINMENT:
                return CoreUtilityAssociationType.CONTAINMENT;
            case ATTACHMENT:
                return CoreUtilityAssociationType.ATTACHMENT;
            case JUNCTION_EDGE_OBJECT_CONNECTIVITY_FROM_SIDE:
                return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYFROMSIDE;
            case JUNCTION_EDGE_OBJECT_CONNECTIVITY_MIDSPAN:
                return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYMIDSPAN;
            case JUNCTION_EDGE_OBJECT_CONNECTIVITY_TO_SIDE:
                return CoreUtilityAssociationType.JUNCTIONEDGEOBJECTCONNECTIVITYTOSIDE;
            default:
                ConversionErrors.reportUnsupportedConversion(type, " to CoreUtilityAssociationType not supported.", "Conversion from UtilityAssociationType ");
                return null;
       }
    }

  /**
   * Maps each of the ten core attribute operators to the public constant with the same meaning.
   * The core names have no underscores, for example NOTEQUAL becomes NOT_EQUAL. This must stay the
   * exact inverse of toCoreAttributeComparisonOperator, so that a value converted out and back
   * comes back unchanged.
   */
  public static UtilityAttributeComparisonOperator toUtilityAttributeComparisonOperator(ComparisonOperator e) {
    switch(e) {
    case EQUAL:
      return UtilityAttributeComparisonOperator.EQUAL;
    case NOTEQUAL:
      return UtilityAttributeComparisonOperator.NOT_EQUAL;
    case GREATERTHAN:
      return UtilityAttributeComparisonOperator.GREATER_THAN;
    case GREATERTHANEQUAL:
      return UtilityAttributeComparisonOperator.GREATER_THAN_EQUAL;
    case LESSTHAN:
      return UtilityAttributeComparisonOperator.LESS_THAN;
    case LESSTHANEQUAL:
      return UtilityAttributeComparisonOperator.LESS_THAN_EQUAL;
    case INCLUDESTHEVALUES:
      return UtilityAttributeComparisonOperator.INCLUDES_THE_VALUES;
    case DOESNOTINCLUDETHEVALUES:
      return UtilityAttributeComparisonOperator.DOES_NOT_INCLUDE_THE_VALUES;
    case INCLUDESANY:
      return UtilityAttributeComparisonOperator.INCLUDES_ANY;
    case DOESNOTINCLUDEANY:
      return UtilityAttributeComparisonOperator.DOES_NOT_INCLUDE_ANY;
    default:
      // The message names CoreUtilityAttributeComparisonOperator, although the parameter type is
      // ComparisonOperator. The text is kept as is.
      ConversionErrors.reportUnsupported(e, " to UtilityAttributeComparisonOperator not supported.",
          "Conversion from CoreUtilityAttributeComparisonOperator ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityAttributeComparisonOperator. The two case lists must cover the
   * same ten values in pairs.
   */
  public static ComparisonOperator toCoreAttributeComparisonOperator(UtilityAttributeComparisonOperator e) {
    switch (e) {
    case EQUAL:
      return ComparisonOperator.EQUAL;
    case NOT_EQUAL:
      return ComparisonOperator.NOTEQUAL;
    case GREATER_THAN:
      return ComparisonOperator.GREATERTHAN;
    case GREATER_THAN_EQUAL:
      return ComparisonOperator.GREATERTHANEQUAL;
    case LESS_THAN:
      return ComparisonOperator.LESSTHAN;
    case LESS_THAN_EQUAL:
      return ComparisonOperator.LESSTHANEQUAL;
    case INCLUDES_THE_VALUES:
      return ComparisonOperator.INCLUDESTHEVALUES;
    case DOES_NOT_INCLUDE_THE_VALUES:
      return ComparisonOperator.DOESNOTINCLUDETHEVALUES;
    case INCLUDES_ANY:
      return ComparisonOperator.INCLUDESANY;
    case DOES_NOT_INCLUDE_ANY:
      return ComparisonOperator.DOESNOTINCLUDEANY;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityAttributeComparisonOperator not supported.",
          "Conversion from UtilityAttributeComparisonOperator ");
      return null;
    }
  }

  /**
   * Category operators use a separate core enum, ComparisonOperator2, with only EXISTS and
   * DOESNOTEXIST. Do not mix it with the attribute operator enum.
   */
  public static UtilityCategoryComparisonOperator toUtilityCategoryComparisonOperator(ComparisonOperator2 e) {
    switch(e) {
    case EXISTS:
      return UtilityCategoryComparisonOperator.EXISTS;
    case DOESNOTEXIST:
      return UtilityCategoryComparisonOperator.DOES_NOT_EXIST;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityCategoryComparisonOperator not supported.",
          "Conversion from CoreUtilityCategoryComparisonOperator ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityCategoryComparisonOperator.
   */
  public static ComparisonOperator2 toCoreCategoryComparisonOperator(UtilityCategoryComparisonOperator e) {
    switch (e) {
    case EXISTS:
      return ComparisonOperator2.EXISTS;
    case DOES_NOT_EXIST:
      return ComparisonOperator2.DOESNOTEXIST;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityCategoryComparisonOperator not supported.",
          "Conversion from UtilityCategoryComparisonOperator ");
      return null;
    }
  }

  /**
   * This mapping goes one way only; the class has no reverse method for it.
   */
  public static UtilityMinimumStartingLocations toUtilityMinimumStartingLocations(CoreUtilityMinimumStartingLocations e) {
    switch (e) {
    case ONE:
      return UtilityMinimumStartingLocations.ONE;
    case MANY:
      return UtilityMinimumStartingLocations.MANY;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityMinimumStartingLocations not supported.",
          "Conversion from CoreUtilityMinimumStartingLocations ");
      return null;
    }
  }

  /**
   * This mapping goes one way only. The four data types map by identical names.
   */
  public static UtilityNetworkAttribute.DataType toUtilityNetworkAttributeDataType(CoreUtilityNetworkAttributeDataType e) {
    switch(e) {
    case INTEGER:
      return UtilityNetworkAttribute.DataType.INTEGER;
    case FLOAT:
      return UtilityNetworkAttribute.DataType.FLOAT;
    case DOUBLE:
      return UtilityNetworkAttribute.DataType.DOUBLE;
    case BOOLEAN:
      return UtilityNetworkAttribute.DataType.BOOLEAN;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityNetworkAttribute.DataType not supported.",
          "Conversion from CoreUtilityNetworkAttributeDataType ");
      return null;
    }
  }

  /**
   * This mapping goes one way only. JUNCTION and EDGE map by name.
   */
  public static UtilityNetworkSource.Type toUtilityNetworkSourceType(CoreUtilityNetworkSourceType e) {
    switch(e) {
    case JUNCTION:
      return UtilityNetworkSource.Type.JUNCTION;
    case EDGE:
      return UtilityNetworkSource.Type.EDGE;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityNetworkSource.Type not supported.",
          "Conversion from CoreUtilityNetworkSourceType ");
      return null;
    }
  }

  /**
   * The twelve usage types map one to one. Compound core names gain underscores, for example
   * STRUCTUREJUNCTIONOBJECT becomes STRUCTURE_JUNCTION_OBJECT.
   */
  public static UtilityNetworkSource.UsageType toUtilityNetworkSourceUsageType(CoreUtilityNetworkSourceUsageType e) {
    switch(e) {
    case DEVICE:
      return UtilityNetworkSource.UsageType.DEVICE;
    case JUNCTION:
      return UtilityNetworkSource.UsageType.JUNCTION;
    case LINE:
      return UtilityNetworkSource.UsageType.LINE;
    case ASSEMBLY:
      return UtilityNetworkSource.UsageType.ASSEMBLY;
    case SUBNETLINE:
      return UtilityNetworkSource.UsageType.SUBNET_LINE;
    case STRUCTUREJUNCTION:
      return UtilityNetworkSource.UsageType.STRUCTURE_JUNCTION;
    case STRUCTURELINE:
      return UtilityNetworkSource.UsageType.STRUCTURE_LINE;
    case STRUCTUREBOUNDARY:
      return UtilityNetworkSource.UsageType.STRUCTURE_BOUNDARY;
    case JUNCTIONOBJECT:
      return UtilityNetworkSource.UsageType.JUNCTION_OBJECT;
    case EDGEOBJECT:
      return UtilityNetworkSource.UsageType.EDGE_OBJECT;
    case STRUCTUREJUNCTIONOBJECT:
      return UtilityNetworkSource.UsageType.STRUCTURE_JUNCTION_OBJECT;
    case STRUCTUREEDGEOBJECT:
      return UtilityNetworkSource.UsageType.STRUCTURE_EDGE_OBJECT;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityNetworkSource.UsageType not supported.",
          "Conversion from CoreUtilityNetworkSourceUsageType ");
      return null;
    }
  }

  /**
   * This is paired with toCoreNetworkSyncMode. The two must agree on NONE and SYNCSYSTEMTABLES.
   */
  public static UtilityNetworkSyncMode toUtilityNetworkSyncMode(CoreUtilityNetworkSyncMode e) {
    switch (e) {
    case NONE:
      return UtilityNetworkSyncMode.NONE;
    case SYNCSYSTEMTABLES:
      return UtilityNetworkSyncMode.SYNC_SYSTEM_TABLES;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityNetworkSyncMode not supported.",
          "Conversion from CoreUtilityNetworkSyncMode ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityNetworkSyncMode.
   */
  public static CoreUtilityNetworkSyncMode toCoreNetworkSyncMode(UtilityNetworkSyncMode e) {
    switch (e) {
    case NONE:
      return CoreUtilityNetworkSyncMode.NONE;
    case SYNC_SYSTEM_TABLES:
      return CoreUtilityNetworkSyncMode.SYNCSYSTEMTABLES;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityNetworkSyncMode not supported.",
          "Conversion from UtilityNetworkSyncMode ");
      return null;
    }
  }

  /**
   * This is paired with toCorePropagatorFunctionType. BITWISEAND corresponds to BITWISE_AND.
   */
  public static UtilityPropagatorFunctionType toUtilityPropagatorFunctionType(CoreUtilityPropagatorFunctionType e) {
    switch(e) {
    case BITWISEAND:
      return UtilityPropagatorFunctionType.BITWISE_AND;
    case MAX:
      return UtilityPropagatorFunctionType.MAX;
    case MIN:
      return UtilityPropagatorFunctionType.MIN;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityPropagatorFunctionType not supported.",
          "Conversion from CoreUtilityPropagatorFunctionType ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityPropagatorFunctionType.
   */
  public static CoreUtilityPropagatorFunctionType toCorePropagatorFunctionType(UtilityPropagatorFunctionType e) {
    switch(e) {
    case BITWISE_AND:
      return CoreUtilityPropagatorFunctionType.BITWISEAND;
    case MAX:
      return CoreUtilityPropagatorFunctionType.MAX;
    case MIN:
      return CoreUtilityPropagatorFunctionType.MIN;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityPropagatorFunctionType not supported.",
          "Conversion from UtilityPropagatorFunctionType ");
      return null;
    }
  }

  /**
   * This mapping goes one way only. NONE is a real constant here and is returned, not treated as
   * unsupported.
   */
  public static UtilitySubnetworkControllerType toUtilitySubnetworkControllerType(CoreUtilitySubnetworkControllerType e) {
    switch(e) {
    case NONE:
      return UtilitySubnetworkControllerType.NONE;
    case SOURCE:
      return UtilitySubnetworkControllerType.SOURCE;
    case SINK:
      return UtilitySubnetworkControllerType.SINK;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilitySubnetworkControllerType not supported.",
          "Conversion from CoreUtilitySubnetworkControllerType ");
      return null;
    }
  }

  /**
   * This mapping goes one way only.
   */
  public static UtilityTerminalDirectionality toUtilityTerminalDirectionality(CoreUtilityTerminalDirectionality e) {
    switch (e) {
    case UNIDIRECTIONAL:
      return UtilityTerminalDirectionality.UNIDIRECTIONAL;
    case BIDIRECTIONAL:
      return UtilityTerminalDirectionality.BIDIRECTIONAL;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTerminalDirectionality not supported.",
          "Conversion from CoreUtilityTerminalDirectionality ");
      return null;
    }
  }

  /**
   * This mapping goes one way only.
   */
  public static UtilityTierTopologyType toUtilityTierTopologyType(CoreUtilityTierTopologyType e) {
    switch(e) {
    case RADIAL:
      return UtilityTierTopologyType.RADIAL;
    case MESH:
      return UtilityTierTopologyType.MESH;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTierTopologyType not supported.",
          "Conversion from CoreUtilityTierTopologyType ");
      return null;
    }
  }

  /**
   * This mapping goes one way only.
   */
  public static UtilityTierType toUtilityTierType(CoreUtilityTierType e) {
    switch (e) {
    case HIERARCHICAL:
      return UtilityTierType.HIERARCHICAL;
    case PARTITIONED:
      return UtilityTierType.PARTITIONED;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTierType not supported.",
          "Conversion from CoreUtilityTierType ");
      return null;
    }
  }

  /**
   * This is paired with toCoreTraceFunctionType. All six names are identical on both sides.
   */
  public static UtilityTraceFunctionType toUtilityTraceFunctionType(CoreUtilityTraceFunctionType e) {
    switch(e) {
    case ADD:
      return UtilityTraceFunctionType.ADD;
    case AVERAGE:
      return UtilityTraceFunctionType.AVERAGE;
    case COUNT:
      return UtilityTraceFunctionType.COUNT;
    case MAX:
      return UtilityTraceFunctionType.MAX;
    case MIN:
      return UtilityTraceFunctionType.MIN;
    case SUBTRACT:
      return UtilityTraceFunctionType.SUBTRACT;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTraceFunctionType not supported.",
          "Conversion from CoreUtilityTraceFunctionType ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityTraceFunctionType.
   */
  public static CoreUtilityTraceFunctionType toCoreTraceFunctionType(UtilityTraceFunctionType e) {
    switch(e) {
    case ADD:
      return CoreUtilityTraceFunctionType.ADD;
    case AVERAGE:
      return CoreUtilityTraceFunctionType.AVERAGE;
    case COUNT:
      return CoreUtilityTraceFunctionType.COUNT;
    case MAX:
      return CoreUtilityTraceFunctionType.MAX;
    case MIN:
      return CoreUtilityTraceFunctionType.MIN;
    case SUBTRACT:
      return CoreUtilityTraceFunctionType.SUBTRACT;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityTraceFunctionType not supported.",
          "Conversion from UtilityTraceFunctionType ");
      return null;
    }
  }

  /**
   * This is paired with toCoreUtilityTraceResultType. FUNCTIONOUTPUTS corresponds to
   * FUNCTION_OUTPUTS.
   */
  public static UtilityTraceResult.Type toUtilityTraceResultType(CoreUtilityTraceResultType e) {
    switch(e) {
    case ELEMENTS:
      return UtilityTraceResult.Type.ELEMENTS;
    case FUNCTIONOUTPUTS:
      return UtilityTraceResult.Type.FUNCTION_OUTPUTS;
    case GEOMETRY:
      return UtilityTraceResult.Type.GEOMETRY;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTraceResult.Type not supported.",
          "Conversion from CoreUtilityTraceResultType ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityTraceResultType.
   */
  public static CoreUtilityTraceResultType toCoreUtilityTraceResultType(UtilityTraceResult.Type e) {
    switch(e) {
    case ELEMENTS:
      return CoreUtilityTraceResultType.ELEMENTS;
    case FUNCTION_OUTPUTS:
      return CoreUtilityTraceResultType.FUNCTIONOUTPUTS;
    case GEOMETRY:
      return CoreUtilityTraceResultType.GEOMETRY;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityTraceResultType not supported.",
          "Conversion from UtilityTraceResult.Type ");
      return null;
    }
  }

  /**
   * This is paired with toCoreTraceType. Only SHORTESTPATH differs in spelling, becoming
   * SHORTEST_PATH.
   */
  public static UtilityTraceType toUtilityTraceType(CoreUtilityTraceType e) {
    switch(e) {
    case CONNECTED:
      return UtilityTraceType.CONNECTED;
    case SUBNETWORK:
      return UtilityTraceType.SUBNETWORK;
    case UPSTREAM:
      return UtilityTraceType.UPSTREAM;
    case DOWNSTREAM:
      return UtilityTraceType.DOWNSTREAM;
    case ISOLATION:
      return UtilityTraceType.ISOLATION;
    case LOOPS:
      return UtilityTraceType.LOOPS;
    case SHORTESTPATH:
      return UtilityTraceType.SHORTEST_PATH;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTraceType not supported.",
          "Conversion from CoreUtilityTraceType ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityTraceType.
   */
  public static CoreUtilityTraceType toCoreTraceType(UtilityTraceType e) {
    switch(e) {
    case CONNECTED:
      return CoreUtilityTraceType.CONNECTED;
    case SUBNETWORK:
      return CoreUtilityTraceType.SUBNETWORK;
    case UPSTREAM:
      return CoreUtilityTraceType.UPSTREAM;
    case DOWNSTREAM:
      return CoreUtilityTraceType.DOWNSTREAM;
    case ISOLATION:
      return CoreUtilityTraceType.ISOLATION;
    case LOOPS:
      return CoreUtilityTraceType.LOOPS;
    case SHORTEST_PATH:
      return CoreUtilityTraceType.SHORTESTPATH;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityTraceType not supported.",
          "Conversion from UtilityTraceType ");
      return null;
    }
  }

  /**
   * The core enum here is TraversabilityScope, without the Core prefix. The error message still
   * says CoreUtilityTraversabilityScope.
   */
  public static UtilityTraversabilityScope toUtilityTraversabilityScope(TraversabilityScope e) {
    switch (e) {
    case JUNCTIONSANDEDGES:
      return UtilityTraversabilityScope.JUNCTIONS_AND_EDGES;
    case JUNCTIONS:
      return UtilityTraversabilityScope.JUNCTIONS;
    case EDGES:
      return UtilityTraversabilityScope.EDGES;
    default:
      ConversionErrors.reportUnsupported(e, " to UtilityTraversabilityScope not supported.",
          "Conversion from CoreUtilityTraversabilityScope ");
      return null;
    }
  }

  /**
   * This is the inverse of toUtilityTraversabilityScope.
   */
  public static TraversabilityScope toCoreTraversabilityScope(UtilityTraversabilityScope e) {
    switch (e) {
    case JUNCTIONS_AND_EDGES:
      return TraversabilityScope.JUNCTIONSANDEDGES;
    case JUNCTIONS:
      return TraversabilityScope.JUNCTIONS;
    case EDGES:
      return TraversabilityScope.EDGES;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreUtilityTraversabilityScope not supported.",
          "Conversion from UtilityTraversabilityScope ");
      return null;
    }
  }

  /**
   * The core type is the jni Access enum. The three access levels map by identical names.
   */
  public static VersionAccess toVersionAccess(Access e) {
    switch (e) {
    case PUBLIC:
      return VersionAccess.PUBLIC;
    case PROTECTED:
      return VersionAccess.PROTECTED;
    case PRIVATE:
      return VersionAccess.PRIVATE;
    default:
      ConversionErrors.reportUnsupported(e, " to VersionAccess not supported.",
          "Conversion from CoreVersionAccess ");
      return null;
    }
  }

  /**
   * This is the inverse of toVersionAccess.
   */
  public static Access toCoreVersionAccess(VersionAccess e) {
    switch (e) {
    case PUBLIC:
      return Access.PUBLIC;
    case PROTECTED:
      return Access.PROTECTED;
    case PRIVATE:
      return Access.PRIVATE;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreVersionAccess not supported.",
          "Conversion from VersionAccess ");
      return null;
    }
  }

  /**
   * This is paired with toCoreVerticalAlignment. Only BOTTOM, MIDDLE and TOP are covered, so any
   * other core alignment goes to the default branch.
   */
  public static TextSymbol.VerticalAlignment toTextVerticalAlignment(CoreVerticalAlignment e) {
    switch(e) {
    case BOTTOM:
      return TextSymbol.VerticalAlignment.BOTTOM;
    case MIDDLE:
      return TextSymbol.VerticalAlignment.MIDDLE;
    case TOP:
      return TextSymbol.VerticalAlignment.TOP;
    default:
      ConversionErrors.reportUnsupported(e, " to TextSymbol.VerticalAlignment not supported.",
          "Conversion from CoreVerticalAlignment ");
      return null;
    }
  }

  /**
   * This is the inverse of toTextVerticalAlignment.
   */
  public static CoreVerticalAlignment toCoreVerticalAlignment(TextSymbol.VerticalAlignment e) {
    switch(e) {
    case BOTTOM:
      return CoreVerticalAlignment.BOTTOM;
    case MIDDLE:
      return CoreVerticalAlignment.MIDDLE;
    case TOP:
      return CoreVerticalAlignment.TOP;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreVerticalAlignment not supported.",
          "Conversion from TextSymbol.VerticalAlignment ");
      return null;
    }
  }

  /**
   * UNKNOWN is an explicit mapping that returns Viewpoint.Type.UNKNOWN. It is not reported as
   * unsupported.
   */
  public static Viewpoint.Type toViewpointType(CoreViewpointType e) {
    switch(e) {
    case CENTERANDSCALE:
      return Viewpoint.Type.CENTER_AND_SCALE;
    case BOUNDINGGEOMETRY:
      return Viewpoint.Type.BOUNDING_GEOMETRY;
    case UNKNOWN:
      return Viewpoint.Type.UNKNOWN;
    default:
      ConversionErrors.reportUnsupported(e, " to Viewpoint.Type not supported.",
          "Conversion from CoreViewpointType ");
      return null;
    }
  }

  /**
   * This is the inverse of toViewpointType, and UNKNOWN maps back to UNKNOWN.
   */
  public static CoreViewpointType toCoreViewpointType(Viewpoint.Type e) {
    switch(e) {
    case CENTER_AND_SCALE:
      return CoreViewpointType.CENTERANDSCALE;
    case BOUNDING_GEOMETRY:
      return CoreViewpointType.BOUNDINGGEOMETRY;
    case UNKNOWN:
      return CoreViewpointType.UNKNOWN;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreViewpointType not supported.",
          "Conversion from Viewpoint.Type ");
      return null;
    }
  }

  /**
   * This mapping goes one way only. Core names drop the separators, for example V111 becomes
   * V1_1_1.
   */
  public static WmsVersion toWmsVersion(CoreWMSVersion e) {
    switch(e) {
    case V110:
      return WmsVersion.V1_1_0;
    case V111:
      return WmsVersion.V1_1_1;
    case V130:
      return WmsVersion.V1_3_0;
    default:
      ConversionErrors.reportUnsupported(e, " to WmsVersion not supported.",
          "Conversion from CoreWMSVersion ");
      return null;
    }
  }

  /**
   * The core constant is ENABLEDWHENSUPPORTED, while the public one is ENABLE_WHEN_SUPPORTED; note
   * the different verb form.
   */
  public static WrapAroundMode toWrapAroundMode(CoreWrapAroundMode e) {
    switch(e) {
    case ENABLEDWHENSUPPORTED:
      return WrapAroundMode.ENABLE_WHEN_SUPPORTED;
    case DISABLED:
      return WrapAroundMode.DISABLED;
    default:
      ConversionErrors.reportUnsupported(e, " to WrapAroundMode not supported.",
          "Conversion from CoreWrapAroundMode ");
      return null;
    }
  }

  /**
   * This is the inverse of toWrapAroundMode.
   */
  public static CoreWrapAroundMode toCoreWrapAroundMode(WrapAroundMode e) {
    switch(e) {
    case ENABLE_WHEN_SUPPORTED:
      return CoreWrapAroundMode.ENABLEDWHENSUPPORTED;
    case DISABLED:
      return CoreWrapAroundMode.DISABLED;
    default:
      ConversionErrors.reportUnsupported(e, " to CoreWrapAroundMode not supported.",
          "Conversion from WrapAroundMode ");
      return null;
    }
  }

  /**
   * Turns a core sublayer into the matching public sublayer by asking the core object for its
   * sublayer type and picking the wrapper by that type. A null input gives null. An unrecognized
   * type is reported and gives null. This is the only method in this class that accepts null,
   * because it checks before switching.
   */
  public static ArcGISSublayer toArcGISSublayer(CoreArcGISSublayer e) {
    if (e != null) {
      // The cast in each case relies on the reported sublayer type matching the runtime class of
      // e. If a core object reported one type but was another class, the cast would throw
      // ClassCastException. A new sublayer type needs its own case here, or it falls to the
      // default.
      switch(e.getSublayerType()) {
      case ARCGISMAPIMAGESUBLAYER:
        return ArcGISMapImageSublayer.createFromInternal((CoreArcGISMapImageSublayer) e);
      case ARCGISTILEDSUBLAYER:
        return ArcGISTiledSublayer.createFromInternal((CoreArcGISTiledSublayer) e);
      case SUBTYPESUBLAYER:
        return SubtypeSublayer.createFromInternal((CoreSubtypeSublayer)e);
      default:
        // The arguments are the value, then the end of the message, then its start. Every
        // converter in this class passes them in that order, so keep it the same when adding
        // cases.
        ConversionErrors.reportUnsupported(e, " to ArcGISSublayer is not supported.",
            "Conversion from CoreArcGISSublayer ");
        // Reached only if reportUnsupported returns, so callers must be ready for null here.
        return null;
      }
    }
    else {
      // A null core sublayer gives a null public sublayer without reporting an error.
      return null;
    }
  }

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
      switch (expression.getObjectType()) {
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
      switch (element.getObjectType()) {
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

  /**
   * Maps a core raster to the public class chosen by its object type. A null input returns null
   * without logging. An object type with no case here is logged and also returns null, so callers
   * must handle null for both. Each cast assumes the core object's runtime class matches its
   * reported type; a mismatch throws ClassCastException instead of reaching the default branch.
   */
  public static Raster toRaster(CoreRaster coreRaster) {
    if (coreRaster != null) {
      switch (coreRaster.getObjectType()) {
        case RASTER:
          // The base RASTER type is passed through uncast, because Raster.createFromInternal takes
          // the general CoreRaster.
          return Raster.createFromInternal(coreRaster);
        case MOSAICDATASETRASTER:
          return MosaicDatasetRaster.createFromInternal((CoreMosaicDatasetRaster) coreRaster);
        case GEOPACKAGERASTER:
          return GeoPackageRaster.createFromInternal((CoreGeoPackageRaster) coreRaster);
        case IMAGESERVICERASTER:
          return ImageServiceRaster.createFromInternal((CoreImageServiceRaster) coreRaster);
        default:
          // The message suffix comes before the prefix in this call. Every converter in this class
          // uses that order, so keep it when adding cases.
          ConversionErrors.logUnsupported(coreRaster, " to Raster is not supported.", "Conversion from CoreRaster ");
          return null;
      }
    }
    return null;
  }

  /**
   * Dispatches on the renderer's object type. Null in gives null out with no log; an unhandled
   * type is logged and returns null. When the core gains a renderer type, add a case here or it is
   * silently reduced to null after logging.
   */
  public static Renderer toRenderer(CoreRenderer coreRenderer) {
    if (coreRenderer != null) {
      switch (coreRenderer.getObjectType()) {
        case CLASSBREAKSRENDERER:
          return ClassBreaksRenderer.createFromInternal((CoreClassBreaksRenderer) coreRenderer);
        case DICTIONARYRENDERER:
          return DictionaryRenderer.createFromInternal((CoreDictionaryRenderer) coreRenderer);
        case SIMPLERENDERER:
          return SimpleRenderer.createFromInternal((CoreSimpleRenderer) coreRenderer);
        case UNIQUEVALUERENDERER:
          return UniqueValueRenderer.createFromInternal((CoreUniqueValueRenderer) coreRenderer);
        case UNSUPPORTEDRENDERER:
          return UnsupportedRenderer.createFromInternal((CoreUnsupportedRenderer) coreRenderer);
        case HEATMAPRENDERER:
          return HeatmapRenderer.createFromInternal((CoreHeatmapRenderer) coreRenderer);
        default:
          ConversionErrors.logUnsupported(coreRenderer, " to Renderer is not supported.", "Conversion from CoreRenderer ");
          return null;
      }
    }
    return null;
  }

  /**
   * Only line, cubic Bezier and elliptic arc segments have public wrappers. Any other object type
   * is logged and yields null rather than a partial segment.
   */
  public static Segment toSegment(CoreSegment coreSegment) {
    if (coreSegment != null) {
      switch (coreSegment.getObjectType()) {
        case LINESEGMENT:
          return LineSegment.createFromInternal((CoreLineSegment) coreSegment);
        case CUBICBEZIERSEGMENT:
          return CubicBezierSegment.createFromInternal((CoreCubicBezierSegment) coreSegment);
        case ELLIPTICARCSEGMENT:
          return EllipticArcSegment.createFromInternal((CoreEllipticArcSegment) coreSegment);
        default:
          ConversionErrors.logUnsupported(coreSegment, " to Segment is not supported.", "Conversion from CoreSegment ");
          return null;
      }
    }
    return null;
  }

  /**
   * No null check or dispatch here, so a null input goes straight to createFromInternal. What
   * comes back for null depends on that method. The same holds for the other one-line converters
   * below.
   */
  public static ServiceGeodatabase toServiceGeodatabase(CoreServiceGeodatabase coreGeodatabase) {
    return ServiceGeodatabase.createFromInternal(coreGeodatabase);
  }

  public static SimpleLineSymbol toSimpleLineSymbol(CoreSimpleLineSymbol coreSymbol) {
    return SimpleLineSymbol.createFromInternal(coreSymbol);
  }

  public static SpatialReference toSpatialReference(CoreSpatialReference coreRef) {
    return SpatialReference.createFromInternal(coreRef);
  }

  /**
   * Each sublayer source type maps to its own public class. Case order has no effect because the
   * switch matches exact enum values. Null input returns null without logging.
   */
  public static SublayerSource toSublayerSource(CoreSublayerSource coreSource) {
    if (coreSource != null) {
      switch (coreSource.getObjectType()) {
        case MAPSUBLAYERSOURCE:
          return MapSublayerSource.createFromInternal((CoreMapSublayerSource) coreSource);
        case TABLEQUERYSUBLAYERSOURCE:
          return TableQuerySublayerSource.createFromInternal((CoreTableQuerySublayerSource) coreSource);
        case TABLEJOINSUBLAYERSOURCE:
          return TableJoinSublayerSource.createFromInternal((CoreTableJoinSublayerSource) coreSource);
        case TABLESUBLAYERSOURCE:
          return TableSublayerSource.createFromInternal((CoreTableSublayerSource) coreSource);
        case RASTERSUBLAYERSOURCE:
          return RasterSublayerSource.createFromInternal((CoreRasterSublayerSource) coreSource);
        default:
          ConversionErrors.logUnsupported(coreSource, " to SublayerSource is not supported.", "Conversion from CoreSublayerSource ");
          return null;
      }
    }
    return null;
  }

  /**
   * Most symbol types get their specific wrapper, but see the fallback cases below.
   */
  public static Symbol toSymbol(CoreSymbol coreSymbol) {
    if (coreSymbol != null) {
      switch (coreSymbol.getObjectType()) {
        case SIMPLEFILLSYMBOL:
          return SimpleFillSymbol.createFromInternal((CoreSimpleFillSymbol) coreSymbol);
        case SIMPLELINESYMBOL:
          return SimpleLineSymbol.createFromInternal((CoreSimpleLineSymbol) coreSymbol);
        case SIMPLEMARKERSYMBOL:
          return SimpleMarkerSymbol.createFromInternal((CoreSimpleMarkerSymbol) coreSymbol);
        case PICTUREMARKERSYMBOL:
          return PictureMarkerSymbol.createFromInternal((CorePictureMarkerSymbol) coreSymbol);
        case TEXTSYMBOL:
          return TextSymbol.createFromInternal((CoreTextSymbol) coreSymbol);
        case SIMPLEMARKERSCENESYMBOL:
          return SimpleMarkerSceneSymbol.createFromInternal((CoreSimpleMarkerSceneSymbol) coreSymbol);
        case MODELSCENESYMBOL:
          return ModelSceneSymbol.createFromInternal((CoreModelSceneSymbol) coreSymbol);
        case DISTANCECOMPOSITESCENESYMBOL:
          return DistanceCompositeSceneSymbol.createFromInternal((CoreDistanceCompositeSceneSymbol) coreSymbol);
        case COMPOSITESYMBOL:
          return CompositeSymbol.createFromInternal((CoreCompositeSymbol) coreSymbol);
        case PICTUREFILLSYMBOL:
          return PictureFillSymbol.createFromInternal((CorePictureFillSymbol) coreSymbol);
        case MULTILAYERPOINTSYMBOL:
          return MultilayerPointSymbol.createFromInternal((CoreMultilayerPointSymbol) coreSymbol);
        case MULTILAYERPOLYLINESYMBOL:
          return MultilayerPolylineSymbol.createFromInternal((CoreMultilayerPolylineSymbol) coreSymbol);
        case MULTILAYERPOLYGONSYMBOL:
          return MultilayerPolygonSymbol.createFromInternal((CoreMultilayerPolygonSymbol) coreSymbol);
        // Unlike the other converters, these two types do not return null. They are wrapped in the
        // base Symbol, so an unrecognised symbol still reaches the caller as an object. Only
        // object types outside every listed case take the logged-null default path.
        case UNSUPPORTEDSYMBOL:
        case UNKNOWN:
          // No cast is needed because the base factory accepts any CoreSymbol.
          return Symbol.createFromInternal(coreSymbol);
        default:
          ConversionErrors.logUnsupported(coreSymbol, " to Symbol is not supported.", "Conversion from CoreSymbol ");
          return null;
      }
    }
    return null;
  }

  /**
   * Only concrete symbol layer types, plus the plain SYMBOLLAYER base, are converted.
   */
  public static SymbolLayer toSymbolLayer(CoreSymbolLayer coreLayer) {
    if (coreLayer != null) {
      switch (coreLayer.getObjectType()) {
        case SYMBOLLAYER:
          return SymbolLayer.createFromInternal(coreLayer);
        // Marker, stroke and fill layers are logged through ApiLog with a fixed message and return
        // null. They never reach the shared ConversionErrors path, so their log text differs from
        // the default branch. Callers receive null for these types just as for unknown ones.
        case MARKERSYMBOLLAYER:
          ApiLog.log("Conversion from CoreMarkerSymbolLayer to MarkerSymbolLayer is not supported.");
          return null;
        case VECTORMARKERSYMBOLLAYER:
          return VectorMarkerSymbolLayer.createFromInternal((CoreVectorMarkerSymbolLayer) coreLayer);
        case STROKESYMBOLLAYER:
          ApiLog.log("Conversion from CoreStrokeSymbolLayer to StrokeSymbolLayer is not supported.");
          return null;
        case SOLIDSTROKESYMBOLLAYER:
          return SolidStrokeSymbolLayer.createFromInternal((CoreSolidStrokeSymbolLayer) coreLayer);
        case PICTUREMARKERSYMBOLLAYER:
          return PictureMarkerSymbolLayer.createFromInternal((CorePictureMarkerSymbolLayer) coreLayer);
        case FILLSYMBOLLAYER:
          ApiLog.log("Conversion from CoreFillSymbolLayer to FillSymbolLayer is not supported.");
          return null;
        case SOLIDFILLSYMBOLLAYER:
          return SolidFillSymbolLayer.createFromInternal((CoreSolidFillSymbolLayer) coreLayer);
        case PICTUREFILLSYMBOLLAYER:
          return PictureFillSymbolLayer.createFromInternal((CorePictureFillSymbolLayer) coreLayer);
        case HATCHFILLSYMBOLLAYER:
          return HatchFillSymbolLayer.createFromInternal((CoreHatchFillSymbolLayer) coreLayer);
        default:
          ConversionErrors.logUnsupported(coreLayer, " to SymbolLayer is not supported.", "Conversion from CoreSymbolLayer ");
          return null;
      }
    }
    return null;
  }

  /**
   * A dictionary style gets its subclass wrapper, and a plain SYMBOLSTYLE gets the base wrapper
   * without a cast. Any other object type is logged and gives null.
   */
  public static SymbolStyle toSymbolStyle(CoreSymbolStyle coreStyle) {
    if (coreStyle != null) {
      switch (coreStyle.getObjectType()) {
        case DICTIONARYSYMBOLSTYLE:
          return DictionarySymbolStyle.createFromInternal((CoreDictionarySymbolStyle) coreStyle);
        case SYMBOLSTYLE:
          return SymbolStyle.createFromInternal(coreStyle);
        default:
          ConversionErrors.logUnsupported(coreStyle, " to SymbolStyle is not supported.", "Conversion from CoreSymbolStyle ");
          return null;
      }
    }
    return null;
  }

  public static TileCache toTileCache(CoreTileCache coreTileCache) {
    return TileCache.createFromInternal(coreTileCache);
  }

  /**
   * Linear, angular and area units each map to their own Unit subclass. Null in gives null out. A
   * unit type without a case is logged and returns null, so unit-dependent callers must handle
   * null.
   */
  public static Unit toUnit(CoreUnit coreUnit) {
    if (coreUnit != null) {
      switch (coreUnit.getObjectType()) {
        case LINEARUNIT:
          return LinearUnit.createFromInternal((CoreLinearUnit) coreUnit);
        case ANGULARUNIT:
          return AngularUnit.createFromInternal((CoreAngularUnit) coreUnit);
        case AREAUNIT:
          return AreaUnit.createFromInternal((CoreAreaUnit) coreUnit);
        default:
          ConversionErrors.logUnsupported(coreUnit, " to Unit is not supported.", "Conversion from CoreUnit ");
          return null;
      }
    }
    return null;
  }

  /**
   * Covers both leaf comparisons (network attribute, category) and the composite and/or
   * conditions. Each becomes its own public wrapper; unhandled condition types are logged and
   * return null.
   */
  public static UtilityTraceCondition toUtilityTraceCondition(CoreUtilityTraceCondition coreTraceCondition) {
    if (coreTraceCondition != null) {
      switch (coreTraceCondition.getObjectType()) {
        case UTILITYNETWORKATTRIBUTECOMPARISON:
          return UtilityNetworkAttributeComparison.createFromInternal((CoreUtilityNetworkAttributeComparison) coreTraceCondition);
        case UTILITYCATEGORYCOMPARISON:
          return UtilityCategoryComparison.createFromInternal((CoreUtilityCategoryComparison) coreTraceCondition);
        case UTILITYTRACEANDCONDITION:
          return UtilityTraceAndCondition.createFromInternal((CoreUtilityTraceAndCondition) coreTraceCondition);
        case UTILITYTRACEORCONDITION:
          return UtilityTraceOrCondition.createFromInternal((CoreUtilityTraceOrCondition) coreTraceCondition);
        default:
          ConversionErrors.logUnsupported(coreTraceCondition, " to UtilityTraceCondition is not supported.", "Conversion from CoreUtilityTraceCondition ");
          return null;
      }
    }
    return null;
  }

  /**
   * Element, function and geometry trace results are the only handled kinds. Any other result type
   * is logged and returns null, so a caller iterating results may see null entries from this
   * method.
   */
  public static UtilityTraceResult toUtilityTraceResult(CoreUtilityTraceResult coreTraceResult) {
    if (coreTraceResult != null) {
      switch (coreTraceResult.getObjectType()) {
        case UTILITYELEMENTTRACERESULT:
          return UtilityElementTraceResult.createFromInternal((CoreUtilityElementTraceResult) coreTraceResult);
        case UTILITYFUNCTIONTRACERESULT:
          return UtilityFunctionTraceResult.createFromInternal((CoreUtilityFunctionTraceResult) coreTraceResult);
        case UTILITYGEOMETRYTRACERESULT:
          return UtilityGeometryTraceResult.createFromInternal((CoreUtilityGeometryTraceResult) coreTraceResult);
        default:
          ConversionErrors.logUnsupported(coreTraceResult, " to UtilityTraceResult is not supported.", "Conversion from CoreUtilityTraceResult ");
          return null;
      }
    }
    return null;
  }

  /**
   * Passes the value straight through with no null guard, like the other single-type converters.
   */
  public static Viewpoint toViewpoint(CoreViewpoint coreViewpoint) {
    return Viewpoint.createFromInternal(coreViewpoint);
  }

  /**
   * Only the calendar's instant, as epoch milliseconds, reaches the core value; its time zone and
   * locale fields are not carried over. For example, a calendar whose getTimeInMillis() is 1500
   * becomes fromMillis(1500) whatever zone it was set to. A null calendar returns null.
   */
  public static CoreDateTime toCoreDateTime(Calendar c) {
    if (c != null) {
      return CoreDateTime.fromMillis(c.getTimeInMillis());
    }
    return null;
  }

    /**
     * Converts an instance of the CoreLabelRepeatStrategy enum to the equivalent public API enum.
     *
     * @param coreLabelRepeatStrategy the enum instance to convert
     * @return the converted enum instance, see {@link LabelRepeatStrategy}
     */
    public static LabelRepeatStrategy toLabelRepeatStrategy(CoreLabelRepeatStrategy coreLabelRepeatStrategy) {
        switch (coreLabelRepeatStrategy) {
            case AUTOMATIC:
                return LabelRepeatStrategy.AUTOMATIC;
            case NONE:
                return LabelRepeatStrategy.NONE;
            case REPEAT:
                return LabelRepeatStrategy.REPEAT;
            default:
                // This should only be reached if a new constant is added to the CoreLabelRepeatStrategy enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelRepeatStrategy, " to LabelRepeatStrategy not supported.",
                                   "Conversion from CoreLabelRepeatStrategy ");
                // Reached only after the report call returns; the caller then receives null rather
                // than a default constant.
                return null;
        }
    }

    /**
     * Converts an instance of the LabelRepeatStrategy enum to the equivalent core enum.
     *
     * @param labelRepeatStrategy the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelRepeatStrategy}
     */
    public static CoreLabelRepeatStrategy toCoreLabelRepeatStrategy(LabelRepeatStrategy labelRepeatStrategy) {
        switch (labelRepeatStrategy) {
            case AUTOMATIC:
                return CoreLabelRepeatStrategy.AUTOMATIC;
            case NONE:
                return CoreLabelRepeatStrategy.NONE;
            case REPEAT:
                return CoreLabelRepeatStrategy.REPEAT;
            default:
                // This should only be reached if a new constant is added to the LabelRepeatStrategy enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelRepeatStrategy, " to CoreLabelRepeatStrategy not supported.", "Conversion from LabelRepeatStrategy ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelStackAlignment enum to the equivalent public API enum.
     *
     * @param coreLabelStackAlignment the enum instance to convert
     * @return the converted enum instance, see {@link LabelStackAlignment}
     */
    public static LabelStackAlignment toLabelStackAlignment(CoreLabelStackAlignment coreLabelStackAlignment) {
        // Core TEXTSYMBOL and public TEXT_SYMBOL differ only in spelling; match by meaning, not by
        // name, when adding constants.
        switch (coreLabelStackAlignment) {
            case AUTOMATIC:
                return LabelStackAlignment.AUTOMATIC;
            case DYNAMIC:
                return LabelStackAlignment.DYNAMIC;
            case TEXTSYMBOL:
                return LabelStackAlignment.TEXT_SYMBOL;
            default:
                // This should only be reached if a new constant is added to the CoreLabelStackAlignment enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelStackAlignment, " to LabelStackAlignment not supported.",
                                   "Conversion from CoreLabelStackAlignment ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelStackAlignment enum to the equivalent core enum.
     *
     * @param labelStackAlignment the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelStackAlignment}
     */
    public static CoreLabelStackAlignment toCoreLabelStackAlignment(LabelStackAlignment labelStackAlignment) {
        switch (labelStackAlignment) {
            case AUTOMATIC:
                return CoreLabelStackAlignment.AUTOMATIC;
            case DYNAMIC:
                return CoreLabelStackAlignment.DYNAMIC;
            case TEXT_SYMBOL:
                return CoreLabelStackAlignment.TEXTSYMBOL;
            default:
                // This should only be reached if a new constant is added to the LabelStackAlignment enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelStackAlignment, " to CoreLabelStackAlignment not supported.", "Conversion from LabelStackAlignment ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelStackBreakPosition enum to the equivalent public API enum.
     *
     * @param coreLabelStackBreakPosition the enum instance to convert
     * @return the converted enum instance, see {@link LabelStackBreakPosition}
     */
    public static LabelStackBreakPosition toLabelStackBreakPosition(CoreLabelStackBreakPosition coreLabelStackBreakPosition) {
        switch (coreLabelStackBreakPosition) {
            case AUTOMATIC:
                return LabelStackBreakPosition.AUTOMATIC;
            case AFTER:
                return LabelStackBreakPosition.AFTER;
            case BEFORE:
                return LabelStackBreakPosition.BEFORE;
            default:
                // This should only be reached if a new constant is added to the CoreLabelStackBreakPosition enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelStackBreakPosition, " to LabelStackBreakPosition not supported.",
                                   "Conversion from CoreLabelStackBreakPosition ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelStackBreakPosition enum to the equivalent core enum.
     *
     * @param labelStackBreakPosition the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelStackBreakPosition}
     */
    public static CoreLabelStackBreakPosition toCoreLabelStackBreakPosition(LabelStackBreakPosition labelStackBreakPosition) {
        switch (labelStackBreakPosition) {
            case AUTOMATIC:
                return CoreLabelStackBreakPosition.AUTOMATIC;
            case AFTER:
                return CoreLabelStackBreakPosition.AFTER;
            case BEFORE:
                return CoreLabelStackBreakPosition.BEFORE;
            default:
                // This should only be reached if a new constant is added to the LabelStackBreakPosition enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelStackBreakPosition, " to CoreLabelStackBreakPosition not supported.",
                        "Conversion from LabelStackBreakPosition ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelStackSeparatorBreakPosition enum to the equivalent public API enum.
     *
     * @param coreLabelStackSeparatorBreakPosition the enum instance to convert
     * @return the converted enum instance, see {@link LabelStackSeparatorBreakPosition}
     */
    public static LabelStackSeparatorBreakPosition toLabelStackSeparatorBreakPosition(LabelBreakPosition coreLabelStackSeparatorBreakPosition) {
        // The core side of this pair is LabelBreakPosition, which has the same three constants as
        // CoreLabelStackBreakPosition but is a distinct type; the two converters cannot be swapped
        // for each other.
        switch (coreLabelStackSeparatorBreakPosition) {
            case AUTOMATIC:
                return LabelStackSeparatorBreakPosition.AUTOMATIC;
            case AFTER:
                return LabelStackSeparatorBreakPosition.AFTER;
            case BEFORE:
                return LabelStackSeparatorBreakPosition.BEFORE;
            default:
                // This should only be reached if a new constant is added to the CoreLabelStackSeparatorBreakPosition
                // enum and not handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelStackSeparatorBreakPosition, " to LabelStackSeparatorBreakPosition not supported.",
                                   "Conversion from CoreLabelStackSeparatorBreakPosition ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelStackSeparatorBreakPosition enum to the equivalent core enum.
     *
     * @param labelStackSeparatorBreakPosition the enum instance to convert
     * @return the converted enum instance, see {@link LabelBreakPosition}
     */
    public static LabelBreakPosition toCoreLabelStackSeparatorBreakPosition(LabelStackSeparatorBreakPosition labelStackSeparatorBreakPosition) {
        // Returns LabelBreakPosition, not CoreLabelStackBreakPosition, so the result must go to a
        // core setter taking that type.
        switch (labelStackSeparatorBreakPosition) {
            case AUTOMATIC:
                return LabelBreakPosition.AUTOMATIC;
            case AFTER:
                return LabelBreakPosition.AFTER;
            case BEFORE:
                return LabelBreakPosition.BEFORE;
            default:
                // This should only be reached if a new constant is added to the LabelStackSeparatorBreakPosition enum
                // and not handled above
                ConversionErrors.reportUnsupportedConversion(labelStackSeparatorBreakPosition, " to CoreLabelStackSeparatorBreakPosition not supported.",
                        "Conversion from LabelStackSeparatorBreakPosition ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelStackStrategy enum to the equivalent public API enum.
     *
     * @param coreLabelStackStrategy the enum instance to convert
     * @return the converted enum instance, see {@link LabelStackStrategy}
     */
    public static LabelStackStrategy toLabelStackStrategy(CoreLabelStackStrategy coreLabelStackStrategy) {
        switch (coreLabelStackStrategy) {
            case AUTOMATIC:
                return LabelStackStrategy.AUTOMATIC;
            case NONE:
                return LabelStackStrategy.NONE;
            case ALLOW:
                return LabelStackStrategy.ALLOW;
            default:
                // This should only be reached if a new constant is added to the CoreLabelStackStrategy enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelStackStrategy, " to LabelStackStrategy not supported.",
                                   "Conversion from CoreLabelStackStrategy ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelStackStrategy enum to the equivalent core enum.
     *
     * @param labelStackStrategy the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelStackStrategy}
     */
    public static CoreLabelStackStrategy toCoreLabelStackStrategy(LabelStackStrategy labelStackStrategy) {
        switch (labelStackStrategy) {
            case AUTOMATIC:
                return CoreLabelStackStrategy.AUTOMATIC;
            case NONE:
                return CoreLabelStackStrategy.NONE;
            case ALLOW:
                return CoreLabelStackStrategy.ALLOW;
            default:
                // This should only be reached if a new constant is added to the LabelStackStrategy enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelStackStrategy, " to CoreLabelStackStrategy not supported.", "Conversion from LabelStackStrategy ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelTextLayout enum to the equivalent public API enum.
     *
     * @param coreLabelTextLayout the enum instance to convert
     * @return the converted enum instance, see {@link LabelTextLayout}
     */
    public static LabelTextLayout toLabelTextLayout(CoreLabelTextLayout coreLabelTextLayout) {
        // Core FOLLOWFEATURE maps to the public FOLLOW_FEATURE; any rename on one side must be
        // mirrored in toCoreLabelTextLayout.
        switch (coreLabelTextLayout) {
            case AUTOMATIC:
                return LabelTextLayout.AUTOMATIC;
            case HORIZONTAL:
                return LabelTextLayout.HORIZONTAL;
            case PERPENDICULAR:
                return LabelTextLayout.PERPENDICULAR;
            case STRAIGHT:
                return LabelTextLayout.STRAIGHT;
            case FOLLOWFEATURE:
                return LabelTextLayout.FOLLOW_FEATURE;
            default:
                // This should only be reached if a new constant is added to the CoreLabelTextLayout enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelTextLayout, " to LabelTextLayout not supported.",
                                   "Conversion from CoreLabelTextLayout ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelTextLayout enum to the equivalent core enum.
     *
     * @param labelTextLayout the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelTextLayout}
     */
    public static CoreLabelTextLayout toCoreLabelTextLayout(LabelTextLayout labelTextLayout) {
        switch (labelTextLayout) {
            case AUTOMATIC:
                return CoreLabelTextLayout.AUTOMATIC;
            case HORIZONTAL:
                return CoreLabelTextLayout.HORIZONTAL;
            case PERPENDICULAR:
                return CoreLabelTextLayout.PERPENDICULAR;
            case STRAIGHT:
                return CoreLabelTextLayout.STRAIGHT;
            case FOLLOW_FEATURE:
                return CoreLabelTextLayout.FOLLOWFEATURE;
            default:
                // This should only be reached if a new constant is added to the LabelTextLayout enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelTextLayout, " to CoreLabelTextLayout not supported.", "Conversion from LabelTextLayout ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelTextOrientation enum to the equivalent public API enum.
     *
     * @param coreLabelTextOrientation the enum instance to convert
     * @return the converted enum instance, see {@link LabelTextOrientation}
     */
    public static LabelTextOrientation toLabelTextOrientation(CoreLabelTextOrientation coreLabelTextOrientation) {
        switch (coreLabelTextOrientation) {
            case AUTOMATIC:
                return LabelTextOrientation.AUTOMATIC;
            case DIRECTION:
                return LabelTextOrientation.DIRECTION;
            case SCREEN:
                return LabelTextOrientation.SCREEN;
            default:
                // This should only be reached if a new constant is added to the CoreLabelTextOrientation enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelTextOrientation, " to LabelTextOrientation not supported.",
                                   "Conversion from CoreLabelTextOrientation ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelTextOrientation enum to the equivalent core enum.
     *
     * @param labelTextOrientation the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelTextOrientation}
     */
    public static CoreLabelTextOrientation toCoreLabelTextOrientation(LabelTextOrientation labelTextOrientation) {
        switch (labelTextOrientation) {
            case AUTOMATIC:
                return CoreLabelTextOrientation.AUTOMATIC;
            case DIRECTION:
                return CoreLabelTextOrientation.DIRECTION;
            case SCREEN:
                return CoreLabelTextOrientation.SCREEN;
            default:
                // This should only be reached if a new constant is added to the LabelTextOrientation enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelTextOrientation, " to CoreLabelTextOrientation not supported.",
                        "Conversion from LabelTextOrientation ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLabelingPlacement enum to the equivalent public API enum.
     *
     * @param coreLabelingPlacement the enum instance to convert
     * @return the converted enum instance, see {@link LabelingPlacement}
     */
    public static LabelingPlacement toLabelingPlacement(CoreLabelingPlacement coreLabelingPlacement) {
        // The public names split the core run-together names with underscores, for example
        // LINEABOVEAFTER to LINE_ABOVE_AFTER; this switch and toCoreLabelingPlacement must list
        // the same pairs so a value survives a round trip.
        switch (coreLabelingPlacement) {
            case AUTOMATIC:
                return LabelingPlacement.AUTOMATIC;
            case UNKNOWN:
                return LabelingPlacement.UNKNOWN;
            case LINEABOVEAFTER:
                return LabelingPlacement.LINE_ABOVE_AFTER;
            case LINEABOVEALONG:
                return LabelingPlacement.LINE_ABOVE_ALONG;
            case LINEABOVEBEFORE:
                return LabelingPlacement.LINE_ABOVE_BEFORE;
            case LINEABOVEEND:
                return LabelingPlacement.LINE_ABOVE_END;
            case LINEABOVESTART:
                return LabelingPlacement.LINE_ABOVE_START;
            case LINEBELOWAFTER:
                return LabelingPlacement.LINE_BELOW_AFTER;
            case LINEBELOWALONG:
                return LabelingPlacement.LINE_BELOW_ALONG;
            case LINEBELOWBEFORE:
                return LabelingPlacement.LINE_BELOW_BEFORE;
            case LINEBELOWEND:
                return LabelingPlacement.LINE_BELOW_END;
            case LINEBELOWSTART:
                return LabelingPlacement.LINE_BELOW_START;
            case LINECENTERAFTER:
                return LabelingPlacement.LINE_CENTER_AFTER;
            case LINECENTERALONG:
                return LabelingPlacement.LINE_CENTER_ALONG;
            case LINECENTERBEFORE:
                return LabelingPlacement.LINE_CENTER_BEFORE;
            case LINECENTEREND:
                return LabelingPlacement.LINE_CENTER_END;
            case LINECENTERSTART:
                return LabelingPlacement.LINE_CENTER_START;
            case POINTABOVECENTER:
                return LabelingPlacement.POINT_ABOVE_CENTER;
            case POINTABOVELEFT:
                return LabelingPlacement.POINT_ABOVE_LEFT;
            case POINTABOVERIGHT:
                return LabelingPlacement.POINT_ABOVE_RIGHT;
            case POINTBELOWCENTER:
                return LabelingPlacement.POINT_BELOW_CENTER;
            case POINTBELOWLEFT:
                return LabelingPlacement.POINT_BELOW_LEFT;
            case POINTBELOWRIGHT:
                return LabelingPlacement.POINT_BELOW_RIGHT;
            case POINTCENTERCENTER:
                return LabelingPlacement.POINT_CENTER_CENTER;
            case POINTCENTERLEFT:
                return LabelingPlacement.POINT_CENTER_LEFT;
            case POINTCENTERRIGHT:
                return LabelingPlacement.POINT_CENTER_RIGHT;
            case POLYGONALWAYSHORIZONTAL:
                return LabelingPlacement.POLYGON_ALWAYS_HORIZONTAL;
            default:
                // This should only be reached if a new constant is added to the CoreLabelingPlacement enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLabelingPlacement, " to LabelingPlacement not supported.",
                                   "Conversion from CoreLabelingPlacement ");
                return null;
        }
    }

    /**
     * Converts an instance of the LabelingPlacement enum to the equivalent core enum.
     *
     * @param labelingPlacement the enum instance to convert
     * @return the converted enum instance, see {@link CoreLabelingPlacement}
     */
    public static CoreLabelingPlacement toCoreLabelingPlacement(LabelingPlacement labelingPlacement) {
        // Inverse of toLabelingPlacement; a constant covered in one direction but not the other
        // makes the round trip return null.
        switch (labelingPlacement) {
            case AUTOMATIC:
                return CoreLabelingPlacement.AUTOMATIC;
            case UNKNOWN:
                return CoreLabelingPlacement.UNKNOWN;
            case LINE_ABOVE_AFTER:
                return CoreLabelingPlacement.LINEABOVEAFTER;
            case LINE_ABOVE_ALONG:
                return CoreLabelingPlacement.LINEABOVEALONG;
            case LINE_ABOVE_BEFORE:
                return CoreLabelingPlacement.LINEABOVEBEFORE;
            case LINE_ABOVE_END:
                return CoreLabelingPlacement.LINEABOVEEND;
            case LINE_ABOVE_START:
                return CoreLabelingPlacement.LINEABOVESTART;
            case LINE_BELOW_AFTER:
                return CoreLabelingPlacement.LINEBELOWAFTER;
            case LINE_BELOW_ALONG:
                return CoreLabelingPlacement.LINEBELOWALONG;
            case LINE_BELOW_BEFORE:
                return CoreLabelingPlacement.LINEBELOWBEFORE;
            case LINE_BELOW_END:
                return CoreLabelingPlacement.LINEBELOWEND;
            case LINE_BELOW_START:
                return CoreLabelingPlacement.LINEBELOWSTART;
            case LINE_CENTER_AFTER:
                return CoreLabelingPlacement.LINECENTERAFTER;
            case LINE_CENTER_ALONG:
                return CoreLabelingPlacement.LINECENTERALONG;
            case LINE_CENTER_BEFORE:
                return CoreLabelingPlacement.LINECENTERBEFORE;
            case LINE_CENTER_END:
                return CoreLabelingPlacement.LINECENTEREND;
            case LINE_CENTER_START:
                return CoreLabelingPlacement.LINECENTERSTART;
            case POINT_ABOVE_CENTER:
                return CoreLabelingPlacement.POINTABOVECENTER;
            case POINT_ABOVE_LEFT:
                return CoreLabelingPlacement.POINTABOVELEFT;
            case POINT_ABOVE_RIGHT:
                return CoreLabelingPlacement.POINTABOVERIGHT;
            case POINT_BELOW_CENTER:
                return CoreLabelingPlacement.POINTBELOWCENTER;
            case POINT_BELOW_LEFT:
                return CoreLabelingPlacement.POINTBELOWLEFT;
            case POINT_BELOW_RIGHT:
                return CoreLabelingPlacement.POINTBELOWRIGHT;
            case POINT_CENTER_CENTER:
                return CoreLabelingPlacement.POINTCENTERCENTER;
            case POINT_CENTER_LEFT:
                return CoreLabelingPlacement.POINTCENTERLEFT;
            case POINT_CENTER_RIGHT:
                return CoreLabelingPlacement.POINTCENTERRIGHT;
            case POLYGON_ALWAYS_HORIZONTAL:
                return CoreLabelingPlacement.POLYGONALWAYSHORIZONTAL;
            default:
                // This should only be reached if a new constant is added to the LabelingPlacement enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(labelingPlacement, " to CoreLabelingPlacement not supported.", "Conversion from LabelingPlacement ");
                return null;
        }
    }

    /**
     * Converts an instance of CoordinateFormatter.LatitudeLongitudeFormat to the equivalent core enum.
     *
     * @param format the format to convert
     * @return the converted enum, see {@link CoreLatitudeLongitudeFormat}
     */
    public static CoreLatitudeLongitudeFormat toCoreLatitudeLongitudeFormat(CoordinateFormatter.LatitudeLongitudeFormat format) {
        // Only this direction exists for LatitudeLongitudeFormat. DEGREES_DECIMAL_MINUTES is
        // handled here even though the grid label format below has no such constant.
        switch (format) {
            case DECIMAL_DEGREES:
                return CoreLatitudeLongitudeFormat.DECIMALDEGREES;
            case DEGREES_DECIMAL_MINUTES:
                return CoreLatitudeLongitudeFormat.DEGREESDECIMALMINUTES;
            case DEGREES_MINUTES_SECONDS:
                return CoreLatitudeLongitudeFormat.DEGREESMINUTESSECONDS;
            default:
                // Unlike the other defaults, this one has no comment of its own, but it behaves
                // the same way: report, then return null.
                ConversionErrors.reportUnsupportedConversion(format, " to CoreLatitudeLongitudeFormat not supported.",
                        "Conversion from CoordinateFormatter.LatitudeLongitudeFormat ");
                return null;
        }
    }


    /**
     * Converts an instance of the CoreLatitudeLongitudeGridLabelFormat enum to the equivalent public API enum.
     *
     * @param coreLatitudeLongitudeGridLabelFormat the enum instance to convert
     * @return the converted enum instance, see {@link LatitudeLongitudeGrid.LabelFormat}
     */
    public static LatitudeLongitudeGrid.LabelFormat toLatitudeLongitudeGridLabelFormat(CoreLatitudeLongitudeGridLabelFormat coreLatitudeLongitudeGridLabelFormat) {
        // The grid label format has only two constants; DEGREES_DECIMAL_MINUTES from the
        // coordinate formatter cannot be carried over into a grid label format.
        switch (coreLatitudeLongitudeGridLabelFormat) {
            case DECIMALDEGREES:
                return LatitudeLongitudeGrid.LabelFormat.DECIMAL_DEGREES;
            case DEGREESMINUTESSECONDS:
                return LatitudeLongitudeGrid.LabelFormat.DEGREES_MINUTES_SECONDS;
            default:
                // This should only be reached if a new constant is added to the CoreLatitudeLongitudeGridLabelFormat
                // enum and not handled above
                ConversionErrors.reportUnsupportedConversion(coreLatitudeLongitudeGridLabelFormat, " to LatitudeLongitudeGrid.LabelFormat not supported.",
                                   "Conversion from CoreLatitudeLongitudeGridLabelFormat ");
                return null;
        }
    }

    /**
     * Converts an instance of the LatitudeLongitudeGrid.LabelFormat enum to the equivalent core enum.
     *
     * @param labelFormat the enum instance to convert
     * @return the converted enum instance, see {@link CoreLatitudeLongitudeGridLabelFormat}
     */
    public static CoreLatitudeLongitudeGridLabelFormat toCoreLatitudeLongitudeGridLabelFormat(LatitudeLongitudeGrid.LabelFormat labelFormat) {
        switch (labelFormat) {
            case DECIMAL_DEGREES:
                return CoreLatitudeLongitudeGridLabelFormat.DECIMALDEGREES;
            case DEGREES_MINUTES_SECONDS:
                return CoreLatitudeLongitudeGridLabelFormat.DEGREESMINUTESSECONDS;
            default:
                // This should only be reached if a new constant is added to the LatitudeLongitudeGrid.LabelFormat enum
                // and not handled above
                ConversionErrors.reportUnsupportedConversion(labelFormat, " to CoreLatitudeLongitudeGridLabelFormat not supported.",
                        "Conversion from LatitudeLongitudeGrid.LabelFormat ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLicenseLevel enum to the equivalent public API enum.
     *
     * @param coreLicenseLevel the enum instance to convert
     * @return the converted enum instance, see {@link LicenseLevel}
     */
    public static LicenseLevel toLicenseLevel(CoreLicenseLevel coreLicenseLevel) {
        // Only the core to public direction is provided for license level, status and type.
        switch (coreLicenseLevel) {
            case DEVELOPER:
                return LicenseLevel.DEVELOPER;
            case LITE:
                return LicenseLevel.LITE;
            case BASIC:
                return LicenseLevel.BASIC;
            case STANDARD:
                return LicenseLevel.STANDARD;
            case ADVANCED:
                return LicenseLevel.ADVANCED;
            default:
                // This should only be reached if a new constant is added to the CoreLicenseLevel enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLicenseLevel, " to LicenseLevel not supported.",
                                   "Conversion from CoreLicenseLevel ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLicenseStatus enum to the equivalent public API enum.
     *
     * @param coreLicenseStatus the enum instance to convert
     * @return the converted enum instance, see {@link LicenseStatus}
     */
    public static LicenseStatus toLicenseStatus(CoreLicenseStatus coreLicenseStatus) {
        // Core LOGINREQUIRED maps to the public LOGIN_REQUIRED.
        switch (coreLicenseStatus) {
            case INVALID:
                return LicenseStatus.INVALID;
            case EXPIRED:
                return LicenseStatus.EXPIRED;
            case LOGINREQUIRED:
                return LicenseStatus.LOGIN_REQUIRED;
            case VALID:
                return LicenseStatus.VALID;
            default:
                // This should only be reached if a new constant is added to the CoreLicenseStatus enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLicenseStatus, " to LicenseStatus not supported.",
                                   "Conversion from CoreLicenseStatus ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLicenseType enum to the equivalent public API enum.
     *
     * @param coreLicenseType the enum instance to convert
     * @return the converted enum instance, see {@link LicenseType}
     */
    public static LicenseType toLicenseType(ChangeReceiver coreLicenseType) {
        // The parameter type is ChangeReceiver, but its constants are matched against the three
        // LicenseType values; a constant added to ChangeReceiver without a case here falls to the
        // default and returns null.
        switch (coreLicenseType) {
            case DEVELOPER:
                return LicenseType.DEVELOPER;
            case NAMEDUSER:
                return LicenseType.NAMED_USER;
            case LICENSEKEY:
                return LicenseType.LICENSE_KEY;
            default:
                // This should only be reached if a new constant is added to the CoreLicenseType enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLicenseType, " to LicenseType not supported.",
                                   "Conversion from CoreLicenseType ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLightingMode enum to the equivalent public API enum.
     *
     * @param coreLightingMode the enum instance to convert
     * @return the converted enum instance, see {@link LightingMode}
     */
    public static LightingMode toLightingMode(CoreLightingMode coreLightingMode) {
        // NOLIGHT and LIGHTANDSHADOWS map to NO_LIGHT and LIGHT_AND_SHADOWS; toCoreLightingMode
        // holds the reverse pairs.
        switch (coreLightingMode) {
            case NOLIGHT:
                return LightingMode.NO_LIGHT;
            case LIGHT:
                return LightingMode.LIGHT;
            case LIGHTANDSHADOWS:
                return LightingMode.LIGHT_AND_SHADOWS;
            default:
                // This should only be reached if a new constant is added to the CoreLightingMode enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLightingMode, " to LightingMode not supported.",
                                   "Conversion from CoreLightingMode ");
                return null;
        }
    }

    /**
     * Converts an instance of the LightingMode enum to the equivalent core enum.
     *
     * @param lightingMode the enum instance to convert
     * @return the converted enum instance, see {@link CoreLightingMode}
     */
    public static CoreLightingMode toCoreLightingMode(LightingMode lightingMode) {
        switch (lightingMode) {
            case NO_LIGHT:
                return CoreLightingMode.NOLIGHT;
            case LIGHT:
                return CoreLightingMode.LIGHT;
            case LIGHT_AND_SHADOWS:
                return CoreLightingMode.LIGHTANDSHADOWS;
            default:
                // This should only be reached if a new constant is added to the LightingMode enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(lightingMode, " to CoreLightingMode not supported.", "Conversion from LightingMode ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLineOfSightTargetVisibility enum to the equivalent public API enum.
     *
     * @param coreLineOfSightTargetVisibility the enum instance to convert
     * @return the converted enum instance, see {@link LineOfSight.TargetVisibility}
     */
    public static LineOfSight.TargetVisibility toLineOfSightTargetVisibility(CoreLineOfSightTargetVisibility coreLineOfSightTargetVisibility) {
        // UNKNOWN is a real constant on both sides and maps directly, unlike the load status
        // conversion where UNKNOWN is folded into another value.
        switch (coreLineOfSightTargetVisibility) {
            case VISIBLE:
                return LineOfSight.TargetVisibility.VISIBLE;
            case OBSTRUCTED:
                return LineOfSight.TargetVisibility.OBSTRUCTED;
            case UNKNOWN:
                return LineOfSight.TargetVisibility.UNKNOWN;
            default:
                // This should only be reached if a new constant is added to the CoreLineOfSightTargetVisibility enum
                // and not handled above
                ConversionErrors.reportUnsupportedConversion(coreLineOfSightTargetVisibility, " to LineOfSight.TargetVisibility not supported.",
                                   "Conversion from CoreLineOfSightTargetVisibility ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLinearUnitId enum to the equivalent public API enum.
     *
     * @param coreLinearUnitId the enum instance to convert
     * @return the converted enum instance, see {@link LinearUnitId}
     */
    public static LinearUnitId toLinearUnitId(CoreLinearUnitId coreLinearUnitId) {
        // OTHER is a regular constant here and maps to itself, so it does not reach the default
        // branch.
        switch (coreLinearUnitId) {
            case OTHER:
                return LinearUnitId.OTHER;
            case CENTIMETERS:
                return LinearUnitId.CENTIMETERS;
            case FEET:
                return LinearUnitId.FEET;
            case INCHES:
                return LinearUnitId.INCHES;
            case KILOMETERS:
                return LinearUnitId.KILOMETERS;
            case METERS:
                return LinearUnitId.METERS;
            case MILES:
                return LinearUnitId.MILES;
            case MILLIMETERS:
                return LinearUnitId.MILLIMETERS;
            case NAUTICALMILES:
                return LinearUnitId.NAUTICAL_MILES;
            case YARDS:
                return LinearUnitId.YARDS;
            default:
                // This should only be reached if a new constant is added to the CoreLinearUnitId enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLinearUnitId, " to LinearUnitId not supported.",
                                   "Conversion from CoreLinearUnitId ");
                return null;
        }
    }

    /**
     * Converts an instance of the LinearUnitId enum to the equivalent core enum.
     *
     * @param linearUnitId the enum instance to convert
     * @return the converted enum instance, see {@link CoreLinearUnitId}
     */
    public static CoreLinearUnitId toCoreLinearUnitId(LinearUnitId linearUnitId) {
        // Must stay the exact inverse of toLinearUnitId; for example NAUTICAL_MILES goes to
        // NAUTICALMILES and back again.
        switch (linearUnitId) {
            case OTHER:
                return CoreLinearUnitId.OTHER;
            case CENTIMETERS:
                return CoreLinearUnitId.CENTIMETERS;
            case FEET:
                return CoreLinearUnitId.FEET;
            case INCHES:
                return CoreLinearUnitId.INCHES;
            case KILOMETERS:
                return CoreLinearUnitId.KILOMETERS;
            case METERS:
                return CoreLinearUnitId.METERS;
            case MILES:
                return CoreLinearUnitId.MILES;
            case MILLIMETERS:
                return CoreLinearUnitId.MILLIMETERS;
            case NAUTICAL_MILES:
                return CoreLinearUnitId.NAUTICALMILES;
            case YARDS:
                return CoreLinearUnitId.YARDS;
            default:
                // This should only be reached if a new constant is added to the LinearUnitId enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(linearUnitId, " to CoreLinearUnitId not supported.", "Conversion from LinearUnitId ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLoadStatus enum to the equivalent public API enum.
     *
     * @param coreLoadStatus the enum instance to convert
     * @return the converted enum instance, see {@link LoadStatus}
     */
    public static LoadStatus toLoadStatus(LoadStatus2 coreLoadStatus) {
        // UNKNOWN and NOTLOADED both become LoadStatus.NOT_LOADED, so this mapping cannot be
        // reversed one to one; a NOT_LOADED result does not tell which core constant produced it.
        switch (coreLoadStatus) {
            case LOADED:
                return LoadStatus.LOADED;
            case LOADING:
                return LoadStatus.LOADING;
            case FAILEDTOLOAD:
                return LoadStatus.FAILED_TO_LOAD;
            case NOTLOADED:
                return LoadStatus.NOT_LOADED;
            case UNKNOWN:
                // UNKNOWN has no public counterpart and is folded into NOT_LOADED instead of
                // reaching the default branch, so an unknown core status never yields null here.
                return LoadStatus.NOT_LOADED;
            default:
                // This should only be reached if a new constant is added to the CoreLoadStatus enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLoadStatus, " to LoadStatus not supported.",
                                   "Conversion from CoreLoadStatus ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLocalItemType enum to the equivalent public API enum.
     *
     * @param coreLocalItemType the enum instance to convert
     * @return the converted enum instance, see {@link LocalItem.Type}
     */
    public static LocalItem.Type toLocalItemType(CoreLocalItemType coreLocalItemType) {
        // Core UNKNOWN maps to the public UNKNOWN; it is not folded into the default branch.
        switch (coreLocalItemType) {
            case UNKNOWN:
                return LocalItem.Type.UNKNOWN;
            case MOBILEMAP:
                return LocalItem.Type.MOBILE_MAP;
            case MOBILESCENE:
                return LocalItem.Type.MOBILE_SCENE;
            case MOBILEMAPPACKAGE:
                return LocalItem.Type.MOBILE_MAP_PACKAGE;
            case MOBILESCENEPACKAGE:
                return LocalItem.Type.MOBILE_SCENE_PACKAGE;
            default:
                // This should only be reached if a new constant is added to the CoreLocalItemType enum and not
                // handled above
                ConversionErrors.reportUnsupportedConversion(coreLocalItemType, " to LocalItem.Type not supported.",
                                   "Conversion from CoreLocalItemType ");
                return null;
        }
    }

    /**
     * Converts an instance of the CoreLocationDataSourceStatus enum to the equivalent public API enum.
     *
     * @param coreLocationDataSourceStatus the enum instance to convert
     * @return the converted enum instance, see {@link LocationDataSource.Status}
     */
    public static LocationDataSource.Status toLocationDataSourceStatus(CoreLocationDataSourceStatus coreLocationDataSourceStatus) {
        // The five states map one to one; FAILEDTOSTART becomes FAILED_TO_START.
        switch (coreLocationDataSourceStatus) {
            case STOPPED:
                return LocationDataSource.Status.STOPPED;
            case STARTING:
                return LocationDataSource.Status.STARTING;
            case STARTED:
                return LocationDataSource.Status.STARTED;
            case STOPPING:
                return LocationDataSource.Status.STOPPING;
            case FAILEDTOSTART:
                return LocationDataSource.Status.FAILED_TO_START;
            default:
                // This should only be reached if a new constant is added to the CoreLocationDataSourceStatus enum and
                // not handled above
                ConversionErrors.reportUnsupportedConversion(coreLocationDataSourceStatus, " to LocationDataSource.Status not supported.",
                                   "Conversion from CoreLocationDataSourceStatus ");
                return null;
        }
    }
    // The conversions that some callers still ask this class for; they live in j.
    public static Geometry convertGeometry(CoreGeometry coreGeometry) {
        return j.a(coreGeometry);
    }

    public static FeatureTable convertFeatureTable(CoreFeatureTable coreFeatureTable) {
        return j.a(coreFeatureTable);
    }

    public static Feature convertFeature(CoreFeature coreFeature) {
        return j.a(coreFeature);
    }

    public static DatumTransformation convertDatumTransformation(CoreDatumTransformation coreDatumTransformation) {
        return j.a(coreDatumTransformation);
    }

    // The image format and change type codes are handed to the core as their native values.
    public static int convert(int coreValue) {
        return coreValue;
    }
}
