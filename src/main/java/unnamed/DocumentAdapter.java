/*
 * getView reuses a recycled row or inflates row_tree_entry, sets the title and then builds the
 * subtitle from up to three parts: the file name, the download state and the upload note. A part
 * is added only when it applies, and " · " goes in only when something is already there, so the
 * subtitle never starts with a separator.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.Dokument;

import java.util.List;

/**
 * Flat list of documents (of a node, a task, an event, a spare part): title, file name and whether the file
 * is on the device. With showUploadState a document not yet uploaded is marked as such.
 */
public final class DocumentAdapter extends ArrayAdapter<Dokument> {
    /**
     * Same list handed to ArrayAdapter, which getItem reads.
     */
    public final List<Dokument> documents;
    public final boolean showUploadState;

    public DocumentAdapter(Context context, List<Dokument> documents, boolean showUploadState) {
        super(context, ch.zenvovan.R.layout.row_tree_entry, documents);
        this.documents = documents;
        this.showUploadState = showUploadState;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; every field it shows is set again below, so no stale
        // text remains.
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(ch.zenvovan.R.layout.row_tree_entry, parent, false);
        Dokument dokument = getItem(position);
        TextView title = view.findViewById(ch.zenvovan.R.id.treeRowTitle);
        TextView subtitle = view.findViewById(ch.zenvovan.R.id.treeRowSubtitle);
        title.setText(dokument.getBezeichnung());
        StringBuilder detail = new StringBuilder();
        String path = dokument.getDateipfad();
        if (path != null && path.length() > 0) {
            // With no slash, lastIndexOf gives -1 and +1 gives 0, so the whole path stays;
            // "/docs/plan.pdf" gives "plan.pdf".
            detail.append(path.substring(path.lastIndexOf('/') + 1));
        }
        // Only documents with a download flag of 1 get a state: on the device when
        // getDownloadCompleted is 1, otherwise on the server, e.g. "plan.pdf · on device".
        if (dokument.getIsDownload() == 1) {
            detail.append(detail.length() > 0 ? " · " : "").append(getContext().getString(dokument.getDownloadCompleted() == 1
                    ? ch.zenvovan.R.string.vw_dokument_auf_geraet : ch.zenvovan.R.string.vw_dokument_auf_server));
        }
        // Sync 1 is shown as not uploaded, but only when the caller asked for upload state.
        if (showUploadState && dokument.getSync() == 1) {
            detail.append(detail.length() > 0 ? " · " : "").append(getContext().getString(ch.zenvovan.R.string.vw_dokument_nicht_hochgeladen));
        }
        subtitle.setText(detail.toString());
        return view;
    }
}
