/*
 * Routes list item taps to the screen or fragment held in host. The host's runtime class is
 * checked first for four screens, each handled and returned from, so kind only matters for other
 * hosts: kind 0 edits an attribute of an AnlageKnotenListFragment, and any other kind expands rows
 * or loads entries in a PendenzenHistorieFragment. Several paths start ManualSyncService downloads
 * whose DownloadType extra selects what is fetched.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ch.zenvovan.control.syncservices.ManualSyncService;
import ch.zenvovan.model.AnlageKnotenAttribut;
import ch.zenvovan.model.AnlageKnotenHistorie;

public final class ItemClickListener implements AdapterView.OnItemClickListener
{
	public final int kind;
	public final Object host;
	
	public ItemClickListener(final int kind, final Object host)
	{
		super();
		this.kind = kind;
		this.host = host;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int pos, final long id)
	{
		AnlageKnotenListFragment listFragment;
		EreignislisteAdapter adapter;
		AnlageKnotenHistorie item;
		PendenzenHistorieFragment historyFragment;
		// The operating log's list screens: a tap opens the entry (staff kind 0, trip kind 2).
		if (host instanceof ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht)
		{
			ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht screen = (ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalUebersicht) host;
			// The selected entry's id is left on the shared application object, and the detail
			// activity is started with no extras.
			screen.app.editedPersonalId = screen.entries.get(pos).getId();
			screen.startActivity(new Intent(screen, ch.zenvovan.view.betriebsbuch.BetriebsbuchPersonalDetail.class));
			return;
		}
		if (host instanceof ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht)
		{
			// A warehouse's stock: download the part's full definition with its stock (DownloadType
			// 40); ActivityWrapper kind 1 then opens ErsatzteileDetail.
			ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht screen = (ch.zenvovan.view.ersatzteile.ErsatzteileLagerUebersicht) host;
			ch.zenvovan.model.ErsatzteilMinimal stockItem = (ch.zenvovan.model.ErsatzteilMinimal) parent.getItemAtPosition(pos);
			// The refresh spinner is shown before the download starts; this listener never stops
			// it.
			screen.swipeRefresh.setRefreshing(true);
			Intent download = new Intent(screen, ManualSyncService.class);
			download.putExtra("DownloadType", 40);
			download.putExtra("ErsatzteilDefinitionID", stockItem.getIdErsatzteildefinitionSambesi());
			ManualSyncService.startManualSync(screen, download);
			return;
		}
		if (host instanceof ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht)
		{
			ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht screen = (ch.zenvovan.view.betriebsbuch.FahrtenlogUebersicht) host;
			screen.sambesiApp.editedFahrtId = ((ch.zenvovan.model.BetriebsbuchFahrt) screen.entries.get(pos)).getId();
			screen.startActivity(new Intent(screen, ch.zenvovan.view.betriebsbuch.FahrtenlogDetail.class));
			return;
		}
		if (host instanceof ch.zenvovan.view.dokumente.DokumenteUebersicht)
		{
			// The documents overview (kind 2): a document row opens, downloading it first as its
			// context action does; a group row folds and keeps its state for the next reload.
			ch.zenvovan.view.dokumente.DokumenteUebersicht screen = (ch.zenvovan.view.dokumente.DokumenteUebersicht) host;
			DokumentListAdapter docs = (DokumentListAdapter) screen.listView.getAdapter();
			TreeNode2 node = docs.getItem(pos);
			// Types 0 to 4 are group rows, each indexing one of the five expander maps; any higher
			// type is a document.
			if (node.type > 4)
			{
				screen.selectedDokument = (ch.zenvovan.model.Dokument) node.data;
				screen.pendingAction = AppResources.openDocument(screen, screen.selectedDokument, screen.application, screen.databaseHelper, new ViewActionRunnable(6, screen));
				screen.listView.setItemChecked(pos, false);
				if (screen.pendingTask != null)
					screen.pendingTask.finish();
				return;
			}
			node.toggleExpanded();
			// The group's new expanded flag is stored by title in the map for its level; a type 2
			// row, for example, writes to expanderStates2.
			new java.util.HashMap[] {screen.expanderStates0, screen.expanderStates1, screen.expanderStates2, screen.expanderStates3, screen.expanderStates4}[node.type].put(node.title, node.expanded);
			// Rebuilding visibleItems before notifyDataSetChanged means the redraw already
			// reflects the toggled group.
			docs.visibleItems = docs.buildVisibleItems();
			docs.notifyDataSetChanged();
			return;
		}
		switch (kind)
		{
			case 0:
				listFragment = (AnlageKnotenListFragment) host;
				// The row's attribute becomes the fragment's selection, its check mark is cleared
				// and the edit dialog opens for it; an existing adapter is then finished and
				// dropped.
				listFragment.selected = (AnlageKnotenAttribut) listFragment.items.get(pos);
				listFragment.listView.setItemChecked(pos, false);
				listFragment.showEditDialog(listFragment.selected);
				if (listFragment.adapter != null)
				{
					listFragment.adapter.finish();
					listFragment.adapter = null;
				}
				break;
			default:
				historyFragment = (PendenzenHistorieFragment) host;
				TreeNode2 t = null;
				if (historyFragment.listView == null)
					return;
				if (historyFragment.listView.getAdapter() == null)
					return;
				adapter = (EreignislisteAdapter) historyFragment.listView.getAdapter();
				// A null items list skips the toggle, but the reload below still starts and the
				// row is still read again.
				if (adapter.items != null)
				{
					t = (TreeNode2) adapter.items.get(pos);
					t.toggleExpanded();
				}
				adapter = (EreignislisteAdapter) historyFragment.listView.getAdapter();
				// The adapter reloads in a BackgroundLoadTask, and the node at pos is then read
				// again through getItem for the type checks below.
				new BackgroundLoadTask(0, adapter).execute(new Void[0]);
				t = ((EreignislisteAdapter) historyFragment.listView.getAdapter()).getItem(pos);
				if (t != null)
				{
					// Only type 1 rows whose history entry has a positive executed-job id trigger
					// a download; other type 1 rows do nothing.
					if (t.type == 1)
					{
						item = (AnlageKnotenHistorie) t.data;
						final int jobId = item.getIdJobausgefuehrtSambesi();
						if (jobId > 0)
						{
							// Orientation is locked and searchPending set while the job download
							// (DownloadType 25, keyed by JobAusgefuehrtID) runs; DeferredAction 16
							// is posted to the swipe-refresh view.
							historyFragment.requireActivity().setRequestedOrientation(ActionBarCompat.getLockedOrientation(historyFragment.getActivity()));
							historyFragment.swipeRefresh.post(new DeferredAction(16, historyFragment));
							historyFragment.searchPending = true;
							final Intent intent = new Intent(historyFragment.getActivity(), ManualSyncService.class);
							intent.putExtra("DownloadType", 25);
							intent.putExtra("JobAusgefuehrtID", jobId);
							ManualSyncService.startManualSync(historyFragment.getActivity(), intent);
							break;
						}
						break;
					}
					else if (t.type == 0)
					{
						// Type 0 rows record their toggled expanded state by title in
						// expanderStates.
						historyFragment.expanderStates.put(t.title, t.expanded);
						return;
					}
				}
		}
	}
}
