package unnamed;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.model.helper.SpinnerListItem;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

/**
 * Operating book fragment which shows a new operating book entry or an existing operating book entry for editing.
 */
public class OperatingBookFragment extends androidx.fragment.app.Fragment
{

  // Primary operating book object. This is the model associated with the the bound view.
  public Betriebsbuch operatingBook = null;

  // Field values stored by saveFieldState().
  public String savedName;
  /**
   * Text of the count field as it stood at the last saveFieldState() call; the other saved* fields
   * follow the same rule.
   */
  public String savedCountText;
  public String savedSecondCount;
  public String savedThirdCount;
  public String savedAmount;
  /**
   * Item ids copied from selectedStartIndex and selectedEndIndex, not spinner positions.
   */
  public int savedStartIndex;
  public int savedEndIndex;
  public String savedRate;
  public String savedPrice;
  public String savedNote;
  public String savedComment;
  public boolean savedOpenEnded;
  // Database access
  public DatabaseHelper dbManager;
  // Item ids selected in the start and end spinner.
  public int selectedStartIndex = 0;
  /**
   * These hold SpinnerListItem ids rather than adapter positions, so they stay 0 when no item is
   * set.
   */
  public int selectedEndIndex = 0;
  // Indicates whether site has additional fields
  public boolean hasExtraFields = false;

  // Data provider for view models
  public TeilgebietRepository dataProvider;

  // Selected starting and ending date and time of the operating book entry.
  public LocalDateTime selectedStartDate;      // [current|selected] date and time of entry
  /**
   * Null until a stored or default time has been read in populateFields() or onActivityCreated().
   */
  public LocalDateTime selectedEndDate;
  // Initial starting and ending date and time.
  public LocalDateTime initialStartDate;
  public LocalDateTime initialEndDate;

  // References to the two time buttons and their labels
  public TextView startLabel;
  public TextView endLabel;
  public Button startButton;
  public Button endButton;

  // The open ended checkbox
  public CheckBox openEndedCheckBox;

  /**
   * Reference to the start and end spinner field.
   */
  public Spinner startSpinner;
  public Spinner endSpinner;

  // Fields of this page
  public TextInputEditText nameEdit;
  public TextInputEditText countEdit;
  public TextInputEditText amountEdit;
  public TextInputEditText secondCountEdit;
  public TextInputEditText thirdCountEdit;
  public TextInputEditText rateEdit;
  public TextInputEditText priceEdit;
  public TextInputEditText noteEdit;
  public EditText commentEdit;

  // ===========================================================================
  // Field population
  // ===========================================================================

  /**
   * Sets the field values of the view with a operating book object.
   * @param savedState State bundle object.
   * @param saveState Flag indicating whether the field state is saved afterwards.
   */
  public final void populateFields(Bundle savedState, boolean saveState)
  {

    // Read operating book for view
    this.operatingBook = this.dbManager.getBetriebsbuchDao().findBetriebsbuch(this.app.selectedAnlageId, this.app.selectedBetriebsbuchDay);
    Betriebsbuch opb = this.operatingBook;

    // Set values to form fields
    if (opb != null) {

      // Set name
      this.nameEdit.setText(opb.getDiensthabendePerson());

      // Set count and amount
      if (opb.getAnzahlFahrten() != null) {
        // Counts are formatted through a string resource while decimals use DECIMAL_FORMAT, so the
        // two kinds of field can render differently.
        this.countEdit.setText(getString(R.string.format_zahl, opb.getAnzahlFahrten()));
      } else {
        this.countEdit.setText("");
      }
      if (opb.getTransportierteLast() != null) {
        // Commas are replaced so the text always uses a dot; for example 12,5 becomes "12.5".
        this.amountEdit.setText(DECIMAL_FORMAT.format(opb.getTransportierteLast()).replaceAll(",", "."));
      } else {
        this.amountEdit.setText("");
      }

      // Set counters
      if (opb.getAnzahlPersonenHinauf() != null) {
        this.secondCountEdit.setText(getString(R.string.format_zahl, opb.getAnzahlPersonenHinauf()));
      } else {
        this.secondCountEdit.setText("");
      }
      if (opb.getAnzahlPersonenHinab() != null) {
        this.thirdCountEdit.setText(getString(R.string.format_zahl, opb.getAnzahlPersonenHinab()));
      } else {
        this.thirdCountEdit.setText("");
      }

      // Set weather selection
      LabelProvider appConfig = this.dataProvider.appConfig;
      List<SpinnerListItem> weatherList = appConfig.buildLevelItems();

      // The spinner is matched by item id and not by index; an id absent from the list leaves the
      // spinner where it was but still records the id.
      if (opb.getWetterVormittagId() != null) {

        for (SpinnerListItem item : weatherList) {

          if (item.getId() == opb.getWetterVormittagId().intValue()) {
            final int INDEX = weatherList.indexOf(item);
            this.startSpinner.setSelection(INDEX);
            break;
          }
        }
        // The stored id is kept even when no list item matched it, so saving keeps the original
        // value.
        this.selectedStartIndex = opb.getWetterVormittagId();

      } else {

        this.startSpinner.setSelection(0);
        this.selectedStartIndex = 0;
      }

      // Set end selection
      if (opb.getWetterNachmittagId() != null) {

        for (SpinnerListItem item : weatherList) {

          if (item.getId() == opb.getWetterNachmittagId().intValue()) {
            final int INDEX = weatherList.indexOf(item);
            this.endSpinner.setSelection(INDEX);
            break;
          }
        }
        this.selectedEndIndex = opb.getWetterNachmittagId();

      } else {

        // With no end item the first list entry is shown and the id is reset to 0.
        this.endSpinner.setSelection(0);
        this.selectedEndIndex = 0;
      }

      // Set note
      this.noteEdit.setText(opb.getWetterBemerkung());

      // Set rate and price
      if (opb.getTemperaturVormittag() != null) {
        this.rateEdit.setText(DECIMAL_FORMAT.format(opb.getTemperaturVormittag()).replaceAll(",", "."));
      } else {
        this.rateEdit.setText("");
      }
      if (opb.getTemperaturNachmittag() != null) {
        this.priceEdit.setText(DECIMAL_FORMAT.format(opb.getTemperaturNachmittag()).replaceAll(",", "."));
      } else {
        this.priceEdit.setText("");
      }

      // Set comment
      this.commentEdit.setText(opb.getBemerkungen());

      // Set open ended checkbox
      this.openEndedCheckBox.setChecked(opb.isKeinBetrieb());

      // Set the selected "from" date
      if (savedState != null) {
        // Bundle.getLong returns 0 for a missing key, so the "> 0" check keeps the value read from
        // the entry when nothing was saved.
        final long SELECTED = savedState.getLong("SelectedBetriebsaufnahme");
        if (SELECTED > 0) {
          this.selectedStartDate = this.dataProvider.lockState.toChronology(SELECTED, this.app.serverTimeZone);
        }
        final long INIT = savedState.getLong("InitBetriebsaufnahme");
        if (INIT > 0) {
          this.initialStartDate = this.dataProvider.lockState.toChronology(INIT, this.app.serverTimeZone);
        }

      } else {
        this.selectedStartDate = this.dataProvider.lockState.toChronology(opb.getBetriebsaufnahme(), this.app.serverTimeZone);
        this.initialStartDate = this.dataProvider.lockState.toChronology(opb.getBetriebsaufnahme(), this.app.serverTimeZone);
      }
      // A restored bundle without keys and with no earlier date leaves selectedStartDate null, and
      // this dereference then fails.
      LocalTime startTime = selectedStartDate.toLocalTime();
      // Reapplying the hour and minute is what writes the start button text.
      setStartDate(startTime.getHour(), startTime.getMinute());

      if (savedState != null) {
        final long SELECTED = savedState.getLong("SelectedBetriebsende");
        if (SELECTED > 0) {
          this.selectedEndDate = this.dataProvider.lockState.toChronology(SELECTED, this.app.serverTimeZone);
        }
        final long INIT = savedState.getLong("InitBetriebsende");
        if (INIT > 0) {
          this.initialEndDate = this.dataProvider.lockState.toChronology(INIT, this.app.serverTimeZone);
        }

      } else {
        selectedEndDate = this.dataProvider.lockState.toChronology(opb.getBetriebsende(), this.app.serverTimeZone);
        initialEndDate = this.dataProvider.lockState.toChronology(opb.getBetriebsende(), this.app.serverTimeZone);
      }
      LocalTime endTime = selectedEndDate.toLocalTime();
      setEndDate(endTime.getHour(), endTime.getMinute());

    }

    // Save field state (persist field values to local variables)
    if (saveState) {
      // The flag is false when called from onActivityCreated(), which saves afterwards itself once
      // the defaults for a new entry are set.
      this.saveFieldState();
    }
  }

  // ===========================================================================
  // Time picker logic
  // ===========================================================================

  /**
   * Sets the start time of operation.
   * @param hour The value of the hour.
   * @param minute The value of the minute.
   */
  public final void setStartDate(final int hour, final int minute)
  {

    // Applies the hour and minute to the selected "from" date
    this.selectedStartDate = this.selectedStartDate.withHour(hour);
    // Hour is applied before minute; both calls return a new value, so it must be reassigned.
    this.selectedStartDate = this.selectedStartDate.withMinute(minute);

    // Update "from" time button text. We always write the value regardless of whether it may be deactivated or not.
    LocalDateTime value = this.selectedStartDate;
    // The text is written even while the button is hidden, so it is current when it becomes
    // visible again.
    this.startButton.setText(value.format((DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))));
  }

  /**
   * Sets the end time of operation.
   * @param hour The value of the hour.
   * @param minute The value of the minute.
   */
  public final void setEndDate(final int hour, final int minute)
  {
    // Applies the hour and minute to the selected "to" date
    this.selectedEndDate = this.selectedEndDate.withHour(hour);
    this.selectedEndDate = this.selectedEndDate.withMinute(minute);

    // Update "to" time button text. We always write the value regardless of whether it may be deactivated or not.
    LocalDateTime value = this.selectedEndDate;
    this.endButton.setText(value.format((DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))));
  }

  // ===========================================================================
  // Visibility Updater
  // ===========================================================================

  /**
   * Updates "from" and "to" field visibility.
   */
  public final void updateVisibility()
  {
    // Start and end time controls show only when the site has extra fields and the entry is not
    // open ended.
    if (this.openEndedCheckBox.isChecked() || !this.hasExtraFields) {
      this.startLabel.setVisibility(View.GONE);
      this.startButton.setVisibility(View.GONE);

      this.endLabel.setVisibility(View.GONE);
      this.endButton.setVisibility(View.GONE);

    } else {
      this.startLabel.setVisibility(View.VISIBLE);
      this.startButton.setVisibility(View.VISIBLE);

      this.endLabel.setVisibility(View.VISIBLE);
      this.endButton.setVisibility(View.VISIBLE);
    }
  }

  // ===========================================================================
  // Variables
  // ===========================================================================

  /**
   * Click listener of the start and end time buttons.
   */
  public final ScanTagClickListener buttonClickListener = new ScanTagClickListener(2, this);

  /**
   * Format object for parsing and formatting decimal numbers.
   */
  public final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#######0.###");

  /**
   * Reference to the global application context.
   */
  public SambesiMobile app;

  /**
   * The integer tags passed to these listeners select which behaviour each one has.
   */
  public final DateSelectionListener dateSelectionListener = new DateSelectionListener(0, this);

  public final OperatingBookListener spinnerListener = new OperatingBookListener(this);

  // ===========================================================================
  // Default Overrides
  // ===========================================================================

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Acquire reference on data provider for model objects
    this.app = (SambesiMobile) this.requireActivity().getApplicationContext();
    // The repository and database helper must be ready before onActivityCreated(), which reads
    // from both.
    this.dataProvider = new TeilgebietRepository(getActivity().getApplicationContext());

    this.dbManager = DatabaseHelper.getInstance(getActivity());
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.fragment_betriebsbuch_betrieb, container, false);
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState)
  {

    super.onActivityCreated(savedInstanceState);

    // Header label of the count fields
    TextView headLabel = this.requireActivity().findViewById(R.id.fragment_title);

    // Get references on controls
    this.nameEdit = (TextInputEditText) getActivity().findViewById(R.id.name_field);

    TextInputLayout layout1 = (TextInputLayout) getActivity().findViewById(R.id.count_layout);
    TextInputLayout layout2 = (TextInputLayout) getActivity().findViewById(R.id.id_field_counter_layout);
    TextInputLayout layout3 = (TextInputLayout) getActivity().findViewById(R.id.id_field_counter_up_layout);
    TextInputLayout layout4 = (TextInputLayout) getActivity().findViewById(R.id.payload_note_layout);

    TextInputLayout weatherLayout = (TextInputLayout) getActivity().findViewById(R.id.weather_note_layout);

    TextInputLayout rectificationLayout = (TextInputLayout) getActivity().findViewById(R.id.rectification_note_layout);

    // Set count edit filter
    this.countEdit = (TextInputEditText) getActivity().findViewById(R.id.count);
    InputFilter[] filterArray = new InputFilter[1];
    // The range upper bound is Integer.MAX_VALUE, so a count always fits in an int.
    filterArray[0] = new DecimalRangeInputFilter("0", "" + Integer.MAX_VALUE);
    this.countEdit.setFilters(filterArray);

    // Set payload edit filter
    this.amountEdit = (TextInputEditText) getActivity().findViewById(R.id.id_field_amount);
    InputFilter[] payload_filters = new InputFilter[2];
    // Amounts allow up to 10 integer digits and 2 decimals, for example 9999999999.99.
    payload_filters[0] = new DecimalRangeInputFilter("0", "9999999999.99");
    payload_filters[1] = new DecimalDigitsInputFilter(10, 2);
    this.amountEdit.setFilters(payload_filters);

    // Set digital up edit filter
    this.secondCountEdit = (TextInputEditText) getActivity().findViewById(R.id.id_field_counter);
    InputFilter[] upDownCounterFilterArray = new InputFilter[1];
    upDownCounterFilterArray[0] = new DecimalRangeInputFilter("0", "" + Integer.MAX_VALUE);
    this.secondCountEdit.setFilters(upDownCounterFilterArray);

    // Set digital down edit filter
    this.thirdCountEdit = (TextInputEditText) getActivity().findViewById(R.id.id_field_counter_up);
    InputFilter[] downCounterFilterArray = new InputFilter[1];
    downCounterFilterArray[0] = new DecimalRangeInputFilter("0", "" + Integer.MAX_VALUE);
    this.thirdCountEdit.setFilters(downCounterFilterArray);

    // Set capture units edit filter
    this.priceEdit = (TextInputEditText) getActivity().findViewById(R.id.summary_cpw);
    InputFilter[] capture_units_filters = new InputFilter[1];
    // Price and rate allow 3 integer digits and 1 decimal, for example 999.9.
    capture_units_filters[0] = new DecimalDigitsInputFilter(3, 1);
    this.priceEdit.setFilters(capture_units_filters);

    // Set price edit filter
    this.rateEdit = (TextInputEditText) getActivity().findViewById(R.id.summary_price);
    InputFilter[] price_filters = new InputFilter[1];
    price_filters[0] = new DecimalDigitsInputFilter(3, 1);
    this.rateEdit.setFilters(price_filters);

    // Labels which change according to the availability of the second spinner.
    TextView startText = getActivity().findViewById(R.id.weather_title);
    TextView startAliasText = (TextView) getActivity().findViewById(R.id.text_input_start_title);

    // Register listener
    this.openEndedCheckBox = (CheckBox) getActivity().findViewById(R.id.cb_open_ended);
    this.openEndedCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(1, this));

    // Register buttons
    this.startLabel = (TextView) getActivity().findViewById(R.id.start_desc);
    this.endLabel = (TextView) getActivity().findViewById(R.id.end_desc);
    this.startButton = (Button) getActivity().findViewById(R.id.start_button);
    this.startButton.setOnClickListener(this.buttonClickListener);
    this.endButton = (Button) getActivity().findViewById(R.id.end_button);
    this.endButton.setOnClickListener(this.buttonClickListener);

    // Register spinner
    this.startSpinner = (Spinner) getActivity().findViewById(R.id.wt_entries);

    // Spinner items
    LabelProvider appConfig = this.dataProvider.appConfig;
    List<SpinnerListItem> weatherList = appConfig.buildLevelItems();

    // Both spinners share the same list, so item ids resolve the same way in each.
    this.startSpinner.setAdapter(new LayoutArrayAdapter(this.getActivity(), weatherList));
    this.startSpinner.setOnItemSelectedListener(new StartSpinnerListener(0, this));

    // Register spinner
    this.endSpinner = (Spinner) getActivity().findViewById(R.id.wt_entries_lag);
    this.endSpinner.setAdapter(new LayoutArrayAdapter(this.getActivity(), weatherList));
    this.endSpinner.setOnItemSelectedListener(new EndSpinnerListener(0, this));

    this.noteEdit = (TextInputEditText) getActivity().findViewById(R.id.notes);
    this.commentEdit = (EditText) getActivity().findViewById(R.id.comment);

    // Write values to GUI controls. Read state out of retained values if restoring an interrupted state.
    this.populateFields(savedInstanceState, false);

    // Acquire new [current/selected] date and time of entry if no operation object exists
    if (this.operatingBook == null) {

      // Set default name
      this.nameEdit.setText(this.app.userName);

      // If there is a saved retained state use it and update dates, or acquire automatic dates
      if (savedInstanceState != null) {

        final long SELECTED = savedInstanceState.getLong("SelectedBetriebsaufnahme");
        if (SELECTED > 0) {
          this.selectedStartDate = this.dataProvider.lockState.toChronology(SELECTED, this.app.serverTimeZone);
        }
        final long INIT = savedInstanceState.getLong("InitBetriebsaufnahme");
        if (INIT > 0) {
          this.initialStartDate = this.dataProvider.lockState.toChronology(INIT, this.app.serverTimeZone);
        }

      } else {

        this.selectedStartDate = this.dataProvider.lockState
                .toChronology(this.app.selectedBetriebsbuchDay, this.app.serverTimeZone);
        this.initialStartDate = this.dataProvider.lockState
                .toChronology(this.app.selectedBetriebsbuchDay, this.app.serverTimeZone);
      }
      LocalTime startTime = this.selectedStartDate.toLocalTime();
      setStartDate(startTime.getHour(), startTime.getMinute());

      if (savedInstanceState != null) {
        final long SELECTED = savedInstanceState.getLong("SelectedBetriebsende");
        if (SELECTED > 0) {
          this.selectedEndDate = this.dataProvider.lockState.toChronology(SELECTED, this.app.serverTimeZone);
        }
        final long INIT = savedInstanceState.getLong("InitBetriebsende");
        if (INIT > 0) {
          this.initialEndDate = this.dataProvider.lockState.toChronology(INIT, this.app.serverTimeZone);
        }

      } else {

        this.selectedEndDate = this.dataProvider.lockState
                .toChronology(this.app.selectedBetriebsbuchDay, this.app.serverTimeZone);
        this.initialEndDate = this.dataProvider.lockState
                .toChronology(this.app.selectedBetriebsbuchDay, this.app.serverTimeZone);
      }
      LocalTime endTime = this.selectedEndDate.toLocalTime();
      setEndDate(endTime.getHour(), endTime.getMinute());
    }

    // Save field state (persist field values to local variables)
    this.saveFieldState();

    // Mark fields as read only if the trip log is active
    Anlage site = this.dbManager.getAnlageDao().findAnlage(this.app.selectedAnlageId);
    // Without an active trip log the count fields are always editable; with one the name is locked, and
    // the counts are locked too if the site is read only.
    if (!this.app.isTripLogActive) {

      this.amountEdit.setEnabled(true);
      this.amountEdit.setFocusable(true);

      this.secondCountEdit.setEnabled(true);
      this.secondCountEdit.setFocusable(true);

      this.thirdCountEdit.setEnabled(true);
      this.thirdCountEdit.setFocusable(true);

      this.countEdit.setEnabled(true);
      this.countEdit.setFocusable(true);

    } else {

      this.nameEdit.setEnabled(false);

      boolean fieldsReadOnly = site != null && site.getAnzahlFahrtenCalculatedFromFahrtenlog();
      if (fieldsReadOnly) {

        this.amountEdit.setEnabled(false);
        this.amountEdit.setFocusable(false);

        this.secondCountEdit.setEnabled(false);
        this.secondCountEdit.setFocusable(false);

        this.thirdCountEdit.setEnabled(false);
        this.thirdCountEdit.setFocusable(false);

        this.countEdit.setEnabled(false);
        this.countEdit.setFocusable(false);

      } else {

        this.amountEdit.setEnabled(true);
        this.amountEdit.setFocusable(true);

        this.secondCountEdit.setEnabled(true);
        this.secondCountEdit.setFocusable(true);

        this.thirdCountEdit.setEnabled(true);
        this.thirdCountEdit.setFocusable(true);

        this.countEdit.setEnabled(true);
        this.countEdit.setFocusable(true);
      }
    }

    // Update field visibility
    boolean allHidden = true;

    if (site != null && site.getAnzahlFahrtenVisible()) {
      layout1.setVisibility(View.VISIBLE);
      allHidden = false;
    } else {
      layout1.setVisibility(View.GONE);
    }

    if (site != null && site.getAnzahlPersonenHinaufVisible()) {
      layout2.setVisibility(View.VISIBLE);
      allHidden = false;
    } else {
      layout2.setVisibility(View.GONE);
    }

    if (site != null && site.getAnzahlPersonenHinabVisible()) {
      layout3.setVisibility(View.VISIBLE);
      allHidden = false;
    } else {
      layout3.setVisibility(View.GONE);
    }

    if (site != null && site.getTransportierteLastVisible()) {
      layout4.setVisibility(View.VISIBLE);
      allHidden = false;
    } else {
      layout4.setVisibility(View.GONE);
    }

    if (site != null && site.getDiensthabendePersonVisible()) {
      this.nameEdit.setVisibility(View.VISIBLE);
    } else {
      this.nameEdit.setVisibility(View.GONE);
    }

    // The flag only ever changes from false to true here, and updateVisibility() below reads it.
    if (site != null && site.getBetriebszeitenVisible()) {
      this.hasExtraFields = true;
    }

    if (allHidden) {
      headLabel.setVisibility(View.GONE);
    } else {
      headLabel.setVisibility(View.VISIBLE);
    }

    // A second selection shows the end spinner and its note, and swaps the first spinner's title
    // and hint texts.
    if (site != null && site.getSecondWeatherVisible()) {
      startAliasText.setVisibility(View.VISIBLE);
      this.endSpinner.setVisibility(View.VISIBLE);
      rectificationLayout.setVisibility(View.VISIBLE);
      startText.setText(this.getString(R.string.label_wetter_vormittag));
      weatherLayout.setHint(this.getString(R.string.label_temperatur_vormittag));

    } else {
      startAliasText.setVisibility(View.GONE);
      this.endSpinner.setVisibility(View.GONE);
      rectificationLayout.setVisibility(View.GONE);
      startText.setText(this.getString(R.string.label_wetter));
      weatherLayout.setHint(this.getString(R.string.hint_temperatur));
    }

    // Update visibility of description labels
    this.updateVisibility();
  }

  /**
   * Stores the current field values in the saved fields.
   */
  public final void saveFieldState()
  {
    // requireNonNull fails fast if a field has no text object; commentEdit is a plain EditText and
    // is read without this check.
    this.savedName = Objects.requireNonNull(this.nameEdit.getText()).toString();
    this.savedCountText = Objects.requireNonNull(this.countEdit.getText()).toString();
    this.savedSecondCount = Objects.requireNonNull(this.secondCountEdit.getText()).toString();
    this.savedThirdCount = Objects.requireNonNull(this.thirdCountEdit.getText()).toString();
    this.savedAmount = Objects.requireNonNull(this.amountEdit.getText()).toString();

    // These store item ids, not spinner positions.
    this.savedStartIndex = this.selectedStartIndex;
    this.savedEndIndex = this.selectedEndIndex;

    this.savedRate = Objects.requireNonNull(this.rateEdit.getText()).toString();
    this.savedPrice = Objects.requireNonNull(this.priceEdit.getText()).toString();
    this.savedNote = Objects.requireNonNull(this.noteEdit.getText()).toString();
    this.savedComment = this.commentEdit.getText().toString();

    this.savedOpenEnded = this.openEndedCheckBox.isChecked();
  }

  /**
   * Saves the selected and initial dates.
   * @param savedInstanceState The bundle which receives the state.
   */
  @Override
  public final void onSaveInstanceState(Bundle savedInstanceState)
  {
    // Each date is written only when set, and a missing key reads back as 0, which the restore
    // code treats as "not saved".
    if (this.selectedStartDate != null) {
      savedInstanceState
              .putLong("SelectedBetriebsaufnahme", this.dataProvider.lockState.toTimestamp(this.selectedStartDate, this.app.serverTimeZone));
    }
    if (this.initialStartDate != null) {
      savedInstanceState
              .putLong("InitBetriebsaufnahme", this.dataProvider.lockState.toTimestamp(this.initialStartDate, this.app.serverTimeZone));
    }
    if (this.selectedEndDate != null) {
      savedInstanceState
              .putLong("SelectedBetriebsende", this.dataProvider.lockState.toTimestamp(this.selectedEndDate, this.app.serverTimeZone));
    }
    if (this.initialEndDate != null) {
      savedInstanceState
              .putLong("InitBetriebsende", this.dataProvider.lockState.toTimestamp(this.initialEndDate, this.app.serverTimeZone));
    }
  }

}
