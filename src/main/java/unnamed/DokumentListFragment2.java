/*
 * Shows the Dokument list of the Betriebsbuch that matches the application's selected Anlage id
 * and day. The lifecycle fixes the order: onAttach stores the host as detailView, onCreate finds
 * the Betriebsbuch and asks for storage permission, onViewCreated wires up listView, and onResume
 * calls loadDokumente, which needs both listView and detailView. Each load marks downloaded
 * documents when the DAO has a target, sets a new adapter and writes the count into the host's
 * document tab.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchDetail;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DokumentListFragment2 extends androidx.fragment.app.Fragment {
    public SambesiMobile app;
    public Betriebsbuch betriebsbuch;
    /**
     * Starts empty and is replaced by the DAO result in loadDokumente.
     */
    public ArrayList dokumente = new ArrayList();
    public Dokument selectedDokument = null;
    public ListView listView;
    public DatabaseHelper dbHelper;
    public BetriebsbuchDetail detailView;
    /**
     * Stays null until a permission result arrives, so the first progress dialog created in
     * onCreate receives null.
     */
    public ActivityHolder permissionHandler = null;

    public final void loadDokumente() {
        // Without storage permission the list and the tab title are left exactly as they were.
        if (!UserStore.hasStoragePermission(this.getActivity())) {
            return;
        }
        else{
            selectedDokument = null;
            // For a missing Betriebsbuch or an id of 0 or less, dokumente keeps its earlier
            // contents, which start as the empty list.
            if (betriebsbuch != null && betriebsbuch.getId() > 0L) {
                DokumentDao dokumentDao = DokumentDao.getInstance((SQLiteDatabase) this.dbHelper.database);
                FragmentActivity activity = this.requireActivity();
                long betriebsbuchId = this.betriebsbuch.getId();
                // The documents are fetched once to be marked as downloaded against the activity,
                // then fetched again for display.
                if (dokumentDao.target != null) {
                    dokumentDao.markDownloadedDokumente(activity, dokumentDao.getDokumenteByBetriebsbuch(betriebsbuchId));
                }
                dokumente = DokumentDao.getInstance((SQLiteDatabase) this.dbHelper.database).getDokumenteByBetriebsbuch(this.betriebsbuch.getId());
            }

            int count = 0;
            DocumentAdapter dokumentenAdapter = new DocumentAdapter(this.getActivity(), this.dokumente, false);
            listView.setAdapter(dokumentenAdapter);
            if (dokumente != null) {
                count = dokumente.size();
            }

            BetriebsbuchDetail detail = this.detailView;
            // With 3 documents the tab reads the tab_dokumente_anzahl string followed by " (3)".
            com.google.android.material.tabs.TabLayout.Tab documentTab = detail.tabLayout.getTabAt(detail.tabIndexFor(4));
            if (documentTab != null) {
                documentTab.setText(detail.getString(R.string.tab_dokumente_anzahl) + " (" + count + ")");
            }

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other kind of context leaves detailView unset.
        if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;
            try {
                // A host that is not a BetriebsbuchDetail fails here, and the cast error is
                // rethrown with a message naming the activity.
                this.detailView = (BetriebsbuchDetail) activity;
                return;
            } catch (ClassCastException castException) {
                throw new ClassCastException(activity + " must implement OnDokumentListUpdatedListener");
            }
        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.app = (SambesiMobile) this.requireActivity().getApplicationContext();
        this.dbHelper = DatabaseHelper.getInstance(this.getActivity());
        // The lookup runs only in onCreate, so onResume reloads documents for the same
        // Betriebsbuch.
        this.betriebsbuch = this.dbHelper.getBetriebsbuchDao().findBetriebsbuch(app.selectedAnlageId, app.selectedBetriebsbuchDay);
        if (!this.app.isTaskRunning) {
            // -1 lets the system choose the orientation again unless the application is marked
            // as running a task.
            this.requireActivity().setRequestedOrientation(-1);
        }

        if (this.app.isTaskRunning) {
            // While a task runs, a reference is kept on the application object, held weakly.
            this.app.contextRef = new WeakReference<>(AppResources.createProgressDialog(this.requireActivity(), this.permissionHandler));
        }

        if (!UserStore.hasStoragePermission(this.getActivity())) {
            // The outcome of request code 10 arrives in onRequestPermissionsResult.
            UserStore.requestStoragePermissionForFragment(10, this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dokument_liste, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The returned handler is stored and passed on in onCreate the next time the application
        // is marked as running a task.
        permissionHandler = AppResources.handlePermissionResult(this.requireActivity(), this.selectedDokument, requestCode, grantResults, this.app, this.dbHelper, new ActionRunnable(4, this));
    }

    @Override
    public void onResume() {
        // Documents are reloaded before super.onResume on every resume.
        this.loadDokumente();
        if (!this.app.isTaskRunning) {
            this.requireActivity().setRequestedOrientation(-1);
        }

        super.onResume();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Both views are found through the activity's view hierarchy, not through the view passed
        // in. textView shows whenever the adapter is empty.
        TextView textView = (TextView) this.requireActivity().findViewById(R.id.empty_department_list);
        listView = (ListView) this.requireActivity().findViewById(android.R.id.list);
        listView.setEmptyView((View) textView);
        listView.setOnItemClickListener(new ListItemClickListener(0, this));
        listView.setChoiceMode(1);
    }
}
