/*
 * Opens PistenkontrolleDetail for one PistenStatus when the bound view is clicked, passing the
 * status's Anlageknoten id as the AnlageKnotenId extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.view.pistenrettung.PistenkontrolleDetail;

public final class PistenDetailClickListener implements View.OnClickListener {
    public final PistenStatusHost host;

    public final PistenStatus status;

    public PistenDetailClickListener(PistenStatusHost host, PistenStatus status) {
        this.host = host;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.host.context, PistenkontrolleDetail.class);
        // The new-task flag lets the start work from host.context even when it is not an Activity,
        // since a non-Activity context requires it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("AnlageKnotenId", this.status.getIdAnlageknoten());
        host.context.startActivity(intent);
    }
}
