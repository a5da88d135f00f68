/*
 * Wraps a native expression popup element and keeps its handle in the inherited nativeHandle
 * field. It is built from a popup expression or adopts an existing handle through
 * createFromHandle, and its expression can then be read back or replaced.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreExpressionPopupElement extends CorePopupElement {
  
  /**
   * creates an expression popup element.
   * 
   *  @param popupExpression - the data element expression
   */
  public CoreExpressionPopupElement ( CorePopupExpression popupExpression) {
    // A null popup expression is sent as handle 0.
    nativeHandle = nativeCreateWithPopupExpression(( popupExpression!=null? popupExpression.getHandle() : 0));
  }
  
  private static native long nativeCreateWithPopupExpression ( long popupExpression) ;
  
  public static CoreExpressionPopupElement createFromHandle ( long handle) {
    // Handle 0 gives null. Otherwise any handle left by construction is destroyed before the given
    // one is stored.
    if (handle!= 0) {
      CoreExpressionPopupElement r = new CoreExpressionPopupElement();
      if (r.nativeHandle!=0) {
        CorePopupElement.nativeDestroy(r.nativeHandle);
      }
      r.nativeHandle = handle;
      
      return r;
    }
    else return null;
  }
  
  public  void setPopupExpression ( CorePopupExpression popupExpression) {
    nativeSetPopupExpression(getHandle(), ( popupExpression!=null? popupExpression.getHandle() : 0));
  }
  private static native void nativeSetPopupExpression ( long handle, long popupExpression) ;
  
  public CorePopupExpression getPopupExpression () {
    // The returned native handle is wrapped by CorePopupExpression.fromHandle.
    return CorePopupExpression.fromHandle(nativeGetPopupExpression(getHandle()));
  }
  private static native long nativeGetPopupExpression ( long handle) ;
  
  private CoreExpressionPopupElement(){
  }
  
}
