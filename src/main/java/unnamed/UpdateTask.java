package unnamed;

import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;

/** Deferred list updates, chosen by kind: 10 FahrtenlogUebersicht shows the day's trips again. */
public final class UpdateTask implements Runnable {
    public final int kind;
    public final Object target;

    public UpdateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                // target must be a FahrtenlogUebersicht. Any other kind does nothing.
                FahrtenlogUebersicht.refreshEntries((FahrtenlogUebersicht) target);
                return;
            default:
                return;
        }
    }
}
