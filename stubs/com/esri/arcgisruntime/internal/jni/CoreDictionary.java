// Stand-in for the GIS SDK's internal.jni.CoreDictionary: a wrapper of the native core; plain Java here, with the members the fragment calls.
package com.esri.arcgisruntime.internal.jni;

/**
 * Every method in this stub returns a fixed null, false or zero and the mutators do nothing, so
 * inserted entries are never stored or found.
 */
public class CoreDictionary {
    public CoreDictionary(CoreElementType coreElementType, CoreElementType coreElementType2) {
    }

    public CoreElement a(CoreElement coreElement) {
        return null;
    }

    public static CoreDictionary a(long value) {
        return null;
    }

    public boolean containsKey(CoreElement coreElement) {
        return false;
    }

    public void dispose() {
    }

    public CoreArray e() {
        return null;
    }

    public static CoreDictionary fromHandle(long value) {
        return null;
    }

    public CoreElement get(CoreElement coreElement) {
        return null;
    }

    public long getHandle() {
        return 0;
    }

    public CoreElementType getKeyType() {
        return null;
    }

    public CoreArray getKeys() {
        return null;
    }

    public Object getSize() {
        return null;
    }

    public CoreElementType getValueType() {
        return null;
    }

    public void insert(CoreElement coreElement, CoreElement coreElement2) {
    }

    public boolean isEmpty() {
        return false;
    }

    public void remove(CoreElement coreElement) {
    }

    public void removeAll() {
    }

    public void replace(CoreElement coreElement, CoreElement coreElement2) {
    }
}
