/*
 * Loads one accident record into an edit screen, or prepares a new one, and keeps the edits across
 * recreation. onCreate gets the app, repository and database and registers a local broadcast
 * receiver, which onDestroy removes again. onCreateView reads the record id from the activity's
 * intent. When the store returns a record, its values fill the buttons, coordinates, accuracy
 * spinner and comment; otherwise the app's current node and the current date and time are used.
 * Values in a restored bundle win in both cases, and onSaveInstanceState writes them under the
 * same keys.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.model.helper.SpinnerListItem;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

public class UnfallprotokollEditFragment extends androidx.fragment.app.Fragment
{
   
   /**
    * Application object, cast from the application context in onCreate; it supplies the server
    * time zone, the default node and the detailed-entry flag.
    */
   public SambesiMobile app;

   /**
    * Node id at the start of editing. selectedAnlageKnoten is the current choice and changes in
    * onActivityResult, while this value stays.
    */
   public int initAnlageKnoten = 0;
   public int selectedAnlageKnoten = 0;
   public Button anlageKnotenButton;
   public Button dateButton;
   public Button timeButton;
   public ImageView iconView;
   public TextView typeLabel;
   public TextView longitudeLabel;
   public TextView latitudeLabel;
   public TextView longitudeView;
   public TextView latitudeView;
   public TextView coordinateGroup;
   public String selectedAnlageKnotenName = "";
   public FloatingActionButton fab;
   /**
    * Status type of the record. It stays 1 for a new record, picks the icon and label in
    * onCreateView, and value 4 locks the inputs.
    */
   public int status = 1;
   /**
    * A null coordinate means none is set; the views then show a dash instead of a number.
    */
   public Double initLongitude = null;
   public Double initLatitude = null;
   public Double selectedLongitude = null;
   public Double selectedLatitude = null;

   /**
    * Created and registered in onCreate and unregistered in onDestroy, so both calls must use this
    * same instance.
    */
   public BroadcastHandler broadcastHandler;

   public Spinner accuracySpinner = null;
   /**
    * Id of the chosen accuracy item, matched against SpinnerListItem ids; it is 0 when the record
    * has none.
    */
   public int selectedAccuracy = 0;
   public int initAccuracy = 0;
   public EditText commentField;
   public String initialValue;
   public String commentText;

   /**
    * Pattern with only optional digits: no grouping, at most nine fraction digits, no trailing
    * zeros and no forced leading zero, so 7.50 prints as 7.5 and 0.25 prints as .25.
    */
   public final DecimalFormat coordinateFormat = new DecimalFormat("######.#########");

   public DatabaseHelper database;
   public TeilgebietRepository repository;
   /**
    * Accuracy items from the app config. The list backs the spinner adapter, so list positions are
    * spinner positions.
    */
   public ArrayList spinnerItems;
   /**
    * The accident date and time are kept apart, the date as a zoned value and the time as a local
    * date-time; the init fields hold the starting values.
    */
   public ZonedDateTime unfalldatum;
   public ZonedDateTime initUnfalldatum;
   public LocalDateTime unfallzeit;
   public LocalDateTime initUnfallzeit;
   /**
    * One listener instance is attached to the node, date and time buttons and to the position
    * button.
    */
   public final ClickDispatcher clickListener = new ClickDispatcher(2, this);
   public final ClickCallback pickerListener = new ClickCallback(1, this);
   public final FragmentCallback activityResultListener = new FragmentCallback(this);

   /**
    * Finds the first item whose id equals selectedAccuracy and selects its position; with no match
    * the spinner is left unchanged. Example: ids 1, 2, 3 with selectedAccuracy 2 select position
    * 1. It needs spinnerItems and accuracySpinner, which onCreateView sets first.
    */
   public final void selectAccuracyItem()
   {
      Iterator iterator = spinnerItems.iterator();

      SpinnerListItem item;
      do {
         if(!iterator.hasNext()) {
            return;
         }

         item = (SpinnerListItem)iterator.next();
      } while(item.getId() != selectedAccuracy);

      // indexOf goes by equals, so an earlier item equal to this one would give its position
      // instead.
      int pos = spinnerItems.indexOf(item);
      accuracySpinner.setSelection(pos);
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      super.onActivityResult(requestCode, resultCode, data);
      // Only a result with data and code 3 changes the node. The id defaults to 0 and the name to
      // null when an extra is missing, and the init node is left as it was.
      if(data != null && resultCode == 3) {
         int anlageknotenId = data.getIntExtra("AnlageKnotenId", 0);
         selectedAnlageKnotenName = data.getStringExtra("AnlageKnotenName");
         selectedAnlageKnoten = anlageknotenId;
         anlageKnotenButton.setText(selectedAnlageKnotenName);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      // The cast requires the application context to be a SambesiMobile.
      app = (SambesiMobile)requireActivity().getApplicationContext();
      repository = new TeilgebietRepository(this.getActivity().getApplicationContext());
      database = DatabaseHelper.getInstance(this.getActivity());
      // The receiver gets only this action with the DEFAULT category, through the activity's local
      // broadcast manager.
      IntentFilter f = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
      f.addCategory("android.intent.category.DEFAULT");
      broadcastHandler = new BroadcastHandler(5, this);
      LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(broadcastHandler, f);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      // Without a container no view is built, and the view fields stay null.
      if(container != null) {
         CoordinatorLayout rootView = (CoordinatorLayout)inflater.inflate(R.layout.fragment_unfall_protokoll_edit, container, false);
         anlageKnotenButton = rootView.findViewById(R.id.unfall_anlageknoten_button);
         anlageKnotenButton.setOnClickListener(clickListener);
         dateButton = rootView.findViewById(R.id.unfall_datum_button);
         dateButton.setOnClickListener(clickListener);
         timeButton = rootView.findViewById(R.id.unfall_zeit_button);
         timeButton.setOnClickListener(clickListener);
         iconView = rootView.findViewById(R.id.icon_secondary);
         typeLabel = rootView.findViewById(R.id.tv_typ);
         longitudeLabel = rootView.findViewById(R.id.tv_laenge_label);
         latitudeLabel = rootView.findViewById(R.id.tv_breite_label);
         // The coordinate labels start with a dash as a placeholder.
         longitudeLabel.setText(this.getString(R.string.format_x_koordinate, new Object[]{"-"}));
         latitudeLabel.setText(this.getString(R.string.format_y_koordinate, new Object[]{"-"}));
         fab = rootView.findViewById(R.id.fab_position);
         fab.setOnClickListener(clickListener);
         longitudeView = rootView.findViewById(R.id.tv_laenge);
         latitudeView = rootView.findViewById(R.id.tv_breite);
         coordinateGroup = rootView.findViewById(R.id.tv_koordinaten);
         accuracySpinner = rootView.findViewById(R.id.spinner_genauigkeit);
         spinnerItems = this.repository.appConfig.getAccuracyItems();
         LayoutArrayAdapter mietMaterialAdapter = new LayoutArrayAdapter(this.getContext(), spinnerItems);
         mietMaterialAdapter.dropDownViewResource = R.layout.spinner_dropdown_zeile;
         accuracySpinner.setAdapter(mietMaterialAdapter);
         accuracySpinner.setOnItemSelectedListener(new MietmaterialSelectListener(3, this));
         commentField = rootView.findViewById(R.id.edit_unfall_bemerkung);
         Intent i = this.requireActivity().getIntent();
         // A missing extra gives id 0. Whenever the store returns no record, the new-record branch
         // below runs.
         long unfallprotokollId = i.getLongExtra("UnfallprotokollID", 0L);
         Unfallprotokoll unfallprotokoll = this.database.getUnfallprotokollStore().findUnfallprotokoll(unfallprotokollId);
         if(unfallprotokoll != null) {
            this.getActivity().setTitle(this.getString(R.string.titel_unfallprotokoll_bearbeiten));
            // A restored bundle wins over the stored record, so edits survive recreation such as a
            // rotation.
            if(savedInstanceState != null) {
               selectedAnlageKnoten = savedInstanceState.getInt("SelectedAnlageKnoten");
               selectedAnlageKnotenName = savedInstanceState.getString("SelectedAnlageKnotenName");
               initAnlageKnoten = savedInstanceState.getInt("InitAnlageKnoten");
               anlageKnotenButton.setText(selectedAnlageKnotenName);
            } else {
               selectedAnlageKnoten = unfallprotokoll.getIdAnlageknotenSambesi();
               selectedAnlageKnotenName = unfallprotokoll.getAnlageknotenName();
               initAnlageKnoten = selectedAnlageKnoten;
               anlageKnotenButton.setText(selectedAnlageKnotenName);
            }

            // Each timestamp is used only when it is above 0. getLong gives 0 for a missing key,
            // so the field then stays unset.
            if(savedInstanceState != null) {
               long unfallMillis = savedInstanceState.getLong("SelectedUnfalldatum");
               if(unfallMillis > 0L) {
                  unfalldatum = this.repository.lockState.dateFromMillis(unfallMillis, app.serverTimeZone);
               }

               unfallMillis = savedInstanceState.getLong("InitUnfalldatum");
               if(unfallMillis > 0L) {
                  initUnfalldatum = this.repository.lockState.dateFromMillis(unfallMillis, app.serverTimeZone);
               }

               unfallMillis = savedInstanceState.getLong("SelectedUnfallzeit");
               if(unfallMillis > 0L) {
                  unfallzeit = this.repository.lockState.timeFromMillis(unfallMillis, app.serverTimeZone);
               }

               unfallMillis = savedInstanceState.getLong("InitUnfallzeit");
               if(unfallMillis > 0L) {
                  initUnfallzeit = this.repository.lockState.timeFromMillis(unfallMillis, app.serverTimeZone);
               }
            } else {
               // Date and time both come from the one stored timestamp, read in the server time
               // zone.
               unfalldatum = this.repository.lockState.dateFromMillis(unfallprotokoll.getUnfalldatum(), app.serverTimeZone);
               initUnfalldatum = this.repository.lockState.dateFromMillis(unfallprotokoll.getUnfalldatum(), app.serverTimeZone);
               unfallzeit = this.repository.lockState.timeFromMillis(unfallprotokoll.getUnfalldatum(), app.serverTimeZone);
               initUnfallzeit = this.repository.lockState.timeFromMillis(unfallprotokoll.getUnfalldatum(), app.serverTimeZone);
            }

            int year = unfalldatum.getYear();
            int monthOfYear = unfalldatum.getMonthValue();
            int dayOfMonth = unfalldatum.getDayOfMonth();
            // setDateButton writes the button text and returns the date, which replaces the field;
            // the time call below receives only the hour and minute.
            unfalldatum = this.repository.lockState.setDateButton(dateButton, year, monthOfYear, dayOfMonth, unfalldatum);
            int hourOfDay = unfallzeit.toLocalTime().getHour();
            int minute = unfallzeit.toLocalTime().getMinute();
            unfallzeit = this.repository.lockState.setTimeButton(timeButton, hourOfDay, minute, unfallzeit);
            if(savedInstanceState != null) {
               double storedLongitude = savedInstanceState.getDouble("Longitude");
               // getDouble gives 0.0 for a missing key, and only values above 0 are taken, so a
               // saved 0 or a negative coordinate such as -1.5 stays null.
               if(storedLongitude > 0.0D) {
                  selectedLongitude = Double.valueOf(storedLongitude);
               }

               double storedLatitude = savedInstanceState.getDouble("Latitude");
               if(storedLatitude > 0.0D) {
                  selectedLatitude = Double.valueOf(storedLatitude);
               }

               // A missing key reads as 0, the same value used for no accuracy.
               selectedAccuracy = savedInstanceState.getInt("SelectedKoordinatengenauigkeit");
               initAccuracy = savedInstanceState.getInt("InitKoordinatengenauigkeit");
            } else {
               selectedLongitude = unfallprotokoll.getXKoordinate();
               selectedLatitude = unfallprotokoll.getYKoordinate();
               // A null accuracy type becomes 0, which selects nothing unless an item has id 0.
               if(unfallprotokoll.getKoordinatenGenauigkeitTypID() != null) {
                  selectedAccuracy = unfallprotokoll.getKoordinatenGenauigkeitTypID().intValue();
               } else {
                  selectedAccuracy = 0;
               }
            }

            // The initial accuracy follows the selected one only on first load; after restore the
            // saved initial value is kept.
            if(savedInstanceState == null) {
               initAccuracy = selectedAccuracy;
            }
            String longitude = "-";
            if(selectedLongitude != null) {
               longitude = coordinateFormat.format(selectedLongitude);
            }

            longitudeView.setText(this.getString(R.string.format_x_koordinate, new Object[]{longitude}));
            String latitude = "-";
            if(selectedLatitude != null) {
               latitude = coordinateFormat.format(selectedLatitude);
            }

            latitudeView.setText(this.getString(R.string.format_y_koordinate, new Object[]{latitude}));
            // Must run after spinnerItems is filled and selectedAccuracy is set above.
            selectAccuracyItem();
            // Only an existing record sets the status; a new one keeps the default 1.
            status = unfallprotokoll.getUnfallStatusTypID();
            commentField.setText(unfallprotokoll.getBemerkung());
         } else {
            this.getActivity().setTitle(this.getString(R.string.titel_unfallprotokoll_neu));
            if(savedInstanceState != null) {
               selectedAnlageKnoten = savedInstanceState.getInt("SelectedAnlageKnoten");
               selectedAnlageKnotenName = savedInstanceState.getString("SelectedAnlageKnotenName");
               initAnlageKnoten = savedInstanceState.getInt("InitAnlageKnoten");
               anlageKnotenButton.setText(selectedAnlageKnotenName);
            } else {
               // A new record starts at the node currently selected in the app.
               selectedAnlageKnoten = app.selectedAnlageId;
               selectedAnlageKnotenName = app.selectedAnlageName;
               initAnlageKnoten = selectedAnlageKnoten;
               anlageKnotenButton.setText(selectedAnlageKnotenName);
            }

            if(savedInstanceState != null) {
               long unfallMillis = savedInstanceState.getLong("SelectedUnfalldatum");
               if(unfallMillis > 0L) {
                  unfalldatum = this.repository.lockState.dateFromMillis(unfallMillis, app.serverTimeZone);
               }

               unfallMillis = savedInstanceState.getLong("InitUnfalldatum");
               if(unfallMillis > 0L) {
                  initUnfalldatum = this.repository.lockState.dateFromMillis(unfallMillis, app.serverTimeZone);
               }

               unfallMillis = savedInstanceState.getLong("SelectedUnfallzeit");
               if(unfallMillis > 0L) {
                  unfallzeit = this.repository.lockState.timeFromMillis(unfallMillis, app.serverTimeZone);
               }

               unfallMillis = savedInstanceState.getLong("InitUnfallzeit");
               if(unfallMillis > 0L) {
                  initUnfallzeit = this.repository.lockState.timeFromMillis(unfallMillis, app.serverTimeZone);
               }
            } else {
               // The date comes from the server time zone, while the time is the device's local
               // time; initUnfallzeit shares the same immutable LocalDateTime.
               unfalldatum = this.repository.lockState.currentDate(app.serverTimeZone);
               initUnfalldatum = this.repository.lockState.currentDate(app.serverTimeZone);
               unfallzeit = LocalDateTime.now();
               initUnfallzeit = unfallzeit;
            }

            int hourOfDay = unfallzeit.toLocalTime().getHour();
            int minute = unfallzeit.toLocalTime().getMinute();
            unfallzeit = this.repository.lockState.setTimeButton(timeButton, hourOfDay, minute, unfallzeit);
            int year = unfalldatum.getYear();
            int monthOfYear = unfalldatum.getMonthValue();
            int dayOfMonth = unfalldatum.getDayOfMonth();
            unfalldatum = this.repository.lockState.setDateButton(dateButton, year, monthOfYear, dayOfMonth, unfalldatum);
            // Coordinates appear here only when restored; a fresh new record shows dashes.
            if(savedInstanceState != null) {
               double storedLongitude = savedInstanceState.getDouble("Longitude");
               if(storedLongitude > 0.0D) {
                  selectedLongitude = Double.valueOf(storedLongitude);
               }

               double storedLatitude = savedInstanceState.getDouble("Latitude");
               if(storedLatitude > 0.0D) {
                  selectedLatitude = Double.valueOf(storedLatitude);
               }

               String coordinateText = "-";
               if(selectedLongitude != null) {
                  coordinateText = coordinateFormat.format(selectedLongitude);
               }

               longitudeView.setText(this.getString(R.string.format_x_koordinate, new Object[]{coordinateText}));
               coordinateText = "-";
               if(selectedLatitude != null) {
                  coordinateText = coordinateFormat.format(selectedLatitude);
               }

               latitudeView.setText(this.getString(R.string.format_y_koordinate, new Object[]{coordinateText}));
            } else {
               longitudeView.setText(this.getString(R.string.format_x_koordinate, new Object[]{"-"}));
               latitudeView.setText(this.getString(R.string.format_y_koordinate, new Object[]{"-"}));
            }
         }

         // Maps status 1 to 4 to an icon and a label. Any other status leaves iconId at 0 and an
         // empty label; status 7, for example, shows the ic_unbekannt icon with no text.
         int iconId = 0;
         String type = "";
         switch(status) {
         case 1:
            iconId = R.drawable.ic_unfall_ersterfassung;
            type = this.getString(R.string.unfall_status_ersterfassung);
            break;
         case 2:
            iconId = R.drawable.ic_status_in_bearbeitung;
            type = this.getString(R.string.unfall_status_in_bearbeitung);
            break;
         case 3:
            iconId = R.drawable.ic_unfall_bereit;
            type = this.getString(R.string.unfall_status_bereit);
            break;
         case 4:
            iconId = R.drawable.ic_unfall_abgeschlossen;
            type = this.getString(R.string.unfall_status_abgeschlossen);
         }

         if(iconId > 0) {
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), iconId);
            iconView.setImageBitmap(icon);
         } else {
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_unbekannt);
            iconView.setImageBitmap(icon);
         }

         typeLabel.setText(type);
         // Comment text as shown right after setup, before the user edits it.
         commentText = commentField.getText().toString();
         // Status 4 disables every input and hides the position button.
         if(status == 4) {
            anlageKnotenButton.setEnabled(false);
            dateButton.setEnabled(false);
            timeButton.setEnabled(false);
            commentField.setEnabled(false);
            accuracySpinner.setEnabled(false);
            if(fab != null) {
               fab.hide();
            }
         }

         return rootView;
      } else {
         return null;
      }
   }

   @Override
   public final void onResume()
   {
      super.onResume();
      boolean detailedAccidentEntry = app.isDetailedAccidentEntry;
      if(detailedAccidentEntry) {
         // 0 is View.VISIBLE and 8 is View.GONE. The check runs on each resume, so a change to the
         // app flag takes effect when the screen returns.
         coordinateGroup.setVisibility(0);
         accuracySpinner.setVisibility(0);
      } else {
         coordinateGroup.setVisibility(8);
         accuracySpinner.setVisibility(8);
      }

   }

   @Override
   public void onDestroy()
   {
      // Removes the receiver registered in onCreate before the fragment is torn down.
      LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(broadcastHandler);
      super.onDestroy();
   }

   @Override
   public final void onSaveInstanceState(Bundle savedInstanceState)
   {
      // Keys match those read in onCreateView. InitAnlageKnoten is skipped when it is 0, which
      // restores as 0 anyway because getInt defaults to 0.
      if(initAnlageKnoten != 0) {
         savedInstanceState.putInt("InitAnlageKnoten", initAnlageKnoten);
      }

      savedInstanceState.putInt("SelectedAnlageKnoten", selectedAnlageKnoten);
      if(selectedAnlageKnotenName != null) {
         savedInstanceState.putString("SelectedAnlageKnotenName", selectedAnlageKnotenName);
      }

      if(unfalldatum != null) {
         // Dates go through MessageFormatter, and times through timeToMillis in the server time
         // zone; onCreateView reads them back with dateFromMillis and timeFromMillis.
         MessageFormatter.putDate(unfalldatum, savedInstanceState, "SelectedUnfalldatum");
      }

      if(initUnfalldatum != null) {
         MessageFormatter.putDate(initUnfalldatum, savedInstanceState, "InitUnfalldatum");
      }

      if(unfallzeit != null) {
         long unfallzeitMillis = this.repository.lockState.timeToMillis(unfallzeit, app.serverTimeZone);
         savedInstanceState.putLong("SelectedUnfallzeit", unfallzeitMillis);
      }

      if(initUnfallzeit != null) {
         long unfallzeitMillis = this.repository.lockState.timeToMillis(initUnfallzeit, app.serverTimeZone);
         savedInstanceState.putLong("InitUnfallzeit", unfallzeitMillis);
      }

      // Null coordinates are not written, so the restore reads 0.0 and leaves them null.
      if(selectedLongitude != null) {
         savedInstanceState.putDouble("Longitude", selectedLongitude.doubleValue());
      }

      if(selectedLatitude != null) {
         savedInstanceState.putDouble("Latitude", selectedLatitude.doubleValue());
      }

      // Both accuracy values are always written, 0 included.
      savedInstanceState.putInt("SelectedKoordinatengenauigkeit", selectedAccuracy);
      savedInstanceState.putInt("InitKoordinatengenauigkeit", initAccuracy);
   }
}
