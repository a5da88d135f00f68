/*
 * Wraps a native rerouting parameters object built from a route task and the route parameters
 * currently in use. It exposes the strategy, the first-stop flag, the route parameters and the
 * network edge geometry table. Each getter and setter passes the stored handle to a static native
 * call and converts the result to its Java wrapper or enum. dispose runs once from finalize and
 * destroys the native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The parameters of the rerouting request.
 */
public class CoreReroutingParameters
{
  /**
   * Creates a new rerouting parameters object from a route task and route parameters.
   */
  public CoreReroutingParameters(CoreRouteTask routeTask, CoreRouteParameters currentRouteParameters) {
    // Null arguments are sent as handle 0.
    nativeHandle = nativeCreateWithTask(
        routeTask != null ? routeTask.i() : 0,
        currentRouteParameters != null ? currentRouteParameters.l() : 0);
  }
  
  private final AtomicBoolean mDisposed = new AtomicBoolean(false);
  
  private void dispose()
  {
    // compareAndSet lets only the first call destroy the native object.
    if (mDisposed.compareAndSet(false, true))
    {
      if(getHandle() != 0) 
        CoreReroutingParameters.nativeDestroy(getHandle());

      nativeHandle = 0;
    }
  }
  
  public long getHandle() {
    return nativeHandle;
  }

  public CoreArcGISFeatureTable getNetworkEdgeGeometries()
  {
    long result = nativeGetNetworkEdgeGeometries(getHandle());
    
    // The table comes back typed as CoreFeatureTable and is cast down, so a table of another
    // subtype would throw ClassCastException here.
    return (CoreArcGISFeatureTable)CoreFeatureTable.b(result);
  }

  public CoreRouteParameters getRouteParameters()
  {
    long result = nativeGetRouteParameters(getHandle());
    
    return CoreRouteParameters.a(result);
  }

  /**
   * Gets the rerouting strategy.
   */
  public CoreReroutingStrategy getStrategy()
  {
    int result = nativeGetStrategy(getHandle());
    
    // Maps the native int to the enum; setStrategy converts it back with getValue.
    return CoreReroutingStrategy.fromValue(result);
  }

  public boolean getVisitFirstStopOnStart()
  {
    boolean result = nativeGetVisitFirstStopOnStart(getHandle());
    
    return result;
  }

  @Override
  public void finalize() throws Throwable
  {
    try
    {
      dispose();
    }
    catch(Exception e)
    {
      System.err.println("Error - exception thrown in finalizer of CoreReroutingParameters.\n" + e.getMessage());
      e.printStackTrace();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Sets the rerouting strategy.
   * 
   * @param value the new rerouting strategy
   */
  public void setStrategy(CoreReroutingStrategy value)
  {
    // Unlike setNetworkEdgeGeometries, null is not mapped here: a null strategy throws
    // NullPointerException.
    nativeSetStrategy(getHandle(), value.getValue());
  }

  /**
   * Sets whether the first stop is visited when rerouting on start.
   * 
   * @param value <code>true</code> to visit the first stop
   */
  public void setVisitFirstStopOnStart(boolean value)
  {
    nativeSetVisitFirstStopOnStart(getHandle(), value);
  }

  /**
   * Sets the table of network edge geometries.
   */
  public void setNetworkEdgeGeometries(CoreArcGISFeatureTable value)
  {
    // A null table is sent as handle 0.
    nativeSetNetworkEdgeGeometries(getHandle(), value != null ? value.r() : 0);
  }

  protected long nativeHandle;

  /**
   * Creates no native object; nativeHandle stays 0.
   */
  public CoreReroutingParameters() {}
  
  private static native long nativeCreateWithTask(long routeTask, long currentRouteParameters);
  
  public static native void nativeDestroy(long handle);
  
  private static native long nativeGetNetworkEdgeGeometries(long handle);
  
  private static native long nativeGetRouteParameters(long handle);
  
  private static native int nativeGetStrategy(long handle);
  
  private static native boolean nativeGetVisitFirstStopOnStart(long handle);
  
  private static native void nativeSetNetworkEdgeGeometries(long handle, long value);

  private static native void nativeSetStrategy(long handle, int value);
  
  private static native void nativeSetVisitFirstStopOnStart(long handle, boolean value);

  static
  {
    ArcGISRuntimeEnvironment.initialize();
  }
}
