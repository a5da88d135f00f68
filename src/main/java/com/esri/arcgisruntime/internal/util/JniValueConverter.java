/*
 * Translates values in both directions between the public Java API objects and the native Core
 * wrappers of the jni package. toJavaObject switches on a Core element's type code and, for most
 * codes, hands the element's typed accessor to the matching class's createFromInternal factory.
 * toCoreElement walks an instanceof chain, and toCoreElementOfType compares a requested
 * CoreElementType. Both hand off to the single-type toCoreElement overloads, most of which pass
 * the object's getInternal() result to CoreElement.a. All three dispatchers call a.a near the
 * start and return any non-null result from it unchanged. The collection helpers fill CoreArray,
 * CoreVector and CoreDictionary objects one item at a time, while toMap and toCalendar convert
 * back to plain Java values.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.ExtensionLicense;
import com.esri.arcgisruntime.LicenseInfo;
import com.esri.arcgisruntime.arcade.ArcadeEvaluationResult;
import com.esri.arcgisruntime.arcgisservices.IdInfo;
import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.arcgisservices.LabelingInfo;
import com.esri.arcgisruntime.arcgisservices.LevelOfDetail;
import com.esri.arcgisruntime.arcgisservices.RelationshipInfo;
import com.esri.arcgisruntime.arcgisservices.RenderingRuleInfo;
import com.esri.arcgisruntime.arcgisservices.ServiceVersionInfo;
import com.esri.arcgisruntime.arcgisservices.TileInfo;
import com.esri.arcgisruntime.concurrent.Job;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.Attachment;
import com.esri.arcgisruntime.data.CodedValue;
import com.esri.arcgisruntime.data.CodedValueDescription;
import com.esri.arcgisruntime.data.Contingency;
import com.esri.arcgisruntime.data.ContingencyConstraintViolation;
import com.esri.arcgisruntime.data.ContingentValue;
import com.esri.arcgisruntime.data.Domain;
import com.esri.arcgisruntime.data.EditResult;
import com.esri.arcgisruntime.data.Feature;
import com.esri.arcgisruntime.data.FeatureCollectionTable;
import com.esri.arcgisruntime.data.FeatureEditResult;
import com.esri.arcgisruntime.data.FeatureQueryResult;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.FeatureTableEditResult;
import com.esri.arcgisruntime.data.FeatureTemplate;
import com.esri.arcgisruntime.data.FeatureType;
import com.esri.arcgisruntime.data.Field;
import com.esri.arcgisruntime.data.FieldDescription;
import com.esri.arcgisruntime.data.FieldGroup;
import com.esri.arcgisruntime.data.GeoPackageFeatureTable;
import com.esri.arcgisruntime.data.Geodatabase;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.LocalFeatureEdit;
import com.esri.arcgisruntime.data.LocalFeatureEditsResult;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.QueryParameters;
import com.esri.arcgisruntime.data.RelatedFeatureQueryResult;
import com.esri.arcgisruntime.data.RelationshipConstraintViolation;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.data.StatisticDefinition;
import com.esri.arcgisruntime.data.StatisticRecord;
import com.esri.arcgisruntime.data.StatisticsQueryParameters;
import com.esri.arcgisruntime.data.StatisticsQueryResult;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.data.VectorTileCache;
import com.esri.arcgisruntime.geoanalysis.Analysis;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.GeographicTransformationStep;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformationStep;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geotriggers.Geotrigger;
import com.esri.arcgisruntime.hydrography.EncDataset;
import com.esri.arcgisruntime.hydrography.EncFeature;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreArrayBuilder;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.q1;
import com.esri.arcgisruntime.layers.AnnotationSublayer;
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ArcGISSublayer;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LegendInfo;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.layers.SubtypeSublayer;
import com.esri.arcgisruntime.layers.WmsSublayer;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.arcgisruntime.location.NmeaSatelliteInfo;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.Bookmark;
import com.esri.arcgisruntime.mapping.ElevationSource;
import com.esri.arcgisruntime.mapping.GeoElement;
import com.esri.arcgisruntime.mapping.ItemResourceCache;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.arcgisruntime.mapping.floor.FloorSite;
import com.esri.arcgisruntime.mapping.labeling.LabelStackSeparator;
import com.esri.arcgisruntime.mapping.popup.Popup;
import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupExpression;
import com.esri.arcgisruntime.mapping.popup.PopupExpressionEvaluation;
import com.esri.arcgisruntime.mapping.popup.PopupField;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.popup.PopupRelatedFeaturesSortOrder;
import com.esri.arcgisruntime.mapping.view.AnalysisOverlay;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.IdentifyGraphicsOverlayResult;
import com.esri.arcgisruntime.mapping.view.IdentifyLayerResult;
import com.esri.arcgisruntime.mapping.view.ImageFrame;
import com.esri.arcgisruntime.mapping.view.ImageOverlay;
import com.esri.arcgisruntime.ogc.kml.KmlGeometry;
import com.esri.arcgisruntime.ogc.kml.KmlNode;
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
import com.esri.arcgisruntime.symbology.DictionarySymbolStyleConfiguration;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.symbology.GeometricEffect;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchParameters;
import com.esri.arcgisruntime.symbology.SymbolStyleSearchResult;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolElement;
import com.esri.arcgisruntime.tasks.geocode.GeocodeResult;
import com.esri.arcgisruntime.tasks.geocode.LocatorAttribute;
import com.esri.arcgisruntime.tasks.geocode.SuggestResult;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.GenerateLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.GeodatabaseDeltaInfo;
import com.esri.arcgisruntime.tasks.geodatabase.SyncGeodatabaseParameters;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerOption;
import com.esri.arcgisruntime.tasks.geodatabase.SyncLayerResult;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatureSet;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameterInfo;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameters;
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
import com.esri.arcgisruntime.tasks.offlinemap.DownloadPreplannedOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameterOverrides;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineCapability;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapCapabilities;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncLayerResult;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapSyncParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapUpdatesInfo;
import com.esri.arcgisruntime.tasks.offlinemap.PreplannedMapArea;
import com.esri.arcgisruntime.tasks.tilecache.EstimateTileCacheSizeResult;
import com.esri.arcgisruntime.tasks.tilecache.ExportTileCacheParameters;
import com.esri.arcgisruntime.tasks.vectortilecache.ExportVectorTilesParameters;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetGroup;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssetType;
import com.esri.arcgisruntime.utilitynetworks.UtilityAssociation;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategory;
import com.esri.arcgisruntime.utilitynetworks.UtilityDomainNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityElement;
import com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityNamedTraceConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetwork;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttribute;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkSource;
import com.esri.arcgisruntime.utilitynetworks.UtilityPropagator;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminal;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfiguration;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalConfigurationPath;
import com.esri.arcgisruntime.utilitynetworks.UtilityTerminalPath;
import com.esri.arcgisruntime.utilitynetworks.UtilityTier;
import com.esri.arcgisruntime.utilitynetworks.UtilityTierGroup;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunction;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionBarrier;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceFunctionOutput;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import unnamed.ActionLog;
import unnamed.ApiLog;
import unnamed.ArgumentChecks;

/**
 * Converts between matching Java and Core classes.
 */
public final class JniValueConverter {

  /**
   * Returns a Java object equivalent to the specified Core object.
   *
   * @param coreElement the core object to convert or {@code null}
   * @return the Java object equivalent or {@code null} if either no equivalent exists or {@code coreElement} is
   * {@code null}
   */
  public static <E> E toJavaObject(CoreElement coreElement) {
    // A null element returns null here, before a.a is called, so this method never hands null to
    // a.a.
    if (coreElement == null) {
      return null;
    }

    // A non-null result from a.a takes precedence over the type switch
    Object elementResult = a.a(coreElement);
    if (elementResult != null) {
      // The cast to E is unchecked and erased at run time. A caller that expects the wrong type
      // gets its ClassCastException where it assigns the result, not inside this method.
      return (E) elementResult;
    }

    // Determine the type of Java object that should be returned
    switch (coreElement.d()) {
      // Some cases use helpers instead of a createFromInternal factory. ARRAY goes to i0.a,
      // DICTIONARY and GUID go to j.a, and DATETIME goes to toCalendar at the bottom of this
      // class. Each case pairs its label with one accessor of the element, so adding a type means
      // adding both the label and the accessor that its factory takes.
      case ARRAY:
        return (E) i0.a(coreElement.k());
      // DATETIME reuses toCalendar, so elements read here and Core date times that callers pass in
      // directly go through the same conversion. toCalendar maps a null argument to null.
      case DATETIME:
        return (E) toCalendar(coreElement.A());
      case DICTIONARY:
        return (E) j.a(coreElement.C());
      // An ERROR element is returned as an ArcGISRuntimeException object; it is not thrown. A
      // caller that must fail on it has to test the result type itself.
      case ERROR:
        return (E) ArcGISRuntimeException.createFromInternal(coreElement.P());
      case GUID:
        return (E) j.a(coreElement.m0());
      // From here on, most cases share one shape: the element's typed accessor feeds the
      // createFromInternal factory of the matching API class, and the result is cast to E.
      case ANALYSISOVERLAY:
        return (E) AnalysisOverlay.createFromInternal(coreElement.e());
      case ANNOTATIONSUBLAYER:
        return (E) AnnotationSublayer.createFromInternal(coreElement.f());
      case MAP:
        return (E) ArcGISMap.createFromInternal(coreElement.j1());
      case SCENE:
        return (E) ArcGISScene.createFromInternal(coreElement.U1());
      // SUBTYPESUBLAYER has a factory of its own, while ARCGISSUBLAYER goes through j.a. Which
      // route runs is decided only by the element's type code, never by any Java class relation
      // between the two results.
      case SUBTYPESUBLAYER:
        return (E) SubtypeSublayer.createFromInternal(coreElement.j2());
      case ARCGISSUBLAYER:
        return (E) j.a(coreElement.i());
      case ARCADEEVALUATIONRESULT:
        return (E) ArcadeEvaluationResult.createFromInternal(coreElement.j());
      case ATTACHMENT:
        return (E) Attachment.createFromInternal(coreElement.l());
      case ATTRIBUTEPARAMETERVALUE:
        return (E) AttributeParameterValue.createFromInternal(coreElement.m());
      case BOOKMARK:
        return (E) Bookmark.createFromInternal(coreElement.n());
      // Nested API types are rebuilt through a static createFromInternal on the nested class
      // itself. Examples are ClassBreaksRenderer.ClassBreak here and
      // DistanceCompositeSceneSymbol.Range, Job.Message, QueryParameters.OrderBy and
      // WmtsTileMatrixSet.TileMatrix further down.
      case CLASSBREAK:
        return (E) ClassBreaksRenderer.ClassBreak.createFromInternal(coreElement.q());
      case CLOSESTFACILITYPARAMETERS:
        return (E) ClosestFacilityParameters.createFromInternal(coreElement.r());
      case CLOSESTFACILITYRESULT:
        return (E) ClosestFacilityResult.createFromInternal(coreElement.s());
      case CLOSESTFACILITYROUTE:
        return (E) ClosestFacilityRoute.createFromInternal(coreElement.t());
      case CODEDVALUE:
        return (E) CodedValue.createFromInternal(coreElement.u());
      case CODEDVALUEDESCRIPTION:
        return (E) CodedValueDescription.createFromInternal(coreElement.v());
      case CONTINGENCY:
        return (E) Contingency.createFromInternal(coreElement.w());
      case CONTINGENCYCONSTRAINTVIOLATION:
        return (E) ContingencyConstraintViolation.createFromInternal(coreElement.x());
      // CONTINGENTVALUE goes through j.a rather than a ContingentValue factory.
      // DATUMTRANSFORMATION, DOMAIN and GEOPROCESSINGPARAMETER do the same further down. In the
      // other direction, each of these types has a plain getInternal overload near the end of this
      // class.
      case CONTINGENTVALUE:
        return (E) j.a(coreElement.y());
      case COSTATTRIBUTE:
        return (E) CostAttribute.createFromInternal(coreElement.z());
      case DATUMTRANSFORMATION:
        return (E) j.a(coreElement.B());
      case DICTIONARYSYMBOLSTYLECONFIGURATION:
        return (E) DictionarySymbolStyleConfiguration.createFromInternal(coreElement.D());
      case DIRECTIONEVENT:
        return (E) DirectionEvent.createFromInternal(coreElement.E());
      case DIRECTIONMANEUVER:
        return (E) DirectionManeuver.createFromInternal(coreElement.F());
      case DIRECTIONMESSAGE:
        return (E) DirectionMessage.createFromInternal(coreElement.G());
      // SCALERANGEDISPLAYFILTER and DISPLAYFILTER are separate codes: the first builds a
      // ScaleRangeDisplayFilter directly, and the second goes through j.a. In toCoreElement the
      // Java side keeps the same pairing by testing ScaleRangeDisplayFilter before DisplayFilter.
      case SCALERANGEDISPLAYFILTER:
        return (E) ScaleRangeDisplayFilter.createFromInternal(coreElement.T1());
      case DISPLAYFILTER:
        return (E) j.a(coreElement.H());
      case DISTANCESYMBOLRANGE:
        return (E) DistanceCompositeSceneSymbol.Range.createFromInternal(coreElement.I());
      case DOMAIN:
        return (E) j.a(coreElement.J());
      case DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS:
        return (E) DownloadPreplannedOfflineMapParameters.createFromInternal(coreElement.K());
      // FEATUREEDITRESULT builds a FeatureEditResult directly, while EDITRESULT takes the j.a
      // route. toCoreElement mirrors this by testing FeatureEditResult ahead of EditResult.
      case FEATUREEDITRESULT:
        return (E) FeatureEditResult.createFromInternal(coreElement.X());
      case EDITRESULT:
        return (E) j.a(coreElement.N());
      case ELEVATIONSOURCE:
        return (E) j.a(coreElement.O());
      case ENCDATASET:
        return (E) EncDataset.createFromInternal(coreElement.L());
      case ENCFEATURE:
        return (E) EncFeature.createFromInternal(coreElement.M());
      case ESTIMATETILECACHESIZERESULT:
        return (E) EstimateTileCacheSizeResult.createFromInternal(coreElement.Q());
      case EXPORTTILECACHEPARAMETERS:
        return (E) ExportTileCacheParameters.createFromInternal(coreElement.R());
      case EXPORTVECTORTILESPARAMETERS:
        return (E) ExportVectorTilesParameters.createFromInternal(coreElement.S());
      case EXTENSIONLICENSE:
        return (E) ExtensionLicense.createFromInternal(coreElement.T());
      case FACILITY:
        return (E) Facility.createFromInternal(coreElement.U());
      // ARCGISFEATURE and FEATURE arrive as distinct codes. Only ARCGISFEATURE names its Java
      // class directly; FEATURE is passed to j.a. In the other direction, toCoreElement has one
      // Feature branch that serves any object passing instanceof Feature.
      case ARCGISFEATURE:
        return (E) ArcGISFeature.createFromInternal(coreElement.g());
      case FEATURE:
        return (E) j.a(coreElement.V());
      case FEATUREQUERYRESULT:
        return (E) FeatureQueryResult.createFromInternal(coreElement.Y());
      case FEATURESUBTYPE:
        return (E) FeatureSubtype.createFromInternal(coreElement.Z());
      // The table codes form a family. GEODATABASEFEATURETABLE, SERVICEFEATURETABLE,
      // FEATURECOLLECTIONTABLE, GEOPACKAGEFEATURETABLE, OGCFEATURECOLLECTIONTABLE and
      // WFSFEATURETABLE each build their own class, while ARCGISFEATURETABLE and FEATURETABLE go
      // through j.a. The order of cases inside a switch has no effect on which case runs, unlike
      // the instanceof chain in toCoreElement.
      case GEODATABASEFEATURETABLE:
        return (E) GeodatabaseFeatureTable.createFromInternal(coreElement.w0());
      case SERVICEFEATURETABLE:
        return (E) ServiceFeatureTable.createFromInternal(coreElement.a2());
      case ARCGISFEATURETABLE:
        return (E) j.a(coreElement.h());
      case FEATURECOLLECTIONTABLE:
        return (E) FeatureCollectionTable.createFromInternal(coreElement.W());
      case GEOPACKAGEFEATURETABLE:
        return (E) GeoPackageFeatureTable.createFromInternal(coreElement.r0());
      case OGCFEATURECOLLECTIONTABLE:
        return (E) OgcFeatureCollectionTable.createFromInternal(coreElement.n1());
      case WFSFEATURETABLE:
        return (E) WfsFeatureTable.createFromInternal(coreElement.c3());
      case FEATURETABLE:
        return (E) j.a(coreElement.a0());
      case FEATURETABLEEDITRESULT:
        return (E) FeatureTableEditResult.createFromInternal(coreElement.b0());
      case FEATURETEMPLATE:
        return (E) FeatureTemplate.createFromInternal(coreElement.c0());
      case FEATURETYPE:
        return (E) FeatureType.createFromInternal(coreElement.d0());
      case FIELD:
        return (E) Field.createFromInternal(coreElement.e0());
      case FIELDDESCRIPTION:
        return (E) FieldDescription.createFromInternal(coreElement.f0());
      case FIELDGROUP:
        return (E) FieldGroup.createFromInternal(coreElement.g0());
      case FLOORFACILITY:
        return (E) FloorFacility.createFromInternal(coreElement.j0());
      case FLOORLEVEL:
        return (E) FloorLevel.createFromInternal(coreElement.k0());
      case FLOORSITE:
        return (E) FloorSite.createFromInternal(coreElement.l0());
      case GENERATEGEODATABASEPARAMETERS:
        return (E) GenerateGeodatabaseParameters.createFromInternal(coreElement.n0());
      case GENERATELAYEROPTION:
        return (E) GenerateLayerOption.createFromInternal(coreElement.o0());
      case GENERATEOFFLINEMAPPARAMETEROVERRIDES:
        return (E) GenerateOfflineMapParameterOverrides.createFromInternal(coreElement.p0());
      case GENERATEOFFLINEMAPPARAMETERS:
        return (E) GenerateOfflineMapParameters.createFromInternal(coreElement.q0());
      case GEOCODERESULT:
        return (E) GeocodeResult.createFromInternal(coreElement.t0());
      case GEODATABASE:
        return (E) Geodatabase.createFromInternal(coreElement.u0());
      case GEODATABASEDELTAINFO:
        return (E) GeodatabaseDeltaInfo.createFromInternal(coreElement.v0());
      case GEOGRAPHICTRANSFORMATIONSTEP:
        return (E) GeographicTransformationStep.createFromInternal(coreElement.x0());
      case GEOMETRICEFFECT:
        return (E) j.a(coreElement.y0());
      case GEOMETRY:
        return (E) j.a(coreElement.z0());
      case GEOPROCESSINGFEATURESET:
        return (E) GeoprocessingFeatureSet.createFromInternal(coreElement.A0());
      case GEOPROCESSINGPARAMETER:
        return (E) j.a(coreElement.B0());
      case GEOPROCESSINGPARAMETERINFO:
        return (E) GeoprocessingParameterInfo.createFromInternal(coreElement.C0());
      case GEOPROCESSINGPARAMETERS:
        return (E) GeoprocessingParameters.createFromInternal(coreElement.D0());
      case GEOTRIGGER:
        return (E) j.a(coreElement.E0());
      case GRAPHIC:
        return (E) Graphic.createFromInternal(coreElement.F0());
      case GRAPHICSOVERLAY:
        return (E) GraphicsOverlay.createFromInternal(coreElement.G0());
      case HORIZONTALVERTICALTRANSFORMATIONSTEP:
        return (E) HorizontalVerticalTransformationStep.createFromInternal(coreElement.H0());
      case IDINFO:
        return (E) j.a(coreElement.I0());
      case IDENTIFYGRAPHICSOVERLAYRESULT:
        return (E) IdentifyGraphicsOverlayResult.createFromInternal(coreElement.J0());
      case IDENTIFYLAYERRESULT:
        return (E) IdentifyLayerResult.createFromInternal(coreElement.K0());
      case IMAGEFRAME:
        return (E) ImageFrame.createFromInternal(coreElement.M0());
      case IMAGEOVERLAY:
        return (E) ImageOverlay.createFromInternal(coreElement.N0());
      case INCIDENT:
        return (E) Incident.createFromInternal(coreElement.O0());
      case PORTALITEM:
        return (E) PortalItem.createFromInternal(coreElement.G1());
      case ITEMRESOURCECACHE:
        return (E) ItemResourceCache.createFromInternal(coreElement.T0());
      // JOB is passed to j.a, while JOBMESSAGE uses Job.Message.createFromInternal. These are two
      // unrelated codes, even though the Java message type is nested in Job.
      case JOB:
        return (E) j.a(coreElement.U0());
      case JOBMESSAGE:
        return (E) Job.Message.createFromInternal(coreElement.V0());
      case KMLGEOMETRY:
        return (E) KmlGeometry.createFromInternal(coreElement.W0());
      case KMLNODE:
        return (E) j.a(coreElement.X0());
      case LABELDEFINITION:
        return (E) LabelDefinition.createFromInternal(coreElement.Y0());
      case LABELSTACKSEPARATOR:
        return (E) LabelStackSeparator.createFromInternal(coreElement.Z0());
      case LABELINGINFO:
        return (E) LabelingInfo.createFromInternal(coreElement.a1());
      // LAYER is passed to j.a. ANNOTATIONSUBLAYER, SUBTYPESUBLAYER and WMSSUBLAYER have factories
      // of their own, so an element tagged LAYER never reaches those factories.
      case LAYER:
        return (E) j.a(coreElement.b1());
      case LEGENDINFO:
        return (E) LegendInfo.createFromInternal(coreElement.c1());
      case LEVELOFDETAIL:
        return (E) LevelOfDetail.createFromInternal(coreElement.d1());
      case LICENSEINFO:
        return (E) LicenseInfo.createFromInternal(coreElement.e1());
      case LOCALFEATUREEDIT:
        return (E) LocalFeatureEdit.createFromInternal(coreElement.f1());
      case LOCALFEATUREEDITSRESULT:
        return (E) LocalFeatureEditsResult.createFromInternal(coreElement.g1());
      // LOCATION goes through j.a. The outbound counterpart is the LocationDataSource.Location
      // overload, reached through the LOCATION test in toCoreElementOfType.
      case LOCATION:
        return (E) j.a(coreElement.h1());
      case LOCATORATTRIBUTE:
        return (E) LocatorAttribute.createFromInternal(coreElement.i1());
      case NMEASATELLITEINFO:
        return (E) NmeaSatelliteInfo.createFromInternal(coreElement.l1());
      case OFFLINECAPABILITY:
        return (E) OfflineCapability.createFromInternal(coreElement.o1());
      case OFFLINEMAPCAPABILITIES:
        return (E) OfflineMapCapabilities.createFromInternal(coreElement.p1());
      case OFFLINEMAPPARAMETERSKEY:
        return (E) OfflineMapParametersKey.createFromInternal(coreElement.q1());
      case OFFLINEMAPSYNCLAYERRESULT:
        return (E) OfflineMapSyncLayerResult.createFromInternal(coreElement.r1());
      case OFFLINEMAPSYNCPARAMETERS:
        return (E) OfflineMapSyncParameters.createFromInternal(coreElement.s1());
      case OFFLINEMAPUPDATESINFO:
        return (E) OfflineMapUpdatesInfo.createFromInternal(coreElement.t1());
      case OGCFEATURECOLLECTIONINFO:
        return (E) OgcFeatureCollectionInfo.createFromInternal(coreElement.m1());
      // ORDERBY builds the nested QueryParameters.OrderBy, and QUERYPARAMETERS further down builds
      // the outer class. They are separate codes with separate factories.
      case ORDERBY:
        return (E) QueryParameters.OrderBy.createFromInternal(coreElement.u1());
      case POINTBARRIER:
        return (E) PointBarrier.createFromInternal(coreElement.v1());
      case POLYGONBARRIER:
        return (E) PolygonBarrier.createFromInternal(coreElement.w1());
      case POLYLINEBARRIER:
        return (E) PolylineBarrier.createFromInternal(coreElement.x1());
      case POPUP:
        return (E) Popup.createFromInternal(coreElement.y1());
      case POPUPELEMENT:
        return (E) j.a(coreElement.z1());
      case POPUPEXPRESSION:
        return (E) PopupExpression.createFromInternal(coreElement.A1());
      case POPUPEXPRESSIONEVALUATION:
        return (E) PopupExpressionEvaluation.createFromInternal(coreElement.B1());
      case POPUPFIELD:
        return (E) PopupField.createFromInternal(coreElement.C1());
      case POPUPMEDIA:
        return (E) PopupMedia.createFromInternal(coreElement.D1());
      case POPUPRELATEDFEATURESSORTORDER:
        return (E) PopupRelatedFeaturesSortOrder.createFromInternal(coreElement.E1());
      case PORTAL:
        return (E) Portal.createFromInternal(coreElement.F1());
      case PREPLANNEDMAPAREA:
        return (E) PreplannedMapArea.createFromInternal(coreElement.H1());
      case QUERYPARAMETERS:
        return (E) QueryParameters.createFromInternal(coreElement.I1());
      case GEOPACKAGERASTER:
        return (E) GeoPackageRaster.createFromInternal(coreElement.s0());
      case RASTERCELL:
        return (E) RasterCell.createFromInternal(coreElement.J1());
      case RELATEDFEATUREQUERYRESULT:
        return (E) RelatedFeatureQueryResult.createFromInternal(coreElement.K1());
      case RELATIONSHIPINFO:
        return (E) RelationshipInfo.createFromInternal(coreElement.M1());
      case RENDERINGRULEINFO:
        return (E) RenderingRuleInfo.createFromInternal(coreElement.N1());
      case RESTRICTIONATTRIBUTE:
        return (E) RestrictionAttribute.createFromInternal(coreElement.P1());
      case ROUTE:
        return (E) Route.createFromInternal(coreElement.Q1());
      case ROUTEPARAMETERS:
        return (E) RouteParameters.createFromInternal(coreElement.R1());
      case ROUTERESULT:
        return (E) RouteResult.createFromInternal(coreElement.S1());
      case SERVICEAREAFACILITY:
        return (E) ServiceAreaFacility.createFromInternal(coreElement.V1());
      case SERVICEAREAPARAMETERS:
        return (E) ServiceAreaParameters.createFromInternal(coreElement.W1());
      case SERVICEAREAPOLYGON:
        return (E) ServiceAreaPolygon.createFromInternal(coreElement.X1());
      case SERVICEAREAPOLYLINE:
        return (E) ServiceAreaPolyline.createFromInternal(coreElement.Y1());
      case SERVICEAREARESULT:
        return (E) ServiceAreaResult.createFromInternal(coreElement.Z1());
      case SERVICEVERSIONINFO:
        return (E) ServiceVersionInfo.createFromInternal(coreElement.b2());
      case SPATIALREFERENCE:
        return (E) SpatialReference.createFromInternal(coreElement.c2());
      case STATISTICDEFINITION:
        return (E) StatisticDefinition.createFromInternal(coreElement.d2());
      case STATISTICRECORD:
        return (E) StatisticRecord.createFromInternal(coreElement.e2());
      case STATISTICSQUERYPARAMETERS:
        return (E) StatisticsQueryParameters.createFromInternal(coreElement.f2());
      case STATISTICSQUERYRESULT:
        return (E) StatisticsQueryResult.createFromInternal(coreElement.g2());
      case STOP:
        return (E) Stop.createFromInternal(coreElement.h2());
      case SUGGESTRESULT:
        return (E) SuggestResult.createFromInternal(coreElement.k2());
      // SYMBOL, SYMBOLLAYER and SYMBOLSTYLE all go through j.a, while SYMBOLSTYLESEARCHPARAMETERS
      // and SYMBOLSTYLESEARCHRESULT right after them call class factories.
      case SYMBOL:
        return (E) j.a(coreElement.l2());
      case SYMBOLLAYER:
        return (E) j.a(coreElement.m2());
      case SYMBOLSTYLE:
        return (E) j.a(coreElement.n2());
      case SYMBOLSTYLESEARCHPARAMETERS:
        return (E) SymbolStyleSearchParameters.createFromInternal(coreElement.o2());
      case SYMBOLSTYLESEARCHRESULT:
        return (E) SymbolStyleSearchResult.createFromInternal(coreElement.p2());
      case SYNCGEODATABASEPARAMETERS:
        return (E) SyncGeodatabaseParameters.createFromInternal(coreElement.q2());
      case SYNCLAYEROPTION:
        return (E) SyncLayerOption.createFromInternal(coreElement.r2());
      case SYNCLAYERRESULT:
        return (E) SyncLayerResult.createFromInternal(coreElement.s2());
      case TILECACHE:
        return (E) TileCache.createFromInternal(coreElement.t2());
      case TRANSPORTATIONNETWORKDATASET:
        return (E) TransportationNetworkDataset.createFromInternal(coreElement.v2());
      case TRAVELMODE:
        return (E) TravelMode.createFromInternal(coreElement.w2());
      case UNIQUEVALUE:
        return (E) UniqueValueRenderer.UniqueValue.createFromInternal(coreElement.B2());
      case UTILITYASSETGROUP:
        return (E) UtilityAssetGroup.createFromInternal(coreElement.C2());
      case UTILITYASSETTYPE:
        return (E) UtilityAssetType.createFromInternal(coreElement.D2());
      case UTILITYASSOCIATION:
        return (E) UtilityAssociation.createFromInternal(coreElement.E2());
      case UTILITYCATEGORY:
        return (E) UtilityCategory.createFromInternal(coreElement.F2());
      case UTILITYDOMAINNETWORK:
        return (E) UtilityDomainNetwork.createFromInternal(coreElement.G2());
      case UTILITYELEMENT:
        return (E) UtilityElement.createFromInternal(coreElement.H2());
      case UTILITYNAMEDTRACECONFIGURATION:
        return (E) UtilityNamedTraceConfiguration.createFromInternal(coreElement.K2());
      case UTILITYNETWORK:
        return (E) UtilityNetwork.createFromInternal(coreElement.L2());
      case UTILITYNETWORKATTRIBUTE:
        return (E) UtilityNetworkAttribute.createFromInternal(coreElement.M2());
      case UTILITYNETWORKSOURCE:
        return (E) UtilityNetworkSource.createFromInternal(coreElement.N2());
      case UTILITYPROPAGATOR:
        return (E) UtilityPropagator.createFromInternal(coreElement.O2());
      case UTILITYTERMINAL:
        return (E) UtilityTerminal.createFromInternal(coreElement.P2());
      case UTILITYTERMINALCONFIGURATION:
        return (E) UtilityTerminalConfiguration.createFromInternal(coreElement.Q2());
      case UTILITYTERMINALCONFIGURATIONPATH:
        return (E) UtilityTerminalConfigurationPath.createFromInternal(coreElement.R2());
      case UTILITYTERMINALPATH:
        return (E) UtilityTerminalPath.createFromInternal(coreElement.S2());
      case UTILITYTIER:
        return (E) UtilityTier.createFromInternal(coreElement.T2());
      case UTILITYTIERGROUP:
        return (E) UtilityTierGroup.createFromInternal(coreElement.U2());
      case UTILITYTRACEFUNCTION:
        return (E) UtilityTraceFunction.createFromInternal(coreElement.V2());
      case UTILITYTRACEFUNCTIONBARRIER:
        return (E) UtilityTraceFunctionBarrier.createFromInternal(coreElement.W2());
      case UTILITYTRACEFUNCTIONOUTPUT:
        return (E) UtilityTraceFunctionOutput.createFromInternal(coreElement.X2());
      // The two specific trace results build their classes directly, while the general
      // UTILITYTRACERESULT code below is passed to j.a.
      case UTILITYFUNCTIONTRACERESULT:
        return (E) UtilityFunctionTraceResult.createFromInternal(coreElement.I2());
      case UTILITYGEOMETRYTRACERESULT:
        return (E) UtilityGeometryTraceResult.createFromInternal(coreElement.J2());
      case UTILITYTRACERESULT:
        return (E) j.a(coreElement.Y2());
      case VECTORMARKERSYMBOLELEMENT:
        return (E) VectorMarkerSymbolElement.createFromInternal(coreElement.a3());
      case VECTORTILECACHE:
        return (E) VectorTileCache.createFromInternal(coreElement.b3());
      case WFSLAYERINFO:
        return (E) WfsLayerInfo.createFromInternal(coreElement.d3());
      case WMSFEATURE:
        return (E) WmsFeature.createFromInternal(coreElement.e3());
      case WMSLAYERINFO:
        return (E) WmsLayerInfo.createFromInternal(coreElement.f3());
      case WMSSUBLAYER:
        return (E) WmsSublayer.createFromInternal(coreElement.g3());
      case WMTSLAYERINFO:
        return (E) WmtsLayerInfo.createFromInternal(coreElement.h3());
      case WMTSTILEMATRIX:
        return (E) WmtsTileMatrixSet.TileMatrix.createFromInternal(coreElement.i3());
      case WMTSTILEMATRIXSET:
        return (E) WmtsTileMatrixSet.createFromInternal(coreElement.j3());
      // These four codes all go through j.a here. Their outbound overloads near the end of this
      // class convert through CoreEnumConverter instead of calling getInternal.
      case MAPSERVICEIMAGEFORMAT:
        return (E) j.a(coreElement.k1());
      case RELATIONSHIPCONSTRAINTVIOLATION:
        return (E) j.a(coreElement.L1());
      case TILEIMAGEFORMAT:
        return (E) j.a(coreElement.u2());
      case UTILITYTRACERESULTTYPE:
        return (E) j.a(coreElement.Z2());
      // Scalar codes are boxed into java.lang wrapper types, so callers receive Boolean, Float,
      // Double, Byte, Short, Integer or Long and must unbox the value themselves.
      case BOOL:
        return (E) Boolean.valueOf(coreElement.o());
      case FLOAT32:
        return (E) Float.valueOf(coreElement.h0());
      case FLOAT64:
        return (E) Double.valueOf(coreElement.i0());
      case INT8:
        return (E) Byte.valueOf(coreElement.S0());
      // Unsigned codes step up one Java width, because Java's integer types are all signed. A
      // UINT8 value of 200 cannot fit a byte, whose range ends at 127, so it comes back as Short
      // 200.
      case UINT8:
        return (E) Short.valueOf(coreElement.A2());
      case INT16:
        return (E) Short.valueOf(coreElement.P0());
      // UINT16 likewise uses Integer: 65535 is above Short.MAX_VALUE of 32767 but well inside an
      // int.
      case UINT16:
        return (E) Integer.valueOf(coreElement.x2());
      case INT32:
        return (E) Integer.valueOf(coreElement.Q0());
      // UINT32 uses Long because its values reach 4294967295, past Integer.MAX_VALUE of
      // 2147483647.
      case UINT32:
        return (E) Long.valueOf(coreElement.y2());
      case INT64:
        return (E) Long.valueOf(coreElement.R0());
      // UINT64 is boxed as Long, the same as INT64, so a caller cannot tell the two codes apart
      // from the returned object alone.
      case UINT64:
        return (E) Long.valueOf(coreElement.z2());
      case STRING:
        return (E) String.valueOf(coreElement.i2());
      // NONE breaks out without logging and reaches the shared null return below. An element
      // tagged NONE and a null element therefore both yield null.
      case NONE:
        break;
      default:
        // Any other code is logged through ActionLog together with the value of coreElement.d(),
        // and then also yields null. Callers therefore cannot tell an unhandled code from NONE by
        // the return value alone.
        ActionLog.log(coreElement.d(), "Not implemented ");
        break;
    }
    // This is the shared exit for NONE and unhandled codes; every handled case returns from inside
    // the switch.
    return null;
  }

  /**
   * Converts an <code>Iterable&lt;GeoElement&gt;</code> into a {@link CoreVector} whose element type is taken from
   * the first element.
   *
   * @param geoElements the collection to convert, or {@code null}
   * @return a {@link CoreVector} or {@code null} if the parameter was {@code null}, empty or its first element is of
   * an unsupported type
   */
  public static CoreVector geoElementsToCoreVector(Iterable<GeoElement> geoElements) {
    // Null or empty input returns null, not an empty vector. The Iterable's iterator() is called
    // here, again for the first element, and once more by the loop. The Iterable must therefore
    // hand out a fresh iterator that starts from the first element each time.
    if (geoElements == null || !geoElements.iterator().hasNext()) {
      return null;
    }
    CoreVector coreVector;
    // Only the first element decides the vector's element type; later elements are not checked
    // against it.
    GeoElement geoElement = geoElements.iterator().next();
    // ArcGISFeature is tested before Feature, so an element that passes both tests gets an
    // ARCGISFEATURE vector rather than a FEATURE one.
    if (geoElement instanceof ArcGISFeature) {
      coreVector = new CoreVector(q1.ARCGISFEATURE);
    } else if (geoElement instanceof Feature) {
      coreVector = new CoreVector(q1.FEATURE);
    } else if (geoElement instanceof Graphic) {
      coreVector = new CoreVector(q1.GRAPHIC);
    } else {
      // Any other kind of first element is logged through ApiLog and gives null, even when later
      // elements would pass. A list that opens with an unsupported element and continues with
      // graphics, for example, yields null.
      ApiLog.log("Conversion from Iterable<GeoElement> to CoreVector not supported.");
      return null;
    }

    // Elements added to the list view end up in the vector
    v list = new v<>(coreVector);
    // The loop starts from a new iterator, so the first element peeked at above is added here
    // once, not skipped. For two Graphics, the vector is created with GRAPHIC and both Graphics
    // are handed to list.add.
    for (GeoElement element : geoElements) {
      list.add(element);
    }
    // The vector itself is returned. list exists only as the way elements are put into it and is
    // dropped here.
    return coreVector;
  }

  /**
   * Returns a {@link CoreArray} with the same contents as the given Iterable.
   *
   * @param iterable the Iterable to convert or {@code null}
   * @param elementType class of elements in the iterable
   * @return {@link CoreArray} with the same contents as the given Iterable; empty if {@code iterable} was
   * {@code null}
   */
  public static <T> CoreArray toCoreArray(Iterable<T> iterable, Class<T> elementType) {
    // f.b receives elementType with its parameter name before any Core object is created for this
    // call.
    f.b(elementType, "elementType");

    // One element type is computed for the whole array from the declared class, not from each
    // element, so every element is converted as that same type.
    CoreElementType coreType = CoreEnumConverter.typeCodeFor(elementType);
    // CoreArray.a returns a builder tied to coreType. The array exists only once toArray is called
    // after the loop.
    CoreArrayBuilder builder = CoreArray.a(coreType);
    // A null iterable skips the loop, so the builder goes straight to toArray and dispose with no
    // elements.
    if (iterable != null) {
      for (T element : iterable) {
        // toCoreElementOfType applies its own rules here. A null item becomes an empty CoreElement
        // when a.a returns null for it. An item of the wrong class fails its cast with
        // ClassCastException, and a code with no conversion throws UnsupportedOperationException.
        // For the items 1, null and 3 under INT32, the middle item becomes an empty CoreElement
        // between two Integer elements.
        CoreElement coreElement = toCoreElementOfType(element, coreType);
        builder.add(coreElement);
        // The per-item element gets its a() call only after builder.add has been given it. toMap
        // and the UUID overload use the same order for their own temporary Core objects.
        coreElement.a();
      }
    }
    // toArray has to come before dispose, since the array is taken from the builder. After
    // dispose, only the returned CoreArray is kept.
    CoreArray coreArray = builder.toArray();
    builder.dispose();
    return coreArray;
  }

  /**
   * Converts a Java object into an equivalent Core element.
   *
   * @param javaObject the Java object to convert or {@code null}
   * @param <E> the type of the object to convert
   * @return the Core equivalent, an empty {@code CoreElement} if {@code javaObject} is {@code null}, or {@code null}
   * if no equivalent exists
   */
  public static <E> CoreElement toCoreElement(E javaObject) {
    // A non-null result from a.a takes precedence over the type checks
    CoreElement elementResult = a.a(javaObject);

    if (elementResult != null) {
      return elementResult;
    }

    // The chain takes the first instanceof test that matches, so a class tested earlier wins for
    // an object that passes several tests. Each cast fixes the static type, and Java picks the
    // overload at compile time. These calls therefore go to the single-type overloads below rather
    // than back into this generic method.
    if (javaObject instanceof Boolean) {
      return toCoreElement((Boolean) javaObject);
    } else if (javaObject instanceof Calendar) {
      // Calendar goes to the overload that passes only the instant in milliseconds on to
      // CoreDateTime.b.
      return toCoreElement((Calendar) javaObject);
    } else if (javaObject instanceof Float) {
      return toCoreElement((Float) javaObject);
    } else if (javaObject instanceof Double) {
      return toCoreElement((Double) javaObject);
    } else if (javaObject instanceof Short) {
      // Among the integer boxes, only Short, Integer and Long are tested. A Byte passes none of
      // the tests and, unless a.a handled it, is logged at the end and yields null.
      return toCoreElement((Short) javaObject);
    } else if (javaObject instanceof Integer) {
      return toCoreElement((Integer) javaObject);
    } else if (javaObject instanceof Long) {
      return toCoreElement((Long) javaObject);
    } else if (javaObject instanceof Map) {
      // Any Map becomes a dictionary typed for String keys and Object values, whatever its real
      // key and value classes are, and that dictionary is then passed to CoreElement.a. A null map
      // never gets here, because instanceof is false for null.
      return CoreElement.a(toCoreDictionary((Map) javaObject, String.class, Object.class));
    } else if (javaObject instanceof String) {
      return toCoreElement((String) javaObject);
    } else if (javaObject instanceof UUID) {
      // UUID goes to the overload that rebuilds it as a CoreGUID from its text form.
      return toCoreElement((UUID) javaObject);
    } else if (javaObject instanceof Analysis) {
      return toCoreElement((Analysis) javaObject);
    } else if (javaObject instanceof AnalysisOverlay) {
      return toCoreElement((AnalysisOverlay) javaObject);
    } else if (javaObject instanceof AnnotationSublayer) {
      return toCoreElement((AnnotationSublayer) javaObject);
    } else if (javaObject instanceof ArcGISMap) {
      return toCoreElement((ArcGISMap) javaObject);
    } else if (javaObject instanceof ArcGISScene) {
      return toCoreElement((ArcGISScene) javaObject);
    } else if (javaObject instanceof SubtypeSublayer) {
      // SubtypeSublayer is tested before ArcGISSublayer, so an object that passes both tests is
      // converted through the SubtypeSublayer overload. Swapping the two tests would send it
      // through ArcGISSublayer instead.
      return toCoreElement((SubtypeSublayer) javaObject);
    } else if (javaObject instanceof ArcGISSublayer) {
      return toCoreElement((ArcGISSublayer) javaObject);
    } else if (javaObject instanceof ArcadeEvaluationResult) {
      return toCoreElement((ArcadeEvaluationResult) javaObject);
    } else if (javaObject instanceof Attachment) {
      return toCoreElement((Attachment) javaObject);
    } else if (javaObject instanceof AttributeParameterValue) {
      return toCoreElement((AttributeParameterValue) javaObject);
    } else if (javaObject instanceof Bookmark) {
      return toCoreElement((Bookmark) javaObject);
    } else if (javaObject instanceof ClassBreaksRenderer.ClassBreak) {
      return toCoreElement((ClassBreaksRenderer.ClassBreak) javaObject);
    } else if (javaObject instanceof ClosestFacilityParameters) {
      return toCoreElement((ClosestFacilityParameters) javaObject);
    } else if (javaObject instanceof ClosestFacilityResult) {
      return toCoreElement((ClosestFacilityResult) javaObject);
    } else if (javaObject instanceof ClosestFacilityRoute) {
      return toCoreElement((ClosestFacilityRoute) javaObject);
    } else if (javaObject instanceof CodedValue) {
      return toCoreElement((CodedValue) javaObject);
    } else if (javaObject instanceof CodedValueDescription) {
      return toCoreElement((CodedValueDescription) javaObject);
    } else if (javaObject instanceof Contingency) {
      return toCoreElement((Contingency) javaObject);
    } else if (javaObject instanceof ContingencyConstraintViolation) {
      return toCoreElement((ContingencyConstraintViolation) javaObject);
    } else if (javaObject instanceof ContingentValue) {
      return toCoreElement((ContingentValue) javaObject);
    } else if (javaObject instanceof CostAttribute) {
      return toCoreElement((CostAttribute) javaObject);
    } else if (javaObject instanceof DatumTransformation) {
      return toCoreElement((DatumTransformation) javaObject);
    } else if (javaObject instanceof DictionarySymbolStyleConfiguration) {
      return toCoreElement((DictionarySymbolStyleConfiguration) javaObject);
    } else if (javaObject instanceof DirectionEvent) {
      return toCoreElement((DirectionEvent) javaObject);
    } else if (javaObject instanceof DirectionManeuver) {
      return toCoreElement((DirectionManeuver) javaObject);
    } else if (javaObject instanceof DirectionMessage) {
      return toCoreElement((DirectionMessage) javaObject);
    } else if (javaObject instanceof ScaleRangeDisplayFilter) {
      // ScaleRangeDisplayFilter is tested ahead of the DisplayFilter branch for the same
      // first-match reason.
      return toCoreElement((ScaleRangeDisplayFilter) javaObject);
    } else if (javaObject instanceof DisplayFilter) {
      return toCoreElement((DisplayFilter) javaObject);
    } else if (javaObject instanceof DistanceCompositeSceneSymbol.Range) {
      return toCoreElement((DistanceCompositeSceneSymbol.Range) javaObject);
    } else if (javaObject instanceof Domain) {
      return toCoreElement((Domain) javaObject);
    } else if (javaObject instanceof DownloadPreplannedOfflineMapParameters) {
      return toCoreElement((DownloadPreplannedOfflineMapParameters) javaObject);
    } else if (javaObject instanceof FeatureEditResult) {
      // FeatureEditResult precedes EditResult, so an object that passes both tests takes this
      // branch.
      return toCoreElement((FeatureEditResult) javaObject);
    } else if (javaObject instanceof EditResult) {
      return toCoreElement((EditResult) javaObject);
    } else if (javaObject instanceof ElevationSource) {
      return toCoreElement((ElevationSource) javaObject);
    } else if (javaObject instanceof EncDataset) {
      return toCoreElement((EncDataset) javaObject);
    } else if (javaObject instanceof EncFeature) {
      return toCoreElement((EncFeature) javaObject);
    } else if (javaObject instanceof EstimateTileCacheSizeResult) {
      return toCoreElement((EstimateTileCacheSizeResult) javaObject);
    } else if (javaObject instanceof ExportTileCacheParameters) {
      return toCoreElement((ExportTileCacheParameters) javaObject);
    } else if (javaObject instanceof ExportVectorTilesParameters) {
      return toCoreElement((ExportVectorTilesParameters) javaObject);
    } else if (javaObject instanceof ExtensionLicense) {
      return toCoreElement((ExtensionLicense) javaObject);
    } else if (javaObject instanceof Facility) {
      return toCoreElement((Facility) javaObject);
    } else if (javaObject instanceof Feature) {
      // This chain has no separate ArcGISFeature test. Any object that passes instanceof Feature,
      // whatever its concrete class, uses the single Feature overload.
      return toCoreElement((Feature) javaObject);
    } else if (javaObject instanceof FeatureQueryResult) {
      return toCoreElement((FeatureQueryResult) javaObject);
    } else if (javaObject instanceof FeatureSubtype) {
      return toCoreElement((FeatureSubtype) javaObject);
    } else if (javaObject instanceof GeodatabaseFeatureTable) {
      // The specific table classes are all tested before ArcGISFeatureTable and FeatureTable. The
      // two broader tests only catch tables that passed none of the narrower ones.
      return toCoreElement((GeodatabaseFeatureTable) javaObject);
    } else if (javaObject instanceof ServiceFeatureTable) {
      return toCoreElement((ServiceFeatureTable) javaObject);
    } else if (javaObject instanceof ArcGISFeatureTable) {
      return toCoreElement((ArcGISFeatureTable) javaObject);
    } else if (javaObject instanceof FeatureCollectionTable) {
      return toCoreElement((FeatureCollectionTable) javaObject);
    } else if (javaObject instanceof GeoPackageFeatureTable) {
      return toCoreElement((GeoPackageFeatureTable) javaObject);
    } else if (javaObject instanceof OgcFeatureCollectionTable) {
      return toCoreElement((OgcFeatureCollectionTable) javaObject);
    } else if (javaObject instanceof WfsFeatureTable) {
      return toCoreElement((WfsFeatureTable) javaObject);
    } else if (javaObject instanceof FeatureTable) {
      return toCoreElement((FeatureTable) javaObject);
    } else if (javaObject instanceof FeatureTemplate) {
      return toCoreElement((FeatureTemplate) javaObject);
    } else if (javaObject instanceof FeatureType) {
      return toCoreElement((FeatureType) javaObject);
    } else if (javaObject instanceof Field) {
      return toCoreElement((Field) javaObject);
    } else if (javaObject instanceof FieldDescription) {
      return toCoreElement((FieldDescription) javaObject);
    } else if (javaObject instanceof FloorFacility) {
      return toCoreElement((FloorFacility) javaObject);
    } else if (javaObject instanceof FloorLevel) {
      return toCoreElement((FloorLevel) javaObject);
    } else if (javaObject instanceof FloorSite) {
      return toCoreElement((FloorSite) javaObject);
    } else if (javaObject instanceof GenerateGeodatabaseParameters) {
      return toCoreElement((GenerateGeodatabaseParameters) javaObject);
    } else if (javaObject instanceof GenerateLayerOption) {
      return toCoreElement((GenerateLayerOption) javaObject);
    } else if (javaObject instanceof GenerateOfflineMapParameterOverrides) {
      return toCoreElement((GenerateOfflineMapParameterOverrides) javaObject);
    } else if (javaObject instanceof GenerateOfflineMapParameters) {
      return toCoreElement((GenerateOfflineMapParameters) javaObject);
    } else if (javaObject instanceof GeocodeResult) {
      return toCoreElement((GeocodeResult) javaObject);
    } else if (javaObject instanceof Geodatabase) {
      return toCoreElement((Geodatabase) javaObject);
    } else if (javaObject instanceof GeodatabaseDeltaInfo) {
      return toCoreElement((GeodatabaseDeltaInfo) javaObject);
    } else if (javaObject instanceof GeographicTransformationStep) {
      return toCoreElement((GeographicTransformationStep) javaObject);
    } else if (javaObject instanceof GeometricEffect) {
      return toCoreElement((GeometricEffect) javaObject);
    } else if (javaObject instanceof Geometry) {
      // Every object that passes instanceof Geometry takes this one branch and the one Geometry
      // overload, whatever its concrete shape.
      return toCoreElement((Geometry) javaObject);
    } else if (javaObject instanceof GeoprocessingFeatureSet) {
      return toCoreElement((GeoprocessingFeatureSet) javaObject);
    } else if (javaObject instanceof GeoprocessingParameter) {
      return toCoreElement((GeoprocessingParameter) javaObject);
    } else if (javaObject instanceof GeoprocessingParameterInfo) {
      return toCoreElement((GeoprocessingParameterInfo) javaObject);
    } else if (javaObject instanceof GeoprocessingParameters) {
      return toCoreElement((GeoprocessingParameters) javaObject);
    } else if (javaObject instanceof Geotrigger) {
      return toCoreElement((Geotrigger) javaObject);
    } else if (javaObject instanceof Graphic) {
      return toCoreElement((Graphic) javaObject);
    } else if (javaObject instanceof GraphicsOverlay) {
      return toCoreElement((GraphicsOverlay) javaObject);
    } else if (javaObject instanceof HorizontalVerticalTransformationStep) {
      return toCoreElement((HorizontalVerticalTransformationStep) javaObject);
    } else if (javaObject instanceof IdInfo) {
      return toCoreElement((IdInfo) javaObject);
    } else if (javaObject instanceof IdentifyGraphicsOverlayResult) {
      return toCoreElement((IdentifyGraphicsOverlayResult) javaObject);
    } else if (javaObject instanceof IdentifyLayerResult) {
      return toCoreElement((IdentifyLayerResult) javaObject);
    } else if (javaObject instanceof ImageFrame) {
      return toCoreElement((ImageFrame) javaObject);
    } else if (javaObject instanceof ImageOverlay) {
      return toCoreElement((ImageOverlay) javaObject);
    } else if (javaObject instanceof Incident) {
      return toCoreElement((Incident) javaObject);
    } else if (javaObject instanceof PortalItem) {
      return toCoreElement((PortalItem) javaObject);
    } else if (javaObject instanceof ItemResourceCache) {
      return toCoreElement((ItemResourceCache) javaObject);
    } else if (javaObject instanceof Job) {
      return toCoreElement((Job) javaObject);
    } else if (javaObject instanceof Job.Message) {
      return toCoreElement((Job.Message) javaObject);
    } else if (javaObject instanceof KmlGeometry) {
      return toCoreElement((KmlGeometry) javaObject);
    } else if (javaObject instanceof KmlNode) {
      return toCoreElement((KmlNode) javaObject);
    } else if (javaObject instanceof LabelDefinition) {
      return toCoreElement((LabelDefinition) javaObject);
    } else if (javaObject instanceof LabelStackSeparator) {
      return toCoreElement((LabelStackSeparator) javaObject);
    } else if (javaObject instanceof LabelingInfo) {
      return toCoreElement((LabelingInfo) javaObject);
    } else if (javaObject instanceof Layer) {
      return toCoreElement((Layer) javaObject);
    } else if (javaObject instanceof LegendInfo) {
      return toCoreElement((LegendInfo) javaObject);
    } else if (javaObject instanceof LevelOfDetail) {
      return toCoreElement((LevelOfDetail) javaObject);
    } else if (javaObject instanceof LicenseInfo) {
      return toCoreElement((LicenseInfo) javaObject);
    } else if (javaObject instanceof LocalFeatureEdit) {
      return toCoreElement((LocalFeatureEdit) javaObject);
    } else if (javaObject instanceof LocationDataSource.Location) {
      return toCoreElement((LocationDataSource.Location) javaObject);
    } else if (javaObject instanceof LocatorAttribute) {
      return toCoreElement((LocatorAttribute) javaObject);
    } else if (javaObject instanceof NmeaSatelliteInfo) {
      return toCoreElement((NmeaSatelliteInfo) javaObject);
    } else if (javaObject instanceof OfflineCapability) {
      return toCoreElement((OfflineCapability) javaObject);
    } else if (javaObject instanceof OfflineMapCapabilities) {
      return toCoreElement((OfflineMapCapabilities) javaObject);
    } else if (javaObject instanceof OfflineMapParametersKey) {
      return toCoreElement((OfflineMapParametersKey) javaObject);
    } else if (javaObject instanceof OfflineMapSyncLayerResult) {
      return toCoreElement((OfflineMapSyncLayerResult) javaObject);
    } else if (javaObject instanceof OfflineMapSyncParameters) {
      return toCoreElement((OfflineMapSyncParameters) javaObject);
    } else if (javaObject instanceof OfflineMapUpdatesInfo) {
      return toCoreElement((OfflineMapUpdatesInfo) javaObject);
    } else if (javaObject instanceof OgcFeatureCollectionInfo) {
      return toCoreElement((OgcFeatureCollectionInfo) javaObject);
    } else if (javaObject instanceof QueryParameters.OrderBy) {
      return toCoreElement((QueryParameters.OrderBy) javaObject);
    } else if (javaObject instanceof PointBarrier) {
      return toCoreElement((PointBarrier) javaObject);
    } else if (javaObject instanceof PolygonBarrier) {
      return toCoreElement((PolygonBarrier) javaObject);
    } else if (javaObject instanceof PolylineBarrier) {
      return toCoreElement((PolylineBarrier) javaObject);
    } else if (javaObject instanceof Popup) {
      return toCoreElement((Popup) javaObject);
    } else if (javaObject instanceof PopupElement) {
      return toCoreElement((PopupElement) javaObject);
    } else if (javaObject instanceof PopupExpression) {
      return toCoreElement((PopupExpression) javaObject);
    } else if (javaObject instanceof PopupExpressionEvaluation) {
      return toCoreElement((PopupExpressionEvaluation) javaObject);
    } else if (javaObject instanceof PopupField) {
      return toCoreElement((PopupField) javaObject);
    } else if (javaObject instanceof PopupMedia) {
      return toCoreElement((PopupMedia) javaObject);
    } else if (javaObject instanceof PopupRelatedFeaturesSortOrder) {
      return toCoreElement((PopupRelatedFeaturesSortOrder) javaObject);
    } else if (javaObject instanceof Portal) {
      return toCoreElement((Portal) javaObject);
    } else if (javaObject instanceof PreplannedMapArea) {
      return toCoreElement((PreplannedMapArea) javaObject);
    } else if (javaObject instanceof QueryParameters) {
      return toCoreElement((QueryParameters) javaObject);
    } else if (javaObject instanceof GeoPackageRaster) {
      return toCoreElement((GeoPackageRaster) javaObject);
    } else if (javaObject instanceof RasterCell) {
      return toCoreElement((RasterCell) javaObject);
    } else if (javaObject instanceof RelatedFeatureQueryResult) {
      return toCoreElement((RelatedFeatureQueryResult) javaObject);
    } else if (javaObject instanceof RelationshipInfo) {
      return toCoreElement((RelationshipInfo) javaObject);
    } else if (javaObject instanceof RenderingRuleInfo) {
      return toCoreElement((RenderingRuleInfo) javaObject);
    } else if (javaObject instanceof RestrictionAttribute) {
      return toCoreElement((RestrictionAttribute) javaObject);
    } else if (javaObject instanceof Route) {
      return toCoreElement((Route) javaObject);
    } else if (javaObject instanceof RouteParameters) {
      return toCoreElement((RouteParameters) javaObject);
    } else if (javaObject instanceof RouteResult) {
      return toCoreElement((RouteResult) javaObject);
    } else if (javaObject instanceof ServiceAreaFacility) {
      return toCoreElement((ServiceAreaFacility) javaObject);
    } else if (javaObject instanceof ServiceAreaParameters) {
      return toCoreElement((ServiceAreaParameters) javaObject);
    } else if (javaObject instanceof ServiceAreaPolygon) {
      return toCoreElement((ServiceAreaPolygon) javaObject);
    } else if (javaObject instanceof ServiceAreaPolyline) {
      return toCoreElement((ServiceAreaPolyline) javaObject);
    } else if (javaObject instanceof ServiceAreaResult) {
      return toCoreElement((ServiceAreaResult) javaObject);
    } else if (javaObject instanceof ServiceGeodatabase) {
      return toCoreElement((ServiceGeodatabase) javaObject);
    } else if (javaObject instanceof SpatialReference) {
      return toCoreElement((SpatialReference) javaObject);
    } else if (javaObject instanceof StatisticDefinition) {
      return toCoreElement((StatisticDefinition) javaObject);
    } else if (javaObject instanceof StatisticRecord) {
      return toCoreElement((StatisticRecord) javaObject);
    } else if (javaObject instanceof StatisticsQueryParameters) {
      return toCoreElement((StatisticsQueryParameters) javaObject);
    } else if (javaObject instanceof StatisticsQueryResult) {
      return toCoreElement((StatisticsQueryResult) javaObject);
    } else if (javaObject instanceof Stop) {
      return toCoreElement((Stop) javaObject);
    } else if (javaObject instanceof SuggestResult) {
      return toCoreElement((SuggestResult) javaObject);
    } else if (javaObject instanceof Symbol) {
      return toCoreElement((Symbol) javaObject);
    } else if (javaObject instanceof SymbolLayer) {
      return toCoreElement((SymbolLayer) javaObject);
    } else if (javaObject instanceof SymbolStyle) {
      return toCoreElement((SymbolStyle) javaObject);
    } else if (javaObject instanceof SymbolStyleSearchParameters) {
      return toCoreElement((SymbolStyleSearchParameters) javaObject);
    } else if (javaObject instanceof SymbolStyleSearchResult) {
      return toCoreElement((SymbolStyleSearchResult) javaObject);
    } else if (javaObject instanceof SyncGeodatabaseParameters) {
      return toCoreElement((SyncGeodatabaseParameters) javaObject);
    } else if (javaObject instanceof SyncLayerOption) {
      return toCoreElement((SyncLayerOption) javaObject);
    } else if (javaObject instanceof SyncLayerResult) {
      return toCoreElement((SyncLayerResult) javaObject);
    } else if (javaObject instanceof TileCache) {
      return toCoreElement((TileCache) javaObject);
    } else if (javaObject instanceof TransportationNetworkDataset) {
      return toCoreElement((TransportationNetworkDataset) javaObject);
    } else if (javaObject instanceof TravelMode) {
      return toCoreElement((TravelMode) javaObject);
    } else if (javaObject instanceof UniqueValueRenderer.UniqueValue) {
      return toCoreElement((UniqueValueRenderer.UniqueValue) javaObject);
    } else if (javaObject instanceof UtilityAssetType) {
      return toCoreElement((UtilityAssetType) javaObject);
    } else if (javaObject instanceof UtilityCategory) {
      return toCoreElement((UtilityCategory) javaObject);
    } else if (javaObject instanceof UtilityElement) {
      return toCoreElement((UtilityElement) javaObject);
    } else if (javaObject instanceof UtilityNetwork) {
      return toCoreElement((UtilityNetwork) javaObject);
    } else if (javaObject instanceof UtilityPropagator) {
      return toCoreElement((UtilityPropagator) javaObject);
    } else if (javaObject instanceof UtilityTraceFunction) {
      return toCoreElement((UtilityTraceFunction) javaObject);
    } else if (javaObject instanceof UtilityTraceFunctionBarrier) {
      return toCoreElement((UtilityTraceFunctionBarrier) javaObject);
    } else if (javaObject instanceof VectorMarkerSymbolElement) {
      return toCoreElement((VectorMarkerSymbolElement) javaObject);
    } else if (javaObject instanceof VectorTileCache) {
      return toCoreElement((VectorTileCache) javaObject);
    } else if (javaObject instanceof WfsLayerInfo) {
      return toCoreElement((WfsLayerInfo) javaObject);
    } else if (javaObject instanceof WmsFeature) {
      return toCoreElement((WmsFeature) javaObject);
    } else if (javaObject instanceof WmsLayerInfo) {
      return toCoreElement((WmsLayerInfo) javaObject);
    } else if (javaObject instanceof WmsSublayer) {
      return toCoreElement((WmsSublayer) javaObject);
    } else if (javaObject instanceof WmtsLayerInfo) {
      return toCoreElement((WmtsLayerInfo) javaObject);
    } else if (javaObject instanceof WmtsTileMatrixSet.TileMatrix) {
      return toCoreElement((WmtsTileMatrixSet.TileMatrix) javaObject);
    } else if (javaObject instanceof WmtsTileMatrixSet) {
      return toCoreElement((WmtsTileMatrixSet) javaObject);
    } else if (javaObject instanceof ArcGISMapImageLayer.ImageFormat) {
      // The last four branches go to overloads that convert through CoreEnumConverter instead of
      // calling getInternal.
      return toCoreElement((ArcGISMapImageLayer.ImageFormat) javaObject);
    } else if (javaObject instanceof RelationshipConstraintViolation) {
      return toCoreElement((RelationshipConstraintViolation) javaObject);
    } else if (javaObject instanceof TileInfo.ImageFormat) {
      return toCoreElement((TileInfo.ImageFormat) javaObject);
    } else if (javaObject instanceof UtilityTraceResult.Type) {
      return toCoreElement((UtilityTraceResult.Type) javaObject);
    }
    // A null argument passes through the whole chain, because instanceof is false for null, and
    // ends here as an empty CoreElement. The typed overloads below return null for null instead.
    // So toCoreElement((Object) null) gives an empty element, while toCoreElement((String) null)
    // selects the String overload and gives null.
    if (javaObject == null) {
      return new CoreElement();
    }

    // A non-null object of any other class, such as a Character, is logged through ActionLog with
    // its class and yields null. Callers must be ready for null even when they passed a value.
    ActionLog.log(javaObject.getClass(), "Conversion to CoreElement not implemented: ");
    return null;

  }

  /**
   * Returns a {@code CoreElement} containing the same value as the <code>javaObject</code>, converted as the given
   * Core type.
   *
   * @param coreType the type of the result
   * @param javaObject object to convert
   * @param <E> parameterized type of {@code javaObject}
   * @return {@code CoreElement} wrapping the <code>javaObject</code>, or an empty {@code CoreElement} if
   * {@code javaObject} is {@code null}
   * @throws UnsupportedOperationException if no conversion is defined for {@code coreType}
   */
  public static <E> CoreElement toCoreElementOfType(E javaObject, CoreElementType coreType) {

    // A non-null result from a.a takes precedence over the type checks
    CoreElement elementResult = a.a(javaObject, coreType);

    if (elementResult != null) {
      return elementResult;
    }

    // After a.a, null maps to an empty CoreElement for every coreType, including codes with no
    // conversion. The UnsupportedOperationException at the end is therefore only thrown for
    // non-null values.
    if (javaObject == null) {
      return new CoreElement();
    }

    // VARIANT hands the object to the generic instanceof chain, so the object's own class picks
    // the conversion. An unsupported class is then logged and gives null instead of throwing.
    if (coreType == q1.VARIANT) {
      return toCoreElement(javaObject);
    }
    // Every test from here casts javaObject to the class for its code, so a value of another class
    // throws ClassCastException at the cast. Asking for GRAPHIC with a Feature, for example, fails
    // at the Graphic cast. Codes are compared with ==, by identity.
    if (coreType == q1.ANALYSIS) {
      return toCoreElement((Analysis) javaObject);
    }
    if (coreType == q1.ANALYSISOVERLAY) {
      return toCoreElement((AnalysisOverlay) javaObject);
    }
    if (coreType == q1.ANNOTATIONSUBLAYER) {
      return toCoreElement((AnnotationSublayer) javaObject);
    }
    if (coreType == q1.MAP) {
      return toCoreElement((ArcGISMap) javaObject);
    }
    if (coreType == q1.SCENE) {
      return toCoreElement((ArcGISScene) javaObject);
    }
    if (coreType == q1.SUBTYPESUBLAYER) {
      return toCoreElement((SubtypeSublayer) javaObject);
    }
    if (coreType == q1.ARCGISSUBLAYER) {
      return toCoreElement((ArcGISSublayer) javaObject);
    }
    if (coreType == q1.ARCADEEVALUATIONRESULT) {
      return toCoreElement((ArcadeEvaluationResult) javaObject);
    }
    if (coreType == q1.ATTACHMENT) {
      return toCoreElement((Attachment) javaObject);
    }
    if (coreType == q1.ATTRIBUTEPARAMETERVALUE) {
      return toCoreElement((AttributeParameterValue) javaObject);
    }
    if (coreType == q1.BOOKMARK) {
      return toCoreElement((Bookmark) javaObject);
    }
    if (coreType == q1.CLASSBREAK) {
      return toCoreElement((ClassBreaksRenderer.ClassBreak) javaObject);
    }
    if (coreType == q1.CLOSESTFACILITYPARAMETERS) {
      return toCoreElement((ClosestFacilityParameters) javaObject);
    }
    if (coreType == q1.CLOSESTFACILITYRESULT) {
      return toCoreElement((ClosestFacilityResult) javaObject);
    }
    if (coreType == q1.CLOSESTFACILITYROUTE) {
      return toCoreElement((ClosestFacilityRoute) javaObject);
    }
    if (coreType == q1.CODEDVALUE) {
      return toCoreElement((CodedValue) javaObject);
    }
    if (coreType == q1.CODEDVALUEDESCRIPTION) {
      return toCoreElement((CodedValueDescription) javaObject);
    }
    if (coreType == q1.CONTINGENCY) {
      return toCoreElement((Contingency) javaObject);
    }
    if (coreType == q1.CONTINGENCYCONSTRAINTVIOLATION) {
      return toCoreElement((ContingencyConstraintViolation) javaObject);
    }
    if (coreType == q1.CONTINGENTVALUE) {
      return toCoreElement((ContingentValue) javaObject);
    }
    if (coreType == q1.COSTATTRIBUTE) {
      return toCoreElement((CostAttribute) javaObject);
    }
    if (coreType == q1.DATUMTRANSFORMATION) {
      return toCoreElement((DatumTransformation) javaObject);
    }
    if (coreType == q1.DICTIONARYSYMBOLSTYLECONFIGURATION) {
      return toCoreElement((DictionarySymbolStyleConfiguration) javaObject);
    }
    if (coreType == q1.DIRECTIONEVENT) {
      return toCoreElement((DirectionEvent) javaObject);
    }
    if (coreType == q1.DIRECTIONMANEUVER) {
      return toCoreElement((DirectionManeuver) javaObject);
    }
    if (coreType == q1.DIRECTIONMESSAGE) {
      return toCoreElement((DirectionMessage) javaObject);
    }
    // With DISPLAYFILTER, any object that casts to DisplayFilter is accepted, whatever its
    // concrete class. The caller's code, not the object's class, picks the overload here.
    if (coreType == q1.SCALERANGEDISPLAYFILTER) {
      return toCoreElement((ScaleRangeDisplayFilter) javaObject);
    }
    if (coreType == q1.DISPLAYFILTER) {
      return toCoreElement((DisplayFilter) javaObject);
    }
    if (coreType == q1.DISTANCESYMBOLRANGE) {
      return toCoreElement((DistanceCompositeSceneSymbol.Range) javaObject);
    }
    if (coreType == q1.DOMAIN) {
      return toCoreElement((Domain) javaObject);
    }
    if (coreType == q1.DOWNLOADPREPLANNEDOFFLINEMAPPARAMETERS) {
      return toCoreElement((DownloadPreplannedOfflineMapParameters) javaObject);
    }
    if (coreType == q1.FEATUREEDITRESULT) {
      return toCoreElement((FeatureEditResult) javaObject);
    }
    if (coreType == q1.EDITRESULT) {
      return toCoreElement((EditResult) javaObject);
    }
    if (coreType == q1.ELEVATIONSOURCE) {
      return toCoreElement((ElevationSource) javaObject);
    }
    if (coreType == q1.ENCDATASET) {
      return toCoreElement((EncDataset) javaObject);
    }
    if (coreType == q1.ENCFEATURE) {
      return toCoreElement((EncFeature) javaObject);
    }
    if (coreType == q1.ESTIMATETILECACHESIZERESULT) {
      return toCoreElement((EstimateTileCacheSizeResult) javaObject);
    }
    if (coreType == q1.EXPORTTILECACHEPARAMETERS) {
      return toCoreElement((ExportTileCacheParameters) javaObject);
    }
    if (coreType == q1.EXPORTVECTORTILESPARAMETERS) {
      return toCoreElement((ExportVectorTilesParameters) javaObject);
    }
    if (coreType == q1.EXTENSIONLICENSE) {
      return toCoreElement((ExtensionLicense) javaObject);
    }
    if (coreType == q1.FACILITY) {
      return toCoreElement((Facility) javaObject);
    }
    // FEATURE accepts any object that casts to Feature and uses the same Feature overload as the
    // generic chain.
    if (coreType == q1.FEATURE) {
      return toCoreElement((Feature) javaObject);
    }
    if (coreType == q1.FEATUREQUERYRESULT) {
      return toCoreElement((FeatureQueryResult) javaObject);
    }
    if (coreType == q1.FEATURESUBTYPE) {
      return toCoreElement((FeatureSubtype) javaObject);
    }
    // Here the requested code decides the branch: a ServiceFeatureTable sent with FEATURETABLE
    // goes through the FeatureTable overload, while the generic chain would have chosen the
    // ServiceFeatureTable overload.
    if (coreType == q1.GEODATABASEFEATURETABLE) {
      return toCoreElement((GeodatabaseFeatureTable) javaObject);
    }
    if (coreType == q1.SERVICEFEATURETABLE) {
      return toCoreElement((ServiceFeatureTable) javaObject);
    }
    if (coreType == q1.ARCGISFEATURETABLE) {
      return toCoreElement((ArcGISFeatureTable) javaObject);
    }
    if (coreType == q1.FEATURECOLLECTIONTABLE) {
      return toCoreElement((FeatureCollectionTable) javaObject);
    }
    if (coreType == q1.GEOPACKAGEFEATURETABLE) {
      return toCoreElement((GeoPackageFeatureTable) javaObject);
    }
    if (coreType == q1.OGCFEATURECOLLECTIONTABLE) {
      return toCoreElement((OgcFeatureCollectionTable) javaObject);
    }
    if (coreType == q1.WFSFEATURETABLE) {
      return toCoreElement((WfsFeatureTable) javaObject);
    }
    if (coreType == q1.FEATURETABLE) {
      return toCoreElement((FeatureTable) javaObject);
    }
    if (coreType == q1.FEATURETEMPLATE) {
      return toCoreElement((FeatureTemplate) javaObject);
    }
    if (coreType == q1.FEATURETYPE) {
      return toCoreElement((FeatureType) javaObject);
    }
    if (coreType == q1.FIELD) {
      return toCoreElement((Field) javaObject);
    }
    if (coreType == q1.FIELDDESCRIPTION) {
      return toCoreElement((FieldDescription) javaObject);
    }
    if (coreType == q1.FIELDGROUP) {
      return toCoreElement((FieldGroup) javaObject);
    }
    if (coreType == q1.FLOORFACILITY) {
      return toCoreElement((FloorFacility) javaObject);
    }
    if (coreType == q1.FLOORLEVEL) {
      return toCoreElement((FloorLevel) javaObject);
    }
    if (coreType == q1.FLOORSITE) {
      return toCoreElement((FloorSite) javaObject);
    }
    if (coreType == q1.GENERATEGEODATABASEPARAMETERS) {
      return toCoreElement((GenerateGeodatabaseParameters) javaObject);
    }
    if (coreType == q1.GENERATELAYEROPTION) {
      return toCoreElement((GenerateLayerOption) javaObject);
    }
    if (coreType == q1.GENERATEOFFLINEMAPPARAMETEROVERRIDES) {
      return toCoreElement((GenerateOfflineMapParameterOverrides) javaObject);
    }
    if (coreType == q1.GENERATEOFFLINEMAPPARAMETERS) {
      return toCoreElement((GenerateOfflineMapParameters) javaObject);
    }
    if (coreType == q1.GEOCODERESULT) {
      return toCoreElement((GeocodeResult) javaObject);
    }
    if (coreType == q1.GEODATABASE) {
      return toCoreElement((Geodatabase) javaObject);
    }
    if (coreType == q1.GEODATABASEDELTAINFO) {
      return toCoreElement((GeodatabaseDeltaInfo) javaObject);
    }
    if (coreType == q1.GEOGRAPHICTRANSFORMATIONSTEP) {
      return toCoreElement((GeographicTransformationStep) javaObject);
    }
    if (coreType == q1.GEOMETRICEFFECT) {
      return toCoreElement((GeometricEffect) javaObject);
    }
    if (coreType == q1.GEOMETRY) {
      return toCoreElement((Geometry) javaObject);
    }
    if (coreType == q1.GEOPROCESSINGFEATURESET) {
      return toCoreElement((GeoprocessingFeatureSet) javaObject);
    }
    if (coreType == q1.GEOPROCESSINGPARAMETER) {
      return toCoreElement((GeoprocessingParameter) javaObject);
    }
    if (coreType == q1.GEOPROCESSINGPARAMETERINFO) {
      return toCoreElement((GeoprocessingParameterInfo) javaObject);
    }
    if (coreType == q1.GEOPROCESSINGPARAMETERS) {
      return toCoreElement((GeoprocessingParameters) javaObject);
    }
    if (coreType == q1.GEOTRIGGER) {
      return toCoreElement((Geotrigger) javaObject);
    }
    if (coreType == q1.GRAPHIC) {
      return toCoreElement((Graphic) javaObject);
    }
    if (coreType == q1.GRAPHICSOVERLAY) {
      return toCoreElement((GraphicsOverlay) javaObject);
    }
    if (coreType == q1.HORIZONTALVERTICALTRANSFORMATIONSTEP) {
      return toCoreElement((HorizontalVerticalTransformationStep) javaObject);
    }
    if (coreType == q1.IDINFO) {
      return toCoreElement((IdInfo) javaObject);
    }
    if (coreType == q1.IDENTIFYGRAPHICSOVERLAYRESULT) {
      return toCoreElement((IdentifyGraphicsOverlayResult) javaObject);
    }
    if (coreType == q1.IDENTIFYLAYERRESULT) {
      return toCoreElement((IdentifyLayerResult) javaObject);
    }
    if (coreType == q1.IMAGEFRAME) {
      return toCoreElement((ImageFrame) javaObject);
    }
    if (coreType == q1.IMAGEOVERLAY) {
      return toCoreElement((ImageOverlay) javaObject);
    }
    if (coreType == q1.INCIDENT) {
      return toCoreElement((Incident) javaObject);
    }
    if (coreType == q1.PORTALITEM) {
      return toCoreElement((PortalItem) javaObject);
    }
    if (coreType == q1.ITEMRESOURCECACHE) {
      return toCoreElement((ItemResourceCache) javaObject);
    }
    if (coreType == q1.JOB) {
      return toCoreElement((Job) javaObject);
    }
    if (coreType == q1.JOBMESSAGE) {
      return toCoreElement((Job.Message) javaObject);
    }
    if (coreType == q1.KMLGEOMETRY) {
      return toCoreElement((KmlGeometry) javaObject);
    }
    if (coreType == q1.KMLNODE) {
      return toCoreElement((KmlNode) javaObject);
    }
    if (coreType == q1.LABELDEFINITION) {
      return toCoreElement((LabelDefinition) javaObject);
    }
    if (coreType == q1.LABELSTACKSEPARATOR) {
      return toCoreElement((LabelStackSeparator) javaObject);
    }
    if (coreType == q1.LABELINGINFO) {
      return toCoreElement((LabelingInfo) javaObject);
    }
    if (coreType == q1.LAYER) {
      return toCoreElement((Layer) javaObject);
    }
    if (coreType == q1.LEGENDINFO) {
      return toCoreElement((LegendInfo) javaObject);
    }
    if (coreType == q1.LEVELOFDETAIL) {
      return toCoreElement((LevelOfDetail) javaObject);
    }
    if (coreType == q1.LICENSEINFO) {
      return toCoreElement((LicenseInfo) javaObject);
    }
    if (coreType == q1.LOCALFEATUREEDIT) {
      return toCoreElement((LocalFeatureEdit) javaObject);
    }
    if (coreType == q1.LOCATION) {
      return toCoreElement((LocationDataSource.Location) javaObject);
    }
    if (coreType == q1.LOCATORATTRIBUTE) {
      return toCoreElement((LocatorAttribute) javaObject);
    }
    if (coreType == q1.NMEASATELLITEINFO) {
      return toCoreElement((NmeaSatelliteInfo) javaObject);
    }
    if (coreType == q1.OFFLINECAPABILITY) {
      return toCoreElement((OfflineCapability) javaObject);
    }
    if (coreType == q1.OFFLINEMAPCAPABILITIES) {
      return toCoreElement((OfflineMapCapabilities) javaObject);
    }
    if (coreType == q1.OFFLINEMAPPARAMETERSKEY) {
      return toCoreElement((OfflineMapParametersKey) javaObject);
    }
    if (coreType == q1.OFFLINEMAPSYNCLAYERRESULT) {
      return toCoreElement((OfflineMapSyncLayerResult) javaObject);
    }
    if (coreType == q1.OFFLINEMAPSYNCPARAMETERS) {
      return toCoreElement((OfflineMapSyncParameters) javaObject);
    }
    if (coreType == q1.OFFLINEMAPUPDATESINFO) {
      return toCoreElement((OfflineMapUpdatesInfo) javaObject);
    }
    if (coreType == q1.OGCFEATURECOLLECTIONINFO) {
      return toCoreElement((OgcFeatureCollectionInfo) javaObject);
    }
    if (coreType == q1.ORDERBY) {
      return toCoreElement((QueryParameters.OrderBy) javaObject);
    }
    if (coreType == q1.POINTBARRIER) {
      return toCoreElement((PointBarrier) javaObject);
    }
    if (coreType == q1.POLYGONBARRIER) {
      return toCoreElement((PolygonBarrier) javaObject);
    }
    if (coreType == q1.POLYLINEBARRIER) {
      return toCoreElement((PolylineBarrier) javaObject);
    }
    if (coreType == q1.POPUP) {
      return toCoreElement((Popup) javaObject);
    }
    if (coreType == q1.POPUPELEMENT) {
      return toCoreElement((PopupElement) javaObject);
    }
    if (coreType == q1.POPUPEXPRESSION) {
      return toCoreElement((PopupExpression) javaObject);
    }
    if (coreType == q1.POPUPEXPRESSIONEVALUATION) {
      return toCoreElement((PopupExpressionEvaluation) javaObject);
    }
    if (coreType == q1.POPUPFIELD) {
      return toCoreElement((PopupField) javaObject);
    }
    if (coreType == q1.POPUPMEDIA) {
      return toCoreElement((PopupMedia) javaObject);
    }
    if (coreType == q1.POPUPRELATEDFEATURESSORTORDER) {
      return toCoreElement((PopupRelatedFeaturesSortOrder) javaObject);
    }
    if (coreType == q1.PORTAL) {
      return toCoreElement((Portal) javaObject);
    }
    if (coreType == q1.PREPLANNEDMAPAREA) {
      return toCoreElement((PreplannedMapArea) javaObject);
    }
    if (coreType == q1.QUERYPARAMETERS) {
      return toCoreElement((QueryParameters) javaObject);
    }
    if (coreType == q1.GEOPACKAGERASTER) {
      return toCoreElement((GeoPackageRaster) javaObject);
    }
    if (coreType == q1.RASTERCELL) {
      return toCoreElement((RasterCell) javaObject);
    }
    if (coreType == q1.RELATEDFEATUREQUERYRESULT) {
      return toCoreElement((RelatedFeatureQueryResult) javaObject);
    }
    if (coreType == q1.RELATIONSHIPINFO) {
      return toCoreElement((RelationshipInfo) javaObject);
    }
    if (coreType == q1.RENDERINGRULEINFO) {
      return toCoreElement((RenderingRuleInfo) javaObject);
    }
    if (coreType == q1.RESTRICTIONATTRIBUTE) {
      return toCoreElement((RestrictionAttribute) javaObject);
    }
    if (coreType == q1.ROUTE) {
      return toCoreElement((Route) javaObject);
    }
    if (coreType == q1.ROUTEPARAMETERS) {
      return toCoreElement((RouteParameters) javaObject);
    }
    if (coreType == q1.ROUTERESULT) {
      return toCoreElement((RouteResult) javaObject);
    }
    if (coreType == q1.SERVICEAREAFACILITY) {
      return toCoreElement((ServiceAreaFacility) javaObject);
    }
    if (coreType == q1.SERVICEAREAPARAMETERS) {
      return toCoreElement((ServiceAreaParameters) javaObject);
    }
    if (coreType == q1.SERVICEAREAPOLYGON) {
      return toCoreElement((ServiceAreaPolygon) javaObject);
    }
    if (coreType == q1.SERVICEAREAPOLYLINE) {
      return toCoreElement((ServiceAreaPolyline) javaObject);
    }
    if (coreType == q1.SERVICEAREARESULT) {
      return toCoreElement((ServiceAreaResult) javaObject);
    }
    if (coreType == q1.SERVICEGEODATABASE) {
      return toCoreElement((ServiceGeodatabase) javaObject);
    }
    if (coreType == q1.SPATIALREFERENCE) {
      return toCoreElement((SpatialReference) javaObject);
    }
    if (coreType == q1.STATISTICDEFINITION) {
      return toCoreElement((StatisticDefinition) javaObject);
    }
    if (coreType == q1.STATISTICRECORD) {
      return toCoreElement((StatisticRecord) javaObject);
    }
    if (coreType == q1.STATISTICSQUERYPARAMETERS) {
      return toCoreElement((StatisticsQueryParameters) javaObject);
    }
    if (coreType == q1.STATISTICSQUERYRESULT) {
      return toCoreElement((StatisticsQueryResult) javaObject);
    }
    if (coreType == q1.STOP) {
      return toCoreElement((Stop) javaObject);
    }
    if (coreType == q1.SUGGESTRESULT) {
      return toCoreElement((SuggestResult) javaObject);
    }
    if (coreType == q1.SYMBOL) {
      return toCoreElement((Symbol) javaObject);
    }
    if (coreType == q1.SYMBOLLAYER) {
      return toCoreElement((SymbolLayer) javaObject);
    }
    if (coreType == q1.SYMBOLSTYLE) {
      return toCoreElement((SymbolStyle) javaObject);
    }
    if (coreType == q1.SYMBOLSTYLESEARCHPARAMETERS) {
      return toCoreElement((SymbolStyleSearchParameters) javaObject);
    }
    if (coreType == q1.SYMBOLSTYLESEARCHRESULT) {
      return toCoreElement((SymbolStyleSearchResult) javaObject);
    }
    if (coreType == q1.SYNCGEODATABASEPARAMETERS) {
      return toCoreElement((SyncGeodatabaseParameters) javaObject);
    }
    if (coreType == q1.SYNCLAYEROPTION) {
      return toCoreElement((SyncLayerOption) javaObject);
    }
    if (coreType == q1.SYNCLAYERRESULT) {
      return toCoreElement((SyncLayerResult) javaObject);
    }
    if (coreType == q1.TILECACHE) {
      return toCoreElement((TileCache) javaObject);
    }
    if (coreType == q1.TRANSPORTATIONNETWORKDATASET) {
      return toCoreElement((TransportationNetworkDataset) javaObject);
    }
    if (coreType == q1.TRAVELMODE) {
      return toCoreElement((TravelMode) javaObject);
    }
    if (coreType == q1.UNIQUEVALUE) {
      return toCoreElement((UniqueValueRenderer.UniqueValue) javaObject);
    }
    if (coreType == q1.UTILITYASSETTYPE) {
      return toCoreElement((UtilityAssetType) javaObject);
    }
    if (coreType == q1.UTILITYCATEGORY) {
      return toCoreElement((UtilityCategory) javaObject);
    }
    if (coreType == q1.UTILITYELEMENT) {
      return toCoreElement((UtilityElement) javaObject);
    }
    if (coreType == q1.UTILITYNETWORK) {
      return toCoreElement((UtilityNetwork) javaObject);
    }
    if (coreType == q1.UTILITYPROPAGATOR) {
      return toCoreElement((UtilityPropagator) javaObject);
    }
    if (coreType == q1.UTILITYTRACEFUNCTION) {
      return toCoreElement((UtilityTraceFunction) javaObject);
    }
    if (coreType == q1.UTILITYTRACEFUNCTIONBARRIER) {
      return toCoreElement((UtilityTraceFunctionBarrier) javaObject);
    }
    if (coreType == q1.VECTORMARKERSYMBOLELEMENT) {
      return toCoreElement((VectorMarkerSymbolElement) javaObject);
    }
    if (coreType == q1.VECTORTILECACHE) {
      return toCoreElement((VectorTileCache) javaObject);
    }
    if (coreType == q1.WFSLAYERINFO) {
      return toCoreElement((WfsLayerInfo) javaObject);
    }
    if (coreType == q1.WMSFEATURE) {
      return toCoreElement((WmsFeature) javaObject);
    }
    if (coreType == q1.WMSLAYERINFO) {
      return toCoreElement((WmsLayerInfo) javaObject);
    }
    if (coreType == q1.WMSSUBLAYER) {
      return toCoreElement((WmsSublayer) javaObject);
    }
    if (coreType == q1.WMTSLAYERINFO) {
      return toCoreElement((WmtsLayerInfo) javaObject);
    }
    if (coreType == q1.WMTSTILEMATRIX) {
      return toCoreElement((WmtsTileMatrixSet.TileMatrix) javaObject);
    }
    if (coreType == q1.WMTSTILEMATRIXSET) {
      return toCoreElement((WmtsTileMatrixSet) javaObject);
    }
    // The four codes converted through CoreEnumConverter cast to their Java types first, so a
    // value of another type fails the cast here, as with the other codes.
    if (coreType == q1.MAPSERVICEIMAGEFORMAT) {
      return toCoreElement((ArcGISMapImageLayer.ImageFormat) javaObject);
    }
    if (coreType == q1.RELATIONSHIPCONSTRAINTVIOLATION) {
      return toCoreElement((RelationshipConstraintViolation) javaObject);
    }
    if (coreType == q1.TILEIMAGEFORMAT) {
      return toCoreElement((TileInfo.ImageFormat) javaObject);
    }
    if (coreType == q1.UTILITYTRACERESULTTYPE) {
      return toCoreElement((UtilityTraceResult.Type) javaObject);
    }
    // Scalar codes expect the matching box and never narrow or widen. A Long 5 sent with INT32
    // fails the Integer cast with ClassCastException, and an Integer 5 sent with INT64 fails the
    // Long cast.
    if (coreType == q1.BOOL) {
      return toCoreElement((Boolean) javaObject);
    }
    // DATETIME requires a Calendar; a java.util.Date or a Long of milliseconds fails the cast.
    if (coreType == q1.DATETIME) {
      return toCoreElement((Calendar) javaObject);
    }
    if (coreType == q1.FLOAT32) {
      return toCoreElement((Float) javaObject);
    }
    if (coreType == q1.FLOAT64) {
      return toCoreElement((Double) javaObject);
    }
    if (coreType == q1.INT16) {
      return toCoreElement((Short) javaObject);
    }
    if (coreType == q1.INT32) {
      return toCoreElement((Integer) javaObject);
    }
    if (coreType == q1.INT64) {
      return toCoreElement((Long) javaObject);
    }
    // DICTIONARY requires a Map and always builds a dictionary with String keys and Object values,
    // the same as the generic Map branch.
    if (coreType == q1.DICTIONARY) {
      return CoreElement.a(toCoreDictionary((Map) javaObject, String.class, Object.class));
    }
    if (coreType == q1.STRING) {
      return toCoreElement((String) javaObject);
    }
    // Because the test is written as !=, GUID is the one remaining code that converts. Any other
    // code that matched no test above throws, with that code in the message.
    if (coreType != q1.GUID) {
      throw new UnsupportedOperationException("Conversion to CoreElement not implemented: " + coreType);
    }
    // A GUID value must be a UUID, and it is rebuilt from its text form in the UUID overload.
    return toCoreElement((UUID) javaObject);
  }

  /**
   * The typed overloads return null for null, while the generic method and toCoreElementOfType
   * return an empty CoreElement. Neither of those ever passes null down here: one reaches these
   * overloads only after an instanceof match, and the other tests for null first.
   */
  public static CoreElement toCoreElement(Boolean javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.booleanValue());
    }

    return null;
  }

  /**
   * This overload is reached for any Float in the generic chain and for FLOAT32 in
   * toCoreElementOfType. FLOAT32 values read by toJavaObject come back as Float, so they return
   * through here.
   */
  public static CoreElement toCoreElement(Float javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.floatValue());
    }

    return null;
  }

  /**
   * Double serves FLOAT64 both ways: toJavaObject boxes FLOAT64 as Double, and toCoreElementOfType
   * sends FLOAT64 values here.
   */
  public static CoreElement toCoreElement(Double javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.doubleValue());
    }

    return null;
  }

  /**
   * Shorts from both INT16 and UINT8 elements in toJavaObject come back through this overload,
   * which toCoreElementOfType also uses for INT16.
   */
  public static CoreElement toCoreElement(Short javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.shortValue());
    }

    return null;
  }

  /**
   * Integers from both INT32 and UINT16 elements in toJavaObject come back through this overload,
   * which toCoreElementOfType uses for INT32.
   */
  public static CoreElement toCoreElement(Integer javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.intValue());
    }

    return null;
  }

  /**
   * Longs from INT64, UINT32 and UINT64 elements all come back here. This overload calls
   * CoreElement.b with the Long itself, where the other scalar overloads pass an unboxed primitive
   * to CoreElement.a.
   */
  public static CoreElement toCoreElement(Long javaObject) {
    if (javaObject != null) {
      return CoreElement.b(javaObject);
    }

    return null;
  }

  /**
   * Both the generic chain and the STRING test of toCoreElementOfType end here. toJavaObject's
   * STRING case returns the String that is fed back in.
   */
  public static CoreElement toCoreElement(String javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject);
    }

    return null;
  }

  /**
   * From here the object overloads share one form: a non-null object's getInternal() result goes
   * to CoreElement.a. The overload is chosen at compile time from the argument's static type, so
   * the casts in the two dispatchers above decide which of these runs.
   */
  public static CoreElement toCoreElement(Analysis javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * The ANALYSISOVERLAY case of toJavaObject calls AnalysisOverlay.createFromInternal, so an
   * overlay sent out through this overload can be read back the same way.
   */
  public static CoreElement toCoreElement(AnalysisOverlay javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(AnnotationSublayer javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * MAP is used in both directions: toCoreElementOfType tests MAP for this overload, and
   * toJavaObject's MAP case calls ArcGISMap.createFromInternal.
   */
  public static CoreElement toCoreElement(ArcGISMap javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * SCENE pairs with this overload the same way, through the SCENE test here and
   * ArcGISScene.createFromInternal in toJavaObject.
   */
  public static CoreElement toCoreElement(ArcGISScene javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(SubtypeSublayer javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * This overload is reached for ARCGISSUBLAYER, and in the generic chain only by objects that
   * failed the SubtypeSublayer test. The inbound ARCGISSUBLAYER case uses j.a.
   */
  public static CoreElement toCoreElement(ArcGISSublayer javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ArcadeEvaluationResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Attachment javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(AttributeParameterValue javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Bookmark javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * CLASSBREAK selects this overload; the nested ClassBreaksRenderer.ClassBreak supplies its own
   * getInternal.
   */
  public static CoreElement toCoreElement(ClassBreaksRenderer.ClassBreak javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ClosestFacilityParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ClosestFacilityResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ClosestFacilityRoute javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(CodedValue javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(CodedValueDescription javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Contingency javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ContingencyConstraintViolation javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * Inbound CONTINGENTVALUE elements go through j.a, while outbound values take this plain
   * getInternal path.
   */
  public static CoreElement toCoreElement(ContingentValue javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(CostAttribute javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * DATUMTRANSFORMATION likewise goes out through getInternal and comes back in through j.a.
   */
  public static CoreElement toCoreElement(DatumTransformation javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(DictionarySymbolStyleConfiguration javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(DirectionEvent javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(DirectionManeuver javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(DirectionMessage javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ScaleRangeDisplayFilter javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * In the generic chain, this overload only sees display filters that failed the
   * ScaleRangeDisplayFilter test. Through the DISPLAYFILTER code it sees any object that casts to
   * DisplayFilter.
   */
  public static CoreElement toCoreElement(DisplayFilter javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(DistanceCompositeSceneSymbol.Range javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * DOMAIN goes out here and comes back in through j.a, not a Domain factory.
   */
  public static CoreElement toCoreElement(Domain javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(DownloadPreplannedOfflineMapParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(FeatureEditResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * In the generic chain, only objects that failed the FeatureEditResult test reach this overload.
   * The inbound EDITRESULT case uses j.a.
   */
  public static CoreElement toCoreElement(EditResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * ELEVATIONSOURCE is read back through j.a in toJavaObject.
   */
  public static CoreElement toCoreElement(ElevationSource javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(EncDataset javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(EncFeature javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(EstimateTileCacheSizeResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ExportTileCacheParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ExportVectorTilesParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ExtensionLicense javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Facility javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * Every feature the generic chain sees ends here. Inbound, FEATURE uses j.a, while ARCGISFEATURE
   * calls ArcGISFeature.createFromInternal.
   */
  public static CoreElement toCoreElement(Feature javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(FeatureQueryResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(FeatureSubtype javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GeodatabaseFeatureTable javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ServiceFeatureTable javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * In the generic chain, this overload is reached only by tables that failed the three narrower
   * table tests above it. The inbound ARCGISFEATURETABLE case uses j.a.
   */
  public static CoreElement toCoreElement(ArcGISFeatureTable javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(FeatureCollectionTable javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GeoPackageFeatureTable javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(OgcFeatureCollectionTable javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(WfsFeatureTable javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * This is the last table branch of the generic chain, so any FeatureTable that failed every
   * narrower table test ends here. The FEATURETABLE code reads back through j.a.
   */
  public static CoreElement toCoreElement(FeatureTable javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(FeatureTemplate javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(FeatureType javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Field javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(FieldDescription javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(FieldGroup javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(FloorFacility javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(FloorLevel javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(FloorSite javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GenerateGeodatabaseParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GenerateLayerOption javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GenerateOfflineMapParameterOverrides javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GenerateOfflineMapParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GeocodeResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Geodatabase javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GeodatabaseDeltaInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GeographicTransformationStep javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * GEOMETRICEFFECT goes out through getInternal and comes back in through j.a.
   */
  public static CoreElement toCoreElement(GeometricEffect javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * GEOMETRY elements read back through j.a, so the Java subclass returned is not chosen by this
   * class's switch.
   */
  public static CoreElement toCoreElement(Geometry javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GeoprocessingFeatureSet javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * GEOPROCESSINGPARAMETER goes out here and is read back through j.a.
   */
  public static CoreElement toCoreElement(GeoprocessingParameter javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GeoprocessingParameterInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GeoprocessingParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * GEOTRIGGER is read back through j.a in toJavaObject.
   */
  public static CoreElement toCoreElement(Geotrigger javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Graphic javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GraphicsOverlay javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(HorizontalVerticalTransformationStep javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * IDINFO uses j.a on the way in and getInternal on the way out.
   */
  public static CoreElement toCoreElement(IdInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(IdentifyGraphicsOverlayResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(IdentifyLayerResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ImageFrame javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ImageOverlay javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Incident javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(PortalItem javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ItemResourceCache javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * JOB is read back through j.a, and the generic chain tests Job before Job.Message.
   */
  public static CoreElement toCoreElement(Job javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * JOBMESSAGE is read back with Job.Message.createFromInternal.
   */
  public static CoreElement toCoreElement(Job.Message javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(KmlGeometry javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * KMLNODE elements come back through j.a.
   */
  public static CoreElement toCoreElement(KmlNode javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(LabelDefinition javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(LabelStackSeparator javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(LabelingInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * LAYER elements come back through j.a. In the generic chain, any Layer that passed no earlier
   * test ends here.
   */
  public static CoreElement toCoreElement(Layer javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(LegendInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(LevelOfDetail javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(LicenseInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(LocalFeatureEdit javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * LOCATION pairs this nested LocationDataSource.Location with the j.a route in toJavaObject.
   */
  public static CoreElement toCoreElement(LocationDataSource.Location javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(LocatorAttribute javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(NmeaSatelliteInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(OfflineCapability javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(OfflineMapCapabilities javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(OfflineMapParametersKey javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(OfflineMapSyncLayerResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(OfflineMapSyncParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(OfflineMapUpdatesInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(OgcFeatureCollectionInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * ORDERBY selects this overload; the outer QueryParameters has its own overload further down.
   */
  public static CoreElement toCoreElement(QueryParameters.OrderBy javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(PointBarrier javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(PolygonBarrier javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(PolylineBarrier javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Popup javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * POPUPELEMENT comes back through j.a, while the other popup codes call their class factories.
   */
  public static CoreElement toCoreElement(PopupElement javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(PopupExpression javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(PopupExpressionEvaluation javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(PopupField javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(PopupMedia javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(PopupRelatedFeaturesSortOrder javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Portal javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(PreplannedMapArea javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(QueryParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(GeoPackageRaster javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(RasterCell javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(RelatedFeatureQueryResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(RelationshipInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(RenderingRuleInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(RestrictionAttribute javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Route javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(RouteParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(RouteResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ServiceAreaFacility javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ServiceAreaParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ServiceAreaPolygon javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ServiceAreaPolyline javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(ServiceAreaResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * SERVICEGEODATABASE selects this overload in toCoreElementOfType, and the generic chain reaches
   * it by an instanceof test.
   */
  public static CoreElement toCoreElement(ServiceGeodatabase javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(SpatialReference javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(StatisticDefinition javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(StatisticRecord javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(StatisticsQueryParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(StatisticsQueryResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(Stop javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(SuggestResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * SYMBOL elements come back through j.a, so this overload covers any Symbol subclass going out.
   */
  public static CoreElement toCoreElement(Symbol javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * SYMBOLLAYER likewise comes back through j.a.
   */
  public static CoreElement toCoreElement(SymbolLayer javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * SYMBOLSTYLE is read back through j.a as well.
   */
  public static CoreElement toCoreElement(SymbolStyle javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(SymbolStyleSearchParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(SymbolStyleSearchResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(SyncGeodatabaseParameters javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(SyncLayerOption javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(SyncLayerResult javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(TileCache javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(TransportationNetworkDataset javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(TravelMode javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(UniqueValueRenderer.UniqueValue javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(UtilityAssetType javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(UtilityCategory javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(UtilityElement javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(UtilityNetwork javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(UtilityPropagator javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(UtilityTraceFunction javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(UtilityTraceFunctionBarrier javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(VectorMarkerSymbolElement javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(VectorTileCache javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(WfsLayerInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(WmsFeature javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(WmsLayerInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(WmsSublayer javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(WmtsLayerInfo javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * WMTSTILEMATRIX selects this overload; the generic chain tests it before WmtsTileMatrixSet.
   */
  public static CoreElement toCoreElement(WmtsTileMatrixSet.TileMatrix javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  public static CoreElement toCoreElement(WmtsTileMatrixSet javaObject) {
    if (javaObject != null) {
      return CoreElement.a(javaObject.getInternal());
    }

    return null;
  }

  /**
   * Here CoreEnumConverter.toCoreMapServiceImageFormat turns the Java value into its Core
   * counterpart, and that counterpart goes to CoreElement.a. The MAPSERVICEIMAGEFORMAT case of
   * toJavaObject reads such elements back through j.a.
   */
  public static CoreElement toCoreElement(ArcGISMapImageLayer.ImageFormat javaObject) {
    if (javaObject != null) {
      return CoreElement.a(CoreEnumConverter.toCoreMapServiceImageFormat(javaObject));
    }

    return null;
  }

  /**
   * This overload converts through CoreEnumConverter.toCoreRelationshipConstraintViolationType
   * rather than getInternal. The RELATIONSHIPCONSTRAINTVIOLATION case reads it back through j.a.
   */
  public static CoreElement toCoreElement(RelationshipConstraintViolation javaObject) {
    if (javaObject != null) {
      return CoreElement.a(CoreEnumConverter.toCoreRelationshipConstraintViolationType(javaObject));
    }

    return null;
  }

  /**
   * TILEIMAGEFORMAT pairs with CoreEnumConverter.toCoreImageFormat here and with j.a on the way
   * back.
   */
  public static CoreElement toCoreElement(TileInfo.ImageFormat javaObject) {
    if (javaObject != null) {
      return CoreElement.a(CoreEnumConverter.toCoreImageFormat(javaObject));
    }

    return null;
  }

  /**
   * UTILITYTRACERESULTTYPE pairs with CoreEnumConverter.toCoreUtilityTraceResultType here and with
   * j.a in toJavaObject.
   */
  public static CoreElement toCoreElement(UtilityTraceResult.Type javaObject) {
    if (javaObject != null) {
      return CoreElement.a(CoreEnumConverter.toCoreUtilityTraceResultType(javaObject));
    }

    return null;
  }

  public static CoreElement toCoreElement(Calendar javaObject) {
    if (javaObject != null) {
      // Only getTimeInMillis(), the instant as milliseconds since the epoch, is handed to
      // CoreDateTime.b. The Calendar's time zone and locale are not passed, so two Calendars for
      // the same instant in different zones give the same argument.
      return CoreElement.a(CoreDateTime.b(javaObject.getTimeInMillis()));
    }

    return null;
  }


  public static CoreElement toCoreElement(UUID javaObject) {
    CoreElement result;
    if (javaObject != null) {
      // The UUID is carried over as text. toString() gives the standard 36-character form of five
      // hyphen-separated hex groups, 8-4-4-4-12 digits long, and the CoreGUID is constructed from
      // that string.
      CoreGUID coreGuid = new CoreGUID(javaObject.toString());
      result = CoreElement.a(coreGuid);
      // The local CoreGUID is not returned. Its a() call comes only after CoreElement.a has been
      // given it, the same order used for the temporaries in toCoreArray and toMap.
      coreGuid.a();
    } else {
      // Null returns null here as in the other typed overloads. Neither dispatcher passes null to
      // this overload.
      return null;
    }
    return result;
  }

  /**
   * Returns a {@code CoreDictionary} containing the same entries as the <code>map</code> parameter.
   *
   * @param map entries to add to the dictionary
   * @param keyType class of the keys
   * @param valueType class of the values
   * @param <K> parameterized key type
   * @param <V> parameterized values type
   * @return new dictionary with the requested key and value types or {@code null} if the {@code map}, {@code keyType}
   * or {@code valueType} parameters are {@code null}
   */
  public static <K, V> CoreDictionary toCoreDictionary(Map<K, V> map, Class<K> keyType, Class<V> valueType) {
    // If any of the three arguments is null, it is reported through ArgumentChecks.report and the
    // method returns null. So toCoreDictionary(map, String.class, null) returns null after the
    // report. An empty map is not rejected and gives an empty dictionary of the requested types.
    if (map == null || keyType == null || valueType == null) {
      ArgumentChecks.report("Parameter map, key, or value must not be null");
      return null;
    }

    // Both type codes come from CoreEnumConverter.typeCodeFor on the given classes. The
    // dictionary's types therefore follow the declared classes, not the runtime classes of the
    // entries; the generic Map branch always asks for String and Object.
    CoreDictionary result = new CoreDictionary(CoreEnumConverter.typeCodeFor(keyType), CoreEnumConverter.typeCodeFor(valueType));

    // result is filled only through the entry set of the m built on it, and it is returned without
    // any direct change. Its contents are exactly what the adds below put in through that set.
    Set entrySet = new m<>(result).entrySet();

    // Add the items to the entry set for the new dictionary
    for (Map.Entry<K, V> entry : map.entrySet()) {
      // Each source entry is added with its key and value together. A Java Map holds each key
      // once, so the source itself supplies no duplicate keys.
      entrySet.add(entry);
    }

    return result;
  }

  /**
   * Converts the supplied {@link CoreDictionary} to a {@link Map}.
   *
   * @param coreDictionary to convert. May be null.
   * @return {@link Map} of key-value pairs in the dictionary
   */
  public static Map<String, String> toMap(CoreDictionary coreDictionary) {
    // A new HashMap is made on every call and returned even when coreDictionary or its key array
    // is null. Callers always get a map, possibly empty, never null.
    Map<String, String> map = new HashMap<>();
    if (coreDictionary != null) {
      // The keys are walked through the array from coreDictionary.e(); a null array is skipped the
      // same way as a null dictionary.
      CoreArray coreArray = coreDictionary.e();
      if (coreArray != null) {
        // The int index is widened to long for coreArray.a, and the bound is read again from
        // coreArray.d() on each pass.
        for (int index = 0; index < coreArray.d(); index++) {
          CoreElement key = coreArray.a((long) index);
          CoreElement value = coreDictionary.a(key);
          // Key and value are both read with i2(), the accessor that the STRING case of
          // toJavaObject also uses. HashMap.put replaces an earlier value, so if two keys give the
          // same i2() result, the later one wins.
          map.put(key.i2(), value.i2());
          // Each pass calls a() on its key and value only after put has stored their i2() results.
          // coreArray.a() runs once after the loop, when no more keys are read from the array.
          key.a();
          value.a();
        }
        coreArray.a();
      }
    }
    return map;
  }

  /**
   * Returns a {@code CoreVector} containing the same entries as the <code>collection</code> parameter.
   *
   * @param collection entries to add to the vector or {@code null}
   * @param elementType class of the elements, used for the element type of the vector
   * @param <T> parameterized type of {@code collection}
   * @return new vector containing the collection contents, or {@code null} if {@code collection} or
   * {@code elementType} is {@code null}
   */
  public static <T> CoreVector toCoreVector(Iterable<T> collection, Class<T> elementType) {

    // A null collection returns null quietly, before elementType is checked, so toCoreVector(null,
    // null) returns null with no report.
    if (collection == null) {
      return null;
    }

    // Only a non-null collection with a null elementType is reported through
    // ArgumentChecks.report, and null is then returned.
    if (elementType == null) {
      ArgumentChecks.report("Parameter elementType must not be null");
      return null;
    }

    // Construct a new vector and a list view backed by that vector
    CoreVector result = new CoreVector(CoreEnumConverter.typeCodeFor(elementType));
    v observableCollection = new v<>(result);

    // Add the specified elements through the list view
    for (T item : collection) {
      observableCollection.add(item);
    }

    // The vector is returned, not observableCollection. An empty collection gives an empty vector
    // of the requested element type.
    return result;
  }

  /**
   * Returns a {@code CoreVector} of colors made from the integer values of the <code>collection</code> parameter.
   *
   * @param collection entries to add to the vector or {@code null}
   * @return {@code CoreVector} of colors made from the elements of the <code>collection</code> parameter or
   * {@code null} if {@code collection} was {@code null}
   */
  public static CoreVector intsToCoreVector(Iterable<Integer> collection) {
    // Null returns null, while an empty collection gives an empty COLOR vector.
    if (collection == null) {
      return null;
    }

    // The element type is always COLOR, so each int is treated as a color value, never as a plain
    // number.
    CoreVector result = new CoreVector(q1.COLOR);

    for (Integer color : collection) {
      // Entries must be non-null, because intValue() on a null Integer throws
      // NullPointerException. Each int goes through CoreEnumConverter.toCoreColor, that result
      // goes to CoreElement.a, and the element goes to result.a, one call per entry in the
      // collection's iteration order.
      result.a(CoreElement.a(CoreEnumConverter.toCoreColor(color.intValue())));
    }

    return result;
  }

  /**
   * Converts a Core date time into a Calendar instance.
   *
   * @param coreDateTime the Core date time to convert or {@code null}
   * @return a Java equivalent of the Core date time or {@code null} if {@code coreDateTime} is {@code null}
   */
  public static Calendar toCalendar(CoreDateTime coreDateTime) {
    // Null in gives null out, and the DATETIME case of toJavaObject passes that null straight back
    // to its caller.
    if (coreDateTime == null) {
      return null;
    }

    // The Calendar is whatever e.a returns for coreDateTime.d(); no time zone or locale is chosen
    // in this method.
    return e.a(coreDateTime.d());
  }
}
