/*
 * Shows one spare-part definition in a tabbed screen with general, price, stock and document tabs,
 * and lets permitted users create or edit it. onCreate picks read-only, edit or add mode from the
 * user role and from whether the intent carried a definition, then builds the tabs and records
 * each tab kind's pager position in tabIndexes. The save menu item reads the tab fragments back
 * through those positions, validates the input and copies it into the definition. It then writes
 * the definition and its stock rows into the local SQLite database, stores new documents and
 * returns RESULT_OK. Back and Up both go through confirmExit, which compares the fragments' fields
 * with their initial values before leaving.
 */
package ch.zenvovan.view.ersatzteile;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.ErsatzteilDefinition;
import ch.zenvovan.model.ErsatzteilLager;
import ch.zenvovan.model.enums.EBenutzerRollenTyp;
import ch.zenvovan.model.enums.EDisplayMode;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Objects;

import unnamed.CancelClickListener;
import unnamed.DiscardConfirmListener;
import unnamed.DokumentDao;
import unnamed.ErsatzteilDao;
import unnamed.DatabaseHelper;
import unnamed.TeilgebietRepository;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import unnamed.StringUtils2;
import unnamed.ScanState;
import unnamed.TabPagerAdapter;
import unnamed.AppResources;
import unnamed.MessageFormatter;
import unnamed.UserStore;
import unnamed.ResultCallback;
import unnamed.GeneralFragment;
import unnamed.PriceFragment;
import unnamed.ErsatzteilLagerListFragment;
import unnamed.DocumentListFragment;

public class ErsatzteileDetail extends OnlineAwareActivity
{
	public static final int initialTabIndex = 0;
	
	/**
	 * Application object, read for the title, the sync flag, loggedIn and exitRequested.
	 */
	public SambesiMobile app;
	/**
	 * Per-screen repository; used here for the user role and for logout.
	 */
	public TeilgebietRepository session;
	
	public Toolbar toolbar;
	/**
	 * Camera capture state. It is set when a capture starts or a permission result arrives, kept
	 * across instance-state saves, and passed to the activity-result handler.
	 */
	public ScanState state;
	
	/**
	 * Stays null until onCreateOptionsMenu runs, and updateOnlineState does nothing while it is
	 * null.
	 */
	public Menu optionsMenu;
	public DatabaseHelper dbHelper;
	public TabPagerAdapter pagerAdapter;
	public ViewPager viewPager;
	public TabLayout tabLayout;
	
	/**
	 * Filled in onCreate. In add mode it has no entry for the stock tab kind, so getTabPosition
	 * returns -1 for that kind.
	 */
	public final HashMap<Integer, Integer> tabIndexes = new HashMap<>();
	
	/**
	 * Taken from the intent extra. It is null for a new part until the first save creates one.
	 */
	public ErsatzteilDefinition ersatzteilDefinition;
	/**
	 * Only a default: onCreate always overwrites it.
	 */
	public EDisplayMode displayMode = EDisplayMode.ReadOnly;

	@Override public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_adapter);
		
		this.app = (SambesiMobile) this.getApplicationContext();
		this.session = new TeilgebietRepository(this.getApplicationContext());
		this.dbHelper = DatabaseHelper.getInstance(this);
		
		this.toolbar = this.findViewById(R.id.toolbar);
		
		if(this.toolbar != null)
		{
			this.setSupportActionBar(this.toolbar);
			
			final ActionBar actionBar = this.getSupportActionBar();
			if(actionBar != null)
			{
				actionBar.setDisplayShowHomeEnabled(true);
				actionBar.setDisplayHomeAsUpEnabled(true);
				// Example: lastServerUrl "host" gives the suffix " / host", while a null or empty
				// URL gives no suffix.
				String server = this.app.lastServerUrl != null && !this.app.lastServerUrl.equals("") ? " / " + this.app.lastServerUrl : "";
				MessageFormatter.appendTitle(new StringBuilder(), this.app.userName, server, actionBar);
			}
		}
		
		// If the extra is absent, this is null and the mode below becomes Add, unless the role
		// check applies first.
		this.ersatzteilDefinition = this.getIntent().getParcelableExtra("ErsatzteilDefinition");
		
		// The role check wins over everything else: a Benutzer is read-only even when no
		// definition was passed.
		if(this.session.syncService.getUserRole() == EBenutzerRollenTyp.Benutzer)
		{
			this.displayMode = EDisplayMode.ReadOnly;
		}
		else
		{
			if(this.ersatzteilDefinition != null)
			{
				this.displayMode = EDisplayMode.Edit;
			}
			else
			{
				this.displayMode = EDisplayMode.Add;
			}
		}
	
		this.viewPager = this.findViewById(R.id.viewpager);
		this.pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
		// keys identify the tab kind, values are the tab positions in the pager
		Integer tabGeneral = 1;
		// The kind numbers 1 to 4 are reused as literals in onOptionsItemSelected and confirmExit,
		// so they must stay in step with these.
		Integer tabPrice = 2;
		Integer tabLager = 3;
		Integer tabDocuments = 4;
		this.pagerAdapter.addFragment(new GeneralFragment(), this.getString(R.string.general));
		this.tabIndexes.put(tabGeneral, 0);

		this.pagerAdapter.addFragment(new PriceFragment(), this.getString(R.string.price));
		this.tabIndexes.put(tabPrice, 1);
		
		// Holds the pager position of the last tab added before the documents tab. Edit gives
		// General 0, Price 1, Stock 2, Documents 3; Add gives General 0, Price 1, Documents 2.
		int lastIndex;
		
		if(this.displayMode != EDisplayMode.Add)
		{
			int lagerCount = 0;
			if(this.ersatzteilDefinition != null && this.ersatzteilDefinition.getErsatzteilLager() != null)
			{
				lagerCount = this.ersatzteilDefinition.getErsatzteilLager().size();
			}
			// The title is the depot string followed by the entry count in parentheses, e.g. three
			// stock entries give "... (3)".
			this.pagerAdapter.addFragment(new ErsatzteilLagerListFragment(), this.getString(R.string.depot) + " (" + lagerCount + ")");
			this.tabIndexes.put(tabLager, 2);
			lastIndex = 2;
		}
		else
		{
			lastIndex = 1;
		}
		
		// The count stays 0 when there is no definition or no document list.
		int dokumentCount = 0;
		if(this.ersatzteilDefinition != null && this.ersatzteilDefinition.getDokumente() != null)
		{
			dokumentCount = this.ersatzteilDefinition.getDokumente().size();
		}
		this.pagerAdapter.addFragment(new DocumentListFragment(), this.getString(R.string.documents) + " (" + dokumentCount + ")");
		this.tabIndexes.put(tabDocuments, lastIndex + 1);
		
		this.viewPager.setAdapter(this.pagerAdapter);

		this.tabLayout = this.findViewById(R.id.tab_layout);
		this.tabLayout.setupWithViewPager(this.viewPager);

		// An icon is set only for kinds that have a position. In add mode the stock kind yields -1
		// and is skipped.
		int position = this.getTabPosition(tabGeneral);
		if(position >= 0)
		{
			TabLayout.Tab generalTab = this.tabLayout.getTabAt(position);
			if(generalTab != null)
			{
				generalTab.setIcon(R.drawable.general);
			}
		}

		position = this.getTabPosition(tabPrice);
		if(position >= 0)
		{
			TabLayout.Tab priceTab = this.tabLayout.getTabAt(position);
			if(priceTab != null)
			{
				priceTab.setIcon(R.drawable.price);
			}
		}

		position = this.getTabPosition(tabLager);
		if(position >= 0)
		{
			TabLayout.Tab lagerTab = this.tabLayout.getTabAt(position);
			if(lagerTab != null)
			{
				lagerTab.setIcon(R.drawable.files);
			}
		}

		position = this.getTabPosition(tabDocuments);
		if(position >= 0)
		{
			TabLayout.Tab documentsTab = this.tabLayout.getTabAt(position);
			if(documentsTab != null)
			{
				documentsTab.setIcon(R.drawable.attachment);
			}
		}
		// The limit of 5 is larger than the four tabs, so every page stays in the retained range
		// and getFragmentAt can find each fragment.
		this.viewPager.setOffscreenPageLimit(5);
	}
	
	/**
	 * Finds a pager fragment by the tag format FragmentPagerAdapter uses, "android:switcher:<pager
	 * id>:<position>". It returns null when no fragment has that tag, e.g. for position -1.
	 */
	public final Fragment getFragmentAt(final int position)
	{
		return this.getSupportFragmentManager().findFragmentByTag("android:switcher:" + this.viewPager.getId() + ":" + (long) position);
	}
	
	/**
	 * Maps a tab kind to its pager position, or -1 for a kind absent in this mode. The Integer key
	 * is compared with equals, so boxed literals such as 3 match.
	 */
	public final Integer getTabPosition(final Integer tabId)
	{
		return this.tabIndexes.containsKey(tabId) ? this.tabIndexes.get(tabId) : -1;
	}
	
	/**
	 * Keeps the menu and applies the online state at once, so the sync icon and bar colors are
	 * right as soon as the menu exists.
	 */
	@Override public final boolean onCreateOptionsMenu(final Menu menu)
	{
		this.getMenuInflater().inflate(R.menu.ersatzteile_detail_menu, menu);
		this.optionsMenu = menu;
		this.updateOnlineState();
		
		return true;
	}
	
	@Override public final boolean onOptionsItemSelected(final MenuItem item)
	{
		switch(item.getItemId())
		{
			case R.id.ersatzteile_detail_save:
				// The literals 1 to 4 are the tab kinds set in onCreate. In add mode kind 3
				// resolves to -1, so lager is null there.
				final GeneralFragment general = (GeneralFragment) this.getFragmentAt(this.getTabPosition(1));
				final PriceFragment price = (PriceFragment) this.getFragmentAt(this.getTabPosition(2));
				final ErsatzteilLagerListFragment lager = (ErsatzteilLagerListFragment) this.getFragmentAt(this.getTabPosition(3));
				final DocumentListFragment documents = (DocumentListFragment) this.getFragmentAt(this.getTabPosition(4));
				
				// Nothing is saved in read-only mode or while the general, price or documents
				// fragment is not attached. A missing stock fragment does not stop the save.
				if(this.displayMode == EDisplayMode.ReadOnly || (general == null || price == null || documents == null))
				{
					return true;
				}
				
				String message = "";
				
				// Checks run in this order and only the first failure is shown: the name must not
				// be empty, then the manufacturer and supplier ids must both be above 0. Last, in
				// edit mode with the single-part box checked, a stock list that exists but is
				// empty is rejected.
				if(Objects.requireNonNull(general.bezeichnungEdit.getText()).length() == 0)
					message = this.getString(R.string.warning_bezeichnung);
				else if(price.herstellerId <= 0 || price.lieferantId <= 0)
					message = this.getString(R.string.warning_hersteller_lieferant);
				else if(this.displayMode == EDisplayMode.Edit && general.einzelteilCheckBox.isChecked() && lager != null)
				{
					if(lager.definition != null && lager.definition.getErsatzteilLager() != null && lager.definition.getErsatzteilLager().size() == 0)
						message = this.getString(R.string.warning_lager);
				}
				
				if(!message.equals(""))
				{
					final AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle(this.getString(R.string.attention));
					builder.setMessage(message);
					builder.setNeutralButton(this.getString(R.string.ok), new CancelClickListener());
					builder.show();
					
					return true;
				}
				
				// The first save of a new part creates the definition here. When the single-part
				// box is checked, it also gets one blank stock entry, so the stock loop below
				// inserts one row for it.
				if(this.ersatzteilDefinition == null)
				{
					this.ersatzteilDefinition = new ErsatzteilDefinition();
					
					if(general.einzelteilCheckBox.isChecked())
					{
						final ErsatzteilLager firstLager = new ErsatzteilLager();
						this.ersatzteilDefinition.getErsatzteilLager().add(firstLager);
					}
				}
				this.ersatzteilDefinition.setBezeichnung(general.bezeichnungEdit.getText().toString());
				this.ersatzteilDefinition.setTyp(Objects.requireNonNull(general.typEdit.getText()).toString());
				this.ersatzteilDefinition.setErsatzteilTypID(general.ersatzteilTyp);
				this.ersatzteilDefinition.setAktiv(general.aktivCheckBox.isChecked());
				this.ersatzteilDefinition.setIsEinzelteil(general.einzelteilCheckBox.isChecked());
				this.ersatzteilDefinition.setEinheit(Objects.requireNonNull(general.einheitEdit.getText()).toString());
				// Text that is empty or only a sign or a point ("", ".", "-", "-.") is stored as a
				// null price. Other text goes to Double.valueOf, e.g. "12.5" becomes 12.5, and
				// text that is not a number makes it throw NumberFormatException.
				final String pris = StringUtils2.getText(general.preisEdit);
				if(pris.equals("") || pris.equals(".") || pris.equals("-") || pris.equals("-."))
				{
					this.ersatzteilDefinition.setPreis(null);
				}
				else
				{
					this.ersatzteilDefinition.setPreis(Double.valueOf(pris));
				}
				this.ersatzteilDefinition.setWaehrung(Objects.requireNonNull(general.waehrungEdit.getText()).toString());
				this.ersatzteilDefinition.setHinweis(Objects.requireNonNull(general.hinweisEdit.getText()).toString());
				this.ersatzteilDefinition.setBemerkung(general.bemerkungEdit.getText().toString());
				this.ersatzteilDefinition.setHerstellerID(price.herstellerId);
				this.ersatzteilDefinition.setHerstellerNr(Objects.requireNonNull(price.herstellerNrEdit.getText()).toString());
				this.ersatzteilDefinition.setZeichnungsNr(Objects.requireNonNull(price.zeichnungsNrEdit.getText()).toString());
				this.ersatzteilDefinition.setCeNr(Objects.requireNonNull(price.ceNrEdit.getText()).toString());
				this.ersatzteilDefinition.setLieferantID(price.lieferantId);
				this.ersatzteilDefinition.setKatalogNr(Objects.requireNonNull(price.katalogNrEdit.getText()).toString());
				// An empty delivery-time field becomes null. Otherwise Integer.valueOf parses it
				// and throws NumberFormatException for non-integer text.
				if(MessageFormatter.textEquals(price.lieferfristEdit, ""))
				{
					this.ersatzteilDefinition.setLieferfrist(null);
				}
				else
				{
					this.ersatzteilDefinition.setLieferfrist(Integer.valueOf(price.lieferfristEdit.getText().toString()));
				}
				// The definition is written with sync 1. The document loop below uses the same
				// value to tell which documents are already stored.
				this.ersatzteilDefinition.setSync(1);
				
				final ErsatzteilDao ersatzteilDao = ErsatzteilDao.getInstance((SQLiteDatabase) this.dbHelper.database);
				final ErsatzteilDefinition definition = this.ersatzteilDefinition;
				// The DAO's own database handle is used directly. If it is null, nothing about the
				// definition is written and ersatzteilId becomes -1.
				final SQLiteDatabase database = ersatzteilDao.database;
				long ersatzteilId;
				
				if(database != null)
				{
					// Looks for an existing local row through a selection that StringUtils2.concat
					// builds from the definition's id and the column clause. A match gives that
					// row's local id, and no match gives -1.
					final Cursor cursor = database.query("ersatzteileDefinition", new String[]{"id"},
							StringUtils2.concat(definition.getIdErsatzteildefinitionSambesi(), "id_ersatzteildefinition_sambesi="), null, null, null, null);
					if(cursor.moveToFirst())
					{
						ersatzteilId = cursor.getLong(0);
					}
					else
					{
						ersatzteilId = -1L;
					}
					cursor.close();
					
					// No local row means an insert. executeInsert returns the new row id, or -1 if
					// the insert fails, and the stock rows below are keyed to that id.
					if(ersatzteilId <= 0L)
					{
						// The twenty placeholders follow the column list in order, and indexes 1
						// to 20 below must match it. Numbers are bound as text built by string
						// concatenation.
						final SQLiteStatement statement = database.compileStatement("INSERT INTO ersatzteileDefinition (id_ersatzteildefinition_sambesi, herstellernr, bezeichnung, typ, bemerkung, hinweis, zeichnungsnr, katalognr, ceNr, einheit, preis, waehrung, lieferfrist, aktiv, herstellerID, lieferantID, ersatzteilTyp, isEinzelteil, sync, syncOK) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
						statement.bindString(1, "" + definition.getIdErsatzteildefinitionSambesi());
						// Null text fields are stored as empty strings, while preis and
						// lieferfrist are stored as SQL NULL when absent.
						statement.bindString(2, definition.getHerstellerNr() == null ? "" : definition.getHerstellerNr());
						statement.bindString(3, definition.getBezeichnung() == null ? "" : definition.getBezeichnung());
						statement.bindString(4, definition.getTyp() == null ? "" : definition.getTyp());
						statement.bindString(5, definition.getBemerkung() == null ? "" : definition.getBemerkung());
						statement.bindString(6, definition.getHinweis() == null ? "" : definition.getHinweis());
						statement.bindString(7, definition.getZeichnungsNr() == null ? "" : definition.getZeichnungsNr());
						statement.bindString(8, definition.getKatalogNr() == null ? "" : definition.getKatalogNr());
						statement.bindString(9, definition.getCeNr() == null ? "" : definition.getCeNr());
						statement.bindString(10, definition.getEinheit() == null ? "" : definition.getEinheit());
						if(definition.getPreis() == null)
						{
							statement.bindNull(11);
						}
						else
						{
							statement.bindString(11, "" + definition.getPreis());
						}
						statement.bindString(12, definition.getWaehrung() == null ? "" : definition.getWaehrung());
						if(definition.getLieferfrist() == null)
						{
							statement.bindNull(13);
						}
						else
						{
							statement.bindString(13, "" + definition.getLieferfrist());
						}
						// Index 14 (aktiv as "1" or "0") is handed to
						// MessageFormatter.bindAndStartBuilder, and no other line binds it. The
						// builder it returns, with herstellerID appended, supplies the text bound
						// at 15.
						statement.bindString(15,
								MessageFormatter.bindAndStartBuilder(statement, 14, definition.getAktiv() ? "1" : "0").append(definition.getHerstellerID()).append("").toString());
						statement.bindString(16, "" + definition.getLieferantID());
						statement.bindString(17, "" + definition.getErsatzteilTypID());
						// Same pattern as above: isEinzelteil as "1" or "0" goes to index 18, and
						// the returned builder with the sync value appended supplies index 19.
						statement.bindString(19,
								MessageFormatter.bindAndStartBuilder(statement, 18, definition.getIsEinzelteil() ? "1" : "0").append(definition.getSync()).append("").toString());
						statement.bindString(20, "" + definition.getSyncOK());
						ersatzteilId = statement.executeInsert();
						statement.clearBindings();
					}
					else
					{
						// An existing row is updated through the DAO, and ersatzteilId keeps the
						// local id found by the query.
						ersatzteilDao.update(definition);
					}
					
					// stock entries are rewritten completely for this definition
					database.delete("ersatzteileLager", MessageFormatter.concat(ersatzteilId, "id_ersatzteildefinition="), null);
					for(final ErsatzteilLager ersatzteilLager : definition.getErsatzteilLager())
					{
						// This also sets the parent id on the in-memory entry, so the definition's
						// stock list points at the local row after saving.
						ersatzteilLager.setIdErsatzteilDefinition(ersatzteilId);
						final SQLiteStatement statement = database.compileStatement("INSERT INTO ersatzteileLager (id_ersatzteildefinition, id_ersatzteil_sambesi, seriennummer, version, status, beschreibung, id_ersatzteil_lager_sambesi, id_lager_sambesi, lager_bezeichnung, lagerbestand, lagerort, bemerkung, inventarnr, lagerdatum) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
						statement.bindString(1, "" + ersatzteilLager.getIdErsatzteilDefinition());
						statement.bindString(2, "" + ersatzteilLager.getIdErsatzteilSambesi());
						statement.bindString(3, ersatzteilLager.getSeriennummer() == null ? "" : ersatzteilLager.getSeriennummer());
						statement.bindString(4, ersatzteilLager.getVersion() == null ? "" : ersatzteilLager.getVersion());
						statement.bindString(5, ersatzteilLager.getStatus() == null ? "" : ersatzteilLager.getStatus());
						statement.bindString(6, ersatzteilLager.getBeschreibung() == null ? "" : ersatzteilLager.getBeschreibung());
						// The three-part ids and the stock level are nullable and become SQL NULL
						// when absent; the text columns fall back to empty strings.
						if(ersatzteilLager.getIdErsatzteilLagerSambesi() == null)
						{
							statement.bindNull(7);
						}
						else
						{
							statement.bindString(7, "" + ersatzteilLager.getIdErsatzteilLagerSambesi());
						}
						if(ersatzteilLager.getIdLagerSambesi() == null)
						{
							statement.bindNull(8);
						}
						else
						{
							statement.bindString(8, "" + ersatzteilLager.getIdLagerSambesi());
						}
						statement.bindString(9, ersatzteilLager.getLagerbezeichnung() == null ? "" : ersatzteilLager.getLagerbezeichnung());
						if(ersatzteilLager.getLagerbestand() == null)
						{
							statement.bindNull(10);
						}
						else
						{
							statement.bindString(10, "" + ersatzteilLager.getLagerbestand());
						}
						statement.bindString(11, ersatzteilLager.getLagerort() == null ? "" : ersatzteilLager.getLagerort());
						statement.bindString(12, ersatzteilLager.getBemerkung() == null ? "" : ersatzteilLager.getBemerkung());
						// inventarNr goes to index 13 through the helper, and the returned builder
						// with lagerdatum appended supplies index 14.
						statement.bindString(14,
								MessageFormatter.bindAndStartBuilder(statement, 13, ersatzteilLager.getInventarNr() == null ? "" : ersatzteilLager.getInventarNr()).append(ersatzteilLager.getLagerdatum())
								.append("").toString());
						statement.executeInsert();
						statement.clearBindings();
					}
				}
				else
				{
					ersatzteilId = -1L;
				}
				
				// Only documents whose sync is not already 1 are inserted, marked with 1 and
				// linked to ersatzteilId. This loop runs even without a database, in which case
				// the link id is -1.
				for(final Dokument doc : documents.documents)
				{
					if(doc.getSync() != 1)
					{
						doc.setSync(1);
						doc.setIdErsatzteilDefinition(ersatzteilId);
						DokumentDao.getInstance((SQLiteDatabase) this.dbHelper.database).insertDokument(doc);
					}
				}
				
				// Refreshes the application's sync flag, which updateOnlineState reads to pick the
				// sync icon.
				this.app.setSyncEnabled(this.dbHelper.getSession().isSyncComplete());
				
				// RESULT_OK tells the calling screen that a save took place before this screen
				// closes.
				this.setResult(android.app.Activity.RESULT_OK);
				this.finish();
				
				return true;
				
			case R.id.ersatzteile_detail_payload:
				// Starts a camera capture and keeps the returned state for onActivityResult. It
				// then switches to the documents tab, which is position 3 in edit or read-only
				// mode and 2 in add mode.
				this.state = AppResources.startCameraCapture(this);
				final int position = this.getTabPosition(4);
				this.viewPager.setCurrentItem(position);
				return true;
			case R.id.ersatzteile_detail_sync:
				this.startActivity(new Intent(this, Synchronisation.class));
				return true;
			case R.id.ersatzteile_detail_beenden:
				this.session.appConfig.logout(this);
				return true;
			case R.id.ersatzteile_detail_settings:
				// Request code 0 is the one onActivityResult checks to reload settings.
				this.startActivityForResult(new Intent(this, SambesiPreferences.class), 0);
				return true;
			// The Up arrow gets the same unsaved-changes check as the back button.
			case android.R.id.home:
				this.confirmExit();
				return true;
			default:
				// Returning false leaves unhandled items to other handlers.
				return false;
		}
	}
	
	@Override public final boolean onPrepareOptionsMenu(final Menu menu)
	{
		// Despite its name, addAttachmentItem holds the save item. Both save and camera are hidden
		// in read-only mode and shown otherwise.
		final MenuItem addAttachmentItem = menu.findItem(R.id.ersatzteile_detail_save);
		final MenuItem takeImageItem = menu.findItem(R.id.ersatzteile_detail_payload);
			
		if(this.displayMode == EDisplayMode.ReadOnly)
		{
			addAttachmentItem.setVisible(false);
			takeImageItem.setVisible(false);
		}
		else
		{
			addAttachmentItem.setVisible(true);
			takeImageItem.setVisible(true);
		}
		
		return true;
	}
	
	/**
	 * The sync icon shows a scheduled state while the application's sync flag is on. The toolbar
	 * and tabs turn red only when the network is connected and the user is logged in, and grey
	 * otherwise.
	 */
	@Override public final void updateOnlineState()
	{
		if(this.optionsMenu != null)
		{
			final MenuItem syncItem = this.optionsMenu.findItem(R.id.ersatzteile_detail_sync);
			if(this.app.getSyncEnabled()) syncItem.setIcon(R.drawable.sync_scheduled_white);
			else syncItem.setIcon(R.drawable.sync_white);
			
			if(UserStore.isNetworkConnected(this) && this.app.loggedIn)
			{
				if(this.toolbar != null)
				{
					this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.SambesiRed));
				}
				if(this.tabLayout != null)
				{
					this.tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.SambesiRed));
				}
			}
			else 
			{
				if(this.toolbar != null)
				{
					this.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.Grey));
				}
				if(this.tabLayout != null)
				{
					this.tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Grey));
				}
			}
		}
	}
	
	@Override public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The state is replaced with whatever the permission handler returns for this request.
		this.state = AppResources.handleCameraPermissionResult(this, requestCode, grantResults);
	}
	
	@Override public final void onResume()
	{
		super.onResume();
		// The activity closes itself on resume when the application reports exitRequested.
		// updateOnlineState still runs before the finish takes effect.
		if(this.app.exitRequested)
		{
			this.finish();
		}
		this.updateOnlineState();
		
		// AutomaticSyncService.syncPaused is a static flag: it is cleared here while this screen
		// is in front and set again in onPause.
		AutomaticSyncService.syncPaused = false;
	}
	@Override public final void onSaveInstanceState(final Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// Saving the capture state lets a pending camera result be handled after the activity is
		// recreated.
		if(this.state != null) this.state.save(outState);
	}
	@Override public final void onRestoreInstanceState(final Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// Rebuilds the capture state from the bundle, replacing any state set earlier.
		this.state = ScanState.fromBundle(savedInstanceState);
	}
	
	@Override public final void onPause()
	{
		super.onPause();
		AutomaticSyncService.syncPaused = true;
	}
	
	/**
	 * Leaves at once in read-only mode or when a needed fragment is not attached. Otherwise it
	 * compares each edited field with the initial value its fragment recorded, and a null initial
	 * value counts as unchanged. Ids and checkboxes are compared directly, the stock tab through
	 * hasChanges, and documents are not compared. Any difference opens a warning whose yes button
	 * goes to DiscardConfirmListener and whose cancel button only closes the dialog.
	 */
	public final void confirmExit()
	{
		final GeneralFragment general = (GeneralFragment) this.getFragmentAt(this.getTabPosition(1));
		final PriceFragment price = (PriceFragment) this.getFragmentAt(this.getTabPosition(2));
		final ErsatzteilLagerListFragment lager = (ErsatzteilLagerListFragment) this.getFragmentAt(this.getTabPosition(3));
		final DocumentListFragment documents = (DocumentListFragment) this.getFragmentAt(this.getTabPosition(4));
		
		if(this.displayMode == EDisplayMode.ReadOnly || (general == null || price == null || documents == null))
		{
			this.finish();
		}
		else
		{
			// Every condition must hold for a silent finish, and the stock check passes when that
			// fragment is absent, as in add mode.
			if((general.initialBezeichnung == null || MessageFormatter.matchesText(general.bezeichnungEdit, general.initialBezeichnung)) && (general.initialTyp == null || MessageFormatter.matchesText(general.typEdit, general.initialTyp)) && 
				(general.initialEinheit == null || MessageFormatter.matchesText(general.einheitEdit, general.initialEinheit)) && (general.initialPreis == null || MessageFormatter.matchesText(general.preisEdit, general.initialPreis)) && 
					(general.initialWaehrung == null || MessageFormatter.matchesText(general.waehrungEdit, general.initialWaehrung)) && (general.initialHinweis == null || MessageFormatter.matchesText(general.hinweisEdit, general.initialHinweis)) &&
						(general.initialBemerkung == null || general.initialBemerkung.equals(general.bemerkungEdit.getText().toString())) && (general.ersatzteilTyp == general.initialErsatzteilTyp) && (general.initialAktiv == general.aktivCheckBox.isChecked()) &&
							(general.initialEinzelteil == general.einzelteilCheckBox.isChecked()) && price.herstellerId == price.initialHerstellerId && (price.initialHerstellerNr == null || MessageFormatter.matchesText(price.herstellerNrEdit, price.initialHerstellerNr)) && (price.initialZeichnungsNr == null || 
								MessageFormatter.matchesText(price.zeichnungsNrEdit, price.initialZeichnungsNr)) && (price.initialCeNr == null || MessageFormatter.matchesText(price.ceNrEdit, price.initialCeNr)) && price.lieferantId == price.initialLieferantId && 
									(price.initialKatalogNr == null || MessageFormatter.matchesText(price.katalogNrEdit, price.initialKatalogNr)) && (price.initialLieferfrist == null || MessageFormatter.matchesText(price.lieferfristEdit, price.initialLieferfrist)) && 
										(lager == null || !lager.hasChanges))
			{
				this.finish();
			}
			else
			{
				final AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(this.getString(R.string.warning));
				builder.setMessage(this.getString(R.string.unsaved_data));
				builder.setPositiveButton(this.getString(R.string.yes), new DiscardConfirmListener(this, 0));
				builder.setNegativeButton(this.getString(R.string.cancel), new CancelClickListener());
				builder.show();
			}	
		}
	}
	
	@Override public final void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request code 0 comes from the settings screen. When it returns cancelled, settings are
		// reloaded, and a toast is shown if loadSettings reports failure.
		if(requestCode == 0)
		{
			if(resultCode == android.app.Activity.RESULT_CANCELED)
			{
				if(!this.app.loadSettings(this))
				{
					Toast.makeText(this, this.getString(R.string.device_name_not_found), Toast.LENGTH_SHORT).show();
				}
			}
		}
		// Every result, whatever its request code, is also passed on with the capture state and a
		// ResultCallback for the camera handling.
		AppResources.handleActivityResult(this, resultCode, this.state, data, this.getContentResolver(), new ResultCallback(1, this));
	}
	
	@Override public final void onBackPressed()
	{
		// The hardware back button uses the same unsaved-changes check as the Up arrow.
		this.confirmExit();
	}
}
