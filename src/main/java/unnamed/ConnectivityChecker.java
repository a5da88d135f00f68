package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.helper.VersionResult;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The web-service check: asks the server for its version (no token needed) on a background
 * thread and reports the outcome in the broadcast "Check_WebService_Connection_Result" (extras
 * "Connected" and, when connected, "MobileLoginType"). Offline it reports "not connected" at once.
 */
public final class ConnectivityChecker {
    public static final String ACTION = "Check_WebService_Connection_Result";
    public final Application application;

    public ConnectivityChecker(Application application) {
        this.application = application;
    }

    public void check() {
        // Offline, the result is broadcast at once on the caller's thread, with login type -1.
        if (!UserStore.isNetworkConnected(this.application)) {
            send(false, -1);
            return;
        }
        // The request runs off the calling thread because Android refuses network access on the
        // main thread.
        new Thread(() -> {
            VersionResult version = null;
            try {
                version = requestVersion();
            } catch (Exception ignored) {
                // no answer: the web service counts as unreachable
            }
            // An exception or a non-200 answer gives connected false and login type -1.
            send(version != null, version == null ? -1 : version.getMobileLoginType());
        }, "web-service-check").start();
    }

    VersionResult requestVersion() throws Exception {
        SambesiMobile app = (SambesiMobile) this.application;
        HttpURLConnection connection = (HttpURLConnection) new URL(app.serviceUrl + "json/Version").openConnection();
        // Connecting may take up to 10 s. Reading waits serverTimeout ms, or 120 s when that is 0
        // or negative.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(app.serverTimeout > 0 ? app.serverTimeout : 120000);
        try {
            if (connection.getResponseCode() != 200) {
                return null;
            }
            return new RemoteApi(app).readVersionResult(connection);
        } finally {
            // This runs on every path, including the non-200 return and a failed read.
            connection.disconnect();
        }
    }

    void send(boolean connected, int loginType) {
        // setPackage keeps the broadcast inside this app.
        Intent intent = new Intent(ACTION).setPackage(this.application.getPackageName());
        intent.putExtra("Connected", connected);
        intent.putExtra("MobileLoginType", loginType);
        ((Context) this.application).sendBroadcast(intent);
    }
}
