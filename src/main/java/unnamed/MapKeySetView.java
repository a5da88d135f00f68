/*
 * Presents the keys of an IndexedMap as a live Set. Lookups, removals and clear go straight to the
 * map, while add and addAll always throw UnsupportedOperationException. The size comes from the
 * map's count field and keys are read by index through keyAt, so a change made through this view
 * shows in the map and the other way round.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {
    public final IndexedMap map;

    public MapKeySetView(IndexedMap indexedMap) {
        this.map = indexedMap;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        IndexedMap indexedMap = this.map;
        // Equal to any Set of the same size whose elements are all keys of the map; a
        // ClassCastException or NullPointerException raised during the check counts as not equal.
        if (obj != this) {
            if (!(obj instanceof Set)) {
                return false;
            }
            Set set = (Set) obj;
            try {
                if (indexedMap.count != set.size()) {
                    return false;
                }
                return indexedMap.containsAllKeys(set);
            } catch (ClassCastException | NullPointerException e) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ArrayMapBase arrayMap = this.map;
        int hash = 0;
        for (int index = arrayMap.count - 1; index >= 0; index--) {
            Object key = arrayMap.keyAt(index);
            hash += key == null ? 0 : key.hashCode();
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ItemSourceAdapter(this.map);
    }

    @Override
    public final boolean remove(Object obj) {
        ArrayMapBase arrayMap = this.map;
        // A negative index means the key is absent, so nothing is removed and false is returned.
        int index = arrayMap.indexOfKey(obj);
        if (index >= 0) {
            arrayMap.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ArrayMapBase arrayMap = this.map;
        int oldCount = arrayMap.count;
        // Walks from the last index down, so each removal happens at or above every index still to
        // be checked.
        for (int index = oldCount - 1; index >= 0; index--) {
            if (!collection.contains(arrayMap.keyAt(index))) {
                arrayMap.removeAt(index);
            }
        }
        // Reports a change only if at least one key was removed; for example, keys a, b, c
        // retained against {b} drop to a count of 1 and return true.
        return oldCount != arrayMap.count;
    }

    @Override
    public final int size() {
        return this.map.count;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        ArrayMapBase arrayMap = this.map;
        int count = arrayMap.count;
        // An array that is too small is replaced by a new one of the same component type, sized to
        // count; otherwise the caller's array is filled in place.
        if (objArr.length < count) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), count);
        }
        for (int index = 0; index < count; index++) {
            objArr[index] = arrayMap.keyAt(index);
        }
        // When there is spare room, the slot right after the last key is set to null; for example,
        // count 3 in an array of length 5 sets index 3 to null and leaves index 4 untouched.
        if (objArr.length > count) {
            objArr[count] = null;
        }
        return objArr;
    }

    @Override
    public final Object[] toArray() {
        ArrayMapBase arrayMap = this.map;
        int count = arrayMap.count;
        Object[] objArr = new Object[count];
        for (int index = 0; index < count; index++) {
            objArr[index] = arrayMap.keyAt(index);
        }
        return objArr;
    }
}
