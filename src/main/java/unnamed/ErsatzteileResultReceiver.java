/*
 * Receives download-status broadcasts and hands the downloaded parts list to one of two
 * activities, chosen by mode. Mode 0 casts the activity to ErsatzteileAuswahl and reacts only to
 * download type 34; any other mode casts to ErsatzteileEinzelteileAuswahl and reacts only to type
 * 38. Statuses 0, 1, 2 and 5 all show the list. Statuses 2 and 5 also post a runnable to the UI
 * thread, and it carries the error message when one is present. Other statuses and download types
 * are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ch.zenvovan.view.ersatzteile.ErsatzteileAuswahl;
import ch.zenvovan.view.ersatzteile.ErsatzteileEinzelteileAuswahl;
import ch.zenvovan.view.helper.OnlineAwareActivity;

import java.util.ArrayList;

public final class ErsatzteileResultReceiver extends BroadcastReceiver {
	public final int mode;
	public final OnlineAwareActivity activity;

	public ErsatzteileResultReceiver(OnlineAwareActivity activity, int mode) {
		super();
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		switch (mode) {
			case 0: {
				// The cast happens before any extra is read, so mode 0 requires an
				// ErsatzteileAuswahl activity.
				ErsatzteileAuswahl target = (ErsatzteileAuswahl) this.activity;
				// Missing extras default to 0. An intent without a download type therefore matches
				// neither 34 nor 38 and is ignored.
				int status = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
				int downloadtype = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
				String errorMessage = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
				if (downloadtype == 34) {

					// If the intent carries no list extra, this is null and is still passed on to
					// showList.
					ArrayList ersatzteilList = intent.getParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST");

					if (status == 0) {
						ErsatzteileAuswahl.showList(target, ersatzteilList);
					} else {
						if (status == 1) {
							ErsatzteileAuswahl.showList(target, ersatzteilList);
						} else {
							if ((status == 2 || status == 5)) {
								ErsatzteileAuswahl.showList(target, ersatzteilList);
								// An empty message counts as no message, so the runnable without
								// text is posted instead.
								if (errorMessage != null && errorMessage.length() > 0) {
									target.runOnUiThread(new ErrorMessageRunnable(2, this, errorMessage));
								} else {
									target.runOnUiThread(new PostRunnable(7, this));
								}
							}
						}
					}
				}
		
				break;
			}
		
			default: {
				// Any mode other than 0 requires an ErsatzteileEinzelteileAuswahl activity,
				// because the cast runs before the type check.
				final ErsatzteileEinzelteileAuswahl target = (ErsatzteileEinzelteileAuswahl) this.activity;
				int status2 = intent.getIntExtra("ch.zenvovan.sambesi.STATUS", 0);
				int downloadtype2 = intent.getIntExtra("ch.zenvovan.sambesi.DOWNLOADTYPE", 0);
				String errorMessage2 = intent.getStringExtra("ch.zenvovan.sambesi.ERRORMESSAGE");
				if (downloadtype2 == 38) {

					ArrayList einzelteilList = intent.getParcelableArrayListExtra("ch.zenvovan.sambesi.PARCELABLEARRAYLIST");

					if (status2 == 0) {
						ErsatzteileEinzelteileAuswahl.showParts(target, einzelteilList);
					} else {
						if (status2 == 1) {
							ErsatzteileEinzelteileAuswahl.showParts(target, einzelteilList);
						} else {
							if ((status2 == 2 || status2 == 5)) {
								ErsatzteileEinzelteileAuswahl.showParts(target, einzelteilList);
								if (errorMessage2 != null && errorMessage2.length() > 0) {
									target.runOnUiThread(new ErrorMessageRunnable(3, this, errorMessage2));
								} else {
									target.runOnUiThread(new PostRunnable(8, this));
								}
							}
						}
					}
				}
		
				break;
			}
		}
	}
}
