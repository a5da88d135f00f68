/*
 * Presents a native CoreDictionary as a java.util.Map, converting each key and value between Java
 * objects and CoreElement handles through JniValueConverter on every call, and disposing every
 * temporary CoreElement in a finally block once the native call returns. Values read from the
 * dictionary are kept in a HashMap cache keyed by the Java key. The map's get, put and remove, the
 * entry set, the iterator and each entry all read or write this cache, so a value changed in the
 * dictionary from outside this map stays hidden until clearCache is called. Iteration walks the
 * key array fetched from the dictionary when the iterator is created, building one CoreEntry at a
 * time.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDictionary;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.Preconditions;

/**
 * An implementation of the Map interface which behaves as a view of the backing CoreDictionary object. The behavior of
 * this class depends on the behavior of the provided implementation of CoreDictionary.
 */
public class CoreDictionaryMap<K, V> extends AbstractMap<K, V> {

    /**
     * Size, key presence and stored values always come from this dictionary; the cache only
     * short-cuts value reads.
     */
    private final CoreDictionary mCoreDictionary;
    /**
     * A null result means "not cached", so a value that converts to null is fetched from the
     * dictionary again on every read.
     */
    private final Map<K, V> mElementsCache;
    /**
     * One shared view, returned by every entrySet call.
     */
    private final EntrySet mSetWrapper;
    /**
     * Read once from the dictionary; each key and value is converted to these types before it is
     * passed to the dictionary.
     */
    private final CoreElementType mKeyCoreElementType;
    private final CoreElementType mValueCoreElementType;

    /**
     * Constructs a view of the provided CoreDictionary.
     *
     * @param coreDictionary
     *            the backing core object
     */
    public CoreDictionaryMap(CoreDictionary coreDictionary) {
        mSetWrapper = new EntrySet();
        mElementsCache = new HashMap<>();

        // A null dictionary is rejected; if Preconditions.fail() returns, the throw null raises a
        // NullPointerException, so the fields below are never set from null.
        if (coreDictionary == null) {
            Preconditions.fail();
            throw null;
        }

        mCoreDictionary = coreDictionary;
        mKeyCoreElementType = mCoreDictionary.getKeyType();
        mValueCoreElementType = mCoreDictionary.getValueType();
    }

    /**
     * Empties the cache, so the next time a value is required, it will be retrieved from the core and not from the
     * cache
     */
    public void clearCache() {
        // Only the Java-side cache is emptied; the dictionary's contents are untouched.
        mElementsCache.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        // Null keys are refused before any conversion, here and in get, put and remove.
        ArgumentChecks.checkNotNull(key, "key");

        CoreElement coreElement = null;
        try {
            coreElement = JniValueConverter.toCoreElementOfType(key, mKeyCoreElementType);
            // Only the dictionary is asked, not the cache, so the answer reflects the native
            // contents.
            return mCoreDictionary.containsKey(coreElement);
        } finally {
            if (coreElement != null) {
                coreElement.dispose();
            }
        }
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return mSetWrapper;
    }

    @SuppressWarnings("unchecked")
    @Override
    public V get(Object key) {
        ArgumentChecks.checkNotNull(key, "key");

        // Cache first; on a miss the dictionary is consulted.
        V value = mElementsCache.get(key);
        if (value == null) {
            CoreElement keyElement = null;
            CoreElement valueElement = null;
            try {
                keyElement = JniValueConverter.toCoreElementOfType(key, mKeyCoreElementType);
                // Checking containsKey first means an absent key returns null and adds nothing to
                // the cache.
                if (mCoreDictionary.containsKey(keyElement)) {
                    valueElement = mCoreDictionary.get(keyElement);
                    value = (V) JniValueConverter.toJavaObject(valueElement);
                    // The caller's key object is cached as given, so later cache lookups depend on
                    // its equals and hashCode.
                    mElementsCache.put((K) key, value);
                }
            } finally {
                if (keyElement != null) {
                    keyElement.dispose();
                }
                if (valueElement != null) {
                    valueElement.dispose();
                }
            }
        }
        return value;
    }

    @Override
    public V put(K key, V value) {
        ArgumentChecks.checkNotNull(key, "key");

        CoreElement keyElement = null;
        CoreElement valueElement = null;
        CoreElement currentValue = null;
        try {
            keyElement = JniValueConverter.toCoreElementOfType(key, mKeyCoreElementType);
            // Both conversions happen before any change, so if either conversion throws, the cache
            // and the dictionary are left as they were.
            valueElement = JniValueConverter.toCoreElementOfType(value, mValueCoreElementType);
            // Fetched only to choose between replace and insert; it is disposed in the finally
            // block.
            currentValue = mCoreDictionary.get(keyElement);
            // The returned previous value comes from the cache, not the dictionary: for a key the
            // dictionary holds but that was never read through this map, the cache put returns
            // null, the dictionary value is replaced, and put returns null.
            V previousVal = mElementsCache.put(key, value);
            if (currentValue != null) {
                mCoreDictionary.replace(keyElement, valueElement);
            } else {
                mCoreDictionary.insert(keyElement, valueElement);
            }
            return previousVal;
        } finally {
            if (keyElement != null) {
                keyElement.dispose();
            }
            if (valueElement != null) {
                valueElement.dispose();
            }
            if (currentValue != null) {
                currentValue.dispose();
            }
        }
    }

    @Override
    public V remove(Object key) {
        ArgumentChecks.checkNotNull(key, "key");

        // As in put, the returned old value reflects only the cache.
        V oldValue = mElementsCache.remove(key);
        CoreElement coreElement = null;
        try {
            coreElement = JniValueConverter.toCoreElementOfType(key, mKeyCoreElementType);
            // Removal is sent to the dictionary even when the cache held nothing, so a key known
            // only natively is removed too.
            mCoreDictionary.remove(coreElement);
        } finally {
            if (coreElement != null) {
                coreElement.dispose();
            }
        }
        return oldValue;
    }

    @Override
    public int size() {
        // Counted by the dictionary, so entries never read into the cache still count.
        return (int) mCoreDictionary.getSize();
    }

    /**
     * An entry-set view with no storage of its own; add, clear, contains, isEmpty and size go to
     * the dictionary, and iteration uses EntryIterator.
     */
    public class EntrySet extends AbstractSet<Entry<K, V>> {

        private EntrySet() {
        }

        @Override
        public boolean add(Entry<K, V> object) {
            // A null entry is ignored and reported as not added.
            if (object != null) {
                CoreElement keyCoreElement = null;
                CoreElement valueCoreElement = null;
                try {
                    keyCoreElement = JniValueConverter.toCoreElementOfType(object.getKey(), mKeyCoreElementType);
                    valueCoreElement =
                            JniValueConverter.toCoreElementOfType(object.getValue(), mValueCoreElementType);
                    // The cache is updated before the dictionary is written, matching put.
                    mElementsCache.put(object.getKey(), object.getValue());
                    boolean keyExists = mCoreDictionary.containsKey(keyCoreElement);
                    // Returns true only for a new key; for an existing key the value is still
                    // replaced but false is returned, since the set's size is unchanged.
                    if (!keyExists) {
                        mCoreDictionary.insert(keyCoreElement, valueCoreElement);
                        return true;
                    } else {
                        mCoreDictionary.replace(keyCoreElement, valueCoreElement);
                        return false;
                    }
                } finally {
                    if (keyCoreElement != null) {
                        keyCoreElement.dispose();
                    }
                    if (valueCoreElement != null) {
                        valueCoreElement.dispose();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public void clear() {
            // Both are emptied together so no cached value outlives the dictionary's contents.
            mElementsCache.clear();
            mCoreDictionary.removeAll();
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean contains(Object entry) {
            // Only CoreEntry instances can match, and only by key: an entry whose key is present
            // counts as contained whatever its value.
            if (entry instanceof CoreDictionaryMap.CoreEntry) {
                CoreEntry coreEntry = (CoreEntry) entry;
                CoreElement keyElement = null;
                try {
                    keyElement = JniValueConverter.toCoreElementOfType(coreEntry.getKey(), mKeyCoreElementType);
                    return mCoreDictionary.containsKey(keyElement);
                } finally {
                    if (keyElement != null) {
                        keyElement.dispose();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public boolean isEmpty() {
            return mCoreDictionary.isEmpty();
        }

        @Override
        public Iterator<Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            return (int) mCoreDictionary.getSize();
        }
    }

    /**
     * Walks the CoreArray of keys fetched from the dictionary once, when the iterator is built.
     */
    public class EntryIterator implements Iterator<Entry<K, V>> {

        /**
         * The entry last returned; it owns a native key element that is released when the iterator
         * advances or reaches the end.
         */
        private CoreEntry mCurrentEntry;
        private final CoreArray mKeys;
        /**
         * Used by remove; cleared after a removal, so a second remove in a row does nothing.
         */
        private K mPreviousKey;
        /**
         * Index in mKeys of the next key to hand out.
         */
        private int mNextIndex = 0;

        private EntryIterator() {
            mKeys = mCoreDictionary.getKeys();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Entry<K, V> next() {

            // When no keys remain, hasNext has already released and cleared mCurrentEntry, so next
            // returns null rather than throwing NoSuchElementException.
            if (hasNext()) {
                // Releasing the previous entry disposes its key element, so an entry stops being
                // usable for dictionary access once next is called again.
                if (mCurrentEntry != null) {
                    mCurrentEntry.release();
                }
                CoreElement keyCoreElement = null;
                try {
                    keyCoreElement = mKeys.getElement(mNextIndex);
                    // The key becomes a Java object here and is turned back into a key element
                    // inside CoreEntry; the element read from mKeys is disposed in the finally
                    // block.
                    mPreviousKey = (K) JniValueConverter.toJavaObject(keyCoreElement);
                    mCurrentEntry = new CoreEntry(mPreviousKey);
                } finally {
                    if (keyCoreElement != null) {
                        keyCoreElement.dispose();
                    }
                }
                mNextIndex++;
            }

            return mCurrentEntry;
        }

        @Override
        public boolean hasNext() {
            boolean hasMore = mKeys != null && mNextIndex < mKeys.getSize();
            // When iteration ends, the last entry is released as a side effect, even if the caller
            // still holds it.
            if (!hasMore && mCurrentEntry != null) {
                mCurrentEntry.release();
                mCurrentEntry = null;
            }
            return hasMore;
        }

        @Override
        public void remove() {
            // Acts only if next has returned an entry since the last remove.
            if (mPreviousKey != null) {
                CoreElement coreElement = null;
                try {
                    // The cache entry goes first, then the dictionary's entry, matching the map's
                    // remove.
                    mElementsCache.remove(mPreviousKey);
                    coreElement = JniValueConverter.toCoreElementOfType(mPreviousKey, mKeyCoreElementType);
                    mCoreDictionary.remove(coreElement);
                } finally {
                    if (coreElement != null) {
                        coreElement.dispose();
                    }
                }
                mPreviousKey = null;
            }
        }
    }

    /**
     * Non-reusable implementation of Entry.
     */
    public class CoreEntry implements Map.Entry<K, V> {

        /**
         * Makes release dispose the key element once, even when release is reached from both next
         * and hasNext or from several threads.
         */
        private final AtomicBoolean mDisposed = new AtomicBoolean(false);
        private final K mKey;
        /**
         * Native copy of the key, made once and used for every dictionary read and write through
         * this entry.
         */
        private final CoreElement mKeyElement;

        private CoreEntry(K key) {
            mKey = key;
            mKeyElement = JniValueConverter.toCoreElementOfType(mKey, mKeyCoreElementType);
        }

        public void release() {
            if (mDisposed.compareAndSet(false, true)) {
                mKeyElement.dispose();
            }
        }

        @Override
        public K getKey() {
            return mKey;
        }

        @SuppressWarnings("unchecked")
        @Override
        public V getValue() {
            // Same cache-first lookup as the map's get, but without a containsKey check, so it
            // expects the key to still be in the dictionary.
            V value = mElementsCache.get(mKey);
            if (value == null) {
                CoreElement valueElement = null;
                try {
                    valueElement = mCoreDictionary.get(mKeyElement);
                    value = (V) JniValueConverter.toJavaObject(valueElement);
                    mElementsCache.put(mKey, value);
                } finally {
                    if (valueElement != null) {
                        valueElement.dispose();
                    }
                }
            }
            return value;
        }

        @Override
        public V setValue(V object) {
            CoreElement coreElement = null;
            V oldValue;
            try {
                // The old value is fetched and cached before the cache is overwritten, so the
                // returned value is the one in place before this call.
                oldValue = getValue();
                mElementsCache.put(mKey, object);
                coreElement = JniValueConverter.toCoreElementOfType(object, mValueCoreElementType);
                // Replace rather than insert, since the entry's key came from the dictionary's own
                // key list.
                mCoreDictionary.replace(mKeyElement, coreElement);
            } finally {
                if (coreElement != null) {
                    coreElement.dispose();
                }
            }
            return oldValue;
        }

    }

}
