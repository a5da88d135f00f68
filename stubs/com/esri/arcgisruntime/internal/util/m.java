// Stand-in for the GIS SDK's internal.util.m: a Java map of the entries of a core dictionary.
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreDictionary;

import java.util.HashMap;

public class m<K, V> extends HashMap<K, V> {

    private final CoreDictionary mCoreDictionary;

    public m(CoreDictionary coreDictionary) {
        mCoreDictionary = coreDictionary;
    }

    public CoreDictionary getCoreDictionary() {
        return mCoreDictionary;
    }
}
