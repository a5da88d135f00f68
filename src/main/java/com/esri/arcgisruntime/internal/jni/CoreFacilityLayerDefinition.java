/*
 * Holds a native facility layer definition through a long handle. It is created from four field
 * and layer id strings or from JSON text, and read back as strings, as dictionaries of unknown and
 * unsupported JSON, or as JSON again through toJSON. Each getter passes the handle to a static
 * native function and decodes string results from UTF-8 bytes. The wrapper owns its handle and
 * frees it once through dispose when finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreFacilityLayerDefinition {
  
  /**
   * Set true by the first dispose so that the native destroy never runs twice for one wrapper.
   */
  private final AtomicBoolean mDisposed;
  
  static{
    // Runtime initialization runs when the class is initialized, ahead of the first native call
    // made through it.
    ArcGISRuntimeEnvironment.initialize();
  }

  /**
   * Native handle; it stays 0 for an object from the no-argument constructor until wrapHandle
   * assigns one, and dispose resets it to 0.
   */
  protected long handle;
  
  /**
   * Constructs a facility layer definition with the given properties.
   * 
   *  @param facilityIdField - facility id field  
   *  @param layerId - layerId  
   *  @param nameField - name field  
   *  @param siteIdField - site id field
   */
  public CoreFacilityLayerDefinition ( String facilityIdField, String layerId, String nameField, String siteIdField) {
    mDisposed = new AtomicBoolean(false);
    // The four strings go to native creation unchanged; layerId is a string here, not a number.
    handle = nativeCreateWithProperties(facilityIdField, layerId, nameField, siteIdField);
  }
  
  private static native long nativeCreateWithProperties ( String facilityIdField, String layerId, String nameField, String siteIdField) ;
  
  private void dispose () {
    // compareAndSet admits only the first caller. A zero handle skips the native destroy but still
    // marks the wrapper disposed.
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle()!= 0) {
        CoreFacilityLayerDefinition.nativeDestroy(getHandle());
      }
      handle = 0;
    }
  }
  public static native void nativeDestroy ( long handle) ;
  
  public static CoreFacilityLayerDefinition fromJSON ( String json) {
    // A zero handle from the JSON parse becomes null through wrapHandle, so a null return means no
    // native object was created.
    return wrapHandle(nativeFromJSON(json));
  }
  private static native long nativeFromJSON ( String json) ;
  
  /**
   * Returns the facility id field
   * 
   *   @return facility id field
   */
  public String getFacilityIdField () {
    // Native code returns UTF-8 bytes and null bytes map to a null string. An
    // UnsupportedEncodingException is rethrown as ArcGISRuntimeException with
    // COMMONUSERDEFINEDFAILURE, and the other string getters and toJSON follow the same rule.
    byte[] tmp = nativeGetFacilityIdField(getHandle());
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
  private static native byte[] nativeGetFacilityIdField ( long handle) ;
  
  public long getHandle () {
    return handle;
  }
  
  /**
   * Returns the layerId
   * 
   *   @return Layer id
   */
  public String getLayerId () {
    byte[] tmp = nativeGetLayerId(getHandle());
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
  private static native byte[] nativeGetLayerId ( long handle) ;
  
  /**
   * Returns the name field
   * 
   *   @return facility name id field
   */
  public String getNameField () {
    byte[] tmp = nativeGetNameField(getHandle());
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
  private static native byte[] nativeGetNameField ( long handle) ;
  
  /**
   * Returns the site id field
   * 
   *   @return site id field
   */
  public String getSiteIdField () {
    byte[] tmp = nativeGetSiteIdField(getHandle());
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
  private static native byte[] nativeGetSiteIdField ( long handle) ;
  
  /**
   * Frees the native object when the wrapper is collected. Dispose errors are printed to standard
   * error instead of propagating, and super.finalize always runs.
   */
  public  void finalize () throws Throwable {
    try {
      dispose();
    }
    catch(Exception e) {
        System.err.println("Error - exception thrown in finalizer of CoreFacilityLayerDefinition.\n" + e.getMessage());
        e.printStackTrace();
    }
    finally {
      super.finalize();
    }
  }
  
  /**
   * Returns the JSON for unknown elements of this facility definition
   * 
   *   @return Unknown JSON for this facility definition
   */
  public CoreDictionary getUnknownJSON () {
    // The dictionary handle is wrapped by CoreDictionary.fromHandle; getUnsupportedJSON below
    // works the same way through its own native call.
    return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
  }
  private static native long nativeGetUnknownJSON ( long handle) ;
  
  /**
   * Returns the JSON for unsupported elements of this facility definition
   * 
   *   @return Unsupported JSON for this facility definition
   */
  public CoreDictionary getUnsupportedJSON () {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }
  private static native long nativeGetUnsupportedJSON ( long handle) ;
  
  /**
   * Returns the native JSON text decoded from UTF-8, or null when native code returns no bytes.
   */
  public String toJSON () {
    byte[] tmp = nativeToJSON(getHandle());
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
  private static native byte[] nativeToJSON ( long handle) ;
  
  /**
   * Leaves handle at 0 so wrapHandle can attach an existing native object.
   */
  public CoreFacilityLayerDefinition(){
    mDisposed = new AtomicBoolean(false);
  }
  
  public static CoreFacilityLayerDefinition wrapHandle ( long handle) {
    if (handle!= 0) {
      // A new wrapper starts at 0, so the destroy branch fires only if construction set a handle.
      // The passed handle then belongs to this wrapper and is freed by its dispose.
      CoreFacilityLayerDefinition r = new CoreFacilityLayerDefinition();
      if (r.handle!=0) {
        CoreFacilityLayerDefinition.nativeDestroy(r.handle);
      }
      r.handle = handle;
      
      return r;
    }
    else return null;
  }
  
}
