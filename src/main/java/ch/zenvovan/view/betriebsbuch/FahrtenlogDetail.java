/*
 * Edits one BetriebsbuchFahrt, or creates a bergFahrt/talFahrt pair, for the selected Anlage and
 * day, using two tabs: a SelectionHolder with the trip data and a TripFormFragment with ten
 * numeric custom fields per direction. onCreate fills the header labels, picks the title and
 * builds the pager. Both fragments are later fetched back by position through getFragment. The ok
 * menu item copies the fragments' inputs into the trips and updates or inserts them through the
 * Betriebsbuch DAO before finishing. Back and home run the same change check, confirmExit, before
 * leaving. updateOnlineState recolors the screen for offline use, and onPause/onResume toggle the
 * shared AutomaticSyncService.syncPaused flag.
 */
package ch.zenvovan.view.betriebsbuch;

import android.app.AlertDialog;
import android.content.Intent;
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
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.BetriebsbuchFahrt;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import org.threeten.bp.ZonedDateTime;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import org.threeten.bp.format.FormatStyle;
import unnamed.DialogActionListener;
import unnamed.DialogClickListener;
import unnamed.MessageFormatter;
import unnamed.UserStore;
import unnamed.SelectionHolder;
import unnamed.TabPagerAdapter;
import unnamed.TeilgebietRepository;
import org.threeten.bp.ZoneId;
import unnamed.TripFormFragment;
import androidx.appcompat.app.ActionBar;

public class FahrtenlogDetail extends OnlineAwareActivity {

    public static final int DEFAULT_STATE = 0;
    /**
     * Application object; its fields selectedAnlageId, selectedAnlageName, editedFahrtId,
     * selectedBetriebsbuchDay and serverTimeZone drive what this screen shows and saves.
     */
    public SambesiMobile mobileApp;
    /**
     * Built on the application context in onCreate; its lockState formats and builds dates,
     * appConfig handles logout and getHeaderIcon feeds the sync flag after a save.
     */
    public TeilgebietRepository serviceHub;
    public DatabaseHelper database;
    /**
     * Stays null until onCreateOptionsMenu runs, so updateOnlineState has to check it first.
     */
    public Menu optionsMenu;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    /**
     * Holds the SelectionHolder at index 0 and the TripFormFragment at index 1; the casts in
     * confirmExit and the save branch rely on that order.
     */
    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public LinearLayout contentLayout;

    /**
     * Sets the sync icon from the app's sync flag, then paints the toolbar, content and tabs in
     * the offline or normal background color.
     */
    @Override
    public final void updateOnlineState () {
        // onResume calls this and can run before the menu is inflated; onCreateOptionsMenu calls
        // it again once the menu exists.
        if (optionsMenu == null) {
            return;
        }

        MenuItem menuItem = optionsMenu.findItem(R.id.menu_item_synchronize);
        if (mobileApp.getSyncEnabled()) {
            menuItem.setIcon(R.drawable.ic_sync_white_24dp);
        } else {
            menuItem.setIcon(R.drawable.ic_sync_problem_white_24dp);
        }
        // Offline means no network or not logged in; for example, connected but logged out still
        // gives the offline color.
        boolean isOfflineMode = (
            !UserStore.isNetworkConnected(this)
            || !mobileApp.loggedIn
        );

        if (isOfflineMode) {
            // Each view is null-checked on its own, since the toolbar lookup in onCreate is also
            // treated as optional.
            if (toolbar!=null) toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_windowbackground_offline));
            if (contentLayout!=null) contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_windowbackground_offline));
            if (tabLayout!=null) tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_windowbackground_offline));
        } else {
            if (toolbar!=null) toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_windowbackground));
            if (contentLayout!=null) contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_windowbackground));
            if (tabLayout!=null) tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_windowbackground));
        }
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, and mobileApp, serviceHub and
        // database must be set before the header and title steps read them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fahrtenlog_detail);
        mobileApp = ((SambesiMobile) getApplicationContext());
        serviceHub = new TeilgebietRepository(getApplicationContext());
        database = DatabaseHelper.getInstance(this);

        // Anlagen Nr.
        TextView idAnalgeSambesi = findViewById(R.id.idAnlageSambesiLabel);
        idAnalgeSambesi.setText(mobileApp.selectedAnlageName);

        // Datum der letzten Aktualisierung
        TextView lastUpdate = findViewById(R.id.lastUpdateDate);
        // Shows the chosen Betriebsbuch day, formatted in the medium date style from
        // selectedBetriebsbuchDay.
        lastUpdate.setText(getString(R.string.lock_state, serviceHub.lockState.getDate(FormatStyle.MEDIUM, mobileApp.selectedBetriebsbuchDay, mobileApp.serverTimeZone)));

        // activity title
        BetriebsbuchFahrt checkFahrt = database.getBetriebsbuchDao().findFahrt(mobileApp.editedFahrtId);
        // A stored trip with editedFahrtId selects the title_activity_show_teilgebiet title; when
        // there is no match, the new-entry title is used.
        if (checkFahrt != null) {
            setTitle(getString(R.string.title_activity_show_teilgebiet));
        } else {
            setTitle(getString(R.string.title_activity_fahrtenlog_detail));
        }

        // Toolbar
        toolbar = findViewById(R.id.toolbar);
        contentLayout = findViewById(R.id.contentLayout);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setDisplayShowHomeEnabled(true);
                ab.setDisplayHomeAsUpEnabled(true);
                // The suffix is added only for a non-null, non-empty server URL; a URL "host"
                // gives " / host", and null or "" gives no suffix.
                String url = "";
                if (mobileApp.lastServerUrl != null && !mobileApp.lastServerUrl.equals("")) {
                    url = " / " + mobileApp.lastServerUrl;
                }
                MessageFormatter.buildTitle(new StringBuilder(), mobileApp.userName, url, ab);
            }
        }

        // TabLayout mit Icons
        viewPager = findViewById(R.id.tab_viewpager);
        // Page order matters: getFragment(0) and getFragment(1) are cast to these two types
        // wherever they are used.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new SelectionHolder(), getString(R.string.kategorie_uebersicht));
        pagerAdapter.addFragment(new TripFormFragment(), getString(R.string.tabTitle_benutzerdefinierte_werte));
        viewPager.setAdapter(pagerAdapter);
        tabLayout = findViewById(R.id.tablayout);
        // setupWithViewPager creates the tabs from the adapter's page titles, so the icons can
        // only be set after this call; getTabAt can return null, hence the checks.
        tabLayout.setupWithViewPager(viewPager);
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null) tab.setIcon(R.drawable.ic_train_black_24dp);
        tab = tabLayout.getTabAt(1);
        if (tab != null) tab.setIcon(R.drawable.ic_access_time_white_24dp);
        // Keeps the pages beside the visible one alive, so the other tab's fragment and inputs
        // still exist when save or exit reads them.
        viewPager.setOffscreenPageLimit(2);
    }

    /**
     * Leaves at once when nothing was changed; otherwise it asks before discarding. If either
     * fragment cannot be found, it returns without doing anything, so back and home then have no
     * effect.
     */
    public final void confirmExit() {
        SelectionHolder firstFragment = (SelectionHolder) getFragment(0);
        TripFormFragment secondFragment = (TripFormFragment) getFragment(1);
        if (firstFragment == null || secondFragment == null) return;
        // Each current input is compared with the value captured when the form was filled: the
        // departure time, the texts through sameText, the trip type, the material and client ids
        // for both directions, all twenty custom fields and the extra-entry checkbox against
        // extraMode. One difference is enough to show the dialog.
        if (firstFragment.selectedTime.isEqual(firstFragment.initialDepartureTime) &&
            (MessageFormatter.sameText(firstFragment.remarksInput, firstFragment.remarksText)) &&
            (firstFragment.selectedFahrtType == firstFragment.fahrtType) &&
            (MessageFormatter.sameText(firstFragment.personCountInput, firstFragment.personCountText)) &&
            (MessageFormatter.sameText(firstFragment.personCountInputAlt, firstFragment.personCountTextAlt)) &&
            (MessageFormatter.sameText(firstFragment.loadInput, firstFragment.loadText)) &&
            (MessageFormatter.sameText(firstFragment.loadInputAlt, firstFragment.loadTextAlt)) &&
            (firstFragment.savedMaterialId == firstFragment.materialId) &&
            (firstFragment.savedMaterialIdAlt == firstFragment.materialIdAlt) &&
            (firstFragment.savedAuftraggeberId == firstFragment.auftraggeberId) &&
            (firstFragment.savedAuftraggeberIdAlt == firstFragment.auftraggeberIdAlt) &&
            (MessageFormatter.sameText(firstFragment.tripRemarksInput, firstFragment.tripRemarksText)) &&
            (MessageFormatter.sameText(firstFragment.tripRemarksInputAlt, firstFragment.tripRemarksTextAlt)) &&
            (MessageFormatter.sameText(secondFragment.primaryInput1, secondFragment.primaryValue1)) &&
            (MessageFormatter.sameText(secondFragment.secondaryInput1, secondFragment.secondaryValue1)) &&
            (MessageFormatter.sameText(secondFragment.primaryInput2, secondFragment.primaryValue2)) &&
            (MessageFormatter.sameText(secondFragment.secondaryInput2, secondFragment.secondaryValue2)) &&
            (MessageFormatter.sameText(secondFragment.primaryInput3, secondFragment.primaryValue3)) &&
            (MessageFormatter.sameText(secondFragment.secondaryInput3, secondFragment.secondaryValue3)) &&
            (MessageFormatter.sameText(secondFragment.primaryInput4, secondFragment.primaryValue4)) &&
            (MessageFormatter.sameText(secondFragment.secondaryInput4, secondFragment.secondaryValue4)) &&
            (MessageFormatter.sameText(secondFragment.primaryInput5, secondFragment.primaryValue5)) &&
            (MessageFormatter.sameText(secondFragment.secondaryInput5, secondFragment.secondaryValue5)) &&
            (MessageFormatter.sameText(secondFragment.primaryInput6, secondFragment.primaryValue6)) &&
            (MessageFormatter.sameText(secondFragment.secondaryInput6, secondFragment.secondaryValue6)) &&
            (MessageFormatter.sameText(secondFragment.primaryInput7, secondFragment.primaryValue7)) &&
            (MessageFormatter.sameText(secondFragment.secondaryInput7, secondFragment.secondaryValue7)) &&
            (MessageFormatter.sameText(secondFragment.primaryInput8, secondFragment.primaryValue8)) &&
            (MessageFormatter.sameText(secondFragment.secondaryInput8, secondFragment.secondaryValue8)) &&
            (MessageFormatter.sameText(secondFragment.primaryInput9, secondFragment.primaryValue9)) &&
            (MessageFormatter.sameText(secondFragment.secondaryInput9, secondFragment.secondaryValue9)) &&
            (MessageFormatter.sameText(secondFragment.primaryInput10, secondFragment.primaryValue10)) &&
            (MessageFormatter.sameText(secondFragment.secondaryInput10, secondFragment.secondaryValue10)) &&
            (firstFragment.extraMode == firstFragment.extraCheckBox.isChecked())
            ) {
                FahrtenlogDetail.this.finish();
        } else {
            // The dialog asks whether to cancel the edit; the listeners given to the two buttons
            // handle the user's choice.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.validation_question_cancel_edit));
            builder.setMessage(getString(R.string.validation_question_cancel_edit_full));
            builder.setPositiveButton(getString(R.string.validation_button_cancel_positive), new DialogActionListener(2, this));
            builder.setNegativeButton(getString(R.string.validation_button_negative), new DialogClickListener(1));
            builder.show();
        }
    }

    @Override
    public final void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case 0: // Settings Activity
            // Settings are reloaded only when the preferences screen returns RESULT_CANCELED; a
            // false result from loadSettings is reported with a short toast.
            if (resultCode == RESULT_CANCELED) {
                if (!mobileApp.loadSettings(this)) {
                    Toast.makeText(this, getString(R.string.setting_disabled), Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    @Override
    public final void onBackPressed() {
        confirmExit();
    }

    @Override
    public final boolean onCreateOptionsMenu (Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_save_general, menu);
        // The menu is stored before updateOnlineState runs, so the sync icon and colors are right
        // as soon as the menu appears.
        optionsMenu = menu;
        updateOnlineState();
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {
        // Respond to the action bar's Synchronize button
        case R.id.menu_item_synchronize:
            Intent intent = new Intent(this, Synchronisation.class);
            startActivity(intent);
            return true;
        case R.id.menu_item_open_settings:
            // Request code 0 pairs with the case 0 branch in onActivityResult.
            startActivityForResult(new Intent(this, SambesiPreferences.class), 0);
            return true;
        case R.id.menu_item_ok:
            // Set to 1 once a new talFahrt has been inserted; the bergFahrt insert test below
            // reads it.
            int deleted = 0;
            ZonedDateTime now;
            SelectionHolder frag1 = (SelectionHolder) getFragment(0);
            TripFormFragment frag2 = (TripFormFragment) getFragment(1);
            // With a missing fragment, nothing is saved, the screen stays open, and the item still
            // counts as handled.
            if (frag1 != null && frag2 != null) {
                BetriebsbuchFahrt talFahrt = new BetriebsbuchFahrt();
                BetriebsbuchFahrt bergFahrt = new BetriebsbuchFahrt();
                // The same editedFahrtId lookup decides the title in onCreate; a match means this
                // screen edits one stored trip, which then replaces the fresh object for its
                // direction so that update() gets the stored row.
                BetriebsbuchFahrt existingFahrt = database.getBetriebsbuchDao().findFahrt(mobileApp.editedFahrtId);
                if (existingFahrt != null) {
                    if (existingFahrt.isBergfahrt()) {
                        bergFahrt = existingFahrt;
                    } else {
                        talFahrt = existingFahrt;
                    }
                }

                // Current time for the selected Betriebsbuch day in the server time zone, as given
                // by lockState.
                now = serviceHub.lockState.getNow(mobileApp.selectedBetriebsbuchDay, mobileApp.serverTimeZone);
                // Date parts come from the current day but hour and minute from the fragment's
                // selected time, so a trip saved after midnight takes the new day with the time
                // first shown. Seconds and the last field are 0.
                ZonedDateTime date = serviceHub.lockState.of(now.getDayOfMonth(), now.getMonthValue(), now.getYear() , frag1.selectedTime.getHour(), frag1.selectedTime.getMinute(), 0, 0, mobileApp.serverTimeZone);
                // Both directions carry the same epoch milliseconds, so a bergFahrt/talFahrt pair
                // saved together has identical timestamps.
                bergFahrt.setZeitstempel(date.toInstant().toEpochMilli());
                talFahrt.setZeitstempel(date.toInstant().toEpochMilli());
                // The zone id stored with the timestamp is the device default, while the timestamp
                // itself was built in serverTimeZone.
                bergFahrt.setZeitstempelZeitzone(ZoneId.systemDefault().getId());
                talFahrt.setZeitstempelZeitzone(ZoneId.systemDefault().getId());

                bergFahrt.setIdAnlageSambesi(mobileApp.selectedAnlageId);
                talFahrt.setIdAnlageSambesi(mobileApp.selectedAnlageId);
                bergFahrt.setFahrtenTyp(frag1.selectedFahrtType);
                talFahrt.setFahrtenTyp(frag1.selectedFahrtType);

                // The duty person, creator, extra-entry flag, Anlage and trip type are shared;
                // only the fields below differ per direction.
                bergFahrt.setDiensthabendePerson(Objects.requireNonNull(frag1.remarksInput.getText()).toString());
                talFahrt.setDiensthabendePerson(frag1.remarksInput.getText().toString());
                bergFahrt.setErfasstVon(mobileApp.userName);
                talFahrt.setErfasstVon(mobileApp.userName);
                bergFahrt.setZusatzeintrag(frag1.extraCheckBox.isChecked());
                talFahrt.setZusatzeintrag(frag1.extraCheckBox.isChecked());

                // Bergfahrt
                bergFahrt.setBergfahrt(true);
                bergFahrt.setSync(1);
                // An empty person count gives null, unlike load (0.0) and the custom fields (0);
                // null counts as empty in the insert test and becomes 0 just before saving. Text
                // that is not a whole number makes Integer.valueOf throw NumberFormatException.
                if (!MessageFormatter.hasText(frag1.personCountInput, "")) {
                    bergFahrt.setAnzahlPersonen(Integer.valueOf(frag1.personCountInput.getText().toString()));
                } else {
                    bergFahrt.setAnzahlPersonen(null);
                }
                if (!MessageFormatter.hasText(frag1.loadInput, "")) {
                    // An empty load becomes 0.0, which the insert test below treats as no load.
                    bergFahrt.setTransportierteLast(Double.valueOf(frag1.loadInput.getText().toString()));
                } else {
                    bergFahrt.setTransportierteLast(0.0);
                }
                bergFahrt.setMaterialID(frag1.materialId);
                bergFahrt.setAuftraggeberID(frag1.auftraggeberId);
                bergFahrt.setBemerkungen(Objects.requireNonNull(frag1.tripRemarksInput.getText()).toString());
                // custom fields
                if (!MessageFormatter.hasText(frag2.primaryInput1, "")) {
                    bergFahrt.setCustomZahl1(Integer.valueOf(frag2.primaryInput1.getText().toString()));
                } else {
                    bergFahrt.setCustomZahl1(0);
                }
                if (!MessageFormatter.hasText(frag2.primaryInput2, "")) {
                    bergFahrt.setCustomZahl2(Integer.valueOf(frag2.primaryInput2.getText().toString()));
                } else {
                    bergFahrt.setCustomZahl2(0);
                }
                if (!MessageFormatter.hasText(frag2.primaryInput3, "")) {
                    bergFahrt.setCustomZahl3(Integer.valueOf(frag2.primaryInput3.getText().toString()));
                } else {
                    bergFahrt.setCustomZahl3(0);
                }
                if (!MessageFormatter.hasText(frag2.primaryInput4, "")) {
                    bergFahrt.setCustomZahl4(Integer.valueOf(frag2.primaryInput4.getText().toString()));
                } else {
                    bergFahrt.setCustomZahl4(0);
                }
                if (!MessageFormatter.hasText(frag2.primaryInput5, "")) {
                    bergFahrt.setCustomZahl5(Integer.valueOf(frag2.primaryInput5.getText().toString()));
                } else {
                    bergFahrt.setCustomZahl5(0);
                }
                if (!MessageFormatter.hasText(frag2.primaryInput6, "")) {
                    bergFahrt.setCustomZahl6(Integer.valueOf(frag2.primaryInput6.getText().toString()));
                } else {
                    bergFahrt.setCustomZahl6(0);
                }
                if (!MessageFormatter.hasText(frag2.primaryInput7, "")) {
                    bergFahrt.setCustomZahl7(Integer.valueOf(frag2.primaryInput7.getText().toString()));
                } else {
                    bergFahrt.setCustomZahl7(0);
                }
                if (!MessageFormatter.hasText(frag2.primaryInput8, "")) {
                    bergFahrt.setCustomZahl8(Integer.valueOf(frag2.primaryInput8.getText().toString()));
                } else {
                    bergFahrt.setCustomZahl8(0);
                }
                if (!MessageFormatter.hasText(frag2.primaryInput9, "")) {
                    bergFahrt.setCustomZahl9(Integer.valueOf(frag2.primaryInput9.getText().toString()));
                } else {
                    bergFahrt.setCustomZahl9(0);
                }
                if (!MessageFormatter.hasText(frag2.primaryInput10, "")) {
                    bergFahrt.setCustomZahl10(Integer.valueOf(frag2.primaryInput10.getText().toString()));
                } else {
                    bergFahrt.setCustomZahl10(0);
                }

                // Talfahrt
                talFahrt.setBergfahrt(false);
                talFahrt.setSync(1);
                if (!MessageFormatter.hasText(frag1.personCountInputAlt, "")) {
                    talFahrt.setAnzahlPersonen(Integer.valueOf(frag1.personCountInputAlt.getText().toString()));
                } else {
                    talFahrt.setAnzahlPersonen(null);
                }
                if (!MessageFormatter.hasText(frag1.loadInputAlt, "")) {
                    talFahrt.setTransportierteLast(Double.valueOf(frag1.loadInputAlt.getText().toString()));
                } else {
                    talFahrt.setTransportierteLast(0.0);
                }
                talFahrt.setMaterialID(frag1.materialIdAlt);
                talFahrt.setAuftraggeberID(frag1.auftraggeberIdAlt);
                talFahrt.setBemerkungen(Objects.requireNonNull(frag1.tripRemarksInputAlt.getText()).toString());
                // custom fields
                if (!MessageFormatter.hasText(frag2.secondaryInput1, "")) {
                    talFahrt.setCustomZahl1(Integer.valueOf(frag2.secondaryInput1.getText().toString()));
                } else {
                    talFahrt.setCustomZahl1(0);
                }
                if (!MessageFormatter.hasText(frag2.secondaryInput2, "")) {
                    talFahrt.setCustomZahl2(Integer.valueOf(frag2.secondaryInput2.getText().toString()));
                } else {
                    talFahrt.setCustomZahl2(0);
                }
                if (!MessageFormatter.hasText(frag2.secondaryInput3, "")) {
                    talFahrt.setCustomZahl3(Integer.valueOf(frag2.secondaryInput3.getText().toString()));
                } else {
                    talFahrt.setCustomZahl3(0);
                }
                if (!MessageFormatter.hasText(frag2.secondaryInput4, "")) {
                    talFahrt.setCustomZahl4(Integer.valueOf(frag2.secondaryInput4.getText().toString()));
                } else {
                    talFahrt.setCustomZahl4(0);
                }
                if (!MessageFormatter.hasText(frag2.secondaryInput5, "")) {
                    talFahrt.setCustomZahl5(Integer.valueOf(frag2.secondaryInput5.getText().toString()));
                } else {
                    talFahrt.setCustomZahl5(0);
                }
                if (!MessageFormatter.hasText(frag2.secondaryInput6, "")) {
                    talFahrt.setCustomZahl6(Integer.valueOf(frag2.secondaryInput6.getText().toString()));
                } else {
                    talFahrt.setCustomZahl6(0);
                }
                if (!MessageFormatter.hasText(frag2.secondaryInput7, "")) {
                    talFahrt.setCustomZahl7(Integer.valueOf(frag2.secondaryInput7.getText().toString()));
                } else {
                    talFahrt.setCustomZahl7(0);
                }
                if (!MessageFormatter.hasText(frag2.secondaryInput8, "")) {
                    talFahrt.setCustomZahl8(Integer.valueOf(frag2.secondaryInput8.getText().toString()));
                } else {
                    talFahrt.setCustomZahl8(0);
                }
                if (!MessageFormatter.hasText(frag2.secondaryInput9, "")) {
                    talFahrt.setCustomZahl9(Integer.valueOf(frag2.secondaryInput9.getText().toString()));
                } else {
                    talFahrt.setCustomZahl9(0);
                }
                if (!MessageFormatter.hasText(frag2.secondaryInput10, "")) {
                    talFahrt.setCustomZahl10(Integer.valueOf(frag2.secondaryInput10.getText().toString()));
                } else {
                    talFahrt.setCustomZahl10(0);
                }

                // Anlage holen
                boolean doubleTrack = false;
                // When no Anlage matches selectedAnlageId, doubleTrack stays false and trip types 2, 6
                // and 7 force the down-trip to be inserted.
                Anlage anlage = database.getAnlageDao().findAnlage(mobileApp.selectedAnlageId);
                // doubleTrack takes getEinspurpendelbahn of the Anlage and only affects whether
                // trips of type 2, 6 or 7 are inserted without data.
                if (anlage != null) {
                    doubleTrack = anlage.getEinspurpendelbahn();
                }

                // An id of 0 means nothing chosen and is stored as null, so the empty tests below
                // compare ids with null rather than 0.
                if (talFahrt.getMaterialID() == 0) {
                    talFahrt.setMaterialID(null);
                }
                if (bergFahrt.getMaterialID() == 0) {
                    bergFahrt.setMaterialID(null);
                }

                if (talFahrt.getAuftraggeberID() == 0) {
                    talFahrt.setAuftraggeberID(null);
                }
                if (bergFahrt.getAuftraggeberID() == 0) {
                    bergFahrt.setAuftraggeberID(null);
                }
                // When editing, only the direction of the stored trip is written, via updateFahrt;
                // the other freshly built object is discarded and nothing is inserted.
                if (existingFahrt != null) {
                    if (!existingFahrt.isBergfahrt() ){
                        if (talFahrt.getAnzahlPersonen() == null) {
                            talFahrt.setAnzahlPersonen(0);
                        }
                        database.getBetriebsbuchDao().updateFahrt(talFahrt);
                    }
                } else {
                    // neue Fahrt anlegen - sofern nötig
                    if ((!doubleTrack &&
                            (frag1.selectedFahrtType == 2 || frag1.selectedFahrtType == 6 || frag1.selectedFahrtType == 7)) ||
                        !(talFahrt.getAnzahlPersonen() == null &&
                            talFahrt.getTransportierteLast() == 0.0 &&
                            talFahrt.getMaterialID() == null &&
                            talFahrt.getAuftraggeberID() == null &&
                            talFahrt.getBemerkungen().equals("") &&
                            talFahrt.getCustomZahl1() == 0 &&
                            talFahrt.getCustomZahl2() == 0 &&
                            talFahrt.getCustomZahl3() == 0 &&
                            talFahrt.getCustomZahl4() == 0 &&
                            talFahrt.getCustomZahl5() == 0 &&
                            talFahrt.getCustomZahl6() == 0 &&
                            talFahrt.getCustomZahl7() == 0 &&
                            talFahrt.getCustomZahl8() == 0 &&
                            talFahrt.getCustomZahl9() == 0 &&
                            talFahrt.getCustomZahl10() == 0)
                        )
                    {
                        if (talFahrt.getAnzahlPersonen() == null) {
                            talFahrt.setAnzahlPersonen(0);
                        }
                        database.getBetriebsbuchDao().saveFahrt(talFahrt);
                        // Records that talFahrt was inserted, so a doubleTrack Anlage does not
                        // also get a forced empty bergFahrt.
                        deleted = 1;
                    }
                }
                // Runs after the talFahrt step so that deleted is already known for the bergFahrt
                // insert test.
                if (existingFahrt != null) {
                    if (existingFahrt.isBergfahrt()) {
                        if (bergFahrt.getAnzahlPersonen() == null) {
                            bergFahrt.setAnzahlPersonen(0);
                        }
                        database.getBetriebsbuchDao().updateFahrt(bergFahrt);
                    }
                } else {
                    // neue Fahrt anlegen, sofern nötig
                    if (((!doubleTrack || deleted == 0) &&
                            (frag1.selectedFahrtType == 2 || frag1.selectedFahrtType == 6 || frag1.selectedFahrtType == 7)) ||
                        !(bergFahrt.getAnzahlPersonen() == null &&
                            bergFahrt.getTransportierteLast() == 0.0 &&
                            bergFahrt.getMaterialID() == null &&
                            bergFahrt.getAuftraggeberID() == null &&
                            bergFahrt.getBemerkungen().equals("") &&
                            bergFahrt.getCustomZahl1() == 0 &&
                            bergFahrt.getCustomZahl2() == 0 &&
                            bergFahrt.getCustomZahl3() == 0 &&
                            bergFahrt.getCustomZahl4() == 0 &&
                            bergFahrt.getCustomZahl5() == 0 &&
                            bergFahrt.getCustomZahl6() == 0 &&
                            bergFahrt.getCustomZahl7() == 0 &&
                            bergFahrt.getCustomZahl8() == 0 &&
                            bergFahrt.getCustomZahl9() == 0 &&
                            bergFahrt.getCustomZahl10() == 0)
                        )
                    {
                        if (bergFahrt.getAnzahlPersonen() == null) {
                            bergFahrt.setAnzahlPersonen(0);
                        }
                        database.getBetriebsbuchDao().saveFahrt(bergFahrt);
                    }
                }
                // Refreshes the app's sync flag from serviceHub after writing, then closes the
                // screen; this runs only when both fragments were found.
                mobileApp.setSyncEnabled(serviceHub.getHeaderIcon());
                finish();
            }
            return true;
        case android.R.id.home:
            confirmExit();
            return true;
        // Saving trips is handled by menu_item_ok; this item only passes the activity to
        // appConfig.logout.
        case R.id.menu_item_save:
            serviceHub.appConfig.logout(this);
            return true;
        default:
            // If we got here, the user's action was not recognized.
            return false;
        }
    }

    /**
     * Finds a pager page by the tag built from the ViewPager id and the position, for example
     * "android:switcher:" + id + ":1" for the second tab. It returns null when no fragment carries
     * that tag, such as before the pager has created that page, so every caller null-checks the
     * result.
     */
    public final Fragment getFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int viewPagerID = viewPager.getId();
        pagerAdapter.getItemId(position);
        return fragmentManager.findFragmentByTag("android:switcher:" + viewPagerID + ":" + position);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The static flag is shared with AutomaticSyncService and is set while this screen is not
        // in the foreground; onResume clears it again.
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // finish() does not return early, so the online state update and the unpausing of sync
        // below still run on an exit request.
        if (mobileApp.exitRequested) {
            finish();
        }
        updateOnlineState();
        AutomaticSyncService.syncPaused = false;
    }
}
