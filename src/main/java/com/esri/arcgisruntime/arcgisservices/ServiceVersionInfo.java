package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceVersionInfo;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

import java.util.Calendar;
import java.util.UUID;

/**
 * Version information.
 * <p>
 * Contains information about a service version
 */
public final class ServiceVersionInfo {

	/**
	 * Every getter except isOwner reads through to this core object, so values are never copied at
	 * construction.
	 */
	private final CoreServiceVersionInfo mCoreServiceVersionInfo;
    /**
     * Held only on the Java side and never pushed to the core object; it starts false and survives
     * only as long as this wrapper.
     */
    private boolean mIsOwner;

    private ServiceVersionInfo(CoreServiceVersionInfo coreServiceVersionInfo) {
		mCoreServiceVersionInfo = coreServiceVersionInfo;
	}

	/**
	 * Returns null for a null core object, so callers can pass core results straight through
	 * without their own check.
	 */
	public static ServiceVersionInfo createFromInternal(CoreServiceVersionInfo coreServiceVersionInfo) {
		return coreServiceVersionInfo != null ? new ServiceVersionInfo(coreServiceVersionInfo) : null;
	}

	/**
	 * Returns the version access.
	 *
	 * @return a VersionAccess
	 */
	public VersionAccess getAccess() {
		// Converted on each call rather than cached, so a change in the core object shows up on
		// the next read.
		return CoreEnumConverter.toVersionAccess(mCoreServiceVersionInfo.getAccess());
	}

	/**
	 * Returns the common ancestor date.
	 *
	 * @return a Calendar
	 */
	public Calendar getCommonAncestorDate() {
		return CoreEnumConverter.toCalendar(mCoreServiceVersionInfo.getCommonAncestorDate());
	}

	/**
	 * Returns the creation date.
	 *
	 * @return a Calendar
	 */
	public Calendar getCreationDate() {
		return CoreEnumConverter.toCalendar(mCoreServiceVersionInfo.getCreationDate());
	}

	/**
	 * Returns the description.
	 *
	 * @return a String
	 */
	public String getDescription() {
		return mCoreServiceVersionInfo.getDescription();
	}

	/**
	 * Returns the evaluation date.
	 *
	 * @return a Calendar
	 */
	public Calendar getEvaluationDate() {
		return CoreEnumConverter.toCalendar(mCoreServiceVersionInfo.getEvaluationDate());
	}

	public CoreServiceVersionInfo getInternal() {
		return mCoreServiceVersionInfo;
	}

	/**
	 * Returns the modified date.
	 *
	 * @return a Calendar
	 */
	public Calendar getModifiedDate() {
		return CoreEnumConverter.toCalendar(mCoreServiceVersionInfo.getModifiedDate());
	}

	/**
	 * Returns the name.
	 *
	 * @return a String
	 */
	public String getName() {
		return mCoreServiceVersionInfo.getName();
	}

	/**
	 * Returns the reconcile date.
	 *
	 * @return a Calendar
	 */
	public Calendar getReconcileDate() {
		return CoreEnumConverter.toCalendar(mCoreServiceVersionInfo.getReconcileDate());
	}

	/**
	 * Returns the version id.
	 *
	 * @return a UUID
	 */
	public UUID getVersionId() {
		return CoreEnumConverter.toUuid(mCoreServiceVersionInfo.getVersionId());
	}

	/**
	 * @return the owner flag
	 */
	public boolean isOwner() {
		// Reflects only what setOwner last stored on this wrapper, not anything read from the
		// service.
		return mIsOwner;
	}

	/**
	 * @param isOwner the owner flag to set
	 */
	public void setOwner(boolean isOwner) {
		this.mIsOwner = isOwner;
	}
}
