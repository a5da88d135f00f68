/*
 * Sets up and tears down each Robolectric test against a StandInServer, and offers helpers that
 * drive screens and the sync service the way a user would. Before each test it clears the app's
 * static singletons, the broadcast manager and the FileProvider cache. It then points the server
 * URL preference at the server and installs a ProxySelector that records every request URI. After
 * each test it restores the selector, stops the server and clears the statics again. The waitFor
 * loop joins these parts: screens start HTTP on background threads, so helpers poll a condition
 * while idling the main looper to deliver the callbacks those threads post.
 */
package ch.zenvovan.core;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.Login;
import ch.zenvovan.view.ModulUebersicht;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.StandInServer;
import unnamed.AnlageListAdapter;
import unnamed.DatabaseHelper;
import unnamed.ModuleAdapter;
import unnamed.ScanState;
import unnamed.TreeNode2;

/**
 * What every job test needs: the server stand-in on a free loopback port with its bundled seed,
 * the server URL setting pointing at it, a fresh database (the app keeps its DAOs in statics), the
 * work the screens enqueue handed to ManualSyncService.onHandleWork, and waiting for the app's
 * background threads while the main looper runs.
 */
public abstract class CoreTestSupport {
    protected StandInServer server;
    protected SambesiMobile app;
    /** The requests the app sent, in order (path and query), recorded through the proxy selector. */
    protected final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * The JVM-wide selector in place before the test; stopServer puts it back so the recording
     * selector does not reach later tests.
     */
    private ProxySelector previousSelector;

    @Before
    public void startServerAndPointAppAtIt() throws IOException, ReflectiveOperationException {
        // Cleared before anything opens the database, so the DatabaseHelper used in this test is
        // built on this test's application and not on a handle left from an earlier test.
        resetDatabaseSingletons();
        // the screens of earlier tests are never destroyed, so their receivers would stay registered with the
        // process-wide LocalBroadcastManager and take this test's broadcasts too; each test starts with a new one
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // Nulling the static instance makes the next LocalBroadcastManager.getInstance call build
        // a fresh manager with no receivers.
        broadcasts.set(null, null);
        // FileProvider keeps the files directory of the first test in a static; each test has its own
        java.lang.reflect.Field fileRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
        // Port 0 lets the operating system choose a free port, so the address is only known from
        // baseUrl afterwards; that is why the preference is written after this line.
        server = StandInServer.start(0);
        app = (SambesiMobile) RuntimeEnvironment.getApplication();
        // commit writes synchronously, unlike apply, so the URL and the device id "0" are in place
        // before the Login screen reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("setting_server_url", server.baseUrl())
                .putString("setting_device_id", "0")
                .commit();
        // Granted up front, so the app's notification posting is not refused on API levels where
        // POST_NOTIFICATIONS is a runtime permission.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        previousSelector = ProxySelector.getDefault();
        // Connections that consult the default selector pass through here, so each request is
        // logged as path plus raw query before it connects directly without a proxy; for example,
        // a task download is logged as "/json/AufgabenAktuelle?anlageid=100&dienstID=1&...".
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // An opaque URI has no raw path; the empty string keeps the logged entry non-null.
                String path = uri.getRawPath() == null ? "" : uri.getRawPath();
                requests.add(uri.getRawQuery() == null ? path : path + "?" + uri.getRawQuery());
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    @After
    public void stopServer() {
        // Restored first, so the JVM's original selector is back even if stopping the server
        // fails.
        ProxySelector.setDefault(previousSelector);
        if (server != null) {
            server.stop();
        }
        // A test may pause automatic sync through this static flag; without the reset, the pause
        // would carry into the next test.
        AutomaticSyncService.syncPaused = false;
        // Cleared again, so a database filled from this test's server data does not survive into
        // the next test.
        resetDatabaseSingletons();
    }

    /** The DAOs and the database handle are process-wide statics; each test starts with none. */
    static void resetDatabaseSingletons() {
        // Each name is looked up in the "unnamed" package and its public static "instance" field
        // is set to null; for FacilityDbHelper, the "sharedDatabase" handle is dropped too. A name
        // with no such class or field throws a ReflectiveOperationException and is skipped.
        for (String name : new String[]{"DatabaseHelper", "FacilityDbHelper", "AnlageDao", "AufgabeDao", "BetriebsbuchDao",
                "ChangeLogDao", "ChecklistMapper", "DatabaseQueries", "DokumentDao", "EreignislisteRepository", "ErsatzteilDao",
                "GisLayerQuery", "ProcessNodeDao", "UnfallprotokollStore", "UserStore"}) {
            try {
                Class<?> c = Class.forName("unnamed." + name);
                c.getField("instance").set(null, null);
                if (name.equals("FacilityDbHelper")) {
                    c.getField("sharedDatabase").set(null, null);
                }
            } catch (ReflectiveOperationException ignored) {
                // a class without a static instance keeps nothing between tests
            }
        }
    }

    /** Runs the main looper until the condition holds (the app's HTTP runs on background threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is 20 seconds of wall-clock time. The condition is checked before the first
        // idle, so a condition that already holds returns after only the final idle.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            // Idling runs the tasks that background threads posted to the main looper; without it
            // their callbacks never run and the condition could never become true.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The short pause gives background threads time to progress between polls: about
                // 1000 polls at most in the 20-second window, fewer when idling takes time.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and returns without an assertion, so an interrupted
                // wait ends quietly even if the condition is still false.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // One more idle delivers tasks posted at the moment the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The login screen from the launcher, once the web-service check has answered. */
    protected Login startLogin() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // Both fields are set once the server has answered the check; a loginType above 0 is
        // needed because tests read the login mode right after this.
        waitFor("the web-service check", () -> Boolean.TRUE.equals(app.loggedIn) && app.loginType > 0);
        return login;
    }

    /** Types user and password and presses the login button; returns the screen the login opened. */
    protected Intent loginClassic(Login login, String user, String password) {
        login.usernameInput.setText(user);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        // A started screen or a message dialog ends the wait, so a refusal fails at the
        // assertNotNull below with the dialog text in its message instead of running into the
        // timeout.
        waitFor("the login", () -> shadowOf(login).peekNextStartedActivity() != null || messageDialog() != null);
        // getNextStartedActivity removes the intent it returns, so a later peek or next on this
        // screen no longer sees it.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull("no screen opened; dialog: " + dialogText(), next);
        return next;
    }

    /** Hands one request to the sync service as a screen would enqueue it, as JobIntentService would. */
    protected ManualSyncService runSync(Intent work) {
        // create runs onCreate so the service has its context; onHandleWork is then called
        // directly on the test thread, without the JobIntentService queue.
        ManualSyncService service = Robolectric.buildService(ManualSyncService.class).create().get();
        service.onHandleWork(work);
        // Delivers what the sync posted to the main looper, so the caller's assertions see the
        // updated screens and data.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    protected Intent syncRequest(int downloadType) {
        // The "DownloadType" extra selects what the service fetches; the tests use 1 before the
        // Anlage list, 2 before the Dienste and 7 before the checklists.
        return new Intent(app, ManualSyncService.class).putExtra("DownloadType", downloadType);
    }

    /** The latest dialog with a message, not a progress dialog. */
    protected static AlertDialog messageDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is a subclass of AlertDialog, so a spinner shown during a sync would
        // otherwise be taken for the message; it is reported as null instead.
        return dialog == null || dialog instanceof android.app.ProgressDialog ? null : dialog;
    }

    protected static String dialogText() {
        AlertDialog dialog = messageDialog();
        // String.valueOf turns a null message into the text "null" instead of throwing.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the last tap on {@code from} opened. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the started intent off the queue; the class-name check makes a wrong screen fail
        // with both names shown, not later with a cast error.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), intent);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Taps the module's tile on the grid, then the Anlage in the Anlage list; returns the screen the Anlage choice opened. */
    protected Intent chooseAnlage(ModulUebersicht modules, ESambesiModul module, int anlage) {
        // The index of the module in the adapter's module list is used as both position and id of
        // the click; indexOf gives -1 if the grid has no tile for the module.
        ModuleAdapter tiles = (ModuleAdapter) modules.moduleGrid.getAdapter();
        int tile = tiles.modules.indexOf(module);
        modules.moduleGrid.performItemClick(null, tile, tile);
        AnlagenUebersicht anlagen = open(AnlagenUebersicht.class, shadowOf(modules).getNextStartedActivity());
        // The Anlagen reach the database only through a type 1 sync, so it must run before
        // populateList reads them into the list.
        runSync(syncRequest(1));
        AnlagenUebersicht.populateList(anlagen);
        AnlageListAdapter adapter = (AnlageListAdapter) anlagen.listView.getAdapter();
        // Rows without an Anlage (data null) are skipped; if no row has the id, nothing is clicked
        // and the method returns null.
        for (int i = 0; i < adapter.getCount(); i++) {
            TreeNode2 node = adapter.getItem(i);
            if (node.data != null && ((Anlage) node.data).getIdAnlageSambesi() == anlage) {
                anlagen.listView.performItemClick(null, i, i);
            }
        }
        return shadowOf(anlagen).getNextStartedActivity();
    }

    /** Taps the drawer's entry with the given key, as a user taps it in the open drawer. */
    protected static void tapDrawerEntry(ch.zenvovan.view.helper.SlidemenuFragmentDrawer drawer, int key) {
        // The position in navigationItems is used as the list position for the click; when no
        // entry has the key, the AssertionError below ends the test.
        for (int i = 0; i < drawer.navigationItems.size(); i++) {
            if (((ch.zenvovan.model.helper.NavigationItem) drawer.navigationItems.get(i)).getItemKey() == key) {
                drawer.menuListView.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no drawer entry " + key);
    }

    protected SQLiteDatabase db() {
        // The handle belongs to the singleton cleared in setup, so it is always the current test's
        // database.
        return DatabaseHelper.getInstance(app).database;
    }

    protected int count(String table, String where) {
        // The SQL is built by concatenation, and a null where counts every row; for example,
        // count("aufgaben", "id_job_sambesi=1000") runs "SELECT count(*) FROM aufgaben WHERE
        // id_job_sambesi=1000".
        Cursor c = db().rawQuery("SELECT count(*) FROM " + table + (where == null ? "" : " WHERE " + where), null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /** Taps the screen's camera menu item and hands a photo back, as the camera app writes it to the file the screen chose. */
    protected void takePhoto(Activity screen, int cameraItem, Supplier<ScanState> chosen) {
        // Granted before the tap, so the screen's permission check passes and it starts the camera
        // intent instead of asking for permission.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", Manifest.permission.CAMERA);
        shadowOf(screen).clickMenuItem(cameraItem);
        // The path is read from the supplier only after the tap, because the screen chooses the
        // file when it starts the camera; the intent is kept only to hand the result back.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        try (FileOutputStream photo = new FileOutputStream(chosen.get().path)) {
            // An 8 by 8 bitmap compressed as JPEG at quality 90 writes a small, valid image to the
            // chosen file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The result carries no data intent, so the screen has to read the photo from the path it
        // chose.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The names of the documents of this type and owner on the server. */
    protected List<String> documentsOnServer(int typ, long ref) {
        List<String> names = new ArrayList<>();
        // The server's JSON is read under the server's monitor, as every test does when touching
        // its data.
        synchronized (server) {
            for (JsonElement e : server.data().getAsJsonArray("Dokumente")) {
                JsonObject d = e.getAsJsonObject();
                // Documents without an "_Ref" member are skipped rather than failing on a missing
                // value.
                if (d.get("DokumentTyp").getAsInt() == typ && d.has("_Ref") && d.get("_Ref").getAsLong() == ref) names.add(d.get("Bezeichnung").getAsString());
            }
        }
        return names;
    }

    /** The rows on screen: task rows by their name, group rows as "[name]". */
    protected static List<String> rows(ListView list) {
        // Idles first, so adapter updates still waiting on the main looper are in the list before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TreeNode2 node = (TreeNode2) adapter.getItem(i);
            // Nodes of type 6 are read as tasks; every other node is shown as its subtitle in
            // brackets, so a group with subtitle X reads "[X]".
            rows.add(node.type == 6 ? ((Aufgabe) node.data).getBezeichnung() : "[" + node.subtitle + "]");
        }
        return rows;
    }
}
