/*
 * Runs one of two click actions, chosen by mode, on a target cast to the type that mode needs.
 * Mode 1 takes a MapFragment, applies the settings of its selected node and opens an overview for
 * that node. Modes 0 and 2 take a TaskDetailFragment and set it to the OK state. Any other mode
 * ignores the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ch.zenvovan.control.SambesiMobile;
import ch.zenvovan.view.instandhaltung.AufgabenUebersichtAnlageKnoten;
import ch.zenvovan.view.instandhaltung.DiensteUebersicht;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickHandler(int mode, Object target) {
        this.mode = mode; this.target = target;
    }
    @Override
    public void onClick(View view) {
        int i = mode;
        Object obj = target;
        switch (i) {
            case 1:
                try {
                    MapFragment mapFragment = ((MapFragment) (obj));
                    mapFragment.applyNodeSettings(mapFragment.selectedNode);
                    Class targetClass = AufgabenUebersichtAnlageKnoten.class;
                    SambesiMobile sambesimobile = mapFragment.sambesiApp;
                    // Example: with isDiensteEnabled true and no Dienst id chosen,
                    // DiensteUebersicht opens; if either check fails,
                    // AufgabenUebersichtAnlageKnoten opens.
                    if (sambesimobile.isDiensteEnabled && !sambesimobile.hasSelectedDienstId())
                        targetClass = DiensteUebersicht.class;
                    Intent intent = new Intent(mapFragment.getActivity(), targetClass);
                    intent.putExtra("AnlageKnotenId", mapFragment.selectedNode.getAnlageknotenId());
                    // The name extra is the format_nummer_bezeichnung string filled with the
                    // node's calculated number and its name.
                    intent.putExtra("AnlageKnotenName", mapFragment.getString(R.string.format_nummer_bezeichnung, new Object[] {
                        mapFragment.selectedNode.getCalculatedKnotennummer(), mapFragment.selectedNode.getAnlageknotenname()
                    }));
                    mapFragment.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;

            case 0:
                TaskDetailFragment fragment = ((TaskDetailFragment) (obj));
                // Only the OK radio stays checked and the flags below are set to match, so exactly
                // one of the four states is marked.
                fragment.okRadio.setChecked(true);
                fragment.notOkRadio.setChecked(false);
                fragment.notDoneRadio.setChecked(false);
                fragment.noOperationRadio.setChecked(false);
                fragment.isOkChecked = true;
                fragment.isNotOkChecked = false;
                fragment.isNotDoneChecked = false;
                fragment.isNoOperationChecked = false;
                fragment.updateStatusIcon();
                break;

            case 2:
                // Mode 2 performs the same steps as mode 0.
                TaskDetailFragment createFragment = ((TaskDetailFragment) (obj));
                createFragment.okRadio.setChecked(true);
                createFragment.notOkRadio.setChecked(false);
                createFragment.notDoneRadio.setChecked(false);
                createFragment.noOperationRadio.setChecked(false);
                createFragment.isOkChecked = true;
                createFragment.isNotOkChecked = false;
                createFragment.isNotDoneChecked = false;
                createFragment.isNoOperationChecked = false;
                createFragment.updateStatusIcon();
                break;

        }
    }
}
