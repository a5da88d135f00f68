/*
 * Lists the documents of the event whose id is app.editedEreignislisteId in a single-choice
 * ListView, and writes their count into the host's third tab. onCreate obtains the application
 * object and the database helper. onActivityCreated sets up the list when there is no event id and
 * wires the list view, and onResume then reloads the list from the database through
 * loadDokumentList. Loading happens only while storage permission is granted; onCreate asks for it
 * with request code 10. The permission result goes to AppResources, whose return value becomes
 * pendingRequest. The list survives recreation under the "DokumentList" key.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ActivityInfo;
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
import ch.zenvovan.view.ereignisliste.EreignislisteDetail;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import androidx.appcompat.view.ActionMode;

public class DokumentListFragment extends androidx.fragment.app.Fragment {
	public final CallbackHandler callbackHandler = new CallbackHandler(this);
	public EreignislisteDetail detailHost;
	public ArrayList dokumentList;
	public ListView listView;
	public Dokument selectedDokument = null;

	public SambesiMobile app;

	public DatabaseHelper dbHelper;

	public int layoutRes = R.menu.dokumente_ctx_menu;
	/**
	 * Set from the return value of AppResources.handlePermissionResult in
	 * onRequestPermissionsResult.
	 */
	public ActivityHolder pendingRequest = null;
	public ActionMode tabHolder;

	/**
	 * <p>
	 * refreshes the dokumentList {@link #dokumentList} with DB data
	 * </p>
	 */
	public final void loadDokumentList() {

		if (UserStore.hasStoragePermission(getActivity())) {
			// Every reload clears the selection. selectedDokument is the value that
			// onRequestPermissionsResult hands on.
			selectedDokument = null;
			// An editedEreignislisteId of zero or less means no event, so the list saved in
			// onActivityCreated is kept.
			if (app.editedEreignislisteId > 0L) {
				DokumentDao dao = DokumentDao.getInstance((SQLiteDatabase) dbHelper.database);
				FragmentActivity activity = requireActivity();
				long eventId = app.editedEreignislisteId;
				// Marking runs only when the DAO holds a database. The list that is displayed is
				// fetched again afterwards instead of reusing the list that was marked.
				if ((SQLiteDatabase) dao.target != null) {
					dao.markDownloadedDokumente(activity, dao.getDokumenteByEreignisliste(eventId));
				}
				dokumentList = DokumentDao.getInstance((SQLiteDatabase) dbHelper.database).getDokumenteByEreignisliste(app.editedEreignislisteId);
			}
			if (dokumentList != null) {
				// A new adapter is set on every reload. When the list is null, the previous
				// adapter stays in place.
				DocumentAdapter dokumentListAdapter = new DocumentAdapter(getActivity(), dokumentList,
						false);
				listView.setAdapter(dokumentListAdapter);
			}
			// Example: 3 documents give the tab text "<tab_dokumente_anzahl> (3)". A null list
			// counts as 0.
			int numDocs = (dokumentList != null) ? dokumentList.size() : 0;
			// the third tab of the host shows the number of documents
			EreignislisteDetail host = detailHost;
			com.google.android.material.tabs.TabLayout.Tab tab = host.tabLayout.getTabAt(2);
			if (tab != null) {
				tab.setText(host.getString(R.string.tab_dokumente_anzahl) + " (" + numDocs + ")");
			}
		}
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// With no event, the list comes from saved state or starts empty. With an event, it is
		// left for loadDokumentList to fill. If "DokumentList" was never saved,
		// getParcelableArrayList returns null and the list stays null.
		if (app.editedEreignislisteId <= 0L) {
			if (savedInstanceState != null) {
				dokumentList = savedInstanceState.getParcelableArrayList("DokumentList");
			} else {
				dokumentList = new ArrayList();
			}
		}
		// Both views are looked up through the activity, so these ids must be in the activity's
		// view hierarchy once this fragment's view is attached.
		TextView emptyView = (TextView) requireActivity().findViewById(R.id.dokumentListEmptyView);
		listView = (ListView) getActivity().findViewById(android.R.id.list);
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(new ItemClickHandler(4, this));
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setOnItemLongClickListener(new ItemLongClickHandler(1, this));
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The host must be an EreignislisteDetail, because loadDokumentList reads
		// detailHost.tabLayout. When the cast fails, detailHost stays null.
		if (context instanceof AppCompatActivity) {
			AppCompatActivity activity = (AppCompatActivity) context;
			try {
				detailHost = (EreignislisteDetail) activity;
			} catch (ClassCastException e) {
				MessageUtil.concat(activity, " must implement OnDokumentListUpdatedListener");
			}
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (SambesiMobile) requireActivity().getApplicationContext();
		dbHelper = DatabaseHelper.getInstance(getActivity());
		// The orientation lock is lifted only while app.isTaskRunning is false.
		if (!app.isTaskRunning) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		// On recreation while a task is running, a new progress dialog is shown, and
		// app.contextRef holds it only weakly.
		if ((savedInstanceState != null) && (app.isTaskRunning)) {
			app.contextRef = new WeakReference<>(AppResources.createProgressDialog(requireActivity(), pendingRequest));
		}
		// The request uses code 10, and its result arrives in onRequestPermissionsResult.
		if (!UserStore.hasStoragePermission(getActivity())) {
			UserStore.requestStoragePermissionForFragment(10, this);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_dokument_liste, container, false);

	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		pendingRequest = AppResources.handlePermissionResult(requireActivity(), selectedDokument, requestCode, grantResults, app,
				dbHelper, new ActionRunnable(9, this));
	}

	@Override
	public final void onResume() {
		// The list is reloaded before super.onResume, so a permission granted while paused takes
		// effect on return.
		loadDokumentList();
		if (!app.isTaskRunning) {
			requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		super.onResume();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Nothing is saved for a null list, so a restore then finds no "DokumentList" entry.
		if (dokumentList != null) {
			outState.putParcelableArrayList("DokumentList", dokumentList);
		}
	}
}
