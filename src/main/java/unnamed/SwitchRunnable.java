package unnamed;

import ch.zenvovan.view.betriebsbuch.BetriebsbuchDetail;

/** Deferred UI actions, chosen by kind: 3 hides the loading indicator of BetriebsbuchDetail (through FragmentHolder). */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((BetriebsbuchDetail) ((FragmentHolder) target).activity).swipeRefresh.setRefreshing(false);
                return;
            default:
                return;
        }
    }
}
