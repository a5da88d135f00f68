package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEdit;
import com.esri.arcgisruntime.internal.util.e;
import com.esri.arcgisruntime.internal.util.j;

import java.util.Calendar;

/**
 * A structure representing a local edit to a single feature.
 *
 * @see Feature
 * @see EditResult
 */
public final class LocalFeatureEdit {

	private final CoreLocalFeatureEdit mCoreLocalFeatureEdit;

	private Calendar mEditDateTime;
	private Feature mFeature;

	private LocalFeatureEdit(CoreLocalFeatureEdit coreLocalFeatureEdit) {
		mCoreLocalFeatureEdit = coreLocalFeatureEdit;
	}

	/**
	 * Creates a LocalFeatureEdit from a CoreLocalFeatureEdit object. This method is
	 * not part of the public ArcGIS Runtime API, and is subject to change without
	 * notice.
	 *
	 * @param coreLocalFeatureEdit
	 *          a CoreLocalFeatureEdit object
	 * @return a LocalFeatureEdit object
	 */
	public static LocalFeatureEdit createFromInternal(CoreLocalFeatureEdit coreLocalFeatureEdit) {
		// Null core edit maps to a null result.
		if (coreLocalFeatureEdit == null) {
			return null;
		} else {
			return new LocalFeatureEdit(coreLocalFeatureEdit);
		}
	}

	/**
	 * Returns a Calendar reflecting the edit date and time. This represents the
	 * timestamp of when the edit was persisted to the local database.
	 *
	 * @return a Calendar reflecting the edit date and time
	 */
	public Calendar getEditDateTime() {
		if (mEditDateTime == null) {
			// The core timestamp is read as milliseconds and turned into a Calendar only once; the
			// same Calendar instance is returned afterwards.
			final long timeInMs = mCoreLocalFeatureEdit.getEditDateTime().d();
			mEditDateTime = e.a(timeInMs);
		}
		return mEditDateTime;
	}

	/**
	 * Returns the edited feature.
	 *
	 * @return the edited feature
	 */
	public Feature getFeature() {
		if (mFeature == null) {
			// The feature wrapper is cached after the first call, so callers share one instance.
			mFeature = j.a(mCoreLocalFeatureEdit.getFeature());
		}
		return mFeature;
	}

	/**
	 * Returns the CoreLocalFeatureEdit used to create this LocalFeatureEdit. This
	 * method is not part of the public ArcGIS Runtime API, and is subject to change
	 * without notice.
	 */
	public CoreLocalFeatureEdit getInternal() {
		return mCoreLocalFeatureEdit;
	}

	/**
	 * Returns the type of edit operation performed on the feature.
	 * 
	 * @return the type of edit operation performed on the feature
	 */
	public EditResult.EditOperation getOperation() {
		// Not cached; the operation is converted from the core value on every call.
		return com.esri.arcgisruntime.internal.util.CoreEnumConverter.toPublicEditOperation(mCoreLocalFeatureEdit.getOperation());
	}
}
