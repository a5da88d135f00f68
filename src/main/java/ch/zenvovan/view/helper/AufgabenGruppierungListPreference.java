/*
 * Defines a settings list that chooses how tasks are grouped: "reihenfolge", "anlagenstruktur",
 * "ort" or "prozess", with "reihenfolge" as the default. The constructor first runs the
 * application's helper setup on the application context. It then turns the PreferenceListItem
 * objects into two arrays aligned by index, holding shown names and stored keys. Both constructors
 * end up in the two-argument one, so the setup runs however the preference is created.
 */
package ch.zenvovan.view.helper;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.model.helper.PreferenceListItem;

import java.util.ArrayList;

import unnamed.ContextInitializer;
import unnamed.DatabaseHelper;
import unnamed.RemoteApi;
import unnamed.UserService;
import unnamed.UserStore;

public class AufgabenGruppierungListPreference extends ListPreference {
    /**
     * Raw list of PreferenceListItem objects in display order. Changes made after construction do
     * not reach the entries and values, which are copied from it only once.
     */
    public final ArrayList items;

    public AufgabenGruppierungListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // initializes the application's helpers before the list is built
        Context applicationContext = context.getApplicationContext();
        // The application must be a SambesiMobile; otherwise this cast throws ClassCastException
        // and the preference is never built.
        SambesiMobile application = (SambesiMobile) applicationContext;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Chooses which build string is handed on. Manufacturer "Acme" with model "Acme X1" gives
        // the model; model "X1" gives the manufacturer.
        if (model.startsWith(manufacturer)) {
            UserStore.capitalize(model);
        } else {
            UserStore.capitalize(manufacturer);
        }
        // These three helpers are created before any initStores call, and later calls in the block
        // rely on the same application context.
        new UserStore(applicationContext);
        new RemoteApi(applicationContext);
        DatabaseHelper.getInstance(applicationContext);
        application = (SambesiMobile) applicationContext.getApplicationContext();
        application = (SambesiMobile) applicationContext;
        // Throughout the block initStores runs before the next initConnection, and the first
        // initServices waits until both have run once.
        ContextInitializer.initStores(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            UserStore.capitalize(model);
        } else {
            UserStore.capitalize(manufacturer);
        }
        ContextInitializer.initConnection(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initStores(applicationContext, applicationContext, applicationContext);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            UserStore.capitalize(model);
        } else {
            UserStore.capitalize(manufacturer);
        }
        ContextInitializer.initConnection(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initStores(applicationContext, applicationContext, applicationContext);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            UserStore.capitalize(model);
        } else {
            UserStore.capitalize(manufacturer);
        }
        ContextInitializer.initConnection(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initStores(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initServices(applicationContext, applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initServices(applicationContext, applicationContext, applicationContext, applicationContext);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            UserStore.capitalize(model);
        } else {
            UserStore.capitalize(manufacturer);
        }
        ContextInitializer.initConnection(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initStores(applicationContext, applicationContext, applicationContext);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            UserStore.capitalize(model);
        } else {
            UserStore.capitalize(manufacturer);
        }
        ContextInitializer.initConnection(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initStores(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initServices(applicationContext, applicationContext, applicationContext, applicationContext);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            UserStore.capitalize(model);
        } else {
            UserStore.capitalize(manufacturer);
        }
        ContextInitializer.initConnection(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initStores(applicationContext, applicationContext, applicationContext);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            UserStore.capitalize(model);
        } else {
            UserStore.capitalize(manufacturer);
        }
        ContextInitializer.initConnection(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initStores(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initServices(applicationContext, applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initServices(applicationContext, applicationContext, applicationContext, applicationContext);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            UserStore.capitalize(model);
        } else {
            UserStore.capitalize(manufacturer);
        }
        ContextInitializer.initConnection(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initStores(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initServices(applicationContext, applicationContext, applicationContext, applicationContext);
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            UserStore.capitalize(model);
        } else {
            UserStore.capitalize(manufacturer);
        }
        ContextInitializer.initConnection(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        ContextInitializer.initStores(applicationContext, applicationContext, applicationContext);
        application = (SambesiMobile) applicationContext;
        // The helpers are created once more and UserService last, so UserService comes after the
        // other helpers and after the final initStores.
        new UserStore(applicationContext);
        new RemoteApi(applicationContext);
        DatabaseHelper.getInstance(applicationContext);
        new UserService(applicationContext);

        // Four items are added in display order, and each position becomes the shared index of its
        // name and key.
        items = new ArrayList();

        // Keys are fixed words that get stored, while names come from string resources, so a
        // translated name never changes a stored value.
        items.add(new PreferenceListItem("reihenfolge", applicationContext.getResources().getString(R.string.pref_sortierung_reihenfolge)));
        items.add(new PreferenceListItem("anlagenstruktur", applicationContext.getResources().getString(R.string.pref_sortierung_anlagenstruktur)));
        items.add(new PreferenceListItem("ort", applicationContext.getResources().getString(R.string.pref_sortierung_ort)));
        items.add(new PreferenceListItem("prozess", applicationContext.getResources().getString(R.string.pref_sortierung_prozess)));

        // With four items both arrays have length 4; for example entries[3] holds the resource
        // text for "prozess".
        String[] entries = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            entries[i] = ((PreferenceListItem) items.get(i)).getName();
        }
        setEntries(entries);

        // Filled in the same order as entries, so the row shown at index 2, "ort", stores the key
        // "ort"; reordering only one loop would break that pairing.
        String[] entryValues = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            entryValues[i] = ((PreferenceListItem) items.get(i)).getKey();
        }
        setEntryValues(entryValues);

        // Must match an entry value; "reihenfolge" is element 0, so the first row counts as
        // selected until the user picks another.
        setDefaultValue("reihenfolge");
    }

    /**
     * Delegates with null attributes, so all entries, values and the default come from the code
     * above, not from XML.
     */
    public AufgabenGruppierungListPreference(Context context) {
        this(context, null);
    }
}
