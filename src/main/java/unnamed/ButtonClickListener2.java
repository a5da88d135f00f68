/*
 * Dispatches button clicks for several screens through one listener class, choosing the case by
 * kind and casting target to that case's screen. Most cases read fields of the target, set a value
 * on it and open a picker or an activity; the login case also calls the MSAL sign-out. Unlike the
 * other listeners, an unknown kind throws instead of being ignored.
 */
package unnamed;

import android.view.View;

import ch.zenvovan.azure.MsalHelper;
import ch.zenvovan.azure.MsalHelper$5;
import ch.zenvovan.view.Login;

import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

/**
 * Click listeners of several screens, one case per kind.
 */
public final class ButtonClickListener2 implements View.OnClickListener {
    /**
     * Chooses the case in onClick and the type that target must have; a mismatch fails with a
     * ClassCastException on the first click.
     */
    public final int kind;
    public final Object target;

    public ButtonClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // BetriebsbuchPersonalDetail: the start or end of duty, picked as a time.
                ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalDetail detail = (ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalDetail) this.target;
                // Start and end share this handler and one listener, so forStart is set on the
                // listener before the dialog opens, telling it which value the picked time belongs
                // to; any view other than the start button counts as the end button.
                boolean start = view == detail.startDateButton;
                detail.dateChangeListener.forStart = start;
                org.threeten.bp.LocalDateTime value = start ? detail.startDate : detail.endDate;
                // The picker opens at the hour and minute of the value being changed, in 24-hour
                // mode.
                new android.app.TimePickerDialog(detail, detail.dateChangeListener, value.getHour(), value.getMinute(), true).show();
                return;
            }
            case 7:
                // Piste status detail: the radio button "open".
                ((PistenStatusFragment) this.target).selectStatus(ch.zenvovan.model.enums.EPistenstatusSortierung.Offen);
                return;
            case 4: {
                // Login: the options button of the Azure login starts the sign-in when no account is
                // remembered, else signs the remembered account out, so that the next sign-in asks again.
                Login login = (Login) this.target;
                MsalHelper helper = login.appState.msalHelper;
                // A null database means no remembered account, which is the state onSignOut
                // restores, so the click after a sign-out starts the sign-in again.
                if (helper.database == null) {
                    login.signInWithAzure();
                    return;
                }
                // With a remembered account but no client there is nothing to sign out of, so the
                // click does nothing.
                if (helper.authClient == null) {
                    return;
                }
                helper.authClient.signOut(new ISingleAccountPublicClientApplication.SignOutCallback() {
                    @Override
                    public void onSignOut() {
                        helper.database = null;
                        login.updateOnlineState();
                    }

                    @Override
                    public void onError(MsalException exception) {
                        // Sign-out errors are handed to MsalHelper$5, built for the same helper
                        // and login screen.
                        new MsalHelper$5(helper, login).onError(exception);
                    }
                });
                return;
            }
            case 3: {
                // EreignislisteUebersicht: the add button records a new event (no event chosen).
                ch.zenvovan.view.ereignisliste.EreignislisteUebersicht overview =
                        (ch.zenvovan.view.ereignisliste.EreignislisteUebersicht) this.target;
                overview.app.editedEreignislisteId = 0L;
                overview.startActivity(new android.content.Intent(overview,
                        ch.zenvovan.view.ereignisliste.EreignislisteDetail.class));
                return;
            }
            case 0:
                // TaskDetailFragment: the sync icon fetches the task's Anlageknoten (DownloadType 41).
                ((TaskDetailFragment) this.target).startSync();
                return;
            case 6: {
                // PendenzenHistorieFragment filter dialog: the to-date button picks the last day of
                // the period (up to today); the day counts up to its end.
                final PendenzenHistorieFragment fragment = (PendenzenHistorieFragment) this.target;
                android.app.DatePickerDialog picker = new android.app.DatePickerDialog(fragment.requireActivity(), (datePicker, year, month, day) -> {
                    // DatePicker months count from 0, hence month + 1; the time 23:59:59 makes the
                    // filter include the whole picked day, e.g. month index 2 and day 15 become
                    // day 15 of month 3 at 23:59:59.
                    fragment.tempFilterTo = org.threeten.bp.LocalDate.of(year, month + 1, day).atTime(23, 59, 59);
                    fragment.zeitraumResetButton.setText(fragment.tempFilterTo.format(org.threeten.bp.format.DateTimeFormatter.ofLocalizedDate(org.threeten.bp.format.FormatStyle.MEDIUM)));
                }, fragment.tempFilterTo.getYear(), fragment.tempFilterTo.getMonthValue() - 1, fragment.tempFilterTo.getDayOfMonth());
                // Days after today cannot be picked.
                picker.getDatePicker().setMaxDate(System.currentTimeMillis());
                picker.show();
                return;
            }
            default:
                throw new IllegalStateException("ButtonClickListener2: no click handler for kind " + this.kind);
        }
    }
}
