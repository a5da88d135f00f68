/*
 * Finishes an NFC read for the Pendenz form. The text from TaskBase is normalized and matched
 * against the known components. A match is set on the fragment as an id plus a display name; no
 * match is reported in a short toast that names the tag.
 */
package unnamed;

import android.widget.Toast;

import ch.zenvovan.model.AnlageKnoten;

/**
 * A tag scanned while a new Pendenz is entered (PendenzDetail): the component carrying the tag
 * becomes the Pendenz's component.
 */
public final class NfcReadTask extends TaskBase {

    public final DetailsFragment fragment;

    public NfcReadTask(DetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPostExecute(String text) {
        String tag = Interpolator2.normalize(text);
        AnlageKnoten knoten = fragment.findKnotenByNfcTag(tag);
        if (knoten != null) {
            // getDisplayName receives the app's showAksCode setting, so the name shown follows
            // that option.
            fragment.setKnoten(knoten.getIdAnlageknotenSambesi(), knoten.getDisplayName(fragment.app.showAksCode));
        } else if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.pendenz_nfc_unbekannt, tag), Toast.LENGTH_SHORT).show();
        }
    }
}
