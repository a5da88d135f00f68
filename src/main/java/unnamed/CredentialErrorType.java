/*
 * Credential exception typed as transaction-inactive when the code is 1, and as timeout for any
 * other code.
 */
package unnamed;

public final class CredentialErrorType extends CredentialException {

    public CredentialErrorType(int type) {
        super(
                type == 1
                        ? "androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"
                        : "androidx.credentials.TYPE_TIMEOUT_ERROR");
    }
}
