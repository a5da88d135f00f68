package unnamed;

import android.view.View;

import ch.zenvovan.view.Login;

/**
 * Click listeners of several screens, one case per kind.
 */
public final class ButtonClickListener3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Only kinds 1 and 2 exist; each expects its own target type.
        switch (this.kind) {
            case 1:
                // Login: the row of the remembered Azure account signs that account in.
                ((Login) this.target).signInWithAzure();
                return;
            case 2:
                // Piste status detail: the radio button "in preparation".
                ((PistenStatusFragment) this.target).selectStatus(ch.zenvovan.model.enums.EPistenstatusSortierung.InVorbereitung);
                return;
            default:
                // A kind without a case is a wiring error and fails at the first click.
                throw new IllegalStateException("ButtonClickListener3: no click handler for kind " + this.kind);
        }
    }
}
