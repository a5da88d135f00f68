/*
 * Handles clicks for two kinds of target. Kind 0 treats the clicked view as a navigation menu item
 * and runs its action through the presenter's menu, selecting checkable items; any other kind
 * hands the view to the Preference target's s method.
 */
package unnamed;

import android.view.View;

import androidx.preference.Preference;

import com.google.android.material.internal.NavigationMenuItemView;

public final class ClickListener implements View.OnClickListener
{
	public final int kind;
	public final Object target;
	
	public ClickListener(final int kind, final Object target)
	{
		super();
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public final void onClick(final View view)
	{
		NavigationMenuItemView itemView;
		NavMenuPresenter presenter;
		int updateNeeded;
		boolean performed;
		NavMenuItem menuItem;
		switch (kind)
		{
			case 0:
				itemView = (NavigationMenuItemView) view;
				presenter = (NavMenuPresenter) target;
				updateNeeded = 1;
				if (presenter.menuBuilder != null)
				{
					// isUpdating is set around the action and the selection and cleared before
					// updateMenuView, so the refresh runs only after that window closes.
					presenter.menuBuilder.isUpdating = true;
				}
				menuItem = itemView.getItemData();
				performed = presenter.menu.performItemAction(menuItem, presenter, 0);
				if (menuItem != null && menuItem.isCheckable() && performed)
				{
					presenter.menuBuilder.selectItem(menuItem);
				}
				else
				{
					// A missing, uncheckable or unperformed item skips the menu view refresh.
					updateNeeded = 0;
				}
				if (presenter.menuBuilder != null)
				{
					presenter.menuBuilder.isUpdating = false;
				}
				if (updateNeeded != 0)
				{
					presenter.updateMenuView(false);
				}
				break;
			default:
				((Preference) target).s(view);
		}
	}
}
