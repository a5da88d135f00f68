/*
 * A click listener that reads the Messwert stored as the tag of the holder's view and passes it to
 * the adapter's onMesswertSelected; a tag of any other type throws ClassCastException.
 */
package unnamed;

import android.view.View;

import ch.zenvovan.model.Messwert;

public final class MessageClickListener implements android.view.View.OnClickListener {

    public final MesswertAdapter listener;
    public final MesswertViewHolder container;

    public MessageClickListener(MesswertAdapter listener, MesswertViewHolder container) {
        this.listener = listener;
        this.container = container;
    }

    @Override
    public final void onClick(View clickedView) {
        Messwert selectedMesswert = (Messwert) this.container.view.getTag();
        this.listener.onMesswertSelected(selectedMesswert);
    }
}
