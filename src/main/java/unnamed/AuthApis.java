/*
 * Builds one static ServiceApi at class load, pairing a fresh client key and client builder under
 * the sign-in API name.
 */
package unnamed;

/**
 * Api definition for Google Sign In.
 */
public abstract class AuthApis {
    public static final ServiceApi signInApi;

    static {
        SignInClientBuilder clientBuilder = new SignInClientBuilder();
        SignInClientKey clientKey = new SignInClientKey();
        signInApi = new ServiceApi("Auth.GOOGLE_SIGN_IN_API", clientKey, clientBuilder);
    }

}
