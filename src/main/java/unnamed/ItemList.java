/*
 * Holds a flat list of strings read as alternating keys and values, with equality and hashing
 * based only on that list.
 */
package unnamed;

import java.util.List;

public final class ItemList implements KeyValueState {
  public final List entries;

  public ItemList(List entries) {
    if (entries == null) {
      Logger2.reportNull("Null entries");
      // Throwing null raises a NullPointerException, so a null list is reported and then rejected.
      throw null;
    } else {
      this.entries = entries;
    }
  }

  @Override
  public final boolean isEmpty() {
    return this.entries.isEmpty();
  }

  @Override
  public final void forEach(MapJoiner action) {
    int i = 0;

    // Even indices are keys and the next index is the value. For example, [a, 1, b, 2] calls
    // accept(a, 1) and then accept(b, 2). An odd count makes the final get(i + 1) throw.
    while(i < this.entries.size()) {
      action.accept((String)this.entries.get(i), (String)this.entries.get(i + 1));
      i += 2;
    }

  }

  @Override
  public final String toString() {
    String entriesText = String.valueOf(this.entries);
    return (new StringBuilder(entriesText.length() + 34)).append("ArrayBasedTraceState{entries=").append(entriesText).append('}').toString();
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    } else {
      boolean flag1;
      if (obj instanceof ItemList) {
        ItemList list = (ItemList)obj;
        flag1 = this.entries.equals(list.entries);
      } else {
        flag1 = false;
      }
      return flag1;
    }
  }

  @Override
  public final int hashCode() {
    int hashCode = this.entries.hashCode();
    // Derived from the list's hash alone, so lists that are equal give equal hashes, in line with
    // equals.
    return 1000003 ^ hashCode;
  }
}
