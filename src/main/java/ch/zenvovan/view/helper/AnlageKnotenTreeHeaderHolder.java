/*
 * Builds the row shown for one node of a tree view from an IconTreeItem, with its text, its icon
 * and an arrow that is the only control that expands or collapses the node. createNodeView
 * inflates the layout, fills it and marks the arrow of a childless node with the tag "leaf". The
 * tree view then calls toggle with the new state, and toggle swaps the arrow image unless that tag
 * is set. The arrow is kept in a field, so toggle acts on the arrow built by the most recent
 * createNodeView call.
 */
package ch.zenvovan.view.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ch.zenvovan.model.helper.IconTreeItem;

import com.unnamed.b.atv.model.TreeNode;

public class AnlageKnotenTreeHeaderHolder extends TreeNode.BaseNodeViewHolder {
    private Context context;
    private ImageView arrowView;

    public AnlageKnotenTreeHeaderHolder(Context context) {
        super(context);
        this.context = context;
    }

    public View createNodeView(final TreeNode node, IconTreeItem value) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tree_anlage_knoten_header, null, false);
        ((TextView) view.findViewById(R.id.node_text)).setText(value.text);
        final ImageView iconView = (ImageView) view.findViewById(R.id.knoten_icon);
        iconView.setImageResource(value.icon);
        arrowView = (ImageView)view.findViewById(R.id.knoten_arrow);
        arrowView.setPadding(20, 10, 10, 10);

        // nodes without children get a fixed arrow that is not swapped on toggle
        if (node.getChildren().size() == 0) {
            arrowView.setImageResource(R.drawable.ic_unbekannt);
            arrowView.setTag("leaf");
        }

        // only the arrow toggles the tree node state
        arrowView.setOnClickListener(v -> tView.toggleNode(node));

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // String.valueOf turns a missing tag into the text "null", so a node with children, which
        // has no tag, passes this check and gets its arrow swapped.
        if(!String.valueOf(arrowView.getTag()).equals("leaf"))
            arrowView.setImageResource(active ?
                R.drawable.ic_pfeil_ab : R.drawable.ic_pfeil_rechts);
    }

    @Override
    public View createNodeView(TreeNode node, Object value) {
        // The tree view calls this untyped overload; the cast throws ClassCastException if the
        // node's value is not an IconTreeItem.
        return createNodeView(node, (IconTreeItem) value);
    }
}
