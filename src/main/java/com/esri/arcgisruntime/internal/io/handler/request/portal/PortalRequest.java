/*
 * Base for the portal requests in this package. The Portal constructor records the portal and
 * reads OAuth support, PKCE support and the portal's currentVersion from it. The RemoteResource
 * constructor takes these flags as arguments and leaves portal and version null. fetchResult
 * parses the body with a Gson that subclasses may replace through setGson, and reports an illegal
 * state through ExceptionThrower when no JSON class was given, so subclasses passing null override
 * it. getRequestPath returns requestUrl unchanged; subclasses append their endpoint to it.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.message.BasicNameValuePair;
import unnamed.ExceptionThrower;
import org.apache.hc.core5.http.NameValuePair;

public abstract class PortalRequest<T> extends com.esri.arcgisruntime.internal.io.handler.request.BaseRequest<T> {

    protected final Portal portal;
    protected final Class<T> jsonClass;

    private final boolean mSupportsOauth;
    private final boolean mIsPKCESupported;
    private final String mPortalVersion;
    /**
     * Starts from PortalUtils.defaultGsonBuilder; GroupUpdateRequest and ItemSearchRequest replace
     * it in their constructors.
     */
    private com.google.gson.Gson mGson = PortalUtils.defaultGsonBuilder().create();

    public PortalRequest(Portal portal, String baseUrl, Class<T> clazz) {
        super(null, portal, baseUrl);

        this.portal = portal;
        this.jsonClass = clazz;

        // The portal info may be null, so guard against it.
        mIsPKCESupported = portal.isPKCESupported();
        final PortalInfo info = portal.getPortalInfo();
        if (info == null) {
            mSupportsOauth = false;
            mPortalVersion = null;
        } else {
            mSupportsOauth = info.isSupportsOAuth();
            // The version is whatever currentVersion's value prints as through toString.
            if (info.getUnknownJson().containsKey("currentVersion")) {
                Object version = info.getUnknownJson().get("currentVersion");
                mPortalVersion = version.toString();
            } else {
                mPortalVersion = null;
            }
        }
    }

    public void addSearchParams(List<Map.Entry<String, String>> mSearchParams, List<NameValuePair> requestParams) {
        if (mSearchParams == null) {
            return;
        }
        for (Map.Entry<String, String> item : mSearchParams) {
            final String name = item.getKey();
            final String value = item.getValue();
            // Entries with a null or empty name, or with a null value, are skipped; an empty value
            // is kept, and order is preserved.
            if (StringUtils.isNotEmpty(name) && value != null) {
                requestParams.add(new BasicNameValuePair(name, value));
            }
        }
    }

    @Override
    public T fetchResult() throws IOException {
        if (jsonClass != null) {
            final String jsonResult = getString();
            return mGson.fromJson(jsonResult, jsonClass);
        } else {
            ExceptionThrower.throwIllegalState("You must either pass a jsonClass to the PortalRequest" +
                    " constructor or override PortalRequest.execute()");
            return null;
        }
    }

    @Override
    public boolean isPKCESupported() {
        return mIsPKCESupported;
    }

    public String getPortalVersion() {
        return mPortalVersion;
    }

    public boolean isSupportsOauth() {
        return mSupportsOauth;
    }

    public void setGson(com.google.gson.Gson gson) {
        mGson = gson;
    }

    @Override
    public String getRequestPath() {
        return requestUrl;
    }

    public PortalRequest(Portal portal, Class<T> clazz) {
        this(portal, null, clazz);
    }

    public PortalRequest(RemoteResource remoteResource, String urlPath, boolean supportsOAuth, Class<T> clazz, boolean isPKCESupported) {
        super(null, remoteResource, urlPath);
        // portal stays null here, so subclasses built through this constructor must not depend on
        // the portal field.
        this.portal = null;
        this.jsonClass = clazz;
        this.mSupportsOauth = supportsOAuth;
        this.mIsPKCESupported = isPKCESupported;
        this.mPortalVersion = null;
    }
}
