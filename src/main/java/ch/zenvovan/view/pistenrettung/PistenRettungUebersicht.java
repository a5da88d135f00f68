/*
 * Lists the piste-rescue submodules this user may use and opens the screen for the tapped row.
 * onCreate loads the user by name and asks visibleSubmodule for the allowed entries. It keeps them
 * in the submodule list and shows their labels in the same order, so list position i maps to
 * submodule.get(i). label and open turn each entry into its text and its target screen. The sync
 * icon and the toolbar colour follow the network and login state; they are updated when the menu
 * is built and on every resume.
 */
package ch.zenvovan.view.pistenrettung;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.User;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.model.enums.ESambesiSubmodulPistenRettung;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;

import java.util.ArrayList;
import java.util.List;

import unnamed.DatabaseHelper;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

/**
 * Hub of the piste rescue module (an Anlage of type 23): one row per submodule of
 * ESambesiSubmodulPistenRettung that the user may use. Pistenkontrolle opens the piste states,
 * SbsUnfallDb the accident protocols (only with the user's accident-data flag), Instandhaltung the
 * maintenance checklists (only with that module). The deprecated Unfaelle is not offered.
 */
public class PistenRettungUebersicht extends OnlineAwareActivity {
    public SambesiMobile app;
    public DatabaseHelper database;
    public TeilgebietRepository repository;
    public Toolbar toolbar;
    public LinearLayout contentLayout;
    public Menu optionsMenu;
    public ListView listView;
    public SlidemenuFragmentDrawer drawerFragment;
    /**
     * Filled in onCreate and read by the click listener; its order must match the adapter's
     * labels, because a row position indexes straight into it.
     */
    public final List<ESambesiSubmodulPistenRettung> submodule = new ArrayList<>();

    @Override
    public void updateOnlineState() {
        if (optionsMenu != null) {
            MenuItem sync = optionsMenu.findItem(R.id.menuSync);
            if (sync != null)
                sync.setIcon(app.getSyncEnabled() ? R.drawable.ic_sync : R.drawable.ic_sync_disabled);
        }
        // Yellow with a network connection and a logged-in user, otherwise the primary colour; the
        // null checks guard calls made before onCreate has assigned the views.
        int color = ContextCompat.getColor(this, UserStore.isNetworkConnected(this) && app.loggedIn ? R.color.zenvovanYellow : R.color.colorPrimary);
        if (toolbar != null)
            toolbar.setBackgroundColor(color);
        if (contentLayout != null)
            contentLayout.setBackgroundColor(color);
    }

    /** The submodules the user sees, in the order of the enum. */
    public static List<ESambesiSubmodulPistenRettung> visibleSubmodule(User user) {
        // Pistenkontrolle is always offered. A null user or a null module set offers everything.
        // For example, a user without ModulInstandhaltung whose accident flag is 0 gets only
        // Pistenkontrolle.
        List<ESambesiSubmodulPistenRettung> result = new ArrayList<>();
        result.add(ESambesiSubmodulPistenRettung.Pistenkontrolle);
        if (user == null || user.getSichtbareModule() == null || user.getSichtbareModule().contains(ESambesiModul.ModulInstandhaltung))
            result.add(ESambesiSubmodulPistenRettung.Instandhaltung);
        // The accident row needs the flag to be exactly 1; any other value hides it.
        if (user == null || user.getIsUnfalldatenSichtbar() == 1)
            result.add(ESambesiSubmodulPistenRettung.SbsUnfallDb);
        return result;
    }

    /**
     * Every value not matched above, including SbsUnfallDb, gets the accident label.
     */
    public final String label(ESambesiSubmodulPistenRettung submodul) {
        switch (submodul) {
            case Pistenkontrolle:
                return getString(R.string.pr_submodul_pistenkontrolle);
            case Instandhaltung:
                return getString(R.string.pr_submodul_instandhaltung);
            default:
                return getString(R.string.pr_submodul_unfaelle);
        }
    }

    /** Opens the screen of one submodule. */
    public final void open(ESambesiSubmodulPistenRettung submodul) {
        Class<?> target;
        // As in label, the default branch sends SbsUnfallDb and any other unmatched value to
        // UnfallUebersicht.
        switch (submodul) {
            case Pistenkontrolle:
                target = PistenkontrolleUebersicht.class;
                break;
            case Instandhaltung:
                target = ChecklistenUebersicht.class;
                break;
            default:
                target = UnfallUebersicht.class;
                break;
        }
        startActivity(new Intent(this, target));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pistenrettung_uebersicht);
        app = (SambesiMobile) getApplicationContext();
        database = DatabaseHelper.getInstance(this);
        repository = new TeilgebietRepository(getApplicationContext());
        ((TextView) findViewById(R.id.pistenrettungAnlage)).setText(app.selectedAnlageName);
        toolbar = findViewById(R.id.toolbarPistenrettung);
        contentLayout = findViewById(R.id.pistenrettungContentRoot);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            String serverInfo = app.lastServerUrl != null && !app.lastServerUrl.equals("") ? " / " + app.lastServerUrl : "";
            actionBar.setTitle(app.userName + serverInfo);
        }
        drawerFragment = (SlidemenuFragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // The value 19 is also written to app.currentModule and passed to navigateTo in onResume,
        // so the three uses must stay equal.
        drawerFragment.setUpDrawer((DrawerLayout) findViewById(R.id.drawer_layout), toolbar, 19);
        listView = findViewById(R.id.listViewPistenrettung);
        // The user is looked up by the name stored in app; if this yields null, visibleSubmodule
        // offers every entry.
        User user = database.getUserStore().findUserByName(app.userName);
        // Clearing first keeps submodule exactly parallel to the labels built next.
        submodule.clear();
        submodule.addAll(visibleSubmodule(user));
        List<String> labels = new ArrayList<>();
        for (ESambesiSubmodulPistenRettung submodul : submodule)
            labels.add(label(submodul));
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        // The tapped position indexes submodule directly, which relies on labels having been built
        // from it in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> open(submodule.get(position)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pistenrettung_uebersicht, menu);
        optionsMenu = menu;
        updateOnlineState();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuSync) {
            startActivity(new Intent(this, Synchronisation.class));
            return true;
        }
        if (id == R.id.menuHelp) {
            // Help shows the dialog of the repository's appConfig with this activity as its
            // context.
            repository.appConfig.showDialog(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // No return follows finish, so the online update and the drawer navigation still run while
        // the activity closes.
        if (app.exitRequested)
            finish();
        updateOnlineState();
        app.currentModule = 19;
        drawerFragment.navigateTo(19);
    }

    @Override
    public void onBackPressed() {
        if (drawerFragment.isStartDrawerOpen())
            drawerFragment.closeDrawer();
        else
            super.onBackPressed();
    }
}
