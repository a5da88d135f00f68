/*
 * Screen for creating or editing an event (Ereignisliste) split into pager tabs: an edit fragment,
 * a details fragment and, if the user may see them, a documents fragment. onCreate loads the event
 * by the app's editedEreignislisteId, decides userAllowed and builds the tabs. The save menu item
 * reads every field back from the fragments through getFragmentAt, writes the event and its
 * documents to the local database flagged for sync, then finishes. Back and Up go through
 * confirmDiscard, which compares the same fields with their initial values. Camera capture state
 * travels through savedState, instance state and AppResources, and NFC tags are forwarded to the
 * edit fragment.
 */
package ch.zenvovan.view.ereignisliste;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import ch.zenvovan.R;
import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Ereignisliste;
import ch.zenvovan.model.User;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

import androidx.appcompat.app.ActionBar;
import unnamed.FinishOnClickListener;
import unnamed.AppResources;
import unnamed.DialogDismissListener;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.DateFactory;
import unnamed.DokumentDao;
import unnamed.DokumentListFragment;
import unnamed.EventDetailsFragment;
import unnamed.EventEditFragment;
import org.threeten.bp.ZonedDateTime;
import unnamed.MessageFormatter;
import unnamed.NfcTagTask;
import unnamed.DocumentSaveConsumer;
import unnamed.ScanState;
import unnamed.TabPagerAdapter;
import unnamed.TeilgebietRepository;
import org.threeten.bp.ZoneId;
import unnamed.UserStore;

/**
 * Erfassen oder Bearbeiten eines Ereignisses inkl. Dokumente.
 */
public class EreignislisteDetail extends OnlineAwareActivity {

    public static final int NONE = 0x00000000;
    public Toolbar toolbar;
    public LinearLayout contentLayout;
    public TeilgebietRepository manager;
    public SambesiMobile app;
    /**
     * Event being edited; null for a new event until the save item creates one.
     */
    public Ereignisliste eventList;
    public DatabaseHelper database;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public NfcAdapter nfcAdapter;
    public PendingIntent nfcPendingIntent;
    /**
     * False only for an event of type 1 when the current user lacks the visibility flag or is not
     * found; it decides whether the documents tab and the photo item exist.
     */
    public boolean userAllowed;
    /**
     * Kept so updateOnlineState can change icons; it is null until onCreateOptionsMenu runs, which
     * is why updateOnlineState checks it first.
     */
    public Menu menu;
    /**
     * Camera capture state from AppResources; written in onSaveInstanceState and restored so a
     * capture result arriving after recreation can still be handled.
     */
    public ScanState savedState;


    @Override
    public final void updateOnlineState() {

        // aktualisieren der icons/menuitems in Abhängigkeit der online/offline aktivität
        if (menu != null) {
            MenuItem itemSynchronize = menu.findItem(R.id.menuSynchronization);
            // The sync icon follows only the app's sync flag, not the network state.
            if (this.app.getSyncEnabled())
                itemSynchronize.setIcon(R.drawable.ic_sync_black);
            else
                itemSynchronize.setIcon(R.drawable.ic_sync_disabled_black);

            // Colors need both a network connection and a login: connected but logged out still
            // gets the deactivated color.
            if (UserStore.isNetworkConnected(this) && app.loggedIn) {
                if (toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.sambesiColor));
                if (contentLayout != null)
                    contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.sambesiColor));
                if (tabLayout != null)
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.sambesiColor));
            } else {
                if (toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.deactivatedColor));
                if (contentLayout != null)
                    contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.deactivatedColor));
                if (tabLayout != null)
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.deactivatedColor));
            }
        }
    }

    /**
     * Schliesst die Activity direkt, wenn nichts geändert wurde, sonst wird
     * nachgefragt, ob die Änderungen verworfen werden sollen.
     */
    public final void confirmDiscard() {
        boolean discard = true;
        // All fields are read straight from the fragments, so both field fragments must exist; if
        // either is missing the method neither asks nor finishes.
        final EventEditFragment evtFrag  = (EventEditFragment)getFragmentAt(0);
        final EventDetailsFragment detailsFrag = (EventDetailsFragment)getFragmentAt(1);
        final DokumentListFragment docFrag = (DokumentListFragment)getFragmentAt(2);
        if (evtFrag != null && detailsFrag != null) {
            // discard stays true, meaning something changed, unless every value equals its initial
            // one. Date pairs compare only the date part and time pairs only the time part, and a
            // null initial Hergang counts as empty text.
            if (
                    (evtFrag.typIndex == evtFrag.initTyp)
                            && (detailsFrag.originalZusatz.equals(detailsFrag.zusatzEdit.getText().toString()))
                            && (detailsFrag.originalOrt.equals(detailsFrag.ortEdit.getText().toString()))
                            && (detailsFrag.originalEfa.equals(detailsFrag.efaEdit.getText().toString()))
                            && (Objects.toString(evtFrag.initHergang, "").equals(Objects.requireNonNull(evtFrag.editHergang.getText()).toString()))
                            && (detailsFrag.originalUrsache.equals(detailsFrag.ursacheEdit.getText().toString()))
                            && (detailsFrag.originalMassnahmen.equals(detailsFrag.massnahmenEdit.getText().toString()))
                            && (detailsFrag.originalKontakt.equals(detailsFrag.kontaktEdit.getText().toString()))
                            && (detailsFrag.originalTelefon.equals(detailsFrag.telefonEdit.getText().toString()))
                            && (detailsFrag.originalVerantwortlich.equals(detailsFrag.verantwortlichEdit.getText().toString()))
                            && (evtFrag.initIsEreignisBetriebswaehrend == evtFrag.rbBetrieb.isChecked())
                            && (evtFrag.initDate.toLocalDate().equals(evtFrag.ereignisDate.toLocalDate()))
                            && (evtFrag.initTime.toLocalTime().equals(evtFrag.ereignisTime.toLocalTime()))
                            && (evtFrag.initUnterbruchVon.toLocalDate().equals(evtFrag.unterbruchVon.toLocalDate()))
                            && (evtFrag.initUnterbruchVonTime.toLocalTime().equals(evtFrag.unterbruchVonTime.toLocalTime()))
                            && (evtFrag.initUnterbruchBis.toLocalDate().equals(evtFrag.unterbruchBis.toLocalDate()))
                            && (evtFrag.initUnterbruchBisTime.toLocalTime().equals(evtFrag.unterbruchBisTime.toLocalTime()))
                            && (evtFrag.statusIndex == evtFrag.initStatus)
                            && (evtFrag.initGruppe == evtFrag.gruppeIndex)
                            && (evtFrag.initAnlage == evtFrag.currentAnlageId)
             ) discard = false;

            // A change was found, so the user must confirm before the activity finishes; with no
            // change it finishes at once.
            if (discard) {
                final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle(getString(R.string.evt_save_question_discard_title));
                dialog.setMessage(getString(R.string.evt_save_question_discard_message));
                dialog.setPositiveButton(getString(R.string.yes), new FinishOnClickListener(0, this));
                dialog.setNegativeButton(getString(R.string.no), new DialogDismissListener(0));
                dialog.show();
            } else {
                finish();
            }
        }
    }



    /**
     * Holt die Fragment-Instanz mit der angegebenen Position aus dem
     * {@link #viewPager}. Die Instanz wird über den FragmentManager
     * anhand des Tags des Adapters aufgelöst.
     *
     * @param position Position der gesuchten Instanz (Tab-Index)
     * @return Instanz oder <code>null</code>
     */
    public final Fragment getFragmentAt(int position) {
        FragmentManager fm = getSupportFragmentManager();
        int id = viewPager.getId();
        // The tag is built from the pager's view id and the adapter's item id for the position; if
        // no fragment was added under that tag the result is null, which callers check.
        return fm.findFragmentByTag("android:switcher:" + id + ":" + pagerAdapter.getItemId(position));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to AppResources together with the saved capture state first, whatever
        // the request code.
        AppResources.handleActivityResult(this, resultCode, savedState, data, getContentResolver(),
                new DocumentSaveConsumer(this));

        // Request code 0 is the one used when opening SambesiPreferences below; only result code 0
        // reloads the settings, and a failed reload is shown as a toast.
        if (requestCode == 0 && resultCode == 0) { //of interest only if SambesiPreferences
            if (!app.loadSettings(this)) {
                Toast.makeText(this, getString(R.string.msgLoadingTeilgebieteError), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Versuch Zurück einer noch nicht abgespeicherten Änderung
        // mit optionaler Bestätigung abfangen.
        confirmDiscard();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ereignisse_detail);

        this.app = (SambesiMobile)getApplicationContext();
        this.manager = new TeilgebietRepository(getApplicationContext());
        this.database =DatabaseHelper.getInstance(this);

        final TextView usernameText = (TextView)findViewById(R.id.detailToolbarText);
        usernameText.setText(this.app.selectedAnlageName);

        // Ereignisliste aus der lokalen Datenbank laden
        this.eventList = database.getEreignisDao().findById(this.app.editedEreignislisteId);

        // A new event, with no record found, is always allowed; an existing one is restricted only
        // when its type is 1.
        if (this.eventList != null) {
            if (eventList.getEreignisTyp() == 1) {
                // The user is looked up by the logged-in name; an unknown user is denied, and a
                // known one is allowed only when getIsUnfalldatenSichtbar() returns 1.
                User curruser = this.manager.syncService.dbManager.getUserStore().findUserByName(this.manager.syncService.app.userName);
                if (curruser != null)
                    userAllowed = (curruser.getIsUnfalldatenSichtbar() == 1);
                else userAllowed = false;
            } else userAllowed = true;
        } else {
            userAllowed =true;
        }

        toolbar = (Toolbar) findViewById(R.id.tToolbar);
        contentLayout = (LinearLayout) findViewById(R.id.llContentLayout);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);

                String lastConnection = "";
                // The last server URL is appended after " / " only when it is set and not empty.
                if(this.app.lastServerUrl != null && !this.app.lastServerUrl.equals("")){
                    lastConnection = " / " + this.app.lastServerUrl;
                }
                MessageFormatter.appendToActionBar(new StringBuilder(), this.app.userName, lastConnection, actionBar);
            }
        }

        viewPager = (ViewPager)findViewById(R.id.pViewPager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        EventEditFragment eventFragment = new EventEditFragment();
        pagerAdapter.addFragment(eventFragment, getString(R.string.evt_details_title));

        EventDetailsFragment eventDetailsFragment = new EventDetailsFragment();
        pagerAdapter.addFragment(eventDetailsFragment, getString(R.string.evt_details_event_list_details));

        // Die Anzahl der Dokumente über das label auf der Hauptseite anzeigen
        int numberOfDocuments = 0;
        // A new event, with no positive id, always shows a count of 0 in the tab title.
        if (this.app.editedEreignislisteId > 0 && eventList != null) {
            if (this.eventList.getDokumente() != null)
                numberOfDocuments = this.eventList.getDokumente().size();
        }
        // Without permission the pager gets only two tabs, so tab index 2 below is absent.
        if (userAllowed) {
            DokumentListFragment documentsFragment = new DokumentListFragment();
            pagerAdapter.addFragment(documentsFragment, getString(R.string.documents) + " (" + numberOfDocuments + ")");
        }
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (TabLayout)findViewById(R.id.slidingTabs);
        tabLayout.setupWithViewPager(viewPager);
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) tab.setIcon(R.drawable.ic_title_details);
        tab = tabLayout.getTabAt(1);
        if (tab != null) tab.setIcon(R.drawable.ic_edit);
        // getTabAt returns null for a missing index, so the attach icon is set only when the
        // documents tab exists.
        tab = tabLayout.getTabAt(2);
        if (tab != null) tab.setIcon(R.drawable.ic_attach);
        // A limit of 3 keeps every tab's fragment created, so getFragmentAt can find each one when
        // saving or comparing, even for tabs not yet shown.
        viewPager.setOffscreenPageLimit(3);

        // Wenn NFC verfügbar ist, den Pending Intent für den
        // Foreground-Dispatch vorbereiten.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            // SINGLE_TOP sends a scanned tag to onNewIntent of this instance instead of starting a
            // new one; from Android 12 on a mutability flag is required, and it must be mutable so
            // the system can add the tag extras.
            nfcPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass())
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.activity_evt_edit, menu);
        this.menu = menu;
        updateOnlineState();
        // Hides the photo action when the documents tab was not added.
        menu.findItem(R.id.menuDetailTakePictureInEvent).setVisible(userAllowed);
        return true;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        // Only NDEF tags of type text/plain are read; an NDEF intent with another MIME type shows
        // nothing.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {
            String type = intent.getType();
            if ("text/plain".equals(type)) {
                Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                final EventEditFragment eventFragment = (EventEditFragment)getFragmentAt(0);
                if (eventFragment != null) {
                    // The toast below appears as soon as the task starts, not after it has
                    // finished reading the tag.
                    new NfcTagTask(0, eventFragment)
                            .execute(new Tag[]{tag});
                    Toast.makeText(this, getString(R.string.msgNfcReadComplete), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Any intent action other than NDEF_DISCOVERED lands here and shows the wrong-content
            // toast.
            Toast.makeText(this, getString(R.string.msgNfcTagWrongContent), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch(item.getItemId()) {
            case android.R.id.home: // Handle the case when the user clicks the arrow Up icon in the action bar
                confirmDiscard();
                handled = true;
                break;

            case R.id.menuSettings: // Einstellungen anzeigen
                final Intent iSettings = new Intent(this, SambesiPreferences.class);
                startActivityForResult(iSettings, 0);
                handled = true;
                break;

            case R.id.menuDetailTakePictureInEvent:
                // Foto aufnehmen und zum Dokumente-Tab wechseln
                savedState = AppResources.startCameraCapture(this);
                // Switches to the documents tab, index 2; this item is visible only when that tab
                // exists.
                viewPager.setCurrentItem(2);
                handled = true;
                break;

            case R.id.menuLoad:
                // Starts the same capture as the photo item but stays on the current tab.
                savedState = AppResources.startCameraCapture(this);
                handled = true;
                break;

            case R.id.menuEreignisListeDetailOeffnen:

                //////////////////////////////////////////////////////////////////////////////
                // Ereignisliste aktualisieren
                EventEditFragment eventFragment = (EventEditFragment)getFragmentAt(0);
                EventDetailsFragment detailsFragment = (EventDetailsFragment)getFragmentAt(1);
                final DokumentListFragment docFrag = (DokumentListFragment)getFragmentAt(2);

                // Saving needs both field fragments; if either is missing nothing is saved and the
                // activity stays open.
                if (eventFragment != null && detailsFragment != null) {
                    if (this.eventList == null)
                        this.eventList = new Ereignisliste();

                    // Felder aus den Fragmenten übernehmen
                    this.eventList.setIdAnlageknotenSambesi(eventFragment.currentAnlageId);
                    this.eventList.setAnlageknotenName(eventFragment.currentAnlage);
                    this.eventList.setEreignisTyp(eventFragment.typIndex);
                    this.eventList.setEreignisStatus(eventFragment.statusIndex);
                    this.eventList.setAnlageknotenZusatz(detailsFragment.zusatzEdit.getText().toString());

                    // Setzen des Ereignisdatums (Datum und Uhrzeit der beiden Knöpfe).
                    ZonedDateTime evntDate = eventFragment.ereignisDate
                            .withHour(eventFragment.ereignisTime.getHour())
                            .withMinute(eventFragment.ereignisTime.getMinute())
                            .withSecond(0).withNano(0);
                    this.eventList.setEreignisdatum(evntDate.toInstant().toEpochMilli());
                    this.eventList.setEreignisdatumZeitzone(ZoneId.systemDefault().getId());

                    this.eventList.setEreignisOrt(detailsFragment.ortEdit.getText().toString());
                    this.eventList.setEreignisEintrittWaehrendBetrieb(eventFragment.rbBetrieb.isChecked());
                    this.eventList.setEfaCode(detailsFragment.efaEdit.getText().toString());
                    this.eventList.setKontaktperson(detailsFragment.kontaktEdit.getText().toString());
                    this.eventList.setTelefonnummer(detailsFragment.telefonEdit.getText().toString());
                    this.eventList.setVerantwortlichePerson(detailsFragment.verantwortlichEdit.getText().toString());

                    int groupId = eventFragment.gruppeIndex;
                    // Group index 0 is stored as null, meaning no group.
                    if (groupId == 0) this.eventList.setIdEreignisGruppe(null); else this.eventList.setIdEreignisGruppe(groupId);

                    // Without the interruption checkbox, both interruption bounds are set to the
                    // event time itself.
                    if(eventFragment.unterbruchCheckbox.isChecked()){
                        // Setzen der Unterbruch Beginn und Ende Zeiten.
                        ZonedDateTime startDate = eventFragment.unterbruchVon
                                .withHour(eventFragment.unterbruchVonTime.getHour())
                                .withMinute(eventFragment.unterbruchVonTime.getMinute())
                                .withSecond(0).withNano(0);
                        this.eventList.setBetriebsunterbruchVon(startDate.toInstant().toEpochMilli());
                        ZonedDateTime endDate = eventFragment.unterbruchBis
                                .withHour(eventFragment.unterbruchBisTime.getHour())
                                .withMinute(eventFragment.unterbruchBisTime.getMinute())
                                .withSecond(0).withNano(0);
                        this.eventList.setBetriebsunterbruchBis(endDate.toInstant().toEpochMilli());
                    } else {
                        this.eventList.setBetriebsunterbruchVon(evntDate.toInstant().toEpochMilli());
                        this.eventList.setBetriebsunterbruchBis(evntDate.toInstant().toEpochMilli());
                    }
                    this.eventList.setBetriebsunterbruchVonZeitzone(ZoneId.systemDefault().getId());
                    this.eventList.setBetriebsunterbruchBisZeitzone(ZoneId.systemDefault().getId());

                    this.eventList.setHergang(Objects.requireNonNull(eventFragment.editHergang.getText()).toString());

                    this.eventList.setUrsache(detailsFragment.ursacheEdit.getText().toString());
                    this.eventList.setGetroffeneMassnahmen(detailsFragment.massnahmenEdit.getText().toString());
                    this.eventList.setRootAnlageSambesi(app.selectedAnlageId);

                    // Wer das Ereignis erfasst bzw. zuletzt geändert hat
                    if (this.eventList.getErfasstVon() == null || this.eventList.getErfasstVon().equals("")) {
                        this.eventList.setErfasstVon(app.userName);
                    }
                    this.eventList.setGeaendertVon(app.userName);

                    // Flags the event for upload by the synchronisation.
                    this.eventList.setSync(1);

                    // Speichern: neues Ereignis einfügen oder bestehendes aktualisieren
                    final long localEventListId = this.eventList.getId();
                    final long savedId = this.eventList.getId();
                    // An id of 0 or less means the event is not yet stored: it is inserted, and
                    // the documents collected in the documents tab, except those with
                    // getIsDownload() == 1, are inserted under the new id and flagged for sync.
                    if (savedId <= 0) {
                        long evntId = database.getEreignisDao().save(this.eventList);
                        if (docFrag != null) {
                            ArrayList<Dokument> locDocList = docFrag.dokumentList;
                            if (locDocList != null) {
                                for (Dokument dok : locDocList) {
                                    if (dok.getIsDownload() != 1) {
                                        dok.setSync(1);
                                        dok.setIdEreignisliste(evntId);
                                        DokumentDao.getInstance((SQLiteDatabase) database.database).insertDokument(dok);
                                    }
                                }
                            }
                        }
                    } else {

                        // For a stored event, documents are read back from the database by its id;
                        // those not downloaded and without a positive server id are flagged for
                        // sync again.
                        database.getEreignisDao().update(eventList);

                        ArrayList<Dokument> dokList = DokumentDao.getInstance((SQLiteDatabase) database.database).getDokumenteByEreignisliste(localEventListId);

                        for (Dokument dok : dokList) {
                            if (dok.getIsDownload() != 1) {
                                // Wenn das Dokument bereits auf dem Server vohanden ist wird es nicht
                                // mehr gespeichert.
                                if (dok.getIdDokumentSambesi() <= 0) {
                                    dok.setSync(1);
                                    DokumentDao.getInstance((SQLiteDatabase) database.database).updateDokument(dok);
                                }
                            }
                        }
                    }
                    // Sync-Status aus der Datenbank übernehmen
                    app.setSyncEnabled(database.getSession().isSyncComplete());

                        // The activity closes after both the insert path and the update path.
                        finish();
                }
                handled = true;
                break;

            case R.id.menuSynchronization: // navigiere zu Synchronisation
                final Intent i = new Intent(this, Synchronisation.class);
                startActivity(i);
                handled = true;
                break;
        }

        return handled;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Sets the shared static pause flag of AutomaticSyncService while this screen is not in
        // the foreground; onResume clears it again.
        AutomaticSyncService.syncPaused = true;
        if (nfcAdapter != null) {
            // Foreground dispatch must be turned off before the activity leaves the foreground;
            // onResume turns it back on.
            nfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result may start the capture and returns the state to keep for
        // onActivityResult.
        savedState = AppResources.handleCameraPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the capture state written by onSaveInstanceState, so onActivityResult still has
        // it after the activity is recreated.
        savedState = ScanState.fromBundle(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A requested exit closes this screen on resume, but the rest of onResume still runs.
        if (app.exitRequested) finish();
        // Network or login state may have changed while paused, so colors and icons are refreshed.
        updateOnlineState();
        AutomaticSyncService.syncPaused = false;
        if (nfcAdapter != null) {
            // Null filters and tech lists send every tag discovered while this screen is resumed
            // to it through nfcPendingIntent.
            nfcAdapter.enableForegroundDispatch(this, nfcPendingIntent, null, null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a pending capture state is written; with none, nothing is added to the bundle.
        if (savedState != null) savedState.save(outState);
    }
}
