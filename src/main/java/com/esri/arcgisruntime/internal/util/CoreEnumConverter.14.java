package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.data.ServiceGeodatabase;
import com.esri.arcgisruntime.data.TileCache;
import com.esri.arcgisruntime.geometry.AngularUnit;
import com.esri.arcgisruntime.geometry.AreaUnit;
import com.esri.arcgisruntime.geometry.CubicBezierSegment;
import com.esri.arcgisruntime.geometry.EllipticArcSegment;
import com.esri.arcgisruntime.geometry.LineSegment;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.Segment;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geometry.Unit;
import com.esri.arcgisruntime.internal.jni.CoreAngularUnit;
import com.esri.arcgisruntime.internal.jni.CoreAreaUnit;
import com.esri.arcgisruntime.internal.jni.CoreClassBreaksRenderer;
import com.esri.arcgisruntime.internal.jni.CoreCompositeSymbol;
import com.esri.arcgisruntime.internal.jni.CoreCubicBezierSegment;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreDictionaryRenderer;
import com.esri.arcgisruntime.internal.jni.CoreDictionarySymbolStyle;
import com.esri.arcgisruntime.internal.jni.CoreDistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.internal.jni.CoreEllipticArcSegment;
import com.esri.arcgisruntime.internal.jni.CoreGeoPackageRaster;
import com.esri.arcgisruntime.internal.jni.CoreHatchFillSymbolLayer;
import com.esri.arcgisruntime.internal.jni.CoreHeatmapRenderer;
import com.esri.arcgisruntime.internal.jni.CoreImageServiceRaster;
import com.esri.arcgisruntime.internal.jni.CoreLineSegment;
import com.esri.arcgisruntime.internal.jni.CoreLinearUnit;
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
import com.esri.arcgisruntime.layers.TableJoinSublayerSource;
import com.esri.arcgisruntime.layers.TableQuerySublayerSource;
import com.esri.arcgisruntime.layers.TableSublayerSource;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.arcgisruntime.raster.GeoPackageRaster;
import com.esri.arcgisruntime.raster.ImageServiceRaster;
import com.esri.arcgisruntime.raster.MosaicDatasetRaster;
import com.esri.arcgisruntime.raster.Raster;
import com.esri.arcgisruntime.symbology.ClassBreaksRenderer;
import com.esri.arcgisruntime.symbology.CompositeSymbol;
import com.esri.arcgisruntime.symbology.DictionaryRenderer;
import com.esri.arcgisruntime.symbology.DictionarySymbolStyle;
import com.esri.arcgisruntime.symbology.DistanceCompositeSceneSymbol;
import com.esri.arcgisruntime.symbology.HatchFillSymbolLayer;
import com.esri.arcgisruntime.symbology.HeatmapRenderer;
import com.esri.arcgisruntime.symbology.ModelSceneSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPointSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolygonSymbol;
import com.esri.arcgisruntime.symbology.MultilayerPolylineSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbol;
import com.esri.arcgisruntime.symbology.PictureFillSymbolLayer;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbol;
import com.esri.arcgisruntime.symbology.PictureMarkerSymbolLayer;
import com.esri.arcgisruntime.symbology.Renderer;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.symbology.SimpleRenderer;
import com.esri.arcgisruntime.symbology.SolidFillSymbolLayer;
import com.esri.arcgisruntime.symbology.SolidStrokeSymbolLayer;
import com.esri.arcgisruntime.symbology.Symbol;
import com.esri.arcgisruntime.symbology.SymbolLayer;
import com.esri.arcgisruntime.symbology.SymbolStyle;
import com.esri.arcgisruntime.symbology.TextSymbol;
import com.esri.arcgisruntime.symbology.UniqueValueRenderer;
import com.esri.arcgisruntime.symbology.UnsupportedRenderer;
import com.esri.arcgisruntime.symbology.VectorMarkerSymbolLayer;
import com.esri.arcgisruntime.utilitynetworks.UtilityCategoryComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityElementTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityFunctionTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityGeometryTraceResult;
import com.esri.arcgisruntime.utilitynetworks.UtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceAndCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceOrCondition;
import com.esri.arcgisruntime.utilitynetworks.UtilityTraceResult;
import java.util.Calendar;

import unnamed.ConversionErrors;
import unnamed.ApiLog;

// Static helpers that turn internal core objects (rasters, renderers, segments, symbols, units, traces and similar)
// into their public API equivalents, plus a calendar-to-core date conversion.
public final class CoreEnumConverter {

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
}
