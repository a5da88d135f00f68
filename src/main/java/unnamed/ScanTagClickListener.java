/*
 * Click listener for several screens, with the action chosen by type and the screen passed in as
 * context. Type 0 opens a task or service list for a node, types 1 and 5 mark a task as not done,
 * type 2 opens a time picker, and type 3 disables buttons and syncs a date. Type 4 sends a
 * password change through ManualSyncService.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;
import ch.zenvovan.view.einstellungen.PasswortAendern;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.instandhaltung.DiensteUebersicht;

import java.util.Objects;

public final class ScanTagClickListener implements View.OnClickListener {
    public final int type;
    public final Object context;

    public ScanTagClickListener(int type, Object context) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Any type other than 0 to 5 is ignored, and a context of the wrong class throws
        // ClassCastException on the cast.
        switch (type) {
            case 0: {
                NfcTagWriteFragment fragment = (NfcTagWriteFragment) context;
                try {
                    Class<?> targetClass = AufgabenUebersichtAnlageKnoten.class;
                    SambesiMobile app = fragment.app;
                    // The service list is opened only when all three hold: an Anlage id above 0 is
                    // selected, Dienste are enabled, and no Dienst is selected yet. In every other
                    // case the node's task overview opens.
                    if (app.selectedAnlageId > 0) {
                        if (app.isDiensteEnabled) {
                            if (!app.hasSelectedDienstId()) {
                                targetClass = DiensteUebersicht.class;
                            }
                        }
                    }
                    Intent intent = new Intent(fragment.getActivity(), targetClass);
                    intent.putExtra("AnlageKnotenId", fragment.nodeId);
                    intent.putExtra("AnlageKnotenName", fragment.nodeName);
                    intent.putExtra("NavigatedFromVerwaltung", true);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                TaskDetailFragment fragment = (TaskDetailFragment) context;
                // The four radio buttons and the four boolean flags are set as a pair so that only
                // the not-done state is on in both, before the status icon is refreshed.
                fragment.okRadio.setChecked(false);
                fragment.notOkRadio.setChecked(false);
                fragment.notDoneRadio.setChecked(true);
                fragment.noOperationRadio.setChecked(false);
                fragment.isOkChecked = false;
                fragment.isNotOkChecked = false;
                fragment.isNotDoneChecked = true;
                fragment.isNoOperationChecked = false;
                fragment.updateStatusIcon();
                return;
            }
            case 2: {
                OperatingBookFragment fragment = (OperatingBookFragment) context;
                int id = v.getId();
                // Only the start and end buttons act. Start opens a 24-hour picker seeded from
                // selectedStartDate that reports to dateSelectionListener. End seeds from
                // selectedEndDate and reports to spinnerListener.
                if (id != R.id.start_button) {
                    if (id == R.id.end_button) {
                        TimePickerDialog endTimePicker = new TimePickerDialog(fragment.getActivity(), fragment.spinnerListener, fragment.selectedEndDate.toLocalTime().getHour(), fragment.selectedEndDate.toLocalTime().getMinute(), true);
                        endTimePicker.show();
                    }
                } else {
                    TimePickerDialog startTimePicker = new TimePickerDialog(fragment.getActivity(), fragment.dateSelectionListener, fragment.selectedStartDate.toLocalTime().getHour(), fragment.selectedStartDate.toLocalTime().getMinute(), true);
                    startTimePicker.show();
                }
                return;
            }
            case 3: {
                BetriebsbuchUebersicht fragment = (BetriebsbuchUebersicht) context;
                // Both buttons are disabled before the sync of the selected date begins.
                fragment.detailButton.setEnabled(false);
                fragment.addButton.setEnabled(false);
                fragment.syncSelectedDate();
                return;
            }
            case 4: {
                PasswortAendern activity = (PasswortAendern) context;
                activity.swipeRefresh.post(new LoadStatusChangedListener2(8, activity));
                // The save button is disabled so that further clicks cannot queue another request
                // while this one runs.
                activity.saveButton.setEnabled(false);
                // The saved fields hold, in order, the user name and the sha256Hex results of the
                // old, new and confirm fields. They are sent below as username, oldPw, newPw and
                // newPwValidation.
                activity.savedOldPassword = activity.app.userName;
                LabelProvider labelCreator = activity.feedbackHelper.appConfig;
                Editable oldPasswordText = activity.oldPasswordField.getText();
                // requireNonNull throws NullPointerException if a field returns no Editable, and
                // this happens before any intent is sent.
                Objects.requireNonNull(oldPasswordText);
                activity.savedNewPassword = labelCreator.sha256Hex(oldPasswordText.toString());
                LabelProvider newLabelCreator = activity.feedbackHelper.appConfig;
                Editable newPasswordText = activity.newPasswordField.getText();
                Objects.requireNonNull(newPasswordText);
                activity.savedConfirmPassword = newLabelCreator.sha256Hex(newPasswordText.toString());
                LabelProvider confirmLabelCreator = activity.feedbackHelper.appConfig;
                Editable confirmPasswordText = activity.confirmPasswordField.getText();
                Objects.requireNonNull(confirmPasswordText);
                activity.savedStatusText = confirmLabelCreator.sha256Hex(confirmPasswordText.toString());
                // Requests the orientation from ActionBarCompat.currentOrientation before the sync
                // service starts.
                activity.setRequestedOrientation(ActionBarCompat.currentOrientation(activity));
                Intent downloadIntent = new Intent(activity, ManualSyncService.class);
                downloadIntent.putExtra("DownloadType", 23);
                downloadIntent.putExtra("username", activity.savedOldPassword);
                downloadIntent.putExtra("oldPw", activity.savedNewPassword);
                downloadIntent.putExtra("newPw", activity.savedConfirmPassword);
                downloadIntent.putExtra("newPwValidation", activity.savedStatusText);
                ManualSyncService.startManualSync(activity, downloadIntent);
                return;
            }
            case 5: {
                TaskDetailFragment fragment = (TaskDetailFragment) context;
                fragment.okRadio.setChecked(false);
                fragment.notOkRadio.setChecked(false);
                fragment.notDoneRadio.setChecked(true);
                fragment.noOperationRadio.setChecked(false);
                fragment.isOkChecked = false;
                fragment.isNotOkChecked = false;
                fragment.isNotDoneChecked = true;
                fragment.isNoOperationChecked = false;
                fragment.updateStatusIcon();
                return;
            }
        }
    }
}
