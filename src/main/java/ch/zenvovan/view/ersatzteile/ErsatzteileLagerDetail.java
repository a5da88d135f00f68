/*
 * Form for creating or editing one stock record (ErsatzteilLager) of a spare-part definition,
 * returned to the caller as an intent extra. onCreate takes the record and the definition from the
 * intent and shows or hides fields depending on whether the definition is a single part
 * (getIsEinzelteil). It fills the location spinner from ErsatzteilDao and restores saved state,
 * then copies the record into the inputs and snapshots every starting value. Saving checks for a
 * duplicate location on non-single-part definitions, writes the inputs back into the record and
 * finishes with RESULT_OK. Back and up both go through confirmDiscardChanges, which compares the
 * snapshots against the current values. onSaveInstanceState writes the same keys that onCreate
 * reads back.
 */
package ch.zenvovan.view.ersatzteile;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.ErsatzteilLager;
import ch.zenvovan.model.Lager;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;
import unnamed.BackPressListener;
import org.threeten.bp.ZonedDateTime;
import androidx.core.content.ContextCompat;
import unnamed.CompleteClickListener;
import unnamed.DatabaseHelper;
import unnamed.DecimalDigitsInputFilter;
import unnamed.DecimalRangeInputFilter;
import unnamed.CancelClickListener;
import unnamed.DiscardConfirmListener;
import unnamed.EditTextUtils;
import unnamed.ErsatzteilDao;
import unnamed.LagerSpinnerAdapter;
import unnamed.LagerSpinnerSelectedListener;
import unnamed.MessageFormatter;
import unnamed.TeilgebietRepository;
import unnamed.UserStore;

public class ErsatzteileLagerDetail extends OnlineAwareActivity
{
    /**
     * Request code for the settings screen, matched in onActivityResult.
     */
    public static final int REQUEST_CODE_SETTINGS = 0;

    public SambesiMobile          sambesiApp;
    public TeilgebietRepository   appHelper;
    public Toolbar                toolbar;
    public LinearLayout           contentLayout;
    public Menu                   optionsMenu;
    public Button                 dateButton;

    /**
     * selectedDate is the date being edited; initDate is its starting value, kept only so
     * confirmDiscardChanges can detect a change.
     */
    public ZonedDateTime           selectedDate;
    public ZonedDateTime           initDate;
    /**
     * Null when creating a new record; the save action creates it at that point.
     */
    public ErsatzteilLager        lagerEntry;

    public ErsatzteilDefinition   definition;
    public TextInputEditText      quantityInput;
    public TextInputEditText      descriptionInput;
    public TextInputEditText      noteInput;
    public TextInputEditText      serialInput;
    public TextInputEditText      batchInput;
    public TextInputEditText      minStockInput;
    public TextInputEditText      maxStockInput;
    public TextInputEditText      remarksInput;

    /**
     * Text snapshots taken at the end of onCreate, after the inputs were filled, so loaded values
     * do not count as edits.
     */
    public String                 initialQuantity;
    public String                 initialDescription;
    public String                 initialNote;
    public String                 initialSerial;
    public String                 initialBatch;
    public String                 initialMinStock;
    public String                 initialMaxStock;
    public String                 initialRemarks;
    /**
     * Location id 0 means none chosen: onSaveInstanceState skips a 0, and Bundle.getInt returns 0
     * for a missing key.
     */
    public int                    selectedLagerId;
    public int                    initLagerId;
    public String                 selectedLagerName;

    /**
     * Formats the stock quantity with at most two decimals and no grouping, for example 12.5 gives
     * "12.5" and 3.0 gives "3"; the separator is then forced to a dot.
     */
    public final DecimalFormat              dateFormat    = new DecimalFormat("########.##");
    /**
     * Attached to dateButton in onCreate.
     */
    public final CompleteClickListener saveClickListener = new CompleteClickListener(3, this);
    public final BackPressListener      backPressListener = new BackPressListener(1, this);

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ersatzteile_lager_detail);

        sambesiApp = (SambesiMobile) getApplicationContext();
        appHelper = new TeilgebietRepository(getApplicationContext());

        // Shared database instance whose database handle is passed to ErsatzteilDao below.
        DatabaseHelper db = DatabaseHelper.getInstance(this);

        Intent intent = getIntent();

        lagerEntry = intent.getParcelableExtra("ErsatzteilLager");
        definition = intent.getParcelableExtra("ErsatzteilDefinition");

        quantityInput = (TextInputEditText)findViewById(R.id.quantity_tv);
        // Quantity input gets a range filter bounded at minus and plus 9999999999.99 and a digit
        // filter built with 10 and 2.
        InputFilter[] reellDecimalFilter = new InputFilter[] {
            new DecimalRangeInputFilter("-9999999999.99", "9999999999.99"),
            new DecimalDigitsInputFilter(10, 2)
        };
        quantityInput.setFilters(reellDecimalFilter);

        descriptionInput = (TextInputEditText)findViewById(R.id.description_tv);
        noteInput = (TextInputEditText)findViewById(R.id.note_tv);

        dateButton = (Button)findViewById(R.id.button_date);
        dateButton.setOnClickListener(saveClickListener);

        serialInput = (TextInputEditText)findViewById(R.id.serial_tv);
        batchInput = (TextInputEditText)findViewById(R.id.batch_tv);
        minStockInput = (TextInputEditText)findViewById(R.id.min_stock_tv);
        maxStockInput = (TextInputEditText)findViewById(R.id.max_stock_tv);
        remarksInput = (TextInputEditText)findViewById(R.id.remarks_tv);

        if (definition != null)
        {
            TextView titleTV = (TextView)findViewById(R.id.title_tv);
            titleTV.setText(definition.getBezeichnung());

            TextView noteTV = (TextView)findViewById(R.id.note_tv_label);
            TextInputLayout batchIL = (TextInputLayout)findViewById(R.id.batch_il);
            TextInputLayout minStockIL = (TextInputLayout)findViewById(R.id.min_stock_il);
            TextInputLayout maxStockIL = (TextInputLayout)findViewById(R.id.max_stock_il);
            TextInputLayout remarksIL = (TextInputLayout)findViewById(R.id.remarks_il);

            // Single parts show the extra fields and lock the quantity; other definitions hide
            // those fields and let the quantity be edited.
            if (definition.getIsEinzelteil())
            {
                noteTV.setVisibility(View.VISIBLE);
                batchIL.setVisibility(View.VISIBLE);
                minStockIL.setVisibility(View.VISIBLE);
                maxStockIL.setVisibility(View.VISIBLE);
                remarksIL.setVisibility(View.VISIBLE);

                quantityInput.setEnabled(false);
            }
            else
            {
                noteTV.setVisibility(View.GONE);
                batchIL.setVisibility(View.GONE);
                minStockIL.setVisibility(View.GONE);
                maxStockIL.setVisibility(View.GONE);
                remarksIL.setVisibility(View.GONE);

                quantityInput.setEnabled(true);
            }
        }

        Spinner lagerSelector = (Spinner)findViewById(R.id.spinner_lager);
        ArrayList<Lager> lager;
        // The location list depends on the part kind; with no definition the list for all parts is
        // used.
        if (definition != null && definition.getIsEinzelteil())
        {
            lager = ErsatzteilDao.getInstance((SQLiteDatabase) db.database).findLagerForSingleParts();
        }
        else
        {
            lager = ErsatzteilDao.getInstance((SQLiteDatabase) db.database).findLagerForAllParts();
        }
        LagerSpinnerAdapter adapter = new LagerSpinnerAdapter(this, R.layout.spinner_selected_item, lager);
        adapter.items = lager;
        adapter.layoutResource = R.layout.spinner_selected_item;
        adapter.dropdownLayoutResource = R.layout.spinner_dropdown_item;
        lagerSelector.setAdapter(adapter);
        lagerSelector.setOnItemSelectedListener(new LagerSpinnerSelectedListener(1, this));

        // Values from saved state take priority: the record only seeds date and location when
        // there is no saved state, so a recreated screen keeps the user's choice.
        if (savedInstanceState != null)
        {
            long selDate = savedInstanceState.getLong("SelectedLagerdatum");
            // A stored value of 0 means no date was saved, since getLong returns 0 for a missing
            // key.
            if (selDate > 0)
            {
                selectedDate = appHelper.lockState.dateFromMillis(selDate, sambesiApp.serverTimeZone);
            }

            long iniDate = savedInstanceState.getLong("InitLagerdatum");
            if (iniDate > 0)
            {
                initDate = appHelper.lockState.dateFromMillis(iniDate, sambesiApp.serverTimeZone);
            }

            selectedLagerId = savedInstanceState.getInt("SelectedLagerID");
            initLagerId = savedInstanceState.getInt("InitLagerID");
            selectedLagerName = savedInstanceState.getString("SelectedLagerBezeichnung");
        }

        if (lagerEntry != null)
        {
            setTitle(getString(R.string.title_device_edit_position));

            if (savedInstanceState == null)
            {
                // A stock date of 0 or less is treated as no date.
                if (lagerEntry.getLagerdatum() > 0)
                {
                    selectedDate = appHelper.lockState.dateFromMillis(lagerEntry.getLagerdatum(), sambesiApp.serverTimeZone);
                    initDate = appHelper.lockState.dateFromMillis(lagerEntry.getLagerdatum(), sambesiApp.serverTimeZone);
                }

                // Selects the spinner row whose location id matches the record and stops at the
                // first match. With no match, the spinner keeps its default row while the ids
                // below still take the record's location. initLagerId equals selectedLagerId
                // afterwards, so an unchanged location does not count as an edit.
                if (lagerEntry.getIdLagerSambesi() != null)
                {
                    for (Lager lgr : lager)
                    {
                        if (lgr.getIdLagerSambesi() == lagerEntry.getIdLagerSambesi())
                        {
                            lagerSelector.setSelection(lager.indexOf(lgr));
                            break;
                        }
                    }

                    selectedLagerId = lagerEntry.getIdLagerSambesi();
                    initLagerId = selectedLagerId;
                    selectedLagerName = lagerEntry.getLagerbezeichnung();
                }
            }

            if (lagerEntry.getLagerbestand() != null)
            {
                quantityInput.setText(dateFormat.format(lagerEntry.getLagerbestand()).replaceAll(",","."));
                // For single parts with a stock below 1, for example 0, the location can no longer
                // be changed.
                if (
                    definition != null
                    && definition.getIsEinzelteil()
                    && lagerEntry.getLagerbestand() < 1
                ) lagerSelector.setEnabled(false);
            }
            else
            {
                quantityInput.setText("");
            }

            // For an existing record of a non-single-part definition, the location is fixed.
            if (definition != null && !definition.getIsEinzelteil()) lagerSelector.setEnabled(false);

            // Null values become empty strings so the snapshots and later comparisons see "".
            // Mapping used here and on save: noteInput holds InventarNr, serialInput holds
            // Lagerort, batchInput holds Bemerkung, minStockInput holds Seriennummer,
            // maxStockInput holds Version and remarksInput holds Status.
            descriptionInput.setText((lagerEntry.getBeschreibung() == null) ? "" : lagerEntry.getBeschreibung());
            noteInput.setText((lagerEntry.getInventarNr() == null) ? "" : lagerEntry.getInventarNr());
            serialInput.setText((lagerEntry.getLagerort() == null) ? "" : lagerEntry.getLagerort());
            batchInput.setText((lagerEntry.getBemerkung() == null) ? "" : lagerEntry.getBemerkung());
            minStockInput.setText((lagerEntry.getSeriennummer() == null) ? "" : lagerEntry.getSeriennummer());
            maxStockInput.setText((lagerEntry.getVersion() == null) ? "" : lagerEntry.getVersion());
            remarksInput.setText((lagerEntry.getStatus() == null) ? "" : lagerEntry.getStatus());
        }
        else
        {
            setTitle(getString(R.string.title_new_device_record));
        }

        // Passes the known date through setSelectedDate so dateButton shows it.
        if (selectedDate != null)
        {
            int year = selectedDate.getYear();
            int month = selectedDate.getMonthValue();
            int day = selectedDate.getDayOfMonth();

            setSelectedDate(year, month, day);
        }

        initialQuantity = EditTextUtils.getText(quantityInput);
        initialDescription = EditTextUtils.getText(descriptionInput);
        initialNote = EditTextUtils.getText(noteInput);
        initialSerial = EditTextUtils.getText(serialInput);
        initialBatch = EditTextUtils.getText(batchInput);
        initialMinStock = EditTextUtils.getText(minStockInput);
        initialMaxStock = EditTextUtils.getText(maxStockInput);
        initialRemarks = EditTextUtils.getText(remarksInput);

        toolbar = (Toolbar)findViewById(R.id.filter_toolbar);
        contentLayout = (LinearLayout)findViewById(R.id.layout_content);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null)
            {
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                // The server part of the title is " / " plus lastServerUrl, used only when that
                // URL is non-null and non-empty.
                String serverTitle = (sambesiApp.lastServerUrl != null && !sambesiApp.lastServerUrl.equals("")) ? " / " + sambesiApp.lastServerUrl : "";
                MessageFormatter.setActionBarTitle(new StringBuilder(), sambesiApp.userName, serverTitle, actionBar);
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.details, menu);
        // Kept for updateOnlineState, which does nothing while the menu is still null.
        optionsMenu = menu;

        updateOnlineState();

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            case android.R.id.home:
                confirmDiscardChanges();
                return true;

            case R.id.action_save:
                // Duplicate-location check, only for definitions that are not single parts. A new
                // record conflicts with any existing record at the selected location. An edited
                // record only conflicts with a record at that location whose own id differs from
                // the edited one. Example: with records at locations 4 and 7, editing the one at 4
                // and choosing 7 shows the dialog, while keeping 4 passes. Records with a null
                // location id or record id are ignored.
                if (
                    definition != null
                    && !definition.getIsEinzelteil()
                )
                {
                    boolean lagerExists = false;
                    if (lagerEntry == null)
                    {
                        for (ErsatzteilLager lager : definition.getErsatzteilLager())
                        {
                            if (lager.getIdLagerSambesi() != null && lager.getIdLagerSambesi().equals(selectedLagerId))
                            {
                                lagerExists = true;
                                break;
                            }
                        }
                    }
                    else
                    {
                        for (ErsatzteilLager lager : definition.getErsatzteilLager())
                        {
                            if (lager.getIdLagerSambesi() != null && lager.getIdLagerSambesi().equals(selectedLagerId)
                                && lager.getIdErsatzteilLagerSambesi() != null
                                && !lager.getIdErsatzteilLagerSambesi().equals(lagerEntry.getIdErsatzteilLagerSambesi()))
                            {
                                lagerExists = true;
                                break;
                            }
                        }
                    }

                    // On a conflict the dialog is shown and the screen stays open without saving.
                    if (lagerExists)
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(getString(R.string.title_new_device_position));
                        builder.setMessage(getString(R.string.header_duplicate_storage_location));
                        builder.setNeutralButton(getString(R.string.action_menu_cancel), new CancelClickListener(1));
                        builder.show();

                        return true;
                    }
                }

                if (lagerEntry == null)
                {
                    lagerEntry = new ErsatzteilLager();
                }

                // The spinner selection is written into the record whether or not the spinner was
                // enabled.
                lagerEntry.setIdLagerSambesi(selectedLagerId);
                lagerEntry.setLagerbezeichnung(selectedLagerName);

                String menge = quantityInput.getText().toString();
                // Partial inputs "", ".", "-" and "-." are stored as null; anything else is
                // parsed, so "12.5" becomes 12.5.
                if (!menge.equals("") && !menge.equals(".") && !menge.equals("-") && !menge.equals("-."))
                {
                    lagerEntry.setLagerbestand(Double.valueOf(menge));
                }
                else
                {
                    lagerEntry.setLagerbestand(null);
                }

                lagerEntry.setBeschreibung(descriptionInput.getText().toString());
                lagerEntry.setInventarNr(noteInput.getText().toString());

                // Without a selected date the record keeps whatever stock date it already had.
                if (selectedDate != null) lagerEntry.setLagerdatum(selectedDate.toInstant().toEpochMilli());

                lagerEntry.setLagerort(serialInput.getText().toString());
                lagerEntry.setBemerkung(batchInput.getText().toString());
                lagerEntry.setSeriennummer(minStockInput.getText().toString());
                lagerEntry.setVersion(maxStockInput.getText().toString());
                lagerEntry.setStatus(remarksInput.getText().toString());

                Intent data = new Intent();
                // The caller receives the same record object, now holding the edited values.
                data.putExtra("ErsatzteilLager", lagerEntry);

                // Activity finished; return data to caller
                setResult(RESULT_OK, data);
                finish();

                return true;

            case R.id.action_filter_select_deselect:
                appHelper.appConfig.logout(this);
                return true;

            case R.id.action_synchronize:
                startActivity(new Intent(this, Synchronisation.class));
                return true;

            case R.id.action_settings:
                startActivityForResult(new Intent(this, SambesiPreferences.class), REQUEST_CODE_SETTINGS);
                return true;

            default:
                return false;
        }
    }

    @Override
    public final void onBackPressed()
    {
        confirmDiscardChanges();
    }

    public final void confirmDiscardChanges()
    {
        // Any location, text or date difference opens the discard dialog; otherwise the screen
        // closes directly. The date only counts as changed when both initDate and selectedDate are
        // set, so setting a date on a record without one is not detected here.
        if (initLagerId != selectedLagerId
         || !MessageFormatter.isUnchanged(quantityInput,          initialQuantity)
         || !MessageFormatter.isUnchanged(descriptionInput,       initialDescription)
         || !MessageFormatter.isUnchanged(noteInput,              initialNote)
         || (initDate != null && selectedDate != null && !((ZonedDateTime) initDate).isEqual(selectedDate))
         || !MessageFormatter.isUnchanged(serialInput,            initialSerial)
         || !MessageFormatter.isUnchanged(batchInput,             initialBatch)
         || !MessageFormatter.isUnchanged(minStockInput,          initialMinStock)
         || !MessageFormatter.isUnchanged(maxStockInput,          initialMaxStock)
         || !MessageFormatter.isUnchanged(remarksInput,           initialRemarks)
        )
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(getString(R.string.header_discard_changes));
            builder.setMessage(getString(R.string.header_question_discard_changes));
            // The positive button goes to DiscardConfirmListener with this activity, and the
            // negative one only closes the dialog.
            builder.setPositiveButton(getString(R.string.action_menu_change), new DiscardConfirmListener(this, 1));
            builder.setNegativeButton(getString(R.string.action_menu_abort), new CancelClickListener(1));
            builder.show();
        }
        else
        {
            finish();
        }
    }

    public final void setSelectedDate(int year, int month, int day)
    {
        // With no date yet, the current time in the server time zone is the starting value.
        if (selectedDate == null)
        {
            selectedDate = appHelper.lockState.now(sambesiApp.serverTimeZone);
        }

        // applyDate gets the button, the chosen day and the current value, and its result replaces
        // selectedDate.
        selectedDate = appHelper.lockState.applyDate(dateButton, year, month, day, selectedDate);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // When the settings screen returns RESULT_CANCELED, settings are reloaded, and a false
        // result from loadSettings shows the update hint.
        if (requestCode == REQUEST_CODE_SETTINGS && resultCode == RESULT_CANCELED)
        {
            boolean dbExists = sambesiApp.loadSettings(this);
            if (!dbExists)
            {
                Toast.makeText(this, getString(R.string.toast_update_hint), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Shared static flag that AutomaticSyncService reads; onResume clears it again.
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        // When the app reports exitRequested, the form closes, and unsaved edits are
        // dropped without asking.
        if (sambesiApp.exitRequested) finish();

        updateOnlineState();

        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void updateOnlineState()
    {
        // Before the menu exists, neither the sync icon nor the colours are updated.
        if (optionsMenu != null)
        {
            MenuItem menuSyncItem = optionsMenu.findItem(R.id.action_synchronize);
            // The sync icon reflects whether sync is enabled, independent of the network state.
            if (sambesiApp.getSyncEnabled())
            {
                menuSyncItem.setIcon(R.drawable.icon_service_online);
            }
            else
            {
                menuSyncItem.setIcon(R.drawable.icon_service_offline);
            }

            // Online requires both a network connection and a logged-in app; otherwise the
            // navigation colour is used.
            boolean isOnline = UserStore.isNetworkConnected(this) && sambesiApp.loggedIn;

            if (isOnline)
            {
                if (toolbar != null) toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_sambesi));
                if (contentLayout != null) contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_sambesi));
            }
            else
            {
                if (toolbar != null) toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_navigation));
                if (contentLayout != null) contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_navigation));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Dates are stored through MessageFormatter.putDate under the keys that onCreate reads
        // back with getLong.
        if (selectedDate != null) MessageFormatter.putDate(selectedDate, outState, "SelectedLagerdatum");
        if (initDate != null)     MessageFormatter.putDate(initDate, outState, "InitLagerdatum");
        // Zero ids are not written, which matches the 0 that onCreate gets for a missing key.
        if (selectedLagerId != 0) outState.putInt("SelectedLagerID", selectedLagerId);
        if (initLagerId != 0)     outState.putInt("InitLagerID", initLagerId);

        if (selectedLagerName != null) outState.putString("SelectedLagerBezeichnung", selectedLagerName);
    }
}
