/*
 * Lists the Messwerte of one Aufgabe and writes edits back. onCreate picks the source and display
 * mode and registers a local broadcast receiver. onActivityCreated binds the views and may start a
 * download, onResume sorts and shows the list through MesswertAdapter, and onPause saves in Add
 * mode. messwertList goes to the adapter and is edited in place, while initialMesswertList keeps a
 * separate snapshot; both survive recreation through the saved-instance bundle. Saving either
 * stamps the in-memory objects or updates the messwerte table row by row, and it does nothing in
 * Betriebsbuch mode.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.Messwert;
import ch.zenvovan.model.enums.EDisplayMode;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Shows the Messwerte of one Aufgabe. The source is a history extra (read-only), the in-memory
 * checklist, or the first opened task id in the database.
 */
public class MesswertFragment extends androidx.fragment.app.Fragment {
	/**
	 * True when more than one Aufgabe is opened or held in memory. Only the first one is loaded,
	 * and both saving and display are skipped.
	 */
	public boolean hasMultipleItems = false;
	public TextView emptyView;
	public SwipeRefreshLayout swipeRefresh;
	public ListView listView;
	public SambesiMobile app;
	public Aufgabe aufgabe;
	public ArrayList<Messwert> messwertList;
	/**
	 * A copy of the values as first loaded, kept apart from messwertList so that later edits do
	 * not change it.
	 */
	public ArrayList<Messwert> initialMesswertList;
	public EDisplayMode displayMode = EDisplayMode.ReadOnly;
	public DatabaseHelper dbHelper;
	/**
	 * Set only when the values come from app.aufgabenInMemory. It makes saveMesswerte stamp the
	 * objects instead of writing rows.
	 */
	public boolean isInMemory = false;
	/**
	 * Passed to MesswertAdapter; set to false only for a history Aufgabe.
	 */
	public boolean showCurrentValue = true;
	public boolean showLimitHighlight = false;
	public SyncStatusReceiver2 broadcastReceiver;
	/** Shown in BetriebsbuchDetail: the measured values of the selected day's entry (null = new entry, Anlage defaults). */
	public boolean forBetriebsbuch = false;
	/**
	 * Null when there is no entry yet for the selected Anlage and day.
	 */
	public ch.zenvovan.model.Betriebsbuch betriebsbuch;

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// These views are found through the activity's view hierarchy. An id that is not present
		// there gives null, and the next call on that view throws a NullPointerException.
		this.swipeRefresh = (SwipeRefreshLayout)this.requireActivity().findViewById(R.id.mainContentSwipeRefresh);
		// Pull-to-refresh is turned off, so the indicator appears only when code starts it, as
		// below.
		this.swipeRefresh.setEnabled(false);
		this.swipeRefresh.setColorSchemeResources(new int[]{android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light});
		this.emptyView = (TextView)this.requireActivity().findViewById(R.id.emptyElement);
		this.listView = (ListView)this.getActivity().findViewById(R.id.messwertList);
		this.listView.setItemsCanFocus(true);
		// Runs only for strategy types 2 or 6, with a single item, a non-empty list and an
		// editable mode. It locks the orientation, shows the refresh indicator and starts a
		// download of type 45 for this job.
		if (this.aufgabe != null && (this.aufgabe.getJobStrategieTyp() == 2 || this.aufgabe.getJobStrategieTyp() == 6) && !this.hasMultipleItems && this.messwertList != null && this.messwertList.size() != 0 && this.displayMode != EDisplayMode.ReadOnly) {
			// Locking the orientation keeps a rotation from recreating the activity while the
			// download runs.
			this.requireActivity().setRequestedOrientation(ActionBarCompat.getCurrentOrientation(this.getActivity()));
			// Posted to the view's message queue, so it runs after this method returns.
			this.swipeRefresh.post(new DelayedRefresh(0, this));
			Intent syncIntent = new Intent(this.getActivity(), ManualSyncService.class);
			syncIntent.putExtra("DownloadType", 45);
			syncIntent.putExtra("JobID", this.aufgabe.getIdJob());
			ManualSyncService.startManualSync(this.getActivity(), syncIntent);
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// app and dbHelper are set before any branch, so every path below can use them.
		this.app = (SambesiMobile)this.requireActivity().getApplicationContext();
		this.dbHelper = DatabaseHelper.getInstance(this.getActivity());
		Intent intent = this.getActivity().getIntent();
		if (this.getActivity() instanceof ch.zenvovan.view.betriebsbuch.BetriebsbuchDetail) {
			// The operating log's day entry: its stored values, or the Anlage's definitions for a new entry.
			this.forBetriebsbuch = true;
			this.displayMode = EDisplayMode.Edit;
			// The entry is looked up by the app-wide Anlage id and day.
			this.betriebsbuch = this.dbHelper.getBetriebsbuchDao().findBetriebsbuch(this.app.selectedAnlageId, this.app.selectedBetriebsbuchDay);
			if (savedInstanceState != null) {
				// A list restored from the bundle replaces a fresh load, so edits made before the
				// screen was recreated are kept.
				this.messwertList = savedInstanceState.getParcelableArrayList("MesswertList");
			}
			if (this.messwertList == null) {
				this.messwertList = this.betriebsbuch != null
						? AufgabeDao.getInstance((SQLiteDatabase)this.dbHelper.database).getBetriebsbuchMesswerte(this.betriebsbuch.getId())
						: AufgabeDao.getInstance((SQLiteDatabase)this.dbHelper.database).getAnlageMesswerte(this.app.selectedAnlageId, false);
			}
			// Returns before the receiver is registered, so in this mode broadcastReceiver stays
			// null and onDestroy skips unregistering.
			return;
		}
		// A history extra takes precedence over IsAufgabeInMemory.
		Aufgabe historyAufgabe = (Aufgabe)intent.getParcelableExtra("AufgabenHistorie");
		boolean isAufgabeInMemory = intent.getBooleanExtra("IsAufgabeInMemory", false);
		if (historyAufgabe != null) {
			// A history Aufgabe gets no snapshot, so initialMesswertList stays null here.
			this.hasMultipleItems = false;
			this.displayMode = EDisplayMode.ReadOnly;
			this.showCurrentValue = false;
			this.aufgabe = historyAufgabe;
			this.messwertList = historyAufgabe.getMesswerte();
		} else {
			this.showCurrentValue = true;
			if (isAufgabeInMemory) {
				ArrayList aufgabenInMemory = this.app.aufgabenInMemory;
				// A missing list leaves aufgabe null, so displayMode stays ReadOnly and
				// updateListView draws nothing.
				if (aufgabenInMemory != null) {
					this.isInMemory = true;
					// With more than one item, the first one is still loaded, but saveMesswerte
					// and updateListView then do nothing.
					if (aufgabenInMemory.size() > 1) {
						this.hasMultipleItems = true;
					}

					if (aufgabenInMemory.size() > 0) {
						this.aufgabe = (Aufgabe)aufgabenInMemory.get(0);
						this.messwertList = this.aufgabe.getMesswerte();
						// In this branch only the initial snapshot is restored from the bundle.
						// messwertList always comes from the in-memory Aufgabe.
						if (savedInstanceState != null) {
							this.initialMesswertList = savedInstanceState.getParcelableArrayList("initialMesswertList");
						} else {
							// The snapshot must not share objects with messwertList, because
							// saveMesswerte changes those Messwert objects in place.
							this.initialMesswertList = new ArrayList();
							if (this.messwertList != null) {
								Iterator iterator = this.messwertList.iterator();

								// Deep-copy each Messwert through a Parcel
								while(iterator.hasNext()) {
									Messwert messwert = (Messwert)iterator.next();
									Parcel parcel = Parcel.obtain();
									messwert.writeToParcel(parcel, 0);
									// Rewind before reading, or createFromParcel would start at
									// the end of the written data.
									parcel.setDataPosition(0);
									Messwert copy = Messwert.CREATOR.createFromParcel(parcel);
									this.initialMesswertList.add(copy);
									// Each Parcel is recycled once its copy has been read.
									parcel.recycle();
								}
							}
						}
					}
				}
			} else {
				// Uses the same rule as the in-memory branch. For example, ids [7, 9] set
				// hasMultipleItems and still load Aufgabe 7.
				if (this.app.openedAufgabeIds != null && this.app.openedAufgabeIds.size() > 1) {
					this.hasMultipleItems = true;
				}

				if (this.app.openedAufgabeIds != null && this.app.openedAufgabeIds.size() > 0) {
					// Only the first opened task id is used.
					this.aufgabe = AufgabeDao.getInstance((SQLiteDatabase)this.dbHelper.database).getAufgabe((Long)this.app.openedAufgabeIds.get(0));
					// An id with no stored Aufgabe leaves both lists null.
					if (this.aufgabe != null) {
						if (savedInstanceState != null) {
							this.messwertList = savedInstanceState.getParcelableArrayList("MesswertList");
							this.initialMesswertList = savedInstanceState.getParcelableArrayList("initialMesswertList");
						} else {
							// Two separate queries give two independent lists, so edits to
							// messwertList do not reach the snapshot, which is what the Parcel
							// copy above also ensures.
							this.messwertList = AufgabeDao.getInstance((SQLiteDatabase)this.dbHelper.database).getUnsyncedMesswerte(this.aufgabe.getId());
							this.initialMesswertList = AufgabeDao.getInstance((SQLiteDatabase)this.dbHelper.database).getUnsyncedMesswerte(this.aufgabe.getId());
						}
					}
				}
			}

			if (this.aufgabe != null) {
				// The mode comes from the Aufgabe and replaces the ReadOnly default; without an
				// Aufgabe the default stays.
				this.displayMode = this.aufgabe.getDisplayMode();
			}
		}

		// The receiver is registered here and unregistered in onDestroy, so the two must stay
		// paired.
		IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
		filter.addCategory("android.intent.category.DEFAULT");
		this.broadcastReceiver = new SyncStatusReceiver2(this);
		LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.broadcastReceiver, filter);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to container itself.
		return inflater.inflate(R.layout.messwert_list_fragment, container, false);
	}

	@Override
	public final void onDestroy() {
		if (this.broadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this.requireActivity()).unregisterReceiver(this.broadcastReceiver);
			// Cleared so a repeated onDestroy does not unregister twice.
			this.broadcastReceiver = null;
		}

		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Only Add mode persists values when the fragment pauses.
		if (this.displayMode == EDisplayMode.Add) {
			this.saveMesswerte();
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
		// A new adapter is built on every resume from the current messwertList.
		this.updateListView();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// These keys must match the ones read in onCreate.
		outState.putParcelableArrayList("initialMesswertList", this.initialMesswertList);
		outState.putParcelableArrayList("MesswertList", this.messwertList);
	}

	public final void saveMesswerte() {
		// Does nothing with several items, in read-only mode, or without a list.
		if (!this.forBetriebsbuch && !this.hasMultipleItems && this.displayMode != EDisplayMode.ReadOnly && this.messwertList != null) {
			Iterator iterator;
			Messwert messwert;
			// Chooses between stamping the objects in memory and writing rows to the database.
			if (this.isInMemory) {
				// All Messwerte get the same time, in seconds. For example, 12_345_678 ms / 1000 =
				// 12_345.
				Timestamp now = new Timestamp(System.currentTimeMillis());
				iterator = this.messwertList.iterator();

				while(iterator.hasNext()) {
					messwert = (Messwert)iterator.next();
					messwert.setMessdatum(now.getTime() / 1000L);
				}

				if (this.aufgabe != null) {
					// The stamped list is set back on the Aufgabe, so the in-memory Aufgabe holds
					// the new dates.
					this.aufgabe.setMesswerte(this.messwertList);
					Aufgabe current = this.aufgabe;
				}
			} else {
				AufgabeDao dao = AufgabeDao.getInstance((SQLiteDatabase)this.dbHelper.database);
				ArrayList list = this.messwertList;
				// Uses the DAO's own database field, not dbHelper.database.
				SQLiteDatabase db = dao.mDb;
				// Without an open database, nothing is written and no error is reported.
				if (db != null) {
					Timestamp now = new Timestamp(System.currentTimeMillis());
					iterator = list.iterator();

					while(iterator.hasNext()) {
						messwert = (Messwert)iterator.next();
						ContentValues values = new ContentValues();
						// Only the value, date, remark and limit flag are written; the other
						// columns keep their stored values.
						values.put("messwert_value", messwert.getMesswertValue());
						values.put("messdatum", now.getTime() / 1000L);
						values.put("messwert_bemerkung", messwert.getBemerkung());
						// The flag is stored as the string "1" or "0".
						values.put("grenzwertueberschreitung", messwert.isGrenzwertUeberschreitung() ? "1" : "0");
						// Each row is updated by its _id. An id with no matching row changes
						// nothing.
						db.update("messwerte", values, "_id=" + messwert.getId(), null);
					}

					// The Aufgabe is found through the first Messwert's idAufgabe. An empty list
					// skips this step.
					if (list.size() > 0) {
						Aufgabe storedAufgabe = dao.getAufgabe(((Messwert)list.get(0)).getIdAufgabe());
						if (storedAufgabe != null) {
							// The stored Aufgabe is updated once, after all rows have been
							// written, not once per row.
							dao.updateInBearbeitung(storedAufgabe);
						}
					}
				}
			}

		}
	}

	public final void updateListView() {
		// With several items nothing is drawn, and any adapter set earlier stays in place.
		if (!this.hasMultipleItems) {
			// An Aufgabe is required, except in Betriebsbuch mode, where the list alone is shown.
			if (this.aufgabe != null || this.forBetriebsbuch) {
				if (this.messwertList != null) {
					// Sorts in place, so the order saved later follows the sorted list.
					Collections.sort(this.messwertList, new MesswertComparator());
				}

				// A null list is replaced by an empty one, so the adapter never receives null.
				// Editing is enabled in every mode except ReadOnly.
				MesswertAdapter adapter = new MesswertAdapter(this.getActivity(), this.messwertList != null ? this.messwertList : new ArrayList<Messwert>(), this.displayMode != EDisplayMode.ReadOnly, this.showCurrentValue, this.showLimitHighlight);
				this.listView.setAdapter(adapter);
				int count = this.messwertList != null ? this.messwertList.size() : 0;
				TextView empty;
				// The empty view is shown only when the list has no entries.
				if (count > 0) {
					empty = this.emptyView;
					empty.setVisibility(View.GONE);
				} else {
					empty = this.emptyView;
					empty.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
