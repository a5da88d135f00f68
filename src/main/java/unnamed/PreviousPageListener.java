/*
 * Click listener that moves the host's pager to one position before the current page position.
 */
package unnamed;

import android.view.View;

public final class PreviousPageListener implements View.OnClickListener {
    public final PagerHost host;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PagerHost host = this.host;
        host.pager.setCurrentItem(host.pageState.position - 1);
    }

    public PreviousPageListener(PagerHost host) {
        this.host = host;
    }
}
