/*
 * Shows a tree of TreeNode2 entries as a flat list in which a node appears only when all of its
 * ancestors are expanded. buildVisibleItems flattens the tree into visibleItems, and getItem,
 * getCount, getItemId and getView index into that flattened list rather than the list handed to
 * ArrayAdapter. Group nodes (types 0 to 4) render a title with an open or closed expand icon. Any
 * other type renders a document row with title, thumbnail, node code, location text and file size,
 * using display settings read from the SambesiMobile application object. Filtering goes through a
 * single DokumentFilter that is created lazily.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.enums.EDokumentSortierung;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class DokumentListAdapter extends ArrayAdapter<TreeNode2> implements Filterable {

    /**
     * Created on the first getFilter call and then reused.
     */
    public DokumentFilter filter;
    /**
     * Both allItems and items start as the very list passed to the constructor; buildVisibleItems
     * reads items.
     */
    public final List<TreeNode2> allItems;
    public List<TreeNode2> items;
    public final SambesiMobile app;
    public final Context context;
    /**
     * Flattened list of displayed nodes, kept in the order of items; every position the list view
     * passes in indexes this list, and within this class it is built only once, in the
     * constructor.
     */
    public ArrayList visibleItems;
    /**
     * Type reported when the entry at a position is null; the static initializer sets it to 0,
     * which is also the first group row type.
     */
    public final static int DEFAULT_TYPE;

    public DokumentListAdapter(Context context, ArrayList<TreeNode2> arrayList) {
        // The layout passed here is not used for drawing, because getView inflates its own layout
        // for each type.
        super(context, R.layout.row_dokument, arrayList);
        this.allItems = arrayList;
        this.items = arrayList;
        // This runs before context and app are assigned, which works because buildVisibleItems
        // reads only items.
        this.visibleItems = buildVisibleItems();
        this.context = context;
        // The cast requires the application object to be a SambesiMobile; getView reads its
        // showAksCode and documentSortOrder settings.
        this.app = (SambesiMobile) this.context.getApplicationContext();
        Context ctx = context.getApplicationContext();
        String mfr = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Uses the model string when it already begins with the manufacturer, otherwise the
        // manufacturer alone; e.g. manufacturer 'Google' with model 'Google Pixel' gives 'Google
        // Pixel', but with model 'Pixel' gives 'Google'.
        UserStore.capitalize(model.startsWith(mfr) ? model : mfr);
        UserStore.isNetworkConnected(ctx);
        new RemoteApi(ctx);
        DatabaseHelper.getInstance(ctx);
        MessageFormatter.initialize(ctx, ctx, ctx);
        String mfr2 = Build.MANUFACTURER;
        String model2 = Build.MODEL;
        UserStore.capitalize(model2.startsWith(mfr2) ? model2 : mfr2);
        MessageFormatter.refresh(ctx, ctx, ctx);
        MessageFormatter.initialize(ctx, ctx, ctx);
        String mfr3 = Build.MANUFACTURER;
        String model3 = Build.MODEL;
        UserStore.capitalize(model3.startsWith(mfr3) ? model3 : mfr3);
        MessageFormatter.refresh(ctx, ctx, ctx);
        MessageFormatter.initialize(ctx, ctx, ctx);
        String mfr4 = Build.MANUFACTURER;
        String model4 = Build.MODEL;
        UserStore.capitalize(model4.startsWith(mfr4) ? model4 : mfr4);
        MessageFormatter.refresh(ctx, ctx, ctx);
        MessageFormatter.initialize(ctx, ctx, ctx);
        MessageFormatter.update(ctx, ctx, ctx, ctx);
        MessageFormatter.update(ctx, ctx, ctx, ctx);
        String mfr5 = Build.MANUFACTURER;
        String model5 = Build.MODEL;
        UserStore.capitalize(model5.startsWith(mfr5) ? model5 : mfr5);
        MessageFormatter.refresh(ctx, ctx, ctx);
        MessageFormatter.initialize(ctx, ctx, ctx);
        String mfr6 = Build.MANUFACTURER;
        String model6 = Build.MODEL;
        UserStore.capitalize(model6.startsWith(mfr6) ? model6 : mfr6);
        MessageFormatter.refresh(ctx, ctx, ctx);
        MessageFormatter.initialize(ctx, ctx, ctx);
        MessageFormatter.update(ctx, ctx, ctx, ctx);
        String mfr7 = Build.MANUFACTURER;
        String model7 = Build.MODEL;
        UserStore.capitalize(model7.startsWith(mfr7) ? model7 : mfr7);
        MessageFormatter.refresh(ctx, ctx, ctx);
        MessageFormatter.initialize(ctx, ctx, ctx);
        String mfr8 = Build.MANUFACTURER;
        String model8 = Build.MODEL;
        UserStore.capitalize(model8.startsWith(mfr8) ? model8 : mfr8);
        MessageFormatter.refresh(ctx, ctx, ctx);
        MessageFormatter.initialize(ctx, ctx, ctx);
        MessageFormatter.update(ctx, ctx, ctx, ctx);
        MessageFormatter.update(ctx, ctx, ctx, ctx);
        String mfr9 = Build.MANUFACTURER;
        String model9 = Build.MODEL;
        UserStore.capitalize(model9.startsWith(mfr9) ? model9 : mfr9);
        MessageFormatter.refresh(ctx, ctx, ctx);
        MessageFormatter.initialize(ctx, ctx, ctx);
        MessageFormatter.update(ctx, ctx, ctx, ctx);
        String mfr10 = Build.MANUFACTURER;
        String model10 = Build.MODEL;
        UserStore.capitalize(model10.startsWith(mfr10) ? model10 : mfr10);
        MessageFormatter.refresh(ctx, ctx, ctx);
        MessageFormatter.initialize(ctx, ctx, ctx);
        MessageFormatter.update(ctx, ctx, ctx, ctx);
    }

    public final ArrayList buildVisibleItems() {
        ArrayList<TreeNode2> result = new ArrayList<>();
        // A node is kept when it has no parent or when every ancestor up its parent chain is
        // expanded; e.g. with root A expanded, child B collapsed and grandchild C, A and B are
        // kept but C is not. The result keeps the order of items.
        for (TreeNode2 node : this.items) {
            TreeNode2 parent;
            if (node.parent == null) {
                result.add(node);
                continue;
            }

            parent = node;
            boolean hiddenAncestor = false;
            // Climbs parent links to the root and stops at the first collapsed ancestor; a node
            // that is itself collapsed is still shown, only its descendants are hidden.
            while ((parent = parent.parent) != null) {
                if (!parent.expanded) {
                    hiddenAncestor = true;
                    break;
                }
            }
            if (!hiddenAncestor) {
                result.add(node);
            }
        }
        return result;
    }

    @Override
    public TreeNode2 getItem(int n) {
        // Indexes visibleItems rather than the ArrayAdapter's own list, so a position out of range
        // throws IndexOutOfBoundsException instead of returning null.
        return (TreeNode2) this.visibleItems.get(n);
    }

    @Override
    public int getCount() {
        return this.visibleItems.size();
    }

    @Override
    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new DokumentFilter(this);
        }
        return this.filter;
    }

    @Override
    public long getItemId(int n) {
        // Built from the node's hashCode, so the ID follows the node rather than its position when
        // expanding or collapsing shifts rows.
        return ((TreeNode2) this.visibleItems.get(n)).hashCode();
    }

    @Override
    public int getItemViewType(int n) {
        TreeNode2 node = this.getItem(n);
        if (node != null) {
            // Returned unchanged, so node.type must lie within 0 to 5 to fit the six types
            // declared by getViewTypeCount.
            return node.type;
        }
        return DEFAULT_TYPE;
    }

    @Override
    public View getView(int position, View reusableView, ViewGroup parent) {
        TreeNode2 node;
        ImageView iconView;
        View rowView;
        SambesiMobile app = this.app;
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService("layout_inflater");
        // An exception before a row is chosen, such as node.data failing the cast to Dokument,
        // returns the recycled view unchanged, and that view can be null.
        try {
            int viewType;
            node = this.getItem(position);
            if (node == null) {
                return reusableView;
            }
            String subText = node.subtitle;
            // The cast runs for every type, so group nodes also need a Dokument or null in data;
            // the value is only dereferenced for document rows.
            Dokument doc = (Dokument) node.data;
            // The first switch picks the row view: the recycled one when present, otherwise a
            // fresh inflate. Types 0, 1, 2, 3 and 4 map to row_gruppe_2, row_gruppe_4,
            // row_gruppe_5, row_gruppe_3 and row_gruppe_1, and every other type maps to
            // row_dokument.
            switch (viewType = node.type) {
                case 0: {
                    if (reusableView != null && this.getItemViewType(position) == 0) {
                        rowView = reusableView;
                        break;
                    }
                    Objects.requireNonNull(inflater);
                    rowView = inflater.inflate(R.layout.row_gruppe_2, parent, false);
                    break;
                }
                case 1: {
                    if (reusableView != null && this.getItemViewType(position) == 1) {
                        rowView = reusableView;
                        break;
                    }
                    Objects.requireNonNull(inflater);
                    rowView = inflater.inflate(R.layout.row_gruppe_4, parent, false);
                    break;
                }
                case 2: {
                    if (reusableView != null && this.getItemViewType(position) == 2) {
                        rowView = reusableView;
                        break;
                    }
                    Objects.requireNonNull(inflater);
                    rowView = inflater.inflate(R.layout.row_gruppe_5, parent, false);
                    break;
                }
                case 3: {
                    if (reusableView != null && this.getItemViewType(position) == 3) {
                        rowView = reusableView;
                        break;
                    }
                    Objects.requireNonNull(inflater);
                    rowView = inflater.inflate(R.layout.row_gruppe_3, parent, false);
                    break;
                }
                case 4: {
                    if (reusableView != null && this.getItemViewType(position) == 4) {
                        rowView = reusableView;
                        break;
                    }
                    Objects.requireNonNull(inflater);
                    rowView = inflater.inflate(R.layout.row_gruppe_1, parent, false);
                    break;
                }
                default: {
                    if (reusableView != null && this.getItemViewType(position) >= 5) {
                        rowView = reusableView;
                        break;
                    }
                    Objects.requireNonNull(inflater);
                    rowView = inflater.inflate(R.layout.row_dokument, parent, false);
                }
            }

            // The second switch fills the row; each branch catches its own exceptions and returns
            // the row filled as far as it got.
            switch (viewType) {
                case 0:
                case 1: {
                    try {
                        ((TextView) rowView.findViewById(R.id.group_title)).setText(subText);
                        iconView = (ImageView) rowView.findViewById(R.id.expand_icon);
                        if (node.expanded) {
                            iconView.setImageResource(R.drawable.ic_gruppe_offen);
                        } else {
                            iconView.setImageResource(R.drawable.ic_gruppe_zu);
                        }

                        // Types 0 and 1 also hide type_icon, which types 2 to 4 leave as their
                        // layout defines it.
                        iconView = (ImageView) rowView.findViewById(R.id.type_icon);
                        iconView.setVisibility(View.GONE);
                        iconView = (ImageView) rowView.findViewById(R.id.row_action_icon);
                        iconView.setVisibility(View.GONE);
                        return rowView;
                    } catch (Exception excp) {
                            return rowView;
                    }
                }
                case 2:
                case 3:
                case 4: {
                    try {
                        ((TextView) rowView.findViewById(R.id.group_title)).setText(subText);

                        iconView = (ImageView) rowView.findViewById(R.id.expand_icon);
                        if (node.expanded) {
                            iconView.setImageResource(R.drawable.ic_gruppe_offen);
                        } else {
                            iconView.setImageResource(R.drawable.ic_gruppe_zu);
                        }

                        iconView = (ImageView) rowView.findViewById(R.id.row_action_icon);
                        iconView.setVisibility(View.GONE);
                        return rowView;
                    } catch (Exception excp) {
                        return rowView;
                    }
                }

                default: {
                    // document row: title, thumbnail, location and file size
                    try {
                        double byteCount;
                        ImageView iconView2 = (ImageView) rowView.findViewById(R.id.dokumente_marker);
                        TextView titleView = (TextView) rowView.findViewById(R.id.row_title);
                        TextView textview = (TextView) rowView.findViewById(R.id.row_subtext);
                        TextView textView = (TextView) rowView.findViewById(R.id.row_text);
                        // When getIsDownload() returns 1, the size comes from the stored filesize
                        // string and the thumbnail from AppResources; otherwise both come from the
                        // local file at getDateipfad().
                        if (doc.getIsDownload() == 1) {
                            titleView.setText(doc.getBezeichnung());
                            String fileSize = doc.getFilesize();
                            // A null or empty filesize counts as 0 bytes; a non-numeric one throws
                            // NumberFormatException, which is caught below and leaves the row
                            // partly filled.
                            if (fileSize == null || fileSize.length() <= 0) {
                                byteCount = 0.0;
                            } else {
                                double fileSizeNum = Double.parseDouble(doc.getFilesize());
                                byteCount = fileSizeNum;
                            }
                            Bitmap thumbnail = AppResources.getDocumentThumbnail(this.context, doc);
                            iconView2.setImageBitmap(thumbnail);
                        } else {
                            File file = new File(doc.getDateipfad());
                            // File.length() returns 0 when the file does not exist, so a missing
                            // file shows as 0 KB.
                            byteCount = file.length();
                            // The extension is the text after the last dot, e.g. '/docs/plan.pdf'
                            // gives 'pdf'; with no dot, lastIndexOf returns -1, so the whole path
                            // is used.
                            titleView.setText(this.context.getString( R.string.format_dokument_titel, new Object[]{
                                    doc.getBezeichnung(), doc.getDateipfad()
                                    .substring(doc.getDateipfad().lastIndexOf(".") + 1)}));
                            Bitmap documentbitmap = BitmapLoader.loadThumbnail(file);
                            if (documentbitmap == null) {
                                // Falls back to the generic ic_dokument image when no thumbnail
                                // can be loaded from the file.
                                iconView2.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(),  R.drawable.ic_dokument));
                            } else {
                                iconView2.setImageBitmap(documentbitmap);
                            }
                        }
                        String calculatedknotenakscode = "";
                        // Without showAksCode the node number is shown unless it is "0" or the text
                        // "null". With showAksCode the AKS code is shown unless it is "null" or
                        // empty. Otherwise the code stays empty.
                        if (!app.showAksCode) {
                            if (!doc.getCalculatedKnotenNummer().equals("0") && !doc.getCalculatedKnotenNummer().equals("null")) {
                                calculatedknotenakscode = doc.getCalculatedKnotenNummer();
                            }
                        } else if (!doc.getCalculatedKnotenAKSCode().equals("null") && !doc.getCalculatedKnotenAKSCode().equals("")) {
                            calculatedknotenakscode = doc.getCalculatedKnotenAKSCode();
                        }
                        // Document type 2 pairs the code with getJobBezeichnung(); every other
                        // type pairs it with getAnlageKnotenName().
                        if (doc.getDokumenttyp() == 2) {
                            subText = this.context.getString(R.string.format_code_bezeichnung, new Object[]{calculatedknotenakscode, doc.getJobBezeichnung()});
                        } else {
                            subText = this.context.getString(R.string.format_code_bezeichnung, new Object[]{calculatedknotenakscode, doc.getAnlageKnotenName()});
                        }
                        textview.setText(subText);
                        // The subtext line is hidden only when the sort order is
                        // NachAnlagenstruktur and the document type is 1.
                        if (app.documentSortOrder == EDokumentSortierung.NachAnlagenstruktur && doc.getDokumenttyp() == 1) {
                            textview.setVisibility(View.GONE);
                        } else {
                            textview.setVisibility(View.VISIBLE);
                        }
                        // Documents whose source is 3 show no size line; all others show it.
                        if (doc.getDokumentquelle() == 3) {
                            textView.setVisibility(View.GONE);
                        } else {
                            String filesize = this.context.getString(R.string.einheit_kb);
                            // The size is shown in KB with no decimals and switches to MB with one
                            // decimal above 1024 KB. For example, 512000 bytes gives 500 KB, and
                            // 3500000 bytes gives 3417.97 KB, which becomes 3.3 MB. Exactly
                            // 1048576 bytes stays at 1024 KB because the test is strict.
                            // Locale.getDefault decides the decimal separator.
                            double filesizeNum = byteCount / 1024.0;
                            String sizeText = String.format(Locale.getDefault(), "%.0f", filesizeNum);
                            if (filesizeNum > 1024.0) {
                                sizeText = String.format(Locale.getDefault(), "%.1f", filesizeNum / 1024.0);
                                filesize = this.context.getString(R.string.einheit_mb);
                            }

                            textView.setText(this.context.getString(R.string.format_dateigroesse, sizeText, filesize));
                            textView.setVisibility(View.VISIBLE);
                        }
                        return rowView;

                    } catch (Exception excp) {
                        return rowView;
                    }
                }
            }

        } catch (Exception excp) {
            return reusableView;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Five group types, 0 to 4, plus the document row type make six.
        return 6;
    }

    static { DEFAULT_TYPE = 0; }
}
