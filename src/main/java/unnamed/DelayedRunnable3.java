package unnamed;

import android.widget.Toast;

/**
 * Posted UI steps of the measured-values page (MesswertFragment) after the trend download
 * (DownloadType 45): kind 2 stops the refresh indicator, kind 3 says that the deltas could not be
 * loaded.
 */
public final class DelayedRunnable3 implements Runnable {

    public final int kind;
    public final Object target;

    public DelayedRunnable3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((MesswertFragment) target).swipeRefresh.setRefreshing(false);
                break;
            // Every kind but 2 shows the no-network toast, not only kind 3.
            default:
                MesswertFragment fragment = (MesswertFragment) target;
                // Skipped when the fragment has no activity, because the toast needs one.
                if (fragment.getActivity() != null) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.keine_netzwerkverbindung),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
