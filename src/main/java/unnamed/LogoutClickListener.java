/*
 * Handles the logout confirmation from the preferences screen. It sets the app's reloginRequested
 * flag and then starts the Login activity from the fragment, with one intent flag added.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.view.Login;
import ch.zenvovan.view.einstellungen.SambesiPreferences;

public final class LogoutClickListener implements DialogInterface.OnClickListener {
    public final SambesiPreferences.PreferencesFragment fragment;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SambesiMobile sambesiMobile = this.fragment.app;
        sambesiMobile.reloginRequested = true;
        Intent intent = new Intent(this.fragment.getActivity(), Login.class);
        intent.addFlags(67108864);
        this.fragment.startActivity(intent);
    }

    public LogoutClickListener(SambesiPreferences.PreferencesFragment preferencesFragment) {
        this.fragment = preferencesFragment;
    }
}
