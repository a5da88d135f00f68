/*
 * Serves two unrelated callbacks, chosen by the constructor. The one-argument constructor binds an
 * accident report edit fragment, and onTimeSet merges a picked time into that fragment's accident
 * time. The two-argument constructor stores a target that the action mode methods cast to
 * AnlageKnotenListFragment. Its context menu deletes the selected attribute, either locally or by
 * marking it and starting a manual sync.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TimePicker;

public final class FragmentCallback implements TimePickerDialog.OnTimeSetListener, androidx.appcompat.view.ActionMode.Callback {
    public final UnfallprotokollEditFragment holder;
    /** Kind 1: the action bar of a selected Anlageknoten attribute, whose item deletes it (DownloadType 28). */
    public final int kind;
    /**
     * With the one-argument constructor this holds the edit fragment. The action mode methods cast
     * it to the list fragment, so they need an instance built with the two-argument constructor.
     */
    public final Object target;

    public FragmentCallback(UnfallprotokollEditFragment holder) {
        this.holder = holder;
        this.kind = 0;
        this.target = holder;
    }

    public FragmentCallback(int kind, Object target) {
        this.holder = null;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        // Returning true lets the action mode start with the attribute context menu.
        mode.getMenuInflater().inflate(ch.zenvovan.R.menu.context_attribut, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        // Returning false means the menu needs no change after it is created.
        return false;
    }

    @Override
    public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        AnlageKnotenListFragment fragment = (AnlageKnotenListFragment) target;
        // Returning false for any other item, or when nothing is selected, leaves the mode open
        // and the click unhandled.
        if (item.getItemId() != ch.zenvovan.R.id.context_attribut_loeschen || fragment.selected == null) {
            return false;
        }
        ch.zenvovan.model.AnlageKnotenAttribut attribut = fragment.selected;
        AnlageDao dao = fragment.repository.getAnlageDao();
        if (attribut.getIdAnlageknotenattributSambesi() <= 0) {
            // Never uploaded: the server does not know it, it goes at once.
            dao.deleteAttribut(attribut.getId());
        } else {
            // The server already knows this attribute. It is flagged as deleted and as pending
            // sync rather than removed, then saved. Automatic sync is switched off and the refresh
            // spinner is shown while the manual sync starts.
            attribut.setDeleted(1);
            attribut.setSync(1);
            dao.updateAttribut(attribut);
            fragment.sambesiApp.setSyncEnabled(false);
            fragment.swipeRefresh.setRefreshing(true);
            ch.zenvovan.control.syncservices.ManualSyncService.startManualSync(fragment.requireActivity(),
                    new Intent(fragment.requireActivity(), ch.zenvovan.control.syncservices.ManualSyncService.class)
                            .putExtra("DownloadType", 28));
        }
        fragment.selected = null;
        fragment.refreshList();
        // finish() makes the framework call onDestroyActionMode, which clears the list's checked
        // rows.
        mode.finish();
        return true;
    }

    @Override
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        AnlageKnotenListFragment fragment = (AnlageKnotenListFragment) target;
        fragment.adapter = null;
        // The list view may be null here. Clearing its choices and requesting a layout removes the
        // selection highlight.
        if (fragment.listView != null) {
            fragment.listView.clearChoices();
            fragment.listView.requestLayout();
        }
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        UnfallprotokollEditFragment fragment = this.holder;
        DateFactory dateFactory = fragment.repository.lockState;
        Button timeButton = fragment.timeButton;
        org.threeten.bp.LocalDateTime unfallzeit = fragment.unfallzeit;
        // getClass() only forces a NullPointerException when the repository has no date factory.
        dateFactory.getClass();
        // The factory combines the picked hour and minute with the current accident time and also
        // receives the time button. Its result replaces the stored time.
        fragment.unfallzeit = dateFactory.setTime(timeButton, hourOfDay, minute, unfallzeit);
    }
}
