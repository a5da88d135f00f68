/*
 * Shows a grouped, filterable list of Aufgabe tasks and starts a manual sync for the selection
 * held on the application object. displayTasks sorts the tasks by sortOrder, builds a flat list of
 * TreeNode2 group rows and task rows, hands it to a new TaskListAdapter, then reapplies the
 * remembered search through applyFilter. Group expansion is kept in expanderStates by group key,
 * so a rebuild keeps what the user opened or closed; onSaveInstanceState copies it from the
 * adapter and startManualSync clears it. onCreate must run first to set app; onActivityCreated
 * then finds the views, restores or initialises state and registers the receiver that onDestroy
 * removes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.enums.EAufgabenSortierung;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class TaskListFragment extends Fragment {

    /**
     * First visible list position and the pixel top of its row. They are captured in onPause,
     * restored in onResume and kept in instance state; startManualSync resets both to 0 so the
     * list reopens at the top.
     */
    public int lastViewedPosition;
    public int topViewOffset;
    public boolean isDataLoaded;

    /**
     * Maps each group key, such as "1-" plus a location, to a Boolean expanded flag. displayTasks
     * reads an entry when one exists and otherwise stores the default, so a key keeps its state
     * across rebuilds.
     */
    public HashMap expanderStates;
    /**
     * Current task list. displayTasks sorts it in place, and onSaveInstanceState parks it in
     * app.taskItems, which onActivityCreated reads back on restore.
     */
    public ArrayList<Aufgabe> tasks = new ArrayList<>();
    public TextView emptyView;
    public ListView listView;
    /**
     * Replaced in onActivityCreated, either from the saved ordinal or from the sort preference.
     */
    public EAufgabenSortierung sortOrder = EAufgabenSortierung.NachReihenfolge;
    public FloatingActionButton primaryFab;
    public FloatingActionButton secondaryFab;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Midnight today and midnight seven days later, set in onActivityCreated; displayTasks uses
     * them as the bucket edges when grouping by NachFaelligkeit.
     */
    public Calendar startOfNextWeek;
    public Calendar startOfToday;
    public ActivityHolder2 syncReceiver;
    /**
     * Three include flags. They are sent as extras with each manual sync, shown as checkbox states
     * in the filter dialog and kept in instance state.
     */
    public boolean includeNonDueState;
    public boolean includeNonDueTime;
    public boolean includeEventBased;
    public SambesiMobile app;
    public TeilgebietRepository statusHelper;
    /**
     * Last search text remembered by applyFilter; displayTasks reapplies it after each rebuild
     * without changing it.
     */
    public String searchText;

    public TaskListFragment() {

        this.isDataLoaded = false;
        this.includeNonDueState = false;
        this.includeNonDueTime = false;
        this.includeEventBased = false;

        this.searchText = "";
    }

    /**
     * One listener shared by the three sort radio buttons wired up in onActivityCreated.
     */
    public final SortOptionClickListener sortOptionListener = new SortOptionClickListener(this);

    /**
     * Both buttons are shown only at selectedTeilgebietTyp 3 with a positive selectedAnlageId, otherwise hidden;
     * nothing happens before both are found.
     */
    public final void updateFabVisibility() {

        if (this.primaryFab != null && this.secondaryFab != null) {
            if (this.app.selectedTeilgebietTyp == 3 && this.app.selectedAnlageId > 0) {
                this.primaryFab.show();
                this.secondaryFab.show();
            } else {
                this.primaryFab.hide();
                this.secondaryFab.hide();
            }
        }
    }

    /**
     * Filters the current adapter with text. text is stored as searchText only when remember is
     * true, so the call from displayTasks reapplies the stored text without overwriting it.
     * Nothing happens until the list has an adapter.
     */
    public final void applyFilter(String text, boolean remember) {
        if (this.listView != null && this.listView.getAdapter() != null) {
            TaskListAdapter adapter = (TaskListAdapter)this.listView.getAdapter();

            if (remember) {
                this.searchText = text;
            }

            adapter.getFilter().filter(text);

            // A non-empty search calls selectAll on the adapter, the same call the menu_expand_all
            // item makes.
            if (text != null && !text.equals("")) {
                if (this.listView != null && this.listView.getAdapter() != null) {
                    ((TaskListAdapter)this.listView.getAdapter()).selectAll();
                }

            }
        }
    }

    /**
     * Rebuilds the whole list. A null taskList keeps the current tasks and a non-null one replaces
     * them. Groups are found by a linear search over per-level lists matched on TreeNode2.title.
     * Each new group and each task row is appended to tree in the order met, so a group row comes
     * before the first task that reaches it.
     */
    public final void displayTasks(ArrayList<Aufgabe> taskList) {
        ArrayList<TreeNode2> tree = new ArrayList<TreeNode2>();

        if (taskList != null) {
            this.tasks = taskList;
        }

        // Sorts in place. Any other order, such as NachReihenfolge or NachJobProzess, leaves the
        // list as it is.
        switch (this.sortOrder) {
            case NachAnlagenstruktur:
                Collections.sort(this.tasks, new AufgabeComparator2());
                break;

            case NachOrt:
                Collections.sort(this.tasks, new SortComparator2(1));
                break;

            case NachFaelligkeit:
                Collections.sort(this.tasks, new DueDateComparator());
                break;

        }

        ArrayList<TreeNode2> locationGroups = new ArrayList<TreeNode2>();
        ArrayList<TreeNode2> level1Groups = new ArrayList<TreeNode2>();
        ArrayList<TreeNode2> level2Groups = new ArrayList<TreeNode2>();
        ArrayList<TreeNode2> level3Groups = new ArrayList<TreeNode2>();
        ArrayList<TreeNode2> level4Groups = new ArrayList<TreeNode2>();
        ArrayList<TreeNode2> dueDateGroups = new ArrayList<TreeNode2>();

        if (this.tasks != null) {
            // True whenever selectedTeilgebietTyp is not 3; in NachAnlagenstruktur mode it decides
            // whether the level 0 structure group is built.
            boolean isExpanded = this.app.selectedTeilgebietTyp != 3;

            for (Aufgabe task : this.tasks) {
                TreeNode2 groupNode = null;
                TreeNode2 node = null;
                TreeNode2 parentNode = null;
                TreeNode2 grandParentNode = null;
                TreeNode2 taskNode = null;
                TreeNode2 level5Node = null;
                String groupTitle = "";

                // NachOrt gives one top-level group per location, keyed "1-" plus the location. A
                // null location becomes the empty string, so all such tasks share the group keyed
                // "1-".
                if (this.sortOrder == EAufgabenSortierung.NachOrt) {
                    String location = task.getOrt() != null ? task.getOrt() : "";
                    String key = "1-" + location;

                    for (TreeNode2 item : level1Groups) {
                        if (item.title.equals(key)) {
                            node = item;
                            break;
                        }
                    }

                    if (node == null) {
                        // For a key not seen before, the default is expanded unless
                        // isGroupSelectionCollapsed is set; a value already stored for the key
                        // wins. Every level below repeats this pattern.
                        boolean isExpandedNode = this.app.isGroupSelectionCollapsed ? false : true;

                        if (!this.expanderStates.containsKey(key)) {
                            this.expanderStates.put(key, isExpandedNode);
                        } else {
                            isExpandedNode = (Boolean) this.expanderStates.get(key);
                        }

                        node = new TreeNode2(key, location, 1, null, isExpandedNode, false);
                        level1Groups.add(node);
                        tree.add(node);
                    }

                    groupNode = node;
                } else if (this.sortOrder == EAufgabenSortierung.NachAnlagenstruktur) {
                    if (isExpanded) {
                        String name = task.getAnlagenName();
                        // Structure groups are only built when selectedTeilgebietTyp is not 3; at selectedTeilgebietTyp 3
                        // level 1 groups have no parent.
                        String key = "0-" + task.getIdAnlage() + name;

                        // Keys join the level, the structure id and the name, for example
                        // "0-7Main" for id 7 and name Main, so equal names under different ids
                        // stay separate groups.
                        for (TreeNode2 item : locationGroups) {
                            if (item.title.equals(key)) {
                                groupNode = item;
                                break;
                            }
                        }

                        if (groupNode == null) {
                            boolean isExpandedLocation = this.app.isGroupSelectionCollapsed ? false : true;

                            if (!this.expanderStates.containsKey(key)) {
                                this.expanderStates.put(key, isExpandedLocation);
                            } else {
                                isExpandedLocation = (Boolean) this.expanderStates.get(key);
                            }

                            // Only the level 0 row gets an icon, taken from the task's
                            // AnlagenTypID; the deeper levels are built without one.
                            int icon = TeilgebietRepository.getIconResource(task.getAnlagenTypID(), false);
                            groupNode = new TreeNode2(key, name, 0, null, isExpandedLocation, icon, false);
                            locationGroups.add(groupNode);
                            tree.add(groupNode);
                        }
                    }

                    // When the level 1 name is blank, getKomponente is used instead, so every task
                    // gets a level 1 group in this mode.
                    String name1 = task.getLevel1Bezeichnung();
                    if (StringChecks.isBlank(name1)) {
                        name1 = task.getKomponente();
                    }
                    String key = "1-" + task.getIdAnlage() + name1;

                    for (TreeNode2 item : level1Groups) {
                        if (item.title.equals(key)) {
                            node = item;
                            break;
                        }
                    }

                    if (node == null) {
                        boolean isExpandedNode = this.app.isGroupSelectionCollapsed ? false : true;

                        if (!this.expanderStates.containsKey(key)) {
                            this.expanderStates.put(key, isExpandedNode);
                        } else {
                            isExpandedNode = (Boolean) this.expanderStates.get(key);
                        }

                        node = new TreeNode2(key, name1, 1, groupNode, isExpandedNode, false);
                        level1Groups.add(node);
                        tree.add(node);
                    }

                    String title2 = task.getLevel2Bezeichnung();
                    String key2 = "2-" + task.getIdAnlage() + title2;

                    // A blank level name creates no group; the nearest group found so far stands
                    // in, so deeper levels attach to it. For example, a blank level 2 with level 3
                    // name Valve puts the Valve group directly under the level 1 group.
                    if (!StringChecks.isBlank(title2)) {
                        for (TreeNode2 item : level2Groups) {
                            if (item.title.equals(key2)) {
                                parentNode = item;
                                break;
                            }
                        }

                        if (parentNode == null) {
                            boolean isExpandedNode2 = this.app.isGroupSelectionCollapsed ? false : true;

                            if (!this.expanderStates.containsKey(key2)) {
                                this.expanderStates.put(key2, isExpandedNode2);
                            } else {
                                isExpandedNode2 = (Boolean) this.expanderStates.get(key2);
                            }

                            parentNode = new TreeNode2(key2, title2, 2, node, isExpandedNode2, false);
                            level2Groups.add(parentNode);
                            tree.add(parentNode);
                        }
                    } else {
                        parentNode = node;
                    }

                    String title3 = task.getLevel3Bezeichnung();
                    String key3 = "3-" + task.getIdAnlage() + title3;

                    if (!StringChecks.isBlank(title3)) {
                        for (TreeNode2 item : level3Groups) {
                            if (item.title.equals(key3)) {
                                grandParentNode = item;
                                break;
                            }
                        }

                        if (grandParentNode == null) {
                            boolean isExpandedNode3 = this.app.isGroupSelectionCollapsed ? false : true;

                            if (!this.expanderStates.containsKey(key3)) {
                                this.expanderStates.put(key3, isExpandedNode3);
                            } else {
                                isExpandedNode3 = (Boolean) this.expanderStates.get(key3);
                            }

                            grandParentNode = new TreeNode2(key3, title3, 3, parentNode, isExpandedNode3, false);
                            level3Groups.add(grandParentNode);
                            tree.add(grandParentNode);
                        }
                    } else {
                        grandParentNode = parentNode;
                    }

                    // If levels 2 to 4 are all blank, taskNode ends up as the level 1 group.
                    String title4 = task.getLevel4Bezeichnung();
                    String key4 = "4-" + task.getIdAnlage() + title4;

                    if (!StringChecks.isBlank(title4)) {
                        for (TreeNode2 item : level4Groups) {
                            if (item.title.equals(key4)) {
                                taskNode = item;
                                break;
                            }
                        }

                        if (taskNode == null) {
                            boolean isExpandedNode4 = this.app.isGroupSelectionCollapsed ? false : true;

                            if (!this.expanderStates.containsKey(key4)) {
                                this.expanderStates.put(key4, isExpandedNode4);
                            } else {
                                isExpandedNode4 = (Boolean) this.expanderStates.get(key4);
                            }

                            taskNode = new TreeNode2(key4, title4, 4, grandParentNode, isExpandedNode4, false);
                            level4Groups.add(taskNode);
                            tree.add(taskNode);
                        }
                    } else {
                        taskNode = grandParentNode;
                    }

                    String title5 = task.getLevel5Bezeichnung();
                    // Level 5 keys include the structure id, so equal level 5 names in two
                    // structures stay apart.
                    String key5 = StringUtils2.concatPrefix("5-" + task.getIdAnlage(), title5);

                    if (!StringChecks.isBlank(title5)) {
                        // Level 5 groups are collected in dueDateGroups, which only this branch
                        // uses.
                        for (TreeNode2 item : dueDateGroups) {
                            if (item.title.equals(key5)) {
                                level5Node = item;
                                break;
                            }
                        }

                        if (level5Node == null) {
                            boolean isExpandedNode5 = this.app.isGroupSelectionCollapsed ? false : true;

                            if (!this.expanderStates.containsKey(key5)) {
                                this.expanderStates.put(key5, isExpandedNode5);
                            } else {
                                isExpandedNode5 = (Boolean) this.expanderStates.get(key5);
                            }

                            level5Node = new TreeNode2(key5, title5, 5, taskNode, isExpandedNode5, false);
                            dueDateGroups.add(level5Node);
                            tree.add(level5Node);
                        }
                    } else {
                        level5Node = taskNode;
                    }

                    // The deepest non-blank level becomes the parent of the task row built after
                    // these branches.
                    groupNode = level5Node;
                } else if (this.sortOrder == EAufgabenSortierung.NachFaelligkeit) {
                    // Only status 2 gets a bucket title. Any other status keeps the empty title,
                    // so all such tasks share one group.
                    if (task == null) {
                        groupTitle = "";
                    } else if (task.getStatus() == 2) {
                        // When getFaelligAm is at or below 0, the group depends on job strategy
                        // type 2, 6 or 3. Any other strategy type with getFaelligAm at or below 0
                        // fails every later test and keeps the empty title; for example, 0 with
                        // type 1 goes to the empty-title group.
                        if (task.getFaelligAm() <= 0 && task.getJobStrategieTyp() == 2) {
                            groupTitle = this.getString(R.string.gruppe_zustandsorientiert);
                        } else if (task.getFaelligAm() <= 0 && task.getJobStrategieTyp() == 6) {
                            groupTitle = this.getString(R.string.gruppe_zeit_und_zustand);
                        } else if (task.getFaelligAm() <= 0 && task.getJobStrategieTyp() == 3) {
                            groupTitle = this.getString(R.string.gruppe_ereignisorientiert);
                        } else if (task.getFaelligAm() > 0 && task.getFaelligAm() * 1000 <= this.startOfToday.getTimeInMillis()) {
                            groupTitle = this.getString(R.string.zeitraum_faellig);
                        } else if (task.getFaelligAm() * 1000 > this.startOfToday.getTimeInMillis() && task.getFaelligAm() * 1000 <= this.startOfNextWeek.getTimeInMillis()) {
                            groupTitle = this.getString(R.string.gruppe_diese_woche);
                        } else if (task.getFaelligAm() * 1000 > this.startOfNextWeek.getTimeInMillis()) {
                            groupTitle = this.getString(R.string.gruppe_spaeter);
                        }
                    }

                    // Bucket groups go into level1Groups with no parent; a single call uses only
                    // one sort order, so they never mix with location groups.
                    String key6 = StringUtils2.concatPrefix("1-", groupTitle);

                    for (TreeNode2 item : level1Groups) {
                        if (item.title.equals(key6)) {
                            groupNode = item;
                            break;
                        }
                    }

                    if (groupNode == null) {
                        boolean isExpandedNode6 = this.app.isGroupSelectionCollapsed ? false : true;

                        if (!this.expanderStates.containsKey(key6)) {
                            this.expanderStates.put(key6, isExpandedNode6);
                        } else {
                            isExpandedNode6 = (Boolean) this.expanderStates.get(key6);
                        }

                        groupNode = new TreeNode2(key6, groupTitle, 1, null, isExpandedNode6, false);
                        level1Groups.add(groupNode);
                        tree.add(groupNode);
                    }
                }

                // level 6 is the task row itself, listed under the deepest group found above
                taskNode = new TreeNode2("", "", 6, task, groupNode, true);
                // Under NachReihenfolge or NachJobProzess no grouping branch runs, so groupNode
                // stays null and each task row has no parent group.
                tree.add(taskNode);
            }
        }

        // A fresh adapter is built on every call from the flat tree; its last argument is true
        // unless selectedTeilgebietTyp is 3.
        Context context = this.requireActivity().getApplicationContext();
        TaskListAdapter adapter = new TaskListAdapter(context, tree, this.listView, false, this.app.selectedTeilgebietTyp != 3);
        this.listView.setAdapter(adapter);
        this.emptyView.setText(this.getString(R.string.pendenzen_leer));
        // Must come after setAdapter, because applyFilter does nothing without an adapter; passing
        // false leaves searchText unchanged.
        this.applyFilter(this.searchText, false);
    }

    /**
     * Clears the scroll position and expanderStates so the next rebuild starts at the top with
     * default expansion. It requests the orientation returned by
     * ScreenOrientationUtil.getLockedOrientation, posts an ActionRunnable to the refresh layout,
     * and passes the selection and the three include flags to ManualSyncService.
     */
    public final void startManualSync() {

        // Sent as the DownloadType extra, widened to int by the cast below.
        final byte syncService = 32;
        this.lastViewedPosition = 0;
        this.topViewOffset = 0;

        if (this.expanderStates != null) {
            this.expanderStates.clear();
        }

        this.requireActivity().setRequestedOrientation(ScreenOrientationUtil.getLockedOrientation(this.getActivity()));
        this.refreshLayout.post(new ActionRunnable(14, this));
        Intent intent = new Intent(this.getActivity(), ManualSyncService.class);
        intent.putExtra("DownloadType", (int)syncService);
        intent.putExtra("TeilgebietTyp", this.app.selectedTeilgebietTyp);
        intent.putExtra("TeilgebietID", this.app.selectedTeilgebietId);
        intent.putExtra("AnlageID", this.app.selectedAnlageId);
        intent.putExtra("DienstID", this.app.getSelectedDienstId());
        intent.putExtra("InklNichtFaelligeZustandsorientierte", this.includeNonDueState);
        intent.putExtra("InklNichtFaelligeZeitZustandsorientierte", this.includeNonDueTime);
        intent.putExtra("InklEreignisorientierte", this.includeEventBased);
        ManualSyncService.startManualSync(this.getActivity(), intent);
    }

    /**
     * Relies on app being set in onCreate. Views are looked up in the activity layout rather than
     * the inflated fragment layout, so those ids must exist there or the listener calls below fail
     * on null.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        this.primaryFab = this.requireActivity().findViewById(R.id.fab_pendenz_neu);
        this.primaryFab.setOnClickListener(new ClickListener2(2, this));
        this.secondaryFab = this.getActivity().findViewById(R.id.fab_massnahme_neu);
        this.secondaryFab.setOnClickListener(new ExpanderButtonListener(2, this));
        this.emptyView = this.requireActivity().findViewById(R.id.tv_leer_pendenzen);
        this.listView = this.getActivity().findViewById(R.id.list_pendenzen);
        this.listView.setTextFilterEnabled(true);
        this.listView.setEmptyView(this.emptyView);
        this.listView.setOnItemClickListener(new ItemClickHandler(2, this));
        RadioButton dueButton = this.getActivity().findViewById(R.id.radio_sort_faelligkeit);
        dueButton.setOnClickListener(this.sortOptionListener);
        RadioButton parentButton = this.getActivity().findViewById(R.id.radio_sort_struktur);
        parentButton.setOnClickListener(this.sortOptionListener);
        RadioButton locationButton = this.getActivity().findViewById(R.id.radio_sort_ort);
        locationButton.setOnClickListener(this.sortOptionListener);
        // On restore, sortOrder comes back by ordinal, which matches onSaveInstanceState only
        // while the enum order is unchanged. tasks come from app.taskItems, which
        // onSaveInstanceState filled.
        if (savedInstanceState != null) {
            this.sortOrder = EAufgabenSortierung.values()[savedInstanceState.getInt("Aufgabensortierung")];
            this.expanderStates = (HashMap) savedInstanceState.getSerializable("expanderStates");
            this.lastViewedPosition = savedInstanceState.getInt("LastViewedPosition");
            this.topViewOffset = savedInstanceState.getInt("TopViewOffset");
            this.isDataLoaded = savedInstanceState.getBoolean("IsDataFromServiceLoaded", false);
            this.includeNonDueState = savedInstanceState.getBoolean("InklNichtFaelligeZustandsorientierte", false);
            this.includeNonDueTime = savedInstanceState.getBoolean("InklNichtFaelligeZeitZustandsorientierte", false);
            this.includeEventBased = savedInstanceState.getBoolean("InklEreignisorientierte", false);
            this.tasks = this.app.taskItems;
        } else {
            FragmentActivity activity = this.getActivity();
            // On a fresh start, the sort preference is mapped to an enum value, with reihenfolge
            // used when it is unset; any unknown string also maps to NachReihenfolge.
            String sortSetting = PreferenceManager.getDefaultSharedPreferences(activity)
                    .getString("aufgabensortierung_filter", "reihenfolge");
            EAufgabenSortierung savedSortOrder;
            switch (sortSetting) {
                case "prozess":
                    savedSortOrder = EAufgabenSortierung.NachJobProzess;
                    break;
                case "ort":
                    savedSortOrder = EAufgabenSortierung.NachOrt;
                    break;
                case "anlagenstruktur":
                    savedSortOrder = EAufgabenSortierung.NachAnlagenstruktur;
                    break;
                default:
                    savedSortOrder = EAufgabenSortierung.NachReihenfolge;
                    break;
            }
            this.sortOrder = savedSortOrder;
            // Only NachAnlagenstruktur and NachOrt are kept. Every other value, including
            // NachJobProzess from prozess and the NachReihenfolge default, checks the due-date
            // button and becomes NachFaelligkeit.
            switch (this.sortOrder) {
                case NachAnlagenstruktur:
                    parentButton.setChecked(true);
                    break;

                case NachOrt:
                    locationButton.setChecked(true);
                    break;

                default:
                    dueButton.setChecked(true);
                    this.sortOrder = EAufgabenSortierung.NachFaelligkeit;
                    break;

            }

            // The resolved order is published on app.taskSortOrder. app.taskItems is cleared so a
            // fresh start does not reuse tasks kept by an earlier instance.
            this.app.taskSortOrder = this.sortOrder;
            this.expanderStates = new HashMap();
            this.lastViewedPosition = 0;
            this.topViewOffset = 0;
            this.tasks = new ArrayList<>();
            this.app.taskItems = null;
        }

        // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so this is
        // midnight today in the default time zone.
        this.startOfToday = Calendar.getInstance();
        this.startOfToday.set(11, 0);
        this.startOfToday.set(12, 0);
        this.startOfToday.set(13, 0);
        this.startOfToday.set(14, 0);
        this.startOfNextWeek = Calendar.getInstance();
        this.startOfNextWeek.set(11, 0);
        this.startOfNextWeek.set(12, 0);
        this.startOfNextWeek.set(13, 0);
        this.startOfNextWeek.set(14, 0);
        // Field 5 is DAY_OF_MONTH; add carries over month and year ends, giving midnight seven
        // days ahead.
        this.startOfNextWeek.add(5, 7);
        this.refreshLayout = this.getActivity().findViewById(R.id.swipe_pendenzen);
        // The swipe gesture is disabled, while the colours and the refresh listener are still set.
        this.refreshLayout.setEnabled(false);
        this.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        this.refreshLayout.setOnRefreshListener(new RefreshListener2(3, this));
        this.listView.setOnScrollListener(new ScrollListener3(this));
        // Listens for this local broadcast action with the DEFAULT category; the receiver is kept
        // in syncReceiver so onDestroy can unregister it.
        IntentFilter filter = new IntentFilter("ch.zenvovan.sambesi.BROADCAST");
        filter.addCategory("android.intent.category.DEFAULT");
        this.syncReceiver = new ActivityHolder2(5, this);
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(this.syncReceiver, filter);
        // Runs last, once both buttons have been found, so the visibility check can act.
        this.updateFabVisibility();
    }

    /**
     * Request 1 drops the tasks listed in app.aufgabenInMemory, redraws, and then falls into
     * request 2, which starts a manual sync; any other code is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                ArrayList<Aufgabe> deletedChecklistTasks = this.app.aufgabenInMemory;

                if (deletedChecklistTasks != null && deletedChecklistTasks.size() > 0 && this.tasks != null) {
                    for (Aufgabe task : deletedChecklistTasks) {
                        // Walks backwards so a removal does not shift indexes still to be visited.
                        // A task matches by reference identity, and only when its id is above 0.
                        for (int i = this.tasks.size() - 1; i >= 0; --i) {
                            if (task.getId() > 0L && this.tasks.get(i) == task) {
                                this.tasks.remove(i);
                            }
                        }
                    }
                }

                // Cleared after use; displayTasks(null) keeps the trimmed tasks list instead of
                // replacing it.
                this.app.aufgabenInMemory = null;
                this.displayTasks((ArrayList) null);
                // falls through
            case 2:
                this.startManualSync();
                break;
            default:
                break;
        }
    }

    /**
     * Sets app and statusHelper before onActivityCreated uses app; the cast requires the
     * application context to be the application class named here.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.app = (SambesiMobile) this.requireActivity().getApplicationContext();
        this.statusHelper = new TeilgebietRepository(this.getActivity().getApplicationContext());
        this.setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pendenzen_liste, container, false);
    }

    /**
     * Unregisters from the same LocalBroadcastManager used to register and nulls the field, so a
     * second call does nothing.
     */
    @Override
    public final void onDestroy() {
        if (this.syncReceiver != null) {
            LocalBroadcastManager.getInstance(this.requireActivity()).unregisterReceiver(this.syncReceiver);
            this.syncReceiver = null;
        }

        super.onDestroy();
    }

    /**
     * The filter item opens a dialog pre-checked with the three include flags, and its OK listener
     * receives the checkboxes and the dialog. The collapse and expand items call deselectAll and
     * selectAll; both return true even without an adapter, and unknown items return false.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_filter:
                Dialog dialog = new Dialog(this.requireActivity());
                dialog.setContentView(R.layout.dialog_pendenzen_filter);
                dialog.setTitle(this.getString(R.string.titel_filter));
                CheckBox nicht_faellige_zustandsorientierte = dialog.findViewById(R.id.checkbox_nicht_faellige_zustandsorientierte);
                nicht_faellige_zustandsorientierte.setChecked(this.includeNonDueState);
                CheckBox nicht_faellige_zeit_zustandsorientierte = dialog.findViewById(R.id.checkbox_nicht_faellige_zeit_zustandsorientierte);
                nicht_faellige_zeit_zustandsorientierte.setChecked(this.includeNonDueTime);
                CheckBox ereignisorientierte = dialog.findViewById(R.id.checkbox_ereignisorientierte);
                ereignisorientierte.setChecked(this.includeEventBased);
                ((Button)dialog.findViewById(R.id.dialog_button_ok)).setOnClickListener(new FilterDialogOkListener(this, nicht_faellige_zustandsorientierte, nicht_faellige_zeit_zustandsorientierte, ereignisorientierte, dialog));
                ((Button)dialog.findViewById(R.id.dialog_button_zuruecksetzen)).setOnClickListener(new CompleteClickListener(7, dialog));
                dialog.show();
                return true;
            case R.id.menu_collapse_all:
                if (this.listView != null && this.listView.getAdapter() != null) {
                    ((TaskListAdapter)this.listView.getAdapter()).deselectAll();
                }

                return true;
            case R.id.menu_expand_all:
                if (this.listView != null && this.listView.getAdapter() != null) {
                    ((TaskListAdapter)this.listView.getAdapter()).selectAll();
                    return true;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * Captures the first visible position and the top pixel of its row, which is negative when
     * that row is partly scrolled off; with no child row the offset is 0.
     */
    @Override
    public final void onPause() {

        super.onPause();
        this.lastViewedPosition = this.listView.getFirstVisiblePosition();
        View view = this.listView.getChildAt(0);
        this.topViewOffset = view == null ? 0 : view.getTop();
    }

    /**
     * Restores the position captured in onPause or from instance state; both values are 0 on a
     * fresh start.
     */
    @Override
    public final void onResume() {

        super.onResume();
        this.listView.setSelectionFromTop(this.lastViewedPosition, this.topViewOffset);
    }

    /**
     * Copies the adapter's current selection state into expanderStates first, so groups the user
     * toggled survive; without an adapter the existing map is saved. The tasks list goes to
     * app.taskItems, not into the bundle.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {

        outState.putInt("Aufgabensortierung", this.sortOrder.ordinal());

        if (this.listView != null && this.listView.getAdapter() != null) {
            this.expanderStates = ((TaskListAdapter)this.listView.getAdapter()).getSelectionState();
        }
        outState.putSerializable("expanderStates", this.expanderStates);

        outState.putInt("LastViewedPosition", this.lastViewedPosition);
        outState.putInt("TopViewOffset", this.topViewOffset);
        outState.putBoolean("IsDataFromServiceLoaded", this.isDataLoaded);
        outState.putBoolean("InklNichtFaelligeZustandsorientierte", this.includeNonDueState);
        outState.putBoolean("InklNichtFaelligeZeitZustandsorientierte", this.includeNonDueTime);
        outState.putBoolean("InklEreignisorientierte", this.includeEventBased);
        this.app.taskItems = this.tasks;
    }

}
