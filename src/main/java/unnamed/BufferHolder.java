package unnamed;

import android.util.SparseArray;

public final class BufferHolder {

  public KeyMapper value;
  public final SparseArray<BufferHolder> children;

  public BufferHolder(int size) {
    children = new SparseArray<>(size);
  }

  /**
   * Descends one key per level from {@code start} to {@code end}, creating missing child nodes,
   * and stores {@code keyPath} in the node of the last key.
   */
  public final void insert(KeyMapper keyPath, int start, int end) {
    int key = keyPath.keyAt(start);
    BufferHolder branch;
    SparseArray<BufferHolder> children = this.children;
    if (children != null) {
      branch = children.get(key);
    } else {
      branch = null;
    }
    if (branch == null) {
      branch = new BufferHolder(1);
      children.put(keyPath.keyAt(start), branch);
    }

    if (end > start) {
      branch.insert(keyPath, start + 1, end);
    } else {
      branch.value = keyPath;
    }
  }
}
