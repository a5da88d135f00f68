package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;

/**
 * Java wrapper for a native dimension layer; every method forwards the stored handle to a static
 * native call.
 */
public class CoreDimensionLayer extends CoreLayer {
  
  /**
   * instantiates a new instance.
   * 
   * @param table - the feature table of the layer
   */
  public CoreDimensionLayer ( CoreArcGISFeatureTable table) {
    // A null table is passed as handle 0.
    handle = nativeCreateWithFeatureTable(( table!=null? table.getHandle() : 0));
  }
  
  private static native long nativeCreateWithFeatureTable ( long table) ;
  
  /**
   * Wraps an existing native handle without creating a new layer; 0 maps to null.
   */
  public static CoreDimensionLayer fromHandle ( long handle) {
    if (handle!= 0) {
      CoreDimensionLayer r = new CoreDimensionLayer();
      if (r.handle!=0) {
        // Frees any handle the bare constructor might have made before the given one overwrites
        // it, so nothing leaks.
        CoreLayer.nativeDestroy(r.handle);
      }
      r.handle = handle;
      
      return r;
    }
    else return null;
  }
  
  /**
   * instantiates a new instance.
   * 
   * @param item - the item
   * @param layerId - the layer id
   */
  public CoreDimensionLayer ( CoreItem item, long layerId) {
    // A null item is passed as handle 0; layerId is passed through unchanged.
    handle = nativeCreateWithItem(( item!=null? item.getHandle() : 0), layerId);
  }
  
  private static native long nativeCreateWithItem ( long item, long layerId) ;
  
  /**
   * instantiates a new instance.
   * 
   * @param uri - the uri
   */
  public CoreDimensionLayer ( String uri) {
    handle = nativeCreateWithURI(uri);
  }
  
  private static native long nativeCreateWithURI ( String uri) ;
  
  /**
   * clears the selection
   * 
   */
  public  void clearSelection () {
    nativeClearSelection(getHandle());
  }
  private static native void nativeClearSelection ( long handle) ;
  
  /**
   * Returns the label barrier weight
   * 
   *   @return the label barrier weight setting for this layer
   */
  public CoreLabelBarrierWeight getBarrierWeight () {
    // The native int is mapped back to the enum, so a value unknown to CoreLabelBarrierWeight
    // depends on fromValue's handling.
    return CoreLabelBarrierWeight.fromValue(nativeGetBarrierWeight(getHandle()));
  }
  private static native int nativeGetBarrierWeight ( long handle) ;
  
  /**
   * Returns the definition expression
   * 
   *   @return where clause expression
   */
  public String getDefinitionExpression () {
    // Native strings arrive as UTF-8 bytes; a null array means no value and gives null, not an
    // empty string.
    byte[] tmp = nativeGetDefinitionExpression(getHandle());
    if (tmp!=null) {
      try {
        return new String(tmp, "UTF-8");
      } catch(UnsupportedEncodingException e) {
        // UTF-8 is always supported by the JVM, so this wrapper exception is not expected in
        // practice.
        throw new ArcGISRuntimeException( ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null, null,  e);
      }
    }
    else {
      return null;
    }
  }
  private static native byte[] nativeGetDefinitionExpression ( long handle) ;
  
  /**
   * Returns the layers's feature table object
   * 
   *   @return the feature table
   */
  public CoreArcGISFeatureTable getFeatureTable () {
    // The cast assumes the native table is an ArcGIS feature table; any other subtype would throw
    // ClassCastException.
    return (CoreArcGISFeatureTable)CoreFeatureTable.fromHandle(nativeGetFeatureTable(getHandle()));
  }
  private static native long nativeGetFeatureTable ( long handle) ;
  
  /**
   * Returns the layer id of this layer.
   * 
   *   @return the layer id.
   */
  public long getLayerId () {
    return nativeGetLayerId(getHandle());
  }
  private static native long nativeGetLayerId ( long handle) ;
  
  /**
   * Returns the reference scale
   * 
   *   @return reference scale
   */
  public double getReferenceScale () {
    return nativeGetReferenceScale(getHandle());
  }
  private static native double nativeGetReferenceScale ( long handle) ;
  
  /**
   * Fetch all currently selected features
   * 
   *   @return task that fetches the selected features
   */
  public CoreTask getSelectedFeaturesAsync () {
    // Returns a task wrapper; the selection result is only available once that task completes.
    return CoreTask.fromHandle(nativeGetSelectedFeaturesAsync(getHandle()));
  }
  private static native long nativeGetSelectedFeaturesAsync ( long handle) ;
  
  /**
   * returns the URI of this layer
   * 
   *   @return the URI
   */
  public String getURI () {
    byte[] tmp = nativeGetURI(getHandle());
    if (tmp!=null) {
      try {
        return new String(tmp, "UTF-8");
      } catch(UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException( ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME,null, null,  e);
      }
    }
    else {
      return null;
    }
  }
  private static native byte[] nativeGetURI ( long handle) ;
  
  /**
   * sets all of the layers objects as visible
   * 
   */
  public  void resetFeaturesVisible () {
    nativeResetFeaturesVisible(getHandle());
  }
  private static native void nativeResetFeaturesVisible ( long handle) ;
  
  /**
   * Selects new features using the specified query parameters.
   * 
   *  @param queryParameters - parameters  
   *  @param selectionOption - how the selection should be handled (add, increment,...)
   *   @return task that selects the features
   */
  public CoreTask selectFeaturesAsync ( CoreQueryParameters queryParameters, SelectionOption selectionOption) {
    // selectionOption is dereferenced without a check, so passing null throws
    // NullPointerException; a null queryParameters is sent as 0.
    return CoreTask.fromHandle(nativeSelectFeaturesAsync(getHandle(), ( queryParameters!=null? queryParameters.getHandle() : 0), selectionOption.getValue()));
  }
  private static native long nativeSelectFeaturesAsync ( long handle, long queryParameters, int selectionOption) ;
  
  /**
   * Sets the definition expression
   * 
   *  @param whereClause - where clause expression  
   */
  public  void setDefinitionExpression ( String whereClause) {
    nativeSetDefinitionExpression(getHandle(), whereClause);
  }
  private static native void nativeSetDefinitionExpression ( long handle, String whereClause) ;
  
  /**
   * Used only by fromHandle so that no native object is created before a handle is adopted.
   */
  private CoreDimensionLayer(){
  }
  
  /**
   * unselects a single feature
   *  @param feature - feature to be unselected
   */
  public  void unselectFeature ( CoreFeature feature) {
    // A null feature is passed to native code as handle 0.
    nativeUnselectFeature(getHandle(), ( feature!=null? feature.getHandle() : 0));
  }
  private static native void nativeUnselectFeature ( long handle, long feature) ;
  
  /**
   * selects a single feature
   *  @param feature - feature to be selected
   */
  public  void selectFeature ( CoreFeature feature) {
    nativeSelectFeature(getHandle(), ( feature!=null? feature.getHandle() : 0));
  }
  private static native void nativeSelectFeature ( long handle, long feature) ;
  
  /**
   * Unselects multiple features
   *  @param arrayOfFeatures - array of features to unselect
   */
  public  void unselectFeatures ( CoreArray arrayOfFeatures) {
    nativeUnselectFeatures(getHandle(), ( arrayOfFeatures!=null? arrayOfFeatures.getHandle() : 0));
  }
  private static native void nativeUnselectFeatures ( long handle, long arrayOfFeatures) ;
  
  /**
   * Selects multiple features
   *  @param arrayOfFeatures - array of features to select
   */
  public  void selectFeatures ( CoreArray arrayOfFeatures) {
    nativeSelectFeatures(getHandle(), ( arrayOfFeatures!=null? arrayOfFeatures.getHandle() : 0));
  }
  private static native void nativeSelectFeatures ( long handle, long arrayOfFeatures) ;
  
  /**
   * setsthe barrier weight for this layer
   * 
   *  @param labelBarrierWeight - desired label barrier layer weight  
   */
  public  void setBarrierWeight ( CoreLabelBarrierWeight labelBarrierWeight) {
    // A null weight throws NullPointerException before any native call is made.
    nativeSetBarrierWeight(getHandle(), labelBarrierWeight.getValue());
  }
  private static native void nativeSetBarrierWeight ( long handle, int labelBarrierWeight) ;
  
  
  /**
   * Changes the visibility of one feature; a null feature is sent as handle 0.
   */
  public  void setFeatureVisible ( CoreFeature feature, boolean isVisible) {
    nativeSetFeatureVisible(getHandle(), ( feature!=null? feature.getHandle() : 0), isVisible);
  }
  private static native void nativeSetFeatureVisible ( long handle, long feature, boolean isVisible) ;
  
  /**
   * sets an array of features as visible or invisible
   *  @param arrayOfFeatures - array of features to modify
   *  @param isVisible - visible - true, invisible - false
   */
  public  void setFeaturesVisible ( CoreArray arrayOfFeatures, boolean isVisible) {
    nativeSetFeaturesVisible(getHandle(), ( arrayOfFeatures!=null? arrayOfFeatures.getHandle() : 0), isVisible);
  }
  private static native void nativeSetFeaturesVisible ( long handle, long arrayOfFeatures, boolean isVisible) ;
  
}
