/*
 * Reacts to download status broadcasts for one of two screens, chosen by kind: kind 0 serves a
 * TaskDetailFragment, any other kind an UnfallUebersicht. Both read the status and download type
 * ints from the intent, with 0 when an extra is absent, and ignore every download type but their
 * own, 41 and 42. A broadcast without a type therefore reads as 0 and is ignored by both.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ch.zenvovan.view.pistenrettung.UnfallUebersicht;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetail;

public final class StatusBroadcastReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0: {
                TaskDetailFragment fragment = (TaskDetailFragment) this.target;
                int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                if (intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0) == 41
                        && (status == 0 || status == 1 || status == 2 || status == 5)) {
                    // Posted through the view so the indicator is stopped from the view's message
                    // queue.
                    fragment.refreshLayout.post(() -> fragment.refreshLayout.setRefreshing(false));
                    fragment.requireActivity().setRequestedOrientation(-1);
                    // Without a loaded task the wait still ends but no detail screen opens.
                    if (fragment.task != null) {
                        // The detail title joins the shown title text and the task's component
                        // through the format_code_bezeichnung string.
                        String title = fragment.getString(R.string.format_code_bezeichnung, fragment.titleText.getText().toString(), fragment.task.getKomponente());
                        Intent detailIntent = new Intent(fragment.getActivity(), AnlageKnotenDetail.class);
                        detailIntent.putExtra("AnlageKnotenId", fragment.task.getIdAnlageknoten());
                        detailIntent.putExtra("AnlageKnotenName", title);
                        detailIntent.putExtra("HideWriteNfcTag", true);
                        fragment.requireActivity().startActivity(detailIntent);
                    }
                }
                return;
            }
            default: {
                UnfallUebersicht uebersicht = (UnfallUebersicht) this.target;
                int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
                int downloadType = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
                String errorMessage = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
                if (downloadType == 42) {
                    // Statuses 0, 1 and 5 only reload the list; status 2 reloads and then reports;
                    // any other status does nothing.
                    if (status != 0 && status != 1) {
                        if (status == 2) {
                            UnfallUebersicht.populateList(uebersicht);
                            // A non-empty message goes to ToastRunnable2 on the UI thread; a null
                            // or empty one runs DelayedTask kind 14 instead.
                            if (errorMessage != null && errorMessage.length() > 0) {
                                uebersicht.runOnUiThread(new ToastRunnable2(3, this, errorMessage));
                                return;
                            }
                            uebersicht.runOnUiThread(new DelayedTask(14, this));
                            return;
                        }
                        if (status != 5) {
                            return;
                        }
                    }
                    UnfallUebersicht.populateList(uebersicht);
                }
                return;
            }
        }
    }

    public StatusBroadcastReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
