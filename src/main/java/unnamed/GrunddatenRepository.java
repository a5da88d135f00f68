package unnamed;

import android.content.Context;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Material;

import java.util.ArrayList;

/**
 * Loads master data of the operating log from the server: the material list that the trip form
 * (SelectionHolder) offers, stored in table material. A null answer is taken as an expired token:
 * a new token is fetched and the call retried once.
 */
public final class GrunddatenRepository {
    public Context context;
    public SambesiMobile mobile;
    public UserStore userStore;
    public RemoteApi apiClient;
    public DatabaseHelper databaseHelper;
    public UserService userService;
    public RequestPaths requestPaths;
    public AnlageSyncManager anlageSyncManager;

    /** Replaces the local material list by the server's; true when offline (nothing to do). */
    public boolean syncMaterialien() {
        // userStore.primary must be a Context for this cast.
        if (!UserStore.isNetworkConnected((Context) this.userStore.primary)) return true;
        ArrayList<Material> list = apiClient.getMaterialien(mobile.serverTimeout);
        // A null answer gets exactly one retry, after the new token is stored on the application
        // object.
        if (list == null) {
            mobile.token = apiClient.requestToken().getToken();
            list = apiClient.getMaterialien(mobile.serverTimeout);
        }
        // If the second try also fails, the result is false and the local material list stays as
        // it was.
        if (list == null) return false;
        // The local list is replaced only when the server gave a list.
        databaseHelper.getBetriebsbuchDao().replaceMaterialien(list);
        return true;
    }
}
