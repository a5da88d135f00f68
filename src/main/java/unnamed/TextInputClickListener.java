package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Positive button of a text-input dialog. Kind 1: the rename dialog of DocumentListFragment; the
 * entered text becomes the Bezeichnung of the selected document and the list is rebuilt.
 */
public final class TextInputClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final EditText input;

    public TextInputClickListener(int kind, Object target, EditText input) {
        this.kind = kind;
        this.target = target;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Case 1 and default share one branch, so every kind renames, and target must always be a
        // DocumentListFragment.
        switch (this.kind) {
            case 1:
            default:
                DocumentListFragment fragment = (DocumentListFragment) this.target;
                if (fragment.selectedDokument != null) {
                    fragment.selectedDokument.setBezeichnung(this.input.getText().toString());
                }
                // The list is refreshed even when no document is selected.
                fragment.refreshList();
                break;
        }
    }
}
