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
		SwipeMenuItem item1 = new SwipeMenuItem(activity.getApplicationContext());
		item1.c(R.color.app_red);
		item1.d(AppUtils.dpToPx(activity,70.0F));
		item1.a("删除");
		item1.a(18);
		item1.b(Color.WHITE);
		menu.a(item1);
	}
}
