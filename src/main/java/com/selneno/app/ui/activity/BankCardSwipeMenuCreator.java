/*
 * Builds the single swipe-to-reveal delete button shown on every row of the bank-card list: red
 * background, white title of size 18.
 */
package com.selneno.app.ui.activity;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.selneno.app.R;
import com.selneno.app.base.util.AppUtils;

class BankCardSwipeMenuCreator implements SwipeMenuCreator
{
	final BankCardListActivity activity;

	BankCardSwipeMenuCreator(final BankCardListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu)
	{
		SwipeMenuItem item = new SwipeMenuItem(activity.getApplicationContext());
		item.setBackground(R.color.app_red);
		// dpToPx turns 70 density-independent pixels into device pixels, so the button keeps the
		// same physical width on screens of any density.
		item.setWidth(AppUtils.dpToPx(activity,70.0F));
		item.setTitle("删除");
		item.setTitleSize(18);
		item.setTitleColor(Color.WHITE);
		menu.addMenuItem(item);
	}
}
