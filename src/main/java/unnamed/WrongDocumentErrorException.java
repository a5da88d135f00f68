package unnamed;

/** Indicates that the incorrect document was obtained in the authentication process. */
public final class WrongDocumentErrorException extends CredentialErrorBase {
    /**
     * The error is identified by this fixed type string.
     */
    public WrongDocumentErrorException() {
        super("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR");
    }
}
