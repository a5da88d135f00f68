/*
 * Shows process nodes as a tree and opens the document behind a tapped node. addChildNodes builds
 * the tree recursively from the flat knotenList. A tap stores the node in selectedNode, and
 * loadSelectedNode then either opens the file through a FileProvider URI or downloads it with
 * AsyncTaskRunner under a progress dialog. Each step checks storage permission first and, when it
 * is missing, requests it with its own code, which onRequestPermissionsResult uses to repeat that
 * step. Download state sits in the shared application object (isTaskRunning, contextRef), so it
 * survives activity recreation.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.ProzessKnoten;
import ch.zenvovan.model.helper.ProzessTreeItem;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

public class ProcessNodeFragment extends Fragment
    implements TreeNode.TreeNodeClickListener {

    /**
     * Flat list of ProzessKnoten; addChildNodes scans all of it once per call, so a tree of n
     * items costs about n squared parent checks.
     */
    public ArrayList knotenList = new ArrayList();
    public SambesiMobile app;
    public DatabaseHelper database;
    /**
     * Tree save string read from the "tState" key in onCreateView; it becomes null when the saved
     * bundle lacks that key, as happens when treeView was null at save time.
     */
    public String treeState = "";
    public ProzessKnoten selectedNode = null;
    public ViewGroup treeContainer;
    public AndroidTreeView treeView;
    /**
     * createProgressDialog makes the dialog cancelable by back only while this is non-null, so
     * downloadNode assigns it before building the dialog.
     */
    public AsyncTaskRunner downloadTask = null;

    @Override
    public final void onClick(final TreeNode parent, final Object val) {
        // Every tree node value must be a ProzessTreeItem, as addChildNodes creates them, or this
        // cast fails.
        selectedNode = ((ProzessTreeItem) val).prozessKnoten;
        loadSelectedNode();
    }

    /**
     * Builds the subtree under parent by recursing into every item whose parent ID equals
     * knotenId. Nothing is added when knotenList is null or knotenId is not positive, and items
     * with a null parent ID are never attached.
     */
    public final void addChildNodes(final int knotenId, final TreeNode parent) {
        if ((knotenList != null) && (knotenId > 0)) {
            int size = knotenList.size();
            for (int index = 0; index < size; index++) {
                ProzessKnoten prozessKnoten = (ProzessKnoten) knotenList.get(index);
                if (prozessKnoten.getParentID() == null || prozessKnoten.getParentID().intValue() != knotenId) {
                    continue;
                }

                // icon depends on the node type
                int icon;
                // Example: type 3 gets the folder icon, while 2 or any other unlisted type falls
                // back to the generic document icon.
                switch (prozessKnoten.getProzessknotentyp()) {
                    case 1:
                        icon = R.drawable.ic_knoten_teilanlage;
                        break;
                    case 3:
                        icon = R.drawable.ic_prozess_ordner;
                        break;
                    case 4:
                        icon = R.drawable.ic_prozess_dokument;
                        break;
                    default:
                        icon = R.drawable.ic_dokument;
                }

                ProzessTreeItem item = new ProzessTreeItem();
                item.icon = icon;
                item.text = prozessKnoten.getBezeichnung();
                item.knotenID = prozessKnoten.getIdProzessknoten();
                item.prozessKnoten = prozessKnoten;
                final TreeNode currentNode = new TreeNode(item);
                parent.addChild(currentNode);
                // Recurses with the child's own ID; the parent IDs must not form a cycle, or this
                // recursion never ends.
                addChildNodes(prozessKnoten.getIdProzessknoten(), currentNode);
            }
        }
    }


    public final void loadSelectedNode() {
        boolean hasPermission = UserStore.hasStoragePermission(this.getActivity());
        // The request returns at once; with code 22, onRequestPermissionsResult calls this method
        // again after a grant.
        if (!hasPermission) {
            UserStore.requestStoragePermissionForFragment(22, this);
        }


        if (hasPermission) {
            boolean openOnline = false;
            // selectedNode must be set before this call, since it is read here without a null
            // check.
            File doc = AppResources.getDownloadFile(this.requireActivity(), selectedNode.getFilename());
            // Example: a download item marked completed whose file was deleted goes to
            // downloadNode, while an item with isDownload other than 1 is always opened directly.
            if (selectedNode.getIsDownload() == 1) {
                if (selectedNode.getDownloadCompleted() != 1 || !doc.exists()) {
                    openOnline = true;
                }
            }

            if (!openOnline) {
                openNode();
            } else {
                downloadNode();
            }
        }
    }

    public final void downloadNode() {
        try {
            boolean hasPermission = UserStore.hasStoragePermission(this.getActivity());
            if (!hasPermission) {
                UserStore.requestStoragePermissionForFragment(23, this);
            }

            if (hasPermission) {
                // Downloads need app.loggedIn; otherwise only a toast is shown and no state
                // changes.
                if (app.loggedIn) {
                    // Returns before locking orientation or setting isTaskRunning, so a node
                    // without a document ID leaves no state behind.
                    if (selectedNode.getDokumentID() == null) {
                        return;
                    }

                    // Locks the current orientation while the download runs; onCreate and onResume
                    // unlock it only once app.isTaskRunning is false.
                    this.requireActivity().setRequestedOrientation(ActionBarCompat.getCurrentOrientation(this.getActivity()));
                    downloadTask = new AsyncTaskRunner(1, this);
                    // Set before the dialog is made; onCreate relies on it to rebuild the dialog
                    // after recreation.
                    app.isTaskRunning = true;
                    app.contextRef = new WeakReference(createProgressDialog());
                    // Parameters go in this order: the download URL with the URL-encoded document
                    // ID appended, the file name, then the node ID as text. Java always supports
                    // UTF-8, so the encoding exception cannot occur in practice.
                    downloadTask.execute(new String[]{app.buildDownloadUrl() + URLEncoder.encode(selectedNode.getDokumentID() + "", "UTF-8"), selectedNode.getFilename(), selectedNode.getId() + ""});
                } else {
                    Toast.makeText(this.getActivity(), this.getString(R.string.download_nur_online), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (UnsupportedEncodingException ex) {
        }
    }

    public final void openNode() {
        try {
            boolean hasPermission = UserStore.hasStoragePermission(this.getActivity());
            if (!hasPermission) {
                UserStore.requestStoragePermissionForFragment(11, this);
            }


            // Unlike loadSelectedNode, this checks selectedNode for null, and it does nothing for
            // a node without a document ID.
            if (hasPermission && this.selectedNode != null && this.selectedNode.getDokumentID() != null) {
                String filename;
                // A non-download node's filename is used as the path itself; a downloaded one
                // resolves to its file in the app's download location.
                if (selectedNode.getIsDownload() != 1) {
                    filename = selectedNode.getFilename();
                } else {
                    filename = AppResources.getDownloadFile(this.requireActivity(), selectedNode.getFilename()).getAbsolutePath();
                }

                int dotIndex = filename.lastIndexOf(46);
                // When the character is absent, lastIndexOf returns -1 and substring(0) takes the
                // whole name as the extension.
                String extension = filename.substring(dotIndex + 1);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (type == null) {
                    // An unknown extension falls back to a wildcard type, so any viewer may match
                    // the intent.
                    type = "*/*";
                }
                Intent openFile = new Intent("android.intent.action.VIEW");
                File f = new File(filename);
                // Fails when the file lies outside the paths configured for this provider
                // authority; that exception and a missing viewer both end in the toast below.
                Uri uri = FileProvider.getUriForFile(this.requireContext(), "ch.zenvovan.fileprovider", f);
                openFile.setDataAndType(uri, type);
                // Lets the receiving app read the content URI; setFlags replaces any flags set
                // before.
                openFile.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(openFile);
            }
        } catch (Exception e) {
            Toast.makeText(this.getActivity(), this.getString(R.string.datei_oeffnen_fehler), Toast.LENGTH_SHORT).show();
        }
    }

    public final ProgressDialog createProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(this.getActivity());
        progressDialog.setMessage(Html.fromHtml(this.getString(R.string.download_laeuft)));
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(1);
        // A dialog rebuilt in onCreate belongs to a new fragment whose downloadTask is still null,
        // so it can be closed only through the negative button.
        if (downloadTask != null) {
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DownloadCancelListener(this));
        } else {
            progressDialog.setCancelable(false);
        }
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, this.getString(R.string.progress_abbrechen), new DownloadCancelListener(this));
        progressDialog.show();
        return progressDialog;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        this.app = (SambesiMobile) activity.getApplicationContext();
        this.database = DatabaseHelper.getInstance(this.getActivity());
        if (!this.app.isTaskRunning) {
            this.getActivity().setRequestedOrientation(-1);
        }

        // A fragment recreated during a download, shown by app.isTaskRunning, gets a new progress dialog,
        // because the old one belonged to the destroyed activity.
        if (savedInstanceState != null && this.app.isTaskRunning) {
            this.app.contextRef = new WeakReference(this.createProgressDialog());
        }
    }


    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prozess_knoten, container, false);
        this.treeContainer = (ViewGroup) rootView.findViewById(R.id.tree_view_container);
        if (savedInstanceState != null) {
            treeState = savedInstanceState.getString("tState");
        }

        return rootView;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 11:
                // An empty grantResults, as on an interrupted request, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.openNode();
                } else {
                    Toast.makeText(this.getActivity(), this.getString(R.string.berechtigung_verweigert), Toast.LENGTH_LONG).show();
                }
                break;


            case 22:

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.loadSelectedNode();
                } else {
                    Toast.makeText(this.getActivity(), this.getString(R.string.berechtigung_verweigert), Toast.LENGTH_LONG).show();
                }
                break;

            case 23:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.downloadNode();
                } else {
                    Toast.makeText(this.getActivity(), this.getString(R.string.berechtigung_verweigert), Toast.LENGTH_LONG).show();
                }
                break;

        }

    }


    @Override
    public final void onResume() {
        if (!this.app.isTaskRunning) {
            FragmentActivity activity = this.requireActivity();
            activity.setRequestedOrientation(-1);
        }

        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(final Bundle saveInstanceState) {
        if (treeView != null) {
            // Only written when the tree view exists; the key matches the one read in
            // onCreateView.
            saveInstanceState.putString("tState", treeView.getSaveState());
        }
    }

}
