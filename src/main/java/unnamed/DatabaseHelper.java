/*
 * Opens one shared writable database through a lazily created open helper and hands out each
 * data-access object as a process-wide singleton built on that database. Search views are wired to
 * instances created with a screen fragment, and each text change is forwarded into that fragment's
 * filter. Only the kind 0 instance from getInstance carries a database; the other constructor
 * leaves it null.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.appcompat.widget.SearchView;

import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileUebersicht;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtNfc;
import ch.zenvovan.view.pistenrettung.UnfallUebersicht;

/**
 * Each instance serves the one role picked by kind. Kind 0 holds the shared SQLiteDatabase in
 * database and hands out the DAO singletons. Kinds 3, 6, 7, 8 and others route the search text of
 * a screen, held in target.
 */
public class DatabaseHelper implements SearchView.OnQueryTextListener {
    /**
     * Selects the branch of setFilterText that runs; 0 marks the database holder.
     */
    public final int kind;
    /**
     * The screen that receives the search text; null for kind 0.
     */
    public final Object target;
    public final SQLiteDatabase database;
    /**
     * Process-wide instance, created on the first getInstance call.
     */
    public static DatabaseHelper instance;

    public DatabaseHelper(Context context) {
        this.kind = 0;
        // The application context keeps the long-lived helper from holding the caller's Context.
        if (FacilityDbHelper.instance == null) {
            FacilityDbHelper.instance = new FacilityDbHelper(context.getApplicationContext(), "sambesimobile.db", null, 38);
        }

        SQLiteOpenHelper daoHelper = FacilityDbHelper.instance;
        // Locking the helper makes the check and the reopen one step, so concurrent callers do not
        // both open a database.
        synchronized (daoHelper) {
            SQLiteDatabase db = FacilityDbHelper.sharedDatabase;
            // A closed database is reopened rather than reused.
            if (db == null || !db.isOpen()) {
                db = daoHelper.getWritableDatabase();
                FacilityDbHelper.sharedDatabase = db;
            }
            db = FacilityDbHelper.sharedDatabase;
            this.target = null;
            this.database = db;
        }
    }

    /**
     * Synchronized so that two threads calling at once still share one instance.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }

        return instance;
    }


    /**
     * Like every DAO getter here, the DAO is created once under its class lock and then reused.
     * The database passed on the first call sticks, and later calls ignore this.database.
     */
    public AnlageDao getAnlageDao() {
        SQLiteDatabase db = this.database;

        AnlageDao dao;
        synchronized (AnlageDao.class) {
            if (AnlageDao.instance == null) {
                AnlageDao.instance = new AnlageDao(db);
            }

            dao = AnlageDao.instance;
        }

        return dao;
    }

    public BetriebsbuchDao getBetriebsbuchDao() {
        SQLiteDatabase db = this.database;

        BetriebsbuchDao dao;
        synchronized (BetriebsbuchDao.class) {
            if (BetriebsbuchDao.instance == null) {
                BetriebsbuchDao.instance = new BetriebsbuchDao(db);
            }

            dao = BetriebsbuchDao.instance;
        }

        return dao;
    }

    public void setFilterText(String text) {
        // Kind 0 and any kind not listed fall through to the default branch.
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
                // Tabs 1 and 2 may not exist yet, so each is filtered only when its fragment, list
                // view and adapter are all present.
                SparePartListFragment ersatzteilBestand  = (SparePartListFragment) ErsatzteileUebersicht.getFragment(fragment, fragment.getTabIndex(1));
                if (ersatzteilBestand != null && ersatzteilBestand.listView != null && ersatzteilBestand.listView.getAdapter() != null) {
                    ErsatzteilListAdapter adapter = (ErsatzteilListAdapter) ersatzteilBestand.listView.getAdapter();
                    // The text is stored on the fragment as well as applied to the adapter's
                    // filter.
                    ersatzteilBestand.filterText = text;
                    adapter.getFilter().filter(text);
                }

                DatabaseListFragment dryCleaningLocation = (DatabaseListFragment) ErsatzteileUebersicht.getFragment(fragment, fragment.getTabIndex(2));
                if (dryCleaningLocation != null && dryCleaningLocation.listView != null && dryCleaningLocation.listView.getAdapter() != null) {
                    LagerAdapter adapter = (LagerAdapter) dryCleaningLocation.listView.getAdapter();
                    dryCleaningLocation.filterText = text;
                    adapter.getFilter().filter(text);
                }
                break;
            }
            default: {
                // Every kind not matched above treats target as this screen.
                UnfallUebersicht uebersicht = (UnfallUebersicht) this.target;
                uebersicht.filterText = text;
                uebersicht.applyFilter(text);
            }
        }
    }


    public ChecklistMapper checklistDao() {
        SQLiteDatabase db = this.database;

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
        SQLiteDatabase db = this.database;

        ChangeLogDao dao;
        synchronized (ChangeLogDao.class) {
            if (ChangeLogDao.instance == null) {
                ChangeLogDao.instance = new ChangeLogDao(db);
            }

            dao = ChangeLogDao.instance;
        }

        return dao;
    }

    public EreignislisteRepository getEreignisDao() {
        SQLiteDatabase db = this.database;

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
        SQLiteDatabase db = this.database;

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
     * Unlike the other DAOs, this store is assembled by hand: its target is the database and its
     * helper the document DAO for the same database.
     */
    public UnfallprotokollStore getUnfallprotokollStore() {
        SQLiteDatabase db = this.database;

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
        SQLiteDatabase db = this.database;

        ProcessNodeDao dao;
        synchronized (ProcessNodeDao.class) {
            if (ProcessNodeDao.instance == null) {
                ProcessNodeDao.instance = new ProcessNodeDao(db);
            }

            dao = ProcessNodeDao.instance;
        }

        return dao;
    }

    public DatabaseQueries getSession() {
        SQLiteDatabase db = this.database;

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
        SQLiteDatabase db = this.database;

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
     * The Aufgaben DAO keeps its own singleton; this hands it out for the shared database.
     */
    public AufgabeDao getTaskDao() {
        return AufgabeDao.getInstance(this.database);
    }

    /**
     * The search text is routed on every change; submitting adds nothing.
     */
    @Override
    public boolean onQueryTextChange(String text) {
        setFilterText(text);
        // Returning true marks the change as handled.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        // Returning false lets the SearchView run its default submit action.
        return false;
    }

    /**
     * Routes search text only; database stays null here.
     */
    public DatabaseHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.database = null;
    }
}
