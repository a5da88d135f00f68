/*
 * Presents a map's values as a Collection. Reads, removals and clear act directly on the backing
 * map, so changes show in both. add and addAll throw UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection implements Collection {
  public final ListDataSource map;

  public MapValuesCollection(ListDataSource map) {
    this.map = map;
  }

  @Override
  public final Iterator iterator() {
    return new ForwardingListAdapter(this.map);
  }

  @Override
  public final int size() {
    return this.map.size;
  }

  @Override
  public final boolean isEmpty() {
    return this.map.isEmpty();
  }

  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final boolean contains(Object v) {
    // Found by a value search through indexOfValue, so the cost grows with the map's size.
    return this.map.indexOfValue(v) >= 0;
  }

  @Override
  public final boolean add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection newValues) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean containsAll(Collection collection) {
    // An empty argument gives true.
    for (Object value : collection) {
      if (!this.contains(value)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean removeAll(Collection collection) {
    CompactArrayMap map = this.map;
    boolean modified = false;
    int i = 0;

    // After a removal, later entries shift down. The i-- makes the loop check the same index
    // again, and --v shrinks the bound. For example, values [x, y, x] with {x} remove index 0,
    // then check y at index 0, then remove the x now at index 1.
    for(int v = map.size; i < v; ++i) {
      if (collection.contains(map.valueAt(i))) {
        map.removeAt(i--);
        --v;
        modified = true;
      }
    }
    return modified;
  }

  @Override
  public final boolean retainAll(Collection collection) {
    CompactArrayMap map = this.map;
    boolean modified = false;
    int i = 0;

    // Uses the same index adjustment as removeAll, but removes entries whose value is absent from
    // the argument.
    for(int v = map.size; i < v; ++i) {
      if (!collection.contains(map.valueAt(i))) {
        map.removeAt(i--);
        --v;
        modified = true;
      }
    }
    return modified;
  }

  @Override
  public final boolean remove(Object obj) {
    CompactArrayMap map = this.map;
    // Only the single entry at the found index is removed, even if other entries hold an equal
    // value.
    int index = map.indexOfValue(obj);
    if (index >= 0) {
      map.removeAt(index);
      return true;
    }
        return false;
  }

  @Override
  public final Object[] toArray() {
    CompactArrayMap map = this.map;
    int length = map.size;
    Object[] array = new Object[length];

    for(int i = 0; i < length; ++i) {
      array[i] = map.valueAt(i);
    }
    return array;
  }

  @Override
  public final Object[] toArray(Object[] array) {
    CompactArrayMap map = this.map;
    int length = map.size;
    // An array that is too small is replaced by a new one of the same component type and exactly
    // size length.
    if (array.length < length) {
      Class<?> elementType = array.getClass().getComponentType();
      array = (Object[]) Array.newInstance(elementType, length);
    }

    for(int i = 0; i < length; ++i) {
      array[i] = map.valueAt(i);
    }
    // When the array is larger than needed, the slot after the last value is set to null, as the
    // Collection contract requires.
    if (array.length > length) {
      array[length] = null;
    }
    return array;
  }
}
