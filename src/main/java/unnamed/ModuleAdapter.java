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
    public final List<ESambesiModul> modules;

    public ModuleAdapter(Context context, int layout, List<ESambesiModul> modules) {
        super(context, layout, modules);
        this.context = context;
        this.layout = layout;
        this.modules = modules;
    }

    /** The drawer's text and icon of a module, as {text, icon}; 0 when the module has no entry. */
    public static int[] labelAndIcon(ESambesiModul module) {
        switch (module) {
            case ModulCockpit: return new int[]{2131756336, 2131165372};
            case ModulInstandhaltung: return new int[]{2131756344, 2131165511};
            case ModulPendenzen: return new int[]{2131756346, 2131165442};
            case ModulErsatzteile: return new int[]{2131756249, 2131165432};
            case ModulDokumente: return new int[]{2131756338, 2131165421};
            case ModulBetriebsbuch: return new int[]{2131756335, 2131165334};
            case ModulEreignisliste: return new int[]{2131756339, 2131165446};
            case ModulPistenRettungsdienst: return new int[]{2131756347, 2131165647};
            case ModulVerwaltung: return new int[]{2131756349, 2131165407};
            case ModulGis: return new int[]{2131756340, 2131165526};
            case ModulProzessbeschreibungen: return new int[]{2131756348, 2131165341};
            // Modules without an entry give {0, 0}: getView then shows the enum name and no icon.
            default: return new int[]{0, 0};
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(this.context).inflate(this.layout, parent, false);
        // The layout may be a bare TextView or contain android.R.id.text1.
        TextView text = view instanceof TextView ? (TextView) view : (TextView) view.findViewById(android.R.id.text1);
        ESambesiModul module = this.modules.get(position);
        int[] labelAndIcon = labelAndIcon(module);
        // 0 means no text, so the module's enum name is shown.
        text.setText(labelAndIcon[0] != 0 ? this.context.getString(labelAndIcon[0]) : module.name());
        // The icon goes above the text; 0 clears it, so a reused view does not keep an earlier
        // icon.
        text.setCompoundDrawablesWithIntrinsicBounds(0, labelAndIcon[1], 0, 0);
        return view;
    }
}
