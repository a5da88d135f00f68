/*
 * Immutable value pairing a TripleKey with a Feature. Equality, hash and string form are all built
 * from both fields.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class KeyFeaturePair {

  /** The key corresponding to the Feature. */
  public final TripleKey key;

  /** The Feature corresponding to the Key. */
  public final Feature feature;

  public KeyFeaturePair(TripleKey key, Feature feature) {
    this.key = key;
    this.feature = feature;
  }

  @Override
  public final boolean equals(Object obj) {
    boolean result = false;
    if (obj != null && obj instanceof KeyFeaturePair) {
      KeyFeaturePair keyFeaturePair = (KeyFeaturePair) obj;
      // Two pairs are equal only when Interpolator2.equal accepts both the keys and the features.
      if (Interpolator2.equal(this.key, keyFeaturePair.key)
          && Interpolator2.equal(this.feature, keyFeaturePair.feature)) {
        result = true;
      }
    }
    return result;
  }

  @Override
  public final int hashCode() {
    // Combines the key and feature hashes in order through Arrays.hashCode, which counts a null
    // element as 0.
    return Arrays.hashCode(new Object[]{this.key, this.feature});
  }

  @Override
  public final String toString() {
    // The resulting text lists the key and then the feature, each under its label.
    ToStringHelper helper = new ToStringHelper(this);
    helper.addField(this.key, "key");
    helper.addField(this.feature, "feature");
    return helper.toString();
  }
}
