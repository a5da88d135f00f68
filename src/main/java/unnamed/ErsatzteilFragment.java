/*
 * Shows the spare parts used on one task and lets the user record the amounts used. onCreate picks
 * the task and its part list and keeps a deep copy as the starting snapshot. onResume binds the
 * list to a PartAdapter whose amount fields write straight into the Ersatzteil objects of
 * ersatzteilList. Parts returned from the picker are appended in onActivityResult, and onPause in
 * Add mode stores the list through saveEntries. Editing is offered only for a single task that is
 * not read-only; with several tasks open, only the first one is shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Ersatzteil;
import ch.zenvovan.model.enums.EDisplayMode;

import java.util.ArrayList;

/**
 * The spare parts of the task shown by AufgabenDetail: the planned parts with the amount used,
 * and parts picked in ErsatzteileAuswahl (its result: extra "Ersatzteile", a list of Ersatzteil).
 * The task comes, as in MesswertFragment, from the history extra (read-only), from the in-memory
 * checklist or from the first task id handed over in app.openedAufgabeIds.
 */
public class ErsatzteilFragment extends Fragment {

    public SambesiMobile app;
    public DatabaseHelper dbHelper;
    public Aufgabe aufgabe;
    public ArrayList<Ersatzteil> ersatzteilList;
    /** The parts as they were when the screen opened (to detect and undo changes). */
    public ArrayList<Ersatzteil> initialErsatzteilList;
    public EDisplayMode displayMode = EDisplayMode.ReadOnly;
    /**
     * True only when the task came from app.aufgabenInMemory; saveEntries then writes to that
     * object instead of the database.
     */
    public boolean isInMemory = false;
    /**
     * Set when more than one task was handed over: the add button is hidden, rows are read-only
     * and saveEntries does nothing.
     */
    public boolean hasMultipleItems = false;
    public ListView listView;
    public TextView emptyView;

    /**
     * Deep copy by a Parcel round trip: each part is written and read back as a new object, so
     * later edits to ersatzteilList leave the snapshot unchanged. A null list gives an empty copy.
     */
    private static ArrayList<Ersatzteil> copy(ArrayList<Ersatzteil> list) {
        ArrayList<Ersatzteil> result = new ArrayList<>();
        if (list != null) {
            for (Ersatzteil e : list) {
                Parcel parcel = Parcel.obtain();
                e.writeToParcel(parcel, 0);
                // Rewinds the parcel so that createFromParcel reads from the start of what was
                // just written.
                parcel.setDataPosition(0);
                result.add(Ersatzteil.CREATOR.createFromParcel(parcel));
                // The parcel is recycled only after the new part has been read from it.
                parcel.recycle();
            }
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SambesiMobile) requireActivity().getApplicationContext();
        dbHelper = DatabaseHelper.getInstance(getActivity());
        Intent intent = requireActivity().getIntent();
        Aufgabe history = intent.getParcelableExtra("AufgabenHistorie");
        // History takes precedence over every other source and returns early, so the empty-list
        // fallback, the snapshot and the display mode taken from the task are all skipped for it.
        if (history != null) {
            aufgabe = history;
            ersatzteilList = history.getErsatzteile();
            displayMode = EDisplayMode.ReadOnly;
            return;
        }
        if (intent.getBooleanExtra("IsAufgabeInMemory", false)) {
            ArrayList items = app.aufgabenInMemory;
            // An empty or missing in-memory list leaves aufgabe null and isInMemory false, so the
            // fragment stays read-only.
            if (items != null && items.size() > 0) {
                isInMemory = true;
                hasMultipleItems = items.size() > 1;
                aufgabe = (Aufgabe) items.get(0);
                ersatzteilList = aufgabe.getErsatzteile();
            }
        } else if (app.openedAufgabeIds != null && app.openedAufgabeIds.size() > 0) {
            hasMultipleItems = app.openedAufgabeIds.size() > 1;
            // Only the first id is loaded; the list holds boxed ids, hence the cast to Long.
            aufgabe = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database).getAufgabe((Long) app.openedAufgabeIds.get(0));
            if (aufgabe != null) {
                // After a recreation the saved list carries unsaved amounts and added parts, so it
                // takes precedence over the stored rows.
                ersatzteilList = savedInstanceState != null
                        ? savedInstanceState.<Ersatzteil>getParcelableArrayList("ErsatzteilList")
                        : aufgabe.getErsatzteile();
            }
        }
        // From here on the adapter and the loop in onActivityResult can rely on a non-null list.
        if (ersatzteilList == null) {
            ersatzteilList = new ArrayList<>();
        }
        // A saved snapshot wins over a fresh copy, so the state from the first opening survives a
        // recreation.
        initialErsatzteilList = savedInstanceState != null && savedInstanceState.containsKey("initialErsatzteilList")
                ? savedInstanceState.<Ersatzteil>getParcelableArrayList("initialErsatzteilList")
                : copy(ersatzteilList);
        if (aufgabe != null) {
            // Without a task, displayMode keeps its ReadOnly default.
            displayMode = aufgabe.getDisplayMode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ersatzteil_liste, container, false);
        listView = view.findViewById(R.id.ersatzteil_aufgabe_liste);
        emptyView = view.findViewById(R.id.ersatzteil_aufgabe_leer);
        listView.setEmptyView(emptyView);
        Button add = view.findViewById(R.id.ersatzteil_hinzufuegen);
        // Shown under the same condition that refresh uses to make the rows editable.
        add.setVisibility(displayMode != EDisplayMode.ReadOnly && !hasMultipleItems ? View.VISIBLE : View.GONE);
        add.setOnClickListener(new ButtonClickListener(0, this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter is built on every resume, so parts added while the picker was open are
        // shown.
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only Add mode saves on pause; in other editable modes saveEntries runs only when some
        // other caller invokes it.
        if (displayMode == EDisplayMode.Add) {
            saveEntries();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back in the database branch.
        outState.putParcelableArrayList("ErsatzteilList", ersatzteilList);
        outState.putParcelableArrayList("initialErsatzteilList", initialErsatzteilList);
    }

    public void refresh() {
        if (listView != null) {
            // The adapter gets the list itself, not a copy, so every amount typed lands in
            // ersatzteilList.
            listView.setAdapter(new PartAdapter(requireContext(), ersatzteilList,
                    displayMode != EDisplayMode.ReadOnly && !hasMultipleItems));
        }
    }

    /**
     * Parts picked in ErsatzteileAuswahl (request code 1) are added to the task; a part that the task's
     * list already holds keeps its one row (the task's table holds one row per part).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<Ersatzteil> picked = data.getParcelableArrayListExtra("Ersatzteile");
            if (picked != null) {
                // A part already held sends the loop on to the next picked part. For example, held
                // ids {5, 7} and picked ids {7, 9} add only part 9.
                next:
                for (Ersatzteil e : picked) {
                    for (Ersatzteil held : ersatzteilList) {
                        if (held.getIdErsatzteilSambesi() == e.getIdErsatzteilSambesi()) {
                            continue next;
                        }
                    }
                    // Clears the id the picked part carried; after saveEntries the parts are read
                    // back with their row ids.
                    e.setId(0);
                    if (aufgabe != null) {
                        e.setIdAufgabe(aufgabe.getId());
                    }
                    ersatzteilList.add(e);
                }
                refresh();
            }
        }
    }

    /** Stores the amounts: on the in-memory task, or in the database rows of the task. */
    public void saveEntries() {
        // Nothing is stored for several tasks, a read-only task or a missing task.
        if (hasMultipleItems || displayMode == EDisplayMode.ReadOnly || aufgabe == null) {
            return;
        }
        if (isInMemory) {
            // The task object takes the list itself; no database write happens here.
            aufgabe.setErsatzteile(ersatzteilList);
        } else {
            AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database).updateErsatzteile(aufgabe.getId(), ersatzteilList);
            // inserted parts now have their row: read them back with their ids, and show those, so
            // that what is typed next goes to the parts that are saved
            ersatzteilList = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database).getAufgabe(aufgabe.getId()).getErsatzteile();
            // The adapter is rebuilt over the re-read objects, so later typing edits those
            // objects.
            refresh();
        }
    }

    /** Rows of the parts with an input for the amount used. */
    static final class PartAdapter extends ArrayAdapter<Ersatzteil> {
        /**
         * False makes every amount field read-only.
         */
        final boolean editable;

        PartAdapter(Context context, ArrayList<Ersatzteil> items, boolean editable) {
            super(context, R.layout.row_aufgabe_ersatzteil, items);
            this.editable = editable;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call instead of reusing convertView, so each
            // EditText carries exactly one watcher, bound to its own part.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.row_aufgabe_ersatzteil, parent, false);
            final Ersatzteil e = getItem(position);
            ((TextView) view.findViewById(R.id.ersatzteil_aufgabe_bezeichnung)).setText(e.getBezeichnung());
            ((TextView) view.findViewById(R.id.ersatzteil_aufgabe_geplant)).setText(e.getGeplanteMenge() == null ? ""
                    : getContext().getString(R.string.ersatzteil_geplant, MesswertAdapter.number(e.getGeplanteMenge())));
            ((TextView) view.findViewById(R.id.ersatzteil_aufgabe_einheit)).setText(e.getEinheit());
            EditText amount = view.findViewById(R.id.ersatzteil_aufgabe_menge);
            // The text is set before the watcher is added, so filling the field does not fire it.
            amount.setText(e.getEffektiveMenge() == null ? "" : MesswertAdapter.number(e.getEffektiveMenge()));
            // A single part (Einzelteil) never gets an editable amount.
            amount.setEnabled(editable && !e.getIsEinzelteil());
            amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Accepts a decimal comma: "1,5" becomes 1.5, and blank input sets the amount
                    // to null.
                    String text = s.toString().replace(',', '.').trim();
                    try {
                        e.setEffektiveMenge(text.isEmpty() ? null : Double.valueOf(text));
                    } catch (NumberFormatException ignored) {
                        // keeps the last valid amount
                    }
                }
            });
            return view;
        }
    }
}
