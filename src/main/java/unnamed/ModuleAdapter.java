/*
 * Fills the module grid from a list of ESambesiModul. getView reuses or inflates a cell, gets the
 * module's text and icon from labelAndIcon, and sets both on one TextView with the icon above the
 * text. A module without an entry falls back to its enum name and no icon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ch.zenvovan.model.enums.ESambesiModul;

import java.util.List;

/**
 * The buttons of the module grid (ModulUebersicht): one per module the user may use, with the
 * module's name and icon as the drawer shows them.
 */
public final class ModuleAdapter extends ArrayAdapter<ESambesiModul> {
    public final Context context;
    public final int layout;
    /**
     * Indexed by position in getView, so it must be the same list the adapter counts.
     */
    public final List<ESambesiModul> modules;

    public ModuleAdapter(Context context, int layout, List<ESambesiModul> modules) {
        super(context, layout, modules);
        this.context = context;
        this.layout = layout;
        this.modules = modules;
    }

    /** The drawer's text and icon of a module, as {text, icon}; 0 when the module has no entry. */
    public static int[] labelAndIcon(ESambesiModul module) {
        // A null module throws NullPointerException at this switch.
        switch (module) {
            case ModulCockpit: return new int[]{R.string.nav_cockpit, R.drawable.ic_nav_cockpit};
            case ModulInstandhaltung: return new int[]{R.string.nav_instandhaltung, R.drawable.ic_nav_instandhaltung};
            case ModulPendenzen: return new int[]{R.string.nav_pendenzen, R.drawable.ic_strategie_einmalig};
            case ModulErsatzteile: return new int[]{R.string.nav_ersatzteile, R.drawable.ic_nav_ersatzteile};
            case ModulDokumente: return new int[]{R.string.nav_dokumente, R.drawable.ic_nav_dokumente};
            case ModulBetriebsbuch: return new int[]{R.string.nav_betriebsbuch, R.drawable.ic_nav_betriebsbuch};
            case ModulEreignisliste: return new int[]{R.string.nav_ereignisliste, R.drawable.ic_ereignis_betriebsausfall};
            case ModulPistenRettungsdienst: return new int[]{R.string.nav_pistenrettung, R.drawable.ic_nav_pistenrettung};
            case ModulVerwaltung: return new int[]{R.string.nav_verwaltung, R.drawable.ic_nav_verwaltung};
            case ModulGis: return new int[]{R.string.nav_gis, R.drawable.ic_nav_gis};
            case ModulProzessbeschreibungen: return new int[]{R.string.nav_prozessbeschreibungen, R.drawable.ic_nav_prozessbeschreibung};
            // getView then shows module.name() with no icon, so a module missing from this switch
            // appears under its enum constant name.
            default: return new int[]{0, 0};
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when the list offers one, which saves an inflation per cell.
        View view = convertView != null ? convertView : LayoutInflater.from(this.context).inflate(this.layout, parent, false);
        // Handles a layout whose root is a TextView, or one that contains a TextView with id
        // android.R.id.text1. If neither holds, text is null and setText throws.
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
        ESambesiModul module = this.modules.get(position);
        int[] labelAndIcon = labelAndIcon(module);
        text.setText(labelAndIcon[0] != 0 ? this.context.getString(labelAndIcon[0]) : module.name());
        // The icon goes into the top slot of the (left, top, right, bottom) order, so it appears
        // above the label; an icon of 0 clears that slot.
        text.setCompoundDrawablesWithIntrinsicBounds(0, labelAndIcon[1], 0, 0);
        return view;
    }
}
