package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreLocalFeatureEditsResult;
import com.esri.arcgisruntime.internal.util.r;

import java.util.Iterator;

/**
 * An object that represents a set of local feature edits.
 * <p>
 * The set can be iterated over using a for-each statement. Requesting a new
 * iterator invalidates the previously returned one.
 */
public final class LocalFeatureEditsResult implements Iterable<LocalFeatureEdit> {

	private final CoreLocalFeatureEditsResult mCoreLocalFeatureEditsResult;

	/**
	 * Kept in a field so the next iterator() call can reach the previous iterator and invalidate
	 * it.
	 */
	@SuppressWarnings("FieldCanBeLocal")
	private r<LocalFeatureEdit> mLocalEditIterator;

	private LocalFeatureEditsResult(CoreLocalFeatureEditsResult coreLocalFeatureEditsResult) {
		mCoreLocalFeatureEditsResult = coreLocalFeatureEditsResult;
	}

	/**
	 * Creates a LocalFeatureEditsResult object from a CoreLocalFeatureEditsResult
	 * object. This method is not part of the public ArcGIS Runtime API, and is
	 * subject to change without notice.
	 * 
	 * @param coreLocalFeatureEditsResult
	 *          a CoreLocalFeatureEditsResult object
	 * @return a LocalFeatureEditsResult object
	 */
	public static LocalFeatureEditsResult createFromInternal(CoreLocalFeatureEditsResult coreLocalFeatureEditsResult) {
		// Null core result gives null instead of an empty iterable.
		if (coreLocalFeatureEditsResult != null) {
			return new LocalFeatureEditsResult(coreLocalFeatureEditsResult);
		}
		return null;
	}

	/**
	 * Returns an iterator that can be used to parse the local edits for this table.
	 * 
	 * @return an iterator that can be used to parse the local edits for this table
	 */
	@Override
	public Iterator<LocalFeatureEdit> iterator() {
		if (mLocalEditIterator != null) {
			// The old iterator is invalidated before a new one is made, so only the most recent
			// iterator stays usable.
			mLocalEditIterator.b();
		}

		// Each call starts a fresh iteration from the core result.
		mLocalEditIterator = new r<>(mCoreLocalFeatureEditsResult.getIterator());
		return mLocalEditIterator;
	}
}
