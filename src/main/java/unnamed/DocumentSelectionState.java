/*
 * The picked documents live only in the dokumente list: onSaveInstanceState parcels it under
 * "DokumentList" and onCreate restores it, so a recreated fragment keeps them. onResume gives the
 * list a fresh adapter. A long press starts one action mode with the row position as its tag and
 * checks the row; actionMode being non-null blocks a second mode.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;

import ch.zenvovan.model.Dokument;

import java.util.ArrayList;

/**
 * The documents page of PendenzDurchfuehren: photos and files picked for the execution, kept in
 * memory until the execution is saved. A long press offers delete, export and rename
 * (ViewActionHandler, default kind).
 */
public class DocumentSelectionState extends Fragment {

    /**
     * Stored with putParcelableArrayList, so Dokument has to be Parcelable.
     */
    public ArrayList<Dokument> dokumente = new ArrayList<>();
    public Dokument selectedDokument;
    public ListView listView;
    public ActionMode actionMode;
    /**
     * One callback object serves every action mode started here.
     */
    public final ViewActionHandler actionModeCallback = new ViewActionHandler(2, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation; the empty list then stays.
        if (savedInstanceState != null) {
            ArrayList<Dokument> saved = savedInstanceState.getParcelableArrayList("DokumentList");
            // A bundle without the key gives null; the empty list is kept then.
            if (saved != null) {
                dokumente = saved;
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
        listView.setOnItemLongClickListener((parent, row, position, id) -> {
            // While a mode is open the long press is not consumed, so only one mode exists at a
            // time; actionMode must go back to null when the mode ends, or later long presses are
            // ignored.
            if (actionMode != null) {
                return false;
            }
            actionMode = ((AppCompatActivity) requireActivity()).startSupportActionMode(actionModeCallback);
            // startSupportActionMode can return null when no mode starts; the tag is set only
            // then, e.g. a long press on the third row stores 2.
            if (actionMode != null) {
                actionMode.setTag(position);
            }
            // The row is checked so the item the action applies to stays highlighted.
            listView.setItemChecked(position, true);
            return true;
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("DokumentList", dokumente);
    }

    public void refreshList() {
        // Called from onResume, but it also stops when the view is gone or the fragment is
        // detached and getContext is null.
        if (listView == null || getContext() == null) {
            return;
        }
        // The adapter is backed by dokumente itself, so it shows the list as it is when
        // refreshList runs.
        listView.setAdapter(new ArrayAdapter<Dokument>(getContext(), android.R.layout.simple_list_item_1,
                android.R.id.text1, dokumente) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getBezeichnung());
                return row;
            }
        });
    }
}
