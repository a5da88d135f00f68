/*
 * Shows the documents of one task and decides where both the task and its documents come from.
 * onCreate picks the task in a fixed order: a history task from the intent (always read-only),
 * then the first in-memory task when the intent asks for it, then the first opened id loaded from
 * the database. If none of these applies, aufgabe stays null and the list stays empty. refreshList
 * runs on every onResume and takes documents from the task object for in-memory or unsaved
 * read-only tasks, and from the database otherwise. A tap opens a document; a long press goes to
 * MenuItemLongClickListener kind 0.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.enums.EDisplayMode;

import java.util.ArrayList;

/**
 * The documents tab of AufgabenDetail: the task's documents (job documents from the server and
 * photos taken for the execution). A long press opens the document actions (ViewActionHandler
 * kind 1: delete, open, export, rename). The task comes, as in MesswertFragment, from the history
 * extra (read-only), the in-memory checklist or the first id of app.openedAufgabeIds.
 */
public class DokumentFragment extends Fragment {

    public SambesiMobile app;
    public DatabaseHelper dbHelper;
    public Aufgabe aufgabe;
    public boolean inMemory = false;
    public ArrayList<Dokument> dokumente = new ArrayList<>();
    public Dokument selectedDokument;
    public ListView listView;
    public ActionMode actionMode;
    public final ViewActionHandler actionModeCallback = new ViewActionHandler(1, this);
    /** Menu of the action mode (online or offline variant, chosen per document). */
    public int menuRes = R.menu.dokumente_ctx_menu_onlinemode;
    /**
     * The mode stays ReadOnly when no task is found.
     */
    public EDisplayMode displayMode = EDisplayMode.ReadOnly;
    /** The document being opened or downloaded, kept to follow or cancel it. */
    public Object openJob;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SambesiMobile) requireActivity().getApplicationContext();
        dbHelper = DatabaseHelper.getInstance(getActivity());
        Intent intent = requireActivity().getIntent();
        Aufgabe history = intent.getParcelableExtra("AufgabenHistorie");
        if (history != null) {
            aufgabe = history;
            displayMode = EDisplayMode.ReadOnly;
        } else if (intent.getBooleanExtra("IsAufgabeInMemory", false)) {
            // The intent flag counts only if the in-memory list has an entry; otherwise inMemory
            // stays false and no task is set.
            if (app.aufgabenInMemory != null && app.aufgabenInMemory.size() > 0) {
                inMemory = true;
                aufgabe = (Aufgabe) app.aufgabenInMemory.get(0);
                displayMode = aufgabe.getDisplayMode();
            }
        } else if (app.openedAufgabeIds != null && app.openedAufgabeIds.size() > 0) {
            // Only the first opened id is used, and the cast expects the list to hold Long values.
            aufgabe = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database).getAufgabe((Long) app.openedAufgabeIds.get(0));
            if (aufgabe != null) {
                displayMode = aufgabe.getDisplayMode();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_document_task_layout, container, false);
        listView = view.findViewById(android.R.id.list);
        TextView empty = view.findViewById(R.id.aufgabenVoidText);
        empty.setText(R.string.dokument_keine);
        listView.setEmptyView(empty);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemLongClickListener(new MenuItemLongClickListener(0, this));
        listView.setOnItemClickListener((parent, row, position, id) ->
                AppResources.viewDocumentFromFragment(this, dokumente.get(position)));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing in onResume, not once in onCreateView, picks up documents that changed while
        // another screen was on top.
        refreshList();
    }

    /** Reads the documents again (from the task or the database) and shows them. */
    public void refreshList() {
        if (aufgabe != null) {
            // && binds before ||. In-memory tasks, and read-only tasks without a database id (for
            // example a history task with id 0), use their own list; every other task is read from
            // the database by id.
            if (inMemory || displayMode == EDisplayMode.ReadOnly && aufgabe.getId() <= 0) {
                // A missing list becomes an empty one, so the adapter never gets null.
                dokumente = aufgabe.getDokumente() != null ? aufgabe.getDokumente() : new ArrayList<>();
            } else {
                dokumente = DokumentDao.getInstance((SQLiteDatabase) dbHelper.database).getDokumenteByAufgabe(aufgabe.getId());
            }
        }
        // getContext is null while the fragment is detached, so the adapter is set only while
        // attached.
        if (listView != null && getContext() != null) {
            listView.setAdapter(new ArrayAdapter<Dokument>(getContext(), android.R.layout.simple_list_item_2,
                    android.R.id.text1, dokumente) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // super.getView inflates or reuses the two-line row and puts toString into
                    // text1. Both lines are then overwritten with the name and the path.
                    View row = super.getView(position, convertView, parent);
                    Dokument d = getItem(position);
                    ((TextView) row.findViewById(android.R.id.text1)).setText(d.getBezeichnung());
                    ((TextView) row.findViewById(android.R.id.text2)).setText(d.getDateipfad());
                    return row;
                }
            });
        }
    }
}
