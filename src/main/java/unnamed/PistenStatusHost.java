/*
 * Binds PistenStatus entries to swipeable list rows and can record a new status for a node.
 * getCount, getItem and getView all read visibleItems, which starts as the same list as items, so
 * the rows follow whatever visibleItems holds. getFilter creates one AdapterFilter on first use
 * and reuses it. resendStatus copies a status's node data into a fresh record with a new type,
 * saves it and starts a manual sync.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.PistenStatus;
import ch.zenvovan.model.enums.EPistenstatusSortierung;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.FormatStyle;

public final class PistenStatusHost extends ArrayAdapter implements Filterable
{

    public PistenStatusHost(Context context, ArrayList arraylist)
    {
        super(context, R.layout.row_pistenstatus, arraylist);
        revealStates = new ViewBinderHelper();
        this.context = context;
        SambesiMobile application = (SambesiMobile)context.getApplicationContext();
        app = application;
        helper = new TeilgebietRepository(context.getApplicationContext());
        manager = DatabaseHelper.getInstance(context);
        this.items = arraylist;
        visibleItems = arraylist;
        // The swipe helper keeps at most one row open at a time.
        revealStates.setOpenOnlyOne(true);
    }

    /**
     * A new record is built rather than editing pistenStatus, so the shown entry stays as it was;
     * only the node fields listed below are copied.
     */
    public final void resendStatus(PistenStatus pistenStatus, EPistenstatusSortierung EPistenstatusSortierung)
    {
        PistenStatus pistenstatus1 = new PistenStatus();
        pistenstatus1.setIdAnlageknoten(pistenStatus.getIdAnlageknoten());
        // The type id is the enum constant's ordinal, so the declaration order of
        // EPistenstatusSortierung must match the ids getView maps to icons (1, 2, 3).
        pistenstatus1.setPistenStatusTypID(EPistenstatusSortierung.ordinal());
        pistenstatus1.setCalculatedAKSCode(pistenStatus.getCalculatedAKSCode());
        pistenstatus1.setSortKnotenNummer(pistenStatus.getSortKnotenNummer());
        pistenstatus1.setCalculatedKnotenNummer(pistenStatus.getCalculatedKnotenNummer());
        pistenstatus1.setKnotenNummer(pistenStatus.getKnotenNummer());
        pistenstatus1.setKomponentenTypID(pistenStatus.getKomponentenTypID());
        pistenstatus1.setAnlageknotenBezeichnung(pistenStatus.getAnlageknotenBezeichnung());
        pistenstatus1.setRootAnlageID(pistenStatus.getRootAnlageID());        
        SambesiMobile application = app;
        // Author, capture time in epoch milliseconds and the device's zone id are taken at the
        // moment of the call; the Timestamp wrapper yields the same millisecond value.
        pistenstatus1.setErfasstVon(application.userName);        
        pistenstatus1.setErfasstAm((new Timestamp(System.currentTimeMillis())).getTime());
        pistenstatus1.setErfasstAmZeitzone(ZoneId.systemDefault().getId());
        pistenstatus1.setSync(1);
        // The record is stored before the sync flag is refreshed from the session and before the
        // sync service is started.
        manager.getUnfallprotokollStore().savePistenStatus(pistenstatus1);
        application.setSyncEnabled(manager.getSession().isSyncComplete());
        Intent intent = new Intent(context, ch.zenvovan.control.syncservices.ManualSyncService.class);
        // The intent carries download type 44 and the currently selected AnlageID.
        intent.putExtra("DownloadType", 44);
        intent.putExtra("AnlageID", application.selectedAnlageId);
        ch.zenvovan.control.syncservices.ManualSyncService.startManualSync(context, intent);
    }

    @Override
    public final int getCount()
    {
        return visibleItems.size();
    }

    @Override
    public final Filter getFilter()
    {
        if(filter == null)
            filter = new AdapterFilter(this, 1);
        return filter;
    }

    @Override
    public final Object getItem(int i)
    {
        return (PistenStatus)visibleItems.get(i);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ListItemViewHolder listitemviewholder;
        // A fresh row is inflated and its child views are looked up once and cached in the view's
        // tag; a reused row reads them back from the tag.
        if(view == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)getContext().getSystemService("layout_inflater");
            view = layoutinflater.inflate(R.layout.row_pistenstatus, viewgroup, false);
            listitemviewholder = new ListItemViewHolder();
            listitemviewholder.swipeLayout = (SwipeRevealLayout)view.findViewById(R.id.swipe_reveal_layout);
            listitemviewholder.rootView = view.findViewById(R.id.foreground_layout);
            listitemviewholder.leftIcon = (ImageView)view.findViewById(R.id.icon_left);
            listitemviewholder.rightIcon = (ImageView)view.findViewById(R.id.icon_right);
            listitemviewholder.topIcon = (ImageView)view.findViewById(R.id.icon_top);
            listitemviewholder.secondaryIcon = (ImageView)view.findViewById(R.id.icon_secondary);
            listitemviewholder.subtitleView = (TextView)view.findViewById(R.id.tv_untertitel);
            listitemviewholder.actionIcon = (ImageView)view.findViewById(R.id.icon_action);
            listitemviewholder.bottomIcon = (ImageView)view.findViewById(R.id.icon_bottom);
            listitemviewholder.titleView = (TextView)view.findViewById(R.id.tv_titel);
            listitemviewholder.detailView = (TextView)view.findViewById(R.id.tv_detail);
            view.setTag(listitemviewholder);
        } else
        {
            listitemviewholder = (ListItemViewHolder)view.getTag();
        }
        PistenStatus pistenStatus = (PistenStatus)visibleItems.get(i);
        // A null entry is left unbound, so the row keeps what a reused view showed before.
        if(pistenStatus != null)
        {
            ViewBinderHelper binder = revealStates;
            SwipeRevealLayout swiperevearlayout = listitemviewholder.swipeLayout;
            // The swipe state is keyed by the entry id as a string, so an open or closed row
            // follows its entry rather than the reused view.
            String s = (new StringBuilder()).append("").append(pistenStatus.getId()).toString();
            binder.bind(swiperevearlayout, s);
            // Listeners are replaced on every bind so a reused row acts on the entry it now shows.
            listitemviewholder.leftIcon.setOnClickListener(new PistenStatusClickListener(this, pistenStatus));
            listitemviewholder.rightIcon.setOnClickListener(new RightIconClickListener(0, this, pistenStatus));
            listitemviewholder.topIcon.setOnClickListener(new TopIconClickListener(this, pistenStatus));
            listitemviewholder.rootView.setOnClickListener(new PistenDetailClickListener(this, pistenStatus));
            int n = pistenStatus.getPistenStatusTypID();
            // Type 1 maps to the ok icon, 2 to not ok, 3 to in preparation, and any other value to
            // unknown.
            listitemviewholder.secondaryIcon.setImageResource(n != 1 ? n != 2 ? n != 3 ? R.drawable.ic_unbekannt : R.drawable.ic_status_in_vorbereitung : R.drawable.ic_status_nicht_ok : R.drawable.ic_status_ok);
            // A capture time of 0 or less counts as none; the subtitle is blanked so a reused row
            // does not keep another entry's text.
            if(pistenStatus.getErfasstAm() > 0L)
            {
                Object aobj[] = new Object[3];
                long l = pistenStatus.getErfasstAm();
                ZoneId timezoneinfo = ZoneId.systemDefault();
                FormatStyle datestyle1 = FormatStyle.MEDIUM;
                aobj[0] = DateFactory.formatDate(datestyle1, l, timezoneinfo);
                long l2 = pistenStatus.getErfasstAm();
                ZoneId timezoneinfo2 = ZoneId.systemDefault();
                aobj[1] = DateFactory.formatTime(l2, timezoneinfo2);
                aobj[2] = pistenStatus.getErfasstVon();
                listitemviewholder.subtitleView.setText(context.getString(R.string.format_erfasst_am_von, aobj));
            } else
            {
                listitemviewholder.subtitleView.setText("");
            }
            listitemviewholder.bottomIcon.setImageResource(TeilgebietRepository.getHeaderIcon(pistenStatus.getKomponentenTypID()));
            listitemviewholder.titleView.setText(pistenStatus.getAnlageknotenBezeichnung());
            // An empty remark, as judged by StringUtils.isEmpty, clears the detail text for the
            // same reason.
            if(!StringUtils.isEmpty(pistenStatus.getBemerkung()))
            {
                listitemviewholder.detailView.setText(pistenStatus.getBemerkung());
            } else
            {
                listitemviewholder.detailView.setText("");
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so rows without documents give up the icon's
            // space.
            if(pistenStatus.isHatDokumente())
                listitemviewholder.actionIcon.setVisibility(0);
            else
                listitemviewholder.actionIcon.setVisibility(8);
        }
        return view;
    }

    public final ArrayList items;
    public List visibleItems;
    public final Context context;
    public final DatabaseHelper manager;
    public final TeilgebietRepository helper;
    public final SambesiMobile app;
    public AdapterFilter filter;
    public final ViewBinderHelper revealStates;
}
