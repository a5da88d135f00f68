/*
 * Array adapter that shows a tree of Aufgabe tasks and group headers as a flat, collapsible list.
 * allItems holds every TreeNode2 and filteredItems the nodes the filter leaves. displayItems holds
 * the visible nodes, which buildVisibleList derives from each node's parent chain and expanded
 * flags; getItem, getCount, getItemId and getPosition all read it. getView picks a layout by node
 * type: types 0 to 5 are group rows drawn by inflateRow, and other types are task rows. After
 * changing expanded flags, buildVisibleList and notifyDataSetChanged must run, as selectAll and
 * deselectAll do.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.model.enums.EAufgabenSortierung;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import androidx.core.content.ContextCompat;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.FormatStyle;

public final class TaskListAdapter extends ArrayAdapter implements Filterable {
    public static final int INITIAL_COUNT = 0;
    public final List allItems;
    public final SambesiMobile app;
    public final ActionClickListener clickListener = new ActionClickListener(this);
    public final Context context;
    /**
     * Starts as the same list object as allItems; buildVisibleList walks this list, so whatever is
     * assigned here decides which nodes can appear.
     */
    public List filteredItems;
    public TaskFilter filter;
    public final TeilgebietRepository helper;
    public final ListView listView;
    public final boolean offlineMode;
    public final boolean showIcons;
    /**
     * Today's date in the server time zone, fixed when the adapter is built; the overdue check
     * compares due dates against it, so it does not roll over while the adapter lives.
     */
    public final ZonedDateTime today;
    /**
     * Visible rows in display order. Only buildVisibleList replaces this list, so changing
     * expanded flags alone leaves it stale.
     */
    public ArrayList displayItems;

    public TaskListAdapter(final Context context, final ArrayList arrayList, final ListView listView, final boolean offlineMode, final boolean showIcons) {
        super(context, R.layout.row_aufgabe, (List)arrayList);
        this.context = context;
        this.offlineMode = offlineMode;
        this.showIcons = showIcons;
        this.listView = listView;
        this.allItems = arrayList;
        this.filteredItems = arrayList;
        // displayItems is built before app and helper are set; this works because buildVisibleList
        // reads only filteredItems.
        this.displayItems = this.buildVisibleList();
        this.app = (SambesiMobile)context.getApplicationContext();
        this.helper = new TeilgebietRepository(context.getApplicationContext());
        final ZoneId serverTimeZone = this.app.serverTimeZone;
        this.today = DateFactory.today(serverTimeZone);
    }

    public ArrayList buildVisibleList() {
        final ArrayList list = new ArrayList();
        for (final TreeNode2 treeNode2 : (List<TreeNode2>) this.filteredItems) {
            if (treeNode2.parent == null) {
                list.add(treeNode2);
                continue;
            }
            // A child node is only visible when every ancestor is expanded
            TreeNode2 ancestor = treeNode2;
            // A child is added once the walk up its parent links reaches null through expanded
            // nodes. For example, with root A expanded, B collapsed under A and C under B: for B
            // the walk passes A and then reaches null, so B is added; for C it stops at B, so C is
            // hidden. Only the parent links are checked, so a node whose ancestor is missing from
            // filteredItems can still appear.
            do {
                ancestor = ancestor.parent;
                if (ancestor == null) {
                    list.add(treeNode2);
                    break;
                }
            } while (ancestor.expanded);
        }
        return list;
    }

    /**
     * Fills a group row. n is the position, n2 the layout to inflate, and b tells whether the
     * layout has a type icon.
     */
    public View inflateRow(final int n, final ViewGroup viewGroup, View v, final LayoutInflater layoutInflater, final TreeNode2 treeNode2, final int n2, final boolean b) {
        TaskRowHolder holder;
        // getItemViewType(n) returns this same node's type, so any non-null convertView is reused
        // with its holder from the tag; ListView passes back only views of the same item view
        // type.
        if (v != null && this.getItemViewType(n) == treeNode2.type) {
            holder = (TaskRowHolder)v.getTag();
        }
        else {
            v = layoutInflater.inflate(n2, viewGroup, false);
            holder = new TaskRowHolder();
            holder.nodeTitle = (TextView)v.findViewById(R.id.group_title);
            holder.expandIcon = (ImageView)v.findViewById(R.id.expand_icon);
            // typeIcon is looked up only when b is set, which holds for types 0 and 1; otherwise
            // it stays null and is never touched below.
            if (b) {
                holder.typeIcon = (ImageView)v.findViewById(R.id.type_icon);
            }
            holder.actionIcon = (ImageView)v.findViewById(R.id.row_action_icon);
            v.setTag((Object)holder);
        }
        holder.nodeTitle.setText((CharSequence)treeNode2.subtitle);
        if (treeNode2.expanded) {
            holder.expandIcon.setImageResource(R.drawable.ic_gruppe_offen);
        }
        else {
            holder.expandIcon.setImageResource(R.drawable.ic_gruppe_zu);
        }
        if (b) {
            // level is passed straight to setImageResource; a positive value shows the type icon,
            // and 0 or below hides it.
            if (treeNode2.level > 0) {
                holder.typeIcon.setImageResource(treeNode2.level);
                // 0 is View.VISIBLE and 8 is View.GONE, here and throughout this adapter.
                holder.typeIcon.setVisibility(0);
            }
            else {
                holder.typeIcon.setVisibility(8);
            }
        }
        if (treeNode2.selectable) {
            holder.actionIcon.setVisibility(0);
            // The row position goes into the icon's tag, and one shared clickListener serves every
            // row.
            holder.actionIcon.setTag((Object)n);
            holder.actionIcon.setOnClickListener(this.clickListener);
        }
        else {
            holder.actionIcon.setVisibility(8);
        }
        return v;
    }

    /**
     * Collapses every node in allItems, including filtered-out ones, then rebuilds so only the
     * root nodes of the filtered list stay visible.
     */
    public void deselectAll() {
        final Iterator iterator = this.allItems.iterator();
        while (iterator.hasNext()) {
            ((TreeNode2)iterator.next()).expanded = false;
        }
        this.displayItems = this.buildVisibleList();
        this.notifyDataSetChanged();
    }

    /**
     * Created on the first request and reused afterwards.
     */
    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new TaskFilter(this, 0);
        }
        return (Filter)this.filter;
    }

    public TreeNode2 getItem(final int n) {
        return (TreeNode2)this.displayItems.get(n);
    }

    public int getCount() {
        return this.displayItems.size();
    }

    /**
     * Ids come from the node's hashCode, so two nodes with equal hashes share an id.
     */
    public long getItemId(final int n) {
        return ((TreeNode2)this.displayItems.get(n)).hashCode();
    }

    /**
     * Maps each node's title to its expanded flag; for nodes with the same title, the later node's
     * flag overwrites the earlier one.
     */
    public HashMap getSelectionState() {
        final HashMap hashMap = new HashMap();
        for (final TreeNode2 treeNode2 : (List<TreeNode2>) this.allItems) {
            hashMap.put(treeNode2.title, treeNode2.expanded);
        }
        return hashMap;
    }

    /**
     * Uses the node's type as the view type, and 0 when the item is null.
     */
    public int getItemViewType(final int n) {
        final TreeNode2 item = this.getItem(n);
        int type;
        if (item != null) {
            type = item.type;
        }
        else {
            type = 0;
        }
        return type;
    }

    public int getPosition(Object obj) {
        obj = (TreeNode2)obj;
        return this.displayItems.indexOf(obj);
    }

    /**
     * ListView requires every view type to be below this count, so node types must stay within 0
     * to 6.
     */
    public int getViewTypeCount() {
        return 7;
    }

    /**
     * Dispatches on node type. Types 0 and 1 are group rows with a type icon (row_gruppe_2 and
     * row_gruppe_4). Types 2 and 3 use row_gruppe_5 and row_gruppe_3, types 4 and 5 share
     * row_gruppe_1, and any other type is a task row.
     */
    public View getView(final int position, final View convertView, final ViewGroup viewGroup) {
        final LayoutInflater layoutInflater = (LayoutInflater)this.getContext().getSystemService("layout_inflater");
        final TreeNode2 item = this.getItem(position);
        View view = convertView;
        // A null item returns convertView unchanged.
        if (item != null) {
            // data is cast to Aufgabe before the type is checked, so a group node's data must also
            // be an Aufgabe or null.
            final Aufgabe aufgabe = (Aufgabe)item.data;
            final int type = item.type;
            if (type != 0) {
                if (type != 1) {
                    if (type != 2) {
                        if (type != 3) {
                            if (type != 4 && type != 5) {
                                TaskRowHolder holder;
                                // A recycled view is reused when the view type is 6 or more;
                                // otherwise a new row_aufgabe is inflated and its holder is
                                // filled.
                                if (convertView != null && this.getItemViewType(position) >= 6) {
                                    holder = (TaskRowHolder)convertView.getTag();
                                    view = convertView;
                                }
                                else {
                                    view = layoutInflater.inflate(R.layout.row_aufgabe, viewGroup, false);
                                    holder = new TaskRowHolder();
                                    holder.statusIcon = (ImageView)view.findViewById(R.id.status_icon);
                                    holder.messwerteIcon = (ImageView)view.findViewById(R.id.task_messwerte_icon);
                                    holder.dokumenteIcon = (ImageView)view.findViewById(R.id.dokumente_marker);
                                    holder.ersatzteileIcon = (ImageView)view.findViewById(R.id.task_ersatzteile_icon);
                                    holder.bezeichnungText = (TextView)view.findViewById(R.id.task_bezeichnung_text);
                                    holder.komponenteText = (TextView)view.findViewById(R.id.task_komponente_text);
                                    holder.faelligText = (TextView)view.findViewById(R.id.task_faellig_text);
                                    holder.letzteAusfuehrungText = (TextView)view.findViewById(R.id.task_letzte_ausfuehrung_text);
                                    holder.anlageLayout = (LinearLayout)view.findViewById(R.id.task_anlage_layout);
                                    holder.anlageIcon = (ImageView)view.findViewById(R.id.task_anlage_icon);
                                    holder.anlageText = (TextView)view.findViewById(R.id.task_anlage_text);
                                    view.setTag((Object)holder);
                                }
                                final boolean offlineMode = this.offlineMode;
                                final SambesiMobile app = this.app;
                                final Context context = this.context;
                                // The facility code is added to the title with showAksCode when
                                // online, or when offline and the task asks for it; otherwise the
                                // job number is used.
                                if ((!offlineMode && app.showAksCode) || (offlineMode && aufgabe.getShowAnlagenbaumByAKS())) {
                                    // A code equal to the text "null" counts as no code, the same
                                    // as null, and the plain name is shown.
                                    if (aufgabe.getCalculatedKnotenAKSCode() != null && !aufgabe.getCalculatedKnotenAKSCode().equals("null")) {
                                        holder.bezeichnungText.setText((CharSequence)context.getString(R.string.format_code_bezeichnung, new Object[] { aufgabe.getCalculatedKnotenAKSCode(), aufgabe.getBezeichnung() }));
                                    }
                                    else {
                                        holder.bezeichnungText.setText((CharSequence)aufgabe.getBezeichnung());
                                    }
                                }
                                else if (aufgabe.getCalculatedJobNumber().equals("null")) {
                                    holder.bezeichnungText.setText((CharSequence)aufgabe.getBezeichnung());
                                }
                                else {
                                    holder.bezeichnungText.setText((CharSequence)context.getString(R.string.format_code_bezeichnung, new Object[] { aufgabe.getCalculatedJobNumber(), aufgabe.getBezeichnung() }));
                                }
                                final String ort = aufgabe.getOrt();
                                // The location is appended to the component only when sorting by
                                // order or by job process and the location is not blank.
                                if ((app.taskSortOrder == EAufgabenSortierung.NachReihenfolge || app.taskSortOrder == EAufgabenSortierung.NachJobProzess) && !StringUtils.isBlank(ort)) {
                                    holder.komponenteText.setText((CharSequence)context.getResources().getString(R.string.format_komponente_ort, new Object[] { aufgabe.getKomponente(), ort }));
                                }
                                else {
                                    holder.komponenteText.setText((CharSequence)aufgabe.getKomponente());
                                }
                                // getFaelligAm is in seconds, and multiplying by 1000 gives
                                // milliseconds; for example, 86400 becomes 86400000.
                                final ZonedDateTime dueDate = DateFactory.toDate(1000L * aufgabe.getFaelligAm(), app.serverTimeZone);
                                // overdue is reused below to choose between the two icons for
                                // strategy type 4.
                                int overdue;
                                // A row is overdue only when all of these hold: it has no
                                // checklist, its due time is above 0, its due date is on or before
                                // today, and its status is 2. Any failed condition gives the
                                // normal colours. For example, checklist 0, due yesterday and
                                // status 2 give the overdue colours and overdue = 1.
                                if (aufgabe.getIdCheckliste() != 0 || aufgabe.getFaelligAm() <= 0L || (!dueDate.equals(this.today) && !dueDate.isBefore(this.today)) || aufgabe.getStatus() != 2) {
                                    holder.bezeichnungText.setTextColor(ContextCompat.getColor(context, R.color.text_primaer));
                                    holder.komponenteText.setTextColor(ContextCompat.getColor(context, R.color.text_sekundaer));
                                    holder.faelligText.setTextColor(ContextCompat.getColor(context, R.color.text_sekundaer));
                                    holder.letzteAusfuehrungText.setTextColor(ContextCompat.getColor(context, R.color.text_sekundaer));
                                    overdue = 0;
                                }
                                else {
                                    holder.bezeichnungText.setTextColor(ContextCompat.getColor(context, R.color.text_ueberfaellig));
                                    holder.komponenteText.setTextColor(ContextCompat.getColor(context, R.color.text_ueberfaellig));
                                    holder.faelligText.setTextColor(ContextCompat.getColor(context, R.color.text_ueberfaellig));
                                    holder.letzteAusfuehrungText.setTextColor(ContextCompat.getColor(context, R.color.text_ueberfaellig));
                                    overdue = 1;
                                }
                                // The facility block shows only with showIcons set and when the
                                // sort order is not NachAnlagenstruktur; otherwise it is hidden
                                // and its icon reset to ic_unbekannt.
                                if (this.showIcons && app.taskSortOrder != EAufgabenSortierung.NachAnlagenstruktur) {
                                    holder.anlageLayout.setVisibility(0);
                                    final int iconResource = TeilgebietRepository.getIconResource(aufgabe.getAnlagenTypID(), true);
                                    // A resource of 0 or below from getIconResource leaves the
                                    // icon as it was.
                                    if (iconResource > 0) {
                                        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconResource);
                                        holder.anlageIcon.setImageBitmap(bitmap);
                                    }
                                    holder.anlageText.setText((CharSequence)aufgabe.getAnlagenName());
                                }
                                else {
                                    holder.anlageLayout.setVisibility(8);
                                    holder.anlageIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_unbekannt));
                                }
                                // Each of these visibilities is set in both branches, because a
                                // recycled row keeps whatever state it had before.
                                if (app.taskSortOrder == EAufgabenSortierung.NachAnlagenstruktur) {
                                    holder.komponenteText.setVisibility(8);
                                }
                                else {
                                    holder.komponenteText.setVisibility(0);
                                }
                                if (aufgabe.getHatMesswerte()) {
                                    holder.messwerteIcon.setVisibility(0);
                                }
                                else {
                                    holder.messwerteIcon.setVisibility(8);
                                }
                                if (aufgabe.getHatDokumente()) {
                                    holder.dokumenteIcon.setVisibility(0);
                                }
                                else {
                                    holder.dokumenteIcon.setVisibility(8);
                                }
                                if (aufgabe.getHatErsatzteile()) {
                                    holder.ersatzteileIcon.setVisibility(0);
                                }
                                else {
                                    holder.ersatzteileIcon.setVisibility(8);
                                }
                                // Last execution shows only when its time is above 0 and the
                                // strategy type is 2 to 7, so type 1 never shows it.
                                if (aufgabe.getLetzteAusfuehrung() > 0L && (aufgabe.getJobStrategieTyp() == 3 || aufgabe.getJobStrategieTyp() == 2 || aufgabe.getJobStrategieTyp() == 6 || aufgabe.getJobStrategieTyp() == 4 || aufgabe.getJobStrategieTyp() == 5 || aufgabe.getJobStrategieTyp() == 7)) {
                                    holder.letzteAusfuehrungText.setVisibility(0);
                                    holder.letzteAusfuehrungText.setText((CharSequence)context.getString(R.string.format_letzte_ausfuehrung, new Object[] { DateFactory.formatDateTime(FormatStyle.MEDIUM, aufgabe.getLetzteAusfuehrung() * 1000L, app.serverTimeZone) }));
                                }
                                else {
                                    holder.letzteAusfuehrungText.setVisibility(8);
                                }
                                // The due date shows for strategy types 2 and 4 to 7 when the due
                                // time is above 0; types 1 and 3 never show it.
                                if (aufgabe.getFaelligAm() > 0L && (aufgabe.getJobStrategieTyp() == 2 || aufgabe.getJobStrategieTyp() == 6 || aufgabe.getJobStrategieTyp() == 4 || aufgabe.getJobStrategieTyp() == 5 || aufgabe.getJobStrategieTyp() == 7)) {
                                    holder.faelligText.setVisibility(0);
                                    holder.faelligText.setText((CharSequence)context.getString(R.string.format_faellig_am, new Object[] { DateFactory.formatDate(FormatStyle.MEDIUM, aufgabe.getFaelligAm() * 1000L, app.serverTimeZone) }));
                                }
                                else {
                                    holder.faelligText.setVisibility(8);
                                }
                                // This reduces to: the task has a checklist, or it is offline with
                                // a status other than 2. For example, an online task without a
                                // checklist takes the strategy icon branch, while an offline task
                                // without a checklist and status 5 gets the status icon.
                                if ((aufgabe.getIdCheckliste() != 0 || offlineMode) && (aufgabe.getIdCheckliste() != 0 || !offlineMode || aufgabe.getStatus() != 2)) {
                                    if (app.showAllTasks) {
                                        holder.statusIcon.setVisibility(0);
                                        // A status of 0 or below shows ic_unbekannt. A status
                                        // missing from the switch maps to ic_status_in_bearbeitung
                                        // while the task is in progress; otherwise n stays 0,
                                        // which gives ic_status_offen.
                                        if (aufgabe.getStatus() > 0) {
                                            final int status = aufgabe.getStatus();
                                            int n = 0;
                                            switch (status) {
                                                default: {
                                                    if (aufgabe.getInBearbeitung()) {
                                                        n = R.drawable.ic_status_in_bearbeitung;
                                                        break;
                                                    }
                                                    break;
                                                }
                                                case 3: {
                                                    n = R.drawable.ic_status_ok;
                                                    // Status 3 with a non-empty remark switches to the
                                                    // ok-with-remark icon, the same icon that status 10
                                                    // uses.
                                                    if (aufgabe.getBemerkungen() != null && aufgabe.getBemerkungen().length() > 0) {
                                                        n = R.drawable.ic_status_ok_bemerkung;
                                                        break;
                                                    }
                                                    break;
                                                }
                                                case 7: {
                                                    n = R.drawable.ic_status_nicht_ausgefuehrt;
                                                    break;
                                                }
                                                case 4: {
                                                    n = R.drawable.ic_status_kein_betrieb;
                                                    break;
                                                }
                                                case 11: {
                                                    n = R.drawable.ic_status_nicht_ok_massnahme_geplant;
                                                    break;
                                                }
                                                case 10: {
                                                    n = R.drawable.ic_status_ok_bemerkung;
                                                    break;
                                                }
                                                case 9: {
                                                    n = R.drawable.ic_status_ok_massnahme_in_lauf;
                                                    break;
                                                }
                                                case 6: {
                                                    n = R.drawable.ic_status_nicht_ok;
                                                    break;
                                                }
                                            }
                                            if (n > 0) {
                                                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), n);
                                                holder.statusIcon.setImageBitmap(bitmap);
                                            }
                                            else {
                                                holder.statusIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_status_offen));
                                            }
                                        }
                                        else {
                                            holder.statusIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_unbekannt));
                                        }
                                    }
                                    else {
                                        holder.statusIcon.setVisibility(8);
                                    }
                                }
                                else {
                                    int strategyIcon;
                                    // Strategy types 1 to 7 each map to an icon; any other type
                                    // gives 0 and falls back to ic_unbekannt.
                                    switch (aufgabe.getJobStrategieTyp()) {
                                        default: {
                                            strategyIcon = 0;
                                            break;
                                        }
                                        case 7: {
                                            strategyIcon = R.drawable.ic_strategie_rollend;
                                            break;
                                        }
                                        case 6: {
                                            strategyIcon = R.drawable.ic_strategie_zeit_und_zustand;
                                            break;
                                        }
                                        case 5: {
                                            strategyIcon = R.drawable.ic_strategie_massnahme;
                                            break;
                                        }
                                        case 4: {
                                            // Type 4 shows the pendenz icon only for rows found
                                            // overdue above, and the einmalig icon otherwise.
                                            if (overdue != 0) {
                                                strategyIcon = R.drawable.ic_strategie_pendenz;
                                                break;
                                            }
                                            strategyIcon = R.drawable.ic_strategie_einmalig;
                                            break;
                                        }
                                        case 3: {
                                            strategyIcon = R.drawable.ic_strategie_ereignisorientiert;
                                            break;
                                        }
                                        case 2: {
                                            strategyIcon = R.drawable.ic_strategie_zustandsorientiert;
                                            break;
                                        }
                                        case 1: {
                                            strategyIcon = R.drawable.ic_strategie_zeitorientiert;
                                            break;
                                        }
                                    }
                                    holder.statusIcon.setVisibility(0);
                                    if (strategyIcon > 0) {
                                        final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), strategyIcon);
                                        holder.statusIcon.setImageBitmap(bitmap);
                                    }
                                    else {
                                        holder.statusIcon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_unbekannt));
                                    }
                                }
                            }
                            else {
                                view = this.inflateRow(position, viewGroup, convertView, layoutInflater, item, R.layout.row_gruppe_1, false);
                            }
                        }
                        else {
                            view = this.inflateRow(position, viewGroup, convertView, layoutInflater, item, R.layout.row_gruppe_3, false);
                        }
                    }
                    else {
                        view = this.inflateRow(position, viewGroup, convertView, layoutInflater, item, R.layout.row_gruppe_5, false);
                    }
                }
                else {
                    view = this.inflateRow(position, viewGroup, convertView, layoutInflater, item, R.layout.row_gruppe_4, true);
                }
            }
            else {
                view = this.inflateRow(position, viewGroup, convertView, layoutInflater, item, R.layout.row_gruppe_2, true);
            }
        }
        return view;
    }

    /**
     * The counterpart of deselectAll: every node in allItems is expanded, so every filtered node
     * becomes visible after the rebuild.
     */
    public void selectAll() {
        final Iterator iterator = this.allItems.iterator();
        while (iterator.hasNext()) {
            ((TreeNode2)iterator.next()).expanded = true;
        }
        this.displayItems = this.buildVisibleList();
        this.notifyDataSetChanged();
    }

    /**
     * Flips only the flag of the node at a visible position, which must be a valid index;
     * displayItems is not rebuilt, so the change shows only after buildVisibleList and
     * notifyDataSetChanged run.
     */
    public void toggleAt(final int n) {
        final List displayItems = this.displayItems;
        if (displayItems != null) {
            ((TreeNode2)displayItems.get(n)).toggleExpanded();
        }
    }
}
