package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.b;
import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionTable;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.CoreVector;
import com.esri.arcgisruntime.internal.requestable.a;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.layers.OgcFeatureCollectionInfo;
import com.esri.arcgisruntime.security.Credential;

import java.util.List;

/**
 * A table in a database retrieved from an OGC API - Features service.
 * <p>
 * An OgcFeatureCollectionTable is loaded from a service and in memory.
 * Persistent connection to the OGC feature service will be maintained only as
 * necessary. The user can directly query the table by calling populateFromService.
 */
public final class OgcFeatureCollectionTable extends FeatureTable implements RemoteResource {

	// Creates a wrapper for a core table that is not yet in the cache.
	private static final j.a<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable> WRAPPER_CALLBACK = OgcFeatureCollectionTable::createWrapper;

	/**
	 * Maps each core table to one Java wrapper, so createFromInternal returns the same object for
	 * the same core table; unknown tables are wrapped through WRAPPER_CALLBACK.
	 */
	private static final j<CoreOGCFeatureCollectionTable, OgcFeatureCollectionTable> WRAPPER_CACHE = new j<>(WRAPPER_CALLBACK);

	private final CoreOGCFeatureCollectionTable mCoreOGCFeatureCollectionTable;
	/**
	 * Handles requests the core table raises through onRequestRequired.
	 */
	private final a mRequestHandler = new a();

	/**
	 * Credential and request configuration are held only on this Java object and are not passed to
	 * the core table in the code shown.
	 */
	private Credential mCredential = null;
	private RequestConfiguration mRequestConfiguration = null;

  private OgcFeatureCollectionTable(CoreOGCFeatureCollectionTable coreOGCFeatureCollectionTable, boolean wrapped) {
    super(coreOGCFeatureCollectionTable);
    mCoreOGCFeatureCollectionTable = coreOGCFeatureCollectionTable;
		// Public constructors register the new wrapper in the cache; wrappers made by the cache
		// callback pass false to avoid registering themselves a second time.
		if (wrapped) {
			WRAPPER_CACHE.a(this, coreOGCFeatureCollectionTable);
		}
	}

	/**
	 * Constructs an OgcFeatureCollectionTable with the specified URL and collection
	 * ID.
	 * <p>
	 * The specified URL should point to the OGC API - Features service with a
	 * versioned path.
	 * </p>
	 * @param url the URL of the OGC API - Features service
	 * @param collectionID the ID of the collection to use within the service. This ID is case-sensitive.
	 */
	public OgcFeatureCollectionTable(String url, String collectionID) {
		// The core table is built and its arguments checked in a static helper, because this()
		// must come first.
		this(createCoreTable(url, collectionID), true);
	}

	/**
	 * Constructs an OgcFeatureCollectionTable from an OGC API - Features service info object.
	 * 
	 * @param ogcFeatureCollectionInfo the OGC API - Features service info object
	 *   pointing to an OGC feature service
	 */
	public OgcFeatureCollectionTable(OgcFeatureCollectionInfo ogcFeatureCollectionInfo) {
		this(createCoreTableFromInfo(ogcFeatureCollectionInfo), true);
	}

	private static CoreOGCFeatureCollectionTable createCoreTable(String url, String collectionID) {
		// The url and collection ID use a different check method from the other arguments, which
		// go through f.b.
		f.a(url, "url");
		f.a(collectionID, "collectionId");

		return new CoreOGCFeatureCollectionTable(url, collectionID);
	}

	private static CoreOGCFeatureCollectionTable createCoreTableFromInfo(OgcFeatureCollectionInfo ogcFeatureCollectionInfo) {
		f.b(ogcFeatureCollectionInfo, "ogcFeatureCollectionInfo");

		// The core table is built from the info object's core counterpart.
		return new CoreOGCFeatureCollectionTable(ogcFeatureCollectionInfo.getInternal());
	}

	private static OgcFeatureCollectionTable createWrapper(CoreOGCFeatureCollectionTable coreOGCFeatureCollectionTable) {
		// Not registered here; the cache stores the wrapper it gets back from this callback.
		return new OgcFeatureCollectionTable(coreOGCFeatureCollectionTable, false);
	}

	/**
	 * Creates an OgcFeatureCollectionTable from a CoreOGCFeatureCollectionTable
	 * object. This method is for internal use only and is subject to change without
	 * notice.
	 *
	 * @param coreOGCFeatureCollectionTable a CoreOGCFeatureCollectionTable object
	 * @return an OgcFeatureCollectionTable object
	 */
	public static OgcFeatureCollectionTable createFromInternal(CoreOGCFeatureCollectionTable coreOGCFeatureCollectionTable) {
		// Goes through the cache so an existing wrapper is reused, and a new one is made only when
		// none exists.
		return coreOGCFeatureCollectionTable != null ? WRAPPER_CACHE.a(coreOGCFeatureCollectionTable) : null;
	}

	/**
	 * Returns the credential to access and load the OGC feature service. Returns null if a credential hasn't been set.
	 */
	@Override
	public Credential getCredential() {
		return mCredential;
	}

	/**
	 * Returns the feature request mode.
	 */
	public ServiceFeatureTable.FeatureRequestMode getFeatureRequestMode() {
		return com.esri.arcgisruntime.internal.util.CoreEnumConverter.toPublicFeatureRequestMode(mCoreOGCFeatureCollectionTable.getFeatureRequestMode());
	}

	/**
	 * Returns the request configuration object to be used when communicating with the OGC feature service. Returns null if a request configuration hasn't been set.
	 */
	@Override
	public RequestConfiguration getRequestConfiguration() {
		return mRequestConfiguration;
	}

	/**
	 * Returns the URI of this OGC feature service.
	 */
	@Override
	public String getUri() {
		return mCoreOGCFeatureCollectionTable.getURL();
	}

	/**
	 * Returns the URL of the OGC API - Features service.
	 *
	 * @return the URL of the OGC API - Features service
	 * @deprecated Instead, use {@link #getUri()} which returns the URI of this OGC feature service.
	 */
	@Deprecated
	public String getUrl() {
		// Returns the same value as getUri.
		return mCoreOGCFeatureCollectionTable.getURL();
	}

	@Override
	public void onRequestRequired(CoreRequest coreRequest) {
		// Each core request is handed to the shared handler together with this table as the
		// resource.
		mRequestHandler.a(coreRequest, this);
	}

	/**
	 * Loads the table in memory and downloads features from a service.
	 * 
	 * @param queryParameters defines properties used for filtering the table
	 * @param clearCache indicates whether to clear the cache during the query
	 * @param outFields a list of strings specifying the fields to be returned in the populated features
	 *
	 * @return {@code ListenableFuture<FeatureQueryResult>} future result
	 */
	public ListenableFuture<FeatureQueryResult> populateFromServiceAsync(QueryParameters queryParameters, boolean clearCache, List<String> outFields) {
		// Only queryParameters is checked; outFields is converted to a core vector without a check
		// in this method.
		f.b(queryParameters, "queryParameters");

		CoreVector coreVectorParameter = i.a(outFields, String.class);

		return new b<FeatureQueryResult>(mCoreOGCFeatureCollectionTable.populateFromService(queryParameters.getInternal(), clearCache, coreVectorParameter)) {
			@Override
			public FeatureQueryResult a(CoreElement coreLoadable) {
				// The core element is converted and then cast; the cast assumes the core task
				// produces a query result.
				return (FeatureQueryResult) i.a(coreLoadable);
			}
		};
	}

	/**
	 * Sets the credential to access and load the OGC feature service.
	 * 
	 * @param credential the credential to access and load the OGC feature service
	 */
	@Override
	public void setCredential(Credential credential) {
		mCredential = credential;
	}

	/**
	 * Sets the request mode for features fetched from the OGC feature service.
	 * 
	 * @param mode the feature request mode to be set for this OgcFeatureCollectionTable
	 */
	public void setFeatureRequestMode(ServiceFeatureTable.FeatureRequestMode mode) {
		f.b(mode, "featureRequestMode");

		// The public mode is converted to its core value; the getter converts it back on each
		// call.
		mCoreOGCFeatureCollectionTable.setFeatureRequestMode(com.esri.arcgisruntime.internal.util.CoreEnumConverter.toCoreFeatureRequestMode(mode));
	}

	/**
	 * Sets the configuration containing information about headers and other parameters
	 * that should be included with requests made to the OGC feature service.
	 * 
	 * @param requestConfiguration the configuration containing information about headers and other parameters that should be included with requests made to the OGC feature service
	 */
	@Override
	public void setRequestConfiguration(RequestConfiguration requestConfiguration) {
		mRequestConfiguration = requestConfiguration;
	}

	/**
	 * Returns a CoreOGCFeatureCollectionTable object from this object. This method 
	 * is for internal use only and is subject to change without notice.
	 * 
	 * @return a CoreOGCFeatureCollectionTable object from this object
	 */
	@Override
	public CoreOGCFeatureCollectionTable getInternal() {
		return mCoreOGCFeatureCollectionTable;
	}
}
