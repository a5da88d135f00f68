/*
 * Builds the row view for one process tree node. It inflates a header layout, shows the item's
 * text and icon, and colors the text by the item's process-node type. It also wires an arrow that
 * expands or collapses the node through the tree view. Afterwards `toggle` keeps the arrow image
 * in step with the node's open state, except on rows without children.
 */
package ch.zenvovan.view.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ch.zenvovan.model.helper.ProzessTreeItem;

import androidx.core.content.ContextCompat;
import com.unnamed.b.atv.model.TreeNode;

public class ProzessKnotenTreeHeaderHolder extends TreeNode.BaseNodeViewHolder {
    private Context context;
    /**
     * Set anew by each `createNodeView` call and read by `toggle`, so `toggle` relies on a view
     * having been created first.
     */
    private ImageView arrowView;

    public ProzessKnotenTreeHeaderHolder(Context context) {
        super(context);
        this.context = context;
    }

    private void handleArrowClick(TreeNode node, View view) {
        // The open state belongs to the tree view held by the base class; this holder only asks it
        // to flip the node.
        tView.toggleNode(node);
    }

    public View createNodeView(final TreeNode node, final ProzessTreeItem item) {
        final LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.tree_prozess_knoten_header, null, false);

        TextView tvValue = (TextView) view.findViewById(R.id.nodeName);
        tvValue.setText(item.text);

        // Only type 1 gets the primary color; every other value gets the dimmed one.
        if (item.prozessKnoten.getProzessknotentyp() == 1) {
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.text_primaer));
        } else {
            tvValue.setTextColor(ContextCompat.getColor(context, R.color.text_gedimmt));
        }

        ImageView icon = (ImageView) view.findViewById(R.id.imgIcon);
        icon.setImageResource(item.icon);

        arrowView = (ImageView) view.findViewById(R.id.imgArrowProzessKnotenTree);
        // `setPadding` takes raw pixels, not density-independent units.
        arrowView.setPadding(20, 10, 10, 10);

        // nodes without children get a fixed image and are excluded from toggling
        if (node.getChildren().size() == 0) {
            arrowView.setImageResource(R.drawable.ic_unbekannt);
            arrowView.setTag("leaf");
        }

        // Leaves keep the listener too, but their image stays fixed because `toggle` checks the
        // "leaf" tag.
        arrowView.setOnClickListener(v -> handleArrowClick(node, v));

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // `String.valueOf` turns a missing tag into "null", so untagged rows pass without a
        // separate null check.
        if (!String.valueOf(arrowView.getTag()).equals("leaf")) {
            arrowView.setImageResource(active ? R.drawable.ic_pfeil_ab : R.drawable.ic_pfeil_rechts);
        }
    }

    @Override
    public View createNodeView(TreeNode node, Object value) {
        final ProzessTreeItem item = (ProzessTreeItem) value;
        return createNodeView(node, item);
    }
}
