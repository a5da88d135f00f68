/*
 * Shows a screen of clickable links to third-party libraries and to a license page, with a toolbar
 * whose up arrow closes the screen. onCreate binds each link text view in turn. onPause sets the
 * shared static flag AutomaticSyncService.syncPaused to true, and onResume sets it back to false.
 */
package ch.zenvovan.view.einstellungen;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ch.zenvovan.control.syncservices.AutomaticSyncService;

import unnamed.ActionBarCompat;
import androidx.appcompat.app.ActionBar;

public class LibrariesInfo extends AppCompatActivity {

    @Override
    public final void onPause() {

        super.onPause();
        // The flag is static and is written by each of these settings screens. When one screen
        // opens another, the old screen's onPause runs before the new screen's onResume, so the
        // flag ends up false while any of them is in front.
        AutomaticSyncService.syncPaused = true;
    }

    @Override
    public final void onResume() {

        super.onResume();
        AutomaticSyncService.syncPaused = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This runs before setContentView, so whatever it changes is in place when the layout is
        // inflated.
        ActionBarCompat.applyTheme(this);

        setContentView(R.layout.libraries_info_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // If the layout has no toolbar, the title and the up arrow are both skipped.
        if (toolbar != null) {
            toolbar.setTitle(R.string.libraries_info_title);
            // getSupportActionBar returns the bar for this toolbar only after this call.
            setSupportActionBar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(true);
                // Tapping the up arrow arrives in onOptionsItemSelected as android.R.id.home.
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        // The variable names here do not match their views. Each variable is used only for the
        // link bound in the next two lines, and the view id tells which link it is.
        final TextView automaticSyncTxt = findViewById(R.id.about_treeview_link);
        // Html.fromHtml turns the anchor markup into a link span. Without the movement method set
        // on the next line, the link text is drawn but taps do nothing.
        automaticSyncTxt.setText(Html.fromHtml("<a href=\"https://github.com/bmelnychuk/AndroidTreeView\">AndroidTreeView</a>"));
        automaticSyncTxt.setMovementMethod(LinkMovementMethod.getInstance());

        final TextView helpTxt = (TextView) findViewById(R.id.about_caldroid_link);
        helpTxt.setText(Html.fromHtml("<a href=\"https://github.com/roomorama/Caldroid\">Caldroid</a>"));
        helpTxt.setMovementMethod(LinkMovementMethod.getInstance());

        final TextView googleMapsTxt = (TextView) findViewById(R.id.about_darwin_flowlayout_link);
        googleMapsTxt.setText(Html.fromHtml("<a href=\"https://github.com/ApmeM/android-flowlayout\">Android flow layout</a>"));
        googleMapsTxt.setMovementMethod(LinkMovementMethod.getInstance());

        final TextView gsonTxt = (TextView) findViewById(R.id.about_gson_link);
        gsonTxt.setText(Html.fromHtml("<a href=\"https://github.com/google/gson\">Gson</a>"));
        gsonTxt.setMovementMethod(LinkMovementMethod.getInstance());

        final TextView expandableLayoutTxt = (TextView) findViewById(R.id.about_expandableLayout_link);
        expandableLayoutTxt.setText(Html.fromHtml("<a href=\"https://github.com/AAkira/ExpandableLayout\">ExpandableLayout</a>"));
        expandableLayoutTxt.setMovementMethod(LinkMovementMethod.getInstance());

        final TextView apacheLicenseTxt = (TextView) findViewById(R.id.about_apacheLicense_link);
        // Unlike the other links, this one shows the address itself as its visible text.
        apacheLicenseTxt.setText(Html.fromHtml("<a href=\"http://www.apache.org/licenses/\">http://www.apache.org/licenses/</a>"));
        apacheLicenseTxt.setMovementMethod(LinkMovementMethod.getInstance());

        final TextView threeTenABPTxt = (TextView) findViewById(R.id.about_threeTenABP_link);
        threeTenABPTxt.setText(Html.fromHtml("<a href=\"https://github.com/JakeWharton/ThreeTenABP\">ThreeTen Android Backport</a>"));
        threeTenABPTxt.setMovementMethod(LinkMovementMethod.getInstance());

        final TextView swipeRevealLayoutTxt = (TextView) findViewById(R.id.about_swipeRevealMapFilterLayout_link);
        swipeRevealLayoutTxt.setText(Html.fromHtml("<a href=\"https://github.com/chthai64/SwipeRevealLayout\">SwipeRevealLayout</a>"));
        swipeRevealLayoutTxt.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {

        // Only the up arrow is handled. Other items return false without calling super, so nothing
        // else in this activity reacts to them.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return false;
    }
}
