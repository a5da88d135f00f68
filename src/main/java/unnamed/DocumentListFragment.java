/*
 * Lists the documents of one ErsatzteilDefinition and shows their count in a tab title of the
 * hosting ErsatzteileDetail activity. The list comes from saved instance state, else from the
 * intent's ErsatzteilDefinition extra, else starts empty. Lifecycle order matters: onAttach
 * supplies detail, onCreate sets app and dbHelper and requests storage permission,
 * onActivityCreated wires listView, and onResume then calls refreshList, which uses all of them.
 * Permission results go to AppResources with the selected document and a delayed refresh.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.view.ersatzteile.ErsatzteileDetail;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import androidx.appcompat.view.ActionMode;
import org.threeten.bp.format.DateTimeFormatter;

public class DocumentListFragment extends Fragment {
   public DatabaseHelper dbHelper;
   public ListView listView;
   public ActionMode actionMode;
   public ArrayList<Dokument> documents;
   public Dokument selectedDokument = null;
   public int menuResId = R.menu.dokumente_ctx_menu;
   public ActivityHolder activityHolder = null;
   public SambesiMobile app;
   public ErsatzteileDetail detail;
   public final GoogleCertificateVerifier verifier = new GoogleCertificateVerifier(this);

   /**
    * Does nothing without storage permission. Otherwise it clears the selection, has DokumentDao
    * mark downloaded entries in the current list, and installs a new DocumentAdapter on every
    * call. It then retitles the tab; a null list counts as 0, giving the tab_dokumente_anzahl text
    * followed by " (0)".
    */
   public final void refreshList() {
      if(UserStore.hasStoragePermission(this.getActivity())) {
         this.selectedDokument = null;
         if(this.documents != null) {
            FragmentActivity activity = this.requireActivity();
            DokumentDao.getInstance((SQLiteDatabase)DatabaseHelper.getInstance(activity).database).markDownloadedDokumente(activity, this.documents);
         }

         int count;
         if(this.documents != null) {
            DocumentAdapter adapter = new DocumentAdapter(this.getActivity(), this.documents, false);
            this.listView.setAdapter(adapter);
         }

         if(this.documents != null) {
            count = this.documents.size();
         } else {
            count = 0;
         }

         // Relies on onAttach having set detail; a negative position or a missing tab leaves the
         // titles unchanged.
         ErsatzteileDetail detail = this.detail;
         int position = detail.getTabPosition(4);
         if(position >= 0) {
            TabLayout.Tab tab = detail.tabLayout.getTabAt(position);
            if(tab != null) {
               StringBuilder title = new StringBuilder();
               title.append(detail.getString(R.string.tab_dokumente_anzahl));
               title.append(" (");
               title.append(count);
               title.append(")");
               tab.setText(title.toString());
            }
         }
      }

   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Saved state wins over the intent: a bundle saved while the list was null lacks the key, so
      // documents restores as null rather than from the extra.
      if(savedInstanceState != null) {
         this.documents = savedInstanceState.getParcelableArrayList("DokumentList");
      } else {
         ErsatzteilDefinition definition = (ErsatzteilDefinition)this.requireActivity().getIntent().getParcelableExtra("ErsatzteilDefinition");
         if(definition != null) {
            this.documents = definition.getDokumente();
         } else {
            this.documents = new ArrayList();
         }
      }

      TextView emptyView = (TextView)this.requireActivity().findViewById(R.id.tv_leer);
      ListView list = (ListView)this.getActivity().findViewById(16908298);
      this.listView = list;
      list.setEmptyView(emptyView);
      this.listView.setOnItemClickListener(new ItemClickHandler(1, this));
      this.listView.setChoiceMode(1);
      this.listView.setOnItemLongClickListener(new ItemLongClickHandler(2, this));
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // detail is set only for an AppCompatActivity host that casts to ErsatzteileDetail; on a
      // failed cast MessageUtil.concat gets the error text and detail keeps its old value.
      if(context instanceof AppCompatActivity) {
         AppCompatActivity activity = (AppCompatActivity)context;

         try {
            this.detail = (ErsatzteileDetail)activity;
         } catch (ClassCastException e) {
            MessageUtil.concat(activity, " must implement OnDokumentListUpdatedListener");
            return;
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.app = (SambesiMobile)this.requireActivity().getApplicationContext();
      this.dbHelper = DatabaseHelper.getInstance(this.getActivity());
      // The orientation lock is released (-1) only while app.isTaskRunning is false.
      if(!this.app.isTaskRunning) {
         this.getActivity().setRequestedOrientation(-1);
      }

      // After recreation while a task still runs, a new progress dialog is built from
      // activityHolder and held only weakly in app.contextRef.
      if(savedInstanceState != null && this.app.isTaskRunning) {
         this.app.contextRef = new WeakReference(AppResources.createProgressDialog(this.requireActivity(), this.activityHolder));
      }

      // Request code 10 comes back through onRequestPermissionsResult and is forwarded to
      // AppResources.handlePermissionResult.
      if(!UserStore.hasStoragePermission(this.getActivity())) {
         UserStore.requestStoragePermissionForFragment(10, this);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_dokument_liste, container, false);
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      Dokument dokument = this.selectedDokument;
      SambesiMobile app = this.app;
      DatabaseHelper helper = this.dbHelper;
      DelayedRefresh refresh = new DelayedRefresh(5, this);
      DateTimeFormatter timestampFormat = AppResources.TIMESTAMP_FORMAT;
      // The returned holder is kept so onCreate can pass it when it recreates the progress dialog.
      this.activityHolder = AppResources.handlePermissionResult(this.requireActivity(), dokument, requestCode, grantResults, app, helper, refresh);
   }

   @Override
   public final void onResume() {
      // Rebuilding on each resume recomputes the downloaded marks and the tab count.
      this.refreshList();
      if(!this.app.isTaskRunning) {
         this.requireActivity().setRequestedOrientation(-1);
      }

      super.onResume();
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      if(this.documents != null) {
         outState.putParcelableArrayList("DokumentList", this.documents);
      }

   }
}
