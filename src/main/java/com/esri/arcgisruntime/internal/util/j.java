/*
 * Converts core objects into public API objects through static overloads all named a, one for each
 * core base type. Java picks the overload from the argument's static type, so a caller holding a
 * CorePolygon reaches the CoreGeometry overload because no narrower one exists. A bare null
 * argument matches several overloads and will not compile without a cast. Most overloads return
 * null for a null argument, then switch on an enum the core object reports and cast to the
 * matching core subclass before calling that API class's createFromInternal. Constants with no
 * case go to ConversionErrors.unsupported and then yield null. Three overloads skip the null check
 * and the switch and pass the object straight to a single factory.
 */
package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.data.CodedValueDomain;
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
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.GeoPackageFeatureTable;
import com.esri.arcgisruntime.data.GeodatabaseFeatureTable;
import com.esri.arcgisruntime.data.InheritedDomain;
import com.esri.arcgisruntime.data.OgcFeatureCollectionTable;
import com.esri.arcgisruntime.data.RangeDomain;
import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.data.ShapefileFeatureTable;
import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.EnvelopeBuilder;
import com.esri.arcgisruntime.geometry.GeographicTransformation;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryBuilder;
import com.esri.arcgisruntime.geometry.HorizontalVerticalTransformation;
import com.esri.arcgisruntime.geometry.Multipoint;
import com.esri.arcgisruntime.geometry.MultipointBuilder;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.PointBuilder;
import com.esri.arcgisruntime.geometry.Polygon;
import com.esri.arcgisruntime.geometry.PolygonBuilder;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.PolylineBuilder;
import com.esri.arcgisruntime.internal.jni.CoreArcGISFeature;
import com.esri.arcgisruntime.internal.jni.CoreArcGISTiledElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreCamera;
import com.esri.arcgisruntime.internal.jni.CoreCameraController;
import com.esri.arcgisruntime.internal.jni.CoreCodedValueDomain;
import com.esri.arcgisruntime.internal.jni.CoreContingentCodedValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentRangeValue;
import com.esri.arcgisruntime.internal.jni.CoreContingentValue;
import com.esri.arcgisruntime.internal.jni.CoreDashGeometricEffect;
import com.esri.arcgisruntime.internal.jni.CoreDatumTransformation;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreDomain;
import com.esri.arcgisruntime.internal.jni.CoreEditResult;
import com.esri.arcgisruntime.internal.jni.CoreElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreEnvelope;
import com.esri.arcgisruntime.internal.jni.CoreEnvelopeBuilder;
import com.esri.arcgisruntime.internal.jni.CoreFeature;
import com.esri.arcgisruntime.internal.jni.CoreFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreFeatureEditResult;
import com.esri.arcgisruntime.internal.jni.CoreFeatureSubtype;
import com.esri.arcgisruntime.internal.jni.CoreFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeodatabaseFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreGeographicTransformation;
import com.esri.arcgisruntime.internal.jni.CoreGeometricEffect;
import com.esri.arcgisruntime.internal.jni.CoreGeometry;
import com.esri.arcgisruntime.internal.jni.CoreGeometryBuilder;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingBoolean;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDataFile;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDate;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingDouble;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingFeatures;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLinearUnit;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingLong;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingMultiValue;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingParameter;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingRaster;
import com.esri.arcgisruntime.internal.jni.CoreGeoprocessingString;
import com.esri.arcgisruntime.internal.jni.CoreGlobeCameraController;
import com.esri.arcgisruntime.internal.jni.CoreHorizontalVerticalTransformation;
import com.esri.arcgisruntime.internal.jni.CoreManualDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreMap;
import com.esri.arcgisruntime.internal.jni.CoreMultipoint;
import com.esri.arcgisruntime.internal.jni.CoreMultipointBuilder;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreOrbitGeoElementCameraController;
import com.esri.arcgisruntime.internal.jni.CoreOrbitLocationCameraController;
import com.esri.arcgisruntime.internal.jni.CorePoint;
import com.esri.arcgisruntime.internal.jni.CorePointBuilder;
import com.esri.arcgisruntime.internal.jni.CorePolygon;
import com.esri.arcgisruntime.internal.jni.CorePolygonBuilder;
import com.esri.arcgisruntime.internal.jni.CorePolylineBuilder;
import com.esri.arcgisruntime.internal.jni.CoreRangeDomain;
import com.esri.arcgisruntime.internal.jni.CoreRasterElevationSource;
import com.esri.arcgisruntime.internal.jni.CoreScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.internal.jni.CoreScaleRangeDisplayFilter;
import com.esri.arcgisruntime.internal.jni.CoreScene;
import com.esri.arcgisruntime.internal.jni.CoreServiceFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreShapefileFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreTransformationMatrixCameraController;
import com.esri.arcgisruntime.internal.jni.CoreWFSFeatureTable;
import com.esri.arcgisruntime.internal.jni.g3;
import com.esri.arcgisruntime.internal.jni.Polyline2;
import com.esri.arcgisruntime.internal.jni.z3;
import com.esri.arcgisruntime.layers.DisplayFilter;
import com.esri.arcgisruntime.layers.DisplayFilterDefinition;
import com.esri.arcgisruntime.layers.ManualDisplayFilterDefinition;
import com.esri.arcgisruntime.layers.ScaleDisplayFilterDefinition;
import com.esri.arcgisruntime.layers.ScaleRangeDisplayFilter;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.ArcGISTiledElevationSource;
import com.esri.arcgisruntime.mapping.ElevationSource;
import com.esri.arcgisruntime.mapping.GeoModel;
import com.esri.arcgisruntime.mapping.RasterElevationSource;
import com.esri.arcgisruntime.mapping.view.Camera;
import com.esri.arcgisruntime.mapping.view.CameraController;
import com.esri.arcgisruntime.mapping.view.GlobeCameraController;
import com.esri.arcgisruntime.mapping.view.OrbitGeoElementCameraController;
import com.esri.arcgisruntime.mapping.view.OrbitLocationCameraController;
import com.esri.arcgisruntime.mapping.view.TransformationMatrixCameraController;
import com.esri.arcgisruntime.ogc.wfs.WfsFeatureTable;
import com.esri.arcgisruntime.symbology.DashGeometricEffect;
import com.esri.arcgisruntime.symbology.GeometricEffect;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingBoolean;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDataFile;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDate;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingDouble;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingFeatures;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLinearUnit;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingLong;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingMultiValue;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingParameter;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingRaster;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingString;
import com.esri.arcgisruntime.tasks.geoprocessing.GeoprocessingUnknownParameter;

import unnamed.ConversionErrors;
import unnamed.ApiLog;

// Wraps core (native) objects in their public API counterparts, choosing the subtype by the core object's type.
public final class j {

  /**
   * Has no null check and no type dispatch, so whatever createFromInternal does with a null or
   * with any camera object is what the caller gets.
   */
  public static Camera a(CoreCamera object) {
    return Camera.createFromInternal(object);
  }

  /**
   * Chooses among four controller kinds. A null controller returns null before the switch, because
   * switching on the enum a null object would report cannot happen.
   */
  public static CameraController a(CoreCameraController object) {
    if (object == null) {
      return null;
    }
    // Each case casts to the core subclass named by its constant. If a core object reported one
    // kind but belonged to another class, the cast would throw ClassCastException instead of
    // reaching the default branch.
    switch (object.c()) {
      case GLOBECAMERACONTROLLER:
        return GlobeCameraController.createFromInternal((CoreGlobeCameraController) object);
      case ORBITGEOELEMENTCAMERACONTROLLER:
        return OrbitGeoElementCameraController.createFromInternal((CoreOrbitGeoElementCameraController) object);
      case ORBITLOCATIONCAMERACONTROLLER:
        return OrbitLocationCameraController.createFromInternal((CoreOrbitLocationCameraController) object);
      case TRANSFORMATIONMATRIXCAMERACONTROLLER:
        return TransformationMatrixCameraController
            .createFromInternal((CoreTransformationMatrixCameraController) object);
      // Reached for a kind constant with no case here, for example a controller kind added to the
      // enum later. After ConversionErrors.unsupported is called, the method returns null, so
      // callers must handle null even for non-null input.
      default:
        ConversionErrors.unsupported(object, " to CameraController is not supported.",
            "Conversion from CoreCameraController ");
        return null;
    }
  }

  /**
   * Maps the four contingent value kinds. A coded value, for example, goes to ContingentCodedValue
   * through a cast to CoreContingentCodedValue. A null input returns null.
   */
  public static ContingentValue a(CoreContingentValue object) {
    if (object == null) {
      return null;
    }
    // A null from getObjectType would make this enum switch throw NullPointerException rather than
    // fall to default.
    switch (object.getObjectType()) {
      case CONTINGENTCODEDVALUE:
        return ContingentCodedValue.createFromInternal((CoreContingentCodedValue) object);
      case CONTINGENTRANGEVALUE:
        return ContingentRangeValue.createFromInternal((CoreContingentRangeValue) object);
      case CONTINGENTNULLVALUE:
        // The null-value and any-value cases cast to core classes referenced only by short names
        // from the jni package. Each cast must match the class the core object really has.
        return ContingentNullValue.createFromInternal((com.esri.arcgisruntime.internal.jni.g0) object);
      case CONTINGENTANYVALUE:
        return ContingentAnyValue.createFromInternal((com.esri.arcgisruntime.internal.jni.f0) object);
      default:
        ConversionErrors.unsupported(object, " to ContingentValue is not supported.",
            "Conversion from CoreContingentValue ");
        return null;
    }
  }

  /**
   * Handles two transformation kinds. Geographic and horizontal-vertical transformations are
   * returned as their own API classes typed as DatumTransformation. A null argument gives null.
   */
  public static DatumTransformation a(CoreDatumTransformation object) {
    if (object == null) {
      return null;
    }
    // Any other reported kind is not converted and ends in the default branch.
    switch (object.h()) {
      case GEOGRAPHICTRANSFORMATION:
        return GeographicTransformation.createFromInternal((CoreGeographicTransformation) object);
      case HORIZONTALVERTICALTRANSFORMATION:
        return HorizontalVerticalTransformation
            .createFromInternal((CoreHorizontalVerticalTransformation) object);
      default:
        ConversionErrors.unsupported(object, " to DatumTransformation is not supported.",
            "Conversion from CoreDatumTransformation ");
        return null;
    }
  }

  /**
   * A plain display filter is wrapped without a cast as the base DisplayFilter. Only the
   * scale-range kind is narrowed to its subclass.
   */
  public static DisplayFilter a(CoreDisplayFilter object) {
    if (object == null) {
      return null;
    }
    switch (object.getObjectType()) {
      // This case keeps object at its declared CoreDisplayFilter type, so
      // DisplayFilter.createFromInternal gets the argument unchanged.
      case DISPLAYFILTER:
        return DisplayFilter.createFromInternal(object);
      case SCALERANGEDISPLAYFILTER:
        return ScaleRangeDisplayFilter.createFromInternal((CoreScaleRangeDisplayFilter) object);
      default:
        ConversionErrors.unsupported(object, " to DisplayFilter is not supported.",
            "Conversion from CoreDisplayFilter ");
        return null;
    }
  }

  /**
   * Picks the manual or the scale definition wrapper. Other kinds, and a null argument, lead to
   * null.
   */
  public static DisplayFilterDefinition a(
      CoreDisplayFilterDefinition object) {
    if (object == null) {
      return null;
    }
    switch (object.getObjectType()) {
      case MANUALDISPLAYFILTERDEFINITION:
        return ManualDisplayFilterDefinition
            .createFromInternal((CoreManualDisplayFilterDefinition) object);
      case SCALEDISPLAYFILTERDEFINITION:
        return ScaleDisplayFilterDefinition
            .createFromInternal((CoreScaleDisplayFilterDefinition) object);
      default:
        ConversionErrors.unsupported(object, " to DisplayFilterDefinition is not supported.",
            "Conversion from CoreDisplayFilterDefinition ");
        return null;
    }
  }

  /**
   * Dispatches on the domain kind to the coded-value, inherited or range domain wrapper. A null
   * domain returns null.
   */
  public static Domain a(CoreDomain object) {
    if (object == null) {
      return null;
    }
    switch (object.e()) {
      case CODEDVALUEDOMAIN:
        return CodedValueDomain.createFromInternal((CoreCodedValueDomain) object);
      // The inherited-domain case casts to a core class known only by a short name. It depends on
      // that class being what inherited-domain objects really are.
      case INHERITEDDOMAIN:
        return InheritedDomain.createFromInternal((z3) object);
      case RANGEDOMAIN:
        return RangeDomain.createFromInternal((CoreRangeDomain) object);
      default:
        ConversionErrors.unsupported(object, " to Domain is not supported.", "Conversion from CoreDomain ");
        return null;
    }
  }

  /**
   * A feature edit result becomes a FeatureEditResult. A result reporting the base kind becomes a
   * plain EditResult, so both constants need a case here to avoid the null from the default
   * branch.
   */
  public static EditResult a(CoreEditResult object) {
    if (object == null) {
      return null;
    }
    switch (object.h()) {
      case FEATUREEDITRESULT:
        return FeatureEditResult.createFromInternal((CoreFeatureEditResult) object);
      // Passes the uncast argument, because the base EditResult factory takes the core base type.
      case EDITRESULT:
        return EditResult.createFromInternal(object);
      default:
        ConversionErrors.unsupported(object, " to EditResult is not supported.",
            "Conversion from CoreEditResult ");
        return null;
    }
  }

  /**
   * Only tiled and raster elevation sources are converted. Any other source kind yields null after
   * the unsupported-conversion call.
   */
  public static ElevationSource a(CoreElevationSource object) {
    if (object == null) {
      return null;
    }
    switch (object.l()) {
      case ARCGISTILEDELEVATIONSOURCE:
        return ArcGISTiledElevationSource
            .createFromInternal((CoreArcGISTiledElevationSource) object);
      case RASTERELEVATIONSOURCE:
        return RasterElevationSource.createFromInternal((CoreRasterElevationSource) object);
      default:
        ConversionErrors.unsupported(object, " to ElevationSource is not supported.",
            "Conversion from CoreElevationSource ");
        return null;
    }
  }

  /**
   * Like the camera overload, it forwards straight to the factory with no null check. The
   * CoreGeometry overload also reaches this factory for envelope-kind geometries.
   */
  public static Envelope a(CoreEnvelope object) {
    return Envelope.createFromInternal(object);
  }

  /**
   * An ArcGIS feature is narrowed to ArcGISFeature. The base feature kind is wrapped as a plain
   * Feature from the uncast object.
   */
  public static Feature a(CoreFeature object) {
    if (object == null) {
      return null;
    }
    switch (object.k()) {
      case ARCGISFEATURE:
        return ArcGISFeature.createFromInternal((CoreArcGISFeature) object);
      // The base feature case needs no cast, because Feature.createFromInternal accepts the
      // declared CoreFeature type.
      case FEATURE:
        return Feature.createFromInternal(object);
      default:
        ConversionErrors.unsupported(object, " to Feature is not supported.", "Conversion from CoreFeature ");
        return null;
    }
  }

  /**
   * Forwards directly to FeatureSubtype's factory. There is no subtype dispatch and no null check.
   */
  public static FeatureSubtype a(CoreFeatureSubtype object) {
    return FeatureSubtype.createFromInternal(object);
  }

  /**
   * Covers seven concrete table kinds. A table whose reported kind is the abstract base gets no
   * wrapper, and neither does any unlisted kind.
   */
  public static FeatureTable a(CoreFeatureTable object) {
    if (object == null) {
      return null;
    }
    switch (object.z()) {
      // The base table kind is refused with its own log call through ApiLog rather than
      // ConversionErrors. It returns null like the default branch.
      case FEATURETABLE:
        ApiLog.log("Conversion from CoreFeatureTable to FeatureTable is not supported.");
        return null;
      case SERVICEFEATURETABLE:
        return ServiceFeatureTable.createFromInternal((CoreServiceFeatureTable) object);
      case GEODATABASEFEATURETABLE:
        return GeodatabaseFeatureTable.createFromInternal((CoreGeodatabaseFeatureTable) object);
      case FEATURECOLLECTIONTABLE:
        return FeatureCollectionTable.createFromInternal((CoreFeatureCollectionTable) object);
      case SHAPEFILEFEATURETABLE:
        return ShapefileFeatureTable.createFromInternal((CoreShapefileFeatureTable) object);
      case GEOPACKAGEFEATURETABLE:
        return GeoPackageFeatureTable.createFromInternal((CoreGeoPackageFeatureTable) object);
      case WFSFEATURETABLE:
        return WfsFeatureTable.createFromInternal((CoreWFSFeatureTable) object);
      case OGCFEATURECOLLECTIONTABLE:
        return OgcFeatureCollectionTable.createFromInternal((CoreOGCFeatureCollectionTable) object);
      default:
        ConversionErrors.unsupported(object, " to FeatureTable is not supported.",
            "Conversion from CoreFeatureTable ");
        return null;
    }
  }

  /**
   * Maps the map kind to ArcGISMap and the scene kind to ArcGISScene. Both come back typed as
   * GeoModel, and a null model returns null.
   */
  public static GeoModel a(CoreGeoModel object) {
    if (object == null) {
      return null;
    }
    switch (object.getObjectType()) {
      case MAP:
        return ArcGISMap.createFromInternal((CoreMap) object);
      case SCENE:
        return ArcGISScene.createFromInternal((CoreScene) object);
      default:
        ConversionErrors.unsupported(object, " to GeoModel is not supported.",
            "Conversion from CoreGeoModel ");
        return null;
    }
  }

  /**
   * Only dash effects have a case, so any other geometric effect kind returns null after the
   * unsupported-conversion call.
   */
  public static GeometricEffect a(CoreGeometricEffect object) {
    if (object == null) {
      return null;
    }
    // A switch with a single case still guards the cast, so a non-dash effect never reaches the
    // CoreDashGeometricEffect cast.
    switch (object.d()) {
      case DASHGEOMETRICEFFECT:
        return DashGeometricEffect.createFromInternal((CoreDashGeometricEffect) object);
      default:
        ConversionErrors.unsupported(object, " to GeometricEffect is not supported.",
            "Conversion from CoreGeometricEffect ");
        return null;
    }
  }

  /**
   * Converts a core geometry to its concrete API geometry. For example, a polygon-kind object is
   * cast to CorePolygon and wrapped by Polygon.createFromInternal, but the caller sees it typed as
   * Geometry. A null geometry returns null.
   */
  public static Geometry a(CoreGeometry object) {
    if (object == null) {
      return null;
    }
    switch (object.j()) {
      case POINT:
        return Point.createFromInternal((CorePoint) object);
      // Envelope-kind geometries go through the same factory as the direct CoreEnvelope overload,
      // after a cast from CoreGeometry.
      case ENVELOPE:
        return Envelope.createFromInternal((CoreEnvelope) object);
      // The polyline case casts to Polyline2, not to a class named with the Core prefix like the
      // other geometry cases.
      case POLYLINE:
        return Polyline.createFromInternal((Polyline2) object);
      case POLYGON:
        return Polygon.createFromInternal((CorePolygon) object);
      case MULTIPOINT:
        return Multipoint.createFromInternal((CoreMultipoint) object);
      default:
        ConversionErrors.unsupported(object, " to Geometry is not supported.",
            "Conversion from CoreGeometry ");
        return null;
    }
  }

  /**
   * Mirrors the geometry overload for builders. Each of the five builder kinds is cast to its core
   * builder class and wrapped. Null in gives null out.
   */
  public static GeometryBuilder a(CoreGeometryBuilder object) {
    if (object == null) {
      return null;
    }
    switch (object.i()) {
      case POINTBUILDER:
        return PointBuilder.createFromInternal((CorePointBuilder) object);
      case ENVELOPEBUILDER:
        return EnvelopeBuilder.createFromInternal((CoreEnvelopeBuilder) object);
      case POLYLINEBUILDER:
        return PolylineBuilder.createFromInternal((CorePolylineBuilder) object);
      case POLYGONBUILDER:
        return PolygonBuilder.createFromInternal((CorePolygonBuilder) object);
      case MULTIPOINTBUILDER:
        return MultipointBuilder.createFromInternal((CoreMultipointBuilder) object);
      default:
        ConversionErrors.unsupported(object, " to GeometryBuilder is not supported.",
            "Conversion from CoreGeometryBuilder ");
        return null;
    }
  }

  /**
   * Converts a core geoprocessing parameter by its reported kind. For example, a long-kind
   * parameter is cast to CoreGeoprocessingLong and wrapped as GeoprocessingLong. A null parameter
   * returns null.
   */
  public static GeoprocessingParameter a(
      CoreGeoprocessingParameter object) {
    if (object == null) {
      return null;
    }
    switch (object.c()) {
      case GEOPROCESSINGBOOLEAN:
        return GeoprocessingBoolean.createFromInternal((CoreGeoprocessingBoolean) object);
      case GEOPROCESSINGDATAFILE:
        return GeoprocessingDataFile.createFromInternal((CoreGeoprocessingDataFile) object);
      case GEOPROCESSINGDATE:
        return GeoprocessingDate.createFromInternal((CoreGeoprocessingDate) object);
      case GEOPROCESSINGDOUBLE:
        return GeoprocessingDouble.createFromInternal((CoreGeoprocessingDouble) object);
      case GEOPROCESSINGFEATURES:
        return GeoprocessingFeatures.createFromInternal((CoreGeoprocessingFeatures) object);
      case GEOPROCESSINGLINEARUNIT:
        return GeoprocessingLinearUnit.createFromInternal((CoreGeoprocessingLinearUnit) object);
      case GEOPROCESSINGLONG:
        return GeoprocessingLong.createFromInternal((CoreGeoprocessingLong) object);
      case GEOPROCESSINGMULTIVALUE:
        return GeoprocessingMultiValue.createFromInternal((CoreGeoprocessingMultiValue) object);
      case GEOPROCESSINGRASTER:
        return GeoprocessingRaster.createFromInternal((CoreGeoprocessingRaster) object);
      case GEOPROCESSINGSTRING:
        return GeoprocessingString.createFromInternal((CoreGeoprocessingString) object);
      // The unknown-parameter kind has an explicit case, cast to a core class known only by a
      // short name. Only kinds outside every listed constant fall through to default.
      case GEOPROCESSINGUNKNOWNPARAMETER:
        return GeoprocessingUnknownParameter.createFromInternal((g3) object);
      default:
        ConversionErrors.unsupported(object, " to GeoprocessingParameter is not supported.",
            "Conversion from CoreGeoprocessingParameter ");
        return null;
    }
  }

}
