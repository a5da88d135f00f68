package com.esri.arcgisruntime.mapping;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.data.TransportationNetworkDataset;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.geotriggers.GeotriggersInfo;
import com.esri.arcgisruntime.internal.jni.CoreBasemap;
import com.esri.arcgisruntime.internal.jni.CoreGeoModel;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.jni.u;
import com.esri.arcgisruntime.internal.loadable.c;
import com.esri.arcgisruntime.internal.requestable.a;
import com.esri.arcgisruntime.internal.requestable.b;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.i0;
import com.esri.arcgisruntime.internal.util.j;
import com.esri.arcgisruntime.internal.util.v;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.floor.FloorManager;
import com.esri.arcgisruntime.mapping.floor.GeoModelFloorDefinition;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;

import unnamed.LoadableRequestCallback;

/**
 * Represents a map or scene.
 */
public abstract class GeoModel implements Loadable {

	/**
	 * The native map or scene this wrapper fronts; every getter and setter below reads or writes
	 * through it, and it never changes after construction.
	 */
	private final CoreGeoModel mCoreGeoModel;
	private final c mLoadableInner;
	private final a mRequestHandler = new a();
	
	private Basemap mBasemap;  
	private final LayerList mOperationalLayers; 
	private final List<FeatureTable> mTables;
	private final BookmarkList mBookmarks;
	private Viewpoint mInitialViewpoint; 
	private SpatialReference mSpatialReference;
	private Item mItem;
	private LoadSettings mLoadSettings; 
	private GeotriggersInfo mGeotriggersInfo;
	private FloorManager mFloorManager;
	private GeoModelFloorDefinition mFloorDefinition;

	/**
	 * Held in a field so the native side can call back whenever its basemap changes; each call
	 * wraps the new native basemap and hands it to the subclass listener.
	 */
	private final u mCoreBasemapChangedCallbackListener = new u() {
		@Override
		public void a(CoreBasemap basemap) {
			Basemap publicBasemap = Basemap.createFromInternal(basemap);
			invokeBasemapChangedListener(publicBasemap);
		}
	};
	
	/**
	 * Order matters: the loadable helper and the list wrappers are built before the basemap
	 * listener is registered, so a callback arriving during construction finds them in place.
	 */
	public GeoModel(CoreGeoModel coreGeoModel){
		mCoreGeoModel = coreGeoModel;

		mLoadableInner = new c(this, coreGeoModel, new LoadableRequestCallback(this, 0));
		mOperationalLayers = new LayerList(coreGeoModel.getOperationalLayers());
		mTables = new v<>(coreGeoModel.getTables());
		mBookmarks = new BookmarkList(coreGeoModel.getBookmarks());
		coreGeoModel.setBasemapChangedListener(mCoreBasemapChangedCallbackListener);
		
		// Registered last, once every field this object reads is assigned.
		mLoadableInner.a(() -> initializeWrappersIfLoaded(this));
	}

	/**
	 * Creates the basemap wrapper only if getBasemap or setBasemap has not already done so, then
	 * lets the subclass build its own wrappers.
	 */
	public final void initializeRequestableWrappers() {
		if (mBasemap == null) {
			mBasemap = Basemap.createFromInternal(mCoreGeoModel.getBasemap());
		}

		initializeChildRequestableWrappers();
	}	

	/**
	 * Requires initializeRequestableWrappers to have run first, because mBasemap is dereferenced
	 * without a null check.
	 */
	public final void initializeRequestableWrapperCollections() {
		mBasemap.a();
		mOperationalLayers.a();
		// each table is fetched only for the side effect of the access
		for (int i = 0; i < mTables.size(); i++) {
			mTables.get(i);
		}
		initializeChildRequestableWrapperCollections();
	}

	/**
	 * Does nothing unless loading has finished with LOADED; a failed or cancelled load leaves the
	 * wrappers uncreated.
	 */
	private void initializeWrappersIfLoaded() {
		if (getLoadStatus() == LoadStatus.LOADED) {
			initializeRequestableWrappers();
			initializeRequestableWrapperCollections();
		}
	}
	
	public abstract void initializeChildRequestableWrappers();

	public abstract void initializeChildRequestableWrapperCollections();

	public abstract void invokeBasemapChangedListener(Basemap publicBasemap);

	/**
	 * Read into a local so the instanceof test and the cast see the same item; a non-portal item,
	 * or no item, passes null to the handler factory.
	 */
	private void dispatchRequest(CoreRequest request) {
		Item item = getItem();
		com.esri.arcgisruntime.internal.io.c handler = b.a(request, item instanceof PortalItem ? (PortalItem)item : null);
		mRequestHandler.a(request, handler);
	}

	/**
	 * Obtains a public wrapper for a native GeoModel object. 
	 * @param coreGeoModel native GeoModel object to wrap
	 * @return wrapped GeoModel
	 */
	public static GeoModel createFromInternal(CoreGeoModel coreGeoModel) {
		return j.a(coreGeoModel);
	}

	@Override
	public void addDoneLoadingListener(Runnable listener) {
		mLoadableInner.addDoneLoadingListener(listener);
	}
	
	@Override
	public void addLoadStatusChangedListener(LoadStatusChangedListener listener) {
		mLoadableInner.addLoadStatusChangedListener(listener);
	}

	@Override
	public void cancelLoad() {
		mLoadableInner.cancelLoad();
	}

	/**
	 * Retrieves the basemap, which is the default display behind the data in the map or
	 * scene.
	 * @return GeoModel's basemap
	 */
	public Basemap getBasemap() {
		// Lazily wrapped on first call and then cached; setBasemap replaces the cached value
		// directly.
		if (mBasemap == null) {
			mBasemap = Basemap.createFromInternal(mCoreGeoModel.getBasemap());
		}
		return mBasemap;
	}

	/**
	 * Retrieves the collection of bookmarks.
	 * @return The GeoModel's bookmarks
	 */
	public BookmarkList getBookmarks() {
		return mBookmarks;
	}

	/**
	 * Get the floor-awareness properties of the map or scene.
	 * @return The GeoModel's floor-awareness properties.
	 */	
  public GeoModelFloorDefinition getFloorDefinition() {
		if (mFloorDefinition == null) {
			mFloorDefinition = GeoModelFloorDefinition.createFromInternal(mCoreGeoModel.getFloorDefinition());
		}
		return mFloorDefinition;
	}

  /**
 * Provides access to floor levels and their visibility.
 * 
 * @return the {@link FloorManager} for the GeoModel
 */
	public FloorManager getFloorManager() {
		if (mFloorManager == null) {
			mFloorManager = FloorManager.createFromInternal(mCoreGeoModel.getFloorManager());
		}
		return mFloorManager;
	}
  
	/**
	 * Retrieves the geotriggers info.
	 * @return The GeoModel's GeotriggersInfo
	 */
	public GeotriggersInfo getGeotriggersInfo() {
		if (mGeotriggersInfo == null) {
			mGeotriggersInfo = GeotriggersInfo.createFromInternal(mCoreGeoModel.getGeotriggersInfo());
		}
		return mGeotriggersInfo;
	}

	/**
	 * Retrieves the initial viewpoint which defines the starting extent of the map or scene.
	 * @return GeoModel's initial viewpoint, or null
	 */
	public Viewpoint getInitialViewpoint() {
		// A null native viewpoint leaves the field null, so the native side is asked again on
		// every call until a viewpoint exists.
		if (mInitialViewpoint == null) {
			mInitialViewpoint = Viewpoint.createFromInternal(mCoreGeoModel.getInitialViewpoint());
		}
		return mInitialViewpoint;
	}

	public CoreGeoModel getInternal(){
		return mCoreGeoModel;
	}

	/**
	 * Retrieves the item from which the geomodel is loaded, or null.
	 * @return The GeoModel's Item, or null
	 */
	public Item getItem() {
		// The cached item is what dispatchRequest uses to decide whether requests carry a portal
		// item.
		if (mItem == null) {
			mItem = com.esri.arcgisruntime.internal.util.CoreEnumConverter.toItem(mCoreGeoModel.getItem());
		}
		return mItem;
	}

	@Override
	public ArcGISRuntimeException getLoadError() {
		return mLoadableInner.getLoadError();
	}

	/**
	 * Retrieves loading options in the LoadSettings.
	 * @return The GeoModel's loading options
	 */	
	public LoadSettings getLoadSettings() {
		if (mLoadSettings == null) {
			mLoadSettings = LoadSettings.createFromInternal(mCoreGeoModel.getLoadSettings());
		}
		return mLoadSettings;
	}

	@Override
	public LoadStatus getLoadStatus() {
		return mLoadableInner.getLoadStatus();
	}

	/**
	 * Retrieves a collection of operational layers for the map or scene. 
	 * @return A collection of the GeoModel's operational layers
	 */
	public LayerList getOperationalLayers() {
		return mOperationalLayers;
	}

	/**
	 * Retrieves the spatial reference of the map or scene.
	 * @return The GeoModel's spatial reference
	 */
	public SpatialReference getSpatialReference() {
		if (mSpatialReference == null) {
			mSpatialReference = SpatialReference.createFromInternal(mCoreGeoModel.getSpatialReference());
		}
		return mSpatialReference;
	}

	/**
	 * Retrieves the collection of tables of the map or scene.
	 * @return A collection of FeatureTables from the GeoModel
	 */
	public List<FeatureTable> getTables() {
		return mTables;
	}

	/**
	 * Get the transportation networks.
	 * @return A collection of TransportationNetworkDataset objects
	 */	
	public List<TransportationNetworkDataset> getTransportationNetworks(){
		// Built from the native list on every call rather than cached.
		return i0.a(mCoreGeoModel.getTransportationNetworks());
	}

	/**
	 * Retrieves the version of the map or scene.
	 * @return The GeoModel's version
	 */
	public String getVersion() {
		return mCoreGeoModel.getVersion();
	}
	
	@Override
	public void loadAsync() {
		mLoadableInner.loadAsync();
	}

	@Override
	public boolean removeDoneLoadingListener(Runnable listener) {
		return mLoadableInner.removeDoneLoadingListener(listener);
	}

	@Override
	public boolean removeLoadStatusChangedListener(LoadStatusChangedListener listener) {
		return mLoadableInner.removeLoadStatusChangedListener(listener);
	}

	@Override
	public void retryLoadAsync() {
		mLoadableInner.retryLoadAsync();
	}

	/**
	 * Sets the basemap, which is the default display behind the data in the map or 
	 * scene.
	 * @param basemap The GeoModel's basemap, or null
	 */
	public void setBasemap(Basemap basemap) {
		// The cached wrapper and the native basemap are updated together; null clears both.
		mBasemap = basemap;
    mCoreGeoModel.setBasemap(mBasemap == null ? null : mBasemap.getInternal());
	}

	/**
	 * Sets the floor-awareness properties of the map or scene.
	 *
	 * @param floorDefinition The floor aware map or scene properties.
	 */
	public void setFloorDefinition(GeoModelFloorDefinition floorDefinition) {
	  // Dropping the cached floor manager makes the next getFloorManager call fetch it again,
	  // since a new definition can yield a different manager.
	  mFloorManager = null;
	  mFloorDefinition = floorDefinition;
    mCoreGeoModel.setFloorDefinition(mFloorDefinition != null ? mFloorDefinition.getInternal() : null);
	}

	/**
	 * Set the initial viewpoint, which defines the starting extent of the map or scene.
	 * @param viewpoint The GeoModel's initial viewpoint
	 */
	public void setInitialViewpoint(Viewpoint viewpoint) {
	  // The argument is passed to a check under the name initialViewpoint before anything is
	  // stored.
	  f.b(viewpoint,"initialViewpoint");
		mInitialViewpoint = viewpoint;
		mCoreGeoModel.setInitialViewpoint(mInitialViewpoint == null ? null : mInitialViewpoint.getInternal());
	}

	/**
	 * Sets the item from which the geomodel is loaded, or null. 
	 * @param item The GeoModel's item
	 */
	public void setItem(Item item) {
		mItem = item;
		mCoreGeoModel.setItem(mItem == null? null:mItem.getInternal());
	}

	/**
	 * Sets the loading options in the LoadSettings.
	 * @param loadSettings The GeoModel's loading options
	 */
	public void setLoadSettings(LoadSettings loadSettings) {
		// Checked first, because the native call below dereferences loadSettings with no null
		// guard.
		f.b(loadSettings, "loadSettings");
		mLoadSettings = loadSettings;
		mCoreGeoModel.setLoadSettings(loadSettings.getInternal());
	}
	
	/**
	 * Lets the static dispatchRequest reach the private per-instance handler.
	 */
	private void forwardRequest(CoreRequest request)
	{
	  dispatchRequest(request);
	}
	
	// static forwarding to the private instance methods
	public static void initializeWrappersIfLoaded(GeoModel instance)
	{
	  instance.initializeWrappersIfLoaded();
	}
	
	public static void dispatchRequest(GeoModel instance, CoreRequest request)
	{
	  instance.forwardRequest(request);
	}	
}
