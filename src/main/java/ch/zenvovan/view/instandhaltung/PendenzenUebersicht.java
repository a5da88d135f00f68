/*
 * Shows the Pendenzen on two tabbed pages below an area spinner, and keeps the action bar and
 * colours in line with the state held in SambesiMobile. onCreate sets up the drawer and picks the
 * starting area in app. It shows that area in the subtitle, fills the spinner from
 * TeilgebietRepository and preselects the matching entry, then attaches the selection listener and
 * the pager. Page fragments are found by the tag "android:switcher:<pager id>:<item id>", so
 * getFragmentAt returns them only once the pager has created them. The online look is recomputed
 * when the menu is built and on every resume.
 */
package ch.zenvovan.view.instandhaltung;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.helper.TeilgebietItem;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

import java.util.ArrayList;

import unnamed.ConnectionCallbacks;
import unnamed.PendenzenHistorieFragment;
import unnamed.SpinnerSelectionListener2;
import unnamed.TabPagerAdapter;
import unnamed.TaskListFragment;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

/**
 * Pendenzen Übersicht
 *
 * Two pages: the open Pendenzen (TaskListFragment, DownloadType 32; new Pendenz) and their
 * history (PendenzenHistorieFragment, DownloadType 33, paged, date filter). The spinner chooses
 * the area (all Anlagen, one Teilgebiet, the current Anlage); SpinnerSelectionListener2 kind 0
 * stores it in the app and reloads both pages. The search goes to both pages.
 */
public class PendenzenUebersicht extends OnlineAwareActivity {

    /**
     * Request code for the settings screen; onActivityResult reacts only to results that carry it.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * Shared application object holding the chosen area, Anlage, user and online flags that this
     * screen reads and writes.
     */
    public SambesiMobile app;
    public TeilgebietRepository repository;
    public Toolbar toolbar;
    public LinearLayout contentLayout;
    public Spinner teilgebietSpinner;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    /**
     * Assigned in onCreateOptionsMenu and null until then, which updateOnlineState checks before
     * touching menu items.
     */
    public Menu optionsMenu;
    public SlidemenuFragmentDrawer drawerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendenzen_uebersicht);
        app = (SambesiMobile) getApplicationContext();
        repository = new TeilgebietRepository(getApplicationContext());

        toolbar = findViewById(R.id.custom_toolbar);
        contentLayout = findViewById(R.id.container_layout);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
        drawerFragment = (SlidemenuFragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        // The value 17 is also written to app.currentModule and passed to navigateTo in onResume,
        // so the three uses must stay equal.
        drawerFragment.setUpDrawer((DrawerLayout) findViewById(R.id.drawer_layout), toolbar, 17);
        if (app.selectedTeilgebietTyp == TeilgebietItem.TeilgebietTypAlleAnlagen && app.selectedAnlageId > 0) {
            // the area starts as all Anlagen (SambesiMobile); with an Anlage chosen the screen opens on it
            app.selectedTeilgebietTyp = TeilgebietItem.TeilgebietTypAktuelleAnlage;
        }
        // Runs after the area adjustment, so the subtitle names the area the screen actually opens
        // with.
        updateTitle();

        teilgebietSpinner = findViewById(R.id.pendenzen_teilgebiet);
        ArrayList<TeilgebietItem> items = repository.loadTeilgebietItems();
        // Both overrides replace the adapter's default item text with the Bezeichnung, for the
        // closed spinner and for its drop-down list alike.
        teilgebietSpinner.setAdapter(new ArrayAdapter<TeilgebietItem>(this, android.R.layout.simple_spinner_item, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).getTeilgebietBezeichnung());
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                view.setText(getItem(position).getTeilgebietBezeichnung());
                return view;
            }
        });
        // Selects the first item whose type equals the stored type; a Teilgebiet item must also
        // match the stored ID, because several Teilgebiet entries can exist. For example, a stored
        // Teilgebiet with ID 5 skips Teilgebiet 3 and selects Teilgebiet 5. If nothing matches,
        // the spinner keeps its default first position.
        for (int i = 0; i < items.size(); i++) {
            TeilgebietItem item = items.get(i);
            if (item.getTeilgebietTyp() == app.selectedTeilgebietTyp
                    && (item.getTeilgebietTyp() != TeilgebietItem.TeilgebietTypTeilgebiet || item.getTeilgebietID() == app.selectedTeilgebietId)) {
                teilgebietSpinner.setSelection(i);
                break;
            }
        }
        // Attached only after the preselection loop has run.
        teilgebietSpinner.setOnItemSelectedListener(new SpinnerSelectionListener2(0, this));

        viewPager = findViewById(R.id.pendenzen_pager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new TaskListFragment(), getString(R.string.pendenzen_offen));
        pagerAdapter.addFragment(new PendenzenHistorieFragment(), getString(R.string.pendenzen_historie));
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive while the other is shown, so getFragmentAt can reach
        // either page once it has been created.
        viewPager.setOffscreenPageLimit(2);
        tabLayout = findViewById(R.id.pendenzen_tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    /** Page index of a page key (1 = open Pendenzen, 2 = history). */
    public int getPageIndex(int key) {
        // Key 1 gives index 0 and key 2 gives index 1; any other key gives an index outside the
        // two pages.
        return key - 1;
    }

    /** The page fragment at the index, or null while the pager has not created it. */
    public Fragment getFragmentAt(int index) {
        // Returns null for an index whose fragment has not been added yet, so callers must check
        // the result.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + pagerAdapter.getItemId(index));
    }

    /** Title: user (and server) and the chosen area. */
    public void updateTitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // The server suffix is added only for a non-empty URL: user "u1" with server "srv1" gives
        // "u1 / srv1", while a null or empty URL gives just "u1".
        String server = app.lastServerUrl != null && !app.lastServerUrl.isEmpty() ? " / " + app.lastServerUrl : "";
        actionBar.setTitle(app.userName + server);
        String area;
        // Any type other than Teilgebiet or current Anlage, including all Anlagen, falls through
        // to the fixed text.
        switch (app.selectedTeilgebietTyp) {
            case TeilgebietItem.TeilgebietTypTeilgebiet:
                area = app.selectedTeilgebietName;
                break;
            case TeilgebietItem.TeilgebietTypAktuelleAnlage:
                area = app.selectedAnlageName;
                break;
            default:
                area = getString(R.string.pendenzen_alle_anlagen);
        }
        actionBar.setSubtitle(area);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pendenzen_uebersicht, menu);
        optionsMenu = menu;
        // The action view can be null when the menu item has none; then no query listener is
        // wired. The maximum width lets the opened search use the full toolbar width.
        SearchView searchView = (SearchView) menu.findItem(R.id.pendenzen_suchen).getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextListener(new ConnectionCallbacks(0, this));
            searchView.setMaxWidth(Integer.MAX_VALUE);
        }
        // The menu now exists, so the sync icon can be set; earlier calls returned before doing
        // anything.
        updateOnlineState();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.pendenzen_sync) {
            startActivity(new Intent(this, Synchronisation.class));
        } else if (id == R.id.pendenzen_einstellungen) {
            // Opened for a result so that onActivityResult can reload the settings afterwards.
            startActivityForResult(new Intent(this, SambesiPreferences.class), REQUEST_CODE);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled return from the settings screen triggers loadSettings, because of the
        // short-circuit order; the toast appears when loadSettings reports false.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED && !app.loadSettings(this)) {
            Toast.makeText(this, getString(R.string.checklisten_einstellungen_fehler), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void updateOnlineState() {
        if (optionsMenu == null) {
            return;
        }
        optionsMenu.findItem(R.id.pendenzen_sync).setIcon(app.getSyncEnabled() ? R.drawable.ic_sync_an : R.drawable.ic_sync_aus);
        // The primary colour is used only with a network connection and loggedIn equal to TRUE; a
        // null loggedIn counts as offline and gives grey.
        int color = UserStore.isNetworkConnected(this) && Boolean.TRUE.equals(app.loggedIn)
                ? R.color.colorPrimary : android.R.color.darker_gray;
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        contentLayout.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the app has asked to exit, the activity closes and skips the online update and the
        // drawer navigation.
        if (app.exitRequested) {
            finish();
            return;
        }
        updateOnlineState();
        app.currentModule = 17;
        drawerFragment.navigateTo(17);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; it leaves the screen only when the drawer is already
        // closed.
        if (drawerFragment.isStartDrawerOpen()) {
            drawerFragment.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
