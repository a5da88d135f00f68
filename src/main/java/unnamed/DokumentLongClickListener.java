/*
 * Opens a contextual action mode with the documents context menu when a list item is long-pressed.
 * This happens only if no action mode is already active, the list and its adapter exist, and the
 * document is neither a download nor already has a server id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenvovan.model.Dokument;

public final class DokumentLongClickListener implements AdapterView.OnItemLongClickListener {
  public final DokumentListFragment4 fragment;

  public DokumentLongClickListener(DokumentListFragment4 fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
    DokumentListFragment4 fragment = this.fragment;
    // A non-null listState means an action mode is already open, so a second long press does not
    // start another one.
    if (fragment.listState == null && fragment.listView != null && fragment.listView.getAdapter() != null) {
      Dokument item = (Dokument) fragment.dokumente.get(position);
      if (item.getIsDownload() != 1 && item.getIdDokumentSambesi() == 0) {
        fragment.resourceId = R.menu.dokumente_ctx_menu;
        fragment.listState = ((AppCompatActivity) fragment.getActivity()).startSupportActionMode(fragment.dokumentCallback);
        if (fragment.listState != null) {
          // The pressed position is stored as the mode's tag so the action callback can find the
          // selected document.
          fragment.listState.setTag(position);
        }
        view.setSelected(true);
        fragment.listView.setItemChecked(position, true);
        return true;
      }
    }
    // Returning false leaves the long press unconsumed when no action mode was started.
    return false;
  }
}
