/*
 * Shows the details of one plant node, chosen by an id in the host activity's intent, and lets the
 * user write that node's identifier to an NFC tag as a single NDEF text record. onCreate reads the
 * intent extras and sets up the database helper. onCreateView then inflates the form, loads the
 * node and fills the labels, icon and inputs, hiding or disabling parts by node type, by the hide
 * flag and by NFC availability. writeTag reads those view fields, the node loaded there and the
 * tag field, so it needs a created view and a set tag. After a successful write it stores the tag
 * data on the node, and optionally on the recently read nodes, then starts a manual sync.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.AnlageKnoten;

import com.google.android.material.textfield.TextInputEditText;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Objects;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.FormatStyle;

public class NfcTagWriteFragment extends androidx.fragment.app.Fragment {
    /**
     * Application object cast from the application context; it supplies the user name, the
     * checkbox defaults, the selected plant type id and the recent node ids.
     */
    public SambesiMobile app;

    // Tag instance
    public Tag tag;
    // Show the node details only, without the tag writing controls
    public boolean hideWriteTag = false;
    // Selected node instance
    public AnlageKnoten node;
    // Selected node name
    public String nodeName;
    /**
     * Taken from the AnlageKnotenId extra, 0 when absent; onCreateView looks the node up by it and
     * still shows the id when no row is found.
     */
    public int nodeId;
    // Repositories
    public DatabaseHelper repository;
    /**
     * Built from the application context in onCreate; used for the maintenance-module check, the
     * context for label strings, date formatting and the value handed to setSyncEnabled after a
     * write.
     */
    public TeilgebietRepository iconHelper;

    // User input fields
    public Button writeButton;
    /**
     * These fields are bound in onCreateView and read again by writeTag, so writeTag depends on
     * the view having been created; the tag field must also be set before it runs.
     */
    public CheckBox readOnlyCheckBox;
    public CheckBox includeChildrenCheckBox;
    public TextInputEditText nameInput;
    public TextInputEditText descriptionInput;


    /**
     * Runs before onCreateView in the fragment lifecycle, so the helpers and extras read here are
     * ready when the form is built; requireActivity throws if the fragment is not attached.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        app = (SambesiMobile) requireActivity().getApplicationContext();
        repository = DatabaseHelper.getInstance(getActivity());
        // Created on every onCreate from the application context rather than the activity.
        iconHelper = new TeilgebietRepository(getActivity().getApplicationContext());

        final Intent intent = getActivity().getIntent();

        // Missing extras fall back to false, 0 and null respectively, so a bare intent shows the
        // writing controls for node id 0.
        hideWriteTag = intent.getBooleanExtra("HideWriteNfcTag", false);
        nodeId = intent.getIntExtra("AnlageKnotenId", 0);
        nodeName = intent.getStringExtra("AnlageKnotenName");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Without a parent container no view is built, and none of the field bindings below run,
        // so writeButton and the input fields stay unassigned.
        if (viewGroup == null) {
            return null;
        }

        // The cast throws a ClassCastException if the layout root is not a ScrollView;
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        final View layout = (ScrollView) layoutInflater.inflate(R.layout.fragment_nfc_tag_write, viewGroup, false);

        TextView dateOfWritingHeaderTextView;
        TextView userIdHeaderTextView;
        TextView userIdTextView;
        TextView dateOfWritingTextView;
        TextView nfcTagHeaderSectionHeaderTextView;

        writeButton = layout.findViewById(R.id.btnNfcTagWrite);
        writeButton.setOnClickListener(new DismissListener2(this, 0));

        readOnlyCheckBox = layout.findViewById(R.id.chkNfcTagReadOnly);

        includeChildrenCheckBox = layout.findViewById(R.id.chkNfcTagSetChildrenNfcTagImportedFromFile);

        nameInput = layout.findViewById(R.id.teNfcTagIdentifier);

        descriptionInput = layout.findViewById(R.id.teNfcTagIdentifierFurtherDetail);

        dateOfWritingHeaderTextView = layout.findViewById(R.id.tvNodeDetailLastChangeAt);
        dateOfWritingTextView = layout.findViewById(R.id.tvNodeDetailLastChangeAtVal);

        userIdHeaderTextView = layout.findViewById(R.id.tvNodeDetailLastChangedBy);
        userIdTextView = layout.findViewById(R.id.tvNodeDetailLastChangedByVal);

        nfcTagHeaderSectionHeaderTextView = layout.findViewById(R.id.tvNfcTagHeaderSubHeader);


        LinearLayout nfcTagMainMenu = layout.findViewById(R.id.nfcTagReadWriteInputFields);


        // The hasMaintenanceModule result decides between giving the input section a click
        // listener and hiding it; INVISIBLE still reserves its space in the layout, unlike GONE.
        boolean showReadOnlyCard = iconHelper.syncService.hasMaintenanceModule();

        if (showReadOnlyCard) {
            nfcTagMainMenu.setOnClickListener(new ScanTagClickListener(0, this));
        } else {
            nfcTagMainMenu.setVisibility(View.INVISIBLE);
        }

        // Fill in the form
        nameInput.setEnabled(false);

        // The identifier field is always disabled, so its text comes only from node data set
        // below; both checkboxes start from flags kept on the application object.
        readOnlyCheckBox.setChecked(app.isNfcWriteProtectEnabled);

        includeChildrenCheckBox.setChecked(app.isSameNfcTagReuseChecked);

        // Plant Node Details
        TextView plantNodeIdNumberTextView;
        // The detail views are looked up whether or not a node is found, because both the found
        // and not-found branches below use them.
        plantNodeIdNumberTextView = layout.findViewById(R.id.tvNfcTagDetailId);

        TextView plantNodeTypeNumberTextView;
        plantNodeTypeNumberTextView = layout.findViewById(R.id.tvNfcTagDetailType);

        ImageView plantNodeTypeImageView;
        plantNodeTypeImageView = layout.findViewById(R.id.ivNfcTagDeatailImage);

        TextView plantNodeParentIdNumberTextView;
        plantNodeParentIdNumberTextView = layout.findViewById(R.id.tvNfcTagDetailParentId);

        TextView plantNodeKeyValueTextView;
        plantNodeKeyValueTextView = layout.findViewById(R.id.tvNfcTagDetailKey);
        TextView plantNodeKeyLabelTextView;
        plantNodeKeyLabelTextView = layout.findViewById(R.id.tvNfcTagDetailKeyLabel);

        TextView plantNodeNameValueTextView;
        plantNodeNameValueTextView = layout.findViewById(R.id.tvNfcTagDetailNameVal);

        TextView plantNodeNoteTextView;
        plantNodeNoteTextView = layout.findViewById(R.id.tvNfcTagDetailCommentVal);

        TextView plantNodeNoteLabelTextView;
        plantNodeNoteLabelTextView = layout.findViewById(R.id.tvNfcTagDetailCommentLabel);

        TextView komponentTypLabel;
        komponentTypLabel = layout.findViewById(R.id.tvNfcTagDetailSubheader);

        TextView nfcTagDetailFunctionality;
        nfcTagDetailFunctionality = layout.findViewById(R.id.tvNfcTagDetailFunctionality);

        TextView nfcTagDetailComponentWaterMeterhead;
        nfcTagDetailComponentWaterMeterhead = layout.findViewById(R.id.tvNfcTagDetailComponentWaterMeterhead);

        LinearLayout componentMainMenu = layout.findViewById(R.id.nfcTagDetailMainMenu);

        // Disable the "Include Children" checkbox when there are no recently read nodes
        if (app.recentItems == null) {
            // Only a null list counts here; an empty list leaves the box enabled, and writeTag
            // then skips the loop through its own size check.
            includeChildrenCheckBox.setChecked(false);
            includeChildrenCheckBox.setEnabled(false);
        }


        // Show node details

            node = repository.getAnlageDao().getKnoten(nodeId);

            // The lookup runs on each view creation with the id from onCreate; a null result means
            // no row for that id and takes the else branch, which shows only the id.
            if(node != null) {
                plantNodeIdNumberTextView.setText(getString(R.string.bezelement_id_number,node.getIdAnlageknotenSambesi()));

                // Type 1 uses the plant type selected in the application rather than the node's
                // own data, types 2 and 3 have fixed labels and icons, type 4 takes its icon from
                // the node's component type, and any other value is shown as a component with the
                // general icon.
                int plantNodeType = node.getAnlageknotentyp();

                String componentName;
                int iconFileName;

                // Check plant node type id
                switch (plantNodeType) {
                    case 1: {
                        // The icon comes from getIconResource with the app-wide selected plant
                        // type id, so the node only decides that this branch is taken, not which
                        // icon appears.
                        iconFileName = TeilgebietRepository.getIconResource(app.selectedAnlagenTypId, true);
                        // Labels in this inner switch are resolved through the helper's context,
                        // while the other branches use the fragment's own getString.
                        Context context = iconHelper.context;
                        // Anlage type ids 34 and 35, as well as any unknown id, fall through to the
                        // default label, which is the same as for id 1.
                        switch (app.selectedAnlagenTypId) {
                            case 1:
                                componentName = context.getString(R.string.anlagentyp_01);
                                break;
                            case 2:
                                componentName = context.getString(R.string.anlagentyp_02);
                                break;
                            case 3:
                                componentName = context.getString(R.string.anlagentyp_03);
                                break;
                            case 4:
                                componentName = context.getString(R.string.anlagentyp_04);
                                break;
                            case 5:
                                componentName = context.getString(R.string.anlagentyp_05);
                                break;
                            case 6:
                                componentName = context.getString(R.string.anlagentyp_06);
                                break;
                            case 7:
                                componentName = context.getString(R.string.anlagentyp_07);
                                break;
                            case 8:
                                componentName = context.getString(R.string.anlagentyp_08);
                                break;
                            case 9:
                                componentName = context.getString(R.string.anlagentyp_09);
                                break;
                            case 10:
                                componentName = context.getString(R.string.anlagentyp_10);
                                break;
                            case 11:
                                componentName = context.getString(R.string.anlagentyp_11);
                                break;
                            case 12:
                                componentName = context.getString(R.string.anlagentyp_12);
                                break;
                            case 13:
                                componentName = context.getString(R.string.anlagentyp_13);
                                break;
                            case 14:
                                componentName = context.getString(R.string.anlagentyp_14);
                                break;
                            case 15:
                                componentName = context.getString(R.string.anlagentyp_15);
                                break;
                            case 16:
                                componentName = context.getString(R.string.anlagentyp_16);
                                break;
                            case 17:
                                componentName = context.getString(R.string.anlagentyp_17);
                                break;
                            case 18:
                                componentName = context.getString(R.string.anlagentyp_18);
                                break;
                            case 19:
                                componentName = context.getString(R.string.anlagentyp_19);
                                break;
                            case 20:
                                componentName = context.getString(R.string.anlagentyp_20);
                                break;
                            case 21:
                                componentName = context.getString(R.string.anlagentyp_21);
                                break;
                            case 22:
                                componentName = context.getString(R.string.anlagentyp_22);
                                break;
                            case 23:
                                componentName = context.getString(R.string.anlagentyp_23);
                                break;
                            case 24:
                                componentName = context.getString(R.string.anlagentyp_24);
                                break;
                            case 25:
                                componentName = context.getString(R.string.anlagentyp_25);
                                break;
                            case 26:
                                componentName = context.getString(R.string.anlagentyp_26);
                                break;
                            case 27:
                                componentName = context.getString(R.string.anlagentyp_27);
                                break;
                            case 28:
                                componentName = context.getString(R.string.anlagentyp_28);
                                break;
                            case 29:
                                componentName = context.getString(R.string.anlagentyp_29);
                                break;
                            case 30:
                                componentName = context.getString(R.string.anlagentyp_30);
                                break;
                            case 31:
                                componentName = context.getString(R.string.anlagentyp_31);
                                break;
                            case 32:
                                componentName = context.getString(R.string.anlagentyp_32);
                                break;
                            case 33:
                                componentName = context.getString(R.string.anlagentyp_33);
                                break;
                            case 36:
                                componentName = context.getString(R.string.anlagentyp_36);
                                break;
                            case 37:
                                componentName = context.getString(R.string.anlagentyp_37);
                                break;
                            case 38:
                                componentName = context.getString(R.string.anlagentyp_38);
                                break;
                            case 39:
                                componentName = context.getString(R.string.anlagentyp_39);
                                break;
                            case 40:
                                componentName = context.getString(R.string.anlagentyp_40);
                                break;
                            case 41:
                                componentName = context.getString(R.string.anlagentyp_41);
                                break;
                            case 42:
                                componentName = context.getString(R.string.anlagentyp_42);
                                break;
                            case 43:
                                componentName = context.getString(R.string.anlagentyp_43);
                                break;
                            default:
                                componentName = context.getString(R.string.anlagentyp_01);
                                break;
                        }

                        // Hide the tag writing controls for this node type
                        writeButton.setVisibility(View.GONE);
                        // The date and user rows hidden here are shown again after the switch when
                        // the node has a write time above 0, because that later check sets them
                        // visible.
                        readOnlyCheckBox.setVisibility(View.GONE);
                        includeChildrenCheckBox.setVisibility(View.GONE);
                        nameInput.setVisibility(View.GONE);
                        descriptionInput.setVisibility(View.GONE);
                        dateOfWritingHeaderTextView.setVisibility(View.GONE);
                        dateOfWritingTextView.setVisibility(View.GONE);
                        userIdHeaderTextView.setVisibility(View.GONE);
                        userIdTextView.setVisibility(View.GONE);
                        nfcTagHeaderSectionHeaderTextView.setVisibility(View.GONE);
                        break;
                    }

                    case 2:
                        componentName = getString(R.string.knotentyp_teilanlage);
                        iconFileName = R.drawable.ic_knoten_teilanlage;
                        break;

                    case 3:
                        componentName = getString(R.string.knotentyp_baugruppe);
                        iconFileName = R.drawable.ic_knoten_baugruppe;
                        break;

                    case 4:
                        componentName = getString(R.string.knotentyp_komponente);
                        // The icon follows the node's component type, while the label is the
                        // generic component label shared with the default case.
                        iconFileName = TeilgebietRepository.getIconResource(node.getKomponentenTyp(), true);
                        break;

                    default:
                        componentName = getString(R.string.knotentyp_komponente);
                        iconFileName = R.drawable.ic_allgemein;
                        break;
                }

                plantNodeTypeNumberTextView.setText(componentName);
                plantNodeTypeImageView.setImageResource(iconFileName);

                // Number of the parent node, if any
                if(node.getKnotenNummer() != null) {
                    // When getKnotenNummer is null only this setText is skipped, so the row keeps
                    // whatever text the layout gives it.
                    plantNodeParentIdNumberTextView.setText(getString(R.string.bezelement_id_number, node.getKnotenNummer()));
                }

                plantNodeKeyValueTextView.setText(node.getAnlagekuerzel());
                // The text is set first and the row hidden afterwards, so an empty or null key
                // leaves both value and label gone; the note below follows the same pattern.
                if(TextUtils.isEmpty(node.getAnlagekuerzel())) {
                    plantNodeKeyValueTextView.setVisibility(View.GONE);
                    plantNodeKeyLabelTextView.setVisibility(View.GONE);
                }

                plantNodeNameValueTextView.setText(node.getBezeichnung());

                plantNodeNoteTextView.setText(node.getNotiz());
                if(TextUtils.isEmpty(node.getNotiz())) {
                    plantNodeNoteTextView.setVisibility(View.GONE);
                    plantNodeNoteLabelTextView.setVisibility(View.GONE);
                }


                // Without a stored tag the identifier field shows the node's id in the
                // bezelement_id_number format, the same text as the id row, and that text is what
                // writeTag puts on the tag.
                if (TextUtils.isEmpty(node.getNfcTag())) {
                    nameInput.setText(getString(R.string.bezelement_id_number, node.getIdAnlageknotenSambesi()));
                } else {
                    nameInput.setText(node.getNfcTag());
                }

                // An empty stored description falls back to the name passed in the
                // AnlageKnotenName extra.
                if (TextUtils.isEmpty(node.getNfcTagBezeichnung())) {
                    descriptionInput.setText(nodeName);
                } else {
                    descriptionInput.setText(node.getNfcTagBezeichnung());
                }

                // A write time above 0 marks a node whose tag has been written; the milliseconds
                // are formatted in medium date and time style in the device's time zone, while 0
                // or less hides the date and user rows.
                if(node.getNfcTagBeschriebenAm() > 0) {
                    dateOfWritingTextView.setText(iconHelper.lockState.format(FormatStyle.MEDIUM, FormatStyle.MEDIUM, node.getNfcTagBeschriebenAm(), ZoneId.systemDefault()));
                    userIdTextView.setText(node.getNfcTagBeschriebenVon());

                    dateOfWritingHeaderTextView.setVisibility(View.VISIBLE);
                    dateOfWritingTextView.setVisibility(View.VISIBLE);

                    userIdHeaderTextView.setVisibility(View.VISIBLE);
                    userIdTextView.setVisibility(View.VISIBLE);
                } else {
                    dateOfWritingHeaderTextView.setVisibility(View.GONE);
                    dateOfWritingTextView.setVisibility(View.GONE);

                    userIdHeaderTextView.setVisibility(View.GONE);
                    userIdTextView.setVisibility(View.GONE);
                }

            } else {

                // With no node row only the requested id is shown; every detail row is hidden, and
                // the write button and inputs are both hidden and disabled.
                plantNodeIdNumberTextView.setText(getString(R.string.bezelement_id_number,nodeId));
                plantNodeTypeNumberTextView.setVisibility(View.GONE);
                plantNodeTypeImageView.setVisibility(View.GONE);
                plantNodeParentIdNumberTextView.setVisibility(View.GONE);
                plantNodeKeyLabelTextView.setVisibility(View.GONE);
                plantNodeKeyValueTextView.setVisibility(View.GONE);
                plantNodeNameValueTextView.setVisibility(View.GONE);
                plantNodeNoteTextView.setVisibility(View.GONE);
                plantNodeNoteLabelTextView.setVisibility(View.GONE);
                dateOfWritingHeaderTextView.setVisibility(View.GONE);
                dateOfWritingTextView.setVisibility(View.GONE);
                userIdHeaderTextView.setVisibility(View.GONE);
                userIdTextView.setVisibility(View.GONE);
                nfcTagHeaderSectionHeaderTextView.setVisibility(View.GONE);
                komponentTypLabel.setVisibility(View.GONE);
                nfcTagDetailFunctionality.setVisibility(View.GONE);
                componentMainMenu.setVisibility(View.GONE);
                nfcTagDetailComponentWaterMeterhead.setVisibility(View.GONE);


                writeButton.setVisibility(View.GONE);
                readOnlyCheckBox.setVisibility(View.GONE);
                includeChildrenCheckBox.setVisibility(View.GONE);
                nameInput.setVisibility(View.GONE);
                descriptionInput.setVisibility(View.GONE);
                writeButton.setEnabled(false);
                readOnlyCheckBox.setEnabled(false);
                includeChildrenCheckBox.setEnabled(false);
                nameInput.setEnabled(false);
                descriptionInput.setEnabled(false);
            }

        // Applied after the node branches and only ever hides or disables, so it cannot bring back
        // anything hidden above; the NFC check after it works the same way.
        if(hideWriteTag) {
            nfcTagHeaderSectionHeaderTextView.setVisibility(View.GONE);
            writeButton.setVisibility(View.GONE);
            readOnlyCheckBox.setVisibility(View.GONE);
            includeChildrenCheckBox.setVisibility(View.GONE);
            nameInput.setEnabled(false);
            descriptionInput.setEnabled(false);

            if(node != null) {

                // In this mode the disabled identifier fields stay visible only as a record of a
                // past write, that is when the node has a write time above 0.
                if (node.getNfcTagBeschriebenAm() <= 0) {
                    nameInput.setVisibility(View.GONE);
                    descriptionInput.setVisibility(View.GONE);
                }
            } else {
                nameInput.setVisibility(View.GONE);
                descriptionInput.setVisibility(View.GONE);
            }
        }

        // Check if NFC is available on this device
        // If not, hide the inputs in the center
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());

        // getDefaultAdapter returns null on devices without NFC hardware, which hides the writing
        // controls; a present but switched-off adapter leaves them visible but disabled and shows
        // a long toast.
        if (nfcAdapter != null) {
            // Device does support NFC, but the switch is turned off
            if(!nfcAdapter.isEnabled()) {
                writeButton.setEnabled(false);
                readOnlyCheckBox.setEnabled(false);
                includeChildrenCheckBox.setEnabled(false);
                nameInput.setEnabled(false);
                descriptionInput.setEnabled(false);

                Toast.makeText(getActivity(), getString(R.string.NotificationNfcOff), Toast.LENGTH_LONG).show();
            }
        } else {
            writeButton.setVisibility(View.GONE);
            readOnlyCheckBox.setVisibility(View.GONE);
            includeChildrenCheckBox.setVisibility(View.GONE);
            nameInput.setVisibility(View.GONE);
            descriptionInput.setVisibility(View.GONE);
            nfcTagHeaderSectionHeaderTextView.setVisibility(View.GONE);
        }

        return layout;
    }

    /* Write the node's identifier to the NFC tag */
    public final void writeTag() throws FormatException, IOException {

            // Text record payload: status byte (language code length), language code, text
            byte[] textBytes = ("#AK" + Objects.requireNonNull(nameInput.getText()).toString() + "#").getBytes();
            // The payload follows the NDEF text record layout: a status byte holding the language
            // code length, then the ASCII language code, then the text.
            byte[] languageBytes = "de".getBytes(StandardCharsets.US_ASCII);
            // Example: for the identifier 123 the text #AK123# is 7 bytes and de is 2, giving a
            // 10-byte payload whose first byte is 2, with the text starting at index 3.
            byte[] payload = new byte[1 + languageBytes.length + textBytes.length];
            payload[0] = (byte) languageBytes.length;
            System.arraycopy(languageBytes, 0, payload, 1, languageBytes.length);
            System.arraycopy(textBytes, 0, payload, 1 + languageBytes.length, textBytes.length);

            // A well-known type record of type T with an empty id; the message holds only this one
            // record.
            NdefRecord textRecord = new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT,
                    new byte[0], payload);
            NdefMessage newNdefMessage = new NdefMessage(new NdefRecord[]{textRecord});

            boolean success = false;

            // Ndef.get returns null for a tag without NDEF support, which selects the format path;
            // a tag that is neither NDEF nor formattable leaves success false and ends in the
            // failure toast.
            Ndef ndef = Ndef.get(tag);

            // Tags without NDEF support have to be formatted first
            if (ndef == null) {
                NdefFormatable ndefFormatable = NdefFormatable.get(tag);
                if (ndefFormatable != null) {

                    // The finally block closes the connection whether or not formatting succeeds;
                    // a FormatException or IOException from connect or format still propagates out
                    // of writeTag and skips the database update.
                    try {
                        ndefFormatable.connect();
                        if (readOnlyCheckBox.isChecked()) {  // This is a one time permanent write and cannot be overwritten
                            // formatReadOnly formats, writes and locks the tag in one call; format
                            // leaves the tag rewritable.
                            ndefFormatable.formatReadOnly(newNdefMessage);
                        } else {
                            ndefFormatable.format(newNdefMessage);
                        }
                        success = true;
                    } finally {
                        // Close our connection to the tag
                        ndefFormatable.close();
                    }
                }
            } else {
                try {
                    ndef.connect();
                    // A tag that reports itself not writable is not touched and raises no
                    // exception: success stays false and the failure toast is shown.
                    if (ndef.isWritable()) {
                        ndef.writeNdefMessage(newNdefMessage);
                        if (readOnlyCheckBox.isChecked()) {  // This is a one time permanent write and cannot be overwritten
                            // The lock is applied only after the message is written, so a locked
                            // tag always holds the new identifier.
                            ndef.makeReadOnly();
                        }
                        success = true;
                    }
                } finally {
                    // Close our connection to the tag
                    ndef.close();
                }
            }


            // Database changes happen only after a write path reported success, so a failed or
            // thrown write leaves the stored node unchanged.
            if (success) {


                // One timestamp is taken so the node and every recent node get the same write time
                // in milliseconds.
                Timestamp nowTime = new Timestamp(System.currentTimeMillis());

                // Write changes to database and start synchronization service
                node.setNfcTag(nameInput.getText().toString());
                // Name and description come from the form fields as they stand at write time, the
                // name being the same text written to the tag.
                node.setNfcTagBezeichnung(Objects.requireNonNull(descriptionInput.getText()).toString());
                node.setErfasstVon(app.userName);
                node.setNfcTagBeschriebenAm(nowTime.getTime());
                node.setNfcTagBeschriebenVon(app.userName);
                // The sync flag is set to 1 before updateKnotenSync saves the row; the same
                // sequence repeats for each recent node below.
                node.setSync(1);
                repository.getAnlageDao().updateKnotenSync(node);

                // Apply the same tag to the recently read nodes as well
                if (includeChildrenCheckBox.isChecked()) {
                    // The null and size checks make an absent or empty list a no-op, and the loop
                    // count is read once before iterating; ids without a row are skipped, and an
                    // id that repeats or equals the main node is just updated again with the same
                    // values.
                    if (app.recentItems != null && app.recentItems.size() > 0) {
                        ArrayList<Integer> nodeIds = app.recentItems;
                        int arraySize = nodeIds.size();

                        for (int index = 0; index < arraySize; index++) {
                            int currentNodeId = nodeIds.get(index);
                            AnlageKnoten recentNode = repository.getAnlageDao().getKnoten(currentNodeId);
                            if (recentNode != null) {

                                // Write changes to database and start synchronization service
                                recentNode.setNfcTag(nameInput.getText().toString());
                                recentNode.setNfcTagBezeichnung(descriptionInput.getText().toString());
                                recentNode.setErfasstVon(app.userName);
                                recentNode.setNfcTagBeschriebenAm(nowTime.getTime());
                                recentNode.setNfcTagBeschriebenVon(app.userName);
                                recentNode.setSync(1);
                                repository.getAnlageDao().updateKnotenSync(recentNode);
                            }
                        }
                    }
                }

                // Runs after all rows are saved and before the sync service starts, handing the
                // helper's getHeaderIcon result to the application.
                app.setSyncEnabled(iconHelper.getHeaderIcon());

                // The intent targets ManualSyncService with a DownloadType extra of 16 and is
                // passed to startManualSync rather than started directly.
                Intent syncIntent = new Intent(getActivity(), ManualSyncService.class).putExtra("DownloadType", 16);
                ManualSyncService.startManualSync(getActivity(), syncIntent);


                Toast.makeText(getActivity(), getString(R.string.NotificationSyncGroupWasuccessful), Toast.LENGTH_LONG).show();

            } else {
                // Reached only when no write path succeeded without throwing; thrown exceptions go
                // to the caller instead, with no toast here.
                Toast.makeText(getActivity(), getString(R.string.nfc_schreiben_fehlgeschlagen), Toast.LENGTH_LONG).show();
            }
        }
    }
