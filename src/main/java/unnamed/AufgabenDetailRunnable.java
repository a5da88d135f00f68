/*
 * Lets the detail screen's submitAufgabe run later, for example when posted to a handler, with the
 * reload flag fixed when this object is created.
 */
package unnamed;

import ch.zenvovan.view.instandhaltung.AufgabenDetail;

public final class AufgabenDetailRunnable implements Runnable {
    public final boolean reload;
    public final AufgabenDetail detailActivity;

    public AufgabenDetailRunnable(AufgabenDetail detail, boolean reload) {
        this.detailActivity = detail;
        this.reload = reload;
    }

    @Override
    public void run() {
        this.detailActivity.submitAufgabe(this.reload);
    }
}
