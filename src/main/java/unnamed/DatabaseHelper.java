package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;
import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

/**
 * Each instance serves the one role picked by kind and keeps a single target whose type must fit
 * that role. Kind 0 holds the shared SQLiteDatabase and hands out the DAO singletons. Kinds 3, 6,
 * 7, 8 and others route filter text. Other methods cast target to whatever their callback needs.
 */
public class DatabaseHelper implements MenuCallback, ResultCallback3, ErrorCallback, ViewModelFactory, AnimationMapper, CornerSizeMapper {
    public final int kind;
    public final Object target;
    public static DatabaseHelper instance;

    /**
     * Opens the shared database once. The helper and the open connection are process-wide statics,
     * so later instances reuse them.
     */
    public DatabaseHelper(Context context) {
        this.kind = 0;
        if (FacilityDbHelper.instance == null) {
            // Uses the application context so the helper does not hold an activity. 38 is the
            // schema version given to SQLiteOpenHelper.
            FacilityDbHelper.instance = new FacilityDbHelper(context.getApplicationContext(), "sambesimobile.db", null, 38);
        }

        SQLiteOpenHelper daoHelper = FacilityDbHelper.instance;
        // Locks on the helper so two threads cannot both open a writable database.
        synchronized (daoHelper) {
            SQLiteDatabase db = FacilityDbHelper.sharedDatabase;
            // A connection that was closed elsewhere is reopened here rather than handed out
            // closed.
            if (db == null || !db.isOpen()) {
                db = daoHelper.getWritableDatabase();
                FacilityDbHelper.sharedDatabase = db;
            }
            db = FacilityDbHelper.sharedDatabase;
            this.target = db;
        }
    }

    /**
     * The first caller's Context wins. Contexts passed to later calls are ignored.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }

        return instance;
    }

    /**
     * Hands the menu to the owner's closeMenu. The popup flag is ignored.
     */
    @Override
    public void openPanelMenu(PopupPresenter menu, boolean popup) {
        ((ActivityDelegateOwner) this.target).closeMenu(menu);
    }

    /**
     * Intentionally does nothing for this role.
     */
    @Override
    public void onPanelClosed(int windowFeature) {
    }

    /**
     * target must be an InitializerEntry array.
     */
    @Override
    public StateHolder createViewModel(Class modelClass, CreationExtras extras) {
        InitializerEntry[] initializers = (InitializerEntry[]) this.target;
        OrderedCacheState viewModel = null;

        // Matching is by exact Class equality. Several matches still yield one fresh
        // OrderedCacheState.
        for (InitializerEntry entry : initializers) {
            if (entry.modelClass.equals(modelClass)) {
                viewModel = new OrderedCacheState();
            }
        }

        // With no matching entry, the failure goes through ArgumentChecks with the class name in
        // the message.
        if (viewModel == null) {
            ArgumentChecks.checkArgument("No initializer set for given class " + modelClass.getName());
        }

        return viewModel;
    }

    @Override
    public CornerSize wrapInNegatedScale(CornerSize cornerSize) {
        if (cornerSize instanceof PercentCornerSize) // relative corner sizes stay unchanged
            return cornerSize;

        // Absolute sizes are shifted by the negated inset, so an inset of 4 turns a 10 px corner
        // into one scaled by -4.
        return new NegatedScaleAnimation(-((ScaleProvider) this.target).getInset(), cornerSize);
    }

    @Override
    public void onPanelOpened(int windowFeature) {
    }

    @Override
    public void onScaleChanged(int windowFeature, float menu) {
    }

    /**
     * Lazily creates the process-wide AnlageDao. The database is used only on the first call, and
     * later calls return the existing DAO whatever this.target holds.
     */
    public AnlageDao getAnlageDao() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;

        AnlageDao dao;
        // Locks on the DAO class so concurrent first calls create just one instance. The other
        // getters below follow the same pattern.
        synchronized (AnlageDao.class) {
            if (AnlageDao.instance == null) {
                AnlageDao.instance = new AnlageDao(db);
            }

            dao = AnlageDao.instance;
        }

        return dao;
    }

    public BetriebsbuchDao getBetriebsbuchDao() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;

        BetriebsbuchDao dao;
        synchronized (BetriebsbuchDao.class) {
            if (BetriebsbuchDao.instance == null) {
                BetriebsbuchDao.instance = new BetriebsbuchDao(db);
            }

            dao = BetriebsbuchDao.instance;
        }

        return dao;
    }

    /**
     * Routes search text to the screen chosen by kind. Any kind other than 3, 6, 7 or 8 treats
     * target as an UnfallUebersicht.
     */
    @Override
    public void setFilterText(String text) {
        switch(this.kind) {
            case 3: {
                AufgabenUebersichtNfc fragment3 = (AufgabenUebersichtNfc) this.target;
                fragment3.filterText = text;
                fragment3.applyFilter(text);
                break;
            }
            case 6: {
                DokumenteUebersicht dokumenteUebersicht = (DokumenteUebersicht) this.target;
                dokumenteUebersicht.searchQuery = text;
                dokumenteUebersicht.filterList(text);
                break;
            }
            case 7: {

                EreignislisteUebersicht fragment2 = (EreignislisteUebersicht) this.target;
                fragment2.filterText = text;
                fragment2.applyFilter(text);
                break;
            }
            case 8: {

                ErsatzteileUebersicht fragment = (ErsatzteileUebersicht) this.target;
                // Stock tab. It is skipped while its fragment, list or adapter does not exist yet,
                // and then filterText is not stored either.
                SparePartListFragment ersatzteilBestand  = (SparePartListFragment) ErsatzteileUebersicht.getFragment(fragment, fragment.getTabIndex(1));
                if (ersatzteilBestand != null && ersatzteilBestand.listView != null && ersatzteilBestand.listView.getAdapter() != null) {
                    ErsatzteilListAdapter adapter = (ErsatzteilListAdapter) ersatzteilBestand.listView.getAdapter();
                    ersatzteilBestand.filterText = text;
                    adapter.getFilter().filter(text);
                }

                // Storage tab, with the same guard. The two tabs are filtered independently, so
                // one missing tab does not block the other.
                DatabaseListFragment dryCleaningLocation = (DatabaseListFragment) ErsatzteileUebersicht.getFragment(fragment, fragment.getTabIndex(2));
                if (dryCleaningLocation != null && dryCleaningLocation.listView != null && dryCleaningLocation.listView.getAdapter() != null) {
                    LagerAdapter adapter = (LagerAdapter) dryCleaningLocation.listView.getAdapter();
                    dryCleaningLocation.filterText = text;
                    adapter.getFilter().filter(text);
                }
                break;
            }
            default: {
                UnfallUebersicht uebersicht = (UnfallUebersicht) this.target;
                uebersicht.filterText = text;
                uebersicht.applyFilter(text);
            }
        }
    }

    @Override
    public boolean notifyMenuOpened(PopupPresenter menu) {
        // target must be an ActivityDelegateOwner with a window.
        Window.Callback window = ((ActivityDelegateOwner) this.target).window.getCallback();

        if (window != null) {
            window.onMenuOpened(108, menu);
        }

        // Reports the menu as handled even when the window has no callback.
        return true;
    }

    public ChecklistMapper getChecklistMapper() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;

        ChecklistMapper dao;
        synchronized (ChecklistMapper.class) {
            if (ChecklistMapper.instance == null) {
                ChecklistMapper.instance = new ChecklistMapper(db);
            }

            dao = ChecklistMapper.instance;
        }

        return dao;
    }

    public ChangeLogDao getChangeLogDao() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;

        ChangeLogDao dao;
        synchronized (ChangeLogDao.class) {
            if (ChangeLogDao.instance == null) {
                ChangeLogDao.instance = new ChangeLogDao(db);
            }

            dao = ChangeLogDao.instance;
        }

        return dao;
    }

    public EreignislisteRepository getEreignislisteRepository() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;

        EreignislisteRepository dao;
        synchronized (EreignislisteRepository.class) {
            if (EreignislisteRepository.instance == null) {
                EreignislisteRepository.instance = new EreignislisteRepository(db);
            }

            dao = EreignislisteRepository.instance;
        }

        return dao;
    }

    public GisLayerQuery getGisLayerQuery() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;

        GisLayerQuery dao;
        synchronized (GisLayerQuery.class) {
            if (GisLayerQuery.instance == null) {
                GisLayerQuery.instance = new GisLayerQuery(db);
            }

            dao = GisLayerQuery.instance;
        }

        return dao;
    }

    /**
     * Completes the waiting continuation with a FailedResult. error must be an AuthException.
     */
    @Override
    public void onError(Object error) {
        AuthException exception = (AuthException) error;

        Continuation3 callbackDispatcher = (Continuation3) this.target;

        // A continuation that is no longer active is left alone, so a late callback is dropped.
        if (callbackDispatcher.isActive()) {
            callbackDispatcher.resumeWith(new FailedResult(exception));
        }
    }

    /**
     * Completes the waiting continuation with the SuccessResult itself.
     */
    @Override
    public void onResult(Object result) {
        SuccessResult authResponse = (SuccessResult) result;

        Continuation3 callbackDispatcher = (Continuation3) this.target;

        if (callbackDispatcher.isActive()) {
            callbackDispatcher.resumeWith(authResponse);
        }
    }

    /**
     * The store is built field by field. Its helper comes from DokumentDao for the same database.
     */
    public UnfallprotokollStore getUnfallprotokollStore() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;

        UnfallprotokollStore dao;
        synchronized (UnfallprotokollStore.class) {
            if (UnfallprotokollStore.instance == null) {
                UnfallprotokollStore store = new UnfallprotokollStore();
                store.target = db;
                store.helper = DokumentDao.getInstance(db);

                UnfallprotokollStore.instance = store;
            }

            dao = UnfallprotokollStore.instance;
        }

        return dao;
    }

    public ProcessNodeDao getProcessNodeDao() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;

        ProcessNodeDao dao;
        synchronized (ProcessNodeDao.class) {
            if (ProcessNodeDao.instance == null) {
                ProcessNodeDao.instance = new ProcessNodeDao(db);
            }

            dao = ProcessNodeDao.instance;
        }

        return dao;
    }

    public DatabaseQueries getDatabaseQueries() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;

        DatabaseQueries dao;
        synchronized (DatabaseQueries.class) {
            if (DatabaseQueries.instance == null) {
                DatabaseQueries.instance = new DatabaseQueries(db);
            }

            dao = DatabaseQueries.instance;
        }

        return dao;
    }

    public UserStore getUserStore() {
        SQLiteDatabase db = (SQLiteDatabase) this.target;

        UserStore dao;
        synchronized (UserStore.class) {
            if (UserStore.instance == null) {
                UserStore.instance = new UserStore(db);
            }

            dao = UserStore.instance;
        }

        return dao;
    }

    /**
     * position is a child index of the RecyclerView, not an adapter position.
     */
    public void removeItemView(int position) {
        RecyclerView recyclerView = (RecyclerView) this.target;

        View view = recyclerView.getChildAt(position);
        // Without a child at that index, only the removal below runs.
        if (view != null) {
            recyclerView.o(view);
            view.clearAnimation();
        }

        // remove the view from Android's layout:
        recyclerView.removeViewAt(position);
    }

    /**
     * The caller must pass a target whose type matches what kind's methods cast it to.
     */
    public DatabaseHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
