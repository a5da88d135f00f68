/*
 * Fills the event detail fields from the stored record and offers suggestions for three of them.
 * onCreate fetches app and dbHelper and onCreateView inflates the layout. onActivityCreated then
 * works in a fixed order: look up the views, fill them from the record whose id is
 * app.editedEreignislisteId, copy their texts into the original* fields, then attach suggestion
 * adapters for contact, location and responsible person, each limited to records of
 * app.selectedAnlageId.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Ereignisliste;
import ch.zenvovan.view.helper.InstantAutoCompleteTextView;

import java.util.ArrayList;

/**
 * Edit screen for the cause, measures, extra text, location, contact and responsible-person fields
 * of one Ereignisliste record. The original* fields hold the values as loaded, so edits can be
 * detected by comparing against them.
 */
public class EventDetailsFragment extends Fragment {
   public SambesiMobile app;
   public DatabaseHelper dbHelper;
   public String originalUrsache;
   public String originalMassnahmen;
   public String originalZusatz;
   public String originalOrt;
   public String originalEfa;
   public String originalKontakt;
   public String originalTelefon;
   public String originalVerantwortlich;
   public EditText ursacheEdit;
   public EditText massnahmenEdit;
   public EditText zusatzEdit;
   public InstantAutoCompleteTextView ortEdit;
   public EditText efaEdit;
   public InstantAutoCompleteTextView kontaktEdit;
   public EditText telefonEdit;
   public InstantAutoCompleteTextView verantwortlichEdit;
   public TextView erfasstVonView;
   public TextView geaendertVonView;

   /**
    * Views are looked up on the activity, so this runs only once the activity layout exists. Needs
    * app and dbHelper from onCreate.
    */
   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // requireActivity throws if the fragment is detached, so a missing activity fails here on
      // the first lookup; the later lookups go through getActivity.
      this.ursacheEdit = (EditText)this.requireActivity().findViewById(R.id.edit_ursache);
      this.massnahmenEdit = (EditText)this.getActivity().findViewById(R.id.edit_massnahmen);
      this.zusatzEdit = (EditText)this.getActivity().findViewById(R.id.edit_zusatz);
      this.ortEdit = (InstantAutoCompleteTextView)this.getActivity().findViewById(R.id.edit_ort);
      this.efaEdit = (EditText)this.getActivity().findViewById(R.id.edit_efa);
      this.kontaktEdit = (InstantAutoCompleteTextView)this.getActivity().findViewById(R.id.kontakt_edit);
      this.telefonEdit = (EditText)this.getActivity().findViewById(R.id.edit_telefon_kontakt);
      this.verantwortlichEdit = (InstantAutoCompleteTextView)this.getActivity().findViewById(R.id.verantwortlich_edit);
      this.erfasstVonView = (TextView)this.getActivity().findViewById(R.id.tv_erfasst_von);
      this.geaendertVonView = (TextView)this.getActivity().findViewById(R.id.tv_geaendert_von);
      // Default text, replaced below when a stored record is found.
      this.erfasstVonView.setText(this.app.userName);
      // With no matching record, every field keeps its layout text and the original* snapshot
      // below records that.
      Ereignisliste ereignis = this.dbHelper.getEreignisDao().findById(this.app.editedEreignislisteId);
      if(ereignis != null) {
         this.ursacheEdit.setText(ereignis.getUrsache());
         this.massnahmenEdit.setText(ereignis.getGetroffeneMassnahmen());
         this.zusatzEdit.setText(ereignis.getAnlageknotenZusatz());
         this.ortEdit.setText(ereignis.getEreignisOrt());
         this.efaEdit.setText(ereignis.getEfaCode());
         this.kontaktEdit.setText(ereignis.getKontaktperson());
         this.telefonEdit.setText(ereignis.getTelefonnummer());
         this.verantwortlichEdit.setText(ereignis.getVerantwortlichePerson());
         // Replaces the default user name with whoever created the stored record.
         this.erfasstVonView.setText(ereignis.getErfasstVon());
         // The "changed by" value and its companion view are shown (visibility 0) only for a
         // non-blank value; otherwise they keep their layout visibility.
         if(!StringUtils.isBlank(ereignis.getGeaendertVon())) {
            this.geaendertVonView.setVisibility(0);
            this.getActivity().findViewById(R.id.tv_geaendert_container).setVisibility(0);
            this.geaendertVonView.setText(ereignis.getGeaendertVon());
         }
      }

      // Must stay after the setText calls so the snapshot holds the stored values, or the layout
      // text for a new record.
      this.originalUrsache = this.ursacheEdit.getText().toString();
      this.originalMassnahmen = this.massnahmenEdit.getText().toString();
      this.originalZusatz = this.zusatzEdit.getText().toString();
      this.originalOrt = this.ortEdit.getText().toString();
      this.originalEfa = this.efaEdit.getText().toString();
      this.originalKontakt = this.kontaktEdit.getText().toString();
      this.originalTelefon = this.telefonEdit.getText().toString();
      this.originalVerantwortlich = this.verantwortlichEdit.getText().toString();
      // Each of the three suggestion lists is built the same way: the distinct non-null values of
      // one column for the same root_anlage_sambesi, sorted ascending.
      EreignislisteRepository kontaktRepository = this.dbHelper.getEreignisDao();
      // Suggestions come from records of the currently selected Anlage, not of the edited record.
      int kontaktAnlageId = this.app.selectedAnlageId;
      // getClass throws a NullPointerException for a null repository, so a missing DAO fails at
      // this point rather than at the query.
      kontaktRepository.getClass();
      ArrayList kontakte = new ArrayList();
      SQLiteDatabase kontaktDatabase = (SQLiteDatabase)kontaktRepository.database;
      // Without an open database the list stays empty and the field still gets an adapter, just
      // with no suggestions.
      if(kontaktDatabase != null) {
         // Distinct plus grouping on the same column returns each value once. For example, rows A,
         // B, A give A, B.
         Cursor cursor = kontaktDatabase.query(true, "ereignisliste", new String[]{"kontaktperson"}, StringUtils2.appendValue(kontaktAnlageId, "root_anlage_sambesi = "), (String[])null, "kontaktperson", (String)null, "kontaktperson ASC", (String)null);
         // On an empty result moveToFirst leaves the cursor after the last row, so the loop below
         // does not run.
         cursor.moveToFirst();

         while(!cursor.isAfterLast()) {
            // DISTINCT still returns one NULL row; skipping it keeps null entries out of the
            // adapter.
            if(cursor.getString(0) != null) {
               kontakte.add(cursor.getString(0));
            }

            cursor.moveToNext();
         }

         // Closed once all rows are read; the strings already copied into the list stay valid.
         cursor.close();
      }

      ArrayAdapter kontaktAdapter = new ArrayAdapter(this.getActivity(), 17367043, kontakte);
      // The field shows these values as suggestions; an empty list gives a field with no
      // suggestions.
      this.kontaktEdit.setAdapter(kontaktAdapter);
      // Sets the end drawable only; 0 leaves the other three sides empty.
      this.kontaktEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown, 0);
      // Same pattern as the contacts, on the location column.
      EreignislisteRepository ortRepository = this.dbHelper.getEreignisDao();
      int ortAnlageId = this.app.selectedAnlageId;
      ortRepository.getClass();
      ArrayList orte = new ArrayList();
      SQLiteDatabase ortDatabase = (SQLiteDatabase)ortRepository.database;
      if(ortDatabase != null) {
         // Same query shape as above: distinct values of one column for the selected Anlage,
         // sorted ascending.
         Cursor cursor = ortDatabase.query(true, "ereignisliste", new String[]{"ereignisort"}, StringUtils2.appendValue(ortAnlageId, "root_anlage_sambesi = "), (String[])null, "ereignisort", (String)null, "ereignisort ASC", (String)null);
         cursor.moveToFirst();

         while(!cursor.isAfterLast()) {
            if(cursor.getString(0) != null) {
               orte.add(cursor.getString(0));
            }

            cursor.moveToNext();
         }

         cursor.close();
      }

      ArrayAdapter ortAdapter = new ArrayAdapter(this.getActivity(), 17367043, orte);
      this.ortEdit.setAdapter(ortAdapter);
      this.ortEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown, 0);
      // Same pattern again, on the responsible-person column.
      EreignislisteRepository verantwortlichRepository = this.dbHelper.getEreignisDao();
      int verantwortlichAnlageId = this.app.selectedAnlageId;
      verantwortlichRepository.getClass();
      ArrayList verantwortliche = new ArrayList();
      SQLiteDatabase verantwortlichDatabase = (SQLiteDatabase)verantwortlichRepository.database;
      if(verantwortlichDatabase != null) {
         Cursor cursor = verantwortlichDatabase.query(true, "ereignisliste", new String[]{"verantwortliche_person"}, StringUtils2.appendValue(verantwortlichAnlageId, "root_anlage_sambesi = "), (String[])null, "verantwortliche_person", (String)null, "verantwortliche_person ASC", (String)null);
         cursor.moveToFirst();

         while(!cursor.isAfterLast()) {
            if(cursor.getString(0) != null) {
               verantwortliche.add(cursor.getString(0));
            }

            cursor.moveToNext();
         }

         cursor.close();
      }

      ArrayAdapter verantwortlichAdapter = new ArrayAdapter(this.getActivity(), 17367043, verantwortliche);
      this.verantwortlichEdit.setAdapter(verantwortlichAdapter);
      this.verantwortlichEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown, 0);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // onActivityCreated reads app and dbHelper, so both must be set here first.
      this.app = (SambesiMobile)this.requireActivity().getApplicationContext();
      this.dbHelper = DatabaseHelper.getInstance(this.getActivity());
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the
      // container.
      return inflater.inflate(R.layout.fragment_ereignis_details, container, false);
   }
}
