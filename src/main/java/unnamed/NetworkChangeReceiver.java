/*
 * Reacts to connectivity broadcasts for an OnlineAwareActivity. Kind 3 marks the app offline when
 * there is no network, otherwise asks the activity's connectivityChecker to check again, and then
 * has the activity redraw its online state. Any other kind throws IllegalStateException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.view.helper.OnlineAwareActivity;

/**
 * Receivers of the base screen, one case per kind. Kind 3: a change of the network connection;
 * without a network the server counts as unreachable at once, with one the web service is asked
 * again. The screen redraws its online state either way.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public NetworkChangeReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 3: {
                OnlineAwareActivity activity = (OnlineAwareActivity) this.target;
                SambesiMobile app = (SambesiMobile) activity.getApplicationContext();
                if (!UserStore.isNetworkConnected(activity)) {
                    // In the connected case below, this receiver does not change loggedIn itself.
                    app.loggedIn = Boolean.FALSE;
                } else if (activity.connectivityChecker != null) {
                    activity.connectivityChecker.check();
                }
                activity.updateOnlineState();
                return;
            }
            default:
                throw new IllegalStateException("NetworkChangeReceiver: no receiver for kind " + this.kind);
        }
    }
}
