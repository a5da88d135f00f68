/*
 * Version value with major, minor, patch and a pre-release label. Ordering uses a lazily computed
 * BigInteger sort key, while equality and hashing use only the three numbers.
 */
package unnamed;

import java.math.BigInteger;

public final class SemanticVersion implements Comparable {
    public static final SemanticVersion VERSION_0_1_0;
    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;
    public final LazyValue sortKey;

    static {
        new SemanticVersion(0, 0, 0, "");
        VERSION_0_1_0 = new SemanticVersion(0, 1, 0, "");
        new SemanticVersion(1, 0, 0, "");
    }

    public SemanticVersion(int major, int minor, int patch, String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        // The sort key is computed on first get through the LambdaAdapter bound to this instance.
        this.sortKey = new LazyValue(new LambdaAdapter(1, this));
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SemanticVersion other = (SemanticVersion) obj;
        // Both keys are computed on demand, so the first comparison of a version pays the cost of
        // building its key.
        return ((BigInteger) this.sortKey.get()).compareTo((BigInteger) other.sortKey.get());
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof SemanticVersion)) {
            return false;
        }
        SemanticVersion other = (SemanticVersion) obj;
        // The pre-release label is ignored, so 1.2.3-alpha equals 1.2.3.
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For 1.2.3: (527 + 1) * 31 = 16368, + 2 = 16370, * 31 = 507470, + 3 = 507473.
        return ((((527 + this.major) * 31) + this.minor) * 31) + this.patch;
    }

    @Override // java.lang.Object
    public final String toString() {
        String preRelease = this.preRelease;
        // A pre-release label is added with a hyphen only when it is non-empty, so 0.1.0 with an
        // empty label prints as 0.1.0.
        String suffix = !StringChecks.isEmpty(preRelease) ? StringHelper.prefixWith(preRelease, "-") : "";
        return StringBuilderHelper.appendAndToString(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, suffix);
    }
}
