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

/**
 * Builds and holds the sync and repository objects for one context, and loads, syncs and maps
 * subareas, base data, configuration and icons.
 */
public final class TeilgebietRepository {

  public final Context context;
  public final SambesiMobile mobile;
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
    // The context passed in must itself be the SambesiMobile application object, or this cast
    // throws.
    this.mobile = (SambesiMobile) context;
    this.connectivity = new UserStore( context );
    this.remoteService = new RemoteApi( context );
    // Every helper shares the single DatabaseHelper instance, while each gets its own UserStore,
    // client and service objects.
    this.databaseHelper = DatabaseHelper.getInstance( context );
    LabelProvider labelProvider = new LabelProvider();
    labelProvider.context = context;
    labelProvider.data = (SambesiMobile) context.getApplicationContext();
    labelProvider.target = new DateFactory();
    this.appConfig = labelProvider;
    this.syncService = new UserService( context );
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
    cockpit.grunddatenRepository = grunddaten;
    cockpit.dienstRepository = dienst;
    this.lockState = new DateFactory();
    this.syncHelper = new RequestPaths();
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
    return this.databaseHelper.getSession().isSyncComplete();
  }
  

  /**
   * Builds the subarea list: one fixed first entry, then visible base data rows, then a slope
   * entry when slopes exist.
   */
  public final ArrayList loadTeilgebietItems() {
    int grunddatenCount;
    ArrayList result = new ArrayList();
    Resources resources = this.context.getResources();
    result.add( new TeilgebietItem( 0, resources.getString( 2131756112 ), 1 ) );
    DatabaseQueries session = this.databaseHelper.getSession();
    String username = this.mobile.userName;
    ArrayList grunddatenList = new ArrayList();
    SQLiteDatabase database = session.database;
    // With no open database the list keeps only the fixed first entry and perhaps the slope entry.
    if ( database != null ) {
      Cursor cursor = database.query( "grunddaten", session.userColumns,
          "username = ? AND isSichtbarInInstandhaltung=1", new String[]{ String.valueOf( username ) },
          null, null, "bezeichnung COLLATE NOCASE ASC" );
      cursor.moveToFirst();
      while ( !cursor.isAfterLast() ) {
        // Columns 2 and 3 of the grunddaten projection are read as id and label; kind 2 marks base
        // data items.
        grunddatenList.add( new TeilgebietItem( cursor.getInt( 2 ), cursor.getString( 3 ), 2 ) );
        cursor.moveToNext();
      }
      cursor.close();
    }
    // A single base data row is left out, so entries appear only when there are at least two to
    // choose from.
    if ( grunddatenList.size() > 1 ) {
      result.addAll( grunddatenList );
    }
    // The current-Anlage entry carries the selected Anlage id as its id and kind 3.
    if ((grunddatenCount = this.mobile.selectedAnlageId) > 0) {
      result.add( new TeilgebietItem( grunddatenCount, resources.getString( 2131756110 ), 3 ) );
    }
    return result;
  }

  /**
   * Asks the server for the latest version; offline the result stays empty, and errors go into the
   * result as text.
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
      remoteResult.setError( this.context.getString( 2131755296 ) + " " + remoteError.getMessage() );
    }
    return remoteResult;
  }

  /**
   * Replaces the user's local base data with the server list; returns true when offline and false
   * only when the server gives no list twice.
   */
  public final boolean syncGrunddaten() {
    if (!UserStore.isNetworkConnected( (Context) this.connectivity.primary )) {
      return true;
    }
    this.syncHelper.getClass();
    int serverTimeout = this.mobile.serverTimeout;
    ArrayList grunddatenList = 
        this.remoteService.getGrunddaten( serverTimeout );
    // A null list is taken as an expired session, so the token is renewed once and the request
    // repeated.
    if ( grunddatenList == null ) {
      this.mobile.token = this.remoteService.requestToken().getToken();
      grunddatenList = this.remoteService.getGrunddaten( this.mobile.serverTimeout );
    }
    if ( grunddatenList != null ) {
      SQLiteDatabase database = this.databaseHelper.getSession().database;
      if ( database != null ) {
        // Old rows are removed before insert so the table holds only the latest server list for
        // this user.
        database.delete( "grunddaten", "username = ?",
            new String[]{ String.valueOf( this.mobile.userName ) } );
      }
      Iterator iterator = grunddatenList.iterator();
      while ( iterator.hasNext() ) {
        Grunddaten grunddaten = (Grunddaten) iterator.next();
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
          // The visibility flags are stored as "1" or "0", matching the =1 filter used when
          // loading.
          values.put( "isSichtbarInInstandhaltung", sichtbarInInstandhaltung ? "1" : "0" );
          values.put( "isSichtbarInProzessbeschreibung", sichtbarInProzessbeschreibung ? "1" : "0" );
          insertDatabase.insert( "grunddaten", null, values );
        }
      }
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
    RemoteApi apiClient = this.remoteService;
    RequestPaths requestPaths = apiClient.guard;
    SambesiMobile apiMobile = apiClient.app;
    Konfiguration responseKonfiguration = new Konfiguration();
    try {
      JSONObject response = new JSONObject( RemoteApi.fetchText( serverTimeout,
          apiMobile.serviceUrl + apiMobile.token + "/json/Konfiguration" ) );
      requestPaths.getClass();
      // A null result is taken as an expired session, so the token is renewed and the call
      // repeated once.
      if ( response.isNull( "GetKonfigurationResult" ) ) {
        apiMobile.token = apiClient.requestToken().getToken();
        response = new JSONObject( RemoteApi.fetchText( serverTimeout,
            apiMobile.serviceUrl + apiMobile.token + "/json/Konfiguration" ) );
      }
      JSONObject konfigurationJson = response.getJSONObject( "GetKonfigurationResult" );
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
    SQLiteDatabase database = this.databaseHelper.getSession().database;
    if ( database != null ) {
      // Deleting every row keeps at most one configuration row per successful insert.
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
    this.syncService.updateLastSync();
    return responseKonfiguration;
  }

  /**
   * Maps a tree item id to its icon, with a separate icon when the item is a leaf.
   */
  public static int getIconResource( int treeItemId, boolean isLeaf ) {
    // Unknown ids, including 34 and 35, fall back to the same icons as id 1.
    int iconResource = 2131165437;
    if (isLeaf) {
      iconResource = 2131165436;
    }
    switch ( treeItemId ) {
      case 1: {
        iconResource = 2131165437;
        if (isLeaf == true) {
          iconResource = 2131165436;
        }
        break;
      }
      case 2: {
        iconResource = 2131165630;
        if (isLeaf == true) {
          iconResource = 2131165629;
        }
        break;
      }
      case 3: {
        iconResource = 2131165685;
        if (isLeaf == true) {
          iconResource = 2131165684;
        }
        break;
      }
      case 4: {
        iconResource = 2131165681;
        if (isLeaf == true) {
          iconResource = 2131165680;
        }
        break;
      }
      case 5: {
        iconResource = 2131165464;
        if (isLeaf == true) {
          iconResource = 2131165463;
        }
        break;
      }
      case 6: {
        iconResource = 2131165693;
        if (isLeaf == true) {
          iconResource = 2131165692;
        }
        break;
      }
      case 7: {
        iconResource = 2131165688;
        if (isLeaf == true) {
          iconResource = 2131165687;
        }
        break;
      }
      case 8: {
        iconResource = 2131165340;
        if (isLeaf == true) {
          iconResource = 2131165339;
        }
        break;
      }
      case 9: {
        iconResource = 2131165658;
        if (isLeaf == true) {
          iconResource = 2131165657;
        }
        break;
      }
      case 10: {
        iconResource = 2131165354;
        if (isLeaf == true) {
          iconResource = 2131165352;
        }
        break;
      }
      case 11: {
        iconResource = 2131165627;
        if (isLeaf == true) {
          iconResource = 2131165626;
        }
        break;
      }
      case 12: {
        iconResource = 2131165462;
        if (isLeaf == true) {
          iconResource = 2131165461;
        }
        break;
      }
      case 13: {
        iconResource = 2131165703;
        if (isLeaf == true) {
          iconResource = 2131165702;
        }
        break;
      }
      case 14: {
        iconResource = 2131165458;
        if (isLeaf == true) {
          iconResource = 2131165457;
        }
        break;
      }
      case 15: {
        iconResource = 2131165517;
        if (isLeaf == true) {
          iconResource = 2131165516;
        }
        break;
      }
      case 16: {
        iconResource = 2131165678;
        if (isLeaf == true) {
          iconResource = 2131165677;
        }
        break;
      }
      case 17: {
        iconResource = 2131165452;
        if (isLeaf == true) {
          iconResource = 2131165451;
        }
        break;
      }
      case 18: {
        iconResource = 2131165426;
        if (isLeaf == true) {
          iconResource = 2131165425;
        }
        break;
      }
      case 19: {
        iconResource = 2131165428;
        if (isLeaf == true) {
          iconResource = 2131165427;
        }
        break;
      }
      case 20: {
        iconResource = 2131165450;
        if (isLeaf == true) {
          iconResource = 2131165449;
        }
        break;
      }
      case 21: {
        iconResource = 2131165520;
        if (isLeaf == true) {
          iconResource = 2131165519;
        }
        break;
      }
      case 22: {
        iconResource = 2131165632;
        if (isLeaf == true) {
          iconResource = 2131165631;
        }
        break;
      }
      case 23: {
        iconResource = 2131165660;
        if (isLeaf == true) {
          iconResource = 2131165659;
        }
        break;
      }
      case 24: {
        iconResource = 2131165665;
        if (isLeaf == true) {
          iconResource = 2131165664;
        }
        break;
      }
      case 25: {
        iconResource = 2131165672;
        if (isLeaf == true) {
          iconResource = 2131165671;
        }
        break;
      }
      case 26: {
        iconResource = 2131165683;
        if (isLeaf == true) {
          iconResource = 2131165682;
        }
        break;
      }
      case 27: {
        iconResource = 2131165691;
        if (isLeaf == true) {
          iconResource = 2131165690;
        }
        break;
      }
      case 28: {
        iconResource = 2131165714;
        if (isLeaf == true) {
          iconResource = 2131165713;
        }
        break;
      }
      case 29: {
        iconResource = 2131165709;
        if (isLeaf == true) {
          iconResource = 2131165708;
        }
        break;
      }
      case 30: {
        iconResource = 2131165515;
        if (isLeaf == true) {
          iconResource = 2131165514;
        }
        break;
      }
      case 31: {
        iconResource = 2131165675;
        if (isLeaf == true) {
          iconResource = 2131165674;
        }
        break;
      }
      case 32: {
        iconResource = 2131165338;
        if (isLeaf == true) {
          iconResource = 2131165337;
        }
        break;
      }
      case 33: {
        iconResource = 2131165643;
        if (isLeaf == true) {
          iconResource = 2131165642;
        }
        break;
      }
      // Id 36 shares the icons of id 4.
      case 36: {
        iconResource = 2131165681;
        if (isLeaf == true) {
          iconResource = 2131165680;
        }
        break;
      }
      case 37: {
        iconResource = 2131165456;
        if (isLeaf == true) {
          iconResource = 2131165455;
        }
        break;
      }
      case 38: {
        iconResource = 2131165469;
        if (isLeaf == true) {
          iconResource = 2131165468;
        }
        break;
      }
      case 39: {
        iconResource = 2131165396;
        if (isLeaf == true) {
          iconResource = 2131165395;
        }
        break;
      }
      case 40: {
        iconResource = 2131165440;
        if (isLeaf == true) {
          iconResource = 2131165439;
        }
        break;
      }
      case 41: {
        iconResource = 2131165460;
        if (isLeaf == true) {
          iconResource = 2131165459;
        }
        break;
      }
      case 42: {
        iconResource = 2131165663;
        if (isLeaf == true) {
          iconResource = 2131165662;
        }
        break;
      }
      case 43: {
        iconResource = 2131165304;
        if (isLeaf == true) {
          iconResource = 2131165303;
        }
        break;
      }
    }
    return iconResource;
  }

  /**
   * Maps a subarea id to its icon; unknown ids return 0, so callers must treat 0 as no icon.
   */
  public static int getTeilgebietIcon( int treeItemId ) {
    int iconResource = 0;
    switch ( treeItemId ) {
      // Ids 1 and 22 share one icon, as do 9 and 23.
      case 1:
      case 22: {
        iconResource = 2131165442;
        break;
      }
      case 2: {
        iconResource = 2131165541;
        break;
      }
      case 3: {
        iconResource = 2131165397;
        break;
      }
      case 4: {
        iconResource = 2131165478;
        break;
      }
      case 6: {
        iconResource = 2131165475;
        break;
      }
      case 7: {
        iconResource = 2131165479;
        break;
      }
      case 9:
      case 23: {
        iconResource = 2131165710;
        break;
      }
      case 10: {
        iconResource = 2131165477;
        break;
      }
      case 11: {
        iconResource = 2131165711;
        break;
      }
      case 12: {
        iconResource = 2131165325;
        break;
      }
      case 13: {
        iconResource = 2131165318;
        break;
      }
      case 14: {
        iconResource = 2131165329;
        break;
      }
      case 15: {
        iconResource = 2131165321;
        break;
      }
      case 16: {
        iconResource = 2131165470;
        break;
      }
      case 17: {
        iconResource = 2131165435;
        break;
      }
      case 19: {
        iconResource = 2131165446;
        break;
      }
      case 20: {
        iconResource = 2131165729;
        break;
      }
      case 21: {
        iconResource = 2131165431;
        break;
      }
      case 24: {
        iconResource = 2131165308;
        break;
      }
      case 25: {
        iconResource = 2131165655;
        break;
      }
      case 26: {
        iconResource = 2131165727;
        break;
      }
    }
    return iconResource;
  }

  /**
   * Maps a header typ to its icon; typ 1 and unknown values use the default icon.
   */
  public static int getHeaderIcon( int typ ) {
    int iconResource = 2131165307;
    switch ( typ ) {
      case 2: {
        iconResource = 2131165640;
        break;
      }
      case 3: {
        iconResource = 2131165637;
        break;
      }
      case 4: {
        iconResource = 2131165641;
        break;
      }
      case 5: {
        iconResource = 2131165638;
        break;
      }
      case 6: {
        iconResource = 2131165689;
        break;
      }
      case 7: {
        iconResource = 2131165708;
        break;
      }
      case 8: {
        iconResource = 2131165673;
        break;
      }
      case 9: {
        iconResource = 2131165639;
        break;
      }
      case 10: {
        iconResource = 2131165676;
        break;
      }
      case 11: {
        iconResource = 2131165522;
        break;
      }
      case 12: {
        iconResource = 2131165686;
        break;
      }
    }
    return iconResource;
  }
}
