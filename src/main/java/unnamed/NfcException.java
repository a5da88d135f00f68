/*
 * Checked exception for NFC failures that records whether the caller may recover.
 */
package unnamed;

public final class NfcException extends Exception {
    public final boolean recoverable;

    public NfcException(String str, boolean z) {
        super(str);
        this.recoverable = z;
    }
}
