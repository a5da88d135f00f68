/*
 * Keeps the accident protocol's documents in one in-memory list that is shown, extended and kept
 * across recreation. onCreate loads the protocol through the id extra. onCreateView fills the list
 * from saved state first, otherwise from the database for a stored protocol, and leaves it empty
 * for a new protocol (id 0 or not found). Every change goes through refreshList, which rebuilds
 * the adapter and writes the count into tab 5's title.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.Unfallprotokoll;
import ch.zenvovan.view.pistenrettung.UnfallDetail;

import java.util.ArrayList;

/**
 * Document page of an accident protocol (UnfallDetail, tab 5): the documents stored for the
 * protocol ("UnfallprotokollID" extra) plus the photos and files added here before saving. New
 * documents (id 0) are written by UnfallDetail's save; the tab title shows the count.
 */
public class DocumentListFragment2 extends androidx.fragment.app.Fragment {
    public SambesiMobile app;
    public DatabaseHelper dbHelper;
    public Unfallprotokoll unfallprotokoll;
    public ArrayList<Dokument> dokumente = new ArrayList<>();
    public Dokument selectedDokument;
    public ListView listView;
    public DocumentAdapter adapter;
    public ActionMode actionMode;
    public ActivityHolder permissionHandler;
    public ActivityHolder pendingHandle;
    public int menuResId = R.menu.dokumente_ctx_menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SambesiMobile) requireActivity().getApplicationContext();
        dbHelper = DatabaseHelper.getInstance(getActivity());
        long id = requireActivity().getIntent().getLongExtra("UnfallprotokollID", 0);
        unfallprotokoll = dbHelper.getUnfallprotokollStore().findUnfallprotokoll(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dokument_liste, container, false);
        listView = view.findViewById(android.R.id.list);
        TextView empty = view.findViewById(R.id.no_docs);
        if (listView != null) {
            listView.setEmptyView(empty);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setOnItemClickListener(new DocumentPickListener(1, this));
        }
        // Saved state is preferred over the database, so documents added but not yet stored
        // survive a rotation; reading the database again would lose them.
        if (savedInstanceState != null) {
            ArrayList<Dokument> saved = savedInstanceState.getParcelableArrayList("DokumentList");
            dokumente = saved != null ? saved : new ArrayList<>();
        } else if (unfallprotokoll != null && unfallprotokoll.getId() > 0) {
            dokumente = DokumentDao.getInstance((SQLiteDatabase) dbHelper.database).getDokumenteByUnfallprotokoll(unfallprotokoll.getId());
        }
        refreshList();
        return view;
    }

    /** Adds a document taken or picked on this screen; it is stored when the protocol is saved. */
    public final void addDokument(Dokument dokument) {
        dokumente.add(dokument);
        refreshList();
    }

    /** Shows the list and puts the count into the tab title ("Dokumente (3)"). */
    public final void refreshList() {
        // The selection is cleared because the adapter is replaced and no row stays marked.
        selectedDokument = null;
        if (listView != null) {
            // A new adapter is built on every change instead of notifying the old one, so the list
            // is always drawn in full from dokumente.
            adapter = new DocumentAdapter(getActivity(), dokumente, false);
            listView.setAdapter(adapter);
        }
        // The title is set only when the fragment is hosted in UnfallDetail and tab 5 exists. With
        // 3 documents, the tab shows the scanDoc text followed by " (3)".
        if (getActivity() instanceof UnfallDetail) {
            UnfallDetail detail = (UnfallDetail) getActivity();
            if (detail.tabLayout != null && detail.tabLayout.getTabAt(5) != null)
                detail.tabLayout.getTabAt(5).setText(getString(R.string.scanDoc) + " (" + dokumente.size() + ")");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole list is parcelled, including new documents with id 0, so onCreateView can
        // restore it.
        outState.putParcelableArrayList("DokumentList", dokumente);
    }
}
