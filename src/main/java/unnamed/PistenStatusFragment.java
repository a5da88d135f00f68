/*
 * Shows the latest PistenStatus record for one node and lets the user pick one of three states
 * with radio buttons. onCreate loads the record for the intent extra "AnlageKnotenId" (0 when
 * absent), and onCreateView fills title, status text, entry time, author and remark from it.
 * Buttons are selected by running their click listeners through selectRadioForStatus, and the
 * flags isOpen, inPreparation and isClosed feed updateIcon, which derives sortOrder and the icon.
 * sortOrder is saved as an ordinal and restored along the same radio path after recreation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.model.enums.EPistenstatusSortierung;

import com.google.android.material.textfield.TextInputEditText;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.FormatStyle;

public class PistenStatusFragment extends androidx.fragment.app.Fragment {
    public SambesiMobile app;
    public TeilgebietRepository helper;
    public PistenStatus status;
    public TextInputEditText searchField;
    public ImageView statusIcon;
    public RadioButton openButton;
    public RadioButton preparationButton;
    public RadioButton closedButton;
    public EPistenstatusSortierung sortOrder;
    public EPistenstatusSortierung initialSort;
    public boolean isOpen;
    public boolean inPreparation;
    public boolean isClosed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application context to be a SambesiMobile; its showAksCode flag
        // picks the title source later.
        app = (ch.zenvovan.control.SambesiMobile) this.requireActivity().getApplicationContext();
        helper = new TeilgebietRepository(this.requireActivity().getApplicationContext());
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this.getActivity());
        int id = this.getActivity().getIntent().getIntExtra("AnlageKnotenId", 0);
        // onCreateView reads status without a null check, so this lookup is expected to find a
        // record for the id.
        status = databaseHelper.getUnfallprotokollStore().findLatestPistenStatus(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is built and none of the view fields are set, so
        // statusIcon stays null.
        if (container == null) {
            return null;
        }

        // The layout root must be a ScrollView, otherwise the cast throws ClassCastException.
        View rootView = (ScrollView) inflater.inflate(R.layout.pisten_status_detail, container, false);

        TextView textViewTitle = rootView.findViewById(R.id.detail_title);
        searchField = rootView.findViewById(R.id.search_field);
        statusIcon = rootView.findViewById(R.id.detail_statusSymbol);
        openButton = rootView.findViewById(R.id.radiobutton_open);
        preparationButton = rootView.findViewById(R.id.radiobutton_inPreparation);
        closedButton = rootView.findViewById(R.id.radiobutton_closed);
        TextView textViewState = rootView.findViewById(R.id.detail_status);
        TextView textViewEingabeAmBemerkung = rootView.findViewById(R.id.detail_eingabeAmBemerkung);
        TextView textViewEingabeVonBemerkung = rootView.findViewById(R.id.detail_eingabeVonBemerkung);
        TextView textViewBemerkungText = rootView.findViewById(R.id.detail_bemerkungText);

        openButton.setOnClickListener(new ButtonClickListener2(7, this));
        preparationButton.setOnClickListener(new ButtonClickListener3(2, this));
        closedButton.setOnClickListener(new CompleteClickListener(8, this));

        // The type ID indexes values() directly, so it must lie between 0 and the constant count
        // minus one, or an ArrayIndexOutOfBoundsException follows.
        initialSort = EPistenstatusSortierung.values()[status.getPistenStatusTypID()];

        // On recreation the ordinal saved by onSaveInstanceState replaces the stored type ID, so a
        // choice made before recreation survives; both values are compared against enum ordinals.
        if (savedInstanceState != null) {
            //Remember the State if SIS is not null
            selectRadioForStatus(savedInstanceState.getInt("pistenStatus"));
            updateIcon();
        } else {
            //Set states according the object of the class Pistenstatus
            selectRadioForStatus(status.getPistenStatusTypID());
        }

        //Set the values of the View
        String title;
        if (app.showAksCode) {
            // With showAksCode the AKS code is shown, treating null and the literal text "null" as
            // empty.
            title = (status.getCalculatedAKSCode() != null && !status.getCalculatedAKSCode().equals("null")) ? status.getCalculatedAKSCode() : "";
        } else {
            title = status.getCalculatedKnotenNummer();
        }

        // For example, a title of "12" yields the formatted number-and-description string, while
        // an empty title, including a null or "null" AKS code, shows only the description.
        if (!StringUtils.isEmpty(title)) {
            textViewTitle.setText(getString(R.string.anlage_formattedNumberAndDescription, title, status.getAnlageknotenBezeichnung()));
        } else
            textViewTitle.setText(status.getAnlageknotenBezeichnung());


        String pistenStatusText = "";
        // sortOrder is assigned only in updateIcon, so this relies on the radio selection above
        // having reached it; a value matching none of the three cases leaves the text empty.
        switch (sortOrder) {
            case Offen:
                pistenStatusText = getString(R.string.anlagenstatus_open);
                break;

            case InVorbereitung:
                pistenStatusText = getString(R.string.anlagenstatus_inPreparation);
                break;

            case Geschlossen:
                pistenStatusText = getString(R.string.anlagenstatus_closed);
                break;
        }
        textViewState.setText(pistenStatusText);

        // A time of 0 counts as not recorded and shows empty; otherwise the date in MEDIUM style
        // and the time are both given in the device's default zone.
        if (status.getErfasstAm() != 0) {
            textViewEingabeAmBemerkung.setText(getString(R.string.anlage_bemerkungEingabe, helper.lockState.formatDate(FormatStyle.MEDIUM, status.getErfasstAm(), ZoneId.systemDefault()), helper.lockState.formatTime(status.getErfasstAm(), ZoneId.systemDefault())));
        } else
            textViewEingabeAmBemerkung.setText("");

        textViewEingabeVonBemerkung.setText(status.getErfasstVon());
        textViewBemerkungText.setText(status.getBemerkung());

        return rootView;
    }

    /**
     * Stores the ordinal that selectRadioForStatus compares against when the view is rebuilt.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Save the current state into the outState bundle
        outState.putInt("pistenStatus", sortOrder.ordinal());
    }

    /**
     * Flags are checked in order, so if several are set the later one wins: closed over in
     * preparation over open, for both sortOrder and the icon. With no flag set, sortOrder keeps
     * its previous value and the generic status icon is shown.
     */
    public final void updateIcon() {
        if (isOpen) {
            sortOrder = EPistenstatusSortierung.Offen;
        }
        if (inPreparation) {
            sortOrder = EPistenstatusSortierung.InVorbereitung;
        }
        if (isClosed) {
            sortOrder = EPistenstatusSortierung.Geschlossen;
        }
        // statusIcon is null until onCreateView has run, so earlier calls only update sortOrder.
        if (statusIcon != null) {
            int resId = 0;
            resId = isOpen ? R.drawable.ic_pisten_offen : resId;
            resId = inPreparation ? R.drawable.ic_pisten_in_vorbereitung : resId;
            resId = isClosed ? R.drawable.ic_pisten_geschlossen : resId;
            // resId stays 0 only when no flag is set.
            if (resId > 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
                statusIcon.setImageBitmap(bitmap);
            } else {
                statusIcon.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_anlagenstatus));
            }
        }
    }

    /** A radio button was chosen: only that state's flag is set, the buttons and icon follow. */
    public final void selectStatus(EPistenstatusSortierung chosen) {
        isOpen = chosen == EPistenstatusSortierung.Offen;
        inPreparation = chosen == EPistenstatusSortierung.InVorbereitung;
        isClosed = chosen == EPistenstatusSortierung.Geschlossen;
        openButton.setChecked(isOpen);
        preparationButton.setChecked(inPreparation);
        closedButton.setChecked(isClosed);
        // sortOrder is derived here as well, so it always matches the last choice.
        updateIcon();
    }

    /**
     * The parameter is an ordinal and shadows the status field. callOnClick runs the button's
     * listener as a user click would; a value matching no ordinal clicks nothing and leaves the
     * flags unchanged.
     */
    public final void selectRadioForStatus(int status) {

        if (status == EPistenstatusSortierung.Offen.ordinal()) {
            this.openButton.callOnClick();
        }

        if (status == EPistenstatusSortierung.InVorbereitung.ordinal()) {
            this.preparationButton.callOnClick();
        }
        if (status == EPistenstatusSortierung.Geschlossen.ordinal()) {
            this.closedButton.callOnClick();
        }
    }
}
