/*
 * Lets the user view and edit one accident record across six tab pages, then writes every page's
 * values back to the local database. onCreate loads the record whose id arrives in the
 * "UnfallprotokollID" intent extra, builds the pager, starts GPS updates when permissions and both
 * providers allow, and prepares an NFC pending intent. The pages are found again by index through
 * getPageFragment. confirmExit compares each page's initial values with its current ones to decide
 * whether to warn before leaving. The save menu copies every field into the record, inserts or
 * updates it, and then stores new documents linked to the record id. onResume and onPause switch
 * AutomaticSyncService.syncPaused and NFC foreground dispatch, and savedState carries
 * camera-capture state through permission results, activity results and instance-state saving.
 */
package ch.zenvovan.view.pistenrettung;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AbtransportFragment;
import androidx.appcompat.app.ActionBar;
import unnamed.AppResources;
import unnamed.CancelListener;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.TeilgebietRepository;
import unnamed.DocumentListFragment2;
import unnamed.DokumentDao;
import unnamed.ExitConfirmListener;
import org.threeten.bp.ZonedDateTime;
import unnamed.LocationUpdateListener;
import unnamed.MessageFormatter;
import unnamed.NfcTagTask;
import androidx.core.app.ActivityCompat;
import unnamed.PersonFragment;
import unnamed.ResultCallback;
import unnamed.ScanState;
import unnamed.TabPagerAdapter;
import org.threeten.bp.ZoneId;
import unnamed.UnfallVerletzungFragment;
import unnamed.UnfallprotokollEditFragment;
import unnamed.UnfallprotokollFragment;
import unnamed.UserStore;

/**
 * All fields are public, so other classes constructed with this activity, such as the listeners
 * and tasks created below, can read and change its state directly.
 */
public class UnfallDetail extends OnlineAwareActivity {

    /**
     * The application object, cast from getApplicationContext in onCreate; it supplies the user
     * name, the selected Anlage, the server time zone and the sync and exit flags.
     */
    public SambesiMobile sambesiMobile;
    /**
     * Its appConfig performs the data export from the menu, and its lockState builds the zoned
     * dates used when saving.
     */
    public TeilgebietRepository exporter;

    /**
     * Null when no record matched the intent id; the save action then creates a new one.
     */
    public Unfallprotokoll report;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public LinearLayout contentLayout;
    /**
     * Null until onCreateOptionsMenu runs, so updateOnlineState changes nothing before the menu
     * exists.
     */
    public Menu optionsMenu;
    /**
     * Camera-capture state returned by AppResources; it is written to the instance-state bundle
     * and read back on restore, so it survives the activity being recreated while the camera is
     * open.
     */
    public ScanState savedState;
    /**
     * Set only when both location providers are enabled in onCreate, so onDestroy removes updates
     * only in that case.
     */
    public LocationManager locationManager;
    public NfcAdapter nfcAdapter;

    /**
     * Reopens this same activity with FLAG_ACTIVITY_SINGLE_TOP, so a scanned tag arrives through
     * onNewIntent instead of starting a new screen.
     */
    public PendingIntent nfcPendingIntent;

    /**
     * Serves as the index of the first page, as the "nothing selected" value of every selection
     * and as the id threshold for records not yet stored (id <= 0).
     */
    public static final int DEFAULT_VALUE = 0;
    public DatabaseHelper database;

    /**
     * One listener instance is both registered and removed, so removeUpdates in onDestroy matches
     * the registration in onCreate.
     */
    public final LocationUpdateListener locationListener = new LocationUpdateListener(this);

    /**
     * The sync icon follows getSyncEnabled. The toolbar, content and tab backgrounds turn
     * zenvovanYellow only when the network is connected and the user is logged in; otherwise they
     * use colorPrimary. Nothing happens while optionsMenu is null, which is why
     * onCreateOptionsMenu calls this again once the menu exists. It also runs on every onResume.
     */
    @Override
    public final void updateOnlineState() {
        if (optionsMenu != null) {
            MenuItem syncOnline = optionsMenu.findItem(R.id.SyncOnline);
            if (sambesiMobile.getSyncEnabled())
                syncOnline.setIcon(R.drawable.online_settings_black_24dp);
            else
                syncOnline.setIcon(R.drawable.online_settings_off_black);

            if (UserStore.isNetworkConnected(this) && sambesiMobile.loggedIn) {
                if (toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.zenvovanYellow));
                if (contentLayout != null)
                    contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.zenvovanYellow));
                if (tabLayout != null)
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.zenvovanYellow));
            } else {
                if (toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                if (contentLayout != null)
                    contentLayout.setBackgroundColor((ContextCompat.getColor(this, R.color.colorPrimary)));
                if (tabLayout != null)
                    tabLayout.setBackgroundColor((ContextCompat.getColor(this, R.color.colorPrimary)));
            }
        }
    }

    /**
     * Runs for the back key and the home arrow. It only acts when all six page fragments are
     * found; if any lookup returns null, neither the dialog nor finish happens.
     */
    public final void confirmExit() {
        UnfallprotokollEditFragment unfallKnotenFragment = (UnfallprotokollEditFragment) getPageFragment(DEFAULT_VALUE);
        PersonFragment personFragment = (PersonFragment) getPageFragment(1);
        UnfallVerletzungFragment verletzungFragment = (UnfallVerletzungFragment) getPageFragment(2);
        UnfallprotokollFragment unfallprotokollFragment = (UnfallprotokollFragment) getPageFragment(3);
        AbtransportFragment abtransportFragment = (AbtransportFragment) getPageFragment(4);
        DocumentListFragment2 docListFragment = (DocumentListFragment2) getPageFragment(5);

        if (unfallKnotenFragment != null && verletzungFragment != null && personFragment != null && unfallprotokollFragment != null && abtransportFragment != null && docListFragment != null) {
            boolean changed = false;

            // A difference in any single field counts as a change. Selections are compared with
            // !=, and texts are compared with equals between the stored initial string and the
            // field's current text, so each init string must be non-null here. For the birthday
            // only the date part is compared, and a value that exists on one side and is null on
            // the other also counts as a change.
            if (unfallKnotenFragment.initAnlageKnoten != unfallKnotenFragment.selectedAnlageKnoten ||
                    !unfallKnotenFragment.initUnfalldatum.isEqual(unfallKnotenFragment.unfalldatum) ||
                    !unfallKnotenFragment.initUnfallzeit.isEqual(unfallKnotenFragment.unfallzeit) ||
                    !unfallKnotenFragment.commentText.equals(unfallKnotenFragment.commentField.getText().toString()) ||
                    unfallKnotenFragment.initAccuracy != unfallKnotenFragment.selectedAccuracy ||
                    (personFragment.initBirthday != null && personFragment.birthday != null && !personFragment.initBirthday.toLocalDate().isEqual(personFragment.birthday.toLocalDate())) ||
                    ((personFragment.initBirthday != null && personFragment.birthday == null) || (personFragment.initBirthday == null && personFragment.birthday != null)) ||
                    !personFragment.initName.equals(personFragment.nameInput.getText().toString()) ||
                    !personFragment.initFirstName.equals(personFragment.firstNameInput.getText().toString()) ||
                    personFragment.initNationality != personFragment.selectedNationality ||
                    personFragment.initCountry != personFragment.selectedCountry ||
                    !personFragment.initStreet.equals(personFragment.streetInput.getText().toString()) ||
                    !personFragment.initPostalCode.equals(personFragment.postalCodeInput.getText().toString()) ||
                    !personFragment.initCity.equals(personFragment.cityInput.getText().toString()) ||
                    !personFragment.initPhone.equals(personFragment.phoneInput.getText().toString()) ||
                    !personFragment.initEmail.equals(personFragment.emailInput.getText().toString()) ||
                    personFragment.initGender != personFragment.selectedGender ||
                    verletzungFragment.initVerletzungsgrad != verletzungFragment.selectedVerletzungsgrad ||
                    verletzungFragment.initKoerperteil1 != verletzungFragment.selectedKoerperteil1 ||
                    verletzungFragment.initVerletzungsart1 != verletzungFragment.selectedVerletzungsart1 ||
                    verletzungFragment.initKoerperseite1 != verletzungFragment.selectedKoerperseite1 ||
                    verletzungFragment.initKoerperteil2 != verletzungFragment.selectedKoerperteil2 ||
                    verletzungFragment.initVerletzungsart2 != verletzungFragment.selectedVerletzungsart2 ||
                    verletzungFragment.initKoerperseite2 != verletzungFragment.selectedKoerperseite2 ||
                    unfallprotokollFragment.initUnfallstelle != unfallprotokollFragment.selectedUnfallstelle ||
                    unfallprotokollFragment.initStatusTyp != unfallprotokollFragment.selectedStatusTyp ||
                    unfallprotokollFragment.initKnotenpunkt != unfallprotokollFragment.selectedKnotenpunkt ||
                    unfallprotokollFragment.initSportart != unfallprotokollFragment.selectedSportart ||
                    unfallprotokollFragment.initTaetigkeit != unfallprotokollFragment.selectedTaetigkeit ||
                    unfallprotokollFragment.initMietmaterial != unfallprotokollFragment.selectedMietmaterial ||
                    !unfallprotokollFragment.initKosten.equals(unfallprotokollFragment.costEditText.getText().toString()) ||
                    !unfallprotokollFragment.initAbtransport.equals(unfallprotokollFragment.abtransportSelection) ||
                    abtransportFragment.initUnfallTyp != abtransportFragment.selectedUnfallTyp ||
                    !abtransportFragment.initVorname.equals(abtransportFragment.patrouilleurVornameText.getText().toString()) ||
                    !abtransportFragment.initName.equals(abtransportFragment.patrouilleurNameText.getText().toString()) ||
                    !abtransportFragment.initSchutzartikel.equals(abtransportFragment.schutzartikelSelection)) {
                changed = true;
            }

            // With changes, a yes/no dialog is shown and the decision is left to
            // ExitConfirmListener and CancelListener; without changes the activity finishes
            // straight away.
            if (changed) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(getString(R.string.unsaved_changes_title));
                alertDialog.setMessage(getString(R.string.exit_dialog));
                alertDialog.setPositiveButton(getString(R.string.yes), new ExitConfirmListener(0, this));
                alertDialog.setNegativeButton(getString(R.string.no), new CancelListener());
                alertDialog.show();

            } else
                finish();
        }
    }

    /**
     * Rebuilds the tag "android:switcher:<pager id>:<item id>" that the pager gives its fragments;
     * for example, pager id 7 and item id 3 give "android:switcher:7:3". It returns null when no
     * fragment with that tag exists. It needs viewPager and pagerAdapter, so it can only be used
     * after onCreate has set them.
     */
    public final Fragment getPageFragment(int index) {
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + pagerAdapter.getItemId(index));
    }

    /**
     * Request code 0 is the preferences screen started from the ConfigMenu item. When that screen
     * is cancelled, the settings are reloaded and a toast reports invalid ones.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_CANCELED) {
                if (!sambesiMobile.loadSettings(this))
                    Toast.makeText(this, getString(R.string.error_config_invalid), Toast.LENGTH_SHORT).show();
            }
        }

        // Every result, whatever its request code, is also handed to AppResources together with
        // the current savedState, so camera results are handled here too.
        AppResources.handleActivityResult(this, resultCode, savedState, data, getContentResolver(), new ResultCallback(2, this));
    }

    @Override
    public final void onBackPressed() {
        // Replaces the default finish so that unsaved edits trigger the confirmation first.
        confirmExit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfall_detail);

        // The application context must be a SambesiMobile, or this cast throws ClassCastException.
        sambesiMobile = ((SambesiMobile)getApplicationContext());
        exporter = new TeilgebietRepository(getApplicationContext());
        database = DatabaseHelper.getInstance(this);

        ((TextView) findViewById(R.id.userlabel)).setText(sambesiMobile.selectedAnlageName);

        // A missing extra gives id 0. The record lookup may then return null, in which case the
        // document tab shows "(0)" and saving creates a new record.
        long id = getIntent().getLongExtra("UnfallprotokollID", 0);
        report = database.getUnfallprotokollStore().findUnfallprotokoll(id);

        toolbar = findViewById(R.id.toolbar);
        contentLayout = findViewById(R.id.content);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The server part is appended only when lastServerUrl is non-null and non-empty,
                // so the title becomes the user name followed by " / <url>" or by nothing.
                String serverInfo = "";
                if (sambesiMobile.lastServerUrl != null && !sambesiMobile.lastServerUrl.equals(""))
                    serverInfo = " / " + sambesiMobile.lastServerUrl;
                MessageFormatter.applyTitle(new StringBuilder(), sambesiMobile.userName, serverInfo, actionBar);
            }
        }

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The order of these six calls fixes the page indices 0 to 5 that getPageFragment, the
        // casts in confirmExit and the save action, and setCurrentItem(5) all rely on; reordering
        // them breaks those casts.
        pagerAdapter.addFragment(new UnfallprotokollEditFragment(), getString(R.string.unfall));
        pagerAdapter.addFragment(new PersonFragment(), getString(R.string.person));
        pagerAdapter.addFragment(new UnfallVerletzungFragment(), getString(R.string.verletzung_item));
        pagerAdapter.addFragment(new UnfallprotokollFragment(), getString(R.string.protokoll));
        pagerAdapter.addFragment(new AbtransportFragment(), getString(R.string.abtransport));
        int documentCount = 0;
        if (report != null && report.getDokumente() != null)
            documentCount = report.getDokumente().size();
        // The tab title includes the stored document count; for example, three documents give the
        // scanDoc text followed by " (3)".
        pagerAdapter.addFragment(new DocumentListFragment2(), getString(R.string.scanDoc) + " (" + documentCount + ")");
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        // Each icon is set only when its tab exists; the requireNonNull calls repeat the lookup
        // that has just been checked.
        if (tabLayout.getTabAt(0) != null) {
            Objects.requireNonNull(tabLayout.getTabAt(0)).setIcon(R.drawable.unfall_tab_24dp);
        }
        if (tabLayout.getTabAt(1) != null) {
            Objects.requireNonNull(tabLayout.getTabAt(1)).setIcon(R.drawable.ic_person_outline_black_24dp);
        }
        if (tabLayout.getTabAt(2) != null) {
            Objects.requireNonNull(tabLayout.getTabAt(2)).setIcon(R.drawable.ic_verletzung_24dp);
        }
        if (tabLayout.getTabAt(3) != null) {
            Objects.requireNonNull(tabLayout.getTabAt(3)).setIcon(R.drawable.ic_task_black_24dp);
        }
        if (tabLayout.getTabAt(4) != null) {
            Objects.requireNonNull(tabLayout.getTabAt(4)).setIcon(R.drawable.ic_task_black_24dp);
        }
        if (tabLayout.getTabAt(5) != null) {
            Objects.requireNonNull(tabLayout.getTabAt(5)).setIcon(R.drawable.doc_tab_24dp);
        }
        // Keeping six pages off screen keeps all five non-visible pages alive, so getPageFragment
        // can find every fragment when the user saves or leaves from any tab.
        viewPager.setOffscreenPageLimit(6);

        // Both fine and coarse location must already be granted; a single missing permission
        // counts as not granted.
        boolean locationPermissionState = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (!locationPermissionState) {
            // Request code 20. Its answer arrives in onRequestPermissionsResult, which only
            // forwards it to the camera permission handler.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION}, 20);
        }

            // This tests the value computed before the request, so when permission was just
            // requested, no location updates start during this creation of the screen.
            if (locationPermissionState)
            {
                boolean gpsEnabled = false;
                boolean networkEnabled = false;


                LocationManager locationManager;
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                if (locationManager != null) {
                    try {
                        // A provider check that throws is treated as disabled, because the flag
                        // keeps its default of false.
                        gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception ignored) {}

                    try {
                        networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception ignored) {}
                }

                // Both the GPS and the network provider must be enabled, although only GPS updates
                // are requested: at most one every 2000 ms and only after 10 m of movement.
                if(gpsEnabled && networkEnabled){
                    this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                    if (this.locationManager != null) {
                        this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000L, 10.0F, locationListener);
                    }
                }
                else {
                    // Shown when either provider is off, or when no LocationManager was returned.
                    Toast.makeText(getBaseContext(), R.string.tracking_no_longer_available, Toast.LENGTH_LONG).show();
                }
            }

        // Null on devices without NFC; later NFC calls are guarded by this check.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if(nfcAdapter !=null)
        {
            // From Android 12 (API 31) a PendingIntent must state its mutability, and it must be
            // mutable so the system can add the tag extras to it; older versions take 0.
            nfcPendingIntent = PendingIntent.getActivity(this,0, new Intent(this, this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
       }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bar_protokoll, menu);
        // The menu is stored before updateOnlineState runs, because that method returns early
        // while optionsMenu is null.
        optionsMenu = menu;
        updateOnlineState();
        return true;
    }

    @Override
    public final void onDestroy() {
        // Removing the listener stops GPS updates from reaching a destroyed activity; updates were
        // only registered when the locationManager field is set.
        super.onDestroy();

        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only NDEF intents carrying "text/plain" are processed. An NDEF intent with another MIME
        // type is ignored without a message, and any other action shows the "unknown tag" toast.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            if ("text/plain".equals(intent.getType())) {
                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                // The tag is handed to a task built around the first page's fragment; if that
                // fragment is not found, nothing happens and no toast appears.
                UnfallprotokollEditFragment f = (UnfallprotokollEditFragment) getPageFragment(DEFAULT_VALUE);
                if(f!= null)
                {
                    new NfcTagTask(1,f).execute(tag);
                    Toast.makeText(this, getString(R.string.nfc_tag_detected), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.nfc_tag_unknown), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.ConfigMenu) {
            Intent intent = new Intent(this, SambesiPreferences.class);
            // Request code 0 matches the check in onActivityResult, which reloads settings when
            // this screen returns cancelled.
            startActivityForResult(intent, 0);
            return true;
        }
        if (id == R.id.SyncOnline) {
            startActivity(new Intent(this, Synchronisation.class));
            return true;
        }
        if (id == R.id.exportData) {
            exporter.appConfig.exportData(this);
            return true;
        }

        if (id == android.R.id.home) {
            confirmExit();
            return true;
        }

        if (id == R.id.cameraMenu) {
            // The returned state is kept so that onActivityResult can pass it on when the capture
            // finishes, and the pager switches to the document page (index 5).
            savedState =  AppResources.startCameraCapture(this);
            viewPager.setCurrentItem(5);
            return true;
        }
        if (id == R.id.saveMenu) {
            UnfallprotokollEditFragment unfallKnotenFragment = (UnfallprotokollEditFragment) getPageFragment(DEFAULT_VALUE);
            PersonFragment personFragment = (PersonFragment) getPageFragment(1);
            UnfallVerletzungFragment verletzungFragment = (UnfallVerletzungFragment) getPageFragment(2);
            UnfallprotokollFragment unfallprotokollFragment = (UnfallprotokollFragment) getPageFragment(3);
            AbtransportFragment abtransportFragment = (AbtransportFragment) getPageFragment(4);
            DocumentListFragment2 docListFragment = (DocumentListFragment2) getPageFragment(5);

            // As in confirmExit, saving only happens when all six fragments are found; otherwise
            // the item still counts as handled and nothing is stored.
            if (unfallKnotenFragment != null && verletzungFragment != null && personFragment != null && unfallprotokollFragment != null && abtransportFragment != null && docListFragment != null) {
                if (report == null)
                    report = new Unfallprotokoll();

                // The node, user and root Anlage are written on every save, so an existing record
                // takes the current user and Anlage.
                report.setIdAnlageknotenSambesi(unfallKnotenFragment.selectedAnlageKnoten);
                report.setErfasstVon(sambesiMobile.userName);
                report.setRootAnlageID(sambesiMobile.selectedAnlageId);
                // An empty node name falls back to the selectedAnlageName.
                if (unfallKnotenFragment.selectedAnlageKnotenName.equals(""))
                    report.setAnlageknotenName(sambesiMobile.selectedAnlageName);
                else
                    report.setAnlageknotenName(unfallKnotenFragment.selectedAnlageKnotenName);

                // Combines the year, month and day of the date field with the hour and minute of
                // the time field, with seconds and nanoseconds set to zero, in the server time
                // zone, and stores the result as epoch milliseconds; the zone id recorded next is
                // the device's default zone.
                ZonedDateTime date = exporter.lockState.getLocalDate(unfallKnotenFragment.unfalldatum.getYear(),
                        unfallKnotenFragment.unfalldatum.getMonthValue(), unfallKnotenFragment.unfalldatum.getDayOfMonth(),
                        unfallKnotenFragment.unfallzeit.toLocalTime().getHour(), unfallKnotenFragment.unfallzeit.toLocalTime().getMinute(), 0, 0,
                        sambesiMobile.serverTimeZone);

                report.setUnfalldatum(date.toInstant().toEpochMilli());
                report.setUnfalldatumZeitzone(ZoneId.systemDefault().getId());
                report.setUnfallStatusTypID(unfallKnotenFragment.status);

                // The coordinates are stored as a pair: if either longitude or latitude is
                // missing, both become null.
                if (unfallKnotenFragment.selectedLongitude == null || unfallKnotenFragment.selectedLatitude == null) {
                    report.setXKoordinate(null);
                    report.setYKoordinate(null);
                } else {
                    report.setXKoordinate(unfallKnotenFragment.selectedLongitude);
                    report.setYKoordinate(unfallKnotenFragment.selectedLatitude);
                }

                // Here and in every selection below, 0 means nothing was chosen and is stored as
                // null; for example, accuracy 0 is stored as null and accuracy 2 as 2.
                if (unfallKnotenFragment.selectedAccuracy != DEFAULT_VALUE)
                    report.setKoordinatenGenauigkeitTypID(unfallKnotenFragment.selectedAccuracy);
                else
                    report.setKoordinatenGenauigkeitTypID(null);

                report.setBemerkung(unfallKnotenFragment.commentField.getText().toString());
                report.setName(personFragment.nameInput.getText().toString());
                report.setVorname(personFragment.firstNameInput.getText().toString());
                if (personFragment.selectedNationality != DEFAULT_VALUE)
                    report.setNationalitaetID(personFragment.selectedNationality);
                else
                    report.setNationalitaetID(null);

                if (personFragment.selectedCountry != DEFAULT_VALUE)
                    report.setLandID(personFragment.selectedCountry);
                else
                    report.setLandID(null);

                report.setStrasseNr(personFragment.streetInput.getText().toString());
                report.setPlz(personFragment.postalCodeInput.getText().toString());
                report.setOrt(personFragment.cityInput.getText().toString());
                report.setTelefon(personFragment.phoneInput.getText().toString());
                report.setEmail(personFragment.emailInput.getText().toString());
                if (personFragment.selectedGender != DEFAULT_VALUE)
                    report.setGeschlechtTypID(personFragment.selectedGender);
                else
                    report.setGeschlechtTypID(null);

                // The birthday goes through the same server-zone conversion as the accident date,
                // but keeps its own hour and minute.
                if (personFragment.birthday == null) {
                    report.setGeburtsdatum(null);
                } else {
                    date = exporter.lockState.getLocalDate(personFragment.birthday.getYear(),
                            personFragment.birthday.getMonthValue(), personFragment.birthday.getDayOfMonth(),
                            personFragment.birthday.getHour(), personFragment.birthday.getMinute(), 0, 0,
                            sambesiMobile.serverTimeZone);
                    report.setGeburtsdatum(date.toInstant().toEpochMilli());
                }

                if (verletzungFragment.selectedVerletzungsgrad == DEFAULT_VALUE)
                    report.setVerletzungsgradTypID(null);
                else
                    report.setVerletzungsgradTypID(verletzungFragment.selectedVerletzungsgrad);

                if (verletzungFragment.selectedKoerperteil1 == DEFAULT_VALUE)
                    report.setVerletzung1KoerperteilTypID(null);
                else
                    report.setVerletzung1KoerperteilTypID(verletzungFragment.selectedKoerperteil1);

                if (verletzungFragment.selectedVerletzungsart1 == DEFAULT_VALUE)
                    report.setVerletzung1VerletzungsartTypID(null);
                else
                    report.setVerletzung1VerletzungsartTypID(verletzungFragment.selectedVerletzungsart1);

                if (verletzungFragment.selectedKoerperseite1 == DEFAULT_VALUE)
                    report.setVerletzung1KoerperseiteTypID(null);
                else
                    report.setVerletzung1KoerperseiteTypID(verletzungFragment.selectedKoerperseite1);

                if (verletzungFragment.selectedKoerperteil2 == DEFAULT_VALUE)
                    report.setVerletzung2KoerperteilTypID(null);
                else
                    report.setVerletzung2KoerperteilTypID(verletzungFragment.selectedKoerperteil2);

                if (verletzungFragment.selectedVerletzungsart2 == DEFAULT_VALUE)
                    report.setVerletzung2VerletzungsartTypID(null);
                else
                    report.setVerletzung2VerletzungsartTypID(verletzungFragment.selectedVerletzungsart2);

                if (verletzungFragment.selectedKoerperseite2 == DEFAULT_VALUE)
                    report.setVerletzung2KoerperseiteTypID(null);
                else
                    report.setVerletzung2KoerperseiteTypID(verletzungFragment.selectedKoerperseite2);

                if (unfallprotokollFragment.selectedUnfallstelle == DEFAULT_VALUE)
                    report.setUnfallstelleTypID(null);
                else
                    report.setUnfallstelleTypID(unfallprotokollFragment.selectedUnfallstelle);

                if (unfallprotokollFragment.selectedStatusTyp == DEFAULT_VALUE)
                    report.setUnfallstelleStatusTypID(null);
                else
                    report.setUnfallstelleStatusTypID(unfallprotokollFragment.selectedStatusTyp);

                // Three-state value: 0 gives null, 1 gives true, and any other selection, such as
                // 2, gives false.
                report.setIstKnotenpunkt(unfallprotokollFragment.selectedKnotenpunkt == DEFAULT_VALUE ? null : unfallprotokollFragment.selectedKnotenpunkt == 1);

                if (unfallprotokollFragment.selectedSportart == DEFAULT_VALUE)
                    report.setSportartTypID(null);
                else
                    report.setSportartTypID(unfallprotokollFragment.selectedSportart);

                if (unfallprotokollFragment.selectedTaetigkeit == DEFAULT_VALUE)
                    report.setTaetigkeitTypID(null);
                else
                    report.setTaetigkeitTypID(unfallprotokollFragment.selectedTaetigkeit);

                // Uses the same 0/1/other mapping to null/true/false as the Knotenpunkt value
                // above.
                report.setIstMietmaterial(unfallprotokollFragment.selectedMietmaterial == DEFAULT_VALUE ? null : unfallprotokollFragment.selectedMietmaterial == 1);

                // An empty cost field leaves the record's previous cost unchanged. Non-empty text
                // must be readable by Double.parseDouble; text such as "12,50" throws
                // NumberFormatException.
                if (!unfallprotokollFragment.costEditText.getText().toString().isEmpty())
                    report.setUnfallkosten(Double.parseDouble(unfallprotokollFragment.costEditText.getText().toString()));

                // The selection is indexed by type id. Ids are checked in the order 1 to 6, 11,
                // 10, then 7 to 9, and the list follows that order; for example, selecting 7, 11
                // and 1 gives [1, 11, 7].
                ArrayList<Integer> abtransporttypen = new ArrayList<>();
                if (unfallprotokollFragment.abtransportSelection.get(1))
                    abtransporttypen.add(1);
                if (unfallprotokollFragment.abtransportSelection.get(2))
                    abtransporttypen.add(2);
                if (unfallprotokollFragment.abtransportSelection.get(3))
                    abtransporttypen.add(3);
                if (unfallprotokollFragment.abtransportSelection.get(4))
                    abtransporttypen.add(4);
                if (unfallprotokollFragment.abtransportSelection.get(5))
                    abtransporttypen.add(5);
                if (unfallprotokollFragment.abtransportSelection.get(6))
                    abtransporttypen.add(6);
                if (unfallprotokollFragment.abtransportSelection.get(11))
                    abtransporttypen.add(11);
                if (unfallprotokollFragment.abtransportSelection.get(10))
                    abtransporttypen.add(10);
                if (unfallprotokollFragment.abtransportSelection.get(7))
                    abtransporttypen.add(7);
                if (unfallprotokollFragment.abtransportSelection.get(8))
                    abtransporttypen.add(8);
                if (unfallprotokollFragment.abtransportSelection.get(9))
                    abtransporttypen.add(9);
                report.setAbtransportTypen(abtransporttypen);

                report.setPatrouilleurName(abtransportFragment.patrouilleurNameText.getText().toString());
                report.setPatrouilleurVorname(abtransportFragment.patrouilleurVornameText.getText().toString());

                if (abtransportFragment.selectedUnfallTyp == DEFAULT_VALUE)
                    report.setUnfallTypID(null);
                else
                    report.setUnfallTypID(abtransportFragment.selectedUnfallTyp);

                // Same pattern for protective items, checked in the order 1 to 7, 10 to 13, then 8
                // and 9; for example, selecting 8 and 12 gives [12, 8].
                ArrayList<Integer> Schutzartikel = new ArrayList<>();
                if (abtransportFragment.schutzartikelSelection.get(1))
                    Schutzartikel.add(1);
                if (abtransportFragment.schutzartikelSelection.get(2))
                    Schutzartikel.add(2);
                if (abtransportFragment.schutzartikelSelection.get(3))
                    Schutzartikel.add(3);
                if (abtransportFragment.schutzartikelSelection.get(4))
                    Schutzartikel.add(4);
                if (abtransportFragment.schutzartikelSelection.get(5))
                    Schutzartikel.add(5);
                if (abtransportFragment.schutzartikelSelection.get(6))
                    Schutzartikel.add(6);
                if (abtransportFragment.schutzartikelSelection.get(7))
                    Schutzartikel.add(7);
                if (abtransportFragment.schutzartikelSelection.get(10))
                    Schutzartikel.add(10);
                if (abtransportFragment.schutzartikelSelection.get(11))
                    Schutzartikel.add(11);
                if (abtransportFragment.schutzartikelSelection.get(12))
                    Schutzartikel.add(12);
                if (abtransportFragment.schutzartikelSelection.get(13))
                    Schutzartikel.add(13);
                if (abtransportFragment.schutzartikelSelection.get(8))
                    Schutzartikel.add(8);
                if (abtransportFragment.schutzartikelSelection.get(9))
                    Schutzartikel.add(9);
                report.setSchutzartikel(Schutzartikel);

                // The sync flag is set to 1 on every save, for new and existing records alike.
                report.setSync(1);

                // A record with id <= 0 has not been stored yet: it is inserted and the id
                // returned by the insert is used from here on. Otherwise it is updated and keeps
                // its id.
                long reportID = report.getId();
                if (report.getId() <= DEFAULT_VALUE) {
                    reportID = database.getUnfallprotokollStore().saveUnfallprotokoll(report);
                }
                else {
                    database.getUnfallprotokollStore().updateUnfallprotokoll(report);
                }

                // Only documents with id <= 0 whose download flag is not 1 are linked to the
                // record id and inserted; documents already stored are left alone, so saving twice
                // does not insert them again.
                for (Dokument dokument : docListFragment.dokumente) {
                    if (dokument.getIsDownload() != 1 && dokument.getId() <= DEFAULT_VALUE) {
                        dokument.setSync(1);
                        dokument.setIdUnfallprotokoll(reportID);
                        // The helper's database field is cast to SQLiteDatabase for the document
                        // DAO.
                        DokumentDao.getInstance((SQLiteDatabase) database.database).insertDokument(dokument);
                    }
                }

                // The application's sync flag is set from the session's isSyncComplete before the
                // screen closes.
                sambesiMobile.setSyncEnabled(database.getSession().isSyncComplete());
                finish();
            }
            return true;
        }
        // Returning false leaves unhandled items to the framework.
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Automatic sync stays paused while this screen is not in the foreground; onResume clears
        // the flag again.
        AutomaticSyncService.syncPaused = true;
        // Foreground dispatch must be turned off before the activity stops being in the
        // foreground, which is why this happens in onPause.
        if (nfcAdapter != null)
            nfcAdapter.disableForegroundDispatch(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result, including the location request with code 20, goes to the camera
        // permission handler, and its return value replaces savedState.
        savedState = AppResources.handleCameraPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Rebuilds the camera-capture state written in onSaveInstanceState, so a pending capture
        // can still be completed after the activity is recreated.
        savedState = ScanState.fromBundle(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // When the application reports exitRequested, this screen closes on every resume.
        if (sambesiMobile.exitRequested)
            finish();

        // The rest of onResume still runs after finish, because finish does not return early; the
        // colours, the sync flag and NFC dispatch are updated anyway.
        updateOnlineState();

        AutomaticSyncService.syncPaused = false;
        // Null intent filters and tech lists let every discovered tag be delivered to this
        // activity while it is in the foreground; the matching disable call is in onPause.
        if (nfcAdapter != null)
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing extra is written when no camera capture has been started or restored.
        if (savedState != null) {
            savedState.save(outState);
        }
    }
}
