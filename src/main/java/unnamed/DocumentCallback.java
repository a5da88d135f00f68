package unnamed;

import ch.zenvovan.view.ersatzteile.KontakteUebersicht;

/**
 * Deferred UI actions and completion callbacks, chosen by kind: 10 DokumenteUebersicht shows its
 * loading indicator; 11 SparePartListFragment and 12
 * KontakteUebersicht hide their loading indicator.
 */
public final class DocumentCallback implements Runnable {
    /**
     * Selects the branch in run() and must match the type of target; a kind paired with another
     * screen type fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DocumentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Unknown kinds do nothing. Each branch casts target to its own screen type.
        switch (kind) {
            case 10:
                // The documents overview shows its spinner while the document list is downloaded.
                ((ch.zenvovan.view.dokumente.DokumenteUebersicht) target).swipeRefresh.setRefreshing(true);
                return;
            case 11:
                ((SparePartListFragment) target).swipeRefresh.setRefreshing(false);
                return;
            case 12:
                ((KontakteUebersicht) target).swipeRefresh.setRefreshing(false);
                return;
            case 7:
                // ChecklistenUebersicht: the checklist download ended.
                ((ch.zenvovan.view.instandhaltung.ChecklistenUebersicht) target).swipeRefresh.setRefreshing(false);
                return;
            case 9:
                // DiensteUebersicht: the Dienste download ended.
                ((ch.zenvovan.view.instandhaltung.DiensteUebersicht) target).refreshLayout.setRefreshing(false);
                return;
            case 2:
                // DokumentFragment: a document was downloaded; the list shows its new state.
                ((DokumentFragment) target).refreshList();
                return;
            default:
                return;
        }
    }
}
