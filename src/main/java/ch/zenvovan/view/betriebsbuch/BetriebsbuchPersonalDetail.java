/*
 * Lets the user add or edit one Betriebsbuch staff entry for the selected Anlage and day. onCreate
 * decides between edit and add by looking up app.editedPersonalId, fills the inputs, and sets
 * default Beginn and Ende times. It also builds two autocomplete lists from the database and then
 * records every starting value. The picked times live in LocalDateTime fields and survive
 * recreation through onSaveInstanceState as epoch millis. The save menu item writes the entry and
 * closes the screen. Back and home compare the inputs with the starting values and ask before
 * discarding changes. updateOnlineState colours the toolbar and sync icon from the network and
 * login state.
 */
package ch.zenvovan.view.betriebsbuch;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.BetriebsbuchPersonal;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.InstantAutoCompleteTextView;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Objects;

import androidx.appcompat.app.ActionBar;
import unnamed.BetriebsbuchDao;
import unnamed.ButtonClickListener2;
import org.threeten.bp.ZonedDateTime;
import unnamed.CheckedChangeListener;
import org.threeten.bp.LocalDateTime;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import unnamed.DateChangeListener;
import unnamed.DateFormats;
import org.threeten.bp.format.FormatStyle;
import unnamed.TeilgebietRepository;
import unnamed.DialogDismissHandler;
import unnamed.DismissDialogListener;
import unnamed.MessageFormatter;
import unnamed.StringUtils;
import org.threeten.bp.ZoneId;
import unnamed.UserStore;

/**
 * Betriebsbuch-Einträge Benutzer-Detailansicht
 */

@SuppressWarnings({"PMD.NPathComplexity", "PMD.CognitiveComplexity", "PMD.CyclomaticComplexity", "PMD.GodClass"})
public class BetriebsbuchPersonalDetail extends OnlineAwareActivity {

    // Request code for the preferences screen; onActivityResult reacts only to results that carry
    // this code.
    public static final int DEFAULT_REQUEST_CODE = 0;

    public SambesiMobile app;
    public TeilgebietRepository services;

    public InstantAutoCompleteTextView userNameInput;
    public InstantAutoCompleteTextView functionInput;
    public Button startDateButton;
    public Button endDateButton;

    public TextInputEditText commentInput;

    // Picked times and the values they had when the screen opened; handleBackNavigation compares
    // each pair with isEqual, and onSaveInstanceState keeps all four across recreation.
    public LocalDateTime startDate, initialStartDate;
    public LocalDateTime endDate, initialEndDate;

    // Text and checkbox state captured at the end of onCreate, after a stored entry was loaded, so
    // fields the user did not touch do not trigger the discard prompt.
    public String initialUserName;
    public String initialFunction;
    public String initialComment;
    public boolean initialChecked;

    public CheckBox checkBox;
    public DatabaseHelper dbManager;

    public Menu optionsMenu;

    public Toolbar toolbar;
    public LinearLayout rootLayout;

    // Set as the click listener of both the Beginn and the Ende button, and created once per
    // activity with this activity passed in.
    public final ButtonClickListener2 clickListener = new ButtonClickListener2(1, this);

    public final DateChangeListener dateChangeListener = new DateChangeListener(this);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.betriebsbuch_personal_detail);
        app = (SambesiMobile) getApplicationContext();
        services = new TeilgebietRepository(getApplicationContext());
        dbManager = DatabaseHelper.getInstance(this);

        final TextView dateText = findViewById(R.id.lastUpdate);
        dateText.setText(getString(R.string.header_label_datum, services.lockState.formatDate(FormatStyle.MEDIUM, app.selectedBetriebsbuchDay, app.serverTimeZone)));
        final TextView userNameText = findViewById(R.id.userName);
        userNameText.setText(app.selectedAnlageName);

        final TextView dayLabel = findViewById(R.id.dayLabel);
        final TextView startDateLabel = findViewById(R.id.startDateLabel);
        final TextView endDateLabel = findViewById(R.id.endDateLabel);
        startDateButton = findViewById(R.id.startDateButton);
        startDateButton.setOnClickListener(clickListener);
        endDateButton = findViewById(R.id.endDateButton);
        endDateButton.setOnClickListener(clickListener);
        userNameInput = findViewById(R.id.userNameInput);
        functionInput = findViewById(R.id.functionInput);
        commentInput = findViewById(R.id.commentInput);
        checkBox = findViewById(R.id.checkbox);
        long startMillis = 0, endMillis = 0;

        // A null result means app.editedPersonalId matches no row; the screen then runs in add
        // mode with empty fields, and both millis stay 0.
        final BetriebsbuchPersonal entry = dbManager.getBetriebsbuchDao().findPersonalById(app.editedPersonalId);

        if (entry != null) {
            this.setTitle(getString(R.string.title_activity_betriebsbuch_edit));
            userNameInput.setText(entry.getPersonName());
            functionInput.setText(entry.getPersonFunktion());
            commentInput.setText(entry.getBemerkung());
            startMillis = entry.getDienstbeginn();
            endMillis = entry.getDienstende();
            checkBox.setChecked(entry.isHatTagesverantwortung());
        } else {
            this.setTitle(getString(R.string.title_activity_betriebsbuch_add));
        }

        // When the Anlage is unknown or hides Dienstzeiten, the time labels and buttons are gone,
        // but start and end dates are still set here and written on save.
        final Anlage anlage = dbManager.getAnlageDao().findAnlage(app.selectedAnlageId);
        boolean isAnlageEnabled = false;
        if (anlage != null && anlage.getDienstzeitenVisible()) {
            isAnlageEnabled = true;
            dayLabel.setVisibility(View.VISIBLE);
            startDateLabel.setVisibility(View.VISIBLE);
            startDateButton.setVisibility(View.VISIBLE);
            endDateLabel.setVisibility(View.VISIBLE);
            endDateButton.setVisibility(View.VISIBLE);
        } else {
            dayLabel.setVisibility(View.GONE);
            startDateLabel.setVisibility(View.GONE);
            startDateButton.setVisibility(View.GONE);
            endDateLabel.setVisibility(View.GONE);
            endDateButton.setVisibility(View.GONE);
        }

        // Bundle.getLong yields 0 for a missing key, and onSaveInstanceState skips null dates, so
        // a value of 0 or below means no date was saved and the field is left unset.
        if (savedInstanceState != null) {
            final long selectedStart = savedInstanceState.getLong("SelectedDienstbeginn");
            if (selectedStart > 0)
                startDate = services.lockState.fromMillis(selectedStart, app.serverTimeZone);
            final long initStart = savedInstanceState.getLong("InitDienstbeginn");
            if (initStart > 0)
                initialStartDate = services.lockState.fromMillis(initStart, app.serverTimeZone);
        } else {
            // A stored Dienstbeginn of 0 counts as absent and falls through to the default time.
            if (startMillis > 0) {
                startDate = services.lockState.fromMillis(startMillis, app.serverTimeZone);
                initialStartDate = services.lockState.fromMillis(startMillis, app.serverTimeZone);
            } else {
                // When the Anlage hides Dienstzeiten, new entries default to midnight of the day
                // in app.selectedBetriebsbuchDay. Otherwise they default to the current hour of that day,
                // with minutes 0. For example, at 14:37 the default is 14:00.
                byte time = 0;
                if (isAnlageEnabled) {
                    final LocalDateTime currentTime = LocalDateTime.now();
                    time = (byte) currentTime.toLocalTime().getHour();
                }
                // Both fields are built separately from the same inputs, so they start equal and
                // an untouched screen compares as unchanged.
                startDate = services.lockState.fromMillis(app.selectedBetriebsbuchDay, app.serverTimeZone).withHour(time).withMinute((byte) 0);
                initialStartDate = services.lockState.fromMillis(app.selectedBetriebsbuchDay, app.serverTimeZone).withHour(time).withMinute((byte) 0);
            }
        }
        int hour = startDate.toLocalTime().getHour();
        int minute = startDate.toLocalTime().getMinute();
        startDate = startDate.withHour(hour).withMinute(minute);
        // The button shows only the time part; at save time the date is taken from
        // app.selectedBetriebsbuchDay instead.
        startDateButton.setText(startDate.format(DateFormats.timeFormatter()));

        if (savedInstanceState != null) {
            final long selectedEnd = savedInstanceState.getLong("SelectedDienstende");
            if (selectedEnd > 0)
                endDate = services.lockState.fromMillis(selectedEnd, app.serverTimeZone);
            final long initEnd = savedInstanceState.getLong("InitDienstende");
            if (initEnd > 0)
                initialEndDate = services.lockState.fromMillis(initEnd, app.serverTimeZone);
        } else {
            if (endMillis > 0) {
                endDate = services.lockState.fromMillis(endMillis, app.serverTimeZone);
                initialEndDate = services.lockState.fromMillis(endMillis, app.serverTimeZone);
            } else {
                // Ende gets the same default as Beginn, so a new entry opens with identical start
                // and end times, for example both 14:00.
                byte time = 0;
                if (isAnlageEnabled) {
                    final LocalDateTime currentTime = LocalDateTime.now();
                    time = (byte) currentTime.toLocalTime().getHour();
                }
                endDate = services.lockState.fromMillis(app.selectedBetriebsbuchDay, app.serverTimeZone).withHour(time).withMinute((byte) 0);
                initialEndDate = services.lockState.fromMillis(app.selectedBetriebsbuchDay, app.serverTimeZone).withHour(time).withMinute((byte) 0);
            }
        }
        hour = endDate.toLocalTime().getHour();
        minute = endDate.toLocalTime().getMinute();
        endDate = endDate.withHour(hour).withMinute(minute);
        endDateButton.setText(endDate.format(DateFormats.timeFormatter()));

        // Benutzernamen der Anlage für die Autovervollständigung
        final UserStore userStore = dbManager.getUserStore();
        final ArrayList<String> userNames = new ArrayList<>();
        // The cast expects userStore.primary to hold an SQLiteDatabase; when it is null the name
        // list stays empty and autocompletion offers nothing.
        final SQLiteDatabase userDatabase = (SQLiteDatabase) userStore.primary;
        if (userDatabase != null) {
            // Grouping by fullbenutzername drops duplicate names, and the NOCASE ordering sorts
            // them alphabetically regardless of case.
            final Cursor cursor = userDatabase.query("benutzerliste", new String[]{"fullbenutzername"},
                    StringUtils.concat(app.selectedAnlageId, "id_anlage_sambesi="),
                    null, "fullbenutzername", null, "fullbenutzername COLLATE NOCASE ASC");
            // On an empty cursor moveToFirst leaves it after the last row, so the loop body never
            // runs; rows with a null name are skipped.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (cursor.getString(0) != null) {
                    userNames.add(cursor.getString(0));
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, userNames);
        userNameInput.setAdapter(arrayAdapter);

        // Bereits erfasste Funktionen für die Autovervollständigung
        final BetriebsbuchDao betriebsbuchDao = dbManager.getBetriebsbuchDao();
        final ArrayList<String> functions = new ArrayList<>();
        final SQLiteDatabase personalDatabase = betriebsbuchDao.database;
        if (personalDatabase != null) {
            // A distinct query with no selection, so the suggestions come from the functions of
            // every stored staff entry, not only those of this Anlage.
            final Cursor cursor = personalDatabase.query(true, "betriebsbuchPersonal", new String[]{"personfunktion"}, null, null,
                    "personfunktion", null, "personfunktion ASC", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                if (cursor.getString(0) != null) {
                    functions.add(cursor.getString(0));
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        final ArrayAdapter<String> secondAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, functions);
        functionInput.setAdapter(secondAdapter);

        // Must run after the inputs were filled from the entry; if it ran after user edits, those
        // edits would count as the starting state.
        initialUserName = userNameInput.getText().toString();
        initialFunction = functionInput.getText().toString();
        initialComment = StringUtils.getTextOf(commentInput);
        initialChecked = checkBox.isChecked();

        toolbar = findViewById(R.id.my_toolbar);
        rootLayout = findViewById(R.id.root_layout);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeButtonEnabled(true);
                String titleText = "";
                // titleText stays empty unless app.lastServerUrl is non-empty, in which case it
                // becomes " / " followed by that URL.
                if (app.lastServerUrl != null && (!app.lastServerUrl.equals(""))) {
                    titleText = " / " + app.lastServerUrl;
                }
                MessageFormatter.setTitleWithSubtitle(new StringBuilder(), app.userName, titleText, actionBar);
            }
        }
    }

    /**
     * Initialize the contents of the Activity's standard options menu.
     *
     * @param menu The options menu in which you place your items.
     * @return true for the menu to be displayed; if you return false it will not be shown.
     * @see #onPrepareOptionsMenu
     * @see #onOptionsItemSelected
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu.
        // Adds items to the action bar if it is present.
        this.getMenuInflater().inflate(R.menu.betriebsbuch_detail, menu);
        // Kept so that updateOnlineState can change the sync icon; that method does nothing while
        // the menu is null, hence the call right after inflating.
        optionsMenu = menu;
        updateOnlineState();
        return true;
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);

        // Each date is stored as epoch millis in the server time zone and skipped when null;
        // onCreate reads it back with the same zone.
        if (startDate != null)
            bundle.putLong("SelectedDienstbeginn", services.lockState.toMillis(startDate, app.serverTimeZone));
        if (initialStartDate != null)
            bundle.putLong("InitDienstbeginn", services.lockState.toMillis(initialStartDate, app.serverTimeZone));
        if (endDate != null)
            bundle.putLong("SelectedDienstende", services.lockState.toMillis(endDate, app.serverTimeZone));
        if (initialEndDate != null)
            bundle.putLong("InitDienstende", services.lockState.toMillis(initialEndDate, app.serverTimeZone));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If app.exitRequested is set, the screen closes as soon as it resumes.
        if (app.exitRequested)
            finish();
        updateOnlineState();
        // syncPaused is true while this screen is paused and false while it is in front.
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 0 is Activity.RESULT_CANCELED, the default when an activity finishes without
        // setting a result; settings are then reloaded, and a toast appears if loading fails.
        if (requestCode == DEFAULT_REQUEST_CODE) {
            if (resultCode == 0) {
                if (!app.loadSettings(this))
                    Toast.makeText(this, getString(R.string.internet_toast_message_no_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A menu item was selected in this Activity's menu.
     *
     * @param item The menu item that was selected. This value cannot be null.
     * @return boolean Return false if you want the normal handling of the menu item to proceed.
     * Return true to consume this event and do not let other handlers
     * see it.
     * @see #onCreateOptionsMenu
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();

        switch (id) {
            case R.id.log:
                services.appConfig.showLog(this);
                return true;
            case R.id.action_einstellungen:
                startActivityForResult(new Intent(this, SambesiPreferences.class), DEFAULT_REQUEST_CODE);
                return true;
            case R.id.action_sync:
                final Intent openSyncIntent = new Intent(BetriebsbuchPersonalDetail.this, Synchronisation.class);
                startActivity(openSyncIntent);
                return true;
            case R.id.action_save:
                // The fresh object stays in its own variable so that the identity check below can
                // tell whether the lookup found nothing.
                final BetriebsbuchPersonal betriebsbuchPersonal = new BetriebsbuchPersonal();
                // Looked up again by app.editedPersonalId; fields this screen does not edit keep
                // the values of the stored row.
                BetriebsbuchPersonal entry = dbManager.getBetriebsbuchDao().findPersonalById(app.editedPersonalId);

                if (entry == null) {
                    entry = betriebsbuchPersonal;
                }

                entry.setPersonName(userNameInput.getText().toString());
                entry.setPersonFunktion(functionInput.getText().toString());
                // Beginn and Ende take only hour and minute from the pickers, combined with the
                // date of app.selectedBetriebsbuchDay. If Ende is earlier than Beginn, both still land on
                // that same day.
                final ZonedDateTime currentDate = services.lockState.getCalendarDate(app.selectedBetriebsbuchDay, app.serverTimeZone);
                // Year, month and day come from currentDate, and hour and minute from the picked
                // time. Seconds and nanoseconds are zeroed before the conversion to epoch millis
                // in app.serverTimeZone.
                entry.setDienstbeginn(ZonedDateTime.of(currentDate.getYear(), currentDate.getMonthValue(), currentDate.getDayOfMonth(),
                        startDate.toLocalTime().getHour(), startDate.toLocalTime().getMinute(), 0, 0, app.serverTimeZone).toInstant().toEpochMilli());
                // The stored zone id is the device default, while the millis above were computed
                // in app.serverTimeZone.
                entry.setDienstbeginnZeitzone(ZoneId.systemDefault().getId());
                entry.setDienstende(ZonedDateTime.of(currentDate.getYear(), currentDate.getMonthValue(), currentDate.getDayOfMonth(),
                        endDate.toLocalTime().getHour(), endDate.toLocalTime().getMinute(), 0, 0, app.serverTimeZone).toInstant().toEpochMilli());
                entry.setDienstendeZeitzone(ZoneId.systemDefault().getId());
                // requireNonNull throws a NullPointerException if the comment field's getText
                // returns null.
                entry.setBemerkung(Objects.requireNonNull(commentInput.getText()).toString());
                entry.setHatTagesverantwortung(checkBox.isChecked());
                entry.setErfasstVon(app.userName);
                entry.setIdAnlageSambesi(app.selectedAnlageId);
                entry.setEintragsdatum(app.selectedBetriebsbuchDay);
                entry.setEintragsdatumZeitzone(ZoneId.systemDefault().getId());

                entry.setSync(1);

                // Reference equality is true only when no stored entry existed and the new object
                // was filled in, so a new row is inserted; otherwise the existing row is updated.
                if (betriebsbuchPersonal == entry)
                    dbManager.getBetriebsbuchDao().savePersonal(entry);
                else
                    dbManager.getBetriebsbuchDao().updatePersonal(entry);

                app.setSyncEnabled(services.getHeaderIcon());
                this.finish();
                return true;
            case android.R.id.home:
                handleBackNavigation();
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onBackPressed() {
        handleBackNavigation();
    }

    // Shared by the back key and the toolbar home button, so both paths apply the same
    // unsaved-changes check.
    public final void handleBackNavigation() {

        // The screen closes at once only when every date, every text and the checkbox match their
        // starting values; a single difference opens the discard dialog instead.
        if (initialStartDate.isEqual(startDate)
                && initialEndDate.isEqual(endDate)
                && initialUserName.equals(userNameInput.getText().toString())
                && initialFunction.equals(functionInput.getText().toString())
                && initialComment.equals(Objects.requireNonNull(commentInput.getText()).toString())
                && initialChecked == checkBox.isChecked()) {
            finish();
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.schicht_hint_discard_changes_label));
        builder.setMessage(getString(R.string.schicht_hint_discard_changes_message));

        builder.setPositiveButton(getString(R.string.internet_toast_dialog_yes), new DialogDismissHandler(0, this));

        builder.setNegativeButton(getString(R.string.verwaltung_button_confirm_no), new DismissDialogListener(0));

        builder.show();
    }

    /**
     * Internet-Verbindungsstatus anzeigen
     */
    @Override
    public final void updateOnlineState() {
        // Before onCreateOptionsMenu runs, the menu is null and nothing changes, including the
        // toolbar colour.
        if (optionsMenu != null) {
            MenuItem item = optionsMenu.findItem(R.id.action_sync);
            if (app.getSyncEnabled())
                item.setIcon(R.drawable.icon_a_sync_green);
            else
                item.setIcon(R.drawable.icon_a_sync_red);

            // The primary colour needs both a network connection and a logged-in user; if either
            // is missing, the toolbar and root layout turn yellow.
            if (UserStore.isNetworkConnected(this) && app.loggedIn) {
                if (toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                if (rootLayout != null)
                    rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                if (toolbar != null)
                    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorYellow));
                if (rootLayout != null)
                    rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorYellow));
            }
        }
    }

}
