/*
 * Base activity that, while on screen, listens for connectivity changes and for the result
 * broadcast of a web service check; subclasses supply updateOnlineState. onCreate creates the
 * checker, onResume registers both receivers and starts a check, and onPause unregisters them, so
 * registrations stay paired and onCreate must run first.
 */
package ch.zenvovan.view.helper;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ActivityHelper;
import unnamed.ConnectivityChecker;
import androidx.core.content.ContextCompat;
import unnamed.NetworkChangeReceiver;
import unnamed.WebServiceCheckReceiver;

public abstract class OnlineAwareActivity extends AppCompatActivity {

    /**
     * Set in onCreate and null before it, so onResume depends on onCreate having run.
     */
    public ConnectivityChecker connectivityChecker;

    public final NetworkChangeReceiver connectivityReceiver = new NetworkChangeReceiver(3, this);

    public final WebServiceCheckReceiver webServiceReceiver = new WebServiceCheckReceiver(4, this);

    public abstract void updateOnlineState();

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.prepare(this);
        connectivityChecker = new ConnectivityChecker(getApplication());
    }

    @Override public void onPause() {
        super.onPause();
        // The lifecycle runs onResume before onPause, so both receivers are registered here;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        unregisterReceiver(connectivityReceiver);
        unregisterReceiver(webServiceReceiver);
    }

    @Override public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
        IntentFilter intentFilter2 = new IntentFilter("Check_WebService_Connection_Result");
        // Not exported, so result broadcasts sent by other apps do not reach this receiver.
        ContextCompat.registerReceiver(this, webServiceReceiver, intentFilter2, ContextCompat.RECEIVER_NOT_EXPORTED);
        // What the sticky connectivity broadcast brings on a device: the web service is asked once
        // when the screen comes to the front.
        connectivityChecker.check();
    }
}
