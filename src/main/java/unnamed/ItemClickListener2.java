package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.model.Dokument;

/**
 * List item taps, by kind. Kind 1: a document of a new Pendenz (DokumentListFragment3) is shown;
 * without storage permission it waits in pendingDokument for the permission result (code 11).
 */
public final class ItemClickListener2 implements AdapterView.OnItemClickListener {

    public final int kind;
    public final Object target;

    public ItemClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1: {
                DokumentListFragment3 fragment = (DokumentListFragment3) target;
                // The position indexes fragment.dokumente directly, so the list must show exactly
                // that list, in that order.
                Dokument dokument = fragment.dokumente.get(position);
                // The document is stored before it is opened, so a permission result under code 11
                // can still open it. It also stays set when permission was already granted.
                fragment.pendingDokument = dokument;
                AppResources.viewDocumentFromFragment(fragment, dokument);
                return;
            }
            default:
                return;
        }
    }
}
