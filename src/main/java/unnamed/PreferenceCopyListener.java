/*
 * Adds a copy item to a preference view's context menu and copies the preference's text to the
 * clipboard when the item is chosen. onCreateContextMenu adds the item, with the text as menu
 * header, only when preference.C is true and preference.f() returns non-empty text.
 * onMenuItemClick reads that text again, sets it as the primary clip and shows a short toast
 * naming it.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;

/**
 * A {@link View.OnCreateContextMenuListener} which allows to copy a {@link Preference}'s text to
 * clipboard.
 */
public final class PreferenceCopyListener
        implements View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {

    public final Preference preference;

    public PreferenceCopyListener(Preference preference) {
        this.preference = preference;
    }

    @Override
    public void onCreateContextMenu(
            ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        CharSequence summary = preference.f();
        if (preference.C && !TextUtils.isEmpty(summary)) {
            menu.setHeaderTitle(summary);
            // Registering this object as the item's click listener is how onMenuItemClick gets
            // called.
            menu.add(
                    Menu.NONE, Menu.NONE, Menu.NONE, PreferenceStrings.copy)
                    .setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Context context = preference.a;
        ClipboardManager clipboard =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Read again at click time instead of being kept from menu creation.
        CharSequence summary = preference.f();

        ClipData data = ClipData.newPlainText("Preference", summary);
        clipboard.setPrimaryClip(data);

        Toast.makeText(context, context.getString(PreferenceStrings.preference_copied, summary),
                        Toast.LENGTH_SHORT)
                .show();

        return true;
    }
}
