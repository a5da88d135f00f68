/*
 * Item click handler for two document lists, chosen by kind. Both branches store the Dokument at
 * the clicked position as the fragment's selection, open it, clear that row's checked state, and
 * then drop an object the fragment was holding. The default branch opens the document through
 * AppResources.openDocument and keeps the object it returns. Kind 0 uses viewDocumentFromFragment
 * and finishes the fragment's tabHolder.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;

public final class DocumentPickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public DocumentPickListener(final int kind, final androidx.fragment.app.Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, View itemView, int position, long id) {
        switch (this.kind) {
            default:
                final DocumentListFragment2 documentListFragment2 = (DocumentListFragment2) this.fragment;
                documentListFragment2.selectedDokument = (Dokument)documentListFragment2.dokumente.get(position);
                final SambesiMobile app = documentListFragment2.app;
                final DatabaseHelper dbHelper = documentListFragment2.dbHelper;
                // An ActionRunnable2 with code 16, bound to this fragment, is passed to
                // openDocument together with the app and database helper.
                final ActionRunnable2 actionRunnable2 = new ActionRunnable2(16, documentListFragment2);
                // The returned object replaces permissionHandler, so each click overwrites the one
                // stored by the previous click.
                documentListFragment2.permissionHandler = AppResources.openDocument(documentListFragment2.requireActivity(), documentListFragment2.selectedDokument, app, dbHelper, actionRunnable2);
                // Unchecking the row means the clicked item does not stay marked as selected in
                // the list.
                documentListFragment2.listView.setItemChecked(position, false);
                // cancel(true) is called and the field is nulled, so a later click does not cancel
                // the same handle again.
                if (documentListFragment2.pendingHandle != null) {
                    documentListFragment2.pendingHandle.cancel(true);
                    documentListFragment2.pendingHandle = null;
                    return;
                }
                break;
            case 0:
                final DocumentSelectionFragment selectionFragment = (DocumentSelectionFragment) this.fragment;
                // The assignment inside the argument stores the selection before
                // viewDocumentFromFragment runs.
                AppResources.viewDocumentFromFragment(selectionFragment, selectionFragment.selectedDokument = (Dokument)selectionFragment.dokumentList.get(position));
                selectionFragment.listView.setItemChecked(position, false);
                if (selectionFragment.tabHolder != null) {
                    selectionFragment.tabHolder.finish();
                    selectionFragment.tabHolder = null;
                    break;
                }
                break;
        }
    }
}
