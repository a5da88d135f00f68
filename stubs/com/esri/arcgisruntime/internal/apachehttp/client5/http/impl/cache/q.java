// Stand-in for the GIS SDK's internal.apachehttp.client5.http.impl.cache.q: the SDK's shaded factory of caching HTTP clients.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.cache;

import com.esri.arcgisruntime.internal.apachehttp.client5.http.auth.CredentialsProvider;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.config.RequestConfig;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.classic.CloseableHttpClient;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.io.PoolingHttpClientConnectionManager;
import com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.routing.DefaultRoutePlanner;
import org.apache.hc.core5.http.HttpRequestInterceptor;

public class q {
    private q() {
    }

    public static Builder a() {
        return new Builder();
    }

    public static class Builder {
        private CacheConfig mCacheConfig;
        private PoolingHttpClientConnectionManager mConnectionManager;
        private RequestConfig mDefaultRequestConfig;
        private String mUserAgent;
        private DefaultRoutePlanner mRoutePlanner;
        private CredentialsProvider mCredentialsProvider;
        private HttpRequestInterceptor mRequestInterceptor;

        public Builder a(CacheConfig cacheConfig) {
            mCacheConfig = cacheConfig;
            return this;
        }

        public Builder b() {
            return this;
        }

        public Builder a(PoolingHttpClientConnectionManager connectionManager) {
            mConnectionManager = connectionManager;
            return this;
        }

        public Builder a(RequestConfig defaultRequestConfig) {
            mDefaultRequestConfig = defaultRequestConfig;
            return this;
        }

        public Builder a(String userAgent) {
            mUserAgent = userAgent;
            return this;
        }

        public Builder a(DefaultRoutePlanner routePlanner) {
            mRoutePlanner = routePlanner;
            return this;
        }

        public Builder a(CredentialsProvider credentialsProvider) {
            mCredentialsProvider = credentialsProvider;
            return this;
        }

        public Builder a(HttpRequestInterceptor requestInterceptor) {
            mRequestInterceptor = requestInterceptor;
            return this;
        }

        /**
         * Returns a bare client in this stub, and the settings stored on the builder are never
         * applied, unlike Apache HttpClient's caching builder, which builds its client from them.
         */
        public CloseableHttpClient a() {
            return new CloseableHttpClient();
        }
    }
}
