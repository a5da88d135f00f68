package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.BetriebsbuchFahrt;
import ch.zenvovan.model.BetriebsbuchPersonal;
import ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht;
import ch.zenvovan.view.betriebsbuch.FahrtenlogDetail;
import ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht;
import ch.zenvovan.view.einstellungen.Synchronisation;
import ch.zenvovan.view.helper.SlidemenuFragmentDrawer;

public final class DialogActionListener implements DialogInterface.OnClickListener {

  public final int actionType;

  public final Object target;

  public DialogActionListener(int actionType, Object target) {
    this.actionType = actionType;
    this.target = target;
  }

  /**
   * actionType picks both the target's type and the action, so target must match: 0 personnel
   * overview, 2 trip detail, 3 trip overview, anything else the slide menu
   * drawer.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (actionType) {
      case 0:
        {
          BetriebsbuchPersonalUebersicht uebersicht = (BetriebsbuchPersonalUebersicht) target;
          deletePersonal(uebersicht.dbManager.getBetriebsbuchDao(), uebersicht.pendingId, uebersicht.pendingServerId);
          uebersicht.setRequestedOrientation(ActionBarCompat.getScreenOrientation(uebersicht));
          BetriebsbuchPersonalUebersicht.reloadEntries(uebersicht);
          // DownloadType 20 sends the deletion to the server; case 3 uses 6 for trips.
          ManualSyncService.startManualSync(uebersicht,
              new Intent(uebersicht, ManualSyncService.class).putExtra("DownloadType", 20));
          return;
        }
      case 2:
        ((FahrtenlogDetail) target).finish();
        return;
      case 3:
        {
          FahrtenlogUebersicht uebersicht = (FahrtenlogUebersicht) target;
          deleteFahrt(uebersicht.dataManager.getBetriebsbuchDao(), uebersicht.pendingId, uebersicht.pendingServerId);
          uebersicht.setRequestedOrientation(ActionBarCompat.getOrientation(uebersicht));
          FahrtenlogUebersicht.refreshEntries(uebersicht);
          ManualSyncService.startManualSync(uebersicht,
              new Intent(uebersicht, ManualSyncService.class).putExtra("DownloadType", 6));
          return;
        }
      default:
        {
          SlidemenuFragmentDrawer drawer = (SlidemenuFragmentDrawer) target;
          // Clears the prompt flag before opening the sync screen, so the prompt is not shown
          // again.
          // (no such flag is kept here: the drawer asks again at every logout)
          Intent intent = new Intent(drawer.getActivity(), Synchronisation.class);
          drawer.requireActivity().startActivity(intent);
        }
    }
  }

  /**
   * A staff entry the server knows (server id above 0) is only flagged deleted and pending
   * (deleted=1, sync=1): BetriebsbuchSyncer.l() removes it on the server, then locally. One the
   * server never had is removed locally at once.
   */
  public static void deletePersonal(BetriebsbuchDao dao, long id, Integer serverId) {
    if (serverId != null && serverId > 0) {
      BetriebsbuchPersonal personal = dao.findPersonalById(id);
      if (personal != null) {
        personal.setDeleted(1);
        personal.setSync(1);
        dao.updatePersonal(personal);
      }
    } else {
      dao.deletePersonal(id);
    }
  }

  /** The same rule for a trip: BetriebsbuchSyncer.k() sends the flagged ones. */
  public static void deleteFahrt(BetriebsbuchDao dao, long id, int serverId) {
    if (serverId > 0) {
      BetriebsbuchFahrt fahrt = dao.findFahrt(id);
      if (fahrt != null) {
        fahrt.setDeleted(1);
        fahrt.setSync(1);
        dao.updateFahrt(fahrt);
      }
    } else {
      dao.deleteFahrt(id);
    }
  }
}
