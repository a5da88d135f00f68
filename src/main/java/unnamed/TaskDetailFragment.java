/*
 * Shows one maintenance task, or a count for a multi-task selection, with four result radio
 * buttons and a remarks field. onCreate picks the task and restores the radio flags. The task is a
 * parcelled history task (read-only), or the first entry of the application's in-memory list (bulk
 * edit when it holds more than one), or the first opened task id loaded through the DAO.
 * onActivityCreated then finds views in the hosting activity, registers a local broadcast receiver
 * and wires listeners; only when a task exists does it call bindTask and updateStatusIcon.
 * onDestroy unregisters the receiver, and onPause writes the remarks back in Add mode.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.enums.EDisplayMode;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Objects;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.threeten.bp.format.FormatStyle;

/** @noinspection FieldCanBeLocal*/
public class TaskDetailFragment extends Fragment {
	/**
	 * Set in onCreate when more than one task is selected. It hides per-task details and the sync
	 * icon, and it leaves the remarks field untouched on bind.
	 */
	public boolean isBulkEdit = false;
	public SambesiMobile app;
	public Aufgabe task;
	public SwipeRefreshLayout refreshLayout;
	public ImageView statusIcon;
	public DatabaseHelper dbHelper;
	/**
	 * Stays ReadOnly unless onCreate finds a non-history task and takes that task's own display
	 * mode. ReadOnly disables the radios, the remarks field, saving and syncing.
	 */
	public EDisplayMode displayMode = EDisplayMode.ReadOnly;
	
	/**
	 * Holds the same list object as the application's in-memory tasks, so saveRemarks changes
	 * those tasks directly.
	 */
	public ArrayList selectedTasks;
	/**
	 * fromTaskList marks the in-memory source and fromHistory marks the parcelled history task;
	 * when both are false, the task comes from the opened task ids.
	 */
	public boolean fromTaskList = false;
	public boolean fromHistory = false;

    public TeilgebietRepository services;
    public StatusBroadcastReceiver broadcastReceiver;
    public TextView titleText;
	public TextView remarkText;
	public TextView remarkLabel;
	public TextView pauseTimeText;
	public TextView pauseTimeLabel;
	public TextView workTimeText;
	public TextView workTimeLabel;
	public TextView plannedTimeText;

	public TextView plannedTimeLabel;
	public TextView travelTimeText;
	public TextView travelTimeLabel;

	public TextInputEditText remarksInput;

	public RadioButton okRadio;
	public RadioButton notOkRadio;
	public RadioButton notDoneRadio;
	public RadioButton noOperationRadio;
	
	/**
	 * The four flags mirror which radio is checked and drive updateStatusIcon. They survive
	 * recreation through onSaveInstanceState, and only ok starts as checked.
	 */
	public boolean isOkChecked = true;
	public boolean isNotOkChecked;
	public boolean isNotDoneChecked;
	public boolean isNoOperationChecked;

	/**
	 * Snapshots taken at the end of bindTask: the status code from getRadioState and the remarks
	 * text as bound.
	 */
	public int radioState;
	public String remarks;

	/**
	 * Maps the first checked radio to a status code: ok 3, not ok 6, not done 7, no operation 4.
	 * Radios not yet looked up count as unchecked, and with none checked the result is 3, the same
	 * as ok.
	 */
	public final int getRadioState() {
		if (okRadio != null && okRadio.isChecked()) {
			return 3;
		} else if (notOkRadio != null && notOkRadio.isChecked()) {
			return 6;
		} else if (notDoneRadio != null && notDoneRadio.isChecked()) {
			return 7;
		} else if (noOperationRadio != null && noOperationRadio.isChecked()) {
			return 4;
		}

		return 3;
	}
	
	/**
	 * Fills the views from task, so onActivityCreated must have found every view first; when task
	 * is null, nothing is touched.
	 */
	public final void bindTask(Bundle savedInstanceState) {
		// Outside the task list and history, the task shown is reloaded from the database using
		// the first opened task id, so it reflects the stored row rather than the copy read in
		// onCreate.
		if (!fromTaskList && !fromHistory && app.openedAufgabeIds != null && app.openedAufgabeIds.size() > 0) {
			task = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database).getAufgabe((Long) app.openedAufgabeIds.get(0));
		}
		
		if (task != null) {
			if (!isBulkEdit) {
				remarksInput.setText(task.getBemerkungen());
			}
			
			// Set input options
			if(task.getStatus() != 2 && savedInstanceState == null) {
				// Radios are only set from the status on a fresh creation and when the status is
				// not 2; after recreation the restored flags stand. For example, status 10 checks
				// ok and updateStatusIcon then picks the ok-with-remark icon, while an unlisted
				// status such as 5 changes no radio.
				if (task.getStatus() == 3 || task.getStatus() == 10 || task.getStatus() == 9) {
					okRadio.setChecked(true);
					notOkRadio.setChecked(false);
					notDoneRadio.setChecked(false);
					noOperationRadio.setChecked(false);

					isOkChecked = true;
					isNotOkChecked = false;
					isNotDoneChecked = false;
					isNoOperationChecked = false;
				}
				
				if (task.getStatus() == 6 || task.getStatus() == 11) {
					okRadio.setChecked(false);
					notOkRadio.setChecked(true);
					notDoneRadio.setChecked(false);
					noOperationRadio.setChecked(false);

					isOkChecked = false;
					isNotOkChecked = true;
					isNotDoneChecked = false;
					isNoOperationChecked = false;
				}
				
				if (task.getStatus() == 7) {
					okRadio.setChecked(false);
					notOkRadio.setChecked(false);
					notDoneRadio.setChecked(true);
					noOperationRadio.setChecked(false);

					isOkChecked = false;
					isNotOkChecked = false;
					isNotDoneChecked = true;
					isNoOperationChecked = false;
				}

				if (task.getStatus() == 4) {
					okRadio.setChecked(false);
					notOkRadio.setChecked(false);
					notDoneRadio.setChecked(false);
					noOperationRadio.setChecked(true);
					
					isOkChecked = false;
					isNotOkChecked = false;
					isNotDoneChecked = false;
					isNoOperationChecked = true;
				}
				
				updateStatusIcon();
			}
			
			// Fill in additional information
			if (!isBulkEdit && task.getBeginntAm() > 0 && (task.getJobStrategieTyp() == 4 || task.getJobStrategieTyp() == 5)) {
				// Set task begin-date
				String date = this.services.lockState.formatDate(FormatStyle.MEDIUM, task.getBeginntAm() * 1000L, app.serverTimeZone);
				// The begin date is shown only outside bulk edit, when it is set, and for strategy
				// types 4 or 5. The stored value is multiplied by 1000 before formatting, so 60
				// becomes 60000.
				workTimeText.setText(date);
				workTimeText.setVisibility(View.VISIBLE);
				workTimeLabel.setVisibility(View.VISIBLE);
			} else {
				workTimeText.setVisibility(View.GONE);
				workTimeLabel.setVisibility(View.GONE);
			}

			// The due date additionally covers strategy types 2, 6 and 7, so a type 2 task shows a
			// due date but no begin date.
			if (!isBulkEdit && task.getFaelligAm() > 0 && (task.getJobStrategieTyp() == 4 || task.getJobStrategieTyp() == 5 || task.getJobStrategieTyp() == 2 || task.getJobStrategieTyp() == 6 || task.getJobStrategieTyp() == 7)) {
				// Set task planned-date
				String date = this.services.lockState.formatDate(FormatStyle.MEDIUM, task.getFaelligAm() * 1000L, app.serverTimeZone);
				plannedTimeText.setText(date);
				plannedTimeText.setVisibility(View.VISIBLE);
				plannedTimeLabel.setVisibility(View.VISIBLE);
			} else {
				plannedTimeText.setVisibility(View.GONE);
				plannedTimeLabel.setVisibility(View.GONE);
			}

			// The pause views carry the last execution as a formatted date and time.
			if (!isBulkEdit && task.getLetzteAusfuehrung() > 0) {
				String date = this.services.lockState.formatDateTime(FormatStyle.MEDIUM, task.getLetzteAusfuehrung() * 1000L, app.serverTimeZone);
				pauseTimeText.setText(date);
				pauseTimeText.setVisibility(View.VISIBLE);
				pauseTimeLabel.setVisibility(View.VISIBLE);
			} else {
				pauseTimeText.setVisibility(View.GONE);
				pauseTimeLabel.setVisibility(View.GONE);
			}
			
			// The travel views carry the executed-at timestamp, and the remark views below carry
			// who executed the task.
			if (!isBulkEdit && task.getAusgefuehrtAm() > 0) {
				String date = this.services.lockState.formatDateTime(FormatStyle.MEDIUM, task.getAusgefuehrtAm(), app.serverTimeZone);
				travelTimeText.setText(date);
				travelTimeText.setVisibility(View.VISIBLE);
				travelTimeLabel.setVisibility(View.VISIBLE);
			} else {
				travelTimeText.setVisibility(View.GONE);
				travelTimeLabel.setVisibility(View.GONE);
			}
			
			if (!isBulkEdit && task.getAusgefuehrtDurch() != null && task.getAusgefuehrtDurch().length() > 0) {
				remarkText.setText(task.getAusgefuehrtDurch());
				remarkText.setVisibility(View.VISIBLE);
				remarkLabel.setVisibility(View.VISIBLE);
			} else {
				remarkText.setVisibility(View.GONE);
				remarkLabel.setVisibility(View.GONE);
			}
			
            // Taken after the views are filled, so the snapshot matches what the user sees before
            // editing.
            remarks = EditTextUtils.getText(remarksInput);
			radioState = getRadioState();
		}
	}

    public final void startSync() {
        // Sync runs only for a single editable task when the sync service allows it; otherwise the
        // call does nothing.
        if (task != null && !isBulkEdit && displayMode != EDisplayMode.ReadOnly && services.syncService.isSyncPossible()) {
            refreshLayout.post(new ReloadRunnable(0, this));

            this.requireActivity().setRequestedOrientation(ActionBarCompat.getCurrentOrientation(getActivity()));

            // Requests download type 41 with the task's node id as AnlageKnotenID; the screen
            // orientation was pinned to its current value just before.
            Intent intent = new Intent(getActivity(), ManualSyncService.class).putExtra("DownloadType", 41);
            intent.putExtra("AnlageKnotenID", task.getIdAnlageknoten());
            ManualSyncService.startManualSync(getActivity(), intent);
        }
    }

	/**
	 * Saves the typed remarks in every mode except read-only. From the task list the in-memory
	 * tasks are changed, otherwise each opened task row is updated.
	 */
	public final void saveRemarks() {
		if (displayMode != EDisplayMode.ReadOnly && remarksInput != null) {
			if (fromTaskList) {
                if (selectedTasks != null) {
                    // Every selected task receives the same remark text, and its in-progress flag
                    // is recomputed from hasAnyDetails after the remark changes.
                    for (Object item : selectedTasks) {
                        Aufgabe task = (Aufgabe) item;
                        // requireNonNull throws NullPointerException if the field returns no text
                        // object.
                        task.setBemerkungen(Objects.requireNonNull(remarksInput.getText()).toString());
                        task.setInBearbeitung(task.hasAnyDetails());
                    }
                }
			} else {
				if (app.openedAufgabeIds != null) {
					for (Object item : app.openedAufgabeIds) {
						long id = (Long) item;
						// Each opened id is loaded separately, and ids with no row are skipped, so
						// a partly missing selection still saves the rest.
						Aufgabe task = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database).getAufgabe(id);
						if (task != null) {
							task.setBemerkungen(Objects.requireNonNull(remarksInput.getText()).toString());
							SQLiteDatabase database = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database).mDb;
							if (database != null) {
								ContentValues values = new ContentValues();
								// in_bearbeitung is stored as the string 1 or 0, computed after
								// the new remark is set on the loaded task.
								String inBearbeitung = task.hasAnyDetails() ? "1" : "0";
								values.put("bemerkungen", task.getBemerkungen());
								values.put("in_bearbeitung", inBearbeitung);
								// Only the remark and in-progress columns of the row whose _id
								// matches are written; other fields of the loaded task are left as
								// stored.
								database.update("aufgaben", values, "_id=" + task.getId(), null);
							}
						}
					}
				}
			}
		}
	}

    /**
     * Picks the status drawable from the flags in priority order ok, not ok, not done, no
     * operation. Ok is refined by status 10 or 9 and not ok by status 11. statusIcon must already
     * have been found.
     */
    public final void updateStatusIcon() {
        int resourceId = 0;

        if (isOkChecked) {
            if (task != null && task.getStatus() == 10) {
                resourceId = R.drawable.ic_status_ok_bemerkung;
            } else if (task != null && task.getStatus() == 9) {
                resourceId = R.drawable.ic_status_ok_massnahme_in_lauf;
            } else {
                resourceId = R.drawable.ic_status_ok;
            }
        } else if (isNotOkChecked) {
            if (task != null && task.getStatus() == 11) {
                resourceId = R.drawable.ic_status_nicht_ok_massnahme_geplant;
            } else {
                resourceId = R.drawable.ic_status_nicht_ok;
            }
        } else if (isNotDoneChecked) {
            resourceId = R.drawable.ic_status_nicht_ausgefuehrt;
        } else if (isNoOperationChecked) {
            resourceId = R.drawable.ic_status_kein_betrieb;
        }

        // Generated resource ids are positive, so 0 here means no flag was set and the unknown
        // icon is shown.
        if (resourceId > 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
            statusIcon.setImageBitmap(bitmap);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_unbekannt);
            statusIcon.setImageBitmap(bitmap);
        }
    }

    @Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_aufgabe_detail, container, false);
	}

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up in the hosting activity, not in the fragment's own view. The swipe
        // layout is disabled so that a swipe gesture does not trigger a refresh.
        refreshLayout = requireActivity().findViewById(R.id.swipe_container);
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // Register the status broadcast receiver
        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        broadcastReceiver = new StatusBroadcastReceiver(0, this);
        // Registered each time onActivityCreated runs and removed in onDestroy, which also clears
        // the field.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, filter);


        // Every view below, including the radios and the remarks field, is only found when a task
        // exists. Otherwise they stay null, which getRadioState and saveRemarks tolerate.
        if (task != null) {
            ImageView importance = getActivity().findViewById(R.id.strategie_icon);
            int resourceId = 0;

            // In bulk edit, or for a strategy type outside 1 to 7, resourceId stays 0 and the
            // unknown icon is shown.
            if (!isBulkEdit) {
                switch (task.getJobStrategieTyp()) {
                    case 1:
                        resourceId = R.drawable.ic_strategie_zeitorientiert;
                        break;
                    case 2:
                        resourceId = R.drawable.ic_strategie_zustandsorientiert;
                        break;
                    case 3:
                        resourceId = R.drawable.ic_strategie_ereignisorientiert;
                        break;
                    case 4:
                        resourceId = R.drawable.ic_strategie_einmalig;
                        break;
                    case 5:
                        resourceId = R.drawable.ic_strategie_massnahme;
                        break;
                    case 6:
                        resourceId = R.drawable.ic_strategie_zeit_und_zustand;
                        break;
                    case 7:
                        resourceId = R.drawable.ic_strategie_rollend;
                        break;
                }
            }

            if (resourceId > 0) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
                importance.setImageBitmap(bitmap);
            } else {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_unbekannt);
                importance.setImageBitmap(bitmap);
            }

            TextView aksCodeSubTitleText = getActivity().findViewById(R.id.subCompName);
            TextView subTitleText = getActivity().findViewById(R.id.componentName);
            TextView jobNumberText = getActivity().findViewById(R.id.jobNumber);
            titleText = getActivity().findViewById(R.id.nodeNumber);

            // Bulk-Edit
            if (isBulkEdit) {
                // From the list
                if (fromTaskList) {
                    // In bulk edit the subtitle shows the selection count; the first line is
                    // emptied from the list, or set to app.selectedAnlageName otherwise.
                    if (selectedTasks != null) {
                        subTitleText.setText(getString(R.string.format_ausgewaehlt, selectedTasks.size()));
                        aksCodeSubTitleText.setText("");
                    }
                } else {
                    // Outside the task list the count comes from the opened task ids. This assumes
                    // the list is non-null, which holds because bulk edit is only set when it has
                    // more than one entry.
                    subTitleText.setText(getString(R.string.format_ausgewaehlt, app.openedAufgabeIds.size()));
                    aksCodeSubTitleText.setText(app.selectedAnlageName);
                }
                // Usual detail information
            } else if ((!fromTaskList && app.showAksCode) || (fromTaskList && task.getShowAnlagenbaumByAKS())) {
                // AKS codes are used outside the list when the app-wide setting is on, and from
                // the list when the task's own flag is set. A code that is null or the literal
                // string null leaves the title and job number unchanged.
                if (task.getCalculatedKnotenAKSCode() != null && !task.getCalculatedKnotenAKSCode().equals("null")) {
                    titleText.setText(task.getCalculatedKnotenAKSCode());
                    aksCodeSubTitleText.setText(task.getKomponente());
                    subTitleText.setText(task.getBezeichnung());
                    jobNumberText.setText(task.getCalculatedKnotenAKSCode());
                } else {
                    subTitleText.setText(task.getBezeichnung());
                    aksCodeSubTitleText.setText(task.getKomponente());
                }
            } else {
                // Otherwise the computed node number and job number fill the title and job number
                // views.
                titleText.setText(task.getCalculatedKnotenNumber());
                aksCodeSubTitleText.setText(task.getKomponente());
                jobNumberText.setText(task.getCalculatedJobNumber());
                subTitleText.setText(task.getBezeichnung());
            }

            // The arguments bundle read below must be set, because it is used without a null
            // check.
            ImageView syncIcon = getActivity().findViewById(R.id.status);

            // Only show the sync icon if we are not in the "Verwaltung-Modus", not in bulk-edit and the task is editable.
            if (!getArguments().getBoolean("NavigatedFromVerwaltung", false) && !isBulkEdit && displayMode != EDisplayMode.ReadOnly && services.syncService.isSyncPossible()) {
                syncIcon.setVisibility(View.VISIBLE);
                syncIcon.setOnClickListener(new ButtonClickListener2(0, this));
            } else {
                syncIcon.setVisibility(View.GONE);
            }

            aksCodeSubTitleText.setOnClickListener(new FirstLineClickListener(0, this));
            titleText.setOnClickListener(new CompleteClickListener(0, this));

            this.statusIcon = getActivity().findViewById(R.id.status_icon);

            okRadio = getActivity().findViewById(R.id.radio_ok);
            notOkRadio = getActivity().findViewById(R.id.radio_not_ok);
            notDoneRadio = getActivity().findViewById(R.id.radio_not_done);
            noOperationRadio = getActivity().findViewById(R.id.radio_no_operation);

            // Radios and the remarks field are disabled in read-only mode, so the listeners
            // attached below only receive clicks for editable tasks.
            okRadio.setEnabled(displayMode != EDisplayMode.ReadOnly);
            notOkRadio.setEnabled(displayMode != EDisplayMode.ReadOnly);
            notDoneRadio.setEnabled(displayMode != EDisplayMode.ReadOnly);
            noOperationRadio.setEnabled(displayMode != EDisplayMode.ReadOnly);

            okRadio.setOnClickListener(new ClickHandler(0, this));

            notOkRadio.setOnClickListener(new DismissListener2(this, 1));

            notDoneRadio.setOnClickListener(new ScanTagClickListener(1, this));

            noOperationRadio.setOnClickListener(new NoOperationClickListener(1, this));

            // Bemerkungen
            remarksInput = getActivity().findViewById(R.id.remark_input);
            remarksInput.setEnabled(displayMode != EDisplayMode.ReadOnly);

            workTimeText = getActivity().findViewById(R.id.task_time);
            plannedTimeText = getActivity().findViewById(R.id.planned_time);
            workTimeLabel = getActivity().findViewById(R.id.work_time_label);
            plannedTimeLabel = getActivity().findViewById(R.id.planned_time_label);
            pauseTimeLabel = getActivity().findViewById(R.id.pause_time_label);
            pauseTimeText = getActivity().findViewById(R.id.pause_time);
            travelTimeLabel = getActivity().findViewById(R.id.travel_time_label);
            travelTimeText = getActivity().findViewById(R.id.travel_time);
            remarkLabel = getActivity().findViewById(R.id.remark_label);
            remarkText = getActivity().findViewById(R.id.remark_text);

            TextView helpText = getActivity().findViewById(R.id.helptext);
            TextView locationText = getActivity().findViewById(R.id.location);

            // In bulk edit the help text is emptied and therefore hidden, while the location keeps
            // whatever the layout holds.
            if (!isBulkEdit) {
                helpText.setText(task.getHilfetext());
                locationText.setText(task.getOrt());
            } else {
                helpText.setText("");
            }

            if (helpText.getText().toString().isEmpty()) {
                helpText.setVisibility(View.GONE);
            } else {
                helpText.setVisibility(View.VISIBLE);
            }

            // bindTask needs every view found above. updateStatusIcon runs again because bindTask
            // skips it for status 2 and after recreation.
            bindTask(savedInstanceState);
            updateStatusIcon();
        }
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // The application context is cast to SambesiMobile, which carries the opened ids,
        // in-memory tasks and display settings read later.
        app = (SambesiMobile)requireActivity().getApplicationContext();
        services = new TeilgebietRepository(getActivity().getApplicationContext());
		dbHelper = DatabaseHelper.getInstance(getActivity());

		Intent intent = getActivity().getIntent();
		Aufgabe intentTask = intent.getParcelableExtra("AufgabenHistorie");
		boolean taskInMemory = intent.getBooleanExtra("IsAufgabeInMemory", false);

		// A history task always wins: it is shown read-only and never in bulk edit, and the other
		// sources are not consulted.
		if (intentTask != null) {
			isBulkEdit = false;
			fromHistory = true;
			task = intentTask;
			displayMode = EDisplayMode.ReadOnly;
        } else {
            if (taskInMemory) {
                if ((selectedTasks = app.aufgabenInMemory) != null) {
                    fromTaskList = true;
                    // A list of two or more entries enables bulk edit. An empty list leaves task
                    // null, and the fragment then binds nothing.
                    if (selectedTasks.size() > 1) {
                        isBulkEdit = true;
                    }

                    if (selectedTasks.size() > 0) {
                        task = (Aufgabe)selectedTasks.get(0);
                    }
                }
            } else {
                // Without an in-memory selection, opened task ids decide the task and the bulk
                // mode in the same way.
                if (app.openedAufgabeIds != null && app.openedAufgabeIds.size() > 1) {
				    isBulkEdit = true;
			    }
			
			    if (app.openedAufgabeIds != null && app.openedAufgabeIds.size() > 0) {
				    task = AufgabeDao.getInstance((SQLiteDatabase) dbHelper.database).getAufgabe((Long) app.openedAufgabeIds.get(0));
			    }
            }

            // Without a task, displayMode keeps its ReadOnly default.
            if (task != null) {
                displayMode = task.getDisplayMode();
            }
        }

        // Restore any saved state.
        if (savedInstanceState != null) {
            // Bundle.getBoolean returns false for a missing key, so a saved state without these
            // keys clears the default ok flag.
            isOkChecked = savedInstanceState.getBoolean("isRadioStatusOKChecked");
            isNotOkChecked = savedInstanceState.getBoolean("isRadioStatusNichtOKChecked");
            isNotDoneChecked = savedInstanceState.getBoolean("isRadioStatusNichtAusgefuehrtChecked");
            isNoOperationChecked = savedInstanceState.getBoolean("isRadioStatusKeinBetriebChecked");
        }
    }

	@Override
	public final void onDestroy() {
        // Unregister the status broadcast receiver.
        if (broadcastReceiver != null) {
            // Nulling the field after unregistering keeps a repeated call from unregistering
            // twice.
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }

		super.onDestroy();
	}

	@Override
	public final void onPause() {
		super.onPause();

		// Only Add mode saves on pause; saveRemarks itself would also reject ReadOnly.
		if (displayMode == EDisplayMode.Add) {
			saveRemarks();
		}
	}
	
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// The keys must match those read in onCreate.
		outState.putBoolean("isRadioStatusOKChecked", isOkChecked);
		outState.putBoolean("isRadioStatusNichtOKChecked", isNotOkChecked);
		outState.putBoolean("isRadioStatusNichtAusgefuehrtChecked", isNotDoneChecked);
		outState.putBoolean("isRadioStatusKeinBetriebChecked", isNoOperationChecked);
	}
}
