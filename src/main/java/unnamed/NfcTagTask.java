/*
 * Passes the normalized tag text of a finished NFC read to the open screen. Kinds 0 and 1 send the
 * tag to the server through ManualSyncService and leave the answer to a broadcast handler. The
 * default case checks the runtime type of target and acts locally on a tree, a tag-based task list
 * or a checklist task list. For kinds 0 and 1, target must have the implied type, or the cast
 * throws ClassCastException.
 */
package unnamed;

import ch.zenvovan.view.instandhaltung.AufgabenUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;

/**
 * Reads a scanned NFC tag (see TaskBase) for a screen that is already open; what happens with the
 * tag's text depends on the screen: kind selects the target's type. The one-argument form is
 * used where the target type alone tells (kind -1).
 */
public final class NfcTagTask extends TaskBase {

    public final int kind;
    public final Object target;

    public NfcTagTask(Object target) {
        // -1 matches no listed case, so this form always reaches the default branch and its
        // instanceof checks.
        this(-1, target);
    }

    public NfcTagTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    protected void onPostExecute(String text) {
        // The tag is normalized once before the switch, so every screen receives it in the same
        // form.
        String tag = Interpolator2.normalize(text);
        switch (kind) {
            case 1: {
                // The accident protocol's first page: the node carrying the tag is asked from the
                // server (DownloadType 48); BroadcastHandler kind 5 makes it the place of the accident.
                UnfallprotokollEditFragment fragment = (UnfallprotokollEditFragment) target;
                // An empty tag or a detached fragment sends nothing, and the screen stays as it
                // was.
                if (tag != null && tag.length() > 0 && fragment.getActivity() != null) {
                    android.content.Intent intent = new android.content.Intent(fragment.getActivity(),
                            ch.zenvovan.control.syncservices.ManualSyncService.class);
                    intent.putExtra("DownloadType", 48);
                    intent.putExtra("NfcTag", tag);
                    ch.zenvovan.control.syncservices.ManualSyncService.startManualSync(fragment.getActivity(), intent);
                }
                break;
            }
            case 0: {
                // The event form: the node carrying the tag is asked from the server (DownloadType 48);
                // BroadcastHandler kind 2 puts it into the form.
                EventEditFragment fragment = (EventEditFragment) target;
                // The request is the same as for kind 1; only the broadcast handler that receives
                // the answer differs.
                if (tag != null && tag.length() > 0 && fragment.getActivity() != null) {
                    android.content.Intent intent = new android.content.Intent(fragment.getActivity(),
                            ch.zenvovan.control.syncservices.ManualSyncService.class);
                    intent.putExtra("DownloadType", 48);
                    intent.putExtra("NfcTag", tag);
                    ch.zenvovan.control.syncservices.ManualSyncService.startManualSync(fragment.getActivity(), intent);
                }
                break;
            }
            default:
                if (target instanceof TreeFragment) {
                    // The asset structure: the node carrying the scanned tag is opened as if tapped.
                    TreeFragment tree = (TreeFragment) target;
                    // Reset before the lookup, whether or not a node is found.
                    tree.isLoading = false;
                    ch.zenvovan.model.AnlageKnoten knoten = tree.findByNfcTag(tag);
                    if (knoten != null) {
                        tree.open(knoten);
                    } else if (tree.getActivity() != null) {
                        android.widget.Toast.makeText(tree.getActivity(), tree.getString(ch.zenvovan.R.string.nfc_tag_unbekannt),
                                android.widget.Toast.LENGTH_SHORT).show();
                    }
                    // This break keeps a TreeFragment from reaching the task-list checks below.
                    break;
                }
                if (target instanceof AufgabenUebersichtNfc) {
                    // The task list of a scanned tag: a new scan shows the tasks of the new tag.
                    AufgabenUebersichtNfc overview = (AufgabenUebersichtNfc) target;
                    // The scan time is stored app-wide, and the tag is stored and shown, all
                    // before startManualSync, so the sync runs for the new tag.
                    overview.sambesiApp.nfcTagScanTime = System.currentTimeMillis();
                    overview.nfcTag = tag;
                    overview.nfcTagView.setText(tag);
                    overview.startManualSync();
                } else if (target instanceof AufgabenUebersicht) {
                    // The task list of a checklist: only the tasks of the scanned tag are shown.
                    ((AufgabenUebersicht) target).setNfcTagFilter(tag);
                }
                // A target of any other type is ignored.
                break;
        }
    }
}
