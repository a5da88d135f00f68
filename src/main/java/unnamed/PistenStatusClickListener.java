/*
 * Click listener for one PistenStatus: it resends that status through the host with sort order
 * Offen, then shows a short toast with the status id.
 */
package unnamed;

import android.view.View;

import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.model.enums.EPistenstatusSortierung;

public final class PistenStatusClickListener implements View.OnClickListener {
    public final PistenStatusHost host;
    public final PistenStatus status;

    public final void onClick(final View view) {
        this.host.resendStatus(this.status, EPistenstatusSortierung.Offen);
        // Concatenating with an empty string turns the id into text for the toast.
        android.widget.Toast.makeText(this.host.context, "" + this.status.getId(), android.widget.Toast.LENGTH_SHORT).show();
    }

    public PistenStatusClickListener(final PistenStatusHost host, final PistenStatus status) {
        this.host = host;
        this.status = status;
    }
}
