/*
 * One object, chosen by kind, plays three roles. It is the action-mode callback for two list
 * fragments: kind 1 drives AnlageKnotenListFragment, and any other kind drives
 * DocumentListFragment2. It is also the drawer-toggle delegate that works the framework action bar
 * of an Activity, and, when built from a JobIntentService, a sender of local status broadcasts.
 * The untyped target is cast to whatever each method needs, so the target's type must match both
 * the kind and the methods called, or a ClassCastException follows. Action-mode methods read the
 * selected row position from the mode's tag as a decimal string, so whoever starts the mode must
 * set that tag first.
 */
package unnamed;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.AnlageKnotenAttribut;
import ch.zenvovan.model.Dokument;

import java.util.ArrayList;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.app.ActionBarDrawerToggle;

public final class ScopedWrapper implements ActionBarDrawerToggle.Delegate, ActionMode.Callback {
    // Selects which of the combined behaviours this instance provides
    public final int kind;
    /**
     * Holds the fragment, Activity or LocalBroadcastManager this instance works on; it is not
     * checked against kind, and the service constructor leaves it null when given no service.
     */
    public Object target;

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        int currentKind = kind;
        Object owner = this.target;
        switch (currentKind) {
            // Kind 1 always inflates the attribute context menu, while other kinds take the menu
            // resource id from the fragment itself.
            case 1:
                ((AnlageKnotenListFragment) owner).requireActivity().getMenuInflater().inflate(R.menu.context_attribut, menu);
                return true;
            default:
                {
                    DocumentListFragment2 fragment = (DocumentListFragment2) owner;
                    fragment.requireActivity().getMenuInflater().inflate(fragment.menuResId, menu);
                    return true;
                }
        }
    }

    @Override
    public void setActionBarUpIndicator(Drawable drawable, int i) {
        // Uses the framework ActionBar, not an AppCompat bar, so an Activity without one makes
        // this a silent no-op.
        ActionBar actionBar = ((Activity) target).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setHomeActionContentDescription(i);
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int currentKind = kind;
        boolean handled = false;
        Object owner = this.target;
        switch (currentKind) {
            case 1:
                {
                    // The tag holds the clicked row's index, for example "3" selects items.get(3);
                    // a missing or non-numeric tag makes this throw before any menu item is
                    // checked.
                    int parseInt = Integer.parseInt(mode.getTag().toString());
                    AnlageKnotenListFragment fragment = (AnlageKnotenListFragment) owner;
                    // The selection is stored before the item id is tested, so it changes even
                    // when the item turns out to be unhandled.
                    fragment.selected = (AnlageKnotenAttribut) fragment.items.get(parseInt);
                    if (item.getItemId() == R.id.context_attribut_loeschen) {
                        // The id is captured now, so the delete listener acts on this row even if
                        // the fragment's selection changes while the dialog is open.
                        long id = fragment.selected.getId();
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                        builder.setTitle(fragment.getString(R.string.attribut_loeschen_titel));
                        builder.setMessage(fragment.getString(R.string.attribut_loeschen_frage));
                        builder.setPositiveButton(fragment.getString(R.string.ja), new DeleteConfirmListener(fragment, id));
                        builder.setNegativeButton(fragment.getString(R.string.nein), new DialogClickListener(3));
                        builder.show();
                        // The mode is finished at once, and the dialog lives on after it;
                        // onDestroyActionMode then unchecks the row.
                        mode.finish();
                        handled = true;
                    }
                    // Any item other than delete leaves handled false, so the menu system may pass
                    // it on.
                    return handled;
                }
            default:
                {
                    int parseInt = Integer.parseInt(mode.getTag().toString());
                    DocumentListFragment2 fragment = (DocumentListFragment2) owner;
                    fragment.selectedDokument = (Dokument) fragment.dokumente.get(parseInt);
                    switch (item.getItemId()) {
                        case R.id.context_dokument_entfernen:
                            {
                                // Removes the document from the fragment's list, if present, and
                                // then redraws through refreshList.
                                ArrayList items = fragment.dokumente;
                                if (items != null) {
                                    items.remove(fragment.selectedDokument);
                                }
                                fragment.refreshList();
                                mode.finish();
                                break;
                            }
                        case R.id.context_dokument_herunterladen:
                            {
                                Dokument selected = fragment.selectedDokument;
                                SambesiMobile app = fragment.app;
                                DatabaseHelper helper = fragment.dbHelper;
                                // The runnable with code 16 is passed to openDocument as its
                                // completion callback, and the returned handler is kept on the
                                // fragment so it can still be reached afterwards.
                                ActionRunnable runnable = new ActionRunnable(16, fragment);
                                org.threeten.bp.format.DateTimeFormatter config = AppResources.TIMESTAMP_FORMAT;
                                fragment.permissionHandler = AppResources.openDocument(fragment.requireActivity(), selected, app, helper, runnable);
                                mode.finish();
                                break;
                            }
                        case R.id.context_dokument_oeffnen:
                            AppResources.viewDocumentFromFragment(fragment, fragment.selectedDokument);
                            mode.finish();
                            break;
                        case R.id.context_dokument_umbenennen:
                            // With no selected document, no rename dialog is shown, but the mode
                            // is still finished below.
                            if (fragment.selectedDokument != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                                builder.setTitle(fragment.getString(R.string.dokument_umbenennen));
                                EditText text = new EditText(fragment.getActivity());
                                // Selecting the whole current name means the first keystroke
                                // replaces it; the confirm listener reads the edited text from
                                // this same field.
                                text.setText(fragment.selectedDokument.getBezeichnung(), TextView.BufferType.SPANNABLE);
                                text.selectAll();
                                builder.setView(text);
                                builder.setPositiveButton(fragment.getString(R.string.ok), new RenameConfirmListener(3, fragment, text));
                                builder.setNegativeButton(fragment.getString(R.string.abbrechen), new DialogClickListener(3));
                                builder.show();
                            }
                            mode.finish();
                            break;
                        // Unknown items return false without finishing the mode; every handled
                        // case falls through to return true.
                        default:
                            return handled;
                    }
                    return true;
                }
        }
    }

    @Override
    public boolean isNavigationVisible() {
        ActionBar actionBar = ((Activity) target).getActionBar();
        // Bit 4 is ActionBar.DISPLAY_HOME_AS_UP, so the navigation counts as visible only when the
        // up affordance is enabled on an existing bar.
        return actionBar != null && (actionBar.getDisplayOptions() & 4) != 0;
    }

    public void broadcastStatus(int i, String s, int i1) {
        // A null manager, from a service constructor given null, turns every broadcast method into
        // a no-op.
        LocalBroadcastManager helper = (LocalBroadcastManager) this.target;
        if (helper != null) {
            Intent intent = new Intent();
            // Every broadcast method uses this same action, default category, download type,
            // status and error message; each variant adds at most one payload extra.
            intent.setAction("ch.zenvovan.sambesi.BROADCAST");
            intent.putExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", i);
            intent.putExtra("ch.zenvovan.sambesi.STATUS", i1);
            intent.putExtra("ch.zenvovan.sambesi.ERRORMESSAGE", s);
            intent.addCategory("android.intent.category.DEFAULT");
            helper.sendBroadcast(intent);
        }
    }

    @Override
    public Drawable getThemeUpIndicator() {
        // The up indicator is resolved through actionBarStyle in the bar's themed context, so it
        // matches the look of the bar.
        TypedArray array = getActionBarThemedContext()
                .obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator},
                android.R.attr.actionBarStyle, 0);
        Drawable drawable = array.getDrawable(0);
        // The TypedArray must be recycled after reading and must not be used again; the drawable
        // was already taken out of it.
        array.recycle();
        return drawable;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Kind 1 reports the menu as prepared on each refresh, while other kinds report that
        // nothing changed.
        switch (kind) {
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        int currentKind = kind;
        Object owner = this.target;
        switch (currentKind) {
            case 1:
                {
                    AnlageKnotenListFragment fragment = (AnlageKnotenListFragment) owner;
                    // The uncheck is skipped when there is no tag, no list view or no adapter, so
                    // destroying the mode after the list was torn down does not throw.
                    if (mode.getTag() != null) {
                        ListView listView = fragment.listView;
                        if (listView != null && listView.getAdapter() != null) {
                            int parseInt = Integer.parseInt(mode.getTag().toString());
                            fragment.listView.setItemChecked(parseInt, false);
                        }
                    }
                    fragment.adapter = null;
                    return;
                }
            default:
                {
                    // Same cleanup as kind 1, except that this kind clears the fragment's
                    // actionMode rather than its adapter.
                    DocumentListFragment2 fragment = (DocumentListFragment2) owner;
                    if (mode.getTag() != null) {
                        ListView listView = fragment.listView;
                        if (listView != null && listView.getAdapter() != null) {
                            int parseInt = Integer.parseInt(mode.getTag().toString());
                            fragment.listView.setItemChecked(parseInt, false);
                        }
                    }
                    fragment.actionMode = null;
                    return;
                }
        }
    }

    @Override
    public void setActionBarDescription(int i) {
        // Changes only the content description and leaves the current up indicator in place.
        ActionBar actionBar = ((Activity) target).getActionBar();
        if (actionBar != null) {
            actionBar.setHomeActionContentDescription(i);
        }
    }

    @Override
    public Context getActionBarThemedContext() {
        Activity activity = (Activity) this.target;
        ActionBar actionBar = activity.getActionBar();
        // Without an action bar, the Activity itself serves as the context, so getThemeUpIndicator
        // still works but reads the Activity's theme.
        return actionBar != null ? actionBar.getThemedContext() : activity;
    }

    /**
     * Adds the JSON text result under its own extra, next to the common status fields.
     */
    public void broadcastJsonResult(int i, int i1, String s, String s1) {
        LocalBroadcastManager helper = (LocalBroadcastManager) this.target;
        if (helper != null) {
            Intent intent = new Intent();
            intent.setAction("ch.zenvovan.sambesi.BROADCAST");
            intent.putExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", i);
            intent.putExtra("ch.zenvovan.sambesi.STATUS", i1);
            intent.putExtra("ch.zenvovan.sambesi.ERRORMESSAGE", s);
            intent.putExtra("ch.zenvovan.sambesi.JSONRESULT", s1);
            intent.addCategory("android.intent.category.DEFAULT");
            helper.sendBroadcast(intent);
        }
    }

    /**
     * Puts the list under the parcelable array list extra, so receivers must read it with
     * getParcelableArrayListExtra.
     */
    public void broadcastParcelableList(int i, int i1, String s, ArrayList list) {
        LocalBroadcastManager helper = (LocalBroadcastManager) this.target;
        if (helper != null) {
            Intent intent = new Intent();
            intent.setAction("ch.zenvovan.sambesi.BROADCAST");
            intent.putExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", i);
            intent.putExtra("ch.zenvovan.sambesi.STATUS", i1);
            intent.putExtra("ch.zenvovan.sambesi.ERRORMESSAGE", s);
            intent.putParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST", list);
            intent.addCategory("android.intent.category.DEFAULT");
            helper.sendBroadcast(intent);
        }
    }

    /**
     * Sends a single Parcelable, which receivers read with getParcelableExtra under this key.
     */
    public void broadcastParcelable(int i, int i1, String s, Parcelable parcelable) {
        LocalBroadcastManager helper = (LocalBroadcastManager) this.target;
        if (helper != null) {
            Intent intent = new Intent();
            intent.setAction("ch.zenvovan.sambesi.BROADCAST");
            intent.putExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", i);
            intent.putExtra("ch.zenvovan.sambesi.STATUS", i1);
            intent.putExtra("ch.zenvovan.sambesi.ERRORMESSAGE", s);
            intent.putExtra("ch.zenvovan.sambesi.PARCELABLEOBJECTLIST", parcelable);
            intent.addCategory("android.intent.category.DEFAULT");
            helper.sendBroadcast(intent);
        }
    }

    /**
     * The caller must pair the kind with a matching target: kind 1 with AnlageKnotenListFragment,
     * other action-mode kinds with DocumentListFragment2, and an Activity for the drawer delegate
     * methods.
     */
    public ScopedWrapper(int i, Object o) {
        kind = i;
        target = o;
    }

    /**
     * Fixes kind to 3, which action-mode methods would treat as the document fragment case, and
     * obtains the process-wide LocalBroadcastManager for the broadcast methods.
     */
    public ScopedWrapper(JobIntentService service) {
        kind = 3;
        if (service != null) {
            target = LocalBroadcastManager.getInstance(service);
        }
    }
}
