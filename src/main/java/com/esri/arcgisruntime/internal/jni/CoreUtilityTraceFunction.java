/*
 * Wraps a native trace function defined by a function type, a network attribute and an optional
 * condition. The two public constructors create the native object from the enum's int value and
 * the operands' handles, with null operands becoming zero. The getters read each part back as
 * wrapped objects. fromHandle adopts an existing handle through the empty constructor, and
 * finalize releases the handle once through dispose.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceFunction
{
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);
	
	protected long handle;
	
	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
	
  private static native long nativeCreateWithAttribute(int functionType, long networkAttribute);
  private static native long nativeCreateWithAttributeAndCondition(int functionType, long networkAttribute, long condition);
  public static native void nativeDestroy(long handle);
  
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
  
	private static native long nativeGetCondition(long handle);
	
	/**
	 * The condition comes back as the subclass matching its native type, and a zero handle yields
	 * null.
	 */
	public CoreUtilityTraceCondition getCondition()
	{
		return CoreUtilityTraceCondition.fromHandle(nativeGetCondition(getHandle()));
	}
  
	private static native int nativeGetFunctionType(long handle);
	
	public CoreUtilityTraceFunctionType getFunctionType()
	{
		return CoreUtilityTraceFunctionType.fromValue(nativeGetFunctionType(getHandle()));
	}
  
	public long getHandle()
	{
		return this.handle;
	}
  
	private static native long nativeGetNetworkAttribute(long handle);
	
	public CoreUtilityNetworkAttribute getNetworkAttribute()
	{
  	return CoreUtilityNetworkAttribute.fromHandle(nativeGetNetworkAttribute(getHandle()));
	}
 	
	@Override
	public void finalize()
	  	throws Throwable
	  {
		try
	    {
	   	dispose();
	    }
	   	catch (Exception e) {
	   		System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceFunction.\n" + e.getMessage());
	   		
	   		e.printStackTrace();
	   	}
	   	finally
	   	{
	   	 	super.finalize();
	   	}
	  }
	 
	private static native void nativeSetCondition(long handle, long condition);
	
  public void setCondition(CoreUtilityTraceCondition condition)
  {
    // A null condition is sent to native code as handle zero.
    nativeSetCondition(getHandle(), condition != null ? condition.getHandle() : 0L);
  }
  
   public static CoreUtilityTraceFunction fromHandle(long nativeHandle)
   {
     CoreUtilityTraceFunction holder = null;

     // The empty constructor leaves handle at zero, so no native object is made or destroyed
     // before the given handle is adopted.
     if (nativeHandle != 0L) {
       holder = new CoreUtilityTraceFunction();

       if (holder.handle != 0L) {
         nativeDestroy(holder.handle);
       }

       holder.handle = nativeHandle;
     }

     return holder;
   }

  public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType functionType, CoreUtilityNetworkAttribute networkAttribute)
  {
    // functionType must not be null, since getValue is called on it; a null attribute is sent as
    // zero.
    this.handle = nativeCreateWithAttribute(functionType.getValue(), networkAttribute != null ? networkAttribute.getHandle() : 0L);
  }

  public CoreUtilityTraceFunction(CoreUtilityTraceFunctionType functionType, CoreUtilityNetworkAttribute networkAttribute, CoreUtilityTraceCondition condition)
  {
    this.handle = nativeCreateWithAttributeAndCondition(functionType.getValue(), networkAttribute != null ? networkAttribute.getHandle() : 0L, condition != null ? condition.getHandle() : 0L);
  }

  /**
   * Creates no native object; handle stays zero until fromHandle assigns one.
   */
  public CoreUtilityTraceFunction() {}
}
