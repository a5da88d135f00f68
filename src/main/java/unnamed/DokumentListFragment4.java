/*
 * A fragment that lists the documents attached to the latest PistenStatus of the node whose id
 * comes from the intent. The list is taken from saved state if present, otherwise loaded from the
 * database, otherwise empty, and it is saved again on state save. Each refresh rebuilds the
 * adapter and writes the count into the host activity's second tab. Storage permission gates the
 * display: it is requested on create, and the result handler is stored so that a progress dialog
 * can be rebuilt later.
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
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.view.pistenrettung.PistenkontrolleDetail;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import androidx.appcompat.view.ActionMode;

public class DokumentListFragment4 extends androidx.fragment.app.Fragment
{

    public ListView listView;
    public ActionMode listState;
    /**
     * Passed to the permission-result handler, and cleared on every refresh.
     */
    public Dokument selectedDokument;
    public PistenkontrolleDetail detailActivity;
    public PistenStatus status;
    /**
     * Set from the value handlePermissionResult returns; onCreate passes it to the rebuilt
     * progress dialog when recreated during a task.
     */
    public ActivityHolder permissionHandler;
    public ArrayList dokumente;
    public SambesiMobile app;
    public DatabaseHelper dbHelper;
    public int resourceId = R.menu.dokumente_ctx_menu;
    public final DokumentDao dokumentCallback = new DokumentDao(9, this);

    public DokumentListFragment4()
    {
        selectedDokument = null;
        permissionHandler = null;
    }

    public final void refreshDisplay()
    {
        // Without storage permission, the list, the selection and the tab label all stay as they
        // were.
        if(!UserStore.hasStoragePermission(getActivity()))
            return;
        selectedDokument = null;
        if(dokumente != null)
        {
            DocumentAdapter dokumentAdapter = new DocumentAdapter(getActivity(), dokumente, false);
            listView.setAdapter(dokumentAdapter);
        }
        int numberOfItems = dokumente != null ? dokumente.size() : 0;
        PistenkontrolleDetail pistenActivity = detailActivity;
        com.google.android.material.tabs.TabLayout.Tab dokumentTab = pistenActivity.tabLayout.getTabAt(1);
        if(dokumentTab != null)
        {
            // For example, 3 documents give the tab label text followed by " (3)".
            dokumentTab.setText((new StringBuilder()).append(pistenActivity.getString(R.string.tab_dokumente_anzahl)).append(" (").append(numberOfItems).append(")").toString());
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Saved state wins over the database, so a recreated fragment does not reload from the
        // database.
        if(savedInstanceState != null)
        {
            dokumente = savedInstanceState.getParcelableArrayList("DokumentList");
        } else
        if(status != null && status.getId() > 0L)
        {
            DokumentDao dokumentDao = DokumentDao.getInstance((SQLiteDatabase) dbHelper.database);
            FragmentActivity activity = requireActivity();
            long l = status.getId();
            // Documents for this status are marked downloaded before the list is read again, so
            // the stored list reflects that marking.
            if((SQLiteDatabase)dokumentDao.target != null){
                dokumentDao.markDownloadedDokumente(activity, dokumentDao.getDokumenteByPistenstatus(l));
            }
            dokumente = DokumentDao.getInstance((SQLiteDatabase)dbHelper.database).getDokumenteByPistenstatus(status.getId());
        } else
        {
            // A missing status, or an id of 0 or less, gives an empty list rather than null.
            dokumente = new ArrayList();
        }
        TextView nodokumente = (TextView)requireActivity().findViewById(R.id.no_docs);
        listView = (ListView)getActivity().findViewById(android.R.id.list);
        listView.setEmptyView(nodokumente);
        listView.setOnItemClickListener(new DocumentItemClickListener(this));
        // 1 is ListView.CHOICE_MODE_SINGLE.
        listView.setChoiceMode(1);
        listView.setOnItemLongClickListener(new DokumentLongClickListener(this));
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        if(context instanceof AppCompatActivity)
        {
            AppCompatActivity activity = (AppCompatActivity)context;
            // Attaching to any other AppCompatActivity only reports the error; detailActivity
            // stays null, and refreshDisplay later dereferences it.
            try
            {
                detailActivity = (PistenkontrolleDetail)activity;
            }
            catch(ClassCastException e)
            {
                ErrorMessages.reportMissingInterface(activity, " must implement OnDokumentListUpdatedListener");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        app = (SambesiMobile)requireActivity().getApplicationContext();
        dbHelper = DatabaseHelper.getInstance(getActivity());
        // Without the extra, the node id defaults to 0.
        int kpnId = getActivity().getIntent().getIntExtra("AnlageKnotenId", 0);
        status = dbHelper.getUnfallprotokollStore().findLatestPistenStatus(kpnId);
        if(!app.isTaskRunning)
        {
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED. It releases any orientation lock while the app
            // runs no task.
            getActivity().setRequestedOrientation(-1);
        }
        // When recreated while the app runs a task, the progress dialog is rebuilt with the last
        // permission handler and held only weakly in app.contextRef.
        if(savedInstanceState != null && app.isTaskRunning)
        {
            app.contextRef = new WeakReference(AppResources.createProgressDialog(requireActivity(), permissionHandler));
        }
        if(!UserStore.hasStoragePermission(getActivity()))
        {
            // Request code 10 marks this request when the result reaches
            // onRequestPermissionsResult.
            UserStore.requestStoragePermissionForFragment(10, this);
            return;
        } else
            return;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_dokument_liste, container, false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int grantResults[])
    {
        Dokument _dokument = selectedDokument;
        SambesiMobile _app = app;
        DatabaseHelper _dbHelper = dbHelper;
        UiRunnable k = new UiRunnable(6, this);
        // The current selection, app, database helper and UiRunnable are handed over, and whatever
        // handler comes back is kept for progress-dialog rebuilds.
        permissionHandler = AppResources.handlePermissionResult(requireActivity(), _dokument, requestCode, grantResults, _app, _dbHelper, k);
    }

    @Override
    public final void onResume()
    {
        // The list and tab count are refreshed on every resume, before the orientation lock is
        // released.
        refreshDisplay();
        if(!app.isTaskRunning)
        {
            requireActivity().setRequestedOrientation(-1);
        }
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        // Uses the same key that onActivityCreated reads back; a null list is simply not stored.
        if(dokumente != null)
        {
            outState.putParcelableArrayList("DokumentList", dokumente);
        }
    }
}
