package unnamed;

import android.view.View;

import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.model.enums.EPistenstatusSortierung;

/** The right swipe icon of a piste row records the state Geschlossen for that piste (PistenStatusHost.resendStatus). */
public final class RightIconClickListener implements View.OnClickListener {
    public final int kind;
    public final PistenStatusHost host;
    public final PistenStatus status;

    public RightIconClickListener(int kind, PistenStatusHost host, PistenStatus status) {
        this.kind = kind;
        this.host = host;
        this.status = status;
    }

    @Override
    public void onClick(View view) {
        // Every click records Geschlossen for this row's piste, whatever state the piste has now.
        host.resendStatus(status, EPistenstatusSortierung.Geschlossen);
    }
}
