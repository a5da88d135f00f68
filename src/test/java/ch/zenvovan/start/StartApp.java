/*
 * Its one test, start, boots StandInServer, points the app's server URL preference at it and
 * drives screens under Robolectric in real time. Work posted to the main thread only runs when
 * settle pumps the looper, so each step is followed by settle before print walks the visible view
 * tree. When a user is given, the login is polled until a new activity is requested, and that
 * screen is then built from the captured Intent. The server is stopped in finally, whichever step
 * throws.
 */
package ch.zenvovan.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.view.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/**
 * The start command: the server stand-in on loopback, the app under Robolectric from its launcher
 * (Login) with the server URL setting at the stand-in, and what each screen shows, printed.
 * With -Dstart.user and -Dstart.password it logs in and prints the screen the login opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port; Integer.getInteger falls back to 0 when the
        // property is missing or not a number.
        StandInServer server = StandInServer.start(Integer.getInteger("start.port", 0));
        try {
            SambesiMobile app = (SambesiMobile) RuntimeEnvironment.getApplication();
            // commit() writes synchronously, so the URL is stored before Login is built below.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("setting_server_url", server.baseUrl()).commit();
            shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
            System.out.println("Server stand-in: " + server.baseUrl());
            // setup() takes the activity through create, start and resume, as a launch would.
            Login login = Robolectric.buildActivity(Login.class).setup().get();
            settle(2000);
            print(login);
            String user = System.getProperty("start.user");
            if (user != null) {
                login.usernameInput.setText(user);
                login.passwordInput.setText(System.getProperty("start.password", ""));
                login.loginButton.performClick();
                long end = System.currentTimeMillis() + 20000;
                // The wait ends on a requested activity, after 20 seconds, or once the latest
                // dialog is anything but a ProgressDialog, such as an error dialog; a progress
                // dialog keeps it waiting.
                while (shadowOf(login).peekNextStartedActivity() == null && System.currentTimeMillis() < end
                        && (ShadowAlertDialog.getLatestAlertDialog() == null
                        || ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog)) {
                    settle(50);
                }
                // Unlike peek, this takes the intent off the queue; null means the login screen
                // stayed, so it is printed again with any dialog.
                Intent next = shadowOf(login).getNextStartedActivity();
                if (next == null) {
                    print(login);
                } else {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    Activity activity = Robolectric.buildActivity(screen, next).setup().get();
                    settle(2000);
                    print(activity);
                }
            }
        } finally {
            server.stop();
        }
    }

    static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // do-while runs at least one round even for 0 ms; settle(50) runs about two or three
        // rounds of idle plus a 20 ms sleep.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    static void print(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + " — " + activity.getTitle());
        printView(activity.getWindow().getDecorView(), "  ");
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  [Dialog] " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        }
    }

    static void printView(View view, String indent) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is checked before the TextView branch because it is a TextView too; in the
        // other order fields would print without their hint.
        if (view instanceof Toolbar && ((Toolbar) view).getTitle() != null) {
            System.out.println(indent + "[Titel] " + ((Toolbar) view).getTitle()
                    + (((Toolbar) view).getSubtitle() == null ? "" : " — " + ((Toolbar) view).getSubtitle()));
        } else if (view instanceof EditText) {
            System.out.println(indent + "[Eingabe] " + ((EditText) view).getHint() + ": " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (view.isClickable() ? "[Knopf] " : "") + ((TextView) view).getText());
        }
        // Rows come from the adapter with no recycled view, so every item is printed, not only
        // those on screen; the return keeps the AdapterView's own children from printing a second
        // time.
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, (ViewGroup) view);
                printView(row, indent + "- ");
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printView(group.getChildAt(i), indent);
            }
        }
    }
}
