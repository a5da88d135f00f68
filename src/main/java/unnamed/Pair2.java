/*
 * Serializable pair with two final fields. Equality compares both parts with StringUtils.areEqual,
 * and the hash combines them, with null hashing to 0.
 */
package unnamed;

import java.io.Serializable;

public final class Pair2<A, B> implements Serializable {
  public final B second;
  public final A first;

  public Pair2(final A first, final B second) {
    this.first = first;
    this.second = second;
  }

  @Override public boolean equals(final Object o) {
    if(o == this)
      return true;
    else if(!(o instanceof Pair2<?, ?>))
      return false;
    else {
      final Pair2<?, ?> p = (Pair2<?, ?>)o;
      return StringUtils.areEqual(first, p.first) && StringUtils.areEqual(second, p.second);
    }
  }

  @Override public int hashCode() {
    final int firstHash = first == null ? 0 : first.hashCode();
    final int secondHash = second == null ? 0 : second.hashCode();
    // Example: a first part hashing to 2 and a second part hashing to 5 give 31*2+5 = 67; two
    // nulls give 0.
    return 31 * firstHash + secondHash;
  }

  @Override
  public String toString() {
    // Null parts print as "null", for example (a, null).
    return '(' + String.valueOf(first) + ", " + second + ')';
  }
}
