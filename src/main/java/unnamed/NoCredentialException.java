package unnamed;

public final class NoCredentialException extends MessageException {
    /**
     * Constructs a new {@link NoCredentialException} exception with the specified detail message
     * and the no-credential error type.
     *
     * @param errorMessage the detail message
     */
    public NoCredentialException(String errorMessage) {
        // The type string fixes the error type as "no credential" for every instance.
        super(errorMessage, "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL");
    }
}
