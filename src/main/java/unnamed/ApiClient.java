/*
 * Declares what a client of a remote service must provide: connecting and disconnecting, scope,
 * feature and version queries, state clearing, and getting the remote service through an account
 * accessor.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Set;

public interface ApiClient {
    Set getScopes();

    void connect(ConnectProgressCallback was);

    void disconnect(String str);

    int getMinApkVersion();

    boolean requiresSignIn();

    Feature[] getAvailableFeatures();

    void clearState();

    void getRemoteService(AccountAccessorHandle accountAccessorHandle);

    String getEndpointPackageName();

    boolean isConnected();

    boolean requiresGooglePlayServices();

    void getRemoteServiceWithScopes(RemoteAccountAccessor remoteAccountAccessor, Set set);
}
