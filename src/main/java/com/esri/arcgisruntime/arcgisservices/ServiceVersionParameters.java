package com.esri.arcgisruntime.arcgisservices;

import com.esri.arcgisruntime.internal.jni.CoreServiceVersionParameters;
import com.esri.arcgisruntime.internal.util.ArgumentChecks;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

/**
 * Create Version Parameters.
 */
public final class ServiceVersionParameters {

	private final CoreServiceVersionParameters mCoreServiceVersionParameters;

	/**
	 * Starts from a fresh core object, so every field holds the core default until a setter is
	 * called.
	 */
	public ServiceVersionParameters() {
		mCoreServiceVersionParameters = new CoreServiceVersionParameters();
	}

	/**
	 * A null core object yields null here, while the private constructor rejects null, so null
	 * never reaches it.
	 */
	public static ServiceVersionParameters createFromInternal(
			CoreServiceVersionParameters coreServiceVersionParameters) {
		return coreServiceVersionParameters == null ? null
				: new ServiceVersionParameters(coreServiceVersionParameters);
	}

	/**
	 * Returns the VersionAccess.
	 *
	 * @return a VersionAccess
	 */
	public VersionAccess getAccess() {
		return CoreEnumConverter.toVersionAccess(mCoreServiceVersionParameters.getAccess());
	}

	/**
	 * Returns the description.
	 *
	 * @return a String
	 */
	public String getDescription() {
		return mCoreServiceVersionParameters.getDescription();
	}

	public CoreServiceVersionParameters getInternal() {
		return mCoreServiceVersionParameters;
	}

	/**
	 * Returns the name.
	 *
	 * @return a String
	 */
	public String getName() {
		return mCoreServiceVersionParameters.getName();
	}

	/**
	 * Sets the VersionAccess.
	 *
	 * @param access a VersionAccess
	 */
	public void setAccess(VersionAccess access) {
		// Null is rejected before conversion, so the core object only ever receives a real access
		// value.
		ArgumentChecks.checkNotNull(access, "versionAccess");
		mCoreServiceVersionParameters.setAccess(CoreEnumConverter.toCoreVersionAccess(access));
	}

	/**
	 * Sets the description for the version.
	 *
	 * @param description a String
	 */
	public void setDescription(String description) {
		ArgumentChecks.checkNotNull(description, "description");
		mCoreServiceVersionParameters.setDescription(description);
	}

	/**
	 * Sets the name for the version.
	 *
	 * @param name a String
	 */
	public void setName(String name) {
		ArgumentChecks.checkNotNull(name, "name");
		mCoreServiceVersionParameters.setName(name);
	}

	/**
	 * Wraps an existing core object without copying it, so setters on this wrapper change that
	 * shared object.
	 */
	private ServiceVersionParameters(CoreServiceVersionParameters coreServiceVersionParameters) {
		ArgumentChecks.checkNotNull(coreServiceVersionParameters, "coreServiceVersionParameters");
		mCoreServiceVersionParameters = coreServiceVersionParameters;
	}
}
