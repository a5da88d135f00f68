/*
 * Keeps the process-wide session and screen state in public fields, reached through the static
 * instance that onCreate sets. loadSettings copies the default shared preferences into fields such
 * as the service URL, timeout and filter flags. It also cleans some stored values. onCreate
 * installs a crash handler and reopens the login screen after a recorded crash. It lets a managed
 * configuration replace the server URL. The sync flag is read and written only through
 * synchronized accessors, so the timer thread and the UI see one consistent value.
 */
package ch.zenvovan.control;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.preference.PreferenceManager;
import android.webkit.URLUtil;

import ch.zenvovan.model.enums.EAufgabenSortierung;
import ch.zenvovan.model.enums.EDokumentSortierung;
import ch.zenvovan.model.enums.EMobileLoginType;
import ch.zenvovan.view.Login;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import com.jakewharton.threetenabp.AndroidThreeTen;
import unnamed.CrashFlagHandler;
import ch.zenvovan.azure.MsalHelper;
import com.microsoft.identity.client.IAuthenticationResult;
import unnamed.RequestPaths;
import unnamed.StringUtils;
import org.threeten.bp.ZoneId;

public class SambesiMobile extends Application {
  /**
   * Null until onCreate runs; every field access through it depends on the Application having been
   * created.
   */
  public static SambesiMobile instance;

  public WeakReference contextRef;

  public ZoneId serverTimeZone;

  public String lastMessage;

  public String serviceUrl;

  /**
   * Set by loadSettings from preferences, falling back to 120000 when the stored text is not a
   * number.
   */
  public int serverTimeout;

  public int deviceId;

  public String userName;

  public String passwordHash;

  /**
   * Starts as "0"; buildDownloadUrl places this value directly after serviceUrl.
   */
  public String token;

  public int selectedAnlageId;

  public boolean isOnlineOnlyAnlage;

  public boolean showAksCode;

  public String selectedAnlageName;

  public int selectedAnlagenTypId;

  public boolean isTripLogActive;

  public boolean isPersonalVisible;

  public int checklistServerId;

  public String checklistTitle;

  public ArrayList openedAufgabeIds;

  public boolean exitRequested;

  /**
   * Fixed at 300000 in the constructor; AutomaticSyncService passes it to
   * Timer.scheduleAtFixedRate, where it is the period in milliseconds, so sync runs every five
   * minutes.
   */
  public final int syncIntervalMillis;

  /**
   * Created once and never replaced, so every caller of getSyncLock receives the same object.
   */
  public final Object syncLock;

  public boolean showPrevAndNextChecklists;

  public boolean showAllTasks;

  public boolean syncEnabled;

  public boolean isEreignisgruppenEnabled;

  public boolean isDiensteEnabled;

  /**
   * Null means no Dienst is chosen; getSelectedDienstId maps null to 0, and hasSelectedDienstId
   * tells null apart.
   */
  public Integer selectedDienstId;

  /** The name of the chosen Dienst (selectedDienstId), shown in the drawer's Dienst entry. */
  public String dienstName = "";

  public boolean isTaskRunning;
  
  public int checklistCount;

  public int taskCount;

  public int anlagenScrollPosition;

  public int anlagenScrollOffset;

  public int fahrtenlogScrollPosition;

  public int fahrtenlogScrollOffset;

  public int dokumenteScrollPosition;

  public int dokumenteScrollOffset;

  public int cockpitScrollPosition;

  public int cockpitScrollOffset;

  public int personalScrollPosition;

  public int personalScrollOffset;

  public int lastErrorCode;

  public int sortOrder;

  public boolean reloginRequested;

  public int currentModule;

  public long selectedBetriebsbuchDay;

  public long editedFahrtId;

  public long editedPersonalId;

  public EAufgabenSortierung taskSortOrder;

  public EDokumentSortierung documentSortOrder;

  public long editedEreignislisteId;

  public boolean gisLayersChanged;

  public boolean isAutologinVisible;

  public boolean isGroupSelectionVisible;

  public boolean isGroupSelectionCollapsed;

  public boolean isMesswertUebernehmenVisible;

  public int selectedTeilgebietTyp;

  public int selectedTeilgebietId;

  public String selectedTeilgebietName;

  public int prozessTeilgebietTyp;

  public int prozessTeilgebietId;

  public ArrayList recentItems;

  public int orderIndex;

  public int unfallNotificationCount;

  public int pendenzNotificationCount;

  public int aufgabeNotificationCount;

  public Long nfcTagScanTime;

  /** NFC tag the checklist task list is filtered by (AufgabenUebersicht), kept while it is open again. */
  public String pendingNfcTag;

  public boolean isSameNfcTagReuseChecked;

  public boolean isNfcWriteProtectEnabled;

  public boolean isDetailedAccidentEntry;
  
  public ArrayList aufgabenInMemory;
  
  public ArrayList taskItems;

  public ArrayList ersatzteilItems;
  
  /**
   * Boxed flag that starts as Boolean.FALSE, so getLoggedIn does not return null unless the field
   * is set to null.
   */
  public Boolean loggedIn;

  public boolean isAzureLogin;
  
  public final MsalHelper msalHelper;

  /**
   * Holds an EMobileLoginType ordinal, starting at Classic, so its meaning depends on the enum's
   * constant order.
   */
  public int loginType;
  
  public final RequestPaths urlHelper;

  /**
   * Shown after the user name in the titles (" / x"): the name the server returns with the token.
   */
  public String lastServerUrl = "";

  /**
   * The result of the Azure sign-in whose access token the token request sends.
   */
  public IAuthenticationResult azureAuthResult;
  
  /**
   * Sets the defaults before any settings are loaded. The -1 values mark "no module" and "no
   * edited Fahrt/Personal entry", while the three item lists start empty rather than null.
   */
  public SambesiMobile() {
    this.syncIntervalMillis = 300000;
    this.syncLock = new Object();
    this.serviceUrl = "";
    this.serverTimeout = 0;
    this.deviceId = 0;
    this.userName = "";
    this.passwordHash = "";
    this.token = "0";
    this.selectedAnlageId = 0;
    this.isOnlineOnlyAnlage = false;
    this.showAksCode = false;
    this.selectedAnlageName = "";
    this.selectedAnlagenTypId = 0;
    this.showPrevAndNextChecklists = false;
    this.isTripLogActive = false;
    this.isPersonalVisible = false;
    this.checklistServerId = 0;
    this.showAllTasks = true;
    this.checklistTitle = "";
    this.openedAufgabeIds = null;
    this.exitRequested = false;
    this.syncEnabled = true;
    this.isEreignisgruppenEnabled = false;
    this.isDiensteEnabled = false;
    this.selectedDienstId = null;
    this.isTaskRunning = false;
    this.checklistCount = 0;
    this.taskCount = 0;
    this.anlagenScrollPosition = 0;
    this.anlagenScrollOffset = 0;
    this.fahrtenlogScrollPosition = 0;
    this.fahrtenlogScrollOffset = 0;
    this.dokumenteScrollPosition = 0;
    this.dokumenteScrollOffset = 0;
    this.cockpitScrollPosition = 0;
    this.cockpitScrollOffset = 0;
    this.personalScrollPosition = 0;
    this.personalScrollOffset = 0;
    this.lastErrorCode = 0;
    this.sortOrder = 0;
    this.reloginRequested = false;
    this.currentModule = -1;
    this.selectedBetriebsbuchDay = 0L;
    this.editedFahrtId = -1L;
    this.editedPersonalId = -1L;
    this.taskSortOrder = EAufgabenSortierung.NachReihenfolge;
    this.documentSortOrder = EDokumentSortierung.Alphabetisch;
    this.editedEreignislisteId = 0L;
    this.gisLayersChanged = false;
    this.isAutologinVisible = false;
    this.isGroupSelectionVisible = false;
    this.isGroupSelectionCollapsed = false;
    this.isMesswertUebernehmenVisible = false;
    this.selectedTeilgebietTyp = 1;
    this.selectedTeilgebietId = 0;
    this.selectedTeilgebietName = "";
    this.prozessTeilgebietTyp = 1;
    this.prozessTeilgebietId = 0;
    this.recentItems = null;
    this.orderIndex = 0;
    this.unfallNotificationCount = 0;
    this.pendenzNotificationCount = 0;
    this.aufgabeNotificationCount = 0;
    this.nfcTagScanTime = null;
    this.isSameNfcTagReuseChecked = false;
    this.isNfcWriteProtectEnabled = false;
    this.isDetailedAccidentEntry = true;
    this.aufgabenInMemory = new ArrayList();
    this.taskItems = new ArrayList();
    this.ersatzteilItems = new ArrayList();
    this.loggedIn = Boolean.FALSE;
    this.isAzureLogin = false;
    this.msalHelper = new MsalHelper();
    this.loginType = EMobileLoginType.Classic.ordinal();
    this.urlHelper = new RequestPaths();
  }
  
  /**
   * Concatenates serviceUrl, token and a fixed path that ends with an empty dokumentID query
   * value. With serviceUrl "base/" and token "0" the result is
   * "base/0/json/DownloadFile?dokumentID=". It relies on serviceUrl ending in "/", which
   * loadSettings ensures.
   */
  public final String buildDownloadUrl() {
    String baseUrl = this.serviceUrl;
    String apiVersion = this.token;
    return baseUrl + apiVersion + "/json/DownloadFile?dokumentID=";
  }
  
  public final Boolean getLoggedIn() {
    return this.loggedIn;
  }

  @Override
  public final void attachBaseContext(Context context) {
    super.attachBaseContext(context);
    // Runs in attachBaseContext, which Android calls before onCreate, so the time-zone data is
    // loaded before any code uses ZoneId.
    AndroidThreeTen.init(this);
  }
  
  /**
   * A missing Dienst id reads as 0; use hasSelectedDienstId to tell it apart from a real 0.
   */
  public final int getSelectedDienstId() {
    Integer id = this.selectedDienstId;
    if (id != null)
      return id.intValue(); 
    return 0;
  }
  
  public final Object getSyncLock() {
    return this.syncLock;
  }

  /**
   * Synchronized on this instance, the same monitor as setSyncEnabled, so a value written on one
   * thread is seen on another.
   */
  public final synchronized boolean getSyncEnabled() {
    return this.syncEnabled;
  }
  
  public final boolean hasSelectedDienstId() {
    if (this.selectedDienstId != null)
      return true; 
    return false;
  }
  
  /**
   * Returns whether the stored server URL, with spaces removed, is a valid URL. serviceUrl and
   * every other field are assigned even when it is not, so callers must check the result.
   */
  public final boolean loadSettings(Context context) {
    int timeout;
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    // Spaces around the device id are ignored, as DeviceIdChangeListener accepts them; the
    // listener stores no non-numeric id.
    this.deviceId = Integer.parseInt(sharedPreferences.getString("setting_device_id", "0").trim());
    String storedUrl = sharedPreferences.getString("setting_server_url", "");
    String serverUrl = storedUrl;
    // Any space is stripped and the cleaned URL is written back with commit, so "ab c" is stored
    // and used as "abc".
    if (storedUrl.contains(" ")) {
      serverUrl = storedUrl.replaceAll(" ", "");
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString("setting_server_url", serverUrl);
      editor.commit();
    } 
    // Validity is tested before the trailing slash is added; "abc" then becomes "abc/" in
    // serviceUrl.
    boolean isValidUrl = URLUtil.isValidUrl(serverUrl);
    String url = serverUrl;
    if (!serverUrl.endsWith("/"))
      url = serverUrl.concat("/"); 
    this.serviceUrl = url;
    try {
      // A non-numeric stored timeout is replaced by "120000" both in memory and in preferences, so
      // the parse failure does not recur.
      timeout = Integer.parseInt(sharedPreferences.getString("setting_server_timeout", "120000"));
    } catch (Exception exception) {
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.putString("setting_server_timeout", "120000");
      editor.commit();
      timeout = 120000;
    } 
    this.serverTimeout = timeout;
    // Only the exact value "aktuelleInklPrevAndNext" enables previous and next checklists; the
    // default "aktuelle" and any other text disable them.
    if (sharedPreferences.getString("checklisten_filter", "aktuelle").equals("aktuelleInklPrevAndNext")) {
      this.showPrevAndNextChecklists = true;
    } else {
      this.showPrevAndNextChecklists = false;
    } 
    // A missing key reads as "alle", so all tasks are shown until another filter value is stored.
    if (sharedPreferences.getString("aufgaben_filter", "alle").equals("alle")) {
      this.showAllTasks = true;
    } else {
      this.showAllTasks = false;
    } 
    this.isAutologinVisible = sharedPreferences.getBoolean("is_autologin_visible", false);
    this.isGroupSelectionVisible = sharedPreferences.getBoolean("is_group_selection_visible", false);
    this.isGroupSelectionCollapsed = sharedPreferences.getBoolean("is_group_selection_eingeklappt", false);
    this.isMesswertUebernehmenVisible = sharedPreferences.getBoolean("is_messwertUebernehmen_visible", false);
    this.isSameNfcTagReuseChecked = sharedPreferences.getBoolean("is_gleiches_nfc_tag_uebernehmen_checked", false);
    this.isNfcWriteProtectEnabled = sharedPreferences.getBoolean("is_nfc_schreibschutz_aktivieren_checked", false);
    // Unlike the other flags here, this one defaults to true when the preference is absent.
    this.isDetailedAccidentEntry = sharedPreferences.getBoolean("is_detailed_unfallerfassung_checked", true);
    return isValidUrl;
  }
  
  @Override
  public final void onCreate() {
    super.onCreate();
    // The singleton is set first, before the crash handler and the restriction lookup run.
    instance = this;
    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    // The handler receives the previous default handler, so the earlier handler stays reachable
    // after the replacement.
    Thread.setDefaultUncaughtExceptionHandler(new CrashFlagHandler(this, uncaughtExceptionHandler));
    // After a crash, restart at the login screen
    if (getSharedPreferences("SambesiMobile", 0).getBoolean("KEY_APP_CRASHED", false)) {
      // The flag is cleared before the login screen starts, so the redirect happens once per
      // recorded crash.
      getSharedPreferences("SambesiMobile", 0).edit().putBoolean("KEY_APP_CRASHED", false).apply();
      Intent intent = new Intent(this, Login.class);
      intent.addFlags(268468224);
      startActivity(intent);
    } 
    // A managed configuration may override the server URL
    BaseBundle applicationRestrictions = ((RestrictionsManager)getSystemService("restrictions")).getApplicationRestrictions();
    // Only a present and non-empty value replaces the URL. Writing it to preferences lets a later
    // loadSettings read it back, strip spaces and add the trailing slash.
    if (applicationRestrictions.containsKey("SambesiWebserviceUrl") && !StringUtils.isEmpty(applicationRestrictions.getString("SambesiWebserviceUrl"))) {
      this.serviceUrl = applicationRestrictions.getString("SambesiWebserviceUrl");
      PreferenceManager.getDefaultSharedPreferences(this).edit().putString("setting_server_url", this.serviceUrl).apply();
    } 
  }
  
  /**
   * Synchronized to pair with getSyncEnabled.
   */
  public final synchronized void setSyncEnabled(boolean enabled) {
    this.syncEnabled = enabled;
  }
}
