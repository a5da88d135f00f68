/*
 * Dialog click listener shared by two detail screens. Type 0 finishes the activity as an
 * ErsatzteileDetail, and any other type finishes it as an ErsatzteileLagerDetail; which button was
 * pressed is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import ch.zenvovan.view.ersatzteile.ErsatzteileDetail;
import ch.zenvovan.view.ersatzteile.ErsatzteileLagerDetail;
import ch.zenvovan.view.helper.OnlineAwareActivity;

/**
 * Finishes the owning detail activity when the dialog button is clicked.
 */

public final class DiscardConfirmListener implements DialogInterface.OnClickListener {

	public final OnlineAwareActivity activity;
	/**
	 * Must match the activity's real class, or the cast in onClick throws ClassCastException.
	 */
	public final int type;
	public DiscardConfirmListener(OnlineAwareActivity activity, int type) {
		this.type = type;
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch(type) {
			case 0:
				ErsatzteileDetail detail = (ErsatzteileDetail) activity;
				final int initialTabIndex = ErsatzteileDetail.initialTabIndex;
				detail.finish();
				break;
			default:
				ErsatzteileLagerDetail lagerDetail = (ErsatzteileLagerDetail) activity;
				final int REQUEST_CODE_SETTINGS = ErsatzteileLagerDetail.REQUEST_CODE_SETTINGS;
				lagerDetail.finish();
				break;
		}
	}
}
