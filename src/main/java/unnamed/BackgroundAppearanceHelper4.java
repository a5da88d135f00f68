/*
 * A click handler chosen by kind. Kind 0 opens ErsatzteileLagerDetail from
 * ErsatzteilLagerListFragment with the fragment's current definition; other kinds do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ch.zenvovan.view.ersatzteile.ErsatzteileLagerDetail;

/** Add buttons, chosen by kind: 0 ErsatzteilLagerListFragment opens an empty stock entry (request 1). */
public final class BackgroundAppearanceHelper4 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackgroundAppearanceHelper4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                ErsatzteilLagerListFragment fragment = (ErsatzteilLagerListFragment) target;
                Intent intent = new Intent(fragment.requireActivity(), ErsatzteileLagerDetail.class);
                // The detail screen gets the fragment's definition under the key
                // ErsatzteilDefinition, the same key ActivityWrapper uses for ErsatzteileDetail.
                intent.putExtra("ErsatzteilDefinition", fragment.definition);
                // Started from the fragment, so the result for request code 1 comes back to the
                // fragment's onActivityResult.
                fragment.startActivityForResult(intent, 1);
                return;
            }
            default:
                return;
        }
    }
}
