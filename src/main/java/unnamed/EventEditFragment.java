/*
 * Builds and fills a form for editing or creating an event: spinners for type, status and group, a
 * description field, an Anlage button, buttons for event date and time, and a checkbox that shows
 * or hides date and time buttons for an interruption period. When the view is created, the
 * fragment looks up the record whose id the application settings hold. If it finds one, the fields
 * come from that record; if not, they come from defaults and the starting intent. On recreation,
 * values written by onSaveInstanceState under fixed keys win over both sources. Each edited value
 * has a matching init copy taken at setup. The listener objects all receive this fragment and are
 * attached to its views.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.EreignisGruppe;
import ch.zenvovan.model.Ereignisliste;
import ch.zenvovan.model.User;
import ch.zenvovan.model.helper.SpinnerListItem;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;

public class EventEditFragment extends Fragment {

    /**
     * Database singleton; its event DAO supplies both the group rows and the record being edited.
     */
    public DatabaseHelper dbManager;
    /**
     * Repository whose appConfig, syncService and lockState members supply label context, user
     * lookup and the date and time conversions used throughout.
     */
    public TeilgebietRepository services;

    /**
     * typIndex and statusIndex hold the chosen type and status ids, not spinner positions; 3 and 1
     * match the defaults a new event selects.
     */
    public int typIndex = 3;
    public int statusIndex = 1;
    /**
     * Holds the id of the selected group, or stays 0 when the edited record has no group or a new
     * event is started.
     */
    public int gruppeIndex;
    /**
     * Event date and time are kept as separate fields, both converted with the server time zone
     * from one stored timestamp when a record is loaded.
     */
    public ZonedDateTime ereignisDate;
    public LocalDateTime ereignisTime;
    public ZonedDateTime unterbruchVon;
    public LocalDateTime unterbruchVonTime;
    public ZonedDateTime unterbruchBis;
    public LocalDateTime unterbruchBisTime;

    /**
     * The init fields record the starting state of the form: dates and times as they are loaded,
     * and type, status, operating flag, description and group at the end of onCreateView.
     */
    public int initTyp = 3;
    public int initStatus = 1;
    public int initAnlage = 0;
    public ZonedDateTime initDate;
    public LocalDateTime initTime;
    public ZonedDateTime initUnterbruchVon;
    public LocalDateTime initUnterbruchVonTime;
    public ZonedDateTime initUnterbruchBis;
    public LocalDateTime initUnterbruchBisTime;

    public boolean initIsEreignisBetriebswaehrend = true;
    public int initGruppe;
    public String initHergang;

    public ImageView ereignisArtIcon, ereignisStatusIcon;

    public CheckBox unterbruchCheckbox;
    public Button eventTimeButton;
    public Button eventDateButton;
    public TextView unterbruchVonLabel, unterbruchBisLabel;
    public Button unterbruchVonDateButton;
    public Button unterbruchVonTimeButton;
    public Button unterbruchBisDateButton;
    public Button unterbruchBisTimeButton;
    public Button editAnlage;
    public RadioButton rbBetrieb;
    public TextInputEditText editHergang;
    /**
     * Id and display name of the selected Anlage; set on load, restored from saved state, and
     * replaced when a picker result with code 3 arrives.
     */
    public int currentAnlageId = 0;
    public String currentAnlage = "";
    public String selectedText;
    public SambesiMobile globalSettings;

    public BroadcastHandler receiver;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is cast to the app's own Application subclass, which holds the
        // shared settings; the cast fails with ClassCastException if it is any other class.
        globalSettings = (SambesiMobile) requireActivity().getApplicationContext();
        services = new TeilgebietRepository(getActivity().getApplicationContext());
        dbManager = DatabaseHelper.getInstance(getActivity());

        // Only local broadcasts carrying this action and the default category reach the receiver.
        IntentFilter intentFilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");

        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);

        // The receiver keeps a reference to this fragment. It is registered here and
        // unregistered in onDestroy.
        receiver = new BroadcastHandler(2, this);

        // LocalBroadcastManager delivers only within this process.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(receiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        // The receiver is set to null after unregistering, so a second onDestroy call skips the
        // unregister step.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When there is no container, no view is inflated and none of the view fields are set.
        ScrollView layout = null;

        if (container == null) {
            return null;
        }

        layout = (ScrollView) inflater.inflate(R.layout.b_steckbrief_fragment, container, false);

        ereignisArtIcon = (ImageView) layout.findViewById(R.id.cla_icon);
        Spinner artSpinner = (Spinner) layout.findViewById(R.id.typ_spinner);

        LabelProvider appConfigService = services.appConfig;
        ArrayList<SpinnerListItem> artItems = new ArrayList<>();
        // Labels come from the resources of the context held by the config service, not from this
        // fragment.
        Context context = (Context) appConfigService.context;
        // Type ids are 1, 3, 5, 6 and 7 at positions 0 to 4, so a type id maps to a position only
        // by searching the list; for example, id 5 is at position 2.
        artItems.add(new SpinnerListItem(1, context.getResources().getString(R.string.ereignis_typ_unfall_stoerung)));
        artItems.add(new SpinnerListItem(3, context.getResources().getString(R.string.ereignis_typ_stoerung)));
        artItems.add(new SpinnerListItem(5, context.getResources().getString(R.string.ereignis_typ_betriebsausfall)));
        artItems.add(new SpinnerListItem(6, context.getResources().getString(R.string.ereignis_typ_aktivitaet)));
        artItems.add(new SpinnerListItem(7, context.getResources().getString(R.string.ereignis_typ_reparatur)));
        LayoutArrayAdapter artAdaptor = new LayoutArrayAdapter(getContext(), artItems);
        artAdaptor.dropDownViewResource = R.layout.spinner_item;

        artSpinner.setAdapter(artAdaptor);

        artSpinner.setOnItemSelectedListener(new SportartSelectListener(1, this));

        ereignisStatusIcon = (ImageView) layout.findViewById(R.id.cls_icon);

        Spinner statusSpinner = (Spinner) layout.findViewById(R.id.status_spinner);
        LabelProvider statusConfigService = services.appConfig;
        ArrayList<SpinnerListItem> statusItems = new ArrayList<>();
        Context statusContext = (Context) statusConfigService.context;
        // Status ids 1, 2 and 3 sit at positions 0, 1 and 2.
        statusItems.add(new SpinnerListItem(1, statusContext.getResources().getString(R.string.ereignis_status_neu)));
        statusItems.add(new SpinnerListItem(2, statusContext.getResources().getString(R.string.ereignis_status_in_bearbeitung)));
        statusItems.add(new SpinnerListItem(3, statusContext.getResources().getString(R.string.ereignis_status_erledigt)));
        LayoutArrayAdapter statusAdaptor = new LayoutArrayAdapter(getContext(), statusItems);
        statusAdaptor.dropDownViewResource = R.layout.spinner_item;
        statusSpinner.setAdapter(statusAdaptor);

        statusSpinner.setOnItemSelectedListener(new TaetigkeitSelectListener(2, this));

        EreignislisteRepository ereignisDao = dbManager.getEreignisDao();
        ArrayList<EreignisGruppe> gruppenListe = new ArrayList<>();
        // The group list starts with a placeholder group with id 0, so database rows begin at
        // spinner position 1.
        gruppenListe.add(new EreignisGruppe(0));
        SQLiteDatabase database = (SQLiteDatabase) ereignisDao.database;
        if (database != null) {
            // All rows of the group table are read, ordered by sortnr ascending; the getters below
            // read by column position, so the order of gruppenColumns must be id, number, name,
            // sort number.
            Cursor cursor = database.query("ereignisguppe", (String[]) ereignisDao.gruppenColumns, null, null, null, null, "sortnr ASC");
            // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop does not
            // run and only the placeholder remains.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                EreignisGruppe gruppe = new EreignisGruppe();
                gruppe.setId(cursor.getLong(0));
                gruppe.setGruppenNr(cursor.getString(1));
                gruppe.setBezeichnung(cursor.getString(2));
                // A NULL sortnr leaves the group's sort number at whatever the no-argument
                // constructor gives it.
                if (!cursor.isNull(3)) {
                    gruppe.setSortNr(cursor.getInt(3));
                }
                gruppenListe.add(gruppe);
                cursor.moveToNext();
            }
            // If the DAO has no open database, the query is skipped and the spinner offers only
            // the placeholder.
            cursor.close();
        }
        Spinner gruppenSpinner = (Spinner) layout.findViewById(R.id.gruppe_spinner);

        EventGroupAdapter gruppenAdaptor = new EventGroupAdapter(getContext(), R.layout.spinner_item_sia, gruppenListe);
        // The list and the layouts are passed to the constructor and also assigned to the
        // adapter's fields directly.
        gruppenAdaptor.items = gruppenListe;
        gruppenAdaptor.viewResource = R.layout.spinner_item_sia;
        gruppenAdaptor.dropDownResource = R.layout.spinner_item;
        gruppenSpinner.setAdapter(gruppenAdaptor);

        gruppenSpinner.setOnItemSelectedListener(new MietmaterialSelectListener(0, this));

        unterbruchCheckbox = (CheckBox) layout.findViewById(R.id.clg);

        unterbruchCheckbox.setOnCheckedChangeListener(new AbtransportCheckListener5(0, this));

        eventTimeButton = (Button) layout.findViewById(R.id.cl_uhrzeit);
        // One shared click listener serves all date, time and Anlage buttons; it exists before
        // this point because field initializers run in the constructor.
        eventTimeButton.setOnClickListener(clickListener);

        eventDateButton = (Button) layout.findViewById(R.id.cl_datum);
        eventDateButton.setOnClickListener(clickListener);

        unterbruchVonLabel = (TextView) layout.findViewById(R.id.clg_label_von);
        unterbruchBisLabel = (TextView) layout.findViewById(R.id.clg_label_bis);
        TextView eventInfoLabel = (TextView) layout.findViewById(R.id.cll);

        unterbruchVonDateButton = (Button) layout.findViewById(R.id.clg_datum1);
        unterbruchVonDateButton.setOnClickListener(clickListener);

        unterbruchVonTimeButton = (Button) layout.findViewById(R.id.clg_uhrzeit1);
        unterbruchVonTimeButton.setOnClickListener(clickListener);

        unterbruchBisDateButton = (Button) layout.findViewById(R.id.clg_datum2);
        unterbruchBisDateButton.setOnClickListener(clickListener);

        unterbruchBisTimeButton = (Button) layout.findViewById(R.id.clg_uhrzeit2);
        unterbruchBisTimeButton.setOnClickListener(clickListener);

        rbBetrieb = (RadioButton) layout.findViewById(R.id.rb_betrieb);
        RadioButton rbAuserBetrieb = (RadioButton) layout.findViewById(R.id.rb_betrieb2);

        editHergang = (TextInputEditText) layout.findViewById(R.id.cla_description);

        editAnlage = (Button) layout.findViewById(R.id.clg_anlage);
        editAnlage.setOnClickListener(clickListener);

        // The group spinner and its info label are shown only when event groups are enabled; otherwise
        // they are removed from the layout.
        if (globalSettings.isEreignisgruppenEnabled) {
            gruppenSpinner.setVisibility(View.VISIBLE);
            eventInfoLabel.setVisibility(View.VISIBLE);
        } else {
            gruppenSpinner.setVisibility(View.GONE);
            eventInfoLabel.setVisibility(View.GONE);
        }

        // Loads the record whose id is globalSettings.editedEreignislisteId. A match means an existing
        // event is being edited; null means a new event is being started.
        Ereignisliste edit = dbManager.getEreignisDao().findById(globalSettings.editedEreignislisteId);

        if (edit != null) {
            requireActivity().setTitle(getString(R.string.bsteckbrief_title_edit));

            for (SpinnerListItem item : artItems) {
                // The spinner position is found by searching for the item with the record's type
                // id; if no item matches, the spinner keeps its first position while typIndex
                // still takes the record's value.
                if (item.getId() == edit.getEreignisTyp()) {
                    artSpinner.setSelection(artItems.indexOf(item));

                    break;
                }
            }
            typIndex = edit.getEreignisTyp();

            // For type 1, the type spinner is locked unless the logged-in user is found by name
            // and has the visibility flag set to exactly 1.
            if (typIndex == 1) {
                UserService userService = services.syncService;
                User loginUser = userService.dbManager.getUserStore().findUserByName(globalSettings.userName);
                if (loginUser == null || loginUser.getIsUnfalldatenSichtbar() != 1) {
                    artSpinner.setEnabled(false);
                }
            }

            for (SpinnerListItem item : statusItems) {
                if (item.getId() == edit.getEreignisStatus()) {
                    statusSpinner.setSelection(statusItems.indexOf(item));

                    break;
                }
            }

            statusIndex = edit.getEreignisStatus();

            if (edit.getIdEreignisGruppe() != null) {
                // The loop has no break, so if several entries share the id, the last match sets
                // the position; a stored id of 0 selects the placeholder.
                for (EreignisGruppe gruppe : gruppenListe) {
                    if (gruppe.getId() == edit.getIdEreignisGruppe().intValue()) {
                        gruppenSpinner.setSelection(gruppenListe.indexOf(gruppe));
                    }
                }

                gruppeIndex = edit.getIdEreignisGruppe();
            }

            // After recreation, the Anlage comes from the saved bundle, so a choice made before
            // rotation survives; otherwise it comes from the record and also becomes the init
            // value.
            if (savedInstanceState != null) {
                currentAnlageId = savedInstanceState.getInt("SelectedAnlageKnoten");
                currentAnlage = savedInstanceState.getString("SelectedAnlageKnotenName");
                initAnlage = savedInstanceState.getInt("InitAnlageKnoten");
            } else {
                currentAnlageId = edit.getIdAnlageknotenSambesi();
                currentAnlage = edit.getAnlageknotenName();

                initAnlage = currentAnlageId;
            }

            editAnlage.setText(currentAnlage);

            // Bundle.getLong returns 0 for a missing key, so only positive values are converted; a
            // value of 0 or less leaves the field as it was.
            if (savedInstanceState != null) {
                long date = savedInstanceState.getLong("SelectedEreignisdatum");

                if (date > 0L) {
                    this.ereignisDate = services.lockState.toDate(date, this.globalSettings.serverTimeZone);
                }

                long initDate = savedInstanceState.getLong("InitEreignisdatum");

                if (initDate > 0L) {
                    this.initDate = services.lockState.toDate(initDate, this.globalSettings.serverTimeZone);
                }
                long time = savedInstanceState.getLong("SelectedEreigniszeit");

                if (time > 0L) {
                    this.ereignisTime = services.lockState.toTime(time, this.globalSettings.serverTimeZone);
                }
                long initTime = savedInstanceState.getLong("InitEreigniszeit");

                if (initTime > 0L) {
                    this.initTime = services.lockState.toTime(initTime, this.globalSettings.serverTimeZone);
                }
            } else {
                // One stored timestamp is split into a date part and a time part, each in the
                // server time zone, and copied into both the current and the init field.
                this.ereignisDate = services.lockState.toDate(edit.getEreignisdatum(), this.globalSettings.serverTimeZone);
                this.initDate = services.lockState.toDate(edit.getEreignisdatum(), this.globalSettings.serverTimeZone);

                this.ereignisTime = services.lockState.toTime(edit.getEreignisdatum(), this.globalSettings.serverTimeZone);
                this.initTime = services.lockState.toTime(edit.getEreignisdatum(), this.globalSettings.serverTimeZone);
            }

            // Only hour and minute are passed on; setTimeButton returns the value stored back into
            // the field, so seconds may differ from what was loaded.
            LocalTime ereignisTimeFields = this.ereignisTime.toLocalTime();

            this.ereignisTime = services.lockState.setTimeButton(eventTimeButton, ereignisTimeFields.getHour(), ereignisTimeFields.getMinute(), this.ereignisTime);

            // getMonthValue is 1 to 12; for example, 14 March gives 2024-style values year, 3, 14
            // for setDateButton.
            int startYear = this.ereignisDate.getYear();
            int startMonth = this.ereignisDate.getMonthValue();
            int startDay = this.ereignisDate.getDayOfMonth();

            this.ereignisDate = services.lockState.setDateButton(eventDateButton, startYear, startMonth, startDay, this.ereignisDate);

            // The start of the interruption follows the same pattern: saved values win after
            // recreation, otherwise the record's value fills both the current and the init copy.
            if (savedInstanceState != null) {
                long betriebsunterbruchVon = savedInstanceState.getLong("SelectedBetriebsunterbruchVon");

                if (betriebsunterbruchVon > 0L) {
                    this.unterbruchVon = services.lockState.toDate(betriebsunterbruchVon, this.globalSettings.serverTimeZone);
                }

                long initBetriebsunterbruchVon = savedInstanceState.getLong("InitBetriebsunterbruchVon");

                if (initBetriebsunterbruchVon > 0L) {
                    this.initUnterbruchVon = services.lockState.toDate(initBetriebsunterbruchVon, this.globalSettings.serverTimeZone);
                }

                long betriebsunterbruchVonZeit = savedInstanceState.getLong("SelectedBetriebsunterbruchVonZeit");

                if (betriebsunterbruchVonZeit > 0L) {
                    this.unterbruchVonTime = services.lockState.toTime(betriebsunterbruchVonZeit, this.globalSettings.serverTimeZone);
                }

                long initBetriebsunterbruchVonZeit = savedInstanceState.getLong("InitBetriebsunterbruchVonZeit");

                if (initBetriebsunterbruchVonZeit > 0L) {
                    this.initUnterbruchVonTime = services.lockState.toTime(initBetriebsunterbruchVonZeit, this.globalSettings.serverTimeZone);
                }
            } else {
                this.unterbruchVon = services.lockState.toDate(edit.getBetriebsunterbruchVon(), this.globalSettings.serverTimeZone);
                this.initUnterbruchVon = services.lockState.toDate(edit.getBetriebsunterbruchVon(), this.globalSettings.serverTimeZone);

                this.unterbruchVonTime = services.lockState.toTime(edit.getBetriebsunterbruchVon(), this.globalSettings.serverTimeZone);
                this.initUnterbruchVonTime = services.lockState.toTime(edit.getBetriebsunterbruchVon(), this.globalSettings.serverTimeZone);
            }

            // The time button is set before the date button, and each result is written back to
            // its own field.
            LocalTime van = this.unterbruchVonTime.toLocalTime();

            this.unterbruchVonTime = services.lockState.setTimeButton(unterbruchVonTimeButton, van.getHour(), van.getMinute(), this.unterbruchVonTime);

            startYear = this.unterbruchVon.getYear();
            startMonth = this.unterbruchVon.getMonthValue();
            startDay = this.unterbruchVon.getDayOfMonth();

            this.unterbruchVon = services.lockState.setDateButton(unterbruchVonDateButton, startYear, startMonth, startDay, this.unterbruchVon);

            // The end of the interruption repeats the same steps with its own keys and buttons.
            if (savedInstanceState != null) {
                long betriebsunterbruchBis = savedInstanceState.getLong("SelectedBetriebsunterbruchBis");

                if (betriebsunterbruchBis > 0L) {
                    this.unterbruchBis = services.lockState.toDate(betriebsunterbruchBis, this.globalSettings.serverTimeZone);
                }

                long initBetriebsunterbruchBis = savedInstanceState.getLong("InitBetriebsunterbruchBis");

                if (initBetriebsunterbruchBis > 0L) {
                    this.initUnterbruchBis = services.lockState.toDate(initBetriebsunterbruchBis, this.globalSettings.serverTimeZone);
                }

                long betriebsunterbruchBisZeit = savedInstanceState.getLong("SelectedBetriebsunterbruchBisZeit");

                if (betriebsunterbruchBisZeit > 0L) {
                    this.unterbruchBisTime = services.lockState.toTime(betriebsunterbruchBisZeit, this.globalSettings.serverTimeZone);
                }

                long initBetriebsunterbruchBisZeit = savedInstanceState.getLong("InitBetriebsunterbruchBisZeit");

                if (initBetriebsunterbruchBisZeit > 0L) {
                    this.initUnterbruchBisTime = services.lockState.toTime(initBetriebsunterbruchBisZeit, this.globalSettings.serverTimeZone);
                }
            } else {
                this.unterbruchBis = services.lockState.toDate(edit.getBetriebsunterbruchBis(), this.globalSettings.serverTimeZone);
                this.initUnterbruchBis = services.lockState.toDate(edit.getBetriebsunterbruchBis(), this.globalSettings.serverTimeZone);

                this.unterbruchBisTime = services.lockState.toTime(edit.getBetriebsunterbruchBis(), this.globalSettings.serverTimeZone);
                this.initUnterbruchBisTime = services.lockState.toTime(edit.getBetriebsunterbruchBis(), this.globalSettings.serverTimeZone);
            }

            LocalTime bis = this.unterbruchBisTime.toLocalTime();

            this.unterbruchBisTime = services.lockState.setTimeButton(unterbruchBisTimeButton, bis.getHour(), bis.getMinute(), this.unterbruchBisTime);

            startYear = this.unterbruchBis.getYear();
            startMonth = this.unterbruchBis.getMonthValue();
            startDay = this.unterbruchBis.getDayOfMonth();

            this.unterbruchBis = services.lockState.setDateButton(unterbruchBisDateButton, startYear, startMonth, startDay, this.unterbruchBis);

            // The two radio buttons are set to opposite values from the same record flag.
            rbBetrieb.setChecked(edit.isEreignisEintrittWaehrendBetrieb());
            rbAuserBetrieb.setChecked(!edit.isEreignisEintrittWaehrendBetrieb());

            editHergang.setText(edit.getHergang());
        } else {
            // The new-event branch sets a different title and uses defaults wherever saved state
            // is absent.
            requireActivity().setTitle(getString(R.string.action_start));

            // Without saved state the Anlage comes from the starting intent
            Bundle anlageBundle = savedInstanceState;

            // getActivity may be null here; in that case, and when the intent has no extras, the
            // settings fallback below is used.
            if (savedInstanceState == null) {
                if (getActivity() != null) {
                    anlageBundle = getActivity().getIntent().getExtras();
                }
            }

            if (anlageBundle != null) {
                // When keys are missing from extras or saved state, getInt yields 0 and getString
                // yields null.
                currentAnlageId = anlageBundle.getInt("SelectedAnlageKnoten");
                currentAnlage = anlageBundle.getString("SelectedAnlageKnotenName");
                initAnlage = anlageBundle.getInt("InitAnlageKnoten");
            } else {
                // In this fallback, selectedAnlageId and selectedAnlageName serve as the Anlage id and name.
                currentAnlageId = globalSettings.selectedAnlageId;
                currentAnlage = globalSettings.selectedAnlageName;
                initAnlage = currentAnlageId;
            }

            editAnlage.setText(currentAnlage);

            // New events start with type id 3 (position 1) and status id 1 (position 0); typIndex
            // and statusIndex are set to the ids to match.
            for (SpinnerListItem item : artItems) {
                if (item.getId() == 3) {
                    artSpinner.setSelection(artItems.indexOf(item));

                    break;
                }
            }
            typIndex = 3;

            for (SpinnerListItem item : statusItems) {
                if (item.getId() == 1) {
                    statusSpinner.setSelection(statusItems.indexOf(item));

                    break;
                }
            }
            statusIndex = 1;

            if (savedInstanceState != null) {
                long date = savedInstanceState.getLong("SelectedEreignisdatum");

                if (date > 0L) {
                    this.ereignisDate = services.lockState.toDate(date, this.globalSettings.serverTimeZone);
                }

                long initDate = savedInstanceState.getLong("InitEreignisdatum");

                if (initDate > 0L) {
                    this.initDate = services.lockState.toDate(initDate, this.globalSettings.serverTimeZone);
                }
                long time = savedInstanceState.getLong("SelectedEreigniszeit");

                if (time > 0L) {
                    this.ereignisTime = services.lockState.toTime(time, this.globalSettings.serverTimeZone);
                }
                long initTime = savedInstanceState.getLong("InitEreigniszeit");

                if (initTime > 0L) {
                    this.initTime = services.lockState.toTime(initTime, this.globalSettings.serverTimeZone);
                }
            } else {
                // Dates start as today in the server time zone.
                this.ereignisDate = services.lockState.today(this.globalSettings.serverTimeZone);
                this.initDate = services.lockState.today(this.globalSettings.serverTimeZone);

                // LocalDateTime.now uses the device's default zone, not the server time zone used
                // for the dates; current and init share the same immutable value.
                this.initTime = this.ereignisTime = LocalDateTime.now();
            }

            LocalTime eventTime = this.ereignisTime.toLocalTime();

            this.ereignisTime = services.lockState.setTimeButton(eventTimeButton, eventTime.getHour(), eventTime.getMinute(), this.ereignisTime);

            int startYear = this.ereignisDate.getYear();
            int startMonth = this.ereignisDate.getMonthValue();
            int startDay = this.ereignisDate.getDayOfMonth();

            this.ereignisDate = services.lockState.setDateButton(eventDateButton, startYear, startMonth, startDay, this.ereignisDate);

            if (savedInstanceState != null) {
                long betriebsunterbruchVon = savedInstanceState.getLong("SelectedBetriebsunterbruchVon");

                if (betriebsunterbruchVon > 0L) {
                    this.unterbruchVon = services.lockState.toDate(betriebsunterbruchVon, this.globalSettings.serverTimeZone);
                }

                long initBetriebsunterbruchVon = savedInstanceState.getLong("InitBetriebsunterbruchVon");

                if (initBetriebsunterbruchVon > 0L) {
                    this.initUnterbruchVon = services.lockState.toDate(initBetriebsunterbruchVon, this.globalSettings.serverTimeZone);
                }

                long betriebsunterbruchVonZeit = savedInstanceState.getLong("SelectedBetriebsunterbruchVonZeit");

                if (betriebsunterbruchVonZeit > 0L) {
                    this.unterbruchVonTime = services.lockState.toTime(betriebsunterbruchVonZeit, this.globalSettings.serverTimeZone);
                }

                long initBetriebsunterbruchVonZeit = savedInstanceState.getLong("InitBetriebsunterbruchVonZeit");

                if (initBetriebsunterbruchVonZeit > 0L) {
                    this.initUnterbruchVonTime = services.lockState.toTime(initBetriebsunterbruchVonZeit, this.globalSettings.serverTimeZone);
                }
            } else {
                // Without saved state, the interruption start defaults to today and the current
                // time, the same as the event.
                this.unterbruchVon = services.lockState.today(this.globalSettings.serverTimeZone);
                this.initUnterbruchVon = services.lockState.today(this.globalSettings.serverTimeZone);

                // unterbruchVonTime and unterbruchBisTime come from separate now() calls, so they
                // can differ slightly.
                this.initUnterbruchVonTime = this.unterbruchVonTime = LocalDateTime.now();
            }

            LocalTime fromTime = this.unterbruchVonTime.toLocalTime();

            this.unterbruchVonTime = services.lockState.setTimeButton(unterbruchVonTimeButton, fromTime.getHour(), fromTime.getMinute(), this.unterbruchVonTime);

            int fromYear = unterbruchVon.getYear();
            int fromMonth = unterbruchVon.getMonthValue();
            int fromDay = unterbruchVon.getDayOfMonth();

            this.unterbruchVon = services.lockState.setDateButton(unterbruchVonDateButton, fromYear, fromMonth, fromDay, this.unterbruchVon);

            if (savedInstanceState != null) {
                long betriebsunterbruchBis = savedInstanceState.getLong("SelectedBetriebsunterbruchBis");

                if (betriebsunterbruchBis > 0L) {
                    this.unterbruchBis = services.lockState.toDate(betriebsunterbruchBis, this.globalSettings.serverTimeZone);
                }

                long initBetriebsunterbruchBis = savedInstanceState.getLong("InitBetriebsunterbruchBis");

                if (initBetriebsunterbruchBis > 0L) {
                    this.initUnterbruchBis = services.lockState.toDate(initBetriebsunterbruchBis, this.globalSettings.serverTimeZone);
                }

                long betriebsunterbruchBisZeit = savedInstanceState.getLong("SelectedBetriebsunterbruchBisZeit");

                if (betriebsunterbruchBisZeit > 0L) {
                    this.unterbruchBisTime = services.lockState.toTime(betriebsunterbruchBisZeit, this.globalSettings.serverTimeZone);
                }

                long initBetriebsunterbruchBisZeit = savedInstanceState.getLong("InitBetriebsunterbruchBisZeit");

                if (initBetriebsunterbruchBisZeit > 0L) {
                    this.initUnterbruchBisTime = services.lockState.toTime(initBetriebsunterbruchBisZeit, this.globalSettings.serverTimeZone);
                }
            } else {
                // The interruption end gets the same defaults, so a new event starts with start
                // and end on the same day.
                this.unterbruchBis = services.lockState.today(this.globalSettings.serverTimeZone);
                this.initUnterbruchBis = services.lockState.today(this.globalSettings.serverTimeZone);

                this.initUnterbruchBisTime = this.unterbruchBisTime = LocalDateTime.now();
            }

            LocalTime toTime = this.unterbruchBisTime.toLocalTime();

            this.unterbruchBisTime = services.lockState.setTimeButton(unterbruchBisTimeButton, toTime.getHour(), toTime.getMinute(), this.unterbruchBisTime);

            int toYear = this.unterbruchBis.getYear();
            int toMonth = this.unterbruchBis.getMonthValue();
            int toDay = this.unterbruchBis.getDayOfMonth();

            this.unterbruchBis = services.lockState.setDateButton(unterbruchBisDateButton, toYear, toMonth, toDay, this.unterbruchBis);
        }

        // This snapshot runs only after both branches are done, so the init values reflect the
        // spinner ids, radio state and description text actually loaded.
        this.initTyp = typIndex;
        this.initStatus = statusIndex;

        this.initIsEreignisBetriebswaehrend = rbBetrieb.isChecked();
        this.initHergang = StringUtils2.getText(editHergang);

        // initGruppe takes whatever gruppeIndex holds; for new events or records without a group,
        // that is the field's current value, 0 on a fresh instance.
        this.initGruppe = gruppeIndex;

        // The checkbox starts unchecked only when start and end dates are equal and start and end
        // times are equal. For example, both at 10:00 on the same day leaves it unchecked; an end
        // at 11:30 checks it.
        if (this.unterbruchBis.isEqual(unterbruchVon)) {
            if (this.unterbruchVonTime.isEqual(unterbruchBisTime)) {
                unterbruchCheckbox.setChecked(false);
            } else {
                unterbruchCheckbox.setChecked(true);
            }
        } else {
            unterbruchCheckbox.setChecked(true);
        }

        // Called once explicitly so the interruption views match the checkbox state computed
        // above.
        toggleUnterbruch();

        return layout;
    }

    /**
     * GONE removes the six interruption views from layout, so they take no space when the checkbox
     * is cleared.
     */
    public final void toggleUnterbruch() {
        if (unterbruchCheckbox.isChecked()) {
            unterbruchVonLabel.setVisibility(View.VISIBLE);
            unterbruchVonDateButton.setVisibility(View.VISIBLE);
            unterbruchVonTimeButton.setVisibility(View.VISIBLE);

            unterbruchBisLabel.setVisibility(View.VISIBLE);
            unterbruchBisDateButton.setVisibility(View.VISIBLE);
            unterbruchBisTimeButton.setVisibility(View.VISIBLE);
        } else {
            unterbruchVonLabel.setVisibility(View.GONE);
            unterbruchVonDateButton.setVisibility(View.GONE);
            unterbruchVonTimeButton.setVisibility(View.GONE);

            unterbruchBisLabel.setVisibility(View.GONE);
            unterbruchBisDateButton.setVisibility(View.GONE);
            unterbruchBisTimeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Intent intent;

        // The switch uses resultCode; only code 3 with non-null data changes the Anlage, and a
        // missing id extra becomes 0.
        switch (resultCode) {
            case 3:
                intent = data;

                if (intent == null) {
                    break;
                }

                currentAnlageId = intent.getIntExtra("AnlageKnotenId", 0);
                currentAnlage = intent.getStringExtra("AnlageKnotenName");

                editAnlage.setText(currentAnlage);

                break;
            default:
                break;
        }
    }

    /**
     * These listeners are created during construction, before onCreate, and each receives this
     * fragment.
     */
    public final CompleteClickListener clickListener = new CompleteClickListener(2, this);

    public final BackPressListener backPressListener = new BackPressListener(0, this);

    public final EventDateListener ereignisZeitSetListener = new EventDateListener(this);

    public final DatePickerListener ereignisZeitSetListener2 = new DatePickerListener(this);

    public final InterruptionListener checkLister2 = new InterruptionListener(1, this);

    public final DatePickerListener2 fromTimeSet = new DatePickerListener2(0, this);

    public final TimeSetHandler gruppeSelectLister = new TimeSetHandler(this);

    /**
     * Every key written here is read back in onCreateView; null fields are skipped, and the reader
     * then sees 0 and leaves the field unset.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedDataBundle) {
        if (this.ereignisDate != null) {
            BundleWriter.putDate(this.ereignisDate, savedDataBundle, "SelectedEreignisdatum");
        }

        if (this.initDate != null) {
            BundleWriter.putDate(this.initDate, savedDataBundle, "InitEreignisdatum");
        }

        if (this.ereignisTime != null) {
            // Times are stored as epoch milliseconds via toMillis in the server time zone, the
            // same zone toTime uses when reading them back.
            long t = services.lockState.toMillis(this.ereignisTime, this.globalSettings.serverTimeZone);
            savedDataBundle.putLong("SelectedEreigniszeit", t);
        }

        if (this.initTime != null) {
            long t = services.lockState.toMillis(this.initTime, this.globalSettings.serverTimeZone);
            savedDataBundle.putLong("InitEreigniszeit", t);
        }

        if (this.unterbruchVon != null) {
            BundleWriter.putDate(this.unterbruchVon, savedDataBundle, "SelectedBetriebsunterbruchVon");
        }

        if (this.initUnterbruchVon != null) {
            BundleWriter.putDate(this.initUnterbruchVon, savedDataBundle, "InitBetriebsunterbruchVon");
        }

        if (this.unterbruchVonTime != null) {
            long t = services.lockState.toMillis(this.unterbruchVonTime, this.globalSettings.serverTimeZone);
            savedDataBundle.putLong("SelectedBetriebsunterbruchVonZeit", t);
        }

        if (this.initUnterbruchVonTime != null) {
            long t = services.lockState.toMillis(this.initUnterbruchVonTime, this.globalSettings.serverTimeZone);
            savedDataBundle.putLong("InitBetriebsunterbruchVonZeit", t);
        }

        if (this.unterbruchBis != null) {
            BundleWriter.putDate(this.unterbruchBis, savedDataBundle, "SelectedBetriebsunterbruchBis");
        }

        if (this.initUnterbruchBis != null) {
            BundleWriter.putDate(this.initUnterbruchBis, savedDataBundle, "InitBetriebsunterbruchBis");
        }

        if (this.unterbruchBisTime != null) {
            long t = services.lockState.toMillis(this.unterbruchBisTime, this.globalSettings.serverTimeZone);
            savedDataBundle.putLong("SelectedBetriebsunterbruchBisZeit", t);
        }

        if (this.initUnterbruchBisTime != null) {
            long t = services.lockState.toMillis(this.initUnterbruchBisTime, this.globalSettings.serverTimeZone);
            savedDataBundle.putLong("InitBetriebsunterbruchBisZeit", t);
        }

        // Skipping a zero initAnlage gives the same result on restore, because getInt returns 0
        // for a missing key.
        if (this.initAnlage != 0) {
            savedDataBundle.putInt("InitAnlageKnoten", this.initAnlage);
        }

        // The current Anlage id is always written, even when it is 0.
        savedDataBundle.putInt("SelectedAnlageKnoten", this.currentAnlageId);

        // A null name is not written, and getString then returns null on restore, so the outcome
        // is unchanged.
        if (this.currentAnlage != null) {
            savedDataBundle.putString("SelectedAnlageKnotenName", this.currentAnlage);
        }
    }
}
