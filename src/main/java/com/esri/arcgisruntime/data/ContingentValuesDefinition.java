/*
 * Wraps a core contingent values definition as a Loadable, forwarding each load and listener
 * method to a LoadableDelegate built over the same core object. Network requests that the core
 * raises are passed from the delegate's callback through dispatchRequestFor and handleRequest to
 * dispatchRequest, which runs them on this instance's RequestRunner. Field groups are read from
 * the core once and cached as a list.
 */
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.io.RemoteResource;
import com.esri.arcgisruntime.internal.jni.CoreContingentValuesDefinition;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.LoadableDelegate;
import com.esri.arcgisruntime.internal.requestable.RequestRunner;
import com.esri.arcgisruntime.internal.util.CoreArrayList;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

public class ContingentValuesDefinition implements Loadable {

	private final CoreContingentValuesDefinition mCoreContingentValuesDefinition;

	private List<FieldGroup> mFieldGroups;
	private final LoadableDelegate mLoadableInner;
	/**
	 * One runner per definition, shared by every request this instance dispatches.
	 */
	private final RequestRunner mRequestHandler = new RequestRunner();

	private ContingentValuesDefinition (CoreContingentValuesDefinition coreContingentValuesDefinition) {
	    mCoreContingentValuesDefinition = coreContingentValuesDefinition;
	    // requests raised by the core object while loading are routed to dispatchRequest
	    mLoadableInner = new LoadableDelegate(this, coreContingentValuesDefinition, 
	    		request -> dispatchRequestFor(this, request));
	}
	
	/**
	 * Static entry point that forwards to the private handleRequest of the given definition.
	 */
	public static void dispatchRequestFor(ContingentValuesDefinition definition, CoreRequest request) {
		definition.handleRequest(request);
	}

	private void dispatchRequest(CoreRequest request) {
	    // Only the request URL goes into the resource; the other two arguments are null.
	    RemoteResource remoteResource = new RemoteResource(request.getUrl(), null, null);
	    // The runner executes the core request against that resource.
	    mRequestHandler.execute(request, remoteResource);	
	}

    public static ContingentValuesDefinition createFromInternal(CoreContingentValuesDefinition coreObject) {
        return coreObject != null ? new ContingentValuesDefinition(coreObject) : null;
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
	 * Returns the field groups.
	 * 
	 * @return a list of FieldGroup
	 */
	public List<FieldGroup> getFieldGroups() {
		if (mFieldGroups == null) {
			// Built on the first call; later calls return the same list.
			mFieldGroups = CoreArrayList.fromCoreArray(mCoreContingentValuesDefinition.getFieldGroups());
		}
		return mFieldGroups;
	}

	public CoreContingentValuesDefinition getInternal() {
		return mCoreContingentValuesDefinition;
	}

    @Override 
    public ArcGISRuntimeException getLoadError() {
    	return mLoadableInner.getLoadError();
    }
    
    @Override 
    public LoadStatus getLoadStatus() {
    	return mLoadableInner.getLoadStatus();
    }
    
    @Override
    public void loadAsync() {
        // Load state, errors and listeners all live in the delegate; this class keeps none of its
        // own.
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
	 * Sole target of dispatchRequestFor; it hands the request straight to dispatchRequest.
	 */
	private void handleRequest(CoreRequest request) {
		dispatchRequest(request);
	}
}
