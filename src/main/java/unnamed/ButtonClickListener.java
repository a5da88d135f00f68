package unnamed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.view.Login;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.einstellungen.SynchronisationsFehler;
import ch.zenvovan.view.ersatzteile.ErsatzteileAuswahl;

import org.threeten.bp.ZonedDateTime;

/**
 * The action code selects the target's type. A target of any other type fails with a
 * ClassCastException.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ButtonClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action){
            case 0: {
                // open the spare part selection
                ErsatzteilFragment fragment = (ErsatzteilFragment)this.target;
                Intent intent = new Intent(fragment.getActivity(), ErsatzteileAuswahl.class);
                Aufgabe aufgabe = fragment.aufgabe;
                // Without a task the selection opens without node and component extras.
                if (aufgabe != null) {
                    intent.putExtra("AnlageKnotenID", aufgabe.getIdAnlageknoten());
                    intent.putExtra("Komponente", fragment.aufgabe.getKomponente());
                }

                // The result comes back to the fragment under request code 1.
                fragment.startActivityForResult(intent, 1);
                return;
            }
            case 1: {
                // clear the search text
                SearchFragment fragment = (SearchFragment)this.target;
                EditText searchField = fragment.searchField;
                if (searchField != null) {
                    Editable text = searchField.getText();
                    if (text != null) {
                        text.clear();
                    }

                    // Re-filters only when the search field exists, even if its text was already
                    // null.
                    fragment.refreshFilter();
                }
                return;
            }
            case 2: {
                Login login = (Login)this.target;
                int defaultFlag = Login.DEFAULT_FLAG;
                login.performLogin(false);
                return;
            }
            case 3: {
                // start a manual sync for the selected node
                MapFragment fragment = (MapFragment)this.target;

                // Any failure, including a missing selected node, is only printed and does not
                // escape the click.
                try {
                    Intent intent = new Intent(fragment.getActivity(), ManualSyncService.class);
                    intent.putExtra("DownloadType", 41);
                    intent.putExtra("AnlageKnotenID", fragment.selectedNode.getAnlageknotenId());
                    ManualSyncService.startManualSync(fragment.getActivity(), intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 5: {
                PendenzenHistorieFragment fragment = (PendenzenHistorieFragment)this.target;

                // date picker with a maximum date
                DatePickerDialog datePicker = new DatePickerDialog(fragment.requireActivity(), fragment.clickHandler, fragment.tempFilterFrom.toLocalDate().getYear(), fragment.tempFilterFrom.toLocalDate().getMonthValue() - 1, fragment.tempFilterFrom.toLocalDate().getDayOfMonth());
                // Caps the picker at the current moment. Months above are zero-based, hence the
                // -1.
                long todaysMaximum = ZonedDateTime.now().toInstant().toEpochMilli();
                datePicker.getDatePicker().setMaxDate(todaysMaximum);
                datePicker.show();
                return;
            }
            default: {
                // show the sync errors
                Synchronisation synchronisation = (Synchronisation)this.target;
                int defaultValue = Synchronisation.DEFAULT_VALUE;
                synchronisation.startActivity(new Intent(synchronisation, SynchronisationsFehler.class));
                return;
            }
        }

    }
}
