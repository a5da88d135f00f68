package unnamed;

import ch.zenvovan.view.einstellungen.PasswortAendern;

/**
 * Runnable posted to a screen's refresh spinner. Kind 8: PasswortAendern shows its spinner while
 * the new password is sent (DownloadType 23). Kind 9: PasswortAendern starts with the spinner off.
 */
public final class LoadStatusChangedListener2 implements Runnable {
    public final int kind;
    public final Object target;

    public LoadStatusChangedListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Only kind 9 turns the spinner off; 8 and any other kind turn it on. Every kind expects a
        // PasswortAendern target.
        switch (this.kind) {
            case 9:
                ((PasswortAendern) this.target).swipeRefresh.setRefreshing(false);
                break;
            case 8:
            default:
                ((PasswortAendern) this.target).swipeRefresh.setRefreshing(true);
                break;
        }
    }
}
