/*
 * Builds and reads a native condition that compares a network attribute, using a comparison
 * operator, against either another network attribute or a fixed element value. The two public
 * constructors create the native object directly and store its handle in the field inherited from
 * CoreUtilityCondition. fromHandle wraps an existing handle instead. Getters map native results
 * back to wrappers and to the operator enum.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityNetworkAttributeComparison extends CoreUtilityCondition
{

	native private static long nativeCreateWithAttribute(long networkAttribute, int comparisonOperator,
			long otherNetworkAttribute);

	native private static long nativeCreateWithValue(long networkAttribute, int comparisonOperator,
			long value_handle);

	native private static int nativeGetComparisonOperator(long nativeHandle);

	native private static long nativeGetNetworkAttribute(long nativeHandle);

	native private static long nativeGetOtherNetworkAttribute(long nativeHandle);

	native private static long nativeGetValue(long nativeHandle);

	/**
	 * Private; only fromHandle uses it, and the handle is set afterwards.
	 */
	private CoreUtilityNetworkAttributeComparison()
	{
	}

	public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute networkAttribute,
			ComparisonOperator comparisonOperator, CoreUtilityNetworkAttribute otherNetworkAttribute)
	{
		// Null attributes are passed as handle 0, but a null comparisonOperator throws
		// NullPointerException when getValue() is called on it.
		this.handle = nativeCreateWithAttribute(null != networkAttribute ? networkAttribute.getHandle() : 0,
				comparisonOperator.getValue(), null != otherNetworkAttribute ? otherNetworkAttribute.getHandle() : 0);
	}

	public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute networkAttribute,
			ComparisonOperator comparisonOperator, CoreElement value)
	{
		// Same pattern, but the right-hand side is an element value rather than a second
		// attribute.
		this.handle = nativeCreateWithValue(null != networkAttribute ? networkAttribute.getHandle() : 0,
				comparisonOperator.getValue(), null != value ? value.getHandle() : 0);
	}

	public static CoreUtilityNetworkAttributeComparison fromHandle(long nativeHandle)
	{
		// Zero returns null; otherwise the new wrapper takes over the given handle.
		if (0 != nativeHandle)
		{
			CoreUtilityNetworkAttributeComparison rv = new CoreUtilityNetworkAttributeComparison();
			if (0 != rv.handle)
			{
				CoreUtilityTraceCondition.nativeDestroy(rv.handle);
			}
			rv.handle = nativeHandle;
			return rv;
		}
		return null;
	}

	public CoreElement getValue()
	{
		return CoreElement.fromHandle(nativeGetValue(getHandle()));
	}

	public ComparisonOperator getComparisonOperator()
	{
		return ComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
	}

	public CoreUtilityNetworkAttribute getNetworkAttribute()
	{
		return CoreUtilityNetworkAttribute.fromHandle(nativeGetNetworkAttribute(getHandle()));
	}

	public CoreUtilityNetworkAttribute getOtherNetworkAttribute()
	{
		return CoreUtilityNetworkAttribute.fromHandle(nativeGetOtherNetworkAttribute(getHandle()));
	}

}
