/*
 * Handles button clicks for several screens. action picks the branch, and target is cast to that
 * branch's screen or fragment type, so a mismatched pair fails with ClassCastException on click.
 * The branches open the spare-part selection, complete a checklist in the background, log in,
 * start a manual sync for a node, or open a date picker for a history filter. By default, the
 * listener opens the sync error list.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.text.Html;
import android.widget.Toast;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Checkliste;
import ch.zenvovan.model.helper.ServiceResult;
import ch.zenvovan.view.Login;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.einstellungen.SynchronisationsFehler;
import ch.zenvovan.view.ersatzteile.ErsatzteileAuswahl;
import ch.zenvovan.view.instandhaltung.ChecklistenAbschluss;

import org.threeten.bp.ZonedDateTime;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0, 1, 2, 3 and 5 have their own branches, while 4 and any other value take
     * the default branch.
     */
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
                // Without a task, the selection opens with no node or component extras.
                if (aufgabe != null) {
                    intent.putExtra("AnlageKnotenID", aufgabe.getIdAnlageknoten());
                    intent.putExtra("Komponente", fragment.aufgabe.getKomponente());
                }

                // Request code 1 is what the fragment's onActivityResult receives back.
                fragment.startActivityForResult(intent, 1);
                return;
            }
            case 1: {
                // ChecklistenAbschluss: complete the checklist with the entered note. The
                // work runs in the background behind a progress dialog with the orientation locked;
                // the screen closes when it is done, with a message if the upload failed.
                final ChecklistenAbschluss abschluss = (ChecklistenAbschluss)this.target;
                final Checkliste checkliste = abschluss.checklist;
                Editable text = abschluss.noteInput.getText();
                // A null text is stored as an empty note.
                checkliste.setBemerkungen(text != null ? text.toString() : "");
                // Set before the thread starts, and cleared on both exit paths of the background
                // work.
                abschluss.sambesiApp.isTaskRunning = true;
                abschluss.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                // The dialog is kept only through a WeakReference on the app object, so the UI
                // callback null-checks it before dismissing.
                abschluss.sambesiApp.contextRef = new WeakReference<>(ProgressDialog.show(abschluss, "", Html.fromHtml(abschluss.getString(R.string.checkliste_wird_abgeschlossen)), true));
                final SambesiMobile app = abschluss.sambesiApp;
                new Thread(() -> {
                    // Runs off the UI thread, so the blocking completion work does not freeze the
                    // screen.
                    ArrayList<Object> results = ChecklistenAbschluss.completeChecklist(abschluss, checkliste);
                    Activity screen = abschluss.activityRef.activityReference.get();
                    // If the screen is already gone, only the running flag is cleared. The dialog
                    // is not dismissed and nothing is finished.
                    if (screen == null) {
                        app.isTaskRunning = false;
                        return;
                    }
                    // Dialog, orientation and finishing changes must happen on the UI thread.
                    screen.runOnUiThread(() -> {
                        app.isTaskRunning = false;
                        ProgressDialog dialog = app.contextRef == null ? null : (ProgressDialog) app.contextRef.get();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        screen.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        for (Object result : results) {
                            ServiceResult serviceResult = (ServiceResult) result;
                            // A result counts as failed only when it is non-null, not equal to
                            // "true", and has a non-empty error text. The break limits the
                            // messages to one toast.
                            if (serviceResult.getResult() != null && !serviceResult.getResult().equals("true")
                                    && serviceResult.getError() != null && !serviceResult.getError().isEmpty()) {
                                Toast.makeText(app, serviceResult.getError(), Toast.LENGTH_LONG).show();
                                break;
                            }
                        }
                        // RESULT_OK is set whether or not an upload failed.
                        screen.setResult(Activity.RESULT_OK);
                        screen.finish();
                    });
                }).start();
                return;
            }
            case 2: {
                Login login = (Login)this.target;
                int defaultFlag = Login.initialValue;
                login.performLogin(false);
                return;
            }
            case 3: {
                // start a manual sync for the selected node
                MapFragment fragment = (MapFragment)this.target;

                // Any exception while building or starting the sync, including a null selected
                // node, is printed and dropped, so the click then does nothing.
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
                DatePickerDialog datePicker = new DatePickerDialog(fragment.requireActivity(), (picker, year, month, day) -> {
                    // the picked day becomes the from date of the filter dialog; its time stays
                    fragment.tempFilterFrom = org.threeten.bp.LocalDate.of(year, month + 1, day).atTime(fragment.tempFilterFrom.toLocalTime());
                    // The button shows the new date in the medium localized format.
                    fragment.zeitraumFilterButton.setText(fragment.tempFilterFrom.format(org.threeten.bp.format.DateTimeFormatter.ofLocalizedDate(org.threeten.bp.format.FormatStyle.MEDIUM)));
                }, fragment.tempFilterFrom.toLocalDate().getYear(), fragment.tempFilterFrom.toLocalDate().getMonthValue() - 1, fragment.tempFilterFrom.toLocalDate().getDayOfMonth());
                // The current instant is the upper bound, so days after today cannot be picked.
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
