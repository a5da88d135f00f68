/*
 * Drives the side navigation drawer. `onCreate` builds one flat list of entries in three sections
 * (session, modules, general) from the user's visible modules, the stored configuration and
 * application-wide state. `onCreateView` binds that list to the menu list view. `navigateTo` turns
 * the key of a chosen entry into an activity start or a logout dialog, updates the application's
 * current module, marks the matching entry and closes the drawer. `setUpDrawer` supplies
 * `drawerLayout` and `drawerView`, so it must run before `navigateTo`, `isStartDrawerOpen` or
 * `closeDrawer`. `updateNavigationItems` refreshes the plant and service entries in place.
 */
package ch.zenvovan.view.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Konfiguration;
import ch.zenvovan.model.User;
import ch.zenvovan.model.enums.ESambesiModul;
import ch.zenvovan.model.helper.NavigationItem;
import ch.zenvovan.view.AnlagenUebersicht;
import ch.zenvovan.view.Login;
import ch.zenvovan.view.ModulUebersicht;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchUebersicht;
import ch.zenvovan.view.cockpit.CockpitUebersicht;
import ch.zenvovan.view.dokumente.DokumenteUebersicht;
import ch.zenvovan.view.einstellungen.PasswortAendern;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.ereignisliste.EreignislisteUebersicht;
import ch.zenvovan.view.ersatzteile.ErsatzteileUebersicht;
import ch.zenvovan.view.gis.GisUebersicht;
import ch.zenvovan.view.instandhaltung.ChecklistenUebersicht;
import ch.zenvovan.view.instandhaltung.DiensteUebersicht;
import ch.zenvovan.view.instandhaltung.PendenzenUebersicht;
import ch.zenvovan.view.pistenrettung.PistenRettungUebersicht;
import ch.zenvovan.view.prozessbeschreibung.ProzessbeschreibungUebersicht;
import ch.zenvovan.view.verwaltung.VerwaltungUebersicht;

import java.util.ArrayList;

import unnamed.CredentialDialogClickListener;
import unnamed.DatabaseHelper;
import unnamed.DialogActionListener;
import unnamed.NavigationDrawerAdapter;
import unnamed.SlidemenuDrawerToggle;
import unnamed.TeilgebietRepository;
import unnamed.UiRunnable;
import unnamed.DrawerItemClickListener;
import unnamed.LogoutConfirmListener;
import unnamed.LogoutCancelListener;

public class SlidemenuFragmentDrawer extends Fragment {
   public SlidemenuDrawerToggle drawerToggle;
   public DrawerLayout drawerLayout;
   public View drawerView;
   public ListView menuListView;
   /**
    * Holds `NavigationItem` objects in display order, so an index here is a row in the menu list.
    * The same list instance is handed to the adapter, so changes to its items show up in the menu.
    */
   public ArrayList navigationItems;
   /**
    * Item key of the screen hosting the drawer, not a list index. It is -1 until `setUpDrawer`
    * sets it, and `navigateTo` skips its switch for this key.
    */
   public int checkedPosition = -1;
   public SambesiMobile sambesiMobile;
   public DatabaseHelper databaseHelper;
   public TeilgebietRepository teilgebietRepository;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The cast requires the application object to be a `SambesiMobile`; any other application
      // class throws here.
      this.sambesiMobile = (SambesiMobile)this.requireActivity().getApplicationContext();
      this.teilgebietRepository = new TeilgebietRepository(this.getActivity().getApplicationContext());
      this.databaseHelper = DatabaseHelper.getInstance(this.getActivity().getApplicationContext());
      // The local copy shadows the field; all menu building below reads user name, module and
      // plant state through the repository's own `mobile`, `databaseHelper` and `context`.
      TeilgebietRepository teilgebietRepository = this.teilgebietRepository;
      // A name with no stored user leaves `user` null. Every module-gated entry below then drops
      // out, so the modules section can end up holding only its header and perhaps the overview
      // entry.
      User user = teilgebietRepository.databaseHelper.getUserStore().findUserByName(teilgebietRepository.mobile.userName);
      Konfiguration konfiguration = teilgebietRepository.databaseHelper.getSession().loadKonfiguration();
      ArrayList listOfMenuItems = new ArrayList();
      // Entries with key 10, icon 0 and true as the last argument open each section. `navigateTo`
      // has no case for key 10 and never marks it checked.
      listOfMenuItems.add(new NavigationItem(10, 0, teilgebietRepository.context.getResources().getString(R.string.nav_bereich_sitzung), "", true));
      listOfMenuItems.add(new NavigationItem(0, R.drawable.ic_nav_benutzer, teilgebietRepository.context.getResources().getString(R.string.nav_benutzer), teilgebietRepository.mobile.userName, false));
      // The plant entry (key 2) is left out while the current module is 15. Its icon comes from
      // the selected plant type and its lower text is the plant name; `updateNavigationItems`
      // refreshes both later.
      if (teilgebietRepository.mobile.currentModule != 15) {
         listOfMenuItems.add(new NavigationItem(2, teilgebietRepository.getIconResource(teilgebietRepository.mobile.selectedAnlagenTypId, true), teilgebietRepository.context.getResources().getString(R.string.nav_anlage), teilgebietRepository.mobile.selectedAnlageName, false));
      }

      // The key-1 entry needs the service setting, a user with the maintenance module and a
      // current module of 3, 13 or 17; module 3 also needs selectedAnlageId above zero. The three
      // branches add the same item.
      boolean isServiceModule = konfiguration != null && konfiguration.isDiensteEnabled();
      if (isServiceModule && user != null && user.getSichtbareModule().contains(ESambesiModul.ModulInstandhaltung) && teilgebietRepository.mobile.selectedAnlageId > 0 && teilgebietRepository.mobile.currentModule == 3) {
         listOfMenuItems.add(new NavigationItem(1, R.drawable.ic_nav_dienste, teilgebietRepository.context.getResources().getString(R.string.nav_dienst), teilgebietRepository.mobile.dienstName, false));
      } else if (isServiceModule && user != null && user.getSichtbareModule().contains(ESambesiModul.ModulInstandhaltung) && teilgebietRepository.mobile.currentModule == 13) {
         listOfMenuItems.add(new NavigationItem(1, R.drawable.ic_nav_dienste, teilgebietRepository.context.getResources().getString(R.string.nav_dienst), teilgebietRepository.mobile.dienstName, false));
      } else if (isServiceModule && user != null && user.getSichtbareModule().contains(ESambesiModul.ModulInstandhaltung) && teilgebietRepository.mobile.currentModule == 17) {
         listOfMenuItems.add(new NavigationItem(1, R.drawable.ic_nav_dienste, teilgebietRepository.context.getResources().getString(R.string.nav_dienst), teilgebietRepository.mobile.dienstName, false));
      }

      ArrayList midMenuItems = new ArrayList();
      midMenuItems.add(new NavigationItem(10, 0, teilgebietRepository.context.getResources().getString(R.string.nav_bereich_module), "", true));
      // The module overview entry (key 13) depends only on the sync service, not on the user's
      // modules.
      if (teilgebietRepository.syncService.isMobileOverviewActive()) {
         midMenuItems.add(new NavigationItem(13, R.drawable.ic_nav_module, teilgebietRepository.context.getResources().getString(R.string.nav_moduluebersicht), "", false));
      }

      if (user != null && user.getSichtbareModule().contains(ESambesiModul.ModulCockpit)) {
         midMenuItems.add(new NavigationItem(12, R.drawable.ic_nav_cockpit, teilgebietRepository.context.getResources().getString(R.string.nav_cockpit), "", false));
      }

      // Keys 3 and 17 are gated on the same module, so they always appear together or not at all.
      if (user != null && user.getSichtbareModule().contains(ESambesiModul.ModulInstandhaltung)) {
         midMenuItems.add(new NavigationItem(3, R.drawable.ic_nav_instandhaltung, teilgebietRepository.context.getResources().getString(R.string.nav_instandhaltung), "", false));
      }

      if (user != null && user.getSichtbareModule().contains(ESambesiModul.ModulInstandhaltung)) {
         midMenuItems.add(new NavigationItem(17, R.drawable.ic_strategie_einmalig, teilgebietRepository.context.getResources().getString(R.string.nav_pendenzen), "", false));
      }

      if (user != null && user.getSichtbareModule().contains(ESambesiModul.ModulErsatzteile)) {
         midMenuItems.add(new NavigationItem(18, R.drawable.ic_nav_ersatzteile, teilgebietRepository.context.getResources().getString(R.string.nav_ersatzteile), "", false));
      }

      if (user != null && user.getSichtbareModule().contains(ESambesiModul.ModulDokumente)) {
         midMenuItems.add(new NavigationItem(4, R.drawable.ic_nav_dokumente, teilgebietRepository.context.getResources().getString(R.string.nav_dokumente), "", false));
      }

      if (user != null && user.getSichtbareModule().contains(ESambesiModul.ModulBetriebsbuch)) {
         midMenuItems.add(new NavigationItem(5, R.drawable.ic_nav_betriebsbuch, teilgebietRepository.context.getResources().getString(R.string.nav_betriebsbuch), "", false));
      }

      if (user != null && user.getSichtbareModule().contains(ESambesiModul.ModulEreignisliste)) {
         midMenuItems.add(new NavigationItem(11, R.drawable.ic_ereignis_betriebsausfall, teilgebietRepository.context.getResources().getString(R.string.nav_ereignisliste), "", false));
      }

      if (user != null && user.getSichtbareModule().contains(ESambesiModul.ModulPistenRettungsdienst)) {
         midMenuItems.add(new NavigationItem(19, R.drawable.ic_nav_pistenrettung, teilgebietRepository.context.getResources().getString(R.string.nav_pistenrettung), "", false));
      }

      if (user != null && user.getSichtbareModule().contains(ESambesiModul.ModulVerwaltung)) {
         midMenuItems.add(new NavigationItem(14, R.drawable.ic_nav_verwaltung, teilgebietRepository.context.getResources().getString(R.string.nav_verwaltung), "", false));
      }

      if (user != null && user.getSichtbareModule().contains(ESambesiModul.ModulGis)) {
         midMenuItems.add(new NavigationItem(7, R.drawable.ic_nav_gis, teilgebietRepository.context.getResources().getString(R.string.nav_gis), "", false));
      }

      if (user != null && user.getSichtbareModule().contains(ESambesiModul.ModulProzessbeschreibungen)) {
         midMenuItems.add(new NavigationItem(15, R.drawable.ic_nav_prozessbeschreibung, teilgebietRepository.context.getResources().getString(R.string.nav_prozessbeschreibungen), "", false));
      }

      // The general section does not depend on the user: it always holds its header plus settings
      // (8), password change (16) and logout (9).
      ArrayList lowerMenuItems = new ArrayList();
      lowerMenuItems.add(new NavigationItem(10, 0, teilgebietRepository.context.getResources().getString(R.string.nav_bereich_allgemein), "", true));
      lowerMenuItems.add(new NavigationItem(8, R.drawable.ic_allgemein, teilgebietRepository.context.getResources().getString(R.string.nav_einstellungen), "", false));
      lowerMenuItems.add(new NavigationItem(16,  R.drawable.ic_nav_passwort, teilgebietRepository.context.getResources().getString(R.string.nav_passwort_aendern), "", false));
      lowerMenuItems.add(new NavigationItem(9, R.drawable.ic_nav_abmelden, teilgebietRepository.context.getResources().getString(R.string.nav_abmelden), "", false));
      // Concatenation order fixes the indexes. For example, with current module 15 and no service
      // entry, indexes 0 and 1 are the session header and user, and the modules header sits at
      // index 2.
      this.navigationItems = new ArrayList();
      this.navigationItems.addAll(listOfMenuItems);
      this.navigationItems.addAll(midMenuItems);
      this.navigationItems.addAll(lowerMenuItems);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_slidemenu, container, false);
      this.menuListView = (ListView)view.findViewById(R.id.mainMenuListView);
      Context applicationContext = this.requireActivity().getApplicationContext();
      // The adapter gets the same list object; the two assignments below set its fields directly
      // after construction.
      NavigationDrawerAdapter navigationDrawerAdapter = new NavigationDrawerAdapter(applicationContext, R.layout.row_navigation, this.navigationItems);
      navigationDrawerAdapter.context = applicationContext;
      navigationDrawerAdapter.navigationItems = this.navigationItems;
      this.menuListView.setAdapter(navigationDrawerAdapter);
      this.menuListView.setOnItemClickListener(new DrawerItemClickListener(3, this));
      return view;
   }

   /**
    * `position` is an item key, not a list index; the switch and the search below both compare it
    * with `getItemKey()`. Example: key 4 chosen while `checkedPosition` is 12 sets `currentModule`
    * to 4. It starts `DokumenteUebersicht`, or `AnlagenUebersicht` when `selectedAnlageId` is 0 or
    * less, and finishes the host activity. It then checks the row whose key is 4 and closes the
    * drawer.
    */
   public final void navigateTo(int position) {
      // Choosing the entry of the current screen starts nothing; the row is still re-checked and
      // the drawer closed.
      if (position != this.checkedPosition) {
         // The default target serves case 1; cases 3 and 17 overwrite it before use.
         Class<?> classtoCall = DiensteUebersicht.class;
         Intent intent;
         switch (position) {
            case 0:
               // Login opens without finishing the host activity or changing `currentModule`.
               intent = new Intent(this.getActivity(), Login.class);
               intent.addFlags(67108864);
               this.startActivity(intent);
               break;
            case 1:
               intent = new Intent(this.getActivity(), classtoCall);
               intent.addFlags(67108864);
               this.startActivity(intent);
               // For the service and plant entries `currentModule` stays as it is, and the host
               // activity is kept only when that module is 13.
               if (this.sambesiMobile.currentModule != 13) {
                  this.requireActivity().finish();
               }
               break;
            case 2:
               intent = new Intent(this.getActivity(), AnlagenUebersicht.class);
               intent.addFlags(67108864);
               this.startActivity(intent);
               if (this.sambesiMobile.currentModule != 13) {
                  this.requireActivity().finish();
               }
               break;
            case 3:
               // `currentModule` is set before the target is chosen, so even the plant overview
               // opens with module 3 already current.
               this.sambesiMobile.currentModule = 3;
               // With selectedAnlageId zero or below the overview opens instead of checklists; offline
               // mode with no login ID opens services.
               if (this.sambesiMobile.selectedAnlageId <= 0) {
                  classtoCall = AnlagenUebersicht.class;
               } else if (this.sambesiMobile.isDiensteEnabled && !this.sambesiMobile.hasSelectedDienstId()) {
                  classtoCall = DiensteUebersicht.class;
               } else {
                  classtoCall = ChecklistenUebersicht.class;
               }

               // Only the checklist choice is swapped for the administration view on an
               // online-only plant; that case also passes "VerwaltungAnsichtTyp" 1.
               if (classtoCall == ChecklistenUebersicht.class && this.sambesiMobile.isOnlineOnlyAnlage) {
                  classtoCall = VerwaltungUebersicht.class;
               }

               intent = new Intent(this.getActivity(), classtoCall);
               if (classtoCall == VerwaltungUebersicht.class) {
                  intent.putExtra("VerwaltungAnsichtTyp", 1);
               }

               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            case 4:
               this.sambesiMobile.currentModule = 4;
               intent = new Intent(this.getActivity(), DokumenteUebersicht.class);
               // Cases 4, 5, 7, 11 and 14 follow one pattern: set the module, then fall back to
               // the plant overview when `selectedAnlageId` is 0 or less.
               if (this.sambesiMobile.selectedAnlageId <= 0) {
                  intent = new Intent(this.getActivity(), AnlagenUebersicht.class);
               }

               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            case 5:
               this.sambesiMobile.currentModule = 5;
               intent = new Intent(this.getActivity(), BetriebsbuchUebersicht.class);
               if (this.sambesiMobile.selectedAnlageId <= 0) {
                  intent = new Intent(this.getActivity(), AnlagenUebersicht.class);
               }

               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            case 7:
               this.sambesiMobile.currentModule = 7;
               intent = new Intent(this.getActivity(), GisUebersicht.class);
               if (this.sambesiMobile.selectedAnlageId <= 0) {
                  intent = new Intent(this.getActivity(), AnlagenUebersicht.class);
               }

               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            case 8:
               intent = new Intent(this.getActivity(), SambesiPreferences.class);
               // Settings open for a result with request code 0. The host stays open and
               // `currentModule` is unchanged.
               this.startActivityForResult(intent, 0);
               break;
            case 9:
               // the entry of the current module stays checked while the dialog is open
               position = this.sambesiMobile.currentModule;
               // Which dialog appears depends on the sync setting; both pass this fragment to
               // their button listeners.
               if (!this.sambesiMobile.getSyncEnabled()) {
                  AlertDialog.Builder logOffWithoutSyncDlg = new AlertDialog.Builder(this.getActivity());
                  logOffWithoutSyncDlg.setTitle(this.getString(R.string.sync_deaktiviert_titel));
                  logOffWithoutSyncDlg.setMessage(this.getString(R.string.sync_deaktiviert_frage));
                  logOffWithoutSyncDlg.setPositiveButton(this.getString(R.string.ja), new CredentialDialogClickListener(2, this));
                  logOffWithoutSyncDlg.setNegativeButton(this.getString(R.string.nein), new DialogActionListener(4, this));
                  logOffWithoutSyncDlg.show();
               } else {
                  AlertDialog.Builder logOffDlg = new AlertDialog.Builder(this.getActivity());
                  logOffDlg.setTitle(this.getString(R.string.abmelden_titel));
                  logOffDlg.setMessage(this.getString(R.string.abmelden_frage));
                  logOffDlg.setPositiveButton(this.getString(R.string.ja), new LogoutConfirmListener(5, this));
                  logOffDlg.setNegativeButton(this.getString(R.string.nein), new LogoutCancelListener(1, this));
                  logOffDlg.show();
               }
               break;
            case 11:
               this.sambesiMobile.currentModule = 11;
               intent = new Intent(this.getActivity(), EreignislisteUebersicht.class);
               if (this.sambesiMobile.selectedAnlageId <= 0) {
                  intent = new Intent(this.getActivity(), AnlagenUebersicht.class);
               }

               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            case 12:
               this.sambesiMobile.currentModule = 12;
               // Cockpit, module overview, process descriptions and spare parts open without any
               // plant check.
               intent = new Intent(this.getActivity(), CockpitUebersicht.class);
               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            case 13:
               this.sambesiMobile.currentModule = 13;
               intent = new Intent(this.getActivity(), ModulUebersicht.class);
               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            case 14:
               this.sambesiMobile.currentModule = 14;
               intent = new Intent(this.getActivity(), VerwaltungUebersicht.class);
               if (this.sambesiMobile.selectedAnlageId <= 0) {
                  intent = new Intent(this.getActivity(), AnlagenUebersicht.class);
               }

               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            case 15:
               this.sambesiMobile.currentModule = 15;
               intent = new Intent(this.getActivity(), ProzessbeschreibungUebersicht.class);
               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            case 16:
               // Password change opens on top of the host, which is not finished, and
               // `currentModule` is unchanged.
               intent = new Intent(this.getActivity(), PasswortAendern.class);
               intent.addFlags(67108864);
               this.startActivity(intent);
               break;
            case 17:
               this.sambesiMobile.currentModule = 17;
               // When services are enabled and none is selected, the services overview opens first
               // instead of the open items.
               if (this.sambesiMobile.isDiensteEnabled && !this.sambesiMobile.hasSelectedDienstId()) {
                  classtoCall = DiensteUebersicht.class;
               } else {
                  classtoCall = PendenzenUebersicht.class;
               }

               intent = new Intent(this.getActivity(), classtoCall);
               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            case 18:
               this.sambesiMobile.currentModule = 18;
               intent = new Intent(this.getActivity(), ErsatzteileUebersicht.class);
               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            case 19:
               this.sambesiMobile.currentModule = 19;
               intent = new Intent(this.getActivity(), PistenRettungUebersicht.class);
               // Opens the piste rescue view only when selectedAnlageId is above zero and the record
               // stored under that ID has type 23; otherwise the overview opens. getById returning
               // null would throw here.
               if (this.sambesiMobile.selectedAnlageId <= 0 || this.databaseHelper.getAnlageDao().findAnlage(this.sambesiMobile.selectedAnlageId).getAnlagenTypId() != 23) {
                  intent = new Intent(this.getActivity(), AnlagenUebersicht.class);
               }

               intent.addFlags(67108864);
               this.startActivity(intent);
               this.requireActivity().finish();
               break;
            default:
               break;
         }
      }

      // Key 10 is excluded from checking. For any other key the first row with that key is
      // checked. A key missing from the list, such as 13 when the overview entry was not added,
      // leaves the selection as it was.
      if (position != 10) {
         int listItemPos = -1;

         for(int i = 0; i < this.navigationItems.size(); ++i) {
            if (((NavigationItem)this.navigationItems.get(i)).getItemKey() == position) {
               listItemPos = i;
               break;
            }
         }

         if (listItemPos > -1) {
            this.menuListView.setItemChecked(listItemPos, true);
         }
      }

      // Runs for every key, including the current screen's, and relies on `setUpDrawer` having set
      // `drawerLayout` and `drawerView`.
      this.drawerLayout.closeDrawer(this.drawerView, true);
   }

   /**
    * `drawerView` is looked up in the host activity, not in this fragment's view. `fragmentId` is
    * the item key of the host screen and becomes `checkedPosition`.
    */
   public final void setUpDrawer(DrawerLayout drawerLayout, Toolbar toolBar, int fragmentId) {
      this.drawerView = this.requireActivity().findViewById(R.id.fragmentSlidemenuDrawer);
      this.drawerLayout = drawerLayout;
      this.checkedPosition = fragmentId;
      this.drawerToggle = new SlidemenuDrawerToggle(this, this.getActivity(), drawerLayout, toolBar, toolBar);
      this.drawerLayout.addDrawerListener(this.drawerToggle);
      // The runnable is queued on the layout's UI thread, so it runs after the current setup has
      // finished.
      this.drawerLayout.post(new UiRunnable(8, this));
   }

   public final boolean isStartDrawerOpen() {
      return this.drawerLayout.isDrawerOpen(8388611);
   }

   public final void closeDrawer() {
      // Closes every drawer in the layout, while `navigateTo` closes only `drawerView`.
      this.drawerLayout.closeDrawers();
   }

   /**
    * Changes the shared item objects that the adapter displays. It touches only the first entry
    * with key 2 and the first with key 1; when an entry was never added, such as key 2 under
    * module 15, its loop simply finds nothing.
    */
   public final void updateNavigationItems() {
      for(int i = 0; i < this.navigationItems.size(); ++i) {
         if (((NavigationItem)this.navigationItems.get(i)).getItemKey() == 2) {
            ((NavigationItem)this.navigationItems.get(i)).setItemBottomText(this.sambesiMobile.selectedAnlageName);
            ((NavigationItem)this.navigationItems.get(i)).setImageResourceId(this.teilgebietRepository.getIconResource(this.sambesiMobile.selectedAnlagenTypId, true));
            ((NavigationItem)this.navigationItems.get(i)).setItemTopText(this.getActivity().getApplicationContext().getResources().getString(R.string.nav_anlage));
            break;
         }
      }

      // The service entry gets only its lower text refreshed; its icon and upper text stay as
      // built in `onCreate`.
      for(int i = 0; i < this.navigationItems.size(); ++i) {
         if (((NavigationItem)this.navigationItems.get(i)).getItemKey() == 1) {
            ((NavigationItem)this.navigationItems.get(i)).setItemBottomText(this.sambesiMobile.dienstName);
            break;
         }
      }

   }

}
