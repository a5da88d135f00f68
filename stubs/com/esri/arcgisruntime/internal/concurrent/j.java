// Stand-in for the GIS SDK's internal.concurrent.j: the wrapper cache under its obfuscated name, keyed by
// core objects (a4); a(core) looks up or makes the wrapper, a(wrapper, core) registers one.
package com.esri.arcgisruntime.internal.concurrent;

import com.esri.arcgisruntime.internal.jni.a4;

import java.util.Map;
import java.util.WeakHashMap;

public class j<K extends a4, V> {

    private final Map<K, V> mWrappers = new WeakHashMap<>();
    private final a<K, V> mCallback;

    public j(a<K, V> callback) {
        mCallback = callback;
    }

    public synchronized V a(K core) {
        if (core == null) {
            return null;
        }
        V wrapper = mWrappers.get(core);
        if (wrapper == null) {
            wrapper = mCallback.a(core);
            mWrappers.put(core, wrapper);
        }
        return wrapper;
    }

    public synchronized void a(V wrapper, K core) {
        mWrappers.put(core, wrapper);
    }

    public interface a<K extends a4, V> {
        V a(K core);
    }
}
