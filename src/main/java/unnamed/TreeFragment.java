/*
 * Turns a flat list of AnlageKnoten into an AndroidTreeView and routes taps by viewMode. setNodes
 * may run before or after the view exists, because the list is always stored and the tree is built
 * once both a list and treeContainer are present. Each rebuild first captures the tree's state
 * string and reapplies it afterwards. That string and viewMode both go through the saved bundle,
 * so expansion and mode survive recreation.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.AnlageKnoten;
import ch.zenvovan.model.helper.IconTreeItem;
import ch.zenvovan.view.helper.AnlageKnotenTreeHeaderHolder;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.instandhaltung.DiensteUebersicht;
import ch.zenvovan.view.verwaltung.AnlageKnotenDetail;

import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

/**
 * The asset structure of the chosen Anlage as an expandable tree (AndroidTreeView). viewMode decides what a
 * tapped node does: 1 hands the node back to the caller (component choice, result code 3), 2 opens its detail
 * (AnlageKnotenDetail), 3 opens its tasks (AufgabenUebersichtAnlageKnoten).
 */
public class TreeFragment extends Fragment implements TreeNode.TreeNodeClickListener {
    /**
     * Any value other than 1 and 3 takes the default branch in open, which opens the detail.
     */
    public int viewMode = 2;
    /** An NFC lookup runs; further tags are ignored meanwhile. */
    public boolean isLoading;
    /**
     * Never null, because setNodes replaces a null list with an empty one.
     */
    public List<AnlageKnoten> nodes = new ArrayList<>();
    public AndroidTreeView treeView;
    public ViewGroup treeContainer;
    public String treeState = "";
    public SambesiMobile app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (SambesiMobile) requireActivity().getApplicationContext();
        if (savedInstanceState != null) {
            viewMode = savedInstanceState.getInt("ViewMode", viewMode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(ch.zenvovan.R.layout.fragment_anlage_knoten_tree, container, false);
        treeContainer = root.findViewById(ch.zenvovan.R.id.anlageKnotenTreeContainer);
        if (savedInstanceState != null) {
            treeState = savedInstanceState.getString("tState", "");
        }
        // An empty list builds nothing here, and setNodes builds the tree later once treeContainer
        // exists.
        if (!nodes.isEmpty()) {
            buildTree();
        }
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("ViewMode", viewMode);
        if (treeView != null) {
            outState.putString("tState", treeView.getSaveState());
        }
    }

    /** Shows the given Anlageknoten (one Anlage's structure, parents linked by ParentID) as a tree. */
    public void setNodes(List<AnlageKnoten> list) {
        if (treeView != null) {
            // Taken from the old tree before it is replaced, so the rebuild can reapply it.
            treeState = treeView.getSaveState();
        }
        nodes = list != null ? list : new ArrayList<>();
        // Before onCreateView the list is only stored, and onCreateView builds the tree from it.
        if (treeContainer != null) {
            buildTree();
        }
    }

    /**
     * Top-level nodes are those with a null or 0 parent, or with a parent missing from the list.
     * For example, ids 1 (parent 0), 2 (parent 1) and 3 (parent 9, absent) give roots 1 and 3,
     * with 2 under 1. A node whose parent chain never reaches such a root, as in a loop, is not
     * shown.
     */
    public TreeNode buildRoot() {
        TreeNode root = TreeNode.root();
        for (AnlageKnoten knoten : nodes) {
            Integer parent = knoten.getParentID();
            if (parent == null || parent == 0 || findKnoten(parent) == null) {
                TreeNode child = newNode(knoten);
                root.addChild(child);
                addChildNodes(knoten.getIdAnlageknotenSambesi(), child);
            }
        }
        return root;
    }

    private AnlageKnoten findKnoten(int id) {
        for (AnlageKnoten knoten : nodes) {
            if (knoten.getIdAnlageknotenSambesi() == id) {
                return knoten;
            }
        }
        return null;
    }

    private boolean hasChildren(int id) {
        for (AnlageKnoten knoten : nodes) {
            if (knoten.getParentID() != null && knoten.getParentID() == id) {
                return true;
            }
        }
        return false;
    }

    private TreeNode newNode(AnlageKnoten knoten) {
        boolean leaf = !hasChildren(knoten.getIdAnlageknotenSambesi());
        int icon = TeilgebietRepository.getIconResource(knoten.getKomponentenTyp(), leaf);
        // The AKS code is shown only when app is set and its showAksCode flag is on.
        return new TreeNode(new IconTreeItem(knoten.getDisplayName(app != null && app.showAksCode), icon, knoten));
    }

    /**
     * Works depth-first in list order. Each level scans the whole list, so the work grows with the
     * square of the node count.
     */
    public void addChildNodes(int knotenId, TreeNode parent) {
        for (AnlageKnoten knoten : nodes) {
            if (knoten.getParentID() != null && knoten.getParentID() == knotenId) {
                TreeNode child = newNode(knoten);
                parent.addChild(child);
                addChildNodes(knoten.getIdAnlageknotenSambesi(), child);
            }
        }
    }

    public void buildTree() {
        // A new tree view replaces the old one, and removeAllViews keeps only one tree in the
        // container.
        treeView = new AndroidTreeView(requireActivity(), buildRoot());
        treeView.setDefaultAnimation(false);
        treeView.setUse2dScroll(true);
        treeView.setDefaultViewHolder(AnlageKnotenTreeHeaderHolder.class);
        treeView.setDefaultNodeClickListener(this);
        treeView.setUseAutoToggle(false);
        treeContainer.removeAllViews();
        treeContainer.addView(treeView.getView());
        // Applied after the view is added, and skipped for an empty string.
        if (!TextUtils.isEmpty(treeState)) {
            treeView.restoreState(treeState);
        }
    }

    @Override
    public void onClick(TreeNode node, Object value) {
        open(((IconTreeItem) value).knoten);
    }

    /** The node with this NFC tag text, or null. */
    public AnlageKnoten findByNfcTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (AnlageKnoten knoten : nodes) {
            if (tag.equals(knoten.getNfcTag())) {
                return knoten;
            }
        }
        return null;
    }

    /** Does what a tap on the node does in the current viewMode. */
    public void open(AnlageKnoten knoten) {
        // Ignored once the fragment has no activity, so a late tap cannot start anything.
        if (knoten == null || getActivity() == null) {
            return;
        }
        String name = knoten.getDisplayName(app.showAksCode);
        switch (viewMode) {
            case 1: {
                Intent result = new Intent();
                result.putExtra("AnlageKnotenId", knoten.getIdAnlageknotenSambesi());
                result.putExtra("AnlageKnotenName", name);
                requireActivity().setResult(3, result);
                requireActivity().finish();
                return;
            }
            case 3: {
                // When services are enabled and none is chosen yet, the service list opens first.
                // Otherwise the node's tasks open directly.
                Class<?> target = (app.isDiensteEnabled && !app.hasSelectedDienstId()) ? DiensteUebersicht.class
                        : AufgabenUebersichtAnlageKnoten.class;
                Intent intent = new Intent(getActivity(), target);
                intent.putExtra("AnlageKnotenId", knoten.getIdAnlageknotenSambesi());
                intent.putExtra("AnlageKnotenName", name);
                startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(getActivity(), AnlageKnotenDetail.class);
                intent.putExtra("AnlageKnotenId", knoten.getIdAnlageknotenSambesi());
                intent.putExtra("AnlageKnotenName", name);
                startActivity(intent);
            }
        }
    }
}
