// Stand-in for the GIS SDK's internal.concurrent.WrapperCache: one Java wrapper per core object, made by a
// callback on first lookup.
package com.esri.arcgisruntime.internal.concurrent;

import java.util.Map;
import java.util.WeakHashMap;

public class WrapperCache<K, V> {

    private final Map<K, V> mWrappers = new WeakHashMap<>();
    private final Callback<K, V> mCallback;

    public WrapperCache(Callback<K, V> callback) {
        mCallback = callback;
    }

    public WrapperCache(Factory<K, V> factory) {
        mCallback = factory::create;
    }

    public synchronized V get(K core) {
        if (core == null) {
            return null;
        }
        V wrapper = mWrappers.get(core);
        if (wrapper == null) {
            wrapper = mCallback.create(core);
            mWrappers.put(core, wrapper);
        }
        return wrapper;
    }

    public V getOrCreate(K core) {
        return get(core);
    }

    public synchronized void put(V wrapper, K core) {
        mWrappers.put(core, wrapper);
    }

    public void register(V wrapper, K core) {
        put(wrapper, core);
    }

    public interface Callback<K, V> {
        V create(K core);
    }

    public interface Factory<K, V> {
        V create(K core);
    }
}
