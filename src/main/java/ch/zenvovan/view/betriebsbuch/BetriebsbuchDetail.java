package ch.zenvovan.view.betriebsbuch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.AutomaticSyncService;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Anlage;
import ch.zenvovan.model.Betriebsbuch;
import ch.zenvovan.model.Messwert;
import ch.zenvovan.view.einstellungen.SambesiPreferences;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import unnamed.ActionBarCompat;
import unnamed.AufgabeDao;
import unnamed.BetriebsbuchDao;
import unnamed.SwitchRunnable;
import unnamed.BetriebsbuchFragment;
import org.threeten.bp.ZonedDateTime;
import unnamed.CallbackRunnable;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseHelper;
import org.threeten.bp.format.FormatStyle;
import unnamed.DialogClickListener4;
import unnamed.DokumentListFragment2;
import unnamed.ExitConfirmListener;
import unnamed.FragmentHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MessageFormatter;
import unnamed.MesswertFragment;
import unnamed.OperatingBookFragment;
import unnamed.StringUtils2;
import unnamed.TabPagerAdapter;
import unnamed.TeilgebietRepository;
import org.threeten.bp.ZoneId;
import unnamed.UserStore;
import androidx.appcompat.app.ActionBar;

/**
 * This class shows the current operation book. It provides editor elements for editing the operation
 * book's properties.
 */
public class BetriebsbuchDetail extends OnlineAwareActivity
{

	/**
	 * The default tab page.
	 */
	public static final int defaultTabIndex;
	
	static
	{
		defaultTabIndex = 0;
	}
	
	/**
	 * Reference to the global Sambesi object.
	 */
	public SambesiMobile app;
	
	/**
	 * Reference to the database data source object.
	 */
	public TeilgebietRepository dataSource;
	
	/**
	 * {@link android.widget.LinearLayout} view object for the main content of the activity. Stored
	 * as field in order to change the content background color depending on the app's online state.
	 */
	public LinearLayout contentLayout;
	
	/**
	 * {@link androidx.appcompat.widget.Toolbar} view object for the main toolbar of the activity.
	 * Stored as field in order to change the toolbar background color depending on the app's online
	 * state.
	 */
	public Toolbar toolbar;
	
	/**
	 * Layout element for swipe-to-refresh functionality.
	 */
	public SwipeRefreshLayout swipeRefresh;
	
	public ViewPager viewPager;
	public TabLayout tabLayout;
	public TabPagerAdapter pagerAdapter;
	public Menu optionsMenu;
	
	/**
	 * Tab indexes by fragment id:
	 * <ul><li>1 = operation book values</li>
	 * <li>2 = custom texts</li>
	 * <li>3 = measured operation book values</li>
	 * <li>4 = documents</li></ul>
	 */
	public final HashMap<Integer, Integer> tabIndexes = new HashMap<>();
	
	/** The edited operation book, null for a new entry. */
	public Betriebsbuch book = null;
	
	/** The operation book has documents. */
	public boolean hasValues;
	
	/**
	 * Saves the current content to the app server.
	 */
	public static void save(BetriebsbuchDetail context)
	{
		// Fragments are found by fragment id rather than position, because the messwert and
		// documents tabs exist only for some books and shift the indexes of later tabs.
		OperatingBookFragment operatingBookFragment = (OperatingBookFragment) context.getFragment(context.tabIndexFor(1));
		BetriebsbuchFragment customFragment = (BetriebsbuchFragment) context.getFragment(context.tabIndexFor(2));
		MesswertFragment messwertFragment = (MesswertFragment) context.getFragment(context.tabIndexFor(3));
		
		// stop if the necessary fragments don't exist
		if (operatingBookFragment == null || customFragment == null)
			return;
		
			// A new book gets its entry date, time zone and Anlage id only once, here; an existing
			// book keeps the values it was loaded with.
			if (context.book == null)
			{
				// set general operation book values
				context.book = new Betriebsbuch();
				
				context.book.setEintragsdatum(context.app.selectedBetriebsbuchDay);
				context.book.setEintragsdatumZeitzone(ZoneId.systemDefault().getId());
				context.book.setIdAnlageSambesi(context.app.selectedAnlageId);

				Editable oEditable = operatingBookFragment.nameEdit.getText();
				Objects.requireNonNull(oEditable);
				context.book.setDiensthabendePerson(oEditable.toString());
			}
			
			// The name is read again for an existing book too, but only while the trip log is not active.
			if (!context.app.isTripLogActive)
			{
				Editable oEditable = operatingBookFragment.nameEdit.getText();
				Objects.requireNonNull(oEditable);
				context.book.setDiensthabendePerson(oEditable.toString());
			}
				
			// set measured values
			String sAmount = StringUtils2.readText(operatingBookFragment.amountEdit);
			// An empty field stores null rather than zero.
			if (sAmount.equals(""))
			{	context.book.setTransportierteLast((Double)null);
			}
			else 
			{	// text string can be an intermediate string, does not represent a valid double value
				// => don't parse, just treat parse errors as null values
				if (sAmount.equals(".") || sAmount.equals("-") || sAmount.equals("-."))
				{	context.book.setTransportierteLast((Double)null);
				}
				else
				{	context.book.setTransportierteLast(Double.valueOf(operatingBookFragment.amountEdit.getText().toString()));
				}
			}
			// Integer.valueOf throws on non-numeric or out-of-range text, for example
			// "3000000000".
			if (MessageFormatter.isEmptyText(operatingBookFragment.secondCountEdit, ""))
				context.book.setAnzahlPersonenHinauf(null);
			else 
				context.book.setAnzahlPersonenHinauf((Integer.valueOf(operatingBookFragment.secondCountEdit.getText().toString())));
			if (MessageFormatter.isEmptyText(operatingBookFragment.thirdCountEdit, ""))
				context.book.setAnzahlPersonenHinab(null);
			else 
				context.book.setAnzahlPersonenHinab(Integer.valueOf(operatingBookFragment.thirdCountEdit.getText().toString()));
			
			if (MessageFormatter.isEmptyText(operatingBookFragment.countEdit, ""))
				context.book.setAnzahlFahrten(null);
			else 
				context.book.setAnzahlFahrten(Integer.valueOf(operatingBookFragment.countEdit.getText().toString()));

			// set monetary values
			String sRate = StringUtils2.readText(operatingBookFragment.rateEdit);
			if (sRate.equals(""))
			{	context.book.setTemperaturVormittag((Double)null);
			}
			else 
			{	// text string can be an intermediate string, does not represent a valid double value
				// => don't parse, just treat parse errors as null values
				if (sRate.equals(".") || sRate.equals("-") || sRate.equals("-."))
				{	context.book.setTemperaturVormittag((Double)null);
				}
				else
				{	context.book.setTemperaturVormittag(Double.valueOf(operatingBookFragment.rateEdit.getText().toString()));
				}
			}
			
			String sPrice = StringUtils2.readText(operatingBookFragment.priceEdit);
            if (sPrice.equals(""))
            {
                context.book.setTemperaturNachmittag(null);
            }
            else
            {   // text string can be an intermediate string, does not represent a valid double value
                // => don't parse, just treat parse errors as null values
                if (sPrice.equals(".") || sPrice.equals("-") || sPrice.equals("-."))
                {   context.book.setTemperaturNachmittag(null);
                }
                else
                {   context.book.setTemperaturNachmittag(Double.valueOf(operatingBookFragment.priceEdit.getText().toString()));
                }
            }

			// set weather in the morning
			if (operatingBookFragment.selectedStartIndex > 0)
				context.book.setWetterVormittagId(operatingBookFragment.selectedStartIndex);
			else
				context.book.setWetterVormittagId(null);

			// set weather in the afternoon
			if (operatingBookFragment.selectedEndIndex > 0)
				context.book.setWetterNachmittagId(operatingBookFragment.selectedEndIndex);
			else
				context.book.setWetterNachmittagId(null);

			// set weather note
			Editable oEditable = operatingBookFragment.noteEdit.getText();
			Objects.requireNonNull(oEditable);
			context.book.setWetterBemerkung(oEditable.toString());
			
			context.book.setBemerkungen(operatingBookFragment.commentEdit.getText().toString());
			
			// set custom fields values
			context.book.setCustomText1(customFragment.customText1Field.getText().toString());
			context.book.setCustomText2(customFragment.customText2Field.getText().toString());
			context.book.setCustomText3(customFragment.customText3Field.getText().toString());
			context.book.setCustomText4(customFragment.customText4Field.getText().toString());
			context.book.setCustomText5(customFragment.customText5Field.getText().toString());
			context.book.setCustomText6(customFragment.customText6Field.getText().toString());
			context.book.setCustomText7(customFragment.customText7Field.getText().toString());
			context.book.setCustomText8(customFragment.customText8Field.getText().toString());
			context.book.setCustomText9(customFragment.customText9Field.getText().toString());
			context.book.setCustomText10(customFragment.customText10Field.getText().toString());
			
			// set user and times
			context.book.setErfasstVon(context.app.userName);
			
			// set open ended value
			context.book.setKeinBetrieb(operatingBookFragment.openEndedCheckBox.isChecked());
			
			// set times depending on open ended value
			if (operatingBookFragment.openEndedCheckBox.isChecked())
			{
				// for non-operating sections, set start and end times to the entry date
				context.book.setBetriebsaufnahme(context.app.selectedBetriebsbuchDay);
				context.book.setBetriebsende(context.app.selectedBetriebsbuchDay);
			}
			else
			{
				// for "real" operating times, get the date part from the entry date and
				// the times part from the "start" and "end" button on the form
				
				ZonedDateTime entryDate = context.dataSource.lockState.dateFromMillis(context.book.getEintragsdatum(), context.app.serverTimeZone);
				
				context.book.setBetriebsaufnahme(
					ZonedDateTime.of(entryDate.getYear(), entryDate.getMonthValue(), entryDate.getDayOfMonth(),
						operatingBookFragment.selectedStartDate.toLocalTime().getHour(),
						operatingBookFragment.selectedStartDate.toLocalTime().getMinute(), 0, 0, context.app.serverTimeZone
				).toInstant().toEpochMilli());
				context.book.setBetriebsende(
					ZonedDateTime.of(entryDate.getYear(), entryDate.getMonthValue(), entryDate.getDayOfMonth(),
						operatingBookFragment.selectedEndDate.toLocalTime().getHour(),
						operatingBookFragment.selectedEndDate.toLocalTime().getMinute(), 0, 0, context.app.serverTimeZone
				).toInstant().toEpochMilli());
			}
			
			// set time zone
			context.book.setBetriebsaufnahmeZeitzone(ZoneId.systemDefault().getId());
			context.book.setBetriebsendeZeitzone(ZoneId.systemDefault().getId());
			
			// save Messwert values
			if (messwertFragment != null)
			{
				// Compared with the entry date by exact millisecond value, so this only matches
				// when the entry date is stored as the start of the day in the same form today()
				// produces.
				final long today = context.dataSource.lockState.today(context.app.serverTimeZone).toInstant().toEpochMilli();
				
				// read the old measured values once before the loop
				ArrayList<Messwert> oldMesswerte = new ArrayList<>();
				
				// The old values are read once before the loop; for a new book the id is not yet
				// positive and the list stays empty.
				if (context.book.getId() > 0)
				{	// if book is in DB already, get the measured values from the DB (to possibly re-use measuring date)
					oldMesswerte = AufgabeDao.getInstance((SQLiteDatabase) context.dbHelper.database).getBetriebsbuchMesswerte(context.book.getId());
				}
				
				for (Messwert messwert : messwertFragment.messwertList)
				{
					Double oldValue = null;
					Messwert oldMesswert = null;
					Double newValue = null;
					
					if (context.book.getId() > 0)
					{	// book is in DB already => get old measured value from operation book
						
						// find old measured value by searching thru the old measured value list
						for (Messwert candidate : oldMesswerte)
						{
							if (messwert.getIdMesswertSambesi() == candidate.getIdMesswertSambesi())
							{	// found in the old measured value list; only re-used if it has a value
								// A matching old entry without a value counts as no old value, so
								// a newly entered value gets a new measuring date.
								if (candidate.getMesswertValue() != null)
								{	oldValue = candidate.getMesswertValue();
									oldMesswert = candidate;
								}
								break;
							}
						}
					}
					
					// get new measured value
					if (messwert.getMesswertValue() != null)
					{	newValue = messwert.getMesswertValue();
					}
					
					// An unchanged value keeps its old measuring date; when both old and new are
					// null and no old entry exists, the date is left as it is.
					if (context.book.getId() > 0 && Objects.equals(oldValue, newValue))
					{	// this value has not changed => keep old date
						
						// check existence of oldMesswert
						if (oldMesswert != null)
						{	messwert.setMessdatum(oldMesswert.getMessdatum());
						}
					}
					else if (context.book.getEintragsdatum() == today)
					{	// current value is new AND operation book's entry date = today => set "now" as measuring date
						// Measuring dates are stored in seconds, so the millisecond value is
						// divided by 1000.
						messwert.setMessdatum(context.dataSource.lockState.now(context.app.serverTimeZone).toInstant().toEpochMilli() / 1000);
					}
					else
					{	// current value is new AND operation book's entry date <> today => set operation book's entry date as measuring date
						messwert.setMessdatum(context.book.getEintragsdatum() / 1000);
					}
				}
				
				context.book.setBetriebsbuchMesswerte(messwertFragment.messwertList);
			}
			
			// mark the operation book as "needs sync"
			context.book.setSync(1);
			
			// An id of 0 or less means the book has never been stored, so it is inserted instead
			// of updated.
			if (context.book.getId() <= 0)
			{	// "insert new" if no existing book found
				context.dbHelper.getBetriebsbuchDao().saveBetriebsbuch(context.book);
			}
			else
			{	context.dbHelper.getBetriebsbuchDao().updateBetriebsbuch(context.book);
			}
			
			context.app.setSyncEnabled(context.dbHelper.getSession().isSyncComplete());
			
			// orientation was locked during sync progress (see onOptionsItemSelected()), allow changing of orientation again
			context.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			
			// close activity
			context.finish();
	}
	
	/**
	 * Reference to the DatabaseHelper object.
	 */
	public DatabaseHelper dbHelper;
	
	/**
	 * Checks whether any value of the operation book was changed.
	 * @return null if the necessary fragments don't exist
	 */
	private Boolean isValueChanged()
	{
		// Starts as null so callers can tell "fragments missing" apart from "no change".
		Boolean isBookChanged = null;
		
		OperatingBookFragment operatingBookFragment = (OperatingBookFragment) getFragment(tabIndexFor(1));
		BetriebsbuchFragment customFragment = (BetriebsbuchFragment) getFragment(tabIndexFor(2));
		MesswertFragment messwertFragment = (MesswertFragment) getFragment(tabIndexFor(3));
		
		// stop if the necessary fragments don't exist
		if (operatingBookFragment != null && customFragment != null)
		{
			if (MessageFormatter.isSameText(operatingBookFragment.nameEdit, operatingBookFragment.savedName))
			{
				if (MessageFormatter.isSameText(operatingBookFragment.countEdit, operatingBookFragment.savedCountText))
				{
					if (MessageFormatter.isSameText(operatingBookFragment.secondCountEdit, operatingBookFragment.savedSecondCount))
					{
						if (MessageFormatter.isSameText(operatingBookFragment.thirdCountEdit, operatingBookFragment.savedThirdCount))
						{
							if (MessageFormatter.isSameText(operatingBookFragment.amountEdit, operatingBookFragment.savedAmount))
							{
								if (MessageFormatter.isSameText(operatingBookFragment.rateEdit, operatingBookFragment.savedRate))
								{
									if (MessageFormatter.isSameText(operatingBookFragment.priceEdit, operatingBookFragment.savedPrice))
									{
										if (MessageFormatter.isSameText(operatingBookFragment.noteEdit, operatingBookFragment.savedNote))
										{
											// The comment is compared with equals, so a null saved
											// comment would throw here.
											if (!operatingBookFragment.savedComment.equals(operatingBookFragment.commentEdit.getText().toString())
												|| operatingBookFragment.selectedStartIndex != operatingBookFragment.savedStartIndex
												|| operatingBookFragment.selectedEndIndex != operatingBookFragment.savedEndIndex)
											{
												isBookChanged = true;
											}
											
											else if (!customFragment.customText1Value.equals(customFragment.customText1Field.getText().toString())
												|| !customFragment.customText2Value.equals(customFragment.customText2Field.getText().toString())
												|| !customFragment.customText3Value.equals(customFragment.customText3Field.getText().toString())
												|| !customFragment.customText4Value.equals(customFragment.customText4Field.getText().toString())
												|| !customFragment.customText5Value.equals(customFragment.customText5Field.getText().toString())
												|| !customFragment.customText6Value.equals(customFragment.customText6Field.getText().toString())
												|| !customFragment.customText7Value.equals(customFragment.customText7Field.getText().toString())
												|| !customFragment.customText8Value.equals(customFragment.customText8Field.getText().toString())
												|| !customFragment.customText9Value.equals(customFragment.customText9Field.getText().toString())
												|| !customFragment.customText10Value.equals(customFragment.customText10Field.getText().toString()))
											{
												isBookChanged = true;
											}
											
											else if (operatingBookFragment.savedOpenEnded != operatingBookFragment.openEndedCheckBox.isChecked())
											{
												isBookChanged = true;
											}
											
											else if (!operatingBookFragment.openEndedCheckBox.isChecked()
												&& !operatingBookFragment.initialStartDate.isEqual(operatingBookFragment.selectedStartDate))
											{
												isBookChanged = true;
											}
											
											else if (!operatingBookFragment.openEndedCheckBox.isChecked()
												&& !operatingBookFragment.initialEndDate.isEqual(operatingBookFragment.selectedEndDate))
											{
												isBookChanged = true;
											}
											
											else
											{
												isBookChanged = false;
												
												if (messwertFragment != null)
												{
													ArrayList<Messwert> oldMesswerte;

													// Without a stored book, the measured values are
													// compared with the Anlage defaults of the current
													// selectedAnlageId.
													if (messwertFragment.betriebsbuch != null)
													{	oldMesswerte = AufgabeDao.getInstance((SQLiteDatabase) messwertFragment.dbHelper.database).getBetriebsbuchMesswerte(messwertFragment.betriebsbuch.getId());
													}
													else
													{	oldMesswerte = AufgabeDao.getInstance((SQLiteDatabase) messwertFragment.dbHelper.database).getAnlageMesswerte(messwertFragment.app.selectedAnlageId, false);
													}
													
													if (messwertFragment.messwertList != null)
													{
														for (Messwert messwert : messwertFragment.messwertList)
														{
															Object oldValue = null;
															Double newValue = null;
															Messwert oldMesswert = null;
															
															// find old measured value by searching thru the old measured value list
															for (Messwert candidate : oldMesswerte)
															{
																if (messwert.getIdMesswertSambesi() == candidate.getIdMesswertSambesi())
																{	// found in oldMesswerte collection
																	oldMesswert = candidate;
																	break;
																}
															}
															
															if (oldValue == null)
															{	// check existence of oldMesswert
																if (oldMesswert != null)
																{
																	if (oldMesswert.getMesswertValue() != null)
																	{	oldValue = oldMesswert.getMesswertValue();
																	}
																}
															}
															
															if (messwert.getMesswertValue() != null)
															{	newValue = messwert.getMesswertValue();
															}
															
															// A measured value that has no old entry is never
															// reported as a change.
															if (oldMesswert != null && (oldValue == null ? newValue != null : !oldValue.equals(newValue)))
															{
																isBookChanged = true;
																break;
															}
														}
													}
												}
											}
										}
										else
										{	isBookChanged = true;
										}
									}
									else
									{	isBookChanged = true;
									}
								}
								else
								{	isBookChanged = true;
								}
							}
							else
							{	isBookChanged = true;
							}
						}
						else
						{	isBookChanged = true;
						}
					}
					else
					{	isBookChanged = true;
					}
				}
				else
				{	isBookChanged = true;
				}
			}
			else
			{	isBookChanged = true;
			}
		}
		return isBookChanged;
	}
	
	/**
	 * With no unsaved changes the activity closes at once; otherwise the user must confirm that
	 * the changes are dropped. Does nothing if the fragments are not present yet.
	 */
	/**
	 * Ends a refresh of the day's entry (DownloadType 21): hides the loading indicator, enables the
	 * sync button again and releases the orientation lock.
	 */
	public static void finishLoading(BetriebsbuchDetail detail)
	{
		detail.swipeRefresh.post(new SwitchRunnable(3, detail.syncReceiver));
		if (detail.optionsMenu != null && detail.optionsMenu.findItem(R.id.hp_sync) != null)
			detail.optionsMenu.findItem(R.id.hp_sync).setEnabled(true);
		detail.setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		detail.updateOnlineState();
	}
	
	public final void confirmExit()
	{
		// check
		//-> isBookChanged
		//---> yes: display cancel warning dialog
		//---> no: finish activity
		Boolean isBookChanged = isValueChanged();
		
		// nothing to do if the necessary fragments don't exist
		if (isBookChanged == null)
		{	return;
		}
		
		if (!isBookChanged)
		{	finish();
		}
		else
		{
			// display cancel warning
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.bt_discard_data_title));
			builder.setMessage(getString(R.string.bt_discard_data_message));
			builder.setPositiveButton(getString(R.string.bt_discard_data_confirm), new ExitConfirmListener(0, this));
			builder.setNegativeButton(getString(R.string.cf_negative), new DialogClickListener4(1));
			builder.show();
		}
	}
	/**
	 * Fragment shown on the given tab. 
	 * @param tabIndex TabLayout tab index of the requested fragment
	 * @return Android Fragment object
	 */
	public final Fragment getFragment(int tabIndex)
	{
        // The tag must match the one FragmentPagerAdapter gives its fragments ("android:switcher:"
        // + pager id + ":" + item id); a fragment not yet created by the pager yields null, and an
        // index of -1 is passed on to getItemId unchanged.
        return getSupportFragmentManager().findFragmentByTag( "android:switcher:" + viewPager.getId() + ":" + (long)pagerAdapter.getItemId(tabIndex));
	}
	
	/**
	 * Gets the TabLayout tab index of a Fragment by its fragment id.
	 * @return Tab index of the given fragment, -1 if not present
	 */
	public final Integer tabIndexFor (Integer fragmentId)
	{
		// Returns -1 for fragment ids whose tab was not added in onCreate.
		if (tabIndexes.containsKey(fragmentId))
		{	return tabIndexes.get(fragmentId);
		}
		
		// "not found" - return invalid index
		return -1;
	}
	
	/**
	 * Event handler for setting the options menu on the action bar.
	 */
	@Override
	public final boolean onCreateOptionsMenu(final Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_betriebsbuch_detail, menu);
		this.optionsMenu = menu;
		// Called here as well, because updateOnlineState does nothing until the menu exists.
		updateOnlineState();
		return true;
	}
	
	/**
	 * Event handler for the options menu entry click event. 
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case R.id.hp_settings:
			
			// start the settings dialog
			bt_ShowSettingsDialog(this);
			return true;
			
		case R.id.hp_preferences:
			
			// display the options screen
			Intent settingsActivity = new Intent(this, SambesiPreferences.class);
			// Request code 0 is handled in onActivityResult, which reloads the settings.
			startActivityForResult(settingsActivity, 0);
			return true;
			
		case R.id.hp_sync_noop:  // status button
			
			// display sync settings screen
			startActivity(new Intent(this, Synchronisation.class));
			return true;
			
		case R.id.hp_sync:
			
			// disable the sync button
			if (optionsMenu != null)
			{
				MenuItem oMenuItem = optionsMenu.findItem(R.id.hp_sync);
				oMenuItem.setEnabled(false);
			}
			
			// lock orientation to current value until sync is done (otherwise, the process will be canceled on orientation changed events)
			setRequestedOrientation(ActionBarCompat.getLockedOrientation(this));
			
			// show the progress bar
			swipeRefresh.post(new CallbackRunnable(4, this));   // run on UI thread
			
			// sync the current operation book only, as it stands on screen
			save(this);
			Intent intent = new Intent(this, ManualSyncService.class);
			// Download type 21 restricts the sync to this book, filtered by the date it was shown
			// for.
			intent.putExtra("DownloadType", 21);
			intent.putExtra("FilterdatumVon", app.selectedBetriebsbuchDay);
			ManualSyncService.startManualSync(this, intent);
			return true;
			
		case android.R.id.home:
			confirmExit();
			return true;
			
		default:
			return false;
		}
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request code 0 is the preferences screen started from the menu.
		if (requestCode == 0)
		{
			if (resultCode == 0)
			{
				// loadSettings() returns false on invalid values
				if (!app.loadSettings(this))
					Toast.makeText(this, getString(R.string.error_invalid_numbers), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	
	/* (non-Javadoc)
	 * @see OnlineAwareActivity#updateOnlineState()
	 */
	@Override
	public final void updateOnlineState()
	{
		if (optionsMenu != null)
		{
			MenuItem oMenuItem = optionsMenu.findItem(R.id.hp_sync_noop);
			
			// set icon for sync enabled/disabled state
			if (app.getSyncEnabled())
				oMenuItem.setIcon(R.drawable.sync_circle0_32);
			else
				oMenuItem.setIcon(R.drawable.sync_disabled0_32);
			
			// The online colors are used only when the network is connected and the user is logged
			// in; otherwise all three views get the offline color.
			if (UserStore.isNetworkConnected(this) && app.loggedIn)
			{
				int screenTitleColor = ContextCompat.getColor(this, R.color.title_background_color);
				
				if (toolbar != null)
				{	toolbar.setBackgroundColor(screenTitleColor);
				}
				
				if (contentLayout != null)
				{	contentLayout.setBackgroundColor(screenTitleColor);
				}

				if (tabLayout != null)
				{	tabLayout.setBackgroundColor(screenTitleColor);
				}
			}
			else
			{
				int screenTitleColorOffline = ContextCompat.getColor(this, R.color.title_background_color_offline);
				
				if (toolbar != null)
				{	toolbar.setBackgroundColor(screenTitleColorOffline);
				}
				
				if (contentLayout != null)
				{	contentLayout.setBackgroundColor(screenTitleColorOffline);
				}
				
				if (tabLayout != null)
				{	tabLayout.setBackgroundColor(screenTitleColorOffline);
				}
			}
		}
	}

	
	/**
	 * Opens the custom settings dialog.
	 */
	private void bt_ShowSettingsDialog(Activity owner)
	{
		dataSource.appConfig.logout((OnlineAwareActivity) owner);
	}
	
	@Override
	public final void onBackPressed()
	{
		confirmExit();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.betriebsbuch_detail);

		// get app object
		app = (SambesiMobile) getApplicationContext();

		// database object
		dataSource = new TeilgebietRepository(getApplicationContext());
		
		dbHelper = DatabaseHelper.getInstance(this);

		// set user name and current date
		TextView tv_tmp = (TextView) findViewById(R.id.labelInfoLine2);
		tv_tmp.setText(app.selectedAnlageName);

		tv_tmp = (TextView) findViewById(R.id.betriebsbuchDetail_InfoLine1);
		tv_tmp.setText(getString(R.string.betriebsbuchedit_header1, dataSource.lockState.format(FormatStyle.MEDIUM, app.selectedBetriebsbuchDay, app.serverTimeZone)));
		
		BetriebsbuchDao dao = dbHelper.getBetriebsbuchDao();
		// The book is looked up by Anlage id and date; null means a new entry will be created on
		// save.
		book = dao.findBetriebsbuch(app.selectedAnlageId, app.selectedBetriebsbuchDay);
		
		if (book != null)
			setTitle(getString(R.string.titlebarcaption8));
		else
			setTitle(getString(R.string.titlebarcaption9));
		
		// check if there are documents to be shown
		hasValues = (book != null) && (!book.getDokumente().isEmpty());
		
		// get toolbar view in order to change its background color depending on the sync
		// status
		toolbar = findViewById(R.id.toolbar);
		contentLayout = (LinearLayout) findViewById(R.id.layoutContent);
		
		// toolbar
		if (toolbar != null)
		{
			// app bar setup
			ActionBar oActionBar;
			setSupportActionBar(toolbar);
			oActionBar = getSupportActionBar();
			
			if (oActionBar != null)
			{
				// title setup
				oActionBar.setDisplayShowHomeEnabled(true);
				
				// switch on the "up" (back) button
				oActionBar.setDisplayHomeAsUpEnabled(true);
				
				// user/server info
				StringBuilder oSb = new StringBuilder();
				String sExtra = "";
				if ((app.lastServerUrl != null) && (!app.lastServerUrl.equals("")))
				{
					sExtra =  " / " + app.lastServerUrl;
				}
				MessageFormatter.buildTitle(oSb, app.userName, sExtra, oActionBar);
			}
		}
		
		// viewPager & tabLayout
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
		
		
		// set up fragments and add them to the tabController depending on the available data
		Anlage anlage = dbHelper.getAnlageDao().findAnlage(app.selectedAnlageId);
		
		// show values only if a valid anlage is present
		// XXX this implementation depends on the order of fragments added to the tabController !!
		int tabIndex = 0;  // for index numbers according to fragment order
		
		pagerAdapter.addFragment(new OperatingBookFragment(), getString(R.string.messwerte_detail_caption));
		tabIndexes.put(1, tabIndex++);
		
		if ((anlage != null) && (anlage.getBetriebsbuchMesswerte().size() > 0))
		{
			pagerAdapter.addFragment(new MesswertFragment(), getString(R.string.messwerte_detail_caption2) + " (" + anlage.getBetriebsbuchMesswerte().size() + ")");
			tabIndexes.put(3, tabIndex++);
		}
		
		pagerAdapter.addFragment(new BetriebsbuchFragment(), getString(R.string.betriebsbuchdetail_caption1));
		tabIndexes.put(2, tabIndex++);
		
		if (hasValues)
		{
			// only show the documents tab if there are documents
			pagerAdapter.addFragment(new DokumentListFragment2(), getString(R.string.documents_detail_caption));
			tabIndexes.put(4, tabIndex++);
		}
		
		viewPager.setAdapter(pagerAdapter);
		
		// connect tabLayout and viewPager & set tab icons
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		tabLayout.setupWithViewPager(viewPager);
		
		int iTab = tabIndexFor(1);
		if (iTab >= 0)
		{	Tab tab = tabLayout.getTabAt(iTab);
			if (tab != null)
			{	tab.setIcon(R.drawable.icon1);
			}
		}
		
		iTab = tabIndexFor(2);
		if (iTab >= 0)
		{	Tab tab = tabLayout.getTabAt(iTab);
			if (tab != null)
			{	tab.setIcon(R.drawable.icon3_32);
			}
		}
		
		iTab = tabIndexFor(3);
		if (iTab >= 0)
		{	Tab tab = tabLayout.getTabAt(iTab);
			if (tab != null)
			{	tab.setIcon(R.drawable.icon2);
			}
		}
		
		iTab = tabIndexFor(4);
		if (iTab >= 0)
		{	Tab tab = tabLayout.getTabAt(iTab);
			if (tab != null)
			{	tab.setIcon(R.drawable.images_32);
			}
		}
		
		// keep up to 4 tab fragments in memory
		viewPager.setOffscreenPageLimit(4);
		
		// layout object for swipe-to-refresh
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		// The layout only shows sync progress; pulling down by hand is turned off.
		swipeRefresh.setEnabled(false);  // disable pull-to-refresh
		
		// Configure the refreshing colors (up to 4)
		swipeRefresh.setColorSchemeResources(
			android.R.color.holo_blue_bright,
			android.R.color.holo_green_light,
			android.R.color.holo_orange_light,
			android.R.color.holo_red_light
		);
		
		// register for broadcasts
		IntentFilter intentfilter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
		intentfilter.addCategory("android.intent.category.DEFAULT");
		syncReceiver = new FragmentHolder(this, 0);
		
		// The receiver is removed again in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, intentfilter);
	}
	
	/**
	 * Receiver for the sync progress broadcasts. 
	 */
	public FragmentHolder syncReceiver;
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	public final void onDestroy()
	{
		if (syncReceiver != null)
		{
			// deregister from broadcasts
			LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
			syncReceiver = null;
		}
		
		super.onDestroy();
	}
	
	@Override
	public final void onPause()
	{
		super.onPause();
		// Setting syncPaused to true when leaving the screen blocks automatic sync; it is set
		// back to false in onResume.
		AutomaticSyncService.syncPaused = true;  // pause auto sync during this activity
	}
	
	@Override
    public final void onResume()
	{
		super.onResume();
		
        // The activity closes as soon as it resumes while app.exitRequested is true.
        if (app.exitRequested)
        	finish();

		updateOnlineState();
		AutomaticSyncService.syncPaused = false;  // resume auto sync from this activity
    }
}
