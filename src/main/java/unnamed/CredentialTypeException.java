/*
 * Exception whose message is an androidx.credentials error type string picked from an int code.
 */
package unnamed;

public final class CredentialTypeException extends CredentialException{

	public CredentialTypeException(int part){
		super(typeFor(part));
	}

	// maps the variant to its androidx.credentials error type
	private static String typeFor(int part){
		switch(part){
		case(1):
			return "androidx.credentials.TYPE_NOT_FOUND_ERROR";
		case(2):
			return "androidx.credentials.TYPE_OPERATION_ERROR";
		// Any code other than 1 or 2, including 0 and negatives, maps to the hierarchy request
		// type.
		default:
			return "androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR";
		}
	}
}
