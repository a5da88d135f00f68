package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.ServiceCurveGeometryMode;
import com.esri.arcgisruntime.arcgisservices.ServiceSourceType;
import com.esri.arcgisruntime.data.QueryParameters;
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
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.ArcGISScene;
import com.esri.arcgisruntime.mapping.view.LocationToScreenResult;
import com.esri.arcgisruntime.mapping.view.SpaceEffect;
import com.esri.arcgisruntime.raster.SlopeType;
import com.esri.arcgisruntime.symbology.RotationType;
import com.esri.arcgisruntime.symbology.SceneSymbol;
import com.esri.arcgisruntime.symbology.SimpleFillSymbol;
import com.esri.arcgisruntime.symbology.SimpleLineSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSceneSymbol;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;

import unnamed.ConversionErrors;

/**
 * Handles enum conversions between Core and API.
 */
public final class CoreEnumConverter {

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
}
