/*
 * Opens every task beneath a tapped group row of a task tree in one go. onClick reads the row
 * position from the icon's tag and uses tasksBelow to gather the Aufgabe of each type 6 node whose
 * parent chain reaches that group. It then places that list on the application object and starts
 * the task detail screen in in-memory mode.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import ch.zenvovan.model.Aufgabe;
import ch.zenvovan.view.instandhaltung.AufgabenDetail;

import java.util.ArrayList;

/**
 * The action icon of a selectable group row of a task list (TaskListAdapter; e.g. a checklist
 * under an Anlage when group selection is on): all tasks below the group are opened together in
 * AufgabenDetail (in memory), as the multi-choice "report done" does. The row position is the
 * icon's tag.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final TaskListAdapter adapter;

    public ActionClickListener(TaskListAdapter adapter) {
        this.adapter = adapter;
    }

    /** The tasks (type 6 rows) below the group, in list order. */
    public static ArrayList<Aufgabe> tasksBelow(java.util.List all, TreeNode2 group) {
        ArrayList<Aufgabe> result = new ArrayList<>();
        for (Object o : all) {
            TreeNode2 node = (TreeNode2) o;
            if (node.type != 6 || !(node.data instanceof Aufgabe)) {
                continue;
            }
            for (TreeNode2 p = node.parent; p != null; p = p.parent) {
                if (p == group) {
                    result.add((Aufgabe) node.data);
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // A view without an Integer position tag is ignored.
        if (!(tag instanceof Integer)) {
            return;
        }
        TreeNode2 group = adapter.getItem((Integer) tag);
        ArrayList<Aufgabe> tasks = tasksBelow(adapter.allItems, group);
        // A group with no tasks beneath it opens nothing.
        if (tasks.isEmpty()) {
            return;
        }
        // The list is passed through the application object rather than the intent, and the
        // IsAufgabeInMemory extra points the detail screen to it.
        adapter.app.aufgabenInMemory = tasks;
        Context context = adapter.listView.getContext();
        Intent intent = new Intent(context, AufgabenDetail.class);
        intent.putExtra("IsAufgabeInMemory", true);
        // From an Activity the screen starts for a result with request code 1; any other context
        // must add FLAG_ACTIVITY_NEW_TASK, as Android requires when starting an activity from
        // outside an activity.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
