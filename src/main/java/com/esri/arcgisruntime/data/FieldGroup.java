package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreFieldGroup;
import com.esri.arcgisruntime.internal.util.i0;

import java.util.List;

/**
 * A FieldGroup provides a means for grouping a collection of related Field
 * objects together. The FieldGroup links to one or more Contingency objects,
 * which define the rules that determine if all or none of the fields can be
 * edited.
 */
public class FieldGroup {

    /**
     * The lists below are filled lazily from this core group and then kept.
     */
    private final CoreFieldGroup mCoreFieldGroup;

    private List<Contingency> mContingencies;
    private List<String> mFields;

    private FieldGroup(CoreFieldGroup coreFieldGroup) {
        mCoreFieldGroup = coreFieldGroup;
    }

    /**
     * Creates a FieldGroup object from a CoreFieldGroup object.
     *
     * @param coreFieldGroup a CoreFieldGroup object
     * @return a FieldGroup object
     */
	public static FieldGroup createFromInternal(CoreFieldGroup coreFieldGroup) {
		// Null input gives null, so callers must check the result.
		if (coreFieldGroup == null) {
			return null;
		}
		return new FieldGroup(coreFieldGroup);
	}

	/**
	 * Returns the list of contingencies whose rules determine if any of the fields in this group can be edited.
	 *
	 * @return the list of contingencies whose rules determine if any of the fields in this group can be edited
	 */
	public List<Contingency> getContingencies() {
		if (mContingencies == null) {
			// Built once on first call; later changes in the core group are not reflected in the
			// cached list.
			mContingencies = i0.a(mCoreFieldGroup.getContingencies());
		}
		return mContingencies;
	}

	/**
	 * Returns the names of the fields that are members of this group.
	 *
	 * @return the names of the fields that are members of this group
	 */
	public List<String> getFields() {
		if (mFields == null) {
			// Same lazy caching as the contingencies: one conversion, then the stored list is
			// returned.
			mFields = i0.a(mCoreFieldGroup.getFields());
		}
		return mFields;
	}

	/**
	 * Returns the CoreFieldGroup object. This method is not part of the public
	 * ArcGIS Runtime API, and is subject to change without notice.
	 *
	 * @return the CoreFieldGroup object
	 */
	public CoreFieldGroup getInternal() {
		return mCoreFieldGroup;
	}

	/**
	 * Returns the name of this field group.
	 *
	 * @return the name of this field group
	 */
	public String getName() {
		return mCoreFieldGroup.getName();
	}

	/**
	 * Returns whether any of this field group's fields are subject to a contingency's rule that restricts editing.
	 * 
	 * @return true if any of this field group's fields are subject to a contingency's rule that restricts editing, false otherwise
	 */
	public boolean isEditingRestrictive() {
		return mCoreFieldGroup.isEditingRestrictive();
	}
}
