/*
 * Runs the lifecycle steps of the trip form in order. onCreate gets the application, a new
 * TeilgebietRepository and the database helper. onCreateView inflates the layout.
 * onActivityCreated finds the views in the activity, reads the material and client tables into
 * spinners, builds the eight trip types, sets the time and type from the stored trip, the saved
 * state or the intent, and finally snapshots the starting field values. onSaveInstanceState writes
 * both times as epoch millis, plus the selected type, under the same keys that onActivityCreated
 * reads.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Auftraggeber;
import ch.zenvovan.model.BetriebsbuchFahrt;
import ch.zenvovan.model.Material;
import ch.zenvovan.model.helper.SpinnerListItem;

import com.google.android.material.textfield.TextInputEditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

/**
 * Fragment for one trip entry. If a stored trip matches editedFahrtId it is edited; otherwise a new
 * entry starts from intent extras. isBergfahrt picks the primary or the alternate field set, and
 * the other set is hidden.
 */
public class SelectionHolder extends androidx.fragment.app.Fragment {
   public Button submitButton;
   public TextInputEditText remarksInput;
   public TextInputEditText personCountInput;
   public TextInputEditText personCountInputAlt;
   public TextInputEditText loadInput;
   public TextInputEditText loadInputAlt;
   public TextInputEditText tripRemarksInput;
   public TextInputEditText tripRemarksInputAlt;
   /**
    * Date and time shown on the submit button; updateTimeLabel changes only its hour and minute.
    */
   public LocalDateTime selectedTime;
   public LocalDateTime initialDepartureTime;
   public SambesiMobile app;
   public DatabaseHelper appState;
   public TeilgebietRepository viewModelHolder;
   public CheckBox extraCheckBox;
   public boolean extraMode;
   public int fahrtType;
   public String remarksText;
   public String personCountText;
   public String personCountTextAlt;
   public String loadText;
   public String loadTextAlt;
   public String tripRemarksText;
   public String tripRemarksTextAlt;
   /**
    * Defaults to 1, the id of the first entry in the trip-type list built in onActivityCreated.
    */
   public int selectedFahrtType = 1;
   /**
    * The trip's own material and client ids, not spinner positions; they stay 0 unless the edited
    * trip carries an id.
    */
   public int materialId;
   public int materialIdAlt;
   public int auftraggeberId;
   public int auftraggeberIdAlt;
   /**
    * These saved ids and the text fields above are copies taken at the end of onActivityCreated,
    * after the form has been filled.
    */
   public int savedMaterialId;
   public int savedMaterialIdAlt;
   public int savedAuftraggeberId;
   public int savedAuftraggeberIdAlt;
   /**
    * The pattern has no grouping and up to three fraction digits, so 1234.5 formats as 1234.5. The
    * decimal separator follows the default locale, which is why the results are passed through
    * replaceAll before use.
    */
   public final DecimalFormat decimalFormat = new DecimalFormat("#######0.###");
   public final ViewClickHandler clickHandler = new ViewClickHandler(0, this);
   public final TimeChangeListener timeChangeListener = new TimeChangeListener(this);

   /**
    * Keeps the date and seconds of selectedTime and replaces only hour and minute. It needs
    * selectedTime and submitButton to be set, which onActivityCreated does before calling it.
    */
   public final void updateTimeLabel(int hour, int minute) {
      this.selectedTime = selectedTime.withHour(hour);
      this.selectedTime = selectedTime.withMinute(minute);
      this.submitButton.setText(this.selectedTime.format(TimeFormats.timeFormatter()));
   }

   @Override
   public final void onActivityCreated(Bundle savedState) {
      super.onActivityCreated(savedState);
      // All views are looked up in the activity's hierarchy rather than in the fragment's own
      // view, so the layout must already be attached when this runs.
      this.remarksInput = (TextInputEditText)this.requireActivity().findViewById(R.id.edit_bemerkung);
      this.submitButton = (Button)this.getActivity().findViewById(R.id.trip_submit_button);
      this.submitButton.setOnClickListener(this.clickHandler);
      this.extraCheckBox = (CheckBox)this.getActivity().findViewById(R.id.checkbox_zusatzeintrag);
      Spinner fahrtTypeSpinner = (Spinner)this.getActivity().findViewById(R.id.spinner_fahrttyp);
      this.personCountInput = (TextInputEditText)this.getActivity().findViewById(R.id.edit_personen);
      TextInputEditText input = this.personCountInput;
      // Person counts are limited to the range 0 to 9999; the load fields get a range of 0 to
      // 99999.99 plus a digits filter, with separate filter arrays for the primary and alternate
      // fields.
      InputFilter[] countFilters = new InputFilter[]{new DecimalRangeInputFilter("0", "9999")};
      input.setFilters(countFilters);
      this.personCountInputAlt = (TextInputEditText)this.getActivity().findViewById(R.id.edit_personen_alt);
      input = this.personCountInputAlt;
      countFilters = new InputFilter[]{new DecimalRangeInputFilter("0", "9999")};
      input.setFilters(countFilters);
      this.loadInput = (TextInputEditText)this.getActivity().findViewById(R.id.edit_last);
      input = this.loadInput;
      InputFilter[] loadFilters = new InputFilter[]{new DecimalRangeInputFilter("0", "99999.99"), new DecimalDigitsInputFilter(5, 2)};
      input.setFilters(loadFilters);
      this.loadInputAlt = (TextInputEditText)this.getActivity().findViewById(R.id.edit_last_alt);
      input = this.loadInputAlt;
      loadFilters = new InputFilter[]{new DecimalRangeInputFilter("0", "99999.99"), new DecimalDigitsInputFilter(5, 2)};
      input.setFilters(loadFilters);
      Spinner materialSpinner = (Spinner)this.getActivity().findViewById(R.id.spinner_material);
      Spinner materialSpinnerAlt = (Spinner)this.getActivity().findViewById(R.id.spinner_material_alt);
      Spinner auftraggeberSpinner = (Spinner)this.getActivity().findViewById(R.id.spinner_auftraggeber);
      Spinner auftraggeberSpinnerAlt = (Spinner)this.getActivity().findViewById(R.id.spinner_auftraggeber_alt);
      this.tripRemarksInput = (TextInputEditText)this.getActivity().findViewById(R.id.edit_fahrt_bemerkung);
      this.tripRemarksInputAlt = (TextInputEditText)this.getActivity().findViewById(R.id.edit_fahrt_bemerkung_alt);
      LinearLayout primaryRow1 = (LinearLayout)this.getActivity().findViewById(R.id.layout_primary_row1);
      LinearLayout altRow1 = (LinearLayout)this.getActivity().findViewById(R.id.layout_alt_row1);
      LinearLayout primaryRow2 = (LinearLayout)this.getActivity().findViewById(R.id.layout_primary_row2);
      LinearLayout altRow2 = (LinearLayout)this.getActivity().findViewById(R.id.layout_alt_row2);
      LinearLayout primaryRow3 = (LinearLayout)this.getActivity().findViewById(R.id.layout_primary_row3);
      LinearLayout altRow3 = (LinearLayout)this.getActivity().findViewById(R.id.layout_alt_row3);
      LinearLayout primaryRow4 = (LinearLayout)this.getActivity().findViewById(R.id.layout_primary_row4);
      LinearLayout altRow4 = (LinearLayout)this.getActivity().findViewById(R.id.layout_alt_row4);
      LinearLayout primaryRow5 = (LinearLayout)this.getActivity().findViewById(R.id.layout_primary_row5);
      LinearLayout altRow5 = (LinearLayout)this.getActivity().findViewById(R.id.layout_alt_row5);
      ImageView primaryIcon = (ImageView)this.getActivity().findViewById(R.id.icon_primary);
      ImageView altIcon = (ImageView)this.getActivity().findViewById(R.id.icon_alt);
      TextView primaryLabel = (TextView)this.getActivity().findViewById(R.id.text_primary_label);
      TextView altLabel = (TextView)this.getActivity().findViewById(R.id.text_alt_label);
      // Queries the material table directly through the DAO's database, sorted by name. A
      // placeholder built with Material(0) sits at index 0, so each row lands one position after
      // its place in the query. With no open database, the list holds only the placeholder.
      BetriebsbuchDao materialDao = this.appState.getBetriebsbuchDao();
      ArrayList materials = new ArrayList<>();
      materials.add(new Material(0));
      SQLiteDatabase materialDb = materialDao.database;
      if (materialDb != null) {
         Cursor cursor = materialDb.query("material", materialDao.materialColumns, null, null, null, null, "bezeichnung ASC");
         // For an empty table, moveToFirst leaves the cursor after the last row, so the loop body
         // never runs.
         cursor.moveToFirst();
         while (!cursor.isAfterLast()) {
            Material material = new Material();
            material.setId(cursor.getLong(0));
            material.setIdMaterialSambesi(cursor.getInt(1));
            material.setBezeichnung(cursor.getString(2));
            materials.add(material);
            cursor.moveToNext();
         }
         cursor.close();
      }
      MaterialAdapter materialAdapter = new MaterialAdapter(this.getContext(), materials);
      materialAdapter.dropDownLayoutId = R.layout.spinner_dropdown_zeile;
      materialSpinner.setAdapter(materialAdapter);
      materialSpinner.setOnItemSelectedListener(new MaterialSelectionListener(this));
      // The primary and alternate adapters share the same list object, so the same position means
      // the same material in both spinners.
      MaterialAdapter materialAdapterAlt = new MaterialAdapter(this.getContext(), materials);
      materialAdapterAlt.dropDownLayoutId = R.layout.spinner_dropdown_zeile;
      materialSpinnerAlt.setAdapter(materialAdapterAlt);
      materialSpinnerAlt.setOnItemSelectedListener(new MaterialSelectionListenerAlt(this));
      // Same steps as for materials: a placeholder at index 0, then rows sorted by name, then
      // separate primary and alternate adapters over one shared list.
      BetriebsbuchDao auftraggeberDao = this.appState.getBetriebsbuchDao();
      ArrayList auftraggeberList = new ArrayList<>();
      auftraggeberList.add(new Auftraggeber(0));
      SQLiteDatabase auftraggeberDb = auftraggeberDao.database;
      if (auftraggeberDb != null) {
         Cursor cursor = auftraggeberDb.query("auftraggeber", auftraggeberDao.auftraggeberColumns, null, null, null, null, "bezeichnung ASC");
         cursor.moveToFirst();
         while (!cursor.isAfterLast()) {
            Auftraggeber auftraggeber = new Auftraggeber();
            auftraggeber.setId(cursor.getLong(0));
            auftraggeber.setIdAuftraggeberSambesi(cursor.getInt(1));
            auftraggeber.setBezeichnung(cursor.getString(2));
            auftraggeberList.add(auftraggeber);
            cursor.moveToNext();
         }
         cursor.close();
      }
      AuftraggeberAdapter auftraggeberAdapter = new AuftraggeberAdapter(this.getContext(), auftraggeberList);
      auftraggeberAdapter.dropDownLayoutId = R.layout.spinner_dropdown_zeile;
      auftraggeberSpinner.setAdapter(auftraggeberAdapter);
      auftraggeberSpinner.setOnItemSelectedListener(new ItemSelectedListener(0, this));
      AuftraggeberAdapter auftraggeberAdapterAlt = new AuftraggeberAdapter(this.getContext(), auftraggeberList);
      auftraggeberAdapterAlt.dropDownLayoutId = R.layout.spinner_dropdown_zeile;
      auftraggeberSpinnerAlt.setAdapter(auftraggeberAdapterAlt);
      auftraggeberSpinnerAlt.setOnItemSelectedListener(new SpinnerSelectionListener(0, this));
      // Trip-type ids run from 1 to 8 in this order. Their labels are read through the context
      // held by the repository's appConfig.
      LabelProvider labelProvider = this.viewModelHolder.appConfig;
      ArrayList fahrtTypes = new ArrayList<>();
      Context context = (Context)labelProvider.context;
      fahrtTypes.add(new SpinnerListItem(1, context.getResources().getString(R.string.fahrttyp_betrieb)));
      fahrtTypes.add(new SpinnerListItem(2, context.getResources().getString(R.string.fahrttyp_personen)));
      fahrtTypes.add(new SpinnerListItem(3, context.getResources().getString(R.string.fahrttyp_probefahrt)));
      fahrtTypes.add(new SpinnerListItem(4, context.getResources().getString(R.string.fahrttyp_futter)));
      fahrtTypes.add(new SpinnerListItem(5, context.getResources().getString(R.string.fahrttyp_vorbereitung)));
      fahrtTypes.add(new SpinnerListItem(6, context.getResources().getString(R.string.fahrttyp_fuetterung)));
      fahrtTypes.add(new SpinnerListItem(7, context.getResources().getString(R.string.fahrttyp_post)));
      fahrtTypes.add(new SpinnerListItem(8, context.getResources().getString(R.string.fahrttyp_treibstoff)));
      LayoutArrayAdapter fahrtTypeAdapter = new LayoutArrayAdapter(this.getContext(), fahrtTypes);
      fahrtTypeAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
      fahrtTypeSpinner.setAdapter(fahrtTypeAdapter);
      fahrtTypeSpinner.setOnItemSelectedListener(new FahrtTypeSelectionListener(0, this));
      // A trip found for editedFahrtId means edit mode; null starts a new entry from the intent
      // extras.
      BetriebsbuchFahrt fahrt = this.appState.getBetriebsbuchDao().findFahrt(this.app.editedFahrtId);
      if (fahrt != null) {
         // After a configuration change, the saved times replace the stored timestamp. A key
         // missing from the bundle reads as 0 and is skipped.
         if (savedState != null) {
            long selectedMillis = savedState.getLong("SelectedTime");
            if (selectedMillis > 0L) {
               this.selectedTime = this.viewModelHolder.lockState.fromMillis(selectedMillis, this.app.serverTimeZone);
            }

            long departureMillis = savedState.getLong("InitAbfahrtszeit");
            if (departureMillis > 0L) {
               this.initialDepartureTime = this.viewModelHolder.lockState.fromMillis(departureMillis, this.app.serverTimeZone);
            }
         } else {
            this.selectedTime = this.viewModelHolder.lockState.fromMillis(fahrt.getZeitstempel(), this.app.serverTimeZone);
            this.initialDepartureTime = this.viewModelHolder.lockState.fromMillis(fahrt.getZeitstempel(), this.app.serverTimeZone);
         }

         LocalTime fields = this.selectedTime.toLocalTime();
         this.updateTimeLabel(fields.getHour(), fields.getMinute());
         int typeCount = fahrtTypes.size();

         int index;
         // The loop does not stop at the first match, so with duplicate ids the last match is
         // selected. With no match the spinner keeps its first entry.
         for(index = 0; index < typeCount; ++index) {
            SpinnerListItem item = (SpinnerListItem)fahrtTypes.get(index);
            if (item.getId() == fahrt.getFahrtenTyp()) {
               fahrtTypeSpinner.setSelection(fahrtTypes.indexOf(item));
            }
         }

         // In edit mode the type always comes from the stored trip; the saved SelectedFahrtenTypID
         // is read only in the new-entry branch.
         this.selectedFahrtType = fahrt.getFahrtenTyp();
         this.remarksInput.setText(fahrt.getDiensthabendePerson());
         this.extraCheckBox.setChecked(fahrt.isZusatzeintrag());
         NumberFormat format = this.decimalFormat;
         String load;
         if (fahrt.isBergfahrt()) {
            this.personCountInput.setText(this.getString(R.string.format_zahl, fahrt.getAnzahlPersonen()));
            // Formats the load and then turns a comma separator into a dot, so 1234.5 shown as
            // 1234,5 in such a locale becomes 1234.5 and matches the dot form used in the range
            // filter.
            load = format.format(fahrt.getTransportierteLast()).replaceAll(",", ".");
            this.loadInput.setText(load);
            this.tripRemarksInput.setText(fahrt.getBemerkungen());
            if (fahrt.getMaterialID() != null) {
               int materialCount = materials.size();

               for(index = 0; index < materialCount; ++index) {
                  Material material = (Material)materials.get(index);
                  // Matches the Sambesi material id, not the local row id. materialId takes the
                  // trip's value even if no list entry matched.
                  if (material.getIdMaterialSambesi() == fahrt.getMaterialID().intValue()) {
                     materialSpinner.setSelection(materials.indexOf(material));
                  }
               }

               this.materialId = fahrt.getMaterialID();
            }

            if (fahrt.getAuftraggeberID() != null) {
               int auftraggeberCount = auftraggeberList.size();

               for(index = 0; index < auftraggeberCount; ++index) {
                  Auftraggeber auftraggeber = (Auftraggeber)auftraggeberList.get(index);
                  if (auftraggeber.getIdAuftraggeberSambesi() == fahrt.getAuftraggeberID().intValue()) {
                     auftraggeberSpinner.setSelection(auftraggeberList.indexOf(auftraggeber));
                  }
               }

               this.auftraggeberId = fahrt.getAuftraggeberID();
            }

            // 8 is View.GONE, so the alternate block takes no space in the layout.
            altLabel.setVisibility(8);
            altIcon.setVisibility(8);
            altRow1.setVisibility(8);
            altRow2.setVisibility(8);
            altRow3.setVisibility(8);
            altRow4.setVisibility(8);
            altRow5.setVisibility(8);
         } else {
            this.personCountInputAlt.setText(this.getString(R.string.format_zahl, fahrt.getAnzahlPersonen()));
            load = format.format(fahrt.getTransportierteLast()).replaceAll(",", ".");
            this.loadInputAlt.setText(load);
            this.tripRemarksInputAlt.setText(fahrt.getBemerkungen());
            if (fahrt.getMaterialID() != null) {
               int materialCount = materials.size();

               for(index = 0; index < materialCount; ++index) {
                  Material material = (Material)materials.get(index);
                  if (material.getIdMaterialSambesi() == fahrt.getMaterialID().intValue()) {
                     materialSpinnerAlt.setSelection(materials.indexOf(material));
                  }
               }

               this.materialIdAlt = fahrt.getMaterialID();
            }

            if (fahrt.getAuftraggeberID() != null) {
               int auftraggeberCount = auftraggeberList.size();

               for(index = 0; index < auftraggeberCount; ++index) {
                  Auftraggeber auftraggeber = (Auftraggeber)auftraggeberList.get(index);
                  if (auftraggeber.getIdAuftraggeberSambesi() == fahrt.getAuftraggeberID().intValue()) {
                     auftraggeberSpinnerAlt.setSelection(auftraggeberList.indexOf(auftraggeber));
                  }
               }

               this.auftraggeberIdAlt = fahrt.getAuftraggeberID();
            }

            // Mirror of the primary case: the same values go into the alternate fields, and the
            // primary block is removed from the layout.
            primaryLabel.setVisibility(8);
            primaryIcon.setVisibility(8);
            primaryRow1.setVisibility(8);
            primaryRow2.setVisibility(8);
            primaryRow3.setVisibility(8);
            primaryRow4.setVisibility(8);
            primaryRow5.setVisibility(8);
         }
      } else {
         // Without extras, the timestamp is 0 and the type spinner and checkbox keep their
         // defaults.
         BaseBundle extras = this.getActivity().getIntent().getExtras();
         long timestamp;
         if (extras != null) {
            this.extraCheckBox.setChecked(extras.getBoolean("IsZusatzeintrag"));
            timestamp = extras.getLong("Zeitstempel");
            int typeId = extras.getInt("FahrtenTyp");
            int typeCount = fahrtTypes.size();

            SpinnerListItem item;
            for(int index = 0; index < typeCount; ++index) {
               item = (SpinnerListItem)fahrtTypes.get(index);
               if (item.getId() == typeId) {
                  fahrtTypeSpinner.setSelection(fahrtTypes.indexOf(item));
               }
            }

            this.selectedFahrtType = typeId;
         } else {
            timestamp = 0L;
         }

         // Saved state wins over the intent, including the trip type, which otherwise keeps the
         // intent's FahrtenTyp or the default of 1.
         if (savedState != null) {
            long selectedMillis = savedState.getLong("SelectedTime");
            if (selectedMillis > 0L) {
               this.selectedTime = this.viewModelHolder.lockState.fromMillis(selectedMillis, this.app.serverTimeZone);
            }

            long departureMillis = savedState.getLong("InitAbfahrtszeit");
            if (departureMillis > 0L) {
               this.initialDepartureTime = this.viewModelHolder.lockState.fromMillis(departureMillis, this.app.serverTimeZone);
            }

            this.selectedFahrtType = savedState.getInt("SelectedFahrtenTypID");
         } else if (timestamp > 0L) {
            this.selectedTime = this.viewModelHolder.lockState.fromMillis(timestamp, this.app.serverTimeZone);
            this.initialDepartureTime = this.viewModelHolder.lockState.fromMillis(timestamp, this.app.serverTimeZone);
         } else {
            // current time of day applied to the app's reference date
            LocalTime now = LocalDateTime.now().toLocalTime();
            int hour = now.getHour();
            int minute = now.getMinute();
            // Starts from selectedBetriebsbuchDay's date and then replaces its hour and minute, so both
            // times share that date.
            this.selectedTime = this.viewModelHolder.lockState.fromMillis(this.app.selectedBetriebsbuchDay, this.app.serverTimeZone);
            this.selectedTime = this.selectedTime.withHour(hour);
            this.selectedTime = this.selectedTime.withMinute(minute);
            this.initialDepartureTime = this.viewModelHolder.lockState.fromMillis(this.app.selectedBetriebsbuchDay, this.app.serverTimeZone);
            this.initialDepartureTime = this.initialDepartureTime.withHour(hour);
            this.initialDepartureTime = this.initialDepartureTime.withMinute(minute);
         }

         LocalTime fields = this.selectedTime.toLocalTime();
         this.updateTimeLabel(fields.getHour(), fields.getMinute());
         // A new entry pre-fills the remarks field with userName.
         this.remarksInput.setText(this.app.userName);
      }

      // Both branches meet here. The snapshot holds the values the form starts with; the material
      // and client ids are only those taken from an edited trip, or 0.
      this.remarksText = StringUtils2.textOf(this.remarksInput);
      this.extraMode = this.extraCheckBox.isChecked();
      this.fahrtType = this.selectedFahrtType;
      this.personCountText = StringUtils2.textOf(this.personCountInput);
      this.personCountTextAlt = StringUtils2.textOf(this.personCountInputAlt);
      this.loadText = StringUtils2.textOf(this.loadInput);
      this.loadTextAlt = StringUtils2.textOf(this.loadInputAlt);
      this.savedMaterialId = this.materialId;
      this.savedMaterialIdAlt = this.materialIdAlt;
      this.savedAuftraggeberId = this.auftraggeberId;
      this.savedAuftraggeberIdAlt = this.auftraggeberIdAlt;
      this.tripRemarksText = StringUtils2.textOf(this.tripRemarksInput);
      this.tripRemarksTextAlt = StringUtils2.textOf(this.tripRemarksInputAlt);
   }

   @Override
   public final void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      // The cast requires the app's Application class to be SambesiMobile.
      this.app = (SambesiMobile)this.requireActivity().getApplicationContext();
      // Each creation of this fragment builds its own repository from the application context.
      this.viewModelHolder = new TeilgebietRepository(this.getActivity().getApplicationContext());
      this.appState = DatabaseHelper.getInstance(this.getActivity());
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
      // attachToRoot is false because the fragment manager attaches the returned view itself.
      return inflater.inflate(R.layout.fragment_fahrt, container, false);
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      LocalDateTime time = this.selectedTime;
      // A time is written only once set. Conversion uses the same server time zone as the reads in
      // onActivityCreated, so a value survives the round trip.
      if (time != null) {
         outState.putLong("SelectedTime", this.viewModelHolder.lockState.toMillis(time, this.app.serverTimeZone));
      }

      time = this.initialDepartureTime;
      if (time != null) {
         outState.putLong("InitAbfahrtszeit", this.viewModelHolder.lockState.toMillis(time, this.app.serverTimeZone));
      }

      // The type is always written; onActivityCreated reads it back only when the entry is new.
      outState.putInt("SelectedFahrtenTypID", this.selectedFahrtType);
   }
}
