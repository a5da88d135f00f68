package unnamed;

/**
 * UI step posted to a list, by kind. Kind 16: the Pendenzen history shows its spinner while an
 * executed Pendenz is downloaded (DownloadType 25).
 */
public final class DeferredAction implements Runnable {

    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The target must be a PendenzenHistorieFragment for kind 16; any other kind does nothing, so
     * an unknown kind is dropped silently.
     */
    @Override
    public void run() {
        switch (kind) {
            case 16:
                ((PendenzenHistorieFragment) target).swipeRefresh.setRefreshing(true);
                return;
            default:
                return;
        }
    }
}
