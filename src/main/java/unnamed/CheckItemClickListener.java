/*
 * Click handler for a task row's checkbox. It finds the clicked tree node through the adapter,
 * then marks as checked in the list view each displayed node whose parent is that node and whose
 * task status is 2.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;

import ch.zenvovan.model.Aufgabe;

import java.util.ArrayList;

public final class CheckItemClickListener implements View.OnClickListener {
	public final TaskListAdapter adapter;

	public CheckItemClickListener(TaskListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The tag must hold the row's adapter position as an Integer; a missing tag fails on
		// unboxing.
		int checkboxPos = (Integer) view.getTag();

		ListView listView = adapter.listView;
		TreeNode2 treeNode = adapter.getItem(checkboxPos);
		ArrayList<TreeNode2> root = (ArrayList<TreeNode2>) adapter.displayItems;
		for (TreeNode2 taskNode : root) {
			Aufgabe task = (Aufgabe) taskNode.data;
			int i = adapter.displayItems.indexOf(taskNode);
			if (taskNode.parent == treeNode) {
				if (task != null) {
					if (task.getStatus() == 2) {
						if (i <= listView.getCount()) listView.setItemChecked(i, true);
					}
				}
			}
		}
	}
}
