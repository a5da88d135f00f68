/*
 * Wraps a native trace filter through a long handle, with getters and setters for barriers, bitset
 * network attribute, nearest neighbor and traversability scope, plus a getter for function
 * barriers. Object values cross the boundary as handles, with null sent as zero, and come back
 * through each type's fromHandle. The scope crosses as its int value via getValue and fromValue.
 * The public constructor creates a new native filter, while fromHandle adopts an existing handle
 * and destroys the object the constructor made.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFilter
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	protected long handle;

	private static native long nativeCreate();

	 static
	 {
	   ArcGISRuntimeEnvironment.initialize();
	 }
	 
	public CoreUtilityTraceFilter()
	{
		this.handle = nativeCreate();
	}
	 
	public static native void nativeDestroy(long handle);
	
  @Override
  public void finalize()
  		throws Throwable
  {
  	try
  	{
  		dispose();
  	}
  	catch (Exception e)
  	{
  		System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFilter.\n" + e.getMessage());
  		
  		e.printStackTrace();
  	}
  	finally
  	{
  	 	super.finalize();
  	}
  }
   
	/**
	 * The flag makes destruction happen once; afterwards the handle is zero, so later native calls
	 * from this wrapper receive zero.
	 */
	private void dispose()
	{
		if ((!this.mDisposed.compareAndSet(false, true)) || 
				(getHandle() == 0L))
		{
			return;
		}
	  
	  nativeDestroy(getHandle());
	  
	  this.handle = 0L;
	}
 	
	private static native long nativeGetBarriers(long handle);
	
  /**
   * Barriers are read as a condition whose concrete subclass CoreUtilityTraceCondition.fromHandle
   * picks from the native object type; a zero handle gives null.
   */
  public CoreUtilityTraceCondition getBarriers()
  {
    return CoreUtilityTraceCondition.fromHandle(nativeGetBarriers(getHandle()));
  }
  
 	private static native long nativeGetBitsetNetworkAttribute(long handle);
	
  public CoreUtilityNetworkAttribute getBitsetNetworkAttribute()
  {
    return CoreUtilityNetworkAttribute.fromHandle(nativeGetBitsetNetworkAttribute(getHandle()));
  }

  
	private static native long nativeGetFunctionBarriers(long handle);
	
  /**
   * Function barriers have a getter only; they come back as a CoreVector around the returned
   * handle.
   */
  public CoreVector getFunctionBarriers()
 	{
    return CoreVector.fromHandle(nativeGetFunctionBarriers(getHandle()));
  }
 
	private static native long nativeGetNearestNeighbor(long handle);
	
  public CoreUtilityNearestNeighbor getNearestNeighbor()
   {
     return CoreUtilityNearestNeighbor.fromHandle(nativeGetNearestNeighbor(getHandle()));
   }
   
	private static native int nativeGetScope(long handle);
	
  public TraversabilityScope getScope()
   {
     // The int from native code is turned into a TraversabilityScope by fromValue, mirroring the
     // getValue conversion in setScope.
     return TraversabilityScope.fromValue(nativeGetScope(getHandle()));
   }
   
   public long getHandle()
   {
     return this.handle;
   }
   
	private static native void nativeSetBarriers(long handle, long condition);
	
  public void setBarriers(CoreUtilityTraceCondition condition)
  {
    nativeSetBarriers(getHandle(), condition != null ? condition.getHandle() : 0L);
  }
  
	private static native void nativeSetBitsetNetworkAttribute(long handle, long attribute);
	
  public void setBitsetNetworkAttribute(CoreUtilityNetworkAttribute attribute)
 	{
    nativeSetBitsetNetworkAttribute(getHandle(), attribute != null ? attribute.getHandle() : 0L);
  }
 
	private static native void nativeSetNearestNeighbor(long handle, long neighbor);
	
  public void setNearestNeighbor(CoreUtilityNearestNeighbor neighbor)
   {
     nativeSetNearestNeighbor(getHandle(), neighbor != null ? neighbor.getHandle() : 0L);
   }
   
	private static native void nativeSetScope(long handle, int scope);
   
	/**
	 * Unlike the object setters, null is not mapped to zero here: a null scope throws
	 * NullPointerException at getValue before the native call.
	 */
	public void setScope(TraversabilityScope scope)
	{
		nativeSetScope(getHandle(), scope.getValue());
	}
	
	public static CoreUtilityTraceFilter fromHandle(long nativeHandle)
	{
		CoreUtilityTraceFilter wrappedObject = null;

		if (nativeHandle != 0L)
		{
			wrappedObject = new CoreUtilityTraceFilter();

			// release the native object created by the constructor before taking over the given handle
			if (wrappedObject.handle != 0L) {
				nativeDestroy(wrappedObject.handle);
			}

			wrappedObject.handle = nativeHandle;
		}

		return wrappedObject;
	}
}
