/*
 * Wires the app's sync components from one Context and serves Teilgebiet data. It builds a filter
 * list from the local grunddaten table and syncs Grunddaten and Konfiguration from the server,
 * replacing the local rows. It also provides static maps from type ids to drawable ids. Every
 * component shares the single DatabaseHelper instance but gets its own UserStore, RemoteApi,
 * UserService and RequestPaths objects. The sync methods take the server timeout, token and user
 * name from the SambesiMobile objects, and store refreshed tokens back on them before retrying.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Grunddaten;
import ch.zenvovan.model.Konfiguration;
import ch.zenvovan.model.helper.ServiceResult;
import ch.zenvovan.model.helper.TeilgebietItem;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class TeilgebietRepository {

  public final Context context;
  public final SambesiMobile mobile;
  /**
   * Only its primary object is used, cast to Context for the network checks that open each sync
   * method.
   */
  public final UserStore connectivity;
  public final RemoteApi remoteService;
  public final DatabaseHelper databaseHelper;
  public final UserService syncService;
  public final ProzessRepository prozessModel;
  public final ChecklistSyncer dienstePlanModel;
  public final TaskSyncService ereignisModel;
  public final EventSyncer checklistModel;
  public final ErsatzteilSyncService kontrollModel;
  public final BetriebsbuchSyncer cockpitModel;
  public final GrunddatenRepository grunddatenModel;
  public final DienstRepository dienstModel;
  public final KonfigRepository konfigModel;
  public final LastChangeSyncer dataModel;
  public final ProzessKnotenSyncer additionalDataModel;
  public final DateFactory lockState;
  public final LabelProvider appConfig;
  public final AnlageSyncManager auditService;
  public final RequestPaths syncHelper;
  public final DocumentSyncManager checklistService;

  public TeilgebietRepository( Context context ) {
    this.context = context;  
    // The given Context must itself be a SambesiMobile, or this cast throws ClassCastException.
    // The same object is handed to every syncer as its app reference.
    this.mobile = (SambesiMobile) context;
    this.connectivity = new UserStore( context );
    this.remoteService = new RemoteApi( context );
    // getInstance hands every component below the same helper, while the other collaborators are
    // created anew for each component.
    this.databaseHelper = DatabaseHelper.getInstance( context );
    LabelProvider labelProvider = new LabelProvider();
    labelProvider.context = context;
    // The LabelProvider casts the application context instead, so that object must also be a
    // SambesiMobile.
    labelProvider.data = (SambesiMobile) context.getApplicationContext();
    labelProvider.target = new DateFactory();
    this.appConfig = labelProvider;
    this.syncService = new UserService( context );
    // Each syncer is created with a no-argument constructor and then filled through its public
    // fields. Adding a dependency to one therefore means adding an assignment in this block.
    BetriebsbuchSyncer cockpit = new BetriebsbuchSyncer();
    cockpit.context = context;
    SambesiMobile sambesiMobile = (SambesiMobile) context;
    cockpit.mobile = sambesiMobile;
    cockpit.userStore = new UserStore( context );
    cockpit.apiClient = new RemoteApi( context );
    cockpit.databaseHelper = DatabaseHelper.getInstance( context );
    cockpit.dateFactory = new DateFactory();
    cockpit.userService = new UserService( context );
    cockpit.requestPaths = new RequestPaths();
    this.cockpitModel = cockpit;
    TaskSyncService ereignis = new TaskSyncService();
    ereignis.context = context;
    ereignis.mobile = sambesiMobile;
    ereignis.networkChecker = new UserStore( context );
    ereignis.webService = new RemoteApi( context );
    ereignis.dbHelper = DatabaseHelper.getInstance( context );
    ereignis.uiRefresher = new UserService( context );
    ereignis.taskUpdater = new DocumentSyncManager( context );
    ereignis.taskRepository = new AnlageSyncManager( context );
    ereignis.clock = new DateFactory();
    ereignis.requestHelper = new RequestPaths();
    this.ereignisModel = ereignis;
    DienstRepository dienst = new DienstRepository();
    dienst.context = context;
    dienst.mobile = sambesiMobile;
    dienst.userStore = new UserStore( context );
    dienst.apiClient = new RemoteApi( context );
    dienst.databaseHelper = DatabaseHelper.getInstance( context );
    dienst.userService = new UserService( context );
    dienst.anlageSyncManager = new AnlageSyncManager( context );
    dienst.requestPaths = new RequestPaths();
    this.dienstModel = dienst;
    this.auditService = new AnlageSyncManager( context );
    ProzessRepository prozess = new ProzessRepository();
    prozess.context = context;
    prozess.app = sambesiMobile;
    prozess.connectivity = new UserStore( context );
    prozess.remoteApi = new RemoteApi( context );
    prozess.repository = DatabaseHelper.getInstance( context );
    prozess.syncNotifier = new UserService( context );
    prozess.syncScheduler = new DocumentSyncManager( context );
    prozess.requestPaths = new RequestPaths();
    this.prozessModel = prozess;
    ChecklistSyncer dienstePlan = new ChecklistSyncer();
    dienstePlan.context = context;
    dienstePlan.sambesi = sambesiMobile;
    dienstePlan.connectivity = new UserStore( context );
    dienstePlan.webService = new RemoteApi( context );
    dienstePlan.databaseHelper = DatabaseHelper.getInstance( context );
    dienstePlan.progressDialog = new UserService( context );
    dienstePlan.syncTracker = new DocumentSyncManager( context );
    dienstePlan.dateFormat = new DateFactory();
    dienstePlan.requestPaths = new RequestPaths();
    this.dienstePlanModel = dienstePlan;
    this.checklistService = new DocumentSyncManager( context );
    ErsatzteilSyncService kontroll = new ErsatzteilSyncService();
    kontroll.context = context;
    kontroll.app = sambesiMobile;
    kontroll.userStore = new UserStore( context );
    kontroll.apiClient = new RemoteApi( context );
    kontroll.dbHelper = DatabaseHelper.getInstance( context );
    kontroll.userService = new UserService( context );
    kontroll.requestPaths = new RequestPaths();
    // Unlike the other syncers, this one gets the repository's own DocumentSyncManager rather than
    // a new one, so both share one instance. It relies on checklistService being assigned above
    // this line.
    kontroll.documentSyncManager = this.checklistService;
    this.kontrollModel = kontroll;
    EventSyncer checklist = new EventSyncer();
    checklist.context = context;
    checklist.session = sambesiMobile;
    checklist.dataHolder = new UserStore( context );
    checklist.service = new RemoteApi( context );
    checklist.dbHelper = DatabaseHelper.getInstance( context );
    checklist.callback = new UserService( context );
    checklist.config = new RequestPaths();
    this.checklistModel = checklist;
    KonfigRepository konfig = new KonfigRepository();
    konfig.context = context;
    konfig.mobile = sambesiMobile;
    konfig.userStore = new UserStore( context );
    konfig.apiClient = new RemoteApi( context );
    konfig.databaseHelper = DatabaseHelper.getInstance( context );
    konfig.userService = new UserService( context );
    konfig.anlageSyncManager = new AnlageSyncManager( context );
    konfig.dateFactory = new DateFactory();
    konfig.requestPaths = new RequestPaths();
    this.konfigModel = konfig;
    GrunddatenRepository grunddaten = new GrunddatenRepository();
    grunddaten.context = context;
    grunddaten.mobile = sambesiMobile;
    grunddaten.userStore = new UserStore( context );
    grunddaten.apiClient = new RemoteApi( context );
    grunddaten.databaseHelper = DatabaseHelper.getInstance( context );
    grunddaten.userService = new UserService( context );
    grunddaten.requestPaths = new RequestPaths();
    grunddaten.anlageSyncManager = new AnlageSyncManager( context );
    this.grunddatenModel = grunddaten;
    // The cockpit syncer is built first but linked here to the very GrunddatenRepository and
    // DienstRepository kept in this repository. This link can only be made once both of them
    // exist.
    cockpit.grunddatenRepository = grunddaten;
    cockpit.dienstRepository = dienst;
    this.lockState = new DateFactory();
    this.syncHelper = new RequestPaths();
    // These last two syncers receive no context field, unlike every syncer above.
    LastChangeSyncer lastChanges = new LastChangeSyncer();
    lastChanges.settings = sambesiMobile;
    lastChanges.networkHelper = new UserStore( context );
    lastChanges.serverClient = new RemoteApi( context );
    lastChanges.daoRegistry = DatabaseHelper.getInstance( context );
    lastChanges.listRefresher = new UserService( context );
    lastChanges.syncLogger = new RequestPaths();
    this.dataModel = lastChanges;
    ProzessKnotenSyncer prozessKnoten = new ProzessKnotenSyncer();
    prozessKnoten.mobile = sambesiMobile;
    prozessKnoten.userStore = new UserStore( context );
    prozessKnoten.apiClient = new RemoteApi( context );
    prozessKnoten.databaseHelper = DatabaseHelper.getInstance( context );
    prozessKnoten.userService = new UserService( context );
    this.additionalDataModel = prozessKnoten;
  }

  /**
   * Each getter returns the instance built in the constructor, so every caller works on the same
   * shared object.
   */
  public final BetriebsbuchSyncer getCockpitModel() { return this.cockpitModel; }
  public final TaskSyncService getEreignisModel() { return this.ereignisModel; }
  public final DienstRepository getDienstModel() { return this.dienstModel; }
  public final EventSyncer getChecklistModel() { return this.checklistModel; }
  public final ErsatzteilSyncService getKontrollModel() { return this.kontrollModel; }
  public final AnlageSyncManager getAuditService() { return this.auditService; }
  public final DocumentSyncManager getChecklistService() { return this.checklistService; }
  public final GrunddatenRepository getGrunddatenModel() { return this.grunddatenModel; }
  public final ProzessRepository getProzessModel() { return this.prozessModel; }
  public final LastChangeSyncer getDataModel() { return this.dataModel; }
  public final ProzessKnotenSyncer getAdditionalDataModel() { return this.additionalDataModel; }

  /**
   * True when nothing is left to upload (the green sync icon).
   */
  public final boolean getHeaderIcon() {
    // Asks the shared DatabaseHelper's session on every call; the answer is not cached. This
    // differs from the static getHeaderIcon(int), which returns a drawable id.
    return this.databaseHelper.getSession().isSyncComplete();
  }
  

  /**
   * Builds the filter list in a fixed order. First comes the "all" entry (id 0, kind 1). Next come
   * the current user's Grunddaten that are visible in Instandhaltung (kind 2), sorted
   * case-insensitively by bezeichnung. Last comes the current-Anlage entry, added only when an
   * Anlage is selected.
   */
  public final ArrayList loadTeilgebietItems() {
    int anlageId;
    ArrayList result = new ArrayList();
    Resources resources = this.context.getResources();
    // The "all" entry is always first, even when there is no open database.
    result.add( new TeilgebietItem( 0, resources.getString( R.string.teilgebiet_alle ), 1 ) );
    DatabaseQueries session = this.databaseHelper.getSession();
    String username = this.mobile.userName;
    ArrayList grunddatenList = new ArrayList();
    SQLiteDatabase database = session.database;
    // With no open database the query is skipped, and only the fixed entries can appear.
    if ( database != null ) {
      // String.valueOf turns a null user name into the text "null" instead of failing, and that
      // text is then matched against the username column.
      Cursor cursor = database.query( "grunddaten", session.userColumns,
          "username = ? AND isSichtbarInInstandhaltung=1", new String[]{ String.valueOf( username ) },
          null, null, "bezeichnung COLLATE NOCASE ASC" );
      cursor.moveToFirst();
      // Takes the id from column 2 and the name from column 3 of session.userColumns, so the
      // column order must match these positions. On an empty result the cursor is already past the
      // end, and the loop adds nothing.
      while ( !cursor.isAfterLast() ) {
        grunddatenList.add( new TeilgebietItem( cursor.getInt( 2 ), cursor.getString( 3 ), 2 ) );
        cursor.moveToNext();
      }
      cursor.close();
    }
    // Entries are added only when there are at least two rows. For example, three rows give 1 + 3
    // entries, while a single row is dropped and leaves just the "all" entry and the possible
    // Anlage entry.
    if ( grunddatenList.size() > 1 ) {
      result.addAll( grunddatenList );
    }
    // The current-Anlage entry carries the selected Anlage id as its id and kind 3.
    if ((anlageId = this.mobile.selectedAnlageId) > 0) {
      result.add( new TeilgebietItem( anlageId, resources.getString( R.string.teilgebiet_aktuelle_anlage ), 3 ) );
    }
    return result;
  }

  /**
   * When offline, returns a new ServiceResult without calling setResult or setError. Otherwise it
   * stores the latest version for syncVersion. On any exception it stores the localized transfer
   * error text, followed by a space and the exception message.
   */
  public final ServiceResult loadRemoteData( String syncVersion ) {
    ServiceResult remoteResult = new ServiceResult();
    if (!UserStore.isNetworkConnected( (Context) this.connectivity.primary )) {
      return remoteResult;
    }
    try {
      this.syncHelper.getClass();
      remoteResult.setResult( this.remoteService.getLatestVersion( this.mobile.serverTimeout, syncVersion ) );
    }
    catch ( Exception remoteError ) {
      remoteResult.setError( this.context.getString( R.string.fehler_uebertragung ) + " " + remoteError.getMessage() );
    }
    return remoteResult;
  }

  /**
   * Returns true when offline, so false means the server sent no list even after a token refresh.
   * No exception is caught here, so failures from RemoteApi or SQLite reach the caller.
   */
  public final boolean syncGrunddaten() {
    if (!UserStore.isNetworkConnected( (Context) this.connectivity.primary )) {
      return true;
    }
    this.syncHelper.getClass();
    int serverTimeout = this.mobile.serverTimeout;
    ArrayList grunddatenList = 
        this.remoteService.getGrunddaten( serverTimeout );
    // A null list leads to fetching a new token, storing it on this.mobile and repeating the
    // request exactly once.
    if ( grunddatenList == null ) {
      this.mobile.token = this.remoteService.requestToken().getToken();
      grunddatenList = this.remoteService.getGrunddaten( this.mobile.serverTimeout );
    }
    if ( grunddatenList != null ) {
      SQLiteDatabase database = this.databaseHelper.getSession().database;
      // The current user's rows are deleted before any insert, so a sync that gets a list replaces
      // that user's Grunddaten completely. Rows of other users are kept.
      if ( database != null ) {
        database.delete( "grunddaten", "username = ?",
            new String[]{ String.valueOf( this.mobile.userName ) } );
      }
      Iterator iterator = grunddatenList.iterator();
      while ( iterator.hasNext() ) {
        Grunddaten grunddaten = (Grunddaten) iterator.next();
        // The database is looked up again for every row, and a row is skipped without notice
        // whenever it is null at that moment.
        SQLiteDatabase insertDatabase = this.databaseHelper.getSession().database;
        String username = this.mobile.userName;
        int id = grunddaten.getIdGrunddatenSambesi();
        String bezeichnung = grunddaten.getBezeichnung();
        boolean sichtbarInInstandhaltung = grunddaten.isIstSichtbarInInstandhaltung();
        boolean sichtbarInProzessbeschreibung = grunddaten.isIstSichtbarInProzessbeschreibung();
        if ( insertDatabase != null ) {
          ContentValues values = new ContentValues();
          values.put( "username", username );
          values.put( "id_grunddaten_sambesi", Integer.valueOf( id ) );
          values.put( "bezeichnung", bezeichnung );
          values.put( "isSichtbarInInstandhaltung", sichtbarInInstandhaltung ? "1" : "0" );
          // isSichtbarInInstandhaltung, written here as "1" or "0", is the column that
          // loadTeilgebietItems filters on.
          values.put( "isSichtbarInProzessbeschreibung", sichtbarInProzessbeschreibung ? "1" : "0" );
          insertDatabase.insert( "grunddaten", null, values );
        }
      }
      // Reached only after a list was received, so the offline and null-list paths never update
      // the last-sync time.
      this.syncService.updateLastSync();
      return true;
    }
    return false;
  }

  /**
   * Loads the server configuration and stores it as the only local row; offline or on a failed
   * call returns null and leaves the table untouched.
   */
  public final Konfiguration syncKonfiguration( String serverTimeZone ) {
    if (!UserStore.isNetworkConnected( (Context) this.connectivity.primary )) {
      return null;
    }
    this.syncHelper.getClass();
    int serverTimeout = this.mobile.serverTimeout;
    // URL and token come from the RemoteApi's own app object, so a refreshed token is stored there
    // rather than on this.mobile, unless both are the same object.
    RemoteApi apiClient = this.remoteService;
    RequestPaths requestPaths = apiClient.guard;
    SambesiMobile apiMobile = apiClient.app;
    Konfiguration responseKonfiguration = new Konfiguration();
    try {
      JSONObject response = new JSONObject( RemoteApi.fetchText( serverTimeout,
          apiMobile.serviceUrl + apiMobile.token + "/json/Konfiguration" ) );
      requestPaths.getClass();
      // isNull is true for a missing key or a JSON null. Either case triggers one token refresh
      // and one retry; if the retry also lacks the key, getJSONObject throws and the catch returns
      // null.
      if ( response.isNull( "GetKonfigurationResult" ) ) {
        apiMobile.token = apiClient.requestToken().getToken();
        response = new JSONObject( RemoteApi.fetchText( serverTimeout,
            apiMobile.serviceUrl + apiMobile.token + "/json/Konfiguration" ) );
      }
      JSONObject konfigurationJson = response.getJSONObject( "GetKonfigurationResult" );
      // getBoolean and getInt throw JSONException when a key is missing or cannot be converted,
      // which also ends in the null return.
      responseKonfiguration.setDiensteEnabled( konfigurationJson.getBoolean( "IsDiensteEnabled" ) );
      responseKonfiguration.setTageswechsel( konfigurationJson.getInt( "Tageswechsel" ) );
      responseKonfiguration.setEreignisgruppenEnabled( konfigurationJson.getBoolean( "IsEreignisgruppenEnabled" ) );
    }
    catch ( Exception ignored ) {
      // the stored configuration stays as it is when the server response cannot be read
      return null;
    }
    // The time zone comes from the caller and is stored with the server values.
    responseKonfiguration.setServerTimeZone( serverTimeZone );
    // Deleting all rows keeps the table at one row. This runs only after the response was fully
    // parsed, so a bad response never empties the table.
    SQLiteDatabase database = this.databaseHelper.getSession().database;
    if ( database != null ) {
      database.delete( "konfiguration", null, null );
    }
    SQLiteDatabase insertDatabase = this.databaseHelper.getSession().database;
    if ( insertDatabase != null ) {
      ContentValues values = new ContentValues();
      values.put( "is_dienste_enabled", Boolean.valueOf( responseKonfiguration.isDiensteEnabled() ) );
      values.put( "tageswechsel", Integer.valueOf( responseKonfiguration.getTageswechsel() ) );
      values.put( "is_ereignisgruppen_enabled", Boolean.valueOf( responseKonfiguration.isEreignisgruppenEnabled() ) );
      values.put( "serverTimeZone", responseKonfiguration.getServerTimeZone() );
      insertDatabase.insert( "konfiguration", null, values );
    }
    // Runs only when a configuration was parsed, even if the database was null and nothing was
    // stored.
    this.syncService.updateLastSync();
    return responseKonfiguration;
  }

  /**
   * Returns the drawable for a type id, using the _blatt variant when isLeaf is true. Ids 1 to 33
   * and 37 to 43 get their own numbered drawable, 36 reuses type 04, and every other id falls back
   * to type 01. For example, (36, true) gives anlagentyp_04_blatt, (50, false) gives anlagentyp_01
   * and (0, true) gives anlagentyp_01_blatt.
   */
  public static int getIconResource( int treeItemId, boolean isLeaf ) {
    int iconResource = R.drawable.anlagentyp_01;
    if (isLeaf) {
      iconResource = R.drawable.anlagentyp_01_blatt;
    }
    switch ( treeItemId ) {
      case 1: {
        iconResource = R.drawable.anlagentyp_01;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_01_blatt;
        }
        break;
      }
      case 2: {
        iconResource = R.drawable.anlagentyp_02;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_02_blatt;
        }
        break;
      }
      case 3: {
        iconResource = R.drawable.anlagentyp_03;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_03_blatt;
        }
        break;
      }
      case 4: {
        iconResource = R.drawable.anlagentyp_04;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_04_blatt;
        }
        break;
      }
      case 5: {
        iconResource = R.drawable.anlagentyp_05;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_05_blatt;
        }
        break;
      }
      case 6: {
        iconResource = R.drawable.anlagentyp_06;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_06_blatt;
        }
        break;
      }
      case 7: {
        iconResource = R.drawable.anlagentyp_07;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_07_blatt;
        }
        break;
      }
      case 8: {
        iconResource = R.drawable.anlagentyp_08;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_08_blatt;
        }
        break;
      }
      case 9: {
        iconResource = R.drawable.anlagentyp_09;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_09_blatt;
        }
        break;
      }
      case 10: {
        iconResource = R.drawable.anlagentyp_10;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_10_blatt;
        }
        break;
      }
      case 11: {
        iconResource = R.drawable.anlagentyp_11;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_11_blatt;
        }
        break;
      }
      case 12: {
        iconResource = R.drawable.anlagentyp_12;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_12_blatt;
        }
        break;
      }
      case 13: {
        iconResource = R.drawable.anlagentyp_13;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_13_blatt;
        }
        break;
      }
      case 14: {
        iconResource = R.drawable.anlagentyp_14;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_14_blatt;
        }
        break;
      }
      case 15: {
        iconResource = R.drawable.anlagentyp_15;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_15_blatt;
        }
        break;
      }
      case 16: {
        iconResource = R.drawable.anlagentyp_16;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_16_blatt;
        }
        break;
      }
      case 17: {
        iconResource = R.drawable.anlagentyp_17;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_17_blatt;
        }
        break;
      }
      case 18: {
        iconResource = R.drawable.anlagentyp_18;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_18_blatt;
        }
        break;
      }
      case 19: {
        iconResource = R.drawable.anlagentyp_19;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_19_blatt;
        }
        break;
      }
      case 20: {
        iconResource = R.drawable.anlagentyp_20;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_20_blatt;
        }
        break;
      }
      case 21: {
        iconResource = R.drawable.anlagentyp_21;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_21_blatt;
        }
        break;
      }
      case 22: {
        iconResource = R.drawable.anlagentyp_22;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_22_blatt;
        }
        break;
      }
      case 23: {
        iconResource = R.drawable.anlagentyp_23;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_23_blatt;
        }
        break;
      }
      case 24: {
        iconResource = R.drawable.anlagentyp_24;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_24_blatt;
        }
        break;
      }
      case 25: {
        iconResource = R.drawable.anlagentyp_25;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_25_blatt;
        }
        break;
      }
      case 26: {
        iconResource = R.drawable.anlagentyp_26;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_26_blatt;
        }
        break;
      }
      case 27: {
        iconResource = R.drawable.anlagentyp_27;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_27_blatt;
        }
        break;
      }
      case 28: {
        iconResource = R.drawable.anlagentyp_28;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_28_blatt;
        }
        break;
      }
      case 29: {
        iconResource = R.drawable.anlagentyp_29;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_29_blatt;
        }
        break;
      }
      case 30: {
        iconResource = R.drawable.anlagentyp_30;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_30_blatt;
        }
        break;
      }
      case 31: {
        iconResource = R.drawable.anlagentyp_31;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_31_blatt;
        }
        break;
      }
      case 32: {
        iconResource = R.drawable.anlagentyp_32;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_32_blatt;
        }
        break;
      }
      case 33: {
        iconResource = R.drawable.anlagentyp_33;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_33_blatt;
        }
        break;
      }
      case 36: {
        iconResource = R.drawable.anlagentyp_04;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_04_blatt;
        }
        break;
      }
      case 37: {
        iconResource = R.drawable.anlagentyp_37;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_37_blatt;
        }
        break;
      }
      case 38: {
        iconResource = R.drawable.anlagentyp_38;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_38_blatt;
        }
        break;
      }
      case 39: {
        iconResource = R.drawable.anlagentyp_39;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_39_blatt;
        }
        break;
      }
      case 40: {
        iconResource = R.drawable.anlagentyp_40;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_40_blatt;
        }
        break;
      }
      case 41: {
        iconResource = R.drawable.anlagentyp_41;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_41_blatt;
        }
        break;
      }
      case 42: {
        iconResource = R.drawable.anlagentyp_42;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_42_blatt;
        }
        break;
      }
      case 43: {
        iconResource = R.drawable.anlagentyp_43;
        if (isLeaf == true) {
          iconResource = R.drawable.anlagentyp_43_blatt;
        }
        break;
      }
    }
    return iconResource;
  }

  /**
   * Returns 0, which is never a valid resource id, for ids without an icon, such as 0, 5, 8, 18 or
   * anything above 26. Callers must check for 0 before using the result. Ids 1 and 22 share a
   * drawable, as do 9 and 23.
   */
  public static int getTeilgebietIcon( int treeItemId ) {
    int iconResource = 0;
    switch ( treeItemId ) {
      case 1:
      case 22: {
        iconResource = R.drawable.ic_strategie_einmalig;
        break;
      }
      case 2: {
        iconResource = R.drawable.ic_strategie_massnahme;
        break;
      }
      case 3: {
        iconResource = R.drawable.ic_teilgebiet_3;
        break;
      }
      case 4: {
        iconResource = R.drawable.ic_status_kein_betrieb;
        break;
      }
      case 6: {
        iconResource = R.drawable.ic_status_nicht_ok;
        break;
      }
      case 7: {
        iconResource = R.drawable.ic_status_nicht_ausgefuehrt;
        break;
      }
      case 9:
      case 23: {
        iconResource = R.drawable.ic_status_ok_massnahme_in_lauf;
        break;
      }
      case 10: {
        iconResource = R.drawable.ic_status_ok_bemerkung;
        break;
      }
      case 11: {
        iconResource = R.drawable.ic_status_nicht_ok_massnahme_geplant;
        break;
      }
      case 12: {
        iconResource = R.drawable.ic_messwert_ueber_grenzwert;
        break;
      }
      case 13: {
        iconResource = R.drawable.ic_messwert_unter_grenzwert;
        break;
      }
      case 14: {
        iconResource = R.drawable.ic_messwert_ueber_warnwert;
        break;
      }
      case 15: {
        iconResource = R.drawable.ic_messwert_unter_warnwert;
        break;
      }
      case 16: {
        iconResource = R.drawable.ic_ereignis_unfall;
        break;
      }
      case 17: {
        iconResource = R.drawable.ic_ereignis_stoerung;
        break;
      }
      case 19: {
        iconResource = R.drawable.ic_ereignis_betriebsausfall;
        break;
      }
      case 20: {
        iconResource = R.drawable.ic_strategie_zustandsorientiert;
        break;
      }
      case 21: {
        iconResource = R.drawable.ic_strategie_ereignisorientiert;
        break;
      }
      case 24: {
        iconResource = R.drawable.ic_ereignis_aktivitaet;
        break;
      }
      case 25: {
        iconResource = R.drawable.ic_ereignis_reparatur;
        break;
      }
      case 26: {
        iconResource = R.drawable.ic_strategie_zeit_und_zustand;
        break;
      }
    }
    return iconResource;
  }

  /**
   * Falls back to ic_allgemein for 1 and for every id outside 2 to 12. Type 7 takes the
   * anlagentyp_29_blatt drawable rather than a kopf icon, so it matches getIconResource(29, true).
   */
  public static int getHeaderIcon( int typ ) {
    int iconResource = R.drawable.ic_allgemein;
    switch ( typ ) {
      case 2: {
        iconResource = R.drawable.ic_kopf_typ02;
        break;
      }
      case 3: {
        iconResource = R.drawable.ic_kopf_typ03;
        break;
      }
      case 4: {
        iconResource = R.drawable.ic_kopf_typ04;
        break;
      }
      case 5: {
        iconResource = R.drawable.ic_kopf_typ05;
        break;
      }
      case 6: {
        iconResource = R.drawable.ic_kopf_typ06;
        break;
      }
      case 7: {
        iconResource = R.drawable.anlagentyp_29_blatt;
        break;
      }
      case 8: {
        iconResource = R.drawable.ic_kopf_typ08;
        break;
      }
      case 9: {
        iconResource = R.drawable.ic_kopf_typ09;
        break;
      }
      case 10: {
        iconResource = R.drawable.ic_kopf_typ10;
        break;
      }
      case 11: {
        iconResource = R.drawable.ic_kopf_typ11;
        break;
      }
      case 12: {
        iconResource = R.drawable.ic_kopf_typ12;
        break;
      }
    }
    return iconResource;
  }
}
