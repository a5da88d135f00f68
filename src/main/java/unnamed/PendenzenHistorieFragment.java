/*
 * Shows the history of the Teilgebiet, Anlage and Dienst selected in the SambesiMobile app,
 * grouped by how long ago each entry's execution time lies. loadPage asks ManualSyncService for
 * one page of 100 rows with the current date and event filters. populateList appends rows to
 * historieList and rebuilds the whole adapter from it, keeping group expand states and the scroll
 * position. onActivityCreated must run first: it finds the views, computes the group boundaries,
 * registers the broadcast receiver and sets the default range. Loaded rows, page state, scroll
 * position and filters survive recreation through onSaveInstanceState.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.AnlageKnotenHistorie;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.FormatStyle;

public class PendenzenHistorieFragment extends androidx.fragment.app.Fragment {
    /**
     * Holds every entry loaded so far across pages. populateList appends to it and regroups all of
     * it, a resetting loadPage clears it, and it is saved whole in the instance state.
     */
    public ArrayList historieList = new ArrayList<>();
    /**
     * Set to 1 by a resetting loadPage and kept across recreation; it starts at 0 when there is no
     * saved state.
     */
    public int lastLoadedPage = 0;
    /**
     * Captured in onPause and passed to setSelectionFromTop in populateList, so swapping in a new
     * adapter keeps the list where the user left it.
     */
    public int lastViewedPosition, topViewOffset;
    public TeilgebietRepository dataAccess;
    /**
     * Maps group title to expanded flag. The title is null for entries without an execution time,
     * which a HashMap accepts as a key. New groups default to true, and collapse all or expand all
     * overwrite every value so the next rebuild keeps that choice.
     */
    public HashMap expanderStates;
    public ListView listView;
    public TextView countText;
    public TextView dateRangeText;
    public TextView emptyText;
    public boolean inklEreignisorientierte = false;
    /**
     * When true, loadPage sends 0 for both dates and the header shows the "alle" text instead of a
     * range.
     */
    public boolean isZeitraumFilterAlle = true;
    public SambesiDownloadReceiver syncReceiver;
    public boolean serviceRequested = false, lastDataReached = false;
    public SwipeRefreshLayout swipeRefresh;
    public SambesiMobile app;
    /**
     * Text filter that is reapplied after each rebuild; it changes only when applyFilter is called
     * with filterChanged true.
     */
    public String currentFilter = "";
    public boolean searchPending = false;
    public final HistoryScrollListener scrollListener = new HistoryScrollListener(this);
    /**
     * Group boundaries, computed once in onActivityCreated and not refreshed while the fragment
     * lives.
     */
    public LocalDateTime today, sevenDaysAgo, thirtyDaysAgo, sixMonthsAgo, startOfYear, yesterday;
    /**
     * filterFrom and filterTo are the active range sent to the service and shown in the header;
     * tempFilterFrom and tempFilterTo are the dialog's working values. Reassigning a temp value
     * never changes the active one, since LocalDateTime is immutable.
     */
    public LocalDateTime filterFrom, tempFilterFrom;
    public LocalDateTime filterTo, tempFilterTo;

    /**
     * Dialog views are kept in fields so updateFilterVisibility and setTimeOfDay can reach them;
     * they stay null until the filter dialog is first opened.
     */
    public RadioButton zeitraumAlleRadio;
    public TextView fromDateLabel, toDateLabel;
    public LinearLayout fromDateRow, toDateRow;
    public Button zeitraumFilterButton, zeitraumResetButton;

    @Override
    public final void onDestroy() {
        // Nulling the receiver keeps onActivityCreated from unregistering it a second time.
        if (this.syncReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(this.syncReceiver);
            this.syncReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Fragment erzeugen
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application object holds the selected Teilgebiet, Anlage and Dienst that loadPage
        // sends, and the server time zone that populateList uses for year titles.
        this.app = (SambesiMobile)requireActivity().getApplicationContext();
        this.dataAccess = new TeilgebietRepository(getActivity().getApplicationContext());

        // Needed for onOptionsItemSelected to receive the filter, collapse and expand items.
        setHasOptionsMenu(true);
    }

    /**
     * Layout erstellen
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pendenzen_historie, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These views are found through the activity, so their ids must be present in its view
        // hierarchy by the time the activity is created.
        dateRangeText = requireActivity().findViewById(R.id.PendenzenFilter);

        //Visual Items finden
        this.countText = getActivity().findViewById(R.id.AnzGesamtPendenzHis);
        this.emptyText = getActivity().findViewById(R.id.EmpyListTxtPendenzHiList);

        this.listView = getActivity().findViewById(R.id.PendenzenHistorieList);
        this.listView.setTextFilterEnabled(true);
        // setEmptyView shows emptyText in place of the list whenever the adapter has no rows.
        this.listView.setEmptyView(this.emptyText);
        this.listView.setOnItemClickListener(new ItemClickListener(1, this));
        this.listView.setOnScrollListener(this.scrollListener);


        // Keys must match those written in onSaveInstanceState. Without saved state,
        // lastLoadedPage, lastDataReached and both filter flags keep their field initial values.
        if (savedInstanceState != null) {
            //Gespeicherte Werte auslesen
            this.expanderStates = (HashMap) savedInstanceState.getSerializable("expanderStates");
            this.historieList = (ArrayList) savedInstanceState.getSerializable("AllePendenzenHistorie");
            this.lastViewedPosition = savedInstanceState.getInt("LastViewedPosition");
            this.topViewOffset = savedInstanceState.getInt("TopViewOffset");
            this.lastLoadedPage = savedInstanceState.getInt("LastLoadedPage");
            this.lastDataReached = savedInstanceState.getBoolean("IsLastDataFromServiceReached");
            this.inklEreignisorientierte = savedInstanceState.getBoolean("InklEreignisorientierte", false);
            this.isZeitraumFilterAlle = savedInstanceState.getBoolean("IsZeitraumFilterAlle", true);
        } else {
            this.expanderStates = new HashMap();
            this.historieList = new ArrayList();
            this.lastViewedPosition = 0;
            this.topViewOffset = 0;
        }

        // The getClass() calls have no effect except throwing NullPointerException when lockState
        // is null. Each boundary comes from its own DateFactory.now() call and is not cut to
        // midnight, so it keeps the time of day that now() returns.
        this.dataAccess.lockState.getClass();
        this.today = DateFactory.now();

        this.dataAccess.lockState.getClass();
        this.sevenDaysAgo = DateFactory.now().minusDays(7);

        this.dataAccess.lockState.getClass();
        this.thirtyDaysAgo = DateFactory.now().minusDays(30);

        this.dataAccess.lockState.getClass();
        this.sixMonthsAgo = DateFactory.now().minusMonths(6);

        this.dataAccess.lockState.getClass();
        // withDayOfYear(1) moves to the first day of the current year and keeps the time of day.
        this.startOfYear = DateFactory.now().withDayOfYear(1);

        this.dataAccess.lockState.getClass();
        this.yesterday = DateFactory.now().minusDays(1);

        // Swipe-to-Refresh
        this.swipeRefresh = getActivity().findViewById(R.id.PendenzHisListSwipeRefreshLay);
        // The gesture starts disabled; the refresh listener below is attached regardless.
        this.swipeRefresh.setEnabled(false);

        this.swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        this.swipeRefresh.setOnRefreshListener(new RefreshListener2(5, this));

        // Broadcast-Receiver für Synchronisationen aktivieren
        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        // An intent matches only if each of its categories is in this filter, so broadcasts with
        // no category or only DEFAULT are received.
        filter.addCategory(Intent.CATEGORY_DEFAULT);

        //beim BroadcastReceiver alle Services empfangen
        if (this.syncReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(this.syncReceiver);
        }
        this.syncReceiver = new SambesiDownloadReceiver(2, this);

        // LocalBroadcastManager registrieren damit nur mein App die BroadCast empfangen kann
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.syncReceiver, filter);

        // onSaveInstanceState omits a key when its date is null, so getLong returns 0 and the date
        // stays null after a restore. With no saved state the range runs from one month before now
        // to 23:59:59 of today; withSecond keeps the nanosecond part of now. For example, a call
        // at 10:15 gives an end of 23:59:59 on the same day.
        if (savedInstanceState != null) {
            long filtervon = savedInstanceState.getLong("SelectedFilterdatumVon");
            if (filtervon > 0) {
                this.dataAccess.lockState.getClass();
                filterFrom = DateFactory.fromEpochMillis(filtervon, ZoneId.systemDefault());
            }
        } else {
            this.dataAccess.lockState.getClass();
            filterFrom = DateFactory.now().minusMonths(1); //-> default 1 Monat
        }

        if (savedInstanceState != null) {
            long filterbis = savedInstanceState.getLong("SelectedFilterdatumBis");
            if (filterbis > 0) {
                this.dataAccess.lockState.getClass();
                filterTo = DateFactory.fromEpochMillis(filterbis, ZoneId.systemDefault());
            }
        } else {
            this.dataAccess.lockState.getClass();
            filterTo = DateFactory.now().withHour(23).withMinute(59).withSecond(59); //-> default Tagesende
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Scroll Position der Liste speichern
        this.lastViewedPosition = this.listView.getFirstVisiblePosition();

        // The first child's top is negative when it is partly scrolled off. For example, item 12
        // showing 40 px above the list top saves 12 and -40, and setSelectionFromTop(12, -40) puts
        // it back. With no children the offset is 0.
        View firstItem = this.listView.getChildAt(0);
        this.topViewOffset = firstItem != null ? firstItem.getTop() : 0;

    }

    @Override
    public final void onSaveInstanceState(Bundle out) {
        out.putSerializable("expanderStates", this.expanderStates);
        out.putSerializable("AllePendenzenHistorie", this.historieList);
        out.putInt("LastViewedPosition", this.lastViewedPosition);
        out.putInt("TopViewOffset", this.topViewOffset);
        out.putInt("LastLoadedPage", this.lastLoadedPage);
        out.putBoolean("IsLastDataFromServiceReached", this.lastDataReached);
        out.putBoolean("InklEreignisorientierte", this.inklEreignisorientierte);
        out.putBoolean("IsZeitraumFilterAlle", this.isZeitraumFilterAlle);

        // Filter dates are stored as epoch milliseconds in the system zone and left out when null,
        // which is why the restore code checks for values above 0.
        if (this.filterFrom != null) {
            this.dataAccess.lockState.getClass();
            out.putLong("SelectedFilterdatumVon", DateFactory.toEpochMillis(this.filterFrom, ZoneId.systemDefault()));
        }

        if (this.filterTo != null) {
            this.dataAccess.lockState.getClass();
            out.putLong("SelectedFilterdatumBis", DateFactory.toEpochMillis(this.filterTo, ZoneId.systemDefault()));
        }
    }

    /**
     * Options Menü
     * Öffnet den Filterdialog und ermöglicht die vollständige Expandierung/Kollabierung aller Gruppen
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Dialog dialog;
        switch (item.getItemId()) {
            case R.id.menu_filter:
                // A new dialog is built on each menu selection, and its views overwrite the dialog
                // fields.
                dialog = new Dialog(requireActivity());

                dialog.setContentView(R.layout.dialog_historie_filter);
                dialog.setTitle(getString(R.string.titel_filter));
                CheckBox ck = dialog.findViewById(R.id.checkbox_ereignisorientierte);
                ck.setChecked(inklEreignisorientierte);

                // The dialog edits copies. Both must be non-null here because the format calls
                // below use them unchecked.
                tempFilterFrom = this.filterFrom;
                tempFilterTo = this.filterTo;

                fromDateLabel = dialog.findViewById(R.id.FilterTeilVonLabel);
                toDateLabel = dialog.findViewById(R.id.FilterTeilBisLabel);
                fromDateRow = dialog.findViewById(R.id.FilterVonRow);
                toDateRow = dialog.findViewById(R.id.FilterBisRow);

                RadioButton zeitraumFilterRadio = dialog.findViewById(R.id.FilterTeilnutzen);
                zeitraumAlleRadio = dialog.findViewById(R.id.FilterTeilAlle);
                zeitraumFilterButton = dialog.findViewById(R.id.BtnFilterAdd);
                zeitraumResetButton = dialog.findViewById(R.id.BtnFilterReset);

                //Listeners
                zeitraumFilterRadio.setOnCheckedChangeListener(new AbtransportCheckListener9(0, this));
                zeitraumFilterRadio.setChecked(isZeitraumFilterAlle);

                zeitraumAlleRadio.setOnCheckedChangeListener(new AbtransportCheckListener2(0, this));
                zeitraumAlleRadio.setChecked(!isZeitraumFilterAlle);

                zeitraumFilterButton.setOnClickListener(new ButtonClickListener(5, this));
                zeitraumFilterButton.setText(tempFilterFrom.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)));

                zeitraumResetButton.setOnClickListener(new ButtonClickListener2(6, this));
                zeitraumResetButton.setText(tempFilterTo.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)));


                Button buttonPendOK = dialog.findViewById(R.id.DummyPendOK);
                // The OK listener receives the checkbox, the range radio and the dialog so it can
                // read the choices when pressed.
                buttonPendOK.setOnClickListener(new ApplyFilterListener(this, ck, zeitraumFilterRadio, dialog, 1));


                Button buttonPendCancel = dialog.findViewById(R.id.DummyPendCancel);
                buttonPendCancel.setOnClickListener(new DismissListener2(dialog, 6));

                // Called directly so the date rows match the radio state even when setChecked
                // changed nothing.
                updateFilterVisibility();

                dialog.show();

                return true;
            // Does nothing until the list has an adapter. Every node in allItems is collapsed and
            // loadItems rebuilds the visible rows. All stored expand states then become false, so
            // a later populateList keeps the groups collapsed.
            case R.id.menu_collapse_all:
                if (this.listView != null && this.listView.getAdapter() != null) {
                    EreignislisteAdapter adapter = (EreignislisteAdapter) this.listView.getAdapter();
                    Iterator iterator = adapter.allItems.iterator();

                    while (iterator.hasNext()) {
                        TreeNode2 node = (TreeNode2) iterator.next();
                        node.expanded = false;
                    }

                    adapter.items = adapter.loadItems();
                    adapter.notifyDataSetChanged();
                    iterator = this.expanderStates.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry pair = (Map.Entry) iterator.next();
                        pair.setValue(false);
                    }
                }

                return true;
            case R.id.menu_expand_all:
                this.expandAll();
                return true;
            default:
                return false;
        }
    }

    /**
     * Blendet die Datumsfelder des Filterdialogs je nach gewähltem Zeitraum ein oder aus
     */
    public final void updateFilterVisibility() {
        // Does nothing before the dialog has been opened. While zeitraumAlleRadio is checked, the
        // two labels, the two rows and the two date buttons are shown.
        if (this.zeitraumAlleRadio != null) {
            if (this.zeitraumAlleRadio.isChecked()) {
                this.fromDateLabel.setVisibility(View.VISIBLE);
                this.toDateLabel.setVisibility(View.VISIBLE);
                this.fromDateRow.setVisibility(View.VISIBLE);
                this.toDateRow.setVisibility(View.VISIBLE);
                this.zeitraumFilterButton.setVisibility(View.VISIBLE);
                this.zeitraumResetButton.setVisibility(View.VISIBLE);
            } else {
                // When the date rows are hidden, the time of each temp date is set again and its
                // button shows the date. The to date is also pushed to the end of the day.
                LocalTime fromTime = tempFilterFrom.toLocalTime();

                int newHourFrom = fromTime.getHour();
                int newMinuteFrom = fromTime.getMinute();
                int newSecondFrom = fromTime.getSecond();

                this.dataAccess.lockState.getClass();
                // applyTime gets the from button and the date's own time, so the time of day is
                // kept.
                tempFilterFrom = DateFactory.applyTime(zeitraumFilterButton, newHourFrom, newMinuteFrom, newSecondFrom,  tempFilterFrom);

                LocalTime toTime = tempFilterTo.toLocalTime();

                int newHourTo = toTime.getHour();
                int newMinuteTo = toTime.getMinute();
                int newSecondTo = toTime.getSecond();

                // The to date goes through setTimeOfDay, which ends it at 23:59:59 whatever time
                // it had.
                this.setTimeOfDay(newHourTo, newMinuteTo, newSecondTo);

                this.fromDateLabel.setVisibility(View.GONE);
                this.toDateLabel.setVisibility(View.GONE);
                this.fromDateRow.setVisibility(View.GONE);
                this.toDateRow.setVisibility(View.GONE);
                this.zeitraumFilterButton.setVisibility(View.GONE);
                this.zeitraumResetButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Führt den Filter aus
     */
    public final void applyFilter(String filterText, boolean filterChanged) {
        // Does nothing before an adapter is set. Filter.filter works asynchronously, so expandAll
        // below acts on the groups before the filtered rows are published. Any non-empty text
        // expands every group, so matches inside collapsed groups show.
        if (this.listView != null && this.listView.getAdapter() != null) {
            EreignislisteAdapter adapter = (EreignislisteAdapter) this.listView.getAdapter();
            // populateList passes false, which reapplies the stored text without replacing it.
            if (filterChanged) {
                this.currentFilter = filterText;
            }

            Filter filter = adapter.getFilter();
            filter.filter(filterText);
            if (filterText != null && !filterText.equals("")) {
                this.expandAll();
            }
        }
    }

    /**
     * Expandiert die Gruppen
     */
    public final void expandAll() {
        // Works like collapse all in reverse: every node is expanded, the visible rows are
        // rebuilt, and every stored state is set to true so later rebuilds keep the groups open.
        if (this.listView != null && this.listView.getAdapter() != null) {
            EreignislisteAdapter adapter = (EreignislisteAdapter) this.listView.getAdapter();
            Iterator dataSet = adapter.allItems.iterator();

            while (dataSet.hasNext()) {
                TreeNode2 node = (TreeNode2) dataSet.next();
                node.expanded = true;
            }

            adapter.items = adapter.loadItems();
            adapter.notifyDataSetChanged();
            Iterator stateIterator = this.expanderStates.entrySet().iterator();

            while (stateIterator.hasNext()) {
                Map.Entry pair = (Map.Entry) stateIterator.next();
                pair.setValue(true);
            }
        }
    }

    /**
     * Schaltet Rotation frei
     */
    public final void unlockOrientation() {
        // The runnable is posted to run on the UI thread after the current message. Setting the
        // orientation to unspecified undoes the lock that loadPage sets.
        this.swipeRefresh.post(new UiRunnable(5, this));
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    /**
     * Lädt eine Seite der Historie über den ManualSyncService
     */
    public final void loadPage(int pageNumber, boolean resetDataSet) {
        // A reset clears all loaded rows, the scroll position and the expand states, and forces
        // page 1 whatever pageNumber was passed.
        this.serviceRequested = true;
        if (resetDataSet) {
            this.lastLoadedPage = 1;
            this.historieList.clear();
            this.lastViewedPosition = 0;
            this.topViewOffset = 0;
            this.expanderStates.clear();
            this.lastDataReached = false;
            pageNumber = 1;
        }

        // Fixes the screen to its current orientation while the request runs; unlockOrientation
        // releases it.
        requireActivity().setRequestedOrientation(ActionBarCompat.currentOrientation(getActivity()));

        this.swipeRefresh.post(new CallbackRunnable(14, this));
        Intent intent = new Intent(getActivity(), ManualSyncService.class);
        intent.putExtra("DownloadType", 33);
        intent.putExtra("TeilgebietTyp", this.app.selectedTeilgebietTyp);
        intent.putExtra("TeilgebietID", this.app.selectedTeilgebietId);
        intent.putExtra("AnlageID", this.app.selectedAnlageId);
        intent.putExtra("DienstID", this.app.getSelectedDienstId());

        // The "alle" setting sends 0 for both dates. Otherwise filterFrom and filterTo are sent as
        // epoch milliseconds in the system zone and must be non-null.
        if (this.isZeitraumFilterAlle) {
            intent.putExtra("FilterdatumVon", 0L);
            intent.putExtra("FilterdatumBis", 0L);
        } else {
            this.dataAccess.lockState.getClass();
            intent.putExtra("FilterdatumVon", DateFactory.toEpochMillis(filterFrom,  ZoneId.systemDefault()));
            this.dataAccess.lockState.getClass();
            intent.putExtra("FilterdatumBis", DateFactory.toEpochMillis(filterTo,  ZoneId.systemDefault()));
        }
        // Each page holds 100 rows; a reset always asks for page 1.
        intent.putExtra("Page", pageNumber);
        intent.putExtra("RowsPerPage", 100);
        intent.putExtra("InklEreignisorientierte", this.inklEreignisorientierte);

        ManualSyncService.startManualSync(getActivity(), intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1 always drops the app's in-memory tasks, and reloads from page 1 only when
            // the result is RESULT_OK. Other request codes are ignored.
            case 1:
                this.app.aufgabenInMemory = null;
                if (resultCode == Activity.RESULT_OK) {
                    this.loadPage(1, true);
                }

                return;
            default:
        }
    }

    /**
     * InitList nach Download
     *
     * Gruppiert die Einträge nach Datum und setzt den Adapter der Liste
     */
    public final void populateList(ArrayList<AnlageKnotenHistorie> newPendenzen) {
        // A null argument regroups the current rows without adding any. Every call regroups all
        // loaded rows, not only the new page.
        if (newPendenzen != null) this.historieList.addAll(newPendenzen);
        ArrayList<TreeNode2> dataSet = new ArrayList<>();
        ArrayList<TreeNode2> groups = new ArrayList<TreeNode2>();

        for (Object item : this.historieList) {
            AnlageKnotenHistorie pendenz = (AnlageKnotenHistorie) item;

            String groupTitle;
            long millis = pendenz.getAusgefuehrtAm();

            // Boundaries are checked newest first. At or after today gives zeitraum_faellig;
            // [yesterday, today) gives ein_tag; [sevenDaysAgo, yesterday) gives 7_tage;
            // [thirtyDaysAgo, sevenDaysAgo) gives 30_tage; [sixMonthsAgo, thirtyDaysAgo) gives
            // 6_monate; [startOfYear, sixMonthsAgo) gives mehr_als_6_monate; anything older gets
            // its year. For example, an entry three days before today falls in 7_tage. When
            // startOfYear lies after sixMonthsAgo, the mehr_als_6_monate range is empty and those
            // entries get their year.
            if (millis > 0) {
                this.dataAccess.lockState.getClass();
                LocalDateTime dateVal = DateFactory.fromEpochMillis(millis, ZoneId.systemDefault());

                if (dateVal.isAfter(today) || dateVal.isEqual(today)) {
                    groupTitle = getString(R.string.zeitraum_faellig);
                } else if (dateVal.isBefore(today) && (dateVal.isAfter(this.yesterday) || dateVal.isEqual(this.yesterday))) {
                    groupTitle = getString(R.string.zeitraum_ein_tag);
                } else if (dateVal.isBefore(this.yesterday) && (dateVal.isAfter(sevenDaysAgo) || dateVal.isEqual(sevenDaysAgo))) {
                    groupTitle = getString(R.string.zeitraum_7_tage);
                } else if (dateVal.isBefore(sevenDaysAgo) && (dateVal.isAfter(thirtyDaysAgo) || dateVal.isEqual(thirtyDaysAgo))) {
                    groupTitle = getString(R.string.zeitraum_30_tage);
                } else if (dateVal.isBefore(thirtyDaysAgo) && (dateVal.isAfter(sixMonthsAgo) || dateVal.isEqual(sixMonthsAgo))) {
                    groupTitle = getString(R.string.zeitraum_6_monate);
                } else if (dateVal.isBefore(sixMonthsAgo) && (dateVal.isAfter(startOfYear) || dateVal.isEqual(startOfYear))) {
                    groupTitle = getString(R.string.zeitraum_mehr_als_6_monate);
                } else {
                    this.dataAccess.lockState.getClass();
                    // The year is taken in the server time zone, while the boundaries above use
                    // the system default zone.
                    groupTitle = "" + DateFactory.dateFromEpochMillis(millis, app.serverTimeZone).getYear();
                }
            } else {
                // Entries without an execution time get a null title. The title check below
                // compares null titles without calling equals on them.
                groupTitle = null;
            }

            //das Erzeugte Label (String) muss mit dem String in unserem TreeNode Objekt übereinstimmen
            TreeNode2 groupNode2 = null;

            // Groups are matched by title, with null compared to null, so all entries without an
            // execution time share one group. Groups appear in first-seen order.
            for (TreeNode2 group : groups) {
                if (group.title == null ? groupTitle == null : group.title.equals(groupTitle)) {
                    groupNode2 = group;
                    break;
                }
            }

            // A title seen before, in an earlier call or in restored state, keeps its stored flag;
            // a new title starts expanded and is recorded.
            if (groupNode2 == null) {
                Boolean state = true;
                // Erhalte Sichtbarkeitsstatus und speichere es
                if (this.expanderStates.containsKey(groupTitle)) {
                    state = (Boolean) this.expanderStates.get(groupTitle);
                } else {
                    this.expanderStates.put(groupTitle, state);
                }
                // Level 0 marks a group header with no entry and no parent; rows below use level 1
                // with their entry and their group as parent.
                groupNode2 = new TreeNode2(groupTitle, groupTitle, 0, null, null, state);
                groups.add(groupNode2);
                dataSet.add(groupNode2);
            }

            // Rows are appended in list order. When historieList is not ordered by group, rows of
            // different groups interleave in dataSet, and only the parent link ties each row to
            // its header.
            dataSet.add(new TreeNode2("", "", 1, pendenz, groupNode2, true));

        }
        // A new adapter is built on every call; its last flag is false only for Teilgebiet type 3.
        EreignislisteAdapter adapter = new EreignislisteAdapter(this.requireActivity().getApplicationContext(), dataSet, true, this.app.selectedTeilgebietTyp != 3);

        this.listView.setAdapter(adapter);
        this.emptyText.setText(this.getString(R.string.historie_leer));
        // Restores the saved scroll position after the adapter swap.
        this.listView.setSelectionFromTop(this.lastViewedPosition, this.topViewOffset);
        // The count covers every loaded page, not only the rows left on screen after text
        // filtering.
        this.countText.setText(this.getString(R.string.historie_anzahl, this.historieList.size()));

        if (this.isZeitraumFilterAlle) {
            dateRangeText.setText(this.getString(R.string.historie_zeitraum_alle));
        } else {
            // The range is shown in the localized medium date format and needs both active dates
            // to be non-null.
            dateRangeText.setText(this.getString(R.string.format_zeitraum, this.filterFrom.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)), this.filterTo.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) ));
        }

        // Reapplies the stored text filter to the new adapter; non-empty text also expands all
        // groups.
        this.applyFilter(this.currentFilter, false);
    }

    /**
     * Übernimmt die Uhrzeit für das Bis-Datum des Dialogs und setzt es auf das Tagesende
     */
    public final void setTimeOfDay(int hour, int minute, int second) {
        // applyTime runs first, then hour, minute and second are overwritten, so the result always
        // ends at 23:59:59. For example, 8, 30, 0 yields 23:59:59 on the date that applyTime
        // returned.
        this.dataAccess.lockState.getClass();
        tempFilterTo = DateFactory.applyTime(zeitraumResetButton, hour, minute, second, tempFilterTo);
        tempFilterTo = tempFilterTo.withHour(23);
        tempFilterTo = tempFilterTo.withMinute(59);
        tempFilterTo = tempFilterTo.withSecond(59);
    }
}
