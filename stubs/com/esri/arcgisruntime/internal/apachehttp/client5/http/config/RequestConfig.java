// Stand-in for the GIS SDK's internal.apachehttp.client5.http.config.RequestConfig: the SDK's shaded per-request settings.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.config;

import java.util.concurrent.TimeUnit;

public class RequestConfig {
    /**
     * Only the connect timeout is kept, while the library's RequestConfig also carries settings
     * such as response and connection-request timeouts.
     */
    private final long mConnectTimeout;
    private final TimeUnit mConnectTimeoutUnit;

    RequestConfig(long connectTimeout, TimeUnit connectTimeoutUnit) {
        mConnectTimeout = connectTimeout;
        mConnectTimeoutUnit = connectTimeoutUnit;
    }

    public static Builder a(RequestConfig requestConfig) {
        Builder builder = new Builder();
        if (requestConfig != null) {
            builder.a(requestConfig.mConnectTimeout, requestConfig.mConnectTimeoutUnit);
        }
        return builder;
    }

    public static class Builder {
        private long mConnectTimeout;
        private TimeUnit mConnectTimeoutUnit = TimeUnit.MILLISECONDS;

        public Builder a(long connectTimeout, TimeUnit unit) {
            mConnectTimeout = connectTimeout;
            mConnectTimeoutUnit = unit;
            return this;
        }

        public RequestConfig a() {
            return new RequestConfig(mConnectTimeout, mConnectTimeoutUnit);
        }
    }
}
