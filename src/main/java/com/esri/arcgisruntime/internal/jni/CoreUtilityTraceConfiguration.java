/*
 * Wraps a native trace configuration through a long handle, pairing each static native getter and
 * setter with a public method. Boolean flags cover barriers, containers, content, structures,
 * isolated features, consistency validation and ignoring barriers at starting points. Object
 * properties such as domain network, filter, output condition, source and target tiers,
 * traversability and the shortest-path attribute are passed in as their handles and come back
 * through each type's fromHandle. The public constructor creates a new native object, while
 * fromHandle adopts an existing one.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityTraceConfiguration
{
	/**
	 * Set by the first dispose call so the native object is destroyed at most once.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	/**
	 * Native object address; zero means no object, and dispose resets it to zero after destroying
	 * it.
	 */
	protected long handle;
	
	private static native long nativeCreate();
	
  public static native void nativeDestroy(long handle);

	private static native long nativeGetDomainNetwork(long handle);

	static
	{
		ArcGISRuntimeEnvironment.initialize();
	}
   
	private static native long nativeGetFilter(long handle);
	
	private static native long nativeGetFunctions(long handle);
	
  /**
   * Functions, output asset types and propagators each come back as a CoreVector wrapped around
   * whatever handle the native side returns.
   */
  public CoreVector getFunctions()
  {
    return CoreVector.fromHandle(nativeGetFunctions(getHandle()));
  }
  
	public void setIncludeIsolatedFeatures(boolean include)
	{
		nativeSetIncludeIsolatedFeatures(getHandle(), include);
	}
  
	private static native boolean nativeGetIgnoreBarriersAtStartingPoints(long handle);
	
	public boolean getIgnoreBarriersAtStartingPoints()
	{
    return nativeGetIgnoreBarriersAtStartingPoints(getHandle());
  }
  
 	/**
 	 * Exceptions from dispose are printed to standard error instead of propagating, and
 	 * super.finalize runs either way.
 	 */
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
 			System.err.println("Error - exception thrown in finalizer of CoreUtilityTraceConfiguration.\n" + e.getMessage());
 			
 			e.printStackTrace();
 		}
 		finally
 		{
 			super.finalize();
 		}
 	}
 	
	/**
	 * Only the first call reaches nativeDestroy, through compareAndSet; a zero handle is skipped,
	 * yet the flag still flips, so later calls do nothing.
	 */
	private void dispose()
		{
			if ((!this.mDisposed.compareAndSet(false, true)) || (getHandle() == 0L))
			{
				return;
			}
		
  		nativeDestroy(getHandle());
		
			this.handle = 0L;
		}
	
	private static native boolean nativeGetIncludeBarriers(long handle);
	
  /**
   * Each boolean getter reads the flag from the native object on every call; nothing is cached on
   * the Java side.
   */
  public boolean getIncludeBarriers()
  {
    return nativeGetIncludeBarriers(getHandle());
  }
  
	private static native boolean nativeGetIncludeContainers(long handle);
	
	public boolean getIncludeContainers()
	{
    return nativeGetIncludeContainers(getHandle());
  }
 
	private static native boolean nativeGetIncludeContent(long handle);
	
  public boolean getIncludeContent()
  {
    return nativeGetIncludeContent(getHandle());
   }
  
	private static native boolean nativeGetIncludeIsolatedFeatures(long handle);
   
	public boolean getIncludeIsolatedFeatures()
	{
    return nativeGetIncludeIsolatedFeatures(getHandle());
  }
  
	private static native boolean nativeGetIncludeStructures(long handle);
   
	public boolean getIncludeStructures()
	{
    return nativeGetIncludeStructures(getHandle());
  }
  
	private static native long nativeGetOutputAssetTypes(long handle);
   
	public CoreVector getOutputAssetTypes()
	{
    return CoreVector.fromHandle(nativeGetOutputAssetTypes(getHandle()));
  }

	private static native long nativeGetOutputCondition(long handle);
   
	/**
	 * The result is built by CoreUtilityTraceCondition.fromHandle, so its runtime class follows
	 * the native condition type, and a zero handle yields null.
	 */
	public CoreUtilityTraceCondition getOutputCondition()
	{
    return CoreUtilityTraceCondition.fromHandle(nativeGetOutputCondition(getHandle()));
  }
  
	private static native long nativeGetPropagators(long handle);
  
  public CoreVector getPropagators()
 	{
    return CoreVector.fromHandle(nativeGetPropagators(getHandle()));
  }
 
	private static native long nativeGetShortestPathNetworkAttribute(long handle);
   
	public CoreUtilityNetworkAttribute getShortestPathNetworkAttribute()
	{
    return CoreUtilityNetworkAttribute.fromHandle(nativeGetShortestPathNetworkAttribute(getHandle()));
 	}
  
	private static native long nativeGetSourceTier(long handle);
	
  /**
   * Each call creates a new CoreUtilityTier wrapper around the returned handle, and the same holds
   * for getTargetTier.
   */
  public CoreUtilityTier getSourceTier()
  {
    return CoreUtilityTier.fromHandle(nativeGetSourceTier(getHandle()));
  }
  
 	private static native long nativeGetTargetTier(long handle);
   
	public CoreUtilityTier getTargetTier()
	{
    return CoreUtilityTier.fromHandle(nativeGetTargetTier(getHandle()));
   }
  
 	private static native long nativeGetTraversability(long handle);
   
	public CoreUtilityTraversability getTraversability()
	{
    return CoreUtilityTraversability.fromHandle(nativeGetTraversability(getHandle()));
  }
  
 	private static native boolean nativeGetValidateConsistency(long handle);
   
	public boolean getValidateConsistency()
	{
    return nativeGetValidateConsistency(getHandle());
  }
  
   public long getHandle()
   {
     return this.handle;
   }
   
	/**
	 * Boolean setters write straight through to the native object; the Java side keeps no copy of
	 * these flags.
	 */
	public void setIncludeStructures(boolean include)
	{
		nativeSetIncludeStructures(getHandle(), include);
	}
   
 	public void setValidateConsistency(boolean validate)
 	{
    nativeSetValidateConsistency(getHandle(), validate);
	}
   
	public void setIncludeContainers(boolean include)
	{
		nativeSetIncludeContainers(getHandle(), include);
	}
   
	public void setIncludeContent(boolean include)
	{
		nativeSetIncludeContent(getHandle(), include);
	}
 	
	public void setIncludeBarriers(boolean include)
	{
		nativeSetIncludeBarriers(getHandle(), include);
	}
   
	public CoreUtilityDomainNetwork getDomainNetwork()
	{
		return CoreUtilityDomainNetwork.fromHandle(nativeGetDomainNetwork(getHandle()));
	}
   
	/**
	 * Passing null sends handle zero to native code; every object setter in this class maps null
	 * to zero the same way.
	 */
	public void setDomainNetwork(CoreUtilityDomainNetwork domainNetwork)
	{
		nativeSetDomainNetwork(getHandle(), domainNetwork != null ? domainNetwork.getHandle() : 0L);
	}
   
	public CoreUtilityTraceFilter getFilter()
	{
		return CoreUtilityTraceFilter.fromHandle(nativeGetFilter(getHandle()));
	}
   
	public void setFilter(CoreUtilityTraceFilter filter)
	{
		nativeSetFilter(getHandle(), filter != null ? filter.getHandle() : 0L);
	}
  
	public void setIgnoreBarriersAtStartingPoints(boolean ignore)
	{
		nativeSetIgnoreBarriersAtStartingPoints(getHandle(), ignore);
	}
   
	public void setOutputCondition(CoreUtilityTraceCondition condition)
	{
		nativeSetOutputCondition(getHandle(), condition != null ? condition.getHandle() : 0L);
	}
  
  
	public void setShortestPathNetworkAttribute(CoreUtilityNetworkAttribute attribute)
	{
		nativeSetShortestPathNetworkAttribute(getHandle(), attribute != null ? attribute.getHandle() : 0L);
	}
   
	public void setSourceTier(CoreUtilityTier tier)
	{
		nativeSetSourceTier(getHandle(), tier != null ? tier.getHandle() : 0L);
	}
   
	public void setTargetTier(CoreUtilityTier  tier)
	{
		nativeSetTargetTier(getHandle(), tier != null ? tier.getHandle() : 0L);
	}
   
	public void setTraversability(CoreUtilityTraversability  traversability)
	{
		nativeSetTraversability(getHandle(), traversability != null ? traversability.getHandle() : 0L);
	}
   
	/**
	 * A zero handle returns null without creating anything; for a nonzero one, adoption costs one
	 * native create and one destroy before nativeHandle is assigned.
	 */
	public static CoreUtilityTraceConfiguration fromHandle(long nativeHandle)
	{
		CoreUtilityTraceConfiguration wrappedObject = null;

		if (nativeHandle != 0L)
		{
			wrappedObject = new CoreUtilityTraceConfiguration();

			// release the native object created by the constructor before taking over the given handle
			if (wrappedObject.handle != 0L) {
				nativeDestroy(wrappedObject.handle);
			}

			wrappedObject.handle = nativeHandle;
		}

		return wrappedObject;
	}
 

	private static native void nativeSetDomainNetwork(long handle, long domainNetwork);
	
	private static native void nativeSetFilter(long handle, long filter);
  
	private static native void nativeSetIgnoreBarriersAtStartingPoints(long handle, boolean ignore);
   
	private static native void nativeSetIncludeBarriers(long handle, boolean include);
   
	private static native void nativeSetIncludeContainers(long handle, boolean include);
	
  private static native void nativeSetIncludeContent(long handle, boolean include);
  
	private static native void nativeSetIncludeIsolatedFeatures(long handle, boolean include);
	
	private static native void nativeSetIncludeStructures(long handle, boolean include);
  
	private static native void nativeSetOutputCondition(long handle, long condition);
 	
	private static native void nativeSetShortestPathNetworkAttribute(long handle, long attribute);
	
	private static native void nativeSetSourceTier(long handle, long tier);
   
	private static native void nativeSetTargetTier(long handle, long tier);
   
	private static native void nativeSetTraversability(long handle, long traversability);
   
	private static native void nativeSetValidateConsistency(long handle, boolean validate);
   
	/**
	 * Creates a fresh native configuration for this wrapper, which dispose destroys when finalize
	 * runs.
	 */
	public CoreUtilityTraceConfiguration()
	{
		this.handle = nativeCreate();
	}
}
