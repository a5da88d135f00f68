/*
 * Holds the outcome of a contingent values query as a core object and exposes it in two ways: a
 * flat list across all field groups and a map with String keys. Each view is built on its first
 * request and reused after that.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreContingentValuesResult;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.internal.util.CoreDictionaryMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ContingentValuesResult {
	
	private final CoreContingentValuesResult mCoreContingentValuesResult;

	private List<ContingentValue> mContingentValuesAllGroups;
	
	private Map<String, List<ContingentValue>> mContingentValuesByFieldGroup;

	private ContingentValuesResult(CoreContingentValuesResult coreContingentValuesResult) {
	    mCoreContingentValuesResult = coreContingentValuesResult;
	}

    public static ContingentValuesResult createFromInternal(CoreContingentValuesResult coreObject) {
        return coreObject != null ? new ContingentValuesResult(coreObject) : null;
    }

	/**
	 * Returns the contingent values all groups.
	 * 
	 * @return a list of ContingentValue
	 */
	public List<ContingentValue> getContingentValuesAllGroups() {
		if (mContingentValuesAllGroups == null) {
			// Converted once from the core array; later calls return the same list.
			mContingentValuesAllGroups = CoreArrayList.fromCoreArray(mCoreContingentValuesResult.getContingentValuesAllGroups());
		}
		return mContingentValuesAllGroups;
	}

	/**
	 * Returns the contingent values by field group.
	 * 
	 * @return an unmodifiable map of String keys and List of ContingentValue values
	 */
	public Map<String, List<ContingentValue>> getContingentValuesByFieldGroup() {
		if (mContingentValuesByFieldGroup == null) {
			// The unmodifiable wrapper stops callers from changing the map, and the core
			// dictionary view beneath it is created only once.
			mContingentValuesByFieldGroup = Collections.unmodifiableMap(new CoreDictionaryMap<>(mCoreContingentValuesResult.getContingentValuesByFieldGroup()));
		}
		return mContingentValuesByFieldGroup;
	}
	
	public CoreContingentValuesResult getInternal() {
		return mCoreContingentValuesResult;
	}
}
