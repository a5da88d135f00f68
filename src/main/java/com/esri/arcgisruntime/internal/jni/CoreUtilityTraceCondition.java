/*
 * Base wrapper for native trace conditions held by a long handle. fromHandle reads the native
 * object type first and passes the handle to the fromHandle of the matching subclass: category
 * comparison, network attribute comparison, AND or OR condition. Callers therefore receive the
 * concrete kind. getObjectType exposes the same type value, and finalize releases the handle once
 * through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ObjectTypeErrors;

public class CoreUtilityTraceCondition
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	protected long handle;
	
  public static native void nativeDestroy(long handle);
  
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
   
	public static CoreUtilityTraceCondition fromHandle(long nativeHandle)
	{
		CoreUtilityTraceCondition wrappedObject = null;

		if (nativeHandle != 0L)
		{
			// The type is read from the raw handle before any wrapper exists, because getHandle
			// needs an instance.
			ConditionObjectType objectType = ConditionObjectType.fromValue(nativeGetObjectType(nativeHandle));
			switch (objectType)
			{
			case UTILITYCATEGORYCOMPARISON: 
				wrappedObject = CoreUtilityCategoryComparison.fromHandle(nativeHandle);
				break;
			case UTILITYNETWORKATTRIBUTECOMPARISON: 
				wrappedObject = CoreUtilityNetworkAttributeComparison.fromHandle(nativeHandle);
				break;
			case UTILITYTRACEANDCONDITION: 
				wrappedObject = CoreUtilityTraceAndCondition.fromHandle(nativeHandle);
				break;
			case UTILITYTRACEORCONDITION: 
				wrappedObject = CoreUtilityTraceOrCondition.fromHandle(nativeHandle);
				break;
			// An unmatched type is passed to ObjectTypeErrors.reportUnknownType; if that call
			// returns, wrappedObject stays null and null is returned.
			default: 
			      ObjectTypeErrors.reportUnknownType(objectType);
			}

		}

		return wrappedObject;
  }
   
 	private static native int nativeGetObjectType(long handle);

 	public ConditionObjectType getObjectType()
 	{
 		return ConditionObjectType.fromValue(nativeGetObjectType(getHandle()));
  }

 	public long getHandle()
 	{
    return this.handle;
  }
  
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
			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceCondition.\n" + e.getMessage());
			
			e.printStackTrace();
		}
		finally
		{
		 	super.finalize();
		}
	}
   
	private void dispose()
	{
		// Only the first call gets past compareAndSet; the handle is zeroed after destruction, so
		// later native calls on this wrapper receive zero.
		if ((!this.mDisposed.compareAndSet(false, true)) || 
				(getHandle() == 0L))
		{
			return;
		}
	  
		nativeDestroy(getHandle());
	  
		this.handle = 0L;
	}
}
