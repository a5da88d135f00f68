/*
 * Java wrapper owning a native Arcade expression, holding the text plus optional name, title and
 * return type, built from those values or from JSON and convertible back to JSON. String getters
 * read UTF-8 bytes from native code and decode them, returning null when no buffer comes back.
 * Dictionary getters wrap handles and give null for 0. The native object is released once, when
 * dispose runs from finalize.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreArcadeExpression {

  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  protected long handle;

  static {
    ArcGISRuntimeEnvironment.initialize();
  }

  public CoreArcadeExpression() { }

  /**
   * Each constructor stores the handle native code creates from its arguments; the four-argument
   * form needs a non-null returnType because its int value is read.
   */
  public CoreArcadeExpression(String expression) {
    handle = nativeCreateWithExpression(expression);
  }

  public CoreArcadeExpression(String expression, String name, String title) {
    handle = nativeCreateWithExpressionAndNamingInfo(expression, name, title);
  }

  public CoreArcadeExpression(String expression, String name, String title, CoreArcadeExpressionReturnType returnType) {
    handle = nativeCreateWithExpressionAndReturnType(expression, name, title, returnType.getValue());
  }

  /**
   * compareAndSet ensures a single release; the handle is 0 afterwards.
   */
  private void dispose() {
    if (mDisposed.compareAndSet(false, true)) {
      if (getHandle() != 0) { nativeDestroy(getHandle()); }

      handle = 0;
    }
  }

  public long getHandle() {
    return handle;
  }

  /**
   * Every Java platform must support UTF-8, so the catch branch just wraps the exception in an
   * ArcGISRuntimeException with the user-defined failure code; getName, getTitle and toJson decode
   * the same way.
   */
  public String getExpression() {
    byte[] buffer = nativeGetExpression(getHandle());
    if (buffer != null) {
      try {
        return new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return null;
  }

  public String getName() {
    byte[] buffer = nativeGetName(getHandle());
    if (buffer != null) {
      try {
        return new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return null;
  }

  public CoreArcadeExpressionReturnType getReturnType() {
    return CoreArcadeExpressionReturnType.fromValue(nativeGetReturnType(getHandle()));
  }

  public String getTitle() {
    byte[] buffer = nativeGetTitle(getHandle());
    if (buffer != null) {
      try {
        return new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return null;
  }

  /**
   * Unknown and unsupported JSON come back as CoreDictionary wrappers, or null when native code
   * returns handle 0.
   */
  public CoreDictionary getUnknownJson() {
    return CoreDictionary.fromHandle(nativeGetUnknownJSON(getHandle()));
  }

  public CoreDictionary getUnsupportedJson() {
    return CoreDictionary.fromHandle(nativeGetUnsupportedJSON(getHandle()));
  }

  public String toJson() {
    byte[] buffer = nativeToJSON(getHandle());
    if (buffer != null) {
      try {
        return new String(buffer, "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new ArcGISRuntimeException(ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
      }
    }
    return null;
  }

  @Override
  public void finalize() throws Throwable {
    try {
      dispose();
    } catch (Exception e) {
      System.err.println("Error - exception thrown in finalizer of CoreArcadeExpression.\n" + e.getMessage());
      e.printStackTrace();
    } finally {
      super.finalize();
    }
  }

  /**
   * A null argument is compared as handle 0.
   */
  public boolean isEqualTo(CoreArcadeExpression expressionToCompare) {
    return nativeEquals(getHandle(), expressionToCompare != null ? expressionToCompare.getHandle() : 0);
  }

  /**
   * Returns null whenever native code returns handle 0 for the given JSON, since fromHandle maps 0
   * to null.
   */
  public static CoreArcadeExpression fromJson(String json) {
    return fromHandle(nativeFromJSON(json));
  }

  /**
   * The new wrapper's own handle is still 0, so no destroy happens before it adopts the given
   * handle.
   */
  public static CoreArcadeExpression fromHandle(long handle) {
    if (handle != 0) {
      CoreArcadeExpression obj = new CoreArcadeExpression();
      if(obj.handle != 0) { nativeDestroy(obj.handle); }
      obj.handle = handle;
      return obj;
    }
    return null;
  }

  private static native long nativeCreateWithExpression(String expression);

  private static native long nativeCreateWithExpressionAndNamingInfo(String expression, String name, String title);

  private static native long nativeCreateWithExpressionAndReturnType(String expression, String name, String title, int returnType);

  public static native void nativeDestroy(long handle);

  private static native boolean nativeEquals(long handle, long expressionToCompare);

  private static native long nativeFromJSON(String json);

  private static native byte[] nativeGetExpression(long handle);

  private static native byte[] nativeGetName(long handle);

  private static native int nativeGetReturnType(long handle);

  private static native byte[] nativeGetTitle(long handle);

  private static native long nativeGetUnknownJSON(long handle);

  private static native long nativeGetUnsupportedJSON(long handle);

  private static native byte[] nativeToJSON(long handle);
}
