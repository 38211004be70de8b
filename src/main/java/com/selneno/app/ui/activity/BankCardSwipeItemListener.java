/*
 * Turns a tap on any swipe-menu item into the activity's delete-confirmation dialog for that row;
 * the menu index is ignored because BankCardSwipeMenuCreator adds only one item.
 */
package com.selneno.app.ui.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class BankCardSwipeItemListener implements SwipeMenuListView.OnMenuItemClickListener
{
	final BankCardListActivity activity;

	BankCardSwipeItemListener(final BankCardListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
	{
		activity.showDeleteDialog(position);
		return false;
	}
}
