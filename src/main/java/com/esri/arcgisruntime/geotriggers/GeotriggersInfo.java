/*
 * Wraps a native geotriggers info object as a loadable Java object and exposes its geotriggers as
 * a list. Every load-related method forwards to mLoadableInner, which the constructor builds from
 * this wrapper, the native object and a callback. When that callback receives a native request, it
 * goes through dispatchRequest to this instance's executeRequest and RequestRunner. The geotrigger
 * list is built on first use and then reused. Instances come only from createFromInternal, since
 * the constructor is private.
 */
package com.esri.arcgisruntime.geotriggers;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.internal.io.Handler;
import com.esri.arcgisruntime.internal.jni.CoreGeotriggersInfo;
import com.esri.arcgisruntime.internal.jni.CoreRequest;
import com.esri.arcgisruntime.internal.loadable.c;
import com.esri.arcgisruntime.internal.requestable.RequestRunner;
import com.esri.arcgisruntime.internal.util.ObservableCoreList;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.LoadStatusChangedListener;
import com.esri.arcgisruntime.loadable.Loadable;

import java.util.List;

public class GeotriggersInfo implements Loadable
{
	private final CoreGeotriggersInfo mCoreGeotriggersInfo;
	private final c mLoadableInner;
	private List<Geotrigger> mGeotriggers;
	/**
	 * Each instance owns its own runner, so requests raised for one info object run only through
	 * that object's runner.
	 */
	private final RequestRunner mRequestHandler = new RequestRunner();

	private void executeRequest(CoreRequest coreRequest) 
	{
		mRequestHandler.execute(coreRequest,
				new Handler(coreRequest.getRequestInfo(), null,  null));
	}

	public static GeotriggersInfo createFromInternal(CoreGeotriggersInfo coreGeotriggersInfo)
    {
        // A null native object yields null rather than a wrapper, so callers can pass native
        // results straight through without checking them.
        if (coreGeotriggersInfo == null)
        {
            return null;
        }

        return new GeotriggersInfo(coreGeotriggersInfo);
    }

	private GeotriggersInfo(CoreGeotriggersInfo coreGeotriggersInfo)
    {
        mCoreGeotriggersInfo = coreGeotriggersInfo;
        // The lambda captures this, so native requests raised during loading come back through
        // dispatchRequest to this same wrapper.
        mLoadableInner = new c(this, coreGeotriggersInfo, coreRequest -> dispatchRequest(this, coreRequest));
    }

	public List<Geotrigger> getGeotriggers()
    {
        // Built only on the first call; later calls return the same list object.
        if (mGeotriggers == null)
        {
            mGeotriggers = new ObservableCoreList<>(mCoreGeotriggersInfo.getGeotriggers());
        }

        return mGeotriggers;
    }

	public CoreGeotriggersInfo getInternal()
    {
        return mCoreGeotriggersInfo;
    }

	@Override
    public void addDoneLoadingListener(Runnable listener)
	{
		mLoadableInner.addDoneLoadingListener(listener);	
	}

    @Override
    public void addLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener)
    {
        mLoadableInner.addLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override
    public void cancelLoad()
    {
        mLoadableInner.cancelLoad();
    }

    @Override
    public ArcGISRuntimeException getLoadError()
    {
        return mLoadableInner.getLoadError();
    }

    @Override
    public LoadStatus getLoadStatus()
    {
        return mLoadableInner.getLoadStatus();
    }

    @Override
    public void loadAsync()
    {
        mLoadableInner.loadAsync();
    }

	@Override
	public boolean removeDoneLoadingListener(Runnable listener)
	{
		return mLoadableInner.removeDoneLoadingListener(listener);
	}

    @Override
    public boolean removeLoadStatusChangedListener(LoadStatusChangedListener loadStatusChangedListener)
    {
        return mLoadableInner.removeLoadStatusChangedListener(loadStatusChangedListener);
    }

    @Override
    public void retryLoadAsync()
    {
        mLoadableInner.retryLoadAsync();
    }

	/**
	 * Static entry point that the constructor's callback uses to reach the given instance's
	 * private executeRequest.
	 */
	public static void dispatchRequest(GeotriggersInfo geotriggersInfo, CoreRequest coreRequest)
	{
		geotriggersInfo.executeRequest(coreRequest);
	}
}
