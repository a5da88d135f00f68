/*
 * onCreate takes the application, the database and the node id from the host activity and its
 * intent; onCreateView wires the list; onResume reloads the documents each time the fragment
 * resumes. A permission answer is passed to AppResources.handlePermissionResult together with
 * selectedDokument, and whatever it returns is kept in pendingRequest.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;

import java.util.ArrayList;

/**
 * Documents tab of AnlageKnotenDetail: the documents assigned to the node (downloaded with the asset
 * structure). A tap opens the document, downloading it first when needed (ItemClickDispatcher kind 2).
 */
public class DocumentSelectionFragment extends Fragment {
    public SambesiMobile app;
    public DatabaseHelper dbHelper;
    public ListView listView;
    public ArrayList<Dokument> dokumentList = new ArrayList<>();
    /**
     * Cleared on every reload; it is what the permission handler gets, so it must still be the
     * tapped document when the answer arrives.
     */
    public Dokument selectedDokument;
    /**
     * Result of the last permission answer, as returned by handlePermissionResult.
     */
    public ActivityHolder pendingRequest;
    public ActionMode tabHolder;
    /**
     * From intent extra "AnlageKnotenId"; 0 when the extra is missing, and the query then runs for
     * node 0.
     */
    public int anlageKnotenId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SambesiMobile) requireActivity().getApplicationContext();
        dbHelper = DatabaseHelper.getInstance(requireActivity());
        anlageKnotenId = requireActivity().getIntent().getIntExtra("AnlageKnotenId", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(ch.zenvovan.R.layout.fragment_knoten_dokumente, container, false);
        listView = root.findViewById(ch.zenvovan.R.id.knotenDokumenteList);
        listView.setEmptyView(root.findViewById(ch.zenvovan.R.id.knotenDokumenteEmpty));
        // Single choice keeps at most one row marked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new ItemClickDispatcher(2, this));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDokumentList();
    }

    /** Reads the node's documents and marks those whose file is on the device. */
    public void loadDokumentList() {
        // Returns early while onCreateView has not yet run and listView is still null.
        if (listView == null) {
            return;
        }
        // The list is rebuilt from the database, so an earlier selection no longer points into it.
        selectedDokument = null;
        DokumentDao dao = DokumentDao.getInstance((android.database.sqlite.SQLiteDatabase) dbHelper.database);
        dokumentList = dao.getDokumenteByAnlageknoten(anlageKnotenId);
        // Without storage permission the documents are shown with the flags the DAO read,
        // unmarked.
        if (UserStore.hasStoragePermission(requireActivity())) {
            dao.markDownloadedDokumente(requireActivity(), dokumentList);
        }
        // Upload state is off here, so the "not uploaded" note never shows on this tab.
        listView.setAdapter(new DocumentAdapter(requireActivity(), dokumentList, false));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        pendingRequest = AppResources.handlePermissionResult(requireActivity(), selectedDokument, requestCode, grantResults,
                app, dbHelper, new ActionRunnable(9, this));
    }
}
