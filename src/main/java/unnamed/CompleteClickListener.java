/*
 * Dispatches button clicks for several screens, with kind picking the case and target cast to the
 * screen it acts on. Most cases open a date or time picker seeded from the screen's current value,
 * or start an activity whose result returns to the target. The values chosen in a picker go to
 * listener fields held by the target. Unknown kinds are ignored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Button clicks, by kind. Kind 0: TaskDetailFragment's node line switches between the node number
 * and the AKS code; kind 3: ErsatzteileLagerDetail's date button opens the date picker; kind 7: the
 * cancel button of a filter dialog closes it.
 */
public final class CompleteClickListener implements View.OnClickListener {

    /**
     * Chooses the case and the type that target is cast to; a mismatch throws a ClassCastException
     * on click.
     */
    public final int kind;
    public final Object target;

    public CompleteClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                TaskDetailFragment fragment = (TaskDetailFragment) target;
                // Without a task or a title view there is nothing to toggle, so the click does
                // nothing.
                if (fragment.task != null && fragment.titleText != null) {
                    String number = fragment.task.getCalculatedKnotenNumber();
                    String aks = fragment.task.getCalculatedKnotenAKSCode();
                    // The title counts as showing the number only when its text equals the number;
                    // any other text, including the AKS code, switches back to the number.
                    boolean showsNumber = number != null && number.contentEquals(fragment.titleText.getText());
                    // The AKS code is used only if present and not the text null; e.g. title 12
                    // with number 12 and AKS X1 becomes X1, and the next click turns it back into
                    // 12.
                    fragment.titleText.setText(showsNumber && aks != null && !aks.equals("null") ? aks : number);
                }
                return;
            }
            case 2: {
                // Event editor: the date and time buttons open their pickers, the node button the
                // component choice (result code 3 comes back to onActivityResult).
                EventEditFragment fragment = (EventEditFragment) target;
                android.content.Context context = fragment.requireActivity();
                // Buttons are told apart by their view id; a click from any other view opens
                // nothing.
                int viewId = view.getId();
                if (viewId == ch.zenvovan.R.id.cl_datum) {
                    // Date pickers take a 0-based month, so the stored month value is lowered by
                    // one; the time pickers open in 24-hour mode.
                    new android.app.DatePickerDialog(context, fragment.backPressListener, fragment.ereignisDate.getYear(),
                            fragment.ereignisDate.getMonthValue() - 1, fragment.ereignisDate.getDayOfMonth()).show();
                } else if (viewId == ch.zenvovan.R.id.cl_uhrzeit) {
                    new android.app.TimePickerDialog(context, fragment.ereignisZeitSetListener, fragment.ereignisTime.getHour(),
                            fragment.ereignisTime.getMinute(), true).show();
                } else if (viewId == ch.zenvovan.R.id.clg_datum1) {
                    new android.app.DatePickerDialog(context, fragment.ereignisZeitSetListener2, fragment.unterbruchVon.getYear(),
                            fragment.unterbruchVon.getMonthValue() - 1, fragment.unterbruchVon.getDayOfMonth()).show();
                } else if (viewId == ch.zenvovan.R.id.clg_uhrzeit1) {
                    new android.app.TimePickerDialog(context, fragment.checkLister2, fragment.unterbruchVonTime.getHour(),
                            fragment.unterbruchVonTime.getMinute(), true).show();
                } else if (viewId == ch.zenvovan.R.id.clg_datum2) {
                    new android.app.DatePickerDialog(context, fragment.fromTimeSet, fragment.unterbruchBis.getYear(),
                            fragment.unterbruchBis.getMonthValue() - 1, fragment.unterbruchBis.getDayOfMonth()).show();
                } else if (viewId == ch.zenvovan.R.id.clg_uhrzeit2) {
                    new android.app.TimePickerDialog(context, fragment.gruppeSelectLister, fragment.unterbruchBisTime.getHour(),
                            fragment.unterbruchBisTime.getMinute(), true).show();
                } else if (viewId == ch.zenvovan.R.id.clg_anlage) {
                    // The component choice is started for a result with request code 0.
                    fragment.startActivityForResult(new android.content.Intent(context,
                            ch.zenvovan.view.verwaltung.PendenzKomponentenwahl.class), 0);
                }
                return;
            }
            case 3: {
                // Stock entry: the date picker starts at the entry's date, or today when it has none.
                ch.zenvovan.view.ersatzteile.ErsatzteileLagerDetail detail = (ch.zenvovan.view.ersatzteile.ErsatzteileLagerDetail) target;
                // Falls back to lockState.now in the server time zone when no date has been chosen
                // yet.
                org.threeten.bp.ZonedDateTime date = detail.selectedDate != null ? detail.selectedDate
                        : detail.appHelper.lockState.now(detail.sambesiApp.serverTimeZone);
                new android.app.DatePickerDialog(detail, detail.backPressListener, date.getYear(), date.getMonthValue() - 1,
                        date.getDayOfMonth()).show();
                return;
            }
            case 7:
                ((Dialog) target).dismiss();
                return;
            case 4: {
                // GIS object dialog: the event button records a new event on the linked node; its
                // result (request 999) sends the events (DownloadType 47).
                MapFragment fragment = (MapFragment) target;
                // The selected node's settings are applied before the event editor opens.
                fragment.applyNodeSettings(fragment.selectedNode);
                // 0 marks a new event, as with the overview's add button.
                fragment.sambesiApp.editedEreignislisteId = 0L;
                android.content.Intent intent = new android.content.Intent(fragment.getActivity(), ch.zenvovan.view.ereignisliste.EreignislisteDetail.class);
                // The node id is passed both as the preselected node and as the initial node, and
                // its name is passed for display.
                intent.putExtra("SelectedAnlageKnoten", fragment.selectedNode.getAnlageknotenId());
                intent.putExtra("SelectedAnlageKnotenName", fragment.selectedNode.getAnlageknotenname());
                intent.putExtra("InitAnlageKnoten", fragment.selectedNode.getAnlageknotenId());
                fragment.startActivityForResult(intent, 999);
                return;
            }
            case 8:
                // Piste status detail: the radio button "closed".
                ((PistenStatusFragment) target).selectStatus(ch.zenvovan.model.enums.EPistenstatusSortierung.Geschlossen);
                return;
            default:
                return;
        }
    }
}
