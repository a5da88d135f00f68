package unnamed;

import android.view.View;

import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.model.enums.EPistenstatusSortierung;

/** The top swipe icon of a piste row records the state InVorbereitung for that piste (PistenStatusHost.resendStatus). */
public final class TopIconClickListener implements View.OnClickListener {

    public final PistenStatusHost host;
    public final PistenStatus status;

    public TopIconClickListener(PistenStatusHost host, PistenStatus status) {

        this.host = host;
        this.status = status;
    }

    @Override
    public void onClick(View view) {
        // Acts on the PistenStatus captured at construction, so a row showing another piste needs
        // a new listener.
        host.resendStatus(status, EPistenstatusSortierung.InVorbereitung);
    }
}
