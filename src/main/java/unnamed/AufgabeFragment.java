/*
 * Shows and edits the effective internal effort, material cost and external cost of one task or
 * several at once. onCreate picks the source from the activity intent: a history task passed as a
 * parcel (always read-only), the application's in-memory task list, or its list of opened task ids
 * read through the DAO. onActivityCreated binds the three fields, sets planned-value hints and
 * calls loadTask. saveEntries writes the inputs back through applyInputs, either into the
 * in-memory tasks or as one row update per id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.enums.EDisplayMode;

import com.google.android.material.textfield.TextInputEditText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public class AufgabeFragment extends androidx.fragment.app.Fragment {

    /**
     * externalCostField carries the task's Materialkosten values and materialCostField its
     * ExterneKosten values, in both loadTask and applyInputs.
     */
    public TextInputEditText internalEffortField;
    public TextInputEditText externalCostField;
    public TextInputEditText materialCostField;
    /**
     * Field texts snapshotted by loadTask. applyInputs compares against them to tell a field the
     * user cleared from one that was empty from the start.
     */
    public String internalEffortText;
    public String externalCostText;
    public String materialCostText;
    public Aufgabe task;
    /**
     * True when more than one task is open. The fields then start empty and get no planned-value
     * hints, and saveEntries applies the entries to every task.
     */
    public boolean multipleTasks = false;
    public ArrayList tasks;
    public ArrayList taskIds;
    public DatabaseHelper dbHelper;
    /**
     * Starts read-only and takes the first task's display mode in onCreate, except for history
     * tasks. Any other mode enables the fields and lets saveEntries write.
     */
    public EDisplayMode mode = EDisplayMode.ReadOnly;
    public boolean fromMemory = false;
    /**
     * plainFormat fills the editable fields with no grouping and at most three decimals.
     * groupedFormat adds digit grouping for the hints, e.g. 1234567.5 becomes 1,234,567.5 in an
     * English locale.
     */
    public final DecimalFormat plainFormat = new DecimalFormat("#######0.###");
    public final DecimalFormat groupedFormat = new DecimalFormat("##,###,##0.###");


    /**
     * On the id path the first task is reloaded, so the fields show stored values. Each field is
     * filled only for a single task with a nonzero value, so zero shows as empty. With no task it
     * returns before taking the snapshot.
     */
    public final void loadTask() {
        if(!fromMemory) {
            if( taskIds != null && taskIds.size() > 0 ) {
                AufgabeDao taskDao = AufgabeDao.getInstance(((SQLiteDatabase)dbHelper.database));
                task = taskDao.getAufgabe((Long) taskIds.get(0));
            }
        }

        if( task == null ) {
            return;
        }

        if( !multipleTasks && task.getInternerAufwandEffektiv() != 0.0)
        {
            // DecimalFormat uses the locale's decimal separator. The pattern has no grouping, so a
            // comma can only be that separator; turning it into a dot keeps the text parseable by
            // Double.valueOf, e.g. "12,5" becomes "12.5".
            String value = plainFormat.format(task.getInternerAufwandEffektiv()).replaceAll(",", ".");
            internalEffortField.setText(value);
        }

        if( !multipleTasks && task.getMaterialkostenEffektiv() != 0.0)
        {
            String value = plainFormat.format(task.getMaterialkostenEffektiv()).replaceAll(",", ".");
            externalCostField.setText(value);
        }

        if( !multipleTasks && task.getExterneKostenEffektiv() != 0.0)
        {
            String value = plainFormat.format(task.getExterneKostenEffektiv()).replaceAll(",", ".");
            materialCostField.setText(value);
        }


        // Taken after filling, so a prefilled field that is later cleared counts as changed, and
        // applyInputs stores 0.0 for it.
        internalEffortText = StringUtils2.textOf(this.internalEffortField);
        externalCostText = StringUtils2.textOf(this.externalCostField);
        materialCostText = StringUtils2.textOf(this.materialCostField);
    }

    /**
     * A missing field, or a field emptied since loadTask, stores 0.0; a field that was empty and
     * still is keeps the task's value, so several tasks keep what was not entered. Any other text
     * must parse as a double or valueOf throws NumberFormatException.
     */
    public final void applyInputs(Aufgabe task)
    {
        if( internalEffortField != null ) {
            if( !Objects.requireNonNull(internalEffortField.getText()).toString().equals("") ) {
                task.setInternerAufwandEffektiv(Double.valueOf(internalEffortField.getText().toString()));
            }
            else if (!"".equals(internalEffortText)) {
                task.setInternerAufwandEffektiv(0.0);
            }
        }
        else {
            task.setInternerAufwandEffektiv(0.0);
        }

        if( externalCostField != null ) {
            if( !Objects.requireNonNull(externalCostField.getText()).toString().equals("") ) {
                task.setMaterialkostenEffektiv(Double.valueOf(externalCostField.getText().toString()));
            }
            else if (!"".equals(externalCostText)) {
                task.setMaterialkostenEffektiv(0.0);
            }
        }
        else {
            task.setMaterialkostenEffektiv(0.0);
        }

        if( materialCostField != null ) {
            if( !Objects.requireNonNull(materialCostField.getText()).toString().equals("") ) {
                task.setExterneKostenEffektiv(Double.valueOf(materialCostField.getText().toString()));
            }
            else if (!"".equals(materialCostText)) {
                task.setExterneKostenEffektiv(0.0);
            }
        }
        else {
            task.setExterneKostenEffektiv(0.0);
        }
    }

    /**
     * Writes nothing in ReadOnly mode, or before onActivityCreated has bound all three fields,
     * which happens only when a task exists.
     */
    public final void saveEntries() {
        if( mode != EDisplayMode.ReadOnly ) {
            if( internalEffortField != null && externalCostField != null && materialCostField != null ) {
                // In-memory tasks are changed in place and their in-progress flag follows
                // hasAnyDetails. No database write happens on this path.
                if( fromMemory ) {
                    if( tasks != null ) {
                        Iterator i =tasks.iterator();
                        while (i.hasNext()) {
                            Aufgabe task = (Aufgabe) i.next();
                            applyInputs(task);
                            boolean hasDetails = task.hasAnyDetails();
                            task.setInBearbeitung(hasDetails);
                        }
                    }
                }
                else {
                    if( taskIds != null ) {
                        Iterator i = taskIds.iterator();
                        while (i.hasNext()) {
                            long taskId = (Long) i.next();

                            // Each id is reloaded so applyInputs starts from the stored row. Ids
                            // with no matching task are skipped.
                            AufgabeDao taskDao = AufgabeDao.getInstance(((SQLiteDatabase)dbHelper.database));
                            Aufgabe task = taskDao.getAufgabe(taskId);

                            if( task != null ) {
                                applyInputs(task);

                                SQLiteDatabase db = AufgabeDao.getInstance(((SQLiteDatabase)dbHelper.database)).mDb;

                                if( db != null ) {
                                    // UPDATE
                                    //re-create ContentValues every time
                                    ContentValues taskValues = new ContentValues();
                                    // Values come from the task after applyInputs. in_bearbeitung
                                    // is stored as the string "1" or "0" from hasAnyDetails,
                                    // matching the in-memory flag.
                                    taskValues.put("internerAufwandEffektiv", task.getInternerAufwandEffektiv());
                                    taskValues.put("externeKostenEffektiv", task.getExterneKostenEffektiv());
                                    taskValues.put("materialkostenEffektiv", task.getMaterialkostenEffektiv());
                                    taskValues.put("in_bearbeitung", task.hasAnyDetails() ? "1" : "0" );
                                    // Append where statement
                                    String whereStatement = new StringBuilder()
                                            .append("_id")
                                            .append("=")
                                            .append(task.getId()).toString();

                                    db.update("aufgaben", taskValues, whereStatement, null);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        if( task != null ) {
            internalEffortField = requireActivity().findViewById(R.id.etDetailInternerAufwand);
            internalEffortField.setFilters(new InputFilter[]{new DecimalRangeInputFilter("0", "100000"), new DecimalDigitsInputFilter(6, 2)});
            internalEffortField.setEnabled(mode != EDisplayMode.ReadOnly);
            externalCostField = getActivity().findViewById(R.id.etDetailDirekteMaterialkosten);
            externalCostField.setFilters(new InputFilter[]{new DecimalRangeInputFilter("0", "9999999999.99"), new DecimalDigitsInputFilter(10, 2)});
            externalCostField.setEnabled(mode != EDisplayMode.ReadOnly);
            materialCostField = getActivity().findViewById(R.id.etDetailInterneMaterialkosten);
            materialCostField.setFilters(new InputFilter[]{new DecimalRangeInputFilter("0", "9999999999.99"), new DecimalDigitsInputFilter(10, 2)});
            materialCostField.setEnabled(mode != EDisplayMode.ReadOnly);

            TextView internalEffortHint = getActivity().findViewById(R.id.txtDetailInternerAufwand);
            TextView materialCostHint = getActivity().findViewById(R.id.txtDetailDirekteKosten);
            TextView externalCostHint = getActivity().findViewById(R.id.txtDetailExterneKosten);
            // Hints show planned values only for a single task, since several tasks share no one
            // planned value.
            if (!multipleTasks) {
                internalEffortHint.setText(getString(R.string.hint_interner_effektiver_aufwand, groupedFormat.format(task.getInternerAufwandGeplant())));
                materialCostHint.setText(getString(R.string.hint_betrag_effektiv, groupedFormat.format(task.getMaterialkostenGeplant())));
                externalCostHint.setText(getString(R.string.hint_betrag_effektiv, groupedFormat.format(task.getExterneKostenGeplant())));
            }
            // Must follow the findViewById calls, since loadTask writes into the fields and reads
            // them back.
            loadTask();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        SambesiMobile sambesi = (SambesiMobile) requireActivity().getApplicationContext();

        dbHelper = DatabaseHelper.getInstance(this.getActivity());

        Intent intent = this.getActivity().getIntent();
        // A task parcel under "AufgabenHistorie" takes precedence over the other sources and is
        // shown read-only without a database read.
        Aufgabe task = intent.getParcelableExtra("AufgabenHistorie");
        boolean fromMemory = intent.getBooleanExtra("IsAufgabeInMemory", false);

        if( task != null ) {
            multipleTasks = false;
            this.task = task;
            this.mode = EDisplayMode.ReadOnly;
            return;
        }

        // For both list sources the first entry is the task displayed, and more than one entry
        // switches on multipleTasks.
        if( fromMemory ) {
            tasks = sambesi.aufgabenInMemory;

            if( tasks != null ) {
                this.fromMemory = true;

                if( tasks.size() > 1 ) {
                    multipleTasks = true;
                }

                if( tasks.size() > 0 ) {
                    this.task = (Aufgabe) tasks.get(0);
                }
            }
        }
        else {
            taskIds = sambesi.openedAufgabeIds;

            if( taskIds != null && taskIds.size() > 1 ) {
                multipleTasks = true;
            }

            if( taskIds != null && taskIds.size() > 0 ) {
                AufgabeDao taskDao = AufgabeDao.getInstance(((SQLiteDatabase)dbHelper.database));
                this.task = taskDao.getAufgabe((Long) taskIds.get(0));
            }
        }

        if( this.task != null ) {
            mode = this.task.getDisplayMode();
        }
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.annex_aufgabe, viewGroup, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only Add mode saves on pause; other modes write nothing here.
        if( this.mode == EDisplayMode.Add )
            saveEntries();
    }
}
