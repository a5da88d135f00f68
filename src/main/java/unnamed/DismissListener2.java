/*
 * Routes a button click to one of several screens by the kind fixed at construction. The target
 * must be of the type each case casts to, or the click throws ClassCastException. Each case works
 * directly on public fields of its target: it writes an NFC tag, sets the task status radios,
 * opens an empty trip form, or opens a birthday date picker. Unknown kinds do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ch.zenvovan.view.betriebsbuch.FahrtenlogDetail;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;

/** Button clicks, chosen by kind: 0 "NFC-Tag beschreiben" writes the node's tag, 4 the add button of FahrtenlogUebersicht opens an empty trip form. */
public final class DismissListener2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DismissListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // NfcTagWriteFragment: writes the touched tag; a failed write gets the failure toast.
                NfcTagWriteFragment fragment = (NfcTagWriteFragment) target;
                // Catching Exception keeps a failing write from ending the activity.
                try {
                    fragment.writeTag();
                } catch (Exception e) {
                    android.widget.Toast.makeText(fragment.getActivity(), fragment.getString(R.string.nfc_schreiben_fehlgeschlagen), android.widget.Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 1: {
                // TaskDetailFragment: "not OK" clears the other three states.
                TaskDetailFragment fragment = (TaskDetailFragment) target;
                // The radios and the is...Checked flags are set together, so both agree before
                // updateStatusIcon redraws.
                fragment.okRadio.setChecked(false);
                fragment.notOkRadio.setChecked(true);
                fragment.notDoneRadio.setChecked(false);
                fragment.noOperationRadio.setChecked(false);
                fragment.isOkChecked = false;
                fragment.isNotOkChecked = true;
                fragment.isNotDoneChecked = false;
                fragment.isNoOperationChecked = false;
                fragment.updateStatusIcon();
                return;
            }
            case 4: {
                FahrtenlogUebersicht screen = (FahrtenlogUebersicht) target;
                // No selected trip: the form creates a new one.
                screen.sambesiApp.editedFahrtId = 0L;
                // FahrtenlogDetail is started without extras, so the 0 set just above is the only
                // selection it is given.
                screen.startActivity(new Intent(screen, FahrtenlogDetail.class));
                return;
            }
            case 7: {
                // The birthday button of the accident person page opens a date picker on the
                // current birthday (today when none is set).
                PersonFragment person = (PersonFragment) target;
                org.threeten.bp.ZonedDateTime date = person.birthday != null ? person.birthday : DateFactory.now(person.app.serverTimeZone);
                // The month is passed 0-based, as DatePickerDialog expects, so month 3 becomes 2.
                // The chosen day goes to the fragment's submitClickListener.
                new android.app.DatePickerDialog(person.requireActivity(), person.submitClickListener,
                        date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()).show();
                return;
            }
            default:
                return;
        }
    }
}
