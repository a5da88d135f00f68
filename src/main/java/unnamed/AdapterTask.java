package unnamed;

import android.app.AlertDialog;
import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ch.zenvovan.model.Dokument;
import ch.zenvovan.model.ErsatzteilLager;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import androidx.appcompat.view.ActionMode;

/**
 * Serves several callback interfaces from one class, chosen by kind. Each method casts target to
 * the type its kind expects without checking, so calling a method meant for another kind throws
 * ClassCastException. In the action-mode methods, every kind other than 6 is treated as a
 * DokumentListFragment3.
 */
public class AdapterTask implements TypefaceCallback2, WindowInsetsListener2, ActionMode.Callback, FabSizeSpec, ActionMenuCallback, BinderCall {
    public final Object target;
    public final int kind;
    public static final AdapterTask FOLD_MARKER;
    public static final AdapterTask HINGE_MARKER;

    /**
     * The client argument is not stored; only the request is kept, as kind 15.
     */
    public AdapterTask(final PasswordSaveClient client, final SavePasswordRequest target) {
        this.kind = 15;
        this.target = target;
    }

    @Override
    public void accept(final Object clientObject, final Object callbackObject) {
        final SavePasswordRequest request = (SavePasswordRequest) this.target;
        final com.google.android.gms.common.internal.a client = (IdentityServiceClient) clientObject;
        final ResultCallback callback = (ResultCallback) callbackObject;
        final SavePasswordCallback binderCallback = new SavePasswordCallback(callback);
        final BinderProxy service = (IdentityService) client.p();
        final Parcel parcel = service.obtainParcel();
        final int marker = ParcelHelper.marker;
        parcel.writeStrongBinder(binderCallback);
        ParcelHelper.writeParcelable(parcel, request);
        service.transact(parcel, 2);
    }

    @Override
    public boolean onCreateActionMode(final ActionMode actionModeHandle, final Menu menu) {
        // Kind 6 inflates the spare-part store menu; any other kind inflates the document menu.
        switch (this.kind) {
            case 6: {
                ((ErsatzteilLagerListFragment) this.target).requireActivity().getMenuInflater().inflate(R.menu.context_menu_ersatzteil_lager_list, menu);
                return true;
            }
            default: {
                ((DokumentListFragment3) this.target).requireActivity().getMenuInflater().inflate(R.menu.context_menu_dokument_list, menu);
                return true;
            }
        }
    }

    @Override
    public boolean onPrepareActionMode(final ActionMode actionModeHandle, final Menu menu) {
        boolean prepared = false;
        // Only kind 6 reports false here; all other kinds report true.
        switch (this.kind) {
            case 6: {
                prepared = false;
                break;
            }
            default: {
                prepared = true;
                break;
            }
        }
        return prepared;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode actionModeHandle, final MenuItem menuItem) {
        boolean handled = false;
        switch (this.kind) {
            case 6: {
                // The tag holds the selected list position as text. A null tag, non-numeric text
                // or an out-of-range position throws here.
                final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                final ErsatzteilLagerListFragment ersatzteilLagerListFragment = (ErsatzteilLagerListFragment) this.target;
                final ErsatzteilLager ersatzteilLager = (ErsatzteilLager) ersatzteilLagerListFragment.definition.getErsatzteilLager().get(position);
                if (menuItem.getItemId() == R.id.context_action_ersatzteil_lager_remove) {
                    String title = ersatzteilLagerListFragment.getString(R.string.ersatzteil_lager_remove_dialog_title);
                    String message = ersatzteilLagerListFragment.getString(R.string.ersatzteil_lager_remove_dialog_message);
                    // Einzelteil definitions use the singular dialog title and message.
                    if (ersatzteilLagerListFragment.definition != null && ersatzteilLagerListFragment.definition.getIsEinzelteil()) {
                        title = ersatzteilLagerListFragment.getString(R.string.ersatzteil_lager_remove_dialog_title_single);
                        message = ersatzteilLagerListFragment.getString(R.string.ersatzteil_lager_remove_dialog_message_single);
                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(ersatzteilLagerListFragment.getActivity());
                    builder.setTitle(title);
                    builder.setMessage(message);
                    // Removal only happens in the positive listener, after the user confirms.
                    builder.setPositiveButton(ersatzteilLagerListFragment.getString(2131755373), new PositiveClickListener(ersatzteilLagerListFragment, ersatzteilLager, 1));
                    builder.setNegativeButton(ersatzteilLagerListFragment.getString(2131755753), new DialogClickListener(3));
                    builder.show();
                    // The action mode ends as soon as the dialog shows, before the user answers.
                    actionModeHandle.finish();
                    handled = true;
                    break;
                }
                // Any other item on kind 6 is left unhandled and returns false.
                break;
            }
            default: {
                final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                final DokumentListFragment3 dokumentListFragment3 = (DokumentListFragment3) this.target;
                // Stored on the fragment before the switch, so it stays set after this method
                // returns, even for items that are not handled.
                dokumentListFragment3.pendingDokument = (Dokument) dokumentListFragment3.dokumente.get(position);
                switch (menuItem.getItemId()) {
                    case R.id.context_action_dokument_list_remove: {
                        if (dokumentListFragment3.dokumente != null) {
                            dokumentListFragment3.dokumente.remove(dokumentListFragment3.pendingDokument);
                        }
                        // The list is refreshed even when dokumente is null.
                        dokumentListFragment3.refreshList();
                        actionModeHandle.finish();
                        return true;
                    }
                    case R.id.context_action_dokument_list_view: {
                        AppResources.viewDocumentFromFragment(dokumentListFragment3, dokumentListFragment3.pendingDokument);
                        actionModeHandle.finish();
                        return true;
                    }
                    case R.id.context_action_dokument_list_rename: {
                        // Rename is skipped for a null entry, but the action mode still ends.
                        if (dokumentListFragment3.pendingDokument != null) {
                            final AlertDialog.Builder renameBuilder = new AlertDialog.Builder(dokumentListFragment3.getActivity());
                            renameBuilder.setTitle(dokumentListFragment3.getString(R.string.dokument_list_rename_dialog_title));
                            final EditText view = new EditText(dokumentListFragment3.getActivity());
                            view.setText(dokumentListFragment3.pendingDokument.getBezeichnung(), TextView.BufferType.SPANNABLE);
                            // The current name is preselected so typing replaces it.
                            view.selectAll();
                            renameBuilder.setView(view);
                            renameBuilder.setPositiveButton(dokumentListFragment3.getString(2131756448), new DialogClickListener5(dokumentListFragment3, view, 0));
                            renameBuilder.setNegativeButton(dokumentListFragment3.getString(2131756206), new DialogClickListener(3));
                            renameBuilder.show();
                        }
                        actionModeHandle.finish();
                        return true;
                    }
                }
                // Unknown item ids return false.
                break;
            }
        }
        return handled;
    }

    @Override
    public void onDestroyActionMode(final ActionMode actionModeHandle) {
        // Unchecks the row named by the tag only when the tag, list and adapter all exist; helper
        // is cleared in every case.
        switch (this.kind) {
            case 6: {
                final ErsatzteilLagerListFragment ersatzteilLagerListFragment = (ErsatzteilLagerListFragment) this.target;
                if (actionModeHandle.getTag() != null && ersatzteilLagerListFragment.listView != null && ersatzteilLagerListFragment.listView.getAdapter() != null) {
                    final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                    ersatzteilLagerListFragment.listView.setItemChecked(position, false);
                }
                ersatzteilLagerListFragment.helper = null;
                return;
            }
            default: {
                final DokumentListFragment3 dokumentListFragment3 = (DokumentListFragment3) this.target;
                if (actionModeHandle.getTag() != null && dokumentListFragment3.listView != null && dokumentListFragment3.listView.getAdapter() != null) {
                    final int position = Integer.parseInt(actionModeHandle.getTag().toString());
                    dokumentListFragment3.listView.setItemChecked(position, false);
                }
                dokumentListFragment3.helper = null;
                return;
            }
        }
    }

    @Override
    public int getCollapsedPadding2() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public int getCollapsedPaddingAlt() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public int getCollapsedSize2() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public int getCollapsedSizeAlt() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        final ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.target;
        // Square params from the collapsed size, e.g. 56 gives 56 x 56.
        return new ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize());
    }

    public boolean handleTransact(final int viewId, final int action, final Bundle arguments) {
        return false;
    }

    public AccessibilityNodeInfoCompat getNavItem(final int id) {
        return null;
    }

    public AccessibilityNodeInfoCompat getNavItemAlt(final int id) {
        return null;
    }

    @Override
    public void onMenuModeChange(final PopupPresenter popupPresenter) {
        final Toolbar toolbar = (Toolbar) this.target;
        final androidx.appcompat.widget.b presenter = toolbar.a.t;
        // Hosts are prepared again when the presenter is null or h() is false. The copy-on-write
        // list is iterated as a snapshot, so hosts added or removed during prepareMenu don't
        // disturb the loop.
        if (presenter == null || !presenter.h()) {
            for (final MenuHostEntry entry : (CopyOnWriteArrayList<MenuHostEntry>) toolbar.G.b) {
                entry.host.prepareMenu();
            }
        }
        if (toolbar.O != null) {
            toolbar.O.onMenuModeChange(popupPresenter);
        }
    }

    @Override
    public boolean onMenuItemSelected(final PopupPresenter popupPresenter, final MenuItem menuItem) {
        final Toolbar toolbar = (Toolbar) this.target;
        // Returns false when O is not set.
        return toolbar.O != null && toolbar.O.onMenuItemSelected(popupPresenter, menuItem);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        final WindowInsetsImpl impl = windowInsetsCompat.impl;
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Equal insets are skipped, so repeated dispatches don't trigger another layout pass.
        if (!Objects.equals(coordinatorLayout.n, windowInsetsCompat)) {
            coordinatorLayout.n = windowInsetsCompat;
            coordinatorLayout.o = (windowInsetsCompat.getTopInset() > 0);
            // Drawing is turned off only when there is neither a top inset nor a background.
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.o && coordinatorLayout.getBackground() == null);
            if (!impl.isConsumed()) {
                for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
                    final View child = coordinatorLayout.getChildAt(i);
                    final WeakHashMap tags = ViewTagStore.tags;
                    if (child.getFitsSystemWindows() && ((androidx.coordinatorlayout.widget.c) child.getLayoutParams()).a != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        // The insets are returned unchanged, never consumed here.
        return windowInsetsCompat;
    }

    @Override
    public void onTypefaceLoaded(final Typeface typeface) {
        final TextTypefaceHelper helper = (TextTypefaceHelper) this.target;
        // Recalculates only when applyTypeface reports a change.
        if (helper.applyTypeface(typeface)) {
            helper.recalculate(false);
        }
    }

    @Override
    public String toString() {
        // Kind 0 markers print their label, e.g. FOLD_MARKER gives "FOLD".
        switch (this.kind) {
            case 0: {
                return (String) this.target;
            }
            default: {
                return super.toString();
            }
        }
    }

    static {
        FOLD_MARKER = new AdapterTask(0, "FOLD");
        HINGE_MARKER = new AdapterTask(0, "HINGE");
    }

    public AdapterTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public AdapterTask() {
        this.kind = 1;
        // Uses the API 26 provider from SDK 26 onward.
        if (Build.VERSION.SDK_INT >= 26) {
            this.target = new NodeProviderApi26(this);
        } else {
            this.target = new NodeProvider(this);
        }
    }

    public AdapterTask(Context context, GestureListener listener) {
        this.kind = 8;
        this.target = new GestureDetector(context, listener, null);
    }

    public AdapterTask(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 9;
        // Uses the API 25 content info from SDK 25 onward.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentInfoApi25(contentUri, description, linkUri);
        } else {
            this.target = new InputContentInfoFallback(contentUri, description, linkUri);
        }
    }

}
