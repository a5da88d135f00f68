/*
 * Fragment that lists documents inside a PendenzDetail screen. onActivityCreated restores the
 * documents from saved state, or starts with an empty list, and wires the list view's click and
 * long-click handlers. Each onResume rebuilds the adapter and writes the document count into the
 * host's second tab. A permission result with request code 11 either opens the pending document or
 * shows a denial toast.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenvovan.model.Dokument;
import ch.zenvovan.view.instandhaltung.PendenzDetail;

import java.util.ArrayList;
import androidx.appcompat.view.ActionMode;

public class DokumentListFragment3 extends androidx.fragment.app.Fragment {
	public ListView listView_document;
	public ArrayList<Dokument> dokumente;
	/**
	 * refreshList reads this field's tab layout without a check, so the fragment must be hosted by
	 * a PendenzDetail.
	 */
	public PendenzDetail aufgabeListInterface;
	/**
	 * Document to open once permission request 11 is granted; each refreshList resets it to null.
	 */
	public Dokument pendingDokument = null;
	public ActionMode helper;

	public DokumentListFragment3() {
	}
	
	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		if(context instanceof AppCompatActivity) {
			AppCompatActivity activity = (AppCompatActivity) context;
			try {
				aufgabeListInterface = (PendenzDetail) activity;
			} catch (ClassCastException e) {
				aufgabeListInterface = null;
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_document_task_layout, container, false);
	}
	/**
	 * Sets up the document list view.
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A restored bundle yields the list that onSaveInstanceState stored under "DokumentList";
		// a fresh start begins with an empty list.
		if (savedInstanceState != null) {
			dokumente = savedInstanceState.getParcelableArrayList("DokumentList");
		} else {
			dokumente = new ArrayList<>();
		}
		// The empty-text view and the list are both looked up through the activity, so both ids
		// must exist in its view hierarchy by this point.
		TextView voidText = (TextView) requireActivity().findViewById(R.id.aufgabenVoidText);

		// Initialize ListView
		listView_document = (ListView) getActivity().findViewById(android.R.id.list);
		listView_document.setEmptyView(voidText);
		listView_document.setOnItemClickListener(new ItemClickListener2(1, this));
		listView_document.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		listView_document.setOnItemLongClickListener(new LongClickHandler(1, this));
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		// A null list is not saved, so a later restore gets null here and refreshList then shows a
		// count of 0.
		if (dokumente != null) {
			savedInstanceState.putParcelableArrayList("DokumentList", dokumente);
		}
	}

	// Mark: Callback receiver for when the runtime permission request dialog has been answered
	@Override
	public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    if (requestCode != 11) {
    	return;
    }
    // An empty results array, which Android delivers when the request is interrupted, is treated
    // as a denial.
    if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
      AppResources.viewDocumentFromFragment(this, pendingDokument);
    } else {
      Toast.makeText(getActivity(), getString(R.string.error_permission_denied), Toast.LENGTH_LONG).show();
    }
  }

	public final AdapterTask refreshAction = new AdapterTask(11, this);

	@Override
	public final void onResume() {
		refreshList();
		super.onResume();
	}
	
	/**
	 * A new adapter is built from dokumente on every call, so changes to the list show after the
	 * next resume.
	 */
	public final void refreshList() {
		pendingDokument = null;
		if (dokumente != null) {
			DocumentAdapter listAdapter = new DocumentAdapter(getActivity(), dokumente, true);
			listView_document.setAdapter(listAdapter);
		}
		// Write document count to title
		int count = dokumente != null ? dokumente.size() : 0;
		// With three documents, tab 1 reads the dokumentTitle string followed by " (3)"; a null
		// list gives " (0)".
		com.google.android.material.tabs.TabLayout.Tab tab = aufgabeListInterface.tabLayout.getTabAt(1);
		if (tab != null) {
			tab.setText(aufgabeListInterface.getString(R.string.dokumentTitle) + " (" + count + ")");
		}
  }

}
