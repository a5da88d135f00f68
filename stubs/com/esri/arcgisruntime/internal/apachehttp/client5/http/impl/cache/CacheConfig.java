// Stand-in for the GIS SDK's internal.apachehttp.client5.http.impl.cache.CacheConfig: the SDK's shaded HTTP cache settings.
package com.esri.arcgisruntime.internal.apachehttp.client5.http.impl.cache;

public class CacheConfig {
    private final boolean mSharedCache;
    private final long mMaxObjectSize;
    private final int mMaxCacheEntries;

    CacheConfig(boolean sharedCache, long maxObjectSize, int maxCacheEntries) {
        mSharedCache = sharedCache;
        mMaxObjectSize = maxObjectSize;
        mMaxCacheEntries = maxCacheEntries;
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private boolean mSharedCache = true;
        /**
         * Unset sizes stay 0 in this stub, whereas Apache HttpClient's CacheConfig defaults to
         * 8192 bytes per object and 1000 entries.
         */
        private long mMaxObjectSize;
        private int mMaxCacheEntries;

        public Builder a(boolean sharedCache) {
            mSharedCache = sharedCache;
            return this;
        }

        public Builder a(long maxObjectSize) {
            mMaxObjectSize = maxObjectSize;
            return this;
        }

        public Builder a(int maxCacheEntries) {
            mMaxCacheEntries = maxCacheEntries;
            return this;
        }

        public CacheConfig a() {
            return new CacheConfig(mSharedCache, mMaxObjectSize, mMaxCacheEntries);
        }
    }
}
