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

import com.microsoft.identity.common.internal.providers.oauth2.CameraPermissionRequestHandler;

public final class DialogActionListener implements DialogInterface.OnClickListener {

  public final int actionType;

  public final Object target;

  public DialogActionListener(int actionType, Object target) {
    this.actionType = actionType;
    this.target = target;
  }

  /**
   * actionType picks both the target's type and the action, so target must match: 0 personnel
   * overview, 1 camera handler, 2 trip detail, 3 trip overview, anything else the slide menu
   * drawer.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (actionType) {
      case 0:
        {
          BetriebsbuchPersonalUebersicht uebersicht = (BetriebsbuchPersonalUebersicht) target;
          BetriebsbuchRepository repository = uebersicht.viewModel.repository;
          long selectedId = uebersicht.selectedId;
          Integer serverId = uebersicht.serverId;
          DatabaseHelper database = repository.database;
          // entries already known to the server are only flagged for deletion, others are removed locally
          if (serverId != null && serverId.intValue() > 0) {
            BetriebsbuchPersonal personal = database.getBetriebsbuchDao().getPersonal(selectedId);
            if (personal != null) {
              personal.setDeleted(1);
              personal.setModified(1);
              personal.setSynchronized(0);
              database.getBetriebsbuchDao().updatePersonal(personal);
            }
          } else {
            database.getBetriebsbuchDao().deletePersonal(selectedId);
          }
          // Publishes the new change list before the sync runs, so the screen reflects the edit at
          // once.
          repository.changes.setValue(database.getBetriebsbuchDao().getChanges());
          uebersicht.setRequestedOrientation(ActionBarCompat.getCurrentOrientation(uebersicht));
          uebersicht.handler.post(new DispatchRunnable(4, uebersicht));
          // DownloadType 20 syncs personnel; case 3 uses 6 for trips.
          ManualSyncService.enqueue(uebersicht,
              new Intent(uebersicht, ManualSyncService.class).putExtra("DownloadType", 20));
          return;
        }
      case 1:
        CameraPermissionRequestHandler.a((CameraPermissionRequestHandler) target);
        return;
      case 2:
        ((FahrtenlogDetail) target).finish();
        return;
      case 3:
        {
          FahrtenlogUebersicht uebersicht = (FahrtenlogUebersicht) target;
          BetriebsbuchRepository repository = uebersicht.viewModel.repository;
          long selectedId = uebersicht.selectedId;
          // Unlike case 0, serverId here is a primitive int, so no null check is needed.
          int serverId = uebersicht.serverId;
          DatabaseHelper database = repository.database;
          // entries already known to the server are only flagged for deletion, others are removed locally
          if (serverId > 0) {
            BetriebsbuchFahrt fahrt = database.getBetriebsbuchDao().getFahrt(selectedId);
            if (fahrt != null) {
              fahrt.setDeleted(1);
              fahrt.setModified(1);
              fahrt.setSynchronized(0);
              database.getBetriebsbuchDao().updateFahrt(fahrt);
            }
          } else {
            database.getBetriebsbuchDao().deleteFahrt(selectedId);
          }
          repository.changes.setValue(database.getBetriebsbuchDao().getChanges());
          uebersicht.setRequestedOrientation(ActionBarCompat.getCurrentOrientation(uebersicht));
          uebersicht.handler.post(new IndexedDispatchRunnable(5, uebersicht));
          ManualSyncService.enqueue(uebersicht,
              new Intent(uebersicht, ManualSyncService.class).putExtra("DownloadType", 6));
          return;
        }
      default:
        {
          SlidemenuFragmentDrawer drawer = (SlidemenuFragmentDrawer) target;
          // Clears the prompt flag before opening the sync screen, so the prompt is not shown
          // again.
          drawer.settings.showSyncPrompt = false;
          Intent intent = new Intent(drawer.getActivity(), Synchronisation.class);
          drawer.requireActivity().startActivity(intent);
        }
    }
  }
}
