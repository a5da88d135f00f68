// Stand-in for the GIS SDK's internal.apachehttp.client5.http.protocol.HttpClientContext: the SDK's shaded per-host request context.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.protocol;

import com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.CredentialsProvider;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.config.RequestConfig;
import java.util.HashMap;
import java.util.Map;

public class HttpClientContext {
    private CredentialsProvider mCredentialsProvider;
    private RequestConfig mRequestConfig;
    /**
     * Starts as an empty map in this stub, whereas Apache HttpClient's context has no auth cache,
     * so null, until one is set.
     */
    private Map<Object, Object> mAuthCache = new HashMap<>();

    public static HttpClientContext a() {
        return new HttpClientContext();
    }

    public void a(CredentialsProvider credentialsProvider) {
        mCredentialsProvider = credentialsProvider;
    }

    public void a(RequestConfig requestConfig) {
        mRequestConfig = requestConfig;
    }

    public void a(Map<Object, Object> authCache) {
        mAuthCache = authCache;
    }

    public CredentialsProvider d() {
        return mCredentialsProvider;
    }

    public Map<Object, Object> h() {
        return mAuthCache;
    }

    public RequestConfig i() {
        return mRequestConfig;
    }
}
