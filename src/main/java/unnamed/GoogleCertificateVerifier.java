/*
 * Drives the contextual action mode for one row of a document list. The owner is cast to
 * DocumentListFragment in every callback, and the action mode's tag must hold that row's position
 * as a decimal string. onCreateActionMode inflates the fragment's menu. onActionItemClicked
 * selects the tagged document, then removes, downloads, opens or renames it before finishing the
 * mode. onDestroyActionMode unchecks the row and clears the fragment's actionMode reference.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;

import androidx.appcompat.view.ActionMode;
import org.threeten.bp.format.DateTimeFormatter;

public final class GoogleCertificateVerifier
  implements ActionMode.Callback
{
	
  /**
   * Held as Object but cast to DocumentListFragment on every use, so any other type fails with
   * ClassCastException.
   */
  public final Object owner; // DocumentListFragment

  @Override
  public boolean onCreateActionMode(ActionMode cancelable, Menu menu)
  {
    DocumentListFragment documentListFragment = (DocumentListFragment)owner;
    MenuInflater menuinflater = documentListFragment.requireActivity().getMenuInflater();
    menuinflater.inflate(documentListFragment.menuResId, menu);
    return true;
  }

  @Override
  public boolean onActionItemClicked(ActionMode cancelable, MenuItem menuitem)
  {
    DocumentListFragment documentListFragment;
    // A tag that is not a decimal integer throws NumberFormatException, and the position must lie
    // inside documents.
    int i=Integer.parseInt(cancelable.getTag().toString());
    documentListFragment = (DocumentListFragment)owner;
    // The selection is set before the item id is checked, so it changes even for items this
    // callback does not handle.
    documentListFragment.selectedDokument = (Dokument)documentListFragment.documents.get(i);
    switch(menuitem.getItemId())
    {
    default:
      return false;

    case R.id.context_dokument_entfernen: 
        if(documentListFragment.documents != null)
        {
            documentListFragment.documents.remove(documentListFragment.selectedDokument);
        }
        documentListFragment.refreshList();
        cancelable.finish();
        return true;

    case R.id.context_dokument_herunterladen: 
        Dokument document = documentListFragment.selectedDokument;
        SambesiMobile application = documentListFragment.app;
        DatabaseHelper databasehelper = documentListFragment.dbHelper;
        // The refresh callback and the returned holder let the fragment follow the download after
        // this mode ends.
        DelayedRefresh refresh = new DelayedRefresh(5, documentListFragment);
        DateTimeFormatter logger = AppResources.TIMESTAMP_FORMAT;
        documentListFragment.activityHolder = AppResources.downloadDocument(documentListFragment.requireActivity(), document, application, databasehelper, refresh);
        cancelable.finish();
        return true;

    case R.id.context_dokument_oeffnen: 
        AppResources.viewDocumentFromFragment(documentListFragment, documentListFragment.selectedDokument);
        cancelable.finish();
        return true;

    case R.id.context_dokument_umbenennen: 
        // With no selected document the rename dialog is skipped, but the mode still finishes.
        if(documentListFragment.selectedDokument != null)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(documentListFragment.getActivity());
            builder.setTitle(documentListFragment.getString(R.string.dokument_umbenennen));
            EditText input = new EditText(documentListFragment.getActivity());
            input.setText(documentListFragment.selectedDokument.getBezeichnung(), TextView.BufferType.SPANNABLE);
            input.selectAll();
            builder.setView(input);
            // The confirm listener receives the edit field so it can read the new name when
            // pressed.
            builder.setPositiveButton(documentListFragment.getString(R.string.ok), new TextInputClickListener(1, documentListFragment, input));
            builder.setNegativeButton(documentListFragment.getString(R.string.abbrechen), new CancelClickListener(3));
            builder.show();
        }
        cancelable.finish();
        return true;
    }
  }

  @Override
  public boolean onPrepareActionMode(ActionMode cancelable, Menu menu)
  {
    // Returning false tells the action mode that nothing in the menu was changed.
    return false;
  }

  @Override
  public void onDestroyActionMode(ActionMode cancelable)
  {
    DocumentListFragment documentListFragment = (DocumentListFragment)owner;
    // Unchecking needs a tag, a list view and an adapter, while actionMode is cleared in any case.
    if(cancelable.getTag() != null && documentListFragment.listView != null && documentListFragment.listView.getAdapter() != null)
    {
      int i = Integer.parseInt(cancelable.getTag().toString());
      documentListFragment.listView.setItemChecked(i, false);
    }
    documentListFragment.actionMode = null;
  }

  public GoogleCertificateVerifier(Object object)
  {
    owner = object;
  }
}
