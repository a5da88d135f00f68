/*
 * Runs the multi-select action mode of the sync-error list. It stores the active mode on the
 * activity while it is shown and sets a subtitle with the selection count. On the reset action it
 * deletes the checked error messages from the database and then reloads the list.
 */
package unnamed;

import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.ListView;

import ch.zenvovan.model.Ereignismeldung;
import ch.zenvovan.view.einstellungen.SynchronisationsFehler;

public final class SyncErrorSelectionListener implements AbsListView.MultiChoiceModeListener {
   public final SynchronisationsFehler activity;

   public SyncErrorSelectionListener(SynchronisationsFehler activity) {
      this.activity = activity;
   }

   @Override
   public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      int n = item.getItemId();
      // Any other menu item counts as handled and leaves the mode open.
      if (n != R.id.menu_error_reset_item) {
         return true;
      } else {
         ListView list = this.activity.errorList;
         // With no list or no adapter nothing is deleted, but the mode still finishes.
         if (list != null && list.getAdapter() != null) {
            // The checked array can keep positions that were later unchecked with the value false,
            // so each value is tested before deleting.
            SparseBooleanArray checked = this.activity.errorList.getCheckedItemPositions();
            n = checked.size();

            for (int i = 0; i < n; ++i) {
               int key = checked.keyAt(i);
               boolean isChecked = checked.get(key);
               // Positions index the adapter's item list, and a null item is skipped.
               Ereignismeldung message = (Ereignismeldung) ((EventMessageAdapter) this.activity.errorList.getAdapter()).items.get(key);
               if (message != null && isChecked) {
                  DatabaseQueries sess = this.activity.database.getSession();
                  long id = message.getId();
                  // If the session has no database the row is left in place without an error.
                  if (sess.database != null) {
                     sess.database.delete("ereignismeldungen", MessageFormatter.concat(id, "_id="), null);
                  }
               }
            }

            // Reloads once, after all deletions, so the list shows the errors that remain.
            this.activity.loadErrors();
         }

         mode.finish();
         return true;
      }
   }

   @Override
   public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
      SynchronisationsFehler activity = this.activity;
      // The activity keeps the mode until onDestroyActionMode clears it.
      activity.actionMode = mode;
      activity.getMenuInflater().inflate(R.menu.menu_sync_error_actionmode, menu);
      mode.setTitle(this.activity.getString(R.string.sync_error_selection));
      return true;
   }

   @Override
   public final void onDestroyActionMode(ActionMode mode) {
      this.activity.actionMode = null;
   }

   @Override
   public final void onItemCheckedStateChanged(ActionMode mode, int count, long id, boolean checked) {
      // The count argument is replaced by the list's own checked count. Zero clears the subtitle
      // and one uses the singular text. More puts the number before the plural text, so 3 gives "3
      // " followed by that text.
      count = this.activity.errorList.getCheckedItemCount();
      SynchronisationsFehler activity;
      if (count != 0) {
         if (count != 1) {
            StringBuilder builder = new StringBuilder();
            builder.append(count);
            builder.append("  ");
            activity = this.activity;
            builder.append(activity.getString(R.string.sync_error_subtitle_selection_plural));
            mode.setSubtitle(builder.toString());
         } else {
            activity = this.activity;
            mode.setSubtitle(activity.getString(R.string.sync_error_subtitle_selection));
         }
      } else {
         mode.setSubtitle((CharSequence)null);
      }

   }

   @Override
   public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      // The menu is left as inflated, with no changes each time it is shown.
      return true;
   }
}
