/*
 * Policy violation tied to a fragment; it passes fragment and message unchanged to
 * FragmentPolicyViolation.
 */
package unnamed;

public final class FragmentStateException extends FragmentPolicyViolation {
    public FragmentStateException(androidx.fragment.app.k fragment, String message) {
        super(fragment, message);
    }
}
