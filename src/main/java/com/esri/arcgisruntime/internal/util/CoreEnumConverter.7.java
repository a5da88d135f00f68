package com.esri.arcgisruntime.internal.util;
import com.esri.arcgisruntime.arcgisservices.PixelType;
import com.esri.arcgisruntime.geometry.CoordinateFormatter;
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
import com.esri.arcgisruntime.layers.ArcGISMapImageLayer;
import com.esri.arcgisruntime.layers.ImageTiledLayer;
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
import com.esri.arcgisruntime.tasks.offlinemap.GenerateOfflineMapParameters;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineMapParametersKey;
import com.esri.arcgisruntime.tasks.offlinemap.OfflineUpdateAvailability;

import unnamed.ConversionErrors;

/**
 * Maps between the native Core enums and the public API enums, one static method per direction.
 * Every method shares one shape: a switch that returns a matching constant, a default branch that
 * hands the value to ConversionErrors.reportUnsupported, and a trailing return null. A constant
 * added on either side needs a new case here, or it falls through to the default branch.
 */
public final class CoreEnumConverter {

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

}
