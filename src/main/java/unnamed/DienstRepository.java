package unnamed;

import android.content.Context;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Auftraggeber;

import java.util.ArrayList;

/**
 * Loads the clients (Auftraggeber) of service trips from the server, which the trip form
 * (SelectionHolder) offers, stored in table auftraggeber. A null answer is taken as an expired
 * token: a new token is fetched and the call retried once.
 */
public final class DienstRepository {
    public Context context;
    public SambesiMobile mobile;
    public UserStore userStore;
    public RemoteApi apiClient;
    public DatabaseHelper databaseHelper;
    public UserService userService;
    public AnlageSyncManager anlageSyncManager;
    public RequestPaths requestPaths;

    /** Replaces the local client list by the server's; true when offline (nothing to do). */
    public boolean syncAuftraggeber() {
        // Offline returns true and leaves the local list unchanged.
        if (!UserStore.isNetworkConnected((Context) this.userStore.primary)) return true;
        ArrayList<Auftraggeber> list = apiClient.getAuftraggeber(mobile.serverTimeout);
        // A null answer gets a new token and exactly one retry.
        if (list == null) {
            mobile.token = apiClient.requestToken().getToken();
            list = apiClient.getAuftraggeber(mobile.serverTimeout);
        }
        // If the retry is also null, the result is false and the local list stays as it was.
        if (list == null) return false;
        databaseHelper.getBetriebsbuchDao().replaceAuftraggeber(list);
        return true;
    }
}
