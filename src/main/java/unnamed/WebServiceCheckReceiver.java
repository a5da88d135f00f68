/*
 * Dispatches a broadcast by the kind given at construction, and only kind 4 is handled. For that
 * kind the target must be an OnlineAwareActivity whose application context is a SambesiMobile, or
 * the casts fail.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.view.helper.OnlineAwareActivity;

/**
 * Receivers of the base screen, one case per kind. Kind 4: the answer of the web-service check;
 * it sets whether the server is reachable and, from the server's version answer, which login
 * types it accepts (classic, Azure or both), then the screen redraws.
 */
public final class WebServiceCheckReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public WebServiceCheckReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 4: {
                OnlineAwareActivity activity = (OnlineAwareActivity) this.target;
                SambesiMobile app = (SambesiMobile) activity.getApplicationContext();
                // A missing "Connected" extra counts as false and marks the app as logged out.
                boolean connected = intent.getBooleanExtra("Connected", false);
                app.loggedIn = connected;
                int loginType = intent.getIntExtra("MobileLoginType", -1);
                // The login type changes only on a connected answer with a positive type; a
                // missing extra (-1) or 0 keeps the previous value.
                if (connected && loginType > 0) {
                    app.loginType = loginType;
                }
                activity.updateOnlineState();
                return;
            }
            default:
                // Any other kind throws at once, so an unknown kind shows up on its first
                // broadcast.
                throw new IllegalStateException("WebServiceCheckReceiver: no receiver for kind " + this.kind);
        }
    }
}
