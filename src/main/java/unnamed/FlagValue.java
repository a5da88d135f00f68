/*
 * SortKey that holds one boolean. Keys of different kinds order by the rank from getRank, and two
 * FlagValues order by their flag.
 */
package unnamed;

import java.util.Arrays;

public final class FlagValue extends SortKey {

  public final boolean flag;

  public FlagValue(boolean flag) {
    this.flag = flag;
  }

  @Override
  public final int getRank() {
    return rankOf((byte) -32);
  }

  @Override
  public final int compareTo(Object other) {
    SortKey otherKey = (SortKey) other;
    // Ranks are compared first. An equal rank is taken to mean the other key is a FlagValue, so
    // another SortKey class with the same rank makes the cast below throw ClassCastException.
    int result = rankOf((byte) -32) - otherKey.getRank();
    if (result == 0) {
      FlagValue otherFlag = (FlagValue) otherKey;
      // false orders before true
      int allowedValue = flag ? 21 : 20;
      int otherAllowedValues = otherFlag.flag ? 21 : 20;
      // Example: false compared with true gives 20 - 21 = -1, and equal flags give 0.
      result = allowedValue - otherAllowedValues;
    }
    return result;
  }

  @Override
  public final String toString() {
    return Boolean.toString(flag);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    FlagValue other = (FlagValue) obj;
    if (flag != other.flag) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Hashes the rank together with the flag, so FlagValues that are equal, which requires the
    // same flag, always share a hash.
    return Arrays.hashCode(new Object[]{Integer.valueOf(rankOf((byte) -32)), Boolean.valueOf(flag)});
  }
}
